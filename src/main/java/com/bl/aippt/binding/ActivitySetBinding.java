/*
 * Maps the settings screen layout onto typed fields, including a nested binding for an included
 * title bar. The inflate overloads build R.layout.activity_set and pass its root to bind. bind
 * resolves ten views by ID in a fixed order, wraps the title bar view in its own
 * ContactTitleBinding, and only then calls the private constructor. Any lookup that returns null
 * ends the sequence and throws a NullPointerException naming the missing resource, so no partly
 * bound instance is returned.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.baseutils.widget.GradientView;

public final class ActivitySetBinding implements ViewBinding {
    /**
     * Root of R.layout.activity_set; bind casts the passed view to LinearLayout, so the layout
     * root must be of that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView language;

    @NonNull
    public final LinearLayout clearLayout;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final TextView languageText;

    @NonNull
    public final GradientView logoutButton;

    @NonNull
    public final LinearLayout resetLayout;

    @NonNull
    public final LinearLayout unregisterLayout;

    /**
     * A nested binding built by ContactTitleBinding.bind from the view with ID setting_title, not
     * the view itself.
     */
    @NonNull
    public final ContactTitleBinding titleBar;

    /**
     * Shares a name stem with unregisterLayout but is a separate RelativeLayout with ID
     * unregister_layout, while unregisterLayout is the m_unregister_ll LinearLayout.
     */
    @NonNull
    public final RelativeLayout unregisterLayoutRoot;

    @NonNull
    public final LinearLayout withdrawPrivacyLayout;

    private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull TextView language,
                               @NonNull LinearLayout clearLayout, @NonNull LinearLayout languageLayout,
                               @NonNull TextView languageText, @NonNull GradientView logoutButton,
                               @NonNull LinearLayout resetLayout, @NonNull LinearLayout unregisterLayout,
                               @NonNull ContactTitleBinding titleBar,
                               @NonNull RelativeLayout unregisterLayoutRoot,
                               @NonNull LinearLayout withdrawPrivacyLayout) {
        this.rootView = rootView;
        this.language = language;
        this.clearLayout = clearLayout;
        this.languageLayout = languageLayout;
        this.languageText = languageText;
        this.logoutButton = logoutButton;
        this.resetLayout = resetLayout;
        this.unregisterLayout = unregisterLayout;
        this.titleBar = titleBar;
        this.unregisterLayoutRoot = unregisterLayoutRoot;
        this.withdrawPrivacyLayout = withdrawPrivacyLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached hierarchy; same as passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here; attaching happens through
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so a break leaves id naming the view that was
        // absent and the code after the block can report it. Since checks stop at the first null,
        // only one missing view is reported per call even if several are absent.
        missingId:
        {
            id = R.id.language;
            TextView language = rootView.findViewById(id);
            if (language == null) {
                break missingId;
            }

            id = R.id.m_clear_ll;
            LinearLayout clearLayout = rootView.findViewById(id);
            if (clearLayout == null) {
                break missingId;
            }

            id = R.id.m_language_ll;
            LinearLayout languageLayout = rootView.findViewById(id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.m_language_tv;
            TextView languageText = rootView.findViewById(id);
            if (languageText == null) {
                break missingId;
            }

            id = R.id.m_out_login_tv;
            GradientView logoutButton = rootView.findViewById(id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.m_reset_ll;
            LinearLayout resetLayout = rootView.findViewById(id);
            if (resetLayout == null) {
                break missingId;
            }

            id = R.id.m_unregister_ll;
            LinearLayout unregisterLayout = rootView.findViewById(id);
            if (unregisterLayout == null) {
                break missingId;
            }

            id = R.id.setting_title;
            // Found as a plain View, then converted to a nested binding on the next line; the null
            // check runs first, so ContactTitleBinding.bind is never handed null.
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            ContactTitleBinding binding_titleBar = ContactTitleBinding.bind(titleBar);

            id = R.id.unregister_layout;
            RelativeLayout unregisterLayoutRoot = rootView.findViewById(id);
            if (unregisterLayoutRoot == null) {
                break missingId;
            }

            id = R.id.withdraw_privacy_ll;
            LinearLayout withdrawPrivacyLayout = rootView.findViewById(id);
            if (withdrawPrivacyLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast to LinearLayout throws
            // ClassCastException if the root is of another type.
            return new ActivitySetBinding((LinearLayout) rootView, language, clearLayout,
                    languageLayout, languageText, logoutButton, resetLayout, unregisterLayout,
                    binding_titleBar, unregisterLayoutRoot, withdrawPrivacyLayout);
        }
        // Converts the saved int ID to its package:type/entry resource name for the exception
        // text; for example, a missing m_reset_ll view is reported by its full name, not by its
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
