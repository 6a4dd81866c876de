package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * Binding for activity_log: the rows that share the debug log and the log, and the row that clears
 * both (field title, id m_clear_ll).
 */
public final class LogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactTitleBinding titleBar;

    @NonNull
    public final LinearLayout mAlLogLl;

    @NonNull
    public final LinearLayout mLogLl;

    @NonNull
    public final LinearLayout title;

    private LogBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding titleBar, @NonNull LinearLayout mAlLogLl,
            @NonNull LinearLayout mLogLl, @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.mAlLogLl = mAlLogLl;
        this.mLogLl = mLogLl;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LogBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.log_title;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            ContactTitleBinding binding_titleBar = ContactTitleBinding.bind(titleBar);

            id = R.id.m_al_log_ll;
            LinearLayout mAlLogLl = rootView.findViewById(id);
            if (mAlLogLl == null) {
                break missingId;
            }

            id = R.id.m_log_ll;
            LinearLayout mLogLl = rootView.findViewById(id);
            if (mLogLl == null) {
                break missingId;
            }

            id = R.id.m_clear_ll;
            LinearLayout title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new LogBinding((LinearLayout) rootView, binding_titleBar, mAlLogLl, mLogLl,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
