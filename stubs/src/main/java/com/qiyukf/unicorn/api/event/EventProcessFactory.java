// Stand-in for Qiyu's EventProcessFactory (the Qiyu customer-service SDK is not served by a
// registry): gives the app's handler for an event type, or null.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int eventType);
}
