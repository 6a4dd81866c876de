/*
 * Holds typed references to the views of the activity_unregister layout: a LinearLayout root, an
 * included title bar wrapped in ContactTitleBinding, a WebView, a RelativeLayout holding the
 * ProgressWheel, and a confirm TextView. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each view by id and either builds the binding or throws naming the
 * first missing id.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.aippt.utils.ProgressWheel;

/**
 * Binding for activity_unregister: the notice web page with its loading view, and the confirm text.
 */
public final class UnregisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the view found at unregister_title, so the title bar's own views are reached
     * through this object rather than as fields here.
     */
    @NonNull
    public final ContactTitleBinding header;

    @NonNull
    public final WebView webView;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final TextView confirmButton;

    /**
     * Private, so only bind creates instances, and only after every lookup succeeded; each field
     * is therefore non-null.
     */
    private UnregisterBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding header, @NonNull WebView webView,
            @NonNull RelativeLayout progressLayout, @NonNull ProgressWheel progressWheel,
            @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.header = header;
        this.webView = webView;
        this.progressLayout = progressLayout;
        this.progressWheel = progressWheel;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnregisterBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnregisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_unregister, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnregisterBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        // The labeled block lets any failed lookup jump to the error path below with one break,
        // while success returns from inside the block.
        missingId:
        {
            id = R.id.unregister_title;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // Bound before the remaining lookups, so this runs even when a later view turns out to
            // be missing.
            ContactTitleBinding binding_header = ContactTitleBinding.bind(header);

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.progress_rl;
            RelativeLayout progressLayout = rootView.findViewById(id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressWheel progressWheel = rootView.findViewById(id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new UnregisterBinding((LinearLayout) rootView, binding_header, webView,
                    progressLayout, progressWheel, confirmButton);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, so the
        // message names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
