// Stand-in for CountdownView's DynamicConfig (cn.iwgang.countdownview; no registry serves the
// library): which time units a CountdownView shows, set through a Builder.
package cn.iwgang.countdownview;

public class DynamicConfig {
    final boolean showDay;
    final boolean showHour;
    final boolean showMinute;
    final boolean showSecond;
    final boolean showMillisecond;

    private DynamicConfig(Builder builder) {
        showDay = builder.showDay;
        showHour = builder.showHour;
        showMinute = builder.showMinute;
        showSecond = builder.showSecond;
        showMillisecond = builder.showMillisecond;
    }

    public static class Builder {
        private boolean showDay;
        private boolean showHour = true;
        private boolean showMinute = true;
        private boolean showSecond = true;
        private boolean showMillisecond;

        /** Whether the days show (the app passes true only when more than a day remains). */
        public Builder setShowDay(boolean show) {
            showDay = show;
            return this;
        }

        /** Whether the hours show. */
        public Builder setShowHour(boolean show) {
            showHour = show;
            return this;
        }

        /** Whether the minutes show. */
        public Builder setShowMinute(boolean show) {
            showMinute = show;
            return this;
        }

        /** Whether the seconds show. */
        public Builder setShowSecond(boolean show) {
            showSecond = show;
            return this;
        }

        /** Whether the hundredths of a second show (the app always passes false). */
        public Builder setShowMillisecond(boolean show) {
            showMillisecond = show;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
