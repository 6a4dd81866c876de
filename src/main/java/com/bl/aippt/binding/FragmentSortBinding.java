/*
 * Binds the fragment_sort layout, whose root is a FrameLayout, to an empty-state LinearLayout and
 * a RecyclerView for the sort list. inflate creates the tree and hands it to bind. bind looks up
 * empty_ll and then rv_create_sort, and either returns the binding or throws an exception naming
 * the first id not found.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class FragmentSortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up by the id empty_ll, which does not match the field name.
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * Looked up by the id rv_create_sort, which does not match the field name.
     */
    @NonNull
    public final RecyclerView sortRecyclerView;

    private FragmentSortBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout emptyLayout,
            @NonNull RecyclerView sortRecyclerView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.sortRecyclerView = sortRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSortBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params here. When attachToParent is set, the root is
        // added to the parent in the next step, so this method returns the inflated FrameLayout
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_sort, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSortBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.empty_ll;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.rv_create_sort;
            RecyclerView sortRecyclerView = rootView.findViewById(id);
            if (sortRecyclerView == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; getRoot later returns this same instance.
            return new FragmentSortBinding((FrameLayout) rootView, emptyLayout, sortRecyclerView);
        }
        // If empty_ll is present but rv_create_sort is not, id was last set to
        // R.id.rv_create_sort, so that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
