package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * A view binding for {@link com.bl.aippt.R.layout#layout_temp_sub_indicator} layout file
 * which provides direct access to all of the views and its root view. There is an inflate() and a
 * bind() method for creating a view binding.
 */
public final class SubIndicatorBinding implements ViewBinding {
    /**
     * The root view of the layout file.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view from the layout file with id {@code R.id.home_indicator_text}.
     */
    @NonNull
    public final TextView homeIndicatorText;

    private SubIndicatorBinding(@NonNull LinearLayout rootView,
            @NonNull TextView homeIndicatorText) {
        this.rootView = rootView;
        this.homeIndicatorText = homeIndicatorText;
    }

    /**
     * Gets the root view, which in this case is equivalent to the root view of the layout file.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout without a parent and binds a new instance of
     * {@link SubIndicatorBinding}.
     *
     * @param inflater The layout inflater used to fetch the view.
     * @return A new instance of {@link SubIndicatorBinding}
     */
    @NonNull
    public static SubIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds a new instance of {@link SubIndicatorBinding}.
     *
     * @param inflater The layout inflater used to fetch the view.
     * @param parent   The parent where the view will be attached.
     * @param attachToParent
     *                 Whether the inflated view should be attached to the parent immediately.
     * @return A new instance of {@link SubIndicatorBinding}
     */
    @NonNull
    public static SubIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout root, which bind() needs. Attaching is done
        // by addView below.
        View root = inflater.inflate(R.layout.layout_temp_sub_indicator, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views of an inflated layout; throws a NullPointerException if the required view
     * is missing.
     */
    @NonNull
    public static SubIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, any failure here reports home_indicator_text.
        missingId: {
            id = R.id.home_indicator_text;
            TextView homeIndicatorText = rootView.findViewById(id);
            if (homeIndicatorText == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws a ClassCastException.
            return new SubIndicatorBinding((LinearLayout) rootView, homeIndicatorText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
