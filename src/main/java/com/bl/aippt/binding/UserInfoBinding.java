/*
 * Exposes the views of the activity_userinfo layout through final fields: three TextView labels,
 * two EditText inputs, a GradientView, a TextView and a nested title binding. inflate builds the
 * tree without attaching it, optionally adds it to parent, then calls bind. bind resolves each id
 * in order and throws on the first one missing. The title is an included sub-layout, so bind wraps
 * its root in a ContactTitleBinding instead of storing the raw view.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.baseutils.widget.GradientView;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final GradientView saveTv;

  @NonNull
  public final EditText usernameEt;

  @NonNull
  public final TextView wxTv;

  /**
   * Binding for the included title layout, built from the view found at user_info_title; that
   * layout's children are reached through this object.
   */
  @NonNull
  public final ContactTitleBinding userInfoTitle;

  private UserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull EditText phoneEt,
      @NonNull GradientView saveTv, @NonNull EditText usernameEt, @NonNull TextView wxTv,
      @NonNull ContactTitleBinding userInfoTitle) {
    this.rootView = rootView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.phoneEt = phoneEt;
    this.saveTv = saveTv;
    this.usernameEt = usernameEt;
    this.wxTv = wxTv;
    this.userInfoTitle = userInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only after inflating, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id holding that view's id.
    int id;
    missingId: {
      // Fields label1 to label3 map to ids lable1 to lable3. Lookups go by these ids, so renaming
      // them in the layout must be matched here.
      id = R.id.lable1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.lable2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.lable3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      GradientView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.m_username_et;
      EditText usernameEt = rootView.findViewById(id);
      if (usernameEt == null) {
        break missingId;
      }

      id = R.id.m_wx_tv;
      TextView wxTv = rootView.findViewById(id);
      if (wxTv == null) {
        break missingId;
      }

      id = R.id.user_info_title;
      View userInfoTitle = rootView.findViewById(id);
      if (userInfoTitle == null) {
        break missingId;
      }
      // Runs only after the include root is found. Any exception thrown inside
      // ContactTitleBinding.bind propagates from this call instead of going through the missingId
      // path below.
      ContactTitleBinding binding_userInfoTitle = ContactTitleBinding.bind(userInfoTitle);

      // Casts the root to LinearLayout; any other root type throws ClassCastException, and only
      // after all eight lookups have succeeded.
      return new UserInfoBinding((LinearLayout) rootView, label1, label2, label3, phoneEt, saveTv,
          usernameEt, wxTv, binding_userInfoTitle);
    }
    // For example, if m_save_tv is absent, lable1, lable2, lable3 and m_phone_et are found first,
    // id still holds m_save_tv, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
