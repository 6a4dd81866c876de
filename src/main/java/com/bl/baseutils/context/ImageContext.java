package com.bl.baseutils.context;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * A screen's context as the image loading needs it.
 */
public class ImageContext {

    private final Context context;

    private ImageContext(Context context) {
        this.context = context;
    }

    public static ImageContext getInstance(Activity activity) {
        return new ImageContext(activity);
    }

    /** Glide's request manager, tied to the screen's life. */
    public RequestManager requestManager() {
        return Glide.with(context);
    }
}
