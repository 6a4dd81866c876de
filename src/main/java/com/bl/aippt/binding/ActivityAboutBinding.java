/*
 * Binds the views of activity_about into final fields. inflate builds the view tree from the
 * layout and hands its root to bind, which looks up fourteen views by id in a fixed order. The
 * lookups run inside a labeled block, and the first null breaks out to a NullPointerException
 * naming that id, so no instance is built with a missing view. The included title is wrapped in
 * its own ContactTitleBinding before the remaining lookups run. Callers keep the returned instance
 * and read the public fields, and getRoot gives the view to show.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * Binding for activity_about: logo, version, company and ICP texts, and one row per entry of the
 * about page.
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout, which getRoot returns unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wraps the included layout found under about_title, so its inner views are reached through
     * this nested binding rather than through fields here.
     */
    @NonNull
    public final ContactTitleBinding titleBar;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final LinearLayout contactLayout;

    @NonNull
    public final LinearLayout personalLayout;

    @NonNull
    public final LinearLayout oppoLayout;

    @NonNull
    public final LinearLayout publicityLayout;

    @NonNull
    public final LinearLayout mLogLayout;

    @NonNull
    public final LinearLayout privacyLayout;

    @NonNull
    public final LinearLayout userStatementLayout;

    @NonNull
    public final LinearLayout shareSdkLayout;

    @NonNull
    public final LinearLayout evaLayout;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView icpText;

    /**
     * Private, so instances only come from bind, and only after each of the fourteen lookups has
     * returned a view.
     */
    private ActivityAboutBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding titleBar, @NonNull ImageView logoView,
            @NonNull TextView versionText, @NonNull LinearLayout contactLayout,
            @NonNull LinearLayout personalLayout, @NonNull LinearLayout oppoLayout,
            @NonNull LinearLayout publicityLayout, @NonNull LinearLayout mLogLayout,
            @NonNull LinearLayout privacyLayout, @NonNull LinearLayout userStatementLayout,
            @NonNull LinearLayout shareSdkLayout, @NonNull LinearLayout evaLayout,
            @NonNull TextView companyText, @NonNull TextView icpText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.logoView = logoView;
        this.versionText = versionText;
        this.contactLayout = contactLayout;
        this.personalLayout = personalLayout;
        this.oppoLayout = oppoLayout;
        this.publicityLayout = publicityLayout;
        this.mLogLayout = mLogLayout;
        this.privacyLayout = privacyLayout;
        this.userStatementLayout = userStatementLayout;
        this.shareSdkLayout = shareSdkLayout;
        this.evaLayout = evaLayout;
        this.companyText = companyText;
        this.icpText = icpText;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the root is neither attached nor given parent layout
     * params.
     */
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToParent true, the root is already in parent when bind runs, so a missing
        // view throws after the tree was added.
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.about_title;
            // findViewById searches rootView and all its descendants, so the view may sit at any
            // depth. A match of another type throws ClassCastException at the assignment.
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The nested binding is built before logo is looked up, so any failure inside it is
            // raised ahead of the remaining checks.
            ContactTitleBinding binding_titleBar = ContactTitleBinding.bind(titleBar);

            id = R.id.logo;
            ImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.m_version_tv;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.m_contact_ll;
            LinearLayout contactLayout = rootView.findViewById(id);
            if (contactLayout == null) {
                break missingId;
            }

            id = R.id.m_personal_ll;
            LinearLayout personalLayout = rootView.findViewById(id);
            if (personalLayout == null) {
                break missingId;
            }

            id = R.id.m_oppo_ll;
            LinearLayout oppoLayout = rootView.findViewById(id);
            if (oppoLayout == null) {
                break missingId;
            }

            id = R.id.m_publicity_ll;
            LinearLayout publicityLayout = rootView.findViewById(id);
            if (publicityLayout == null) {
                break missingId;
            }

            id = R.id.m_log_ll;
            LinearLayout mLogLayout = rootView.findViewById(id);
            if (mLogLayout == null) {
                break missingId;
            }

            id = R.id.m_privacy_ll;
            LinearLayout privacyLayout = rootView.findViewById(id);
            if (privacyLayout == null) {
                break missingId;
            }

            id = R.id.m_user_statement_ll;
            LinearLayout userStatementLayout = rootView.findViewById(id);
            if (userStatementLayout == null) {
                break missingId;
            }

            id = R.id.m_share_sdk_ll;
            LinearLayout shareSdkLayout = rootView.findViewById(id);
            if (shareSdkLayout == null) {
                break missingId;
            }

            id = R.id.m_eva_ll;
            LinearLayout evaLayout = rootView.findViewById(id);
            if (evaLayout == null) {
                break missingId;
            }

            id = R.id.company_tv;
            TextView companyText = rootView.findViewById(id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.icp_tv;
            TextView icpText = rootView.findViewById(id);
            if (icpText == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new ActivityAboutBinding((LinearLayout) rootView, binding_titleBar, logoView,
                    versionText, contactLayout, personalLayout, oppoLayout, publicityLayout,
                    mLogLayout, privacyLayout, userStatementLayout, shareSdkLayout, evaLayout,
                    companyText, icpText);
        }
        // getResourceName turns the int id into package:type/entry form, for example
        // com.bl.aippt:id/logo when only the logo lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
