/*
 * Gives typed access to the views of activity_eva: the included title bar, a SimpleRatingBar, the
 * comment field, its counter text and the submit text. inflate builds the layout and passes it to
 * bind. bind looks the views up in order and stops at the first missing one with a
 * NullPointerException naming its id. The constructor is private, so every instance comes from
 * bind with all five views present.
 */
package com.bl.aippt.aiui.activity.mine;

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
import com.bl.aippt.binding.ContactTitleBinding;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Binding for activity_eva: the star rating, the comment with its counter, and the submit text.
 */
public final class EvaBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind fills it by casting the view it is given.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * From the view with id eva_title, bound through ContactTitleBinding so the title bar's inner
     * views are fields too.
     */
    @NonNull
    public final ContactTitleBinding titleBar;

    /**
     * Star rating from rating_bar.
     */
    @NonNull
    public final SimpleRatingBar ratingBar;

    /**
     * Comment input from m_content_et; countTv from m_count_tv shows its counter.
     */
    @NonNull
    public final EditText contentEt;

    @NonNull
    public final TextView countTv;

    /**
     * Submit text from m_eva_tv.
     */
    @NonNull
    public final TextView submitTv;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private EvaBinding(@NonNull LinearLayout rootView,
            @NonNull ContactTitleBinding titleBar, @NonNull SimpleRatingBar ratingBar,
            @NonNull EditText contentEt, @NonNull TextView countTv, @NonNull TextView submitTv) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ratingBar = ratingBar;
        this.contentEt = contentEt;
        this.countTv = countTv;
        this.submitTv = submitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EvaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root carries no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EvaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root; parent only
        // supplies layout params, and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_eva, parent, false);
        // Added after inflation, so the view returned and bound is the layout root, not the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EvaBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the first missing view.
        int id;
        // Leaving this block by break is the only way to reach the throw below.
        missingId:
        {
            id = R.id.eva_title;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // The included title bar is bound before the remaining lookups, so a fault inside it
            // surfaces first.
            ContactTitleBinding binding_titleBar = ContactTitleBinding.bind(titleBar);

            id = R.id.rating_bar;
            SimpleRatingBar ratingBar = rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.m_content_et;
            EditText contentEt = rootView.findViewById(id);
            if (contentEt == null) {
                break missingId;
            }

            id = R.id.m_count_tv;
            TextView countTv = rootView.findViewById(id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.m_eva_tv;
            TextView submitTv = rootView.findViewById(id);
            if (submitTv == null) {
                break missingId;
            }

            // A root of another type than LinearLayout throws ClassCastException.
            return new EvaBinding((LinearLayout) rootView, binding_titleBar, ratingBar, contentEt,
                    countTv, submitTv);
        }
        // The exception names the resource of the last id set, which is the first view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
