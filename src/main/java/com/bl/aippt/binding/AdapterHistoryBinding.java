/*
 * Wraps the adapter_history layout. inflate builds the view tree and hands its root to bind, which
 * finds a container and two text views and keeps them in final fields next to the root. Callers
 * read the public fields after one of the static factories returns, and use getRoot to place the
 * LinearLayout.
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

import com.bl.aippt.R;

public final class AdapterHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mContentTv;

  @NonNull
  public final TextView mTimeTv;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * non-null.
   */
  private AdapterHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView mContentTv, @NonNull TextView mTimeTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.mContentTv = mContentTv;
    this.mTimeTv = mTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // deferred. With attach set to true, the inflater would return the parent, and bind needs the
    // layout's own root. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHistoryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView mContentTv = rootView.findViewById(R.id.m_content_tv);
      if (mContentTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView mTimeTv = rootView.findViewById(R.id.m_time_tv);
      if (mTimeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new AdapterHistoryBinding((LinearLayout) rootView, layout, mContentTv, mTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
