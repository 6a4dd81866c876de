// Stand-in for Aliyun one-click login's TokenResultListener (the SDK is not served by a registry):
// receives the JSON results of a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
