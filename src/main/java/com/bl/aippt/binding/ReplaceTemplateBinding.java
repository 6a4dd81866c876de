/*
 * Binds the template-replacement layout under a LinearLayout root: a nested title binding, two
 * LinearLayout containers, a tab indicator, a ViewPager and three TextViews. inflate builds the
 * tree and calls bind. bind finds each view in a fixed order, builds the nested
 * ContactTitleBinding from the included title view, and only then calls the private constructor.
 * The first lookup that returns null ends the search and raises a NullPointerException naming that
 * id; later views are not checked.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for activity_replace_template: title bar, the template tabs and pager, and the cancel and
 * confirm texts.
 */
public final class ReplaceTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A binding object, not a View; its views are reached through it, and it is built from the
     * view at R.id.replace_title.
     */
    @NonNull
    public final ContactTitleBinding titleBar;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Field names do not follow the ids: this one comes from R.id.replace_tip_tv and contentLayout
     * from R.id.content_ll, so trace the layout by id.
     */
    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final TextView cancelView;

    @NonNull
    public final TextView okTextView;

    /**
     * Nine parameters, several of the same type, are stored as given. bind passes them in field
     * order, and a swap between two TextViews or two LinearLayouts would compile unnoticed.
     */
    private ReplaceTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding titleBar, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleTextView, @NonNull LinearLayout tabContainer,
            @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager,
            @NonNull TextView cancelView, @NonNull TextView okTextView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.titleTextView = titleTextView;
        this.tabContainer = tabContainer;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.cancelView = cancelView;
        this.okTextView = okTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplaceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false); the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_replace_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplaceTemplateBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        missingId:
        {
            id = R.id.replace_title;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Built before the remaining lookups, from the found title view rather than rootView;
            // if a later view is missing, this nested binding is dropped along with the exception.
            ContactTitleBinding binding_titleBar = ContactTitleBinding.bind(titleBar);

            id = R.id.content_ll;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.replace_tip_tv;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tab_container;
            LinearLayout tabContainer = rootView.findViewById(id);
            if (tabContainer == null) {
                break missingId;
            }

            // findViewById searches only rootView's subtree, so reusing the magic_indicator and
            // viewpager ids in other layouts does not clash here.
            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.cancel_tv;
            TextView cancelView = rootView.findViewById(id);
            if (cancelView == null) {
                break missingId;
            }

            id = R.id.ok_tv;
            TextView okTextView = rootView.findViewById(id);
            if (okTextView == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new ReplaceTemplateBinding((LinearLayout) rootView, binding_titleBar,
                    contentLayout, titleTextView, tabContainer, magicIndicator, viewPager,
                    cancelView, okTextView);
        }
        // For example, a layout without ok_tv passes every earlier check and leaves id at
        // R.id.ok_tv, so the message names it as package:id/ok_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
