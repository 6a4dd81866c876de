/*
 * Ties the activity_publicity layout to typed fields. The inflate overloads build the view tree
 * and pass it to bind. bind looks up the included title view by id and wraps it with
 * ContactTitleBinding, or throws an exception that names the id it could not find.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class ActivityPublicityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactTitleBinding publicityTitle;

    private ActivityPublicityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding publicityTitle) {
        this.rootView = rootView;
        this.publicityTitle = publicityTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPublicityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is created detached and gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublicityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while attachToParent is false lets the inflater use the parent to
        // build the root's layout params. The attach, when asked for, happens separately below, so
        // the inflated root itself is what gets returned.
        View root = inflater.inflate(R.layout.activity_publicity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPublicityBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the missing view.
        int id;
        missingId:
        {
            id = R.id.publicity_title;
            View publicityTitle = rootView.findViewById(id);
            if (publicityTitle == null) {
                break missingId;
            }
            ContactTitleBinding binding_publicityTitle = ContactTitleBinding.bind(publicityTitle);

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityPublicityBinding((LinearLayout) rootView, binding_publicityTitle);
        }
        // Reached only after a break; getResourceName turns the saved id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
