package com.bl.aippt.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import java.util.concurrent.ExecutionException;

/**
 * The image loader the customer-service SDK is given: loads an image link with Glide.
 */
public class GlideImageLoader implements UnicornImageLoader {

    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Loads the image at width x height (0 keeps its size), off the main thread; null on failure. */
    public Bitmap loadImageSync(String uri, int width, int height) {
        try {
            return Glide.with(context).asBitmap().load(uri)
                    .submit(width > 0 ? width : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                            height > 0 ? height : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                    .get();
        } catch (ExecutionException | InterruptedException e) {
            return null;
        }
    }
}
