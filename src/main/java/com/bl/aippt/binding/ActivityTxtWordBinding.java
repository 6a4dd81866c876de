/*
 * Binds the activity_txt_word layout to typed fields: an input EditText, a next TextView, a
 * RecyclerView and an included title. Both inflate overloads end in bind. bind checks the four ids
 * in a fixed order and stops at the first absent one, so the exception names only that id even
 * when later views are also missing. The title view it finds is wrapped by ContactTitleBinding.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class ActivityTxtWordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText mInputEt;

    @NonNull
    public final TextView mNextTv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ContactTitleBinding textWordTitle;

    private ActivityTxtWordBinding(
            @NonNull LinearLayout rootView,
            @NonNull EditText mInputEt,
            @NonNull TextView mNextTv,
            @NonNull RecyclerView recyclerView,
            @NonNull ContactTitleBinding textWordTitle) {
        this.rootView = rootView;
        this.mInputEt = mInputEt;
        this.mNextTv = mNextTv;
        this.recyclerView = recyclerView;
        this.textWordTitle = textWordTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTxtWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: with no parent, the root is created detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTxtWordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach. With true it would return the parent instead of
        // the inflated root, so attaching is done in the next step and the returned view stays the
        // layout's own root.
        View root = inflater.inflate(R.layout.activity_txt_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTxtWordBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.m_input_et;
            EditText mInputEt = rootView.findViewById(id);
            if (mInputEt == null) {
                break missingId;
            }

            id = R.id.m_next_tv;
            TextView mNextTv = rootView.findViewById(id);
            if (mNextTv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The title is found as a plain View and handed to ContactTitleBinding.bind rather
            // than stored directly.
            id = R.id.text_word_title;
            View textWordTitle = rootView.findViewById(id);
            if (textWordTitle == null) {
                break missingId;
            }
            ContactTitleBinding binding_textWordTitle = ContactTitleBinding.bind(textWordTitle);

            // Reached only when all four lookups succeeded; the root must be a LinearLayout or the
            // cast throws.
            return new ActivityTxtWordBinding((LinearLayout) rootView, mInputEt, mNextTv,
                    recyclerView, binding_textWordTitle);
        }
        // For example, if m_next_tv is absent, id still holds R.id.m_next_tv here, so the message
        // ends with that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
