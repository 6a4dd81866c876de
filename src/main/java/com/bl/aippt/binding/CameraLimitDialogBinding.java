/*
 * Holds typed references to the views of the dialog_camera_limit layout, a LinearLayout root with
 * three required children, so callers need not look them up by ID. Both inflate overloads build
 * the view tree and hand it to bind, which finds each child; the private constructor only stores
 * what bind found. A missing child ends bind with a NullPointerException, so an instance only ever
 * holds non-null views.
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

public final class CameraLimitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View mCloseIv;

  @NonNull
  public final TextView mSureTv;

  private CameraLimitDialogBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View mCloseIv, @NonNull TextView mSureTv) {
    this.rootView = rootView;
    this.line1 = line1;
    this.mCloseIv = mCloseIv;
    this.mSureTv = mSureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params and the add
    // happens below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_camera_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraLimitDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      View mCloseIv = rootView.findViewById(id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView mSureTv = rootView.findViewById(id);
      if (mSureTv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new CameraLimitDialogBinding((LinearLayout) rootView, line1, mCloseIv, mSureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
