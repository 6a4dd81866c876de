// Stand-in for Qiyu's UnicornEventBase (the Qiyu customer-service SDK is not served by a registry):
// the type of the app's handler for one SDK event.
package com.qiyukf.unicorn.api.event;

public interface UnicornEventBase {
}
