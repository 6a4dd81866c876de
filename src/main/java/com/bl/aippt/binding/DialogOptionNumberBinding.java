/*
 * Holds typed references to nine views of the dialog_option_number layout under a RelativeLayout
 * root. inflate builds the tree from the layout resource, optionally adds it to a parent and hands
 * it to bind. bind resolves each view by id in a fixed order and builds the holder only when all
 * nine are found, so callers never get a partly filled binding.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class DialogOptionNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText customEt;

  @NonNull
  public final LinearLayout defaultLl;

  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final TextView s1500Tv;

  @NonNull
  public final TextView s3000Tv;

  @NonNull
  public final TextView s500Tv;

  @NonNull
  public final TextView s800Tv;

  @NonNull
  public final TextView sureTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogOptionNumberBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull EditText customEt, @NonNull LinearLayout defaultLl, @NonNull TextView defaultTv,
      @NonNull TextView s1500Tv, @NonNull TextView s3000Tv, @NonNull TextView s500Tv,
      @NonNull TextView s800Tv, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.customEt = customEt;
    this.defaultLl = defaultLl;
    this.defaultTv = defaultTv;
    this.s1500Tv = s1500Tv;
    this.s3000Tv = s3000Tv;
    this.s500Tv = s500Tv;
    this.s800Tv = s800Tv;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the parent only supplies layout params and the root
    // is added in the step below. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_option_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionNumberBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below. Because the checks run
    // in order, only the first missing id is reported: if both m_custom_et and m_sure_tv are
    // absent, the message names m_custom_et.
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_custom_et;
      EditText customEt = rootView.findViewById(id);
      if (customEt == null) {
        break missingId;
      }

      id = R.id.m_default_ll;
      LinearLayout defaultLl = rootView.findViewById(id);
      if (defaultLl == null) {
        break missingId;
      }

      id = R.id.m_default_tv;
      TextView defaultTv = rootView.findViewById(id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.m_s1500_tv;
      TextView s1500Tv = rootView.findViewById(id);
      if (s1500Tv == null) {
        break missingId;
      }

      id = R.id.m_s3000_tv;
      TextView s3000Tv = rootView.findViewById(id);
      if (s3000Tv == null) {
        break missingId;
      }

      id = R.id.m_s500_tv;
      TextView s500Tv = rootView.findViewById(id);
      if (s500Tv == null) {
        break missingId;
      }

      id = R.id.m_s800_tv;
      TextView s800Tv = rootView.findViewById(id);
      if (s800Tv == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView sureTv = rootView.findViewById(id);
      if (sureTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogOptionNumberBinding((RelativeLayout) rootView, closeIv, customEt, defaultLl,
          defaultTv, s1500Tv, s3000Tv, s500Tv, s800Tv, sureTv);
    }
    // getResourceName turns the int id back into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
