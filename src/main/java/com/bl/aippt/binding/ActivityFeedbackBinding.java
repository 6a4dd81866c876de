/*
 * Ties the views of the feedback activity layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds R.layout.activity_feedback and passes
 * its root to bind. bind looks up eight child views by ID in a fixed order and hands them, with
 * the root, to the private constructor. If any lookup fails, bind throws before a binding exists,
 * so every field of a built instance refers to a view that was found.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.baseutils.widget.GridViewForScrollView;

public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot; bind casts it to LinearLayout, so a
     * layout whose root is another type fails with a ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView firstTag;

    @NonNull
    public final TextView commitButton;

    @NonNull
    public final EditText feedbackEdit;

    @NonNull
    public final EditText mobileEdit;

    @NonNull
    public final GridViewForScrollView picGrid;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final TextView secondTag;

    @NonNull
    public final TextView thirdTag;

    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTag,
                                    @NonNull TextView commitButton, @NonNull EditText feedbackEdit,
                                    @NonNull EditText mobileEdit, @NonNull GridViewForScrollView picGrid,
                                    @NonNull ImageView picImage, @NonNull TextView secondTag,
                                    @NonNull TextView thirdTag) {
        this.rootView = rootView;
        this.firstTag = firstTag;
        this.commitButton = commitButton;
        this.feedbackEdit = feedbackEdit;
        this.mobileEdit = mobileEdit;
        this.picGrid = picGrid;
        this.picImage = picImage;
        this.secondTag = secondTag;
        this.thirdTag = thirdTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, letting the parent
        // supply layout params and then adding the root explicitly below; parent must be non-null
        // whenever attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out to the shared error path, and id is
        // set before every findViewById so that after a break it still holds the ID that was not
        // found. Lookups run in this order, so if both m_feedback_et and m_pic_iv are absent the
        // message names m_feedback_et.
        missingId:
        {
            id = R.id.first_tag;
            TextView firstTag = rootView.findViewById(id);
            if (firstTag == null) {
                break missingId;
            }

            id = R.id.m_commit_tv;
            TextView commitButton = rootView.findViewById(id);
            if (commitButton == null) {
                break missingId;
            }

            id = R.id.m_feedback_et;
            EditText feedbackEdit = rootView.findViewById(id);
            if (feedbackEdit == null) {
                break missingId;
            }

            id = R.id.m_mobile_et;
            EditText mobileEdit = rootView.findViewById(id);
            if (mobileEdit == null) {
                break missingId;
            }

            id = R.id.m_pic_gv;
            GridViewForScrollView picGrid = rootView.findViewById(id);
            if (picGrid == null) {
                break missingId;
            }

            id = R.id.m_pic_iv;
            ImageView picImage = rootView.findViewById(id);
            if (picImage == null) {
                break missingId;
            }

            id = R.id.second_tag;
            TextView secondTag = rootView.findViewById(id);
            if (secondTag == null) {
                break missingId;
            }

            id = R.id.third_tag;
            TextView thirdTag = rootView.findViewById(id);
            if (thirdTag == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((LinearLayout) rootView, firstTag, commitButton,
                    feedbackEdit, mobileEdit, picGrid, picImage, secondTag, thirdTag);
        }
        // Runs only when a lookup broke out of the block; getResourceName turns the int ID into
        // its full package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
