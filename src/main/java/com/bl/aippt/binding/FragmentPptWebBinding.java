package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.aippt.utils.ProgressWheel;

/**
 * Binding for fragment_ppt_web (the deck's web page): the web view and the loading view over it with
 * its progress wheel and waiting text.
 */
public final class FragmentPptWebBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final ProgressWheel progressWheel;

    @NonNull
    public final TextView waitingText;

    private FragmentPptWebBinding(@NonNull ConstraintLayout rootView,
            @NonNull WebView webView, @NonNull RelativeLayout loadingLayout,
            @NonNull ProgressWheel progressWheel, @NonNull TextView waitingText) {
        this.rootView = rootView;
        this.webView = webView;
        this.loadingLayout = loadingLayout;
        this.progressWheel = progressWheel;
        this.waitingText = waitingText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPptWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPptWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ppt_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPptWebBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.loading_rl;
            RelativeLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressWheel progressWheel = rootView.findViewById(id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.waiting_tv;
            TextView waitingText = rootView.findViewById(id);
            if (waitingText == null) {
                break missingId;
            }

            // A root of another type than ConstraintLayout throws ClassCastException.
            return new FragmentPptWebBinding((ConstraintLayout) rootView, webView, loadingLayout,
                    progressWheel, waitingText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
