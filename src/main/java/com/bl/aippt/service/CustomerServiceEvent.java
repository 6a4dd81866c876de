package com.bl.aippt.service;

import android.content.Context;

import com.bl.aippt.core.log.LogUtil;
import com.qiyukf.unicorn.api.event.UnicornEventBase;

/**
 * The app's handler of the customer-service SDK's event type 5: the event is logged against the
 * application it was made for.
 */
public class CustomerServiceEvent implements UnicornEventBase {

    private final Context context;

    public CustomerServiceEvent(Context context) {
        this.context = context;
    }

    public void onEvent(Object event, Context from) {
        LogUtil.DebugLog.d("customer service event in " + (from != null ? from : context).getPackageName() + ": " + event);
    }
}
