// Stand-in for Qiyu's SDKEvents (the Qiyu customer-service SDK is not served by a registry).
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
