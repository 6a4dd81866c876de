/*
 * Wraps the dialog_share layout. inflate turns it into views, and bind collects the close image
 * and three LinearLayout rows into final fields, failing at the first one that is absent. A caller
 * inflates once, then reads closeIv, mLinkLl, mPosterLl and mWxLl, and shows getRoot, which is a
 * RelativeLayout.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout mLinkLl;

  @NonNull
  public final LinearLayout mPosterLl;

  @NonNull
  public final LinearLayout mWxLl;

  private DialogShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout mLinkLl, @NonNull LinearLayout mPosterLl, @NonNull LinearLayout mWxLl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.mLinkLl = mLinkLl;
    this.mPosterLl = mPosterLl;
    this.mWxLl = mWxLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's layout_
    // attributes are dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The field is named closeIv while the view id is m_close_iv. The lookup goes by id, so
      // renaming the field does not affect binding.
      id = R.id.m_close_iv;
      ImageView closeIv = rootView.findViewById(R.id.m_close_iv);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_link_ll;
      LinearLayout mLinkLl = rootView.findViewById(R.id.m_link_ll);
      if (mLinkLl == null) {
        break missingId;
      }

      id = R.id.m_poster_ll;
      LinearLayout mPosterLl = rootView.findViewById(R.id.m_poster_ll);
      if (mPosterLl == null) {
        break missingId;
      }

      id = R.id.m_wx_ll;
      LinearLayout mWxLl = rootView.findViewById(R.id.m_wx_ll);
      if (mWxLl == null) {
        break missingId;
      }

      return new DialogShareBinding((RelativeLayout) rootView, closeIv, mLinkLl, mPosterLl, mWxLl);
    }
    // getResourceName yields the package:type/entry form, so a missing m_link_ll would throw with
    // a message ending in id/m_link_ll after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
