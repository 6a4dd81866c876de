/*
 * Wraps one Glide load in a builder. with creates the loader, placeholder and options add to a
 * shared RequestOptions, load stores the url and into starts the request. Each option call
 * reassigns options with the object Glide returns, so later calls build on earlier ones. Nothing
 * is requested until into, which must come last.
 */
package com.bl.baseutils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image link into an ImageView with Glide: ImageLoader.with(context).placeholder(..)
 * .load(url).into(view).
 */
public class ImageLoader {

    private final Context context;
    /**
     * Starts empty; a builder call has no effect unless its result is assigned back here.
     */
    private RequestOptions options = new RequestOptions();
    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader placeholder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    /**
     * Placeholder, error image and shape: "round" rounds the corners by radius px (through the
     * given transformation when there is one), "circle" crops to a circle.
     */
    @SuppressWarnings("unchecked")
    public ImageLoader options(int placeholder, int error, String shape, int radius, Transformation<Bitmap> transformation) {
        // Replaces any placeholder set earlier through placeholder().
        options = options.placeholder(placeholder).error(error);
        if ("circle".equals(shape)) {
            // CenterCrop runs first, so the circle is cut from an image already filled to the
            // target size.
            options = options.transform(new CenterCrop(), new CircleCrop());
        } else if ("round".equals(shape)) {
            // Any shape other than "circle" or "round", null included, adds no transform, only the
            // placeholder and error image.
            options = transformation != null
                    ? options.transform(new CenterCrop(), transformation)
                    : options.transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)));
        }
        return this;
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(context).load(url).apply(options);
        request.into(view);
    }
}
