// Stand-in for Snowplow's TrackerController (Snowplow's Android tracker is not served by a
// registry): a named tracker and its app id. No collector is reachable, so nothing is sent.
package com.snowplowanalytics.snowplow.controller;

public class TrackerController {

    private final String namespace;
    private String appId;

    public TrackerController(String namespace) {
        this.namespace = namespace;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
