// Stand-in for Qiyu's StatusBarNotificationConfig (the Qiyu customer-service SDK is not served by a
// registry): the app only creates the default one.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
