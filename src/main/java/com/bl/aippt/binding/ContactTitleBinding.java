package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * The shared title bar (contact_title), included by most screens: the back button and the title
 * that BaseVBActivity finds by m_back_iv and m_title_tv, a right-hand text and a loading icon,
 * both hidden until a screen shows them.
 */
public final class ContactTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout statusBarLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final TextView rightText;

    private ContactTitleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout statusBarLayout, @NonNull ImageView backButton,
            @NonNull TextView titleView, @NonNull ImageView loadingImage,
            @NonNull TextView rightText) {
        this.rootView = rootView;
        this.statusBarLayout = statusBarLayout;
        this.backButton = backButton;
        this.titleView = titleView;
        this.loadingImage = loadingImage;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.contact_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactTitleBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.m_back_iv;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.m_title_tv;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.m_loading_iv;
            ImageView loadingImage = rootView.findViewById(id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.m_right_tv;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new ContactTitleBinding((LinearLayout) rootView, (LinearLayout) rootView,
                    backButton, titleView, loadingImage, rightText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
