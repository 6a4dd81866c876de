// Stand-in for CountdownView's DynamicConfig (cn.iwgang.countdownview; no registry serves the
// library): which time units a CountdownView shows, set through a Builder. The Builder's setters
// keep the hidden names the app calls them by.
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
        public Builder 堏効偶慍亁隇黑(boolean show) {
            showDay = show;
            return this;
        }

        /** Whether the hours show. */
        public Builder 撎钒(boolean show) {
            showHour = show;
            return this;
        }

        /** Whether the minutes show. */
        public Builder 岍裏貪曹敹琵晛棼欆镀镔旍(boolean show) {
            showMinute = show;
            return this;
        }

        /** Whether the seconds show. */
        public Builder 衆沔熩罜恱珕嚥蔪渟檡溩湲(boolean show) {
            showSecond = show;
            return this;
        }

        /** Whether the hundredths of a second show (the app always passes false). */
        public Builder 箟艞兓廧彶(boolean show) {
            showMillisecond = show;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
