package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * The strip that tells a non-member what membership unlocks (vip_tip), with a text to open it.
 */
public final class VipTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout vipTipLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView openText;

    private VipTipBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout vipTipLayout, @NonNull TextView tipText,
            @NonNull TextView openText) {
        this.rootView = rootView;
        this.vipTipLayout = vipTipLayout;
        this.tipText = tipText;
        this.openText = openText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.vip_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipTipBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.vip_tip_tv;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.vip_open_tv;
            TextView openText = rootView.findViewById(id);
            if (openText == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new VipTipBinding((LinearLayout) rootView, (LinearLayout) rootView, tipText,
                    openText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
