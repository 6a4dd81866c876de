/*
 * Glide bitmap transformation that rounds corners with an 8dp radius, converted to pixels once at
 * construction. equals, hashCode and updateDiskCacheKey all rest on the class key and the radius,
 * so Glide's caches treat instances with the same radius as one transformation.
 */
package com.bl.aippt.widget;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation rounding a cover's corners by 8dp.
 */
public class RoundCornerTransform extends BitmapTransformation {

    private static final byte[] KEY = "com.bl.aippt.widget.RoundCornerTransform".getBytes(StandardCharsets.UTF_8);
    private final int radius;

    public RoundCornerTransform(Context context) {
        // At density 2.75 this gives 22 px.
        radius = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCornerTransform && ((RoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Equal radii give equal hashes, which keeps hashCode consistent with equals.
        return KEY.length * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class key goes in first, then the radius.
        messageDigest.update(KEY);
        messageDigest.update((byte) radius);
    }
}
