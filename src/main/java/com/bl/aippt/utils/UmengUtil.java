package com.bl.aippt.utils;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics events. An empty event id falls back to the app's one event id, with the label
 * saying what happened; non-member events have their own id.
 */
public class UmengUtil {

    private static final String EVENT = "aippt_event";
    private static final String EVENT_NONMEMBER = "aippt_event_nonmember";

    public static void useEvent(String eventId, String label) {
        MobclickAgent.onEvent(Utils.getContext(), StringUtil.isEmpty(eventId) ? EVENT : eventId, label);
    }

    public static void useEventNonmember(String eventId, String label) {
        MobclickAgent.onEvent(Utils.getContext(), StringUtil.isEmpty(eventId) ? EVENT_NONMEMBER : eventId, label);
    }
}
