// Stand-in for Aliyun one-click login's reporter (the SDK is not served by a registry): switches the
// helper's log lines on or off.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    boolean loggerEnabled;

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }
}
