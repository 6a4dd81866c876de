package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * Binding for activity_set_language: the title bar over the list of languages.
 */
public final class SetLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactTitleBinding header;

    @NonNull
    public final ListView listView;

    private SetLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding header, @NonNull ListView listView) {
        this.rootView = rootView;
        this.header = header;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_set_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetLanguageBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.language_title;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            ContactTitleBinding binding_header = ContactTitleBinding.bind(header);

            id = R.id.language_lv;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new SetLanguageBinding((LinearLayout) rootView, binding_header, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
