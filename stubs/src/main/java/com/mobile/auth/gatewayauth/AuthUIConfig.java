// Stand-in for Aliyun one-click login's AuthUIConfig (the SDK is not served by a registry): the
// look of the authorisation page, which this stand-in does not draw; the values are only kept.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setLogBtnText(String text) { return put("logBtnText", text); }
        public Builder setLogBtnTextColor(int color) { return put("logBtnTextColor", color); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setNavColor(int color) { return put("navColor", color); }
        public Builder setStatusBarColor(int color) { return put("statusBarColor", color); }
        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setNavTextColor(int color) { return put("navTextColor", color); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
