package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * The empty state of a list (empty_work_layout): a picture and a line of text, shown instead of
 * the list while it has nothing.
 */
public final class EmptyWorkLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final TextView emptyText;

    private EmptyWorkLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptyLayout, @NonNull ImageView emptyImage,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyWorkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyWorkLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.empty_work_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyWorkLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.empty_iv;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            // A root of another type than ConstraintLayout throws ClassCastException.
            return new EmptyWorkLayoutBinding((ConstraintLayout) rootView,
                    (ConstraintLayout) rootView, emptyImage, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
