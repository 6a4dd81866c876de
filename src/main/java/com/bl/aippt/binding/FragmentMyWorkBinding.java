/*
 * Binds the my-work fragment's layout. inflate builds fragment_my_work and passes the root to
 * bind, which finds a RecyclerView, a SmartRefreshLayout and an included empty-state view. The
 * empty-state view is wrapped in its own EmptyWorkLayoutBinding. The root ConstraintLayout is
 * stored twice, as the private root and as the public container field. A missing ID aborts with a
 * NullPointerException naming the first such view, so a returned binding has every field set.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EmptyWorkLayoutBinding emptyWorkLayout;

  /**
   * Same object that getRoot returns; bind fills it from the root view itself rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentMyWorkBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EmptyWorkLayoutBinding emptyWorkLayout, @NonNull ConstraintLayout container,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootLayout = rootLayout;
    this.emptyWorkLayout = emptyWorkLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that adding to the parent is left to the check
    // below; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorkBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_work_layout;
      View emptyWorkLayout = rootView.findViewById(id);
      if (emptyWorkLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are left to
      // EmptyWorkLayoutBinding.bind.
      EmptyWorkLayoutBinding binding_emptyWorkLayout = EmptyWorkLayoutBinding.bind(emptyWorkLayout);

      // There is no lookup and no null check because the root is the container. If the root is
      // another type, this cast fails with a ClassCastException, not the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked last, so if both this view and recycler_view are missing, the error names
      // recycler_view.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new FragmentMyWorkBinding((ConstraintLayout) rootView, binding_emptyWorkLayout,
          container, recyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
