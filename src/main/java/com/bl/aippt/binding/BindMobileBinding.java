/*
 * Exposes the phone-binding screen's views as typed fields, with its title bar wrapped in a nested
 * ContactTitleBinding. inflate builds activity_bind_mobile and passes the root to bind. bind finds
 * the title bar first, binds its children through ContactTitleBinding.bind, then looks up five
 * more ids in order. The first id not found ends in a NullPointerException naming it.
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
import com.bl.baseutils.widget.GradientView;

/**
 * Binding for activity_bind_mobile: phone and code inputs, the send-code text, and the bind and skip
 * buttons.
 */
public final class BindMobileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding whose root is the view found under bind_title, so the back button, title
     * and other title-bar views are reached through ContactTitleBinding's fields.
     */
    @NonNull
    public final ContactTitleBinding titleBar;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView codeButton;

    @NonNull
    public final TextView bindButton;

    @NonNull
    public final GradientView skipLayout;

    private BindMobileBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding titleBar, @NonNull EditText phoneInput,
            @NonNull EditText codeInput, @NonNull TextView codeButton,
            @NonNull TextView bindButton, @NonNull GradientView skipLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.codeButton = codeButton;
        this.bindButton = bindButton;
        this.skipLayout = skipLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindMobileBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.bind_title;
            // Looked up as a plain View since only its presence matters here;
            // ContactTitleBinding.bind then casts it to LinearLayout and checks its own four child
            // ids.
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs before the phone and code lookups, so a title bar without m_back_iv throws
            // ContactTitleBinding's own NullPointerException naming m_back_iv, even when later ids
            // are missing too; if a later lookup breaks, this nested binding is discarded.
            ContactTitleBinding binding_titleBar = ContactTitleBinding.bind(titleBar);

            id = R.id.m_phone_et;
            EditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.m_code_et;
            EditText codeInput = rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.m_code_tv;
            TextView codeButton = rootView.findViewById(id);
            if (codeButton == null) {
                break missingId;
            }

            id = R.id.m_bind_tv;
            TextView bindButton = rootView.findViewById(id);
            if (bindButton == null) {
                break missingId;
            }

            id = R.id.m_skip_tv;
            // The view under m_skip_tv has to be a GradientView or a subclass; any other class
            // throws ClassCastException on this assignment rather than taking the missing-view
            // path.
            GradientView skipLayout = rootView.findViewById(id);
            if (skipLayout == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new BindMobileBinding((LinearLayout) rootView, binding_titleBar, phoneInput,
                    codeInput, codeButton, bindButton, skipLayout);
        }
        // Only a break reaches this; getResourceName gives package:type/entry, so a missing
        // m_code_et yields a message ending in id/m_code_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
