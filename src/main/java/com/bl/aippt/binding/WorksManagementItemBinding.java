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
 * A view binding for {@link com.bl.aippt.R.layout#item_works_management} layout file which provides
 * direct access to all of the views and its root view. There is an inflate() and a bind() method
 * for creating a view binding.
 */
public final class WorksManagementItemBinding implements ViewBinding {
    /**
     * The root view of the layout file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A view from the layout file with id {@code R.id.bg_iv}.
     */
    @NonNull
    public final ImageView bgIv;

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
     * A view from the layout file with id {@code R.id.more_iv}.
     */
    @NonNull
    public final ImageView moreIv;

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

    private WorksManagementItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
            @NonNull ImageView headIv, @NonNull TextView headStateTv, @NonNull ImageView moreIv,
            @NonNull TextView timeTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.bgIv = bgIv;
        this.headIv = headIv;
        this.headStateTv = headStateTv;
        this.moreIv = moreIv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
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
     * {@link WorksManagementItemBinding}.
     *
     * @param inflater The layout inflater used to fetch the view.
     * @return A new instance of {@link WorksManagementItemBinding}
     */
    @NonNull
    public static WorksManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied, so sizing depends on
        // the container that later adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds a new instance of {@link WorksManagementItemBinding}.
     *
     * @param inflater The layout inflater used to fetch the view.
     * @param parent   The parent where the view will be attached.
     * @param attachToParent
     *                 Whether the inflated view should be attached to the parent immediately.
     * @return A new instance of {@link WorksManagementItemBinding}
     */
    @NonNull
    public static WorksManagementItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root that bind()
        // casts. The parent still provides layout params when one is given.
        View root = inflater.inflate(R.layout.item_works_management, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of an inflated layout; throws a NullPointerException naming the first
     * required view that is missing.
     */
    @NonNull
    public static WorksManagementItemBinding bind(@NonNull View rootView) {
        int id;
        // Six views are looked up in order, and the first null breaks out with id holding that
        // view's id. For example, a missing bg_iv is reported even if more_iv is also absent.
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = rootView.findViewById(id);
            if (bgIv == null) {
                break missingId;
            }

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

            id = R.id.more_iv;
            ImageView moreIv = rootView.findViewById(id);
            if (moreIv == null) {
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

            // Every required view was found when this line runs. A root that is not a
            // ConstraintLayout fails the cast with ClassCastException.
            return new WorksManagementItemBinding((ConstraintLayout) rootView, bgIv, headIv,
                    headStateTv, moreIv, timeTv, titleTv);
        }
        // id is the lookup that failed, so the message names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
