// Stand-in for Umeng's ShareAction (Umeng is not served by a registry). No WeChat or QQ app is at
// hand, so "sharing" writes the image to this app's cache (share/<platform>-<time>.png) and reports
// the result to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * This never calls onCancel. In the library, share hands off to the platform's app, and
     * onCancel comes when the user backs out there.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        File dir = new File(activity.getCacheDir(), "share");
        File out = new File(dir, platform.getName() + "-" + System.currentTimeMillis() + ".png");
        try {
            if (image == null || image.asBitmap() == null) {
                throw new IOException("nothing to share");
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream os = new FileOutputStream(out)) {
                image.asBitmap().compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }
}
