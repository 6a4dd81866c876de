/*
 * Turns an inflated outline-input layout into a holder for its EditText and four TextView
 * controls, so callers read fields instead of repeating findViewById. An instance is always
 * created by inflate, then bind, then the private constructor. Only bind resolves and checks the
 * views, so every public field is non-null once an instance exists. A missing view throws
 * NullPointerException naming its id; a root that is not a LinearLayout throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * Binding for fragment_outline_input: the outline input and its paste, clear, example and generate
 * buttons.
 */
public final class FragmentOutlineInputBinding implements ViewBinding {
    /**
     * The exact view given to bind, narrowed to LinearLayout so getRoot can return that type
     * instead of View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final TextView btnPaste;

    @NonNull
    public final TextView btnClear;

    @NonNull
    public final TextView btnExample;

    @NonNull
    public final TextView btnGeneratePpt;

    /**
     * Private so the only entry is bind, which has already null-checked every argument; the
     * constructor just stores them.
     */
    private FragmentOutlineInputBinding(@NonNull LinearLayout rootView,
            @NonNull EditText inputEditText, @NonNull TextView btnPaste,
            @NonNull TextView btnClear, @NonNull TextView btnExample,
            @NonNull TextView btnGeneratePpt) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.btnPaste = btnPaste;
        this.btnClear = btnClear;
        this.btnExample = btnExample;
        this.btnGeneratePpt = btnGeneratePpt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOutlineInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no layout params to give the root, so layout_
        // attributes on the root tag are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOutlineInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_outline_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOutlineInputBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        // A break skips the return and lands on the throw below. For example, if btn_clear is
        // absent, id still holds R.id.btn_clear and only that name is reported, even when later
        // views are missing too.
        missingId:
        {
            id = R.id.input_et;
            EditText inputEditText = rootView.findViewById(id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.btn_paste;
            TextView btnPaste = rootView.findViewById(id);
            if (btnPaste == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            TextView btnClear = rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_example;
            TextView btnExample = rootView.findViewById(id);
            if (btnExample == null) {
                break missingId;
            }

            id = R.id.btn_generate_ppt;
            TextView btnGeneratePpt = rootView.findViewById(id);
            if (btnGeneratePpt == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new FragmentOutlineInputBinding((LinearLayout) rootView, inputEditText, btnPaste,
                    btnClear, btnExample, btnGeneratePpt);
        }
        // Resolves the int id to its package:id/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
