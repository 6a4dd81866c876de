/*
 * Wraps the login layout's root LinearLayout and its two required children, an app-name TextView
 * and a GradientView, in one immutable holder. Both inflate overloads end in bind, which resolves
 * each child by id and fails at once if any is absent.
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
import com.bl.baseutils.widget.GradientView;

public final class ActivityAbroadLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final GradientView mGoogleLoginTv;

  private ActivityAbroadLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView appname,
      @NonNull GradientView mGoogleLoginTv) {
    this.rootView = rootView;
    this.appname = appname;
    this.mGoogleLoginTv = mGoogleLoginTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbroadLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbroadLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root rather than the parent, so bind
    // receives the LinearLayout it expects; attachment, if asked for, is then done by hand.
    View root = inflater.inflate(R.layout.activity_abroad_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbroadLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appname;
      TextView appname = rootView.findViewById(id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.m_google_login_tv;
      GradientView mGoogleLoginTv = rootView.findViewById(id);
      if (mGoogleLoginTv == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ActivityAbroadLoginBinding((LinearLayout) rootView, appname, mGoogleLoginTv);
    }
    // Reached only through a break, so id still holds the first child id that was not found, for
    // example R.id.m_google_login_tv when appname exists but the button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
