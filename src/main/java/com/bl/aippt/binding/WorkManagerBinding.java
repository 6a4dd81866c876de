/*
 * Wraps the views of the activity_work_manager layout in typed fields and follows the same
 * inflate-then-bind flow. inflate builds the tree, and bind looks up content_fl, title_tv and
 * work_tips_layout in that order. If one is missing, bind throws with that view's resource name.
 * Unlike the others, container is not searched for, because it is the root view itself.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * 作品管理布局绑定类，用于操作作品管理界面的 UI 组件
 */
public final class WorkManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final TextView titleTv;

  /**
   * Same object as rootView, so container and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout workTipsLayout;

  private WorkManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFl,
      @NonNull TextView titleTv,
      @NonNull ConstraintLayout container,
      @NonNull LinearLayout workTipsLayout) {
    this.rootView = rootView;
    this.contentFl = contentFl;
    this.titleTv = titleTv;
    this.container = container;
    this.workTipsLayout = workTipsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root; attaching, when
    // requested, happens on the next step.
    View root = inflater.inflate(R.layout.activity_work_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkManagerBinding bind(@NonNull View rootView) {
    // Last ID searched for, read by the throw below when a lookup fails.
    int id;
    missingId: {
      id = R.id.content_fl;
      FrameLayout contentFl = rootView.findViewById(id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is reused as is; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.work_tips_layout;
      LinearLayout workTipsLayout = rootView.findViewById(id);
      if (workTipsLayout == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as container.
      return new WorkManagerBinding((ConstraintLayout) rootView, contentFl, titleTv, container,
          workTipsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
