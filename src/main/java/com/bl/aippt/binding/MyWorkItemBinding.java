package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * A view binding for {@link com.bl.aippt.R.layout#item_my_work2} layout file which provides direct
 * access to all of the views and its root view. There is an inflate() and a bind() method for
 * creating a view binding.
 */
public final class MyWorkItemBinding implements ViewBinding {
    /**
     * The root view of the layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view from the layout file with id {@code R.id.head_iv}.
     */
    @NonNull
    public final ImageView headIv;

    /**
     * A view from the layout file with id {@code R.id.head_state_tv}.
     */
    @NonNull
    public final TextView headStateTv;

    /**
     * A view from the layout file with id {@code R.id.time_tv}.
     */
    @NonNull
    public final TextView timeTv;

    /**
     * A view from the layout file with id {@code R.id.title_tv}.
     */
    @NonNull
    public final TextView titleTv;

    /**
     * A view from the layout file with id {@code R.id.work_delete}.
     */
    @NonNull
    public final ImageView workDelete;

    /**
     * A view from the layout file with id {@code R.id.work_download}.
     */
    @NonNull
    public final ImageView workDownload;

    /**
     * A view from the layout file with id {@code R.id.work_edit}.
     */
    @NonNull
    public final ImageView workEdit;

    /**
     * A view from the layout file with id {@code R.id.work_fail_tag}.
     */
    @NonNull
    public final ImageView workFailTag;

    /**
     * Nothing is checked here because bind() is the only caller and rejects every null view first.
     */
    private MyWorkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headIv,
            @NonNull TextView headStateTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
            @NonNull ImageView workDelete, @NonNull ImageView workDownload,
            @NonNull ImageView workEdit, @NonNull ImageView workFailTag) {
        this.rootView = rootView;
        this.headIv = headIv;
        this.headStateTv = headStateTv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.workDelete = workDelete;
        this.workDownload = workDownload;
        this.workEdit = workEdit;
        this.workFailTag = workFailTag;
    }

    /**
     * Gets the root view, which in this case is equivalent to the root view of the layout file.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and binds a new instance of
     * {@link MyWorkItemBinding}.
     *
     * @param inflater The layout inflater used to fetch the view.
     * @return A new instance of {@link MyWorkItemBinding}
     */
    @NonNull
    public static MyWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout params are not generated from the root's XML attributes, so
        // the view relies on whatever container later adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds a new instance of {@link MyWorkItemBinding}.
     *
     * @param inflater The layout inflater used to fetch the view.
     * @param parent   The parent where the view will be attached.
     * @param attachToParent
     *                 Whether the inflated view should be attached to the parent immediately.
     * @return A new instance of {@link MyWorkItemBinding}
     */
    @NonNull
    public static MyWorkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root rather than the parent, which keeps bind()
        // working on the layout root. Attaching happens separately below.
        View root = inflater.inflate(R.layout.item_my_work2, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException at
            // this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of an inflated layout; throws a NullPointerException naming the first
     * required view that is missing.
     */
    @NonNull
    public static MyWorkItemBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups run in a fixed order, and any null breaks out with id left at the
        // failing one. If head_iv and work_fail_tag are both absent, only head_iv is reported.
        missingId: {
            id = R.id.head_iv;
            ImageView headIv = rootView.findViewById(id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.head_state_tv;
            TextView headStateTv = rootView.findViewById(id);
            if (headStateTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.work_delete;
            ImageView workDelete = rootView.findViewById(id);
            if (workDelete == null) {
                break missingId;
            }

            id = R.id.work_download;
            ImageView workDownload = rootView.findViewById(id);
            if (workDownload == null) {
                break missingId;
            }

            id = R.id.work_edit;
            ImageView workEdit = rootView.findViewById(id);
            if (workEdit == null) {
                break missingId;
            }

            id = R.id.work_fail_tag;
            ImageView workFailTag = rootView.findViewById(id);
            if (workFailTag == null) {
                break missingId;
            }

            // Reaching here means all eight lookups returned non-null. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new MyWorkItemBinding((ConstraintLayout) rootView, headIv, headStateTv, timeTv,
                    titleTv, workDelete, workDownload, workEdit, workFailTag);
        }
        // The numeric id is turned into its resource name so the exception message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
