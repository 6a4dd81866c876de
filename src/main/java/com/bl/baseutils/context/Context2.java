package com.bl.baseutils.context;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * A screen's context as the image loading needs it.
 */
public class Context2 {

    private final Context context;

    private Context2(Context context) {
        this.context = context;
    }

    public static Context2 getInstance(Activity activity) {
        return new Context2(activity);
    }

    /** Glide's request manager, tied to the screen's life. */
    public RequestManager requestManager() {
        return Glide.with(context);
    }
}
