/*
 * Binds the dialog_home_set_up layout, whose LinearLayout root contains eleven required views:
 * TextViews, row containers, an EditText and a SwitchButton from the com.suke.widget library.
 * Callers either inflate it through one of the inflate overloads, which route the new tree to
 * bind, or call bind on a tree they already have. bind resolves the IDs in a fixed order. It
 * either returns a binding with every field set or throws before any binding exists, so holders of
 * an instance can use each field without null checks.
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
import com.suke.widget.SwitchButton;

public final class HomeSetUpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCancelTv;

  @NonNull
  public final SwitchButton mInputBtn;

  @NonNull
  public final LinearLayout mInputLl;

  @NonNull
  public final LinearLayout mLanguageLl;

  @NonNull
  public final TextView mLanguageTv;

  @NonNull
  public final LinearLayout mLengthLl;

  @NonNull
  public final TextView mLengthTv;

  @NonNull
  public final EditText mReporterEt;

  @NonNull
  public final LinearLayout mReporterLl;

  @NonNull
  public final TextView mSureTv;

  @NonNull
  public final TextView set;

  /**
   * Only reachable from bind, which supplies every argument after its null checks; the parameter
   * order must match the call at the end of bind.
   */
  private HomeSetUpDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView mCancelTv,
      @NonNull SwitchButton mInputBtn, @NonNull LinearLayout mInputLl,
      @NonNull LinearLayout mLanguageLl, @NonNull TextView mLanguageTv,
      @NonNull LinearLayout mLengthLl, @NonNull TextView mLengthTv, @NonNull EditText mReporterEt,
      @NonNull LinearLayout mReporterLl, @NonNull TextView mSureTv, @NonNull TextView set) {
    this.rootView = rootView;
    this.mCancelTv = mCancelTv;
    this.mInputBtn = mInputBtn;
    this.mInputLl = mInputLl;
    this.mLanguageLl = mLanguageLl;
    this.mLanguageTv = mLanguageTv;
    this.mLengthLl = mLengthLl;
    this.mLengthTv = mLengthTv;
    this.mReporterEt = mReporterEt;
    this.mReporterLl = mReporterLl;
    this.mSureTv = mSureTv;
    this.set = set;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSetUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSetUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller passes, so parent only shapes layout
    // params; attaching is done by addView below, which would fail on a null parent.
    View root = inflater.inflate(R.layout.dialog_home_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSetUpDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if m_length_ll is absent, the five lookups before it succeed, id still holds
    // R.id.m_length_ll when the break leaves the block, and the message ends in a name of the form
    // package:id/m_length_ll.
    missingId: {
      id = R.id.m_cancel_tv;
      TextView mCancelTv = rootView.findViewById(id);
      if (mCancelTv == null) {
        break missingId;
      }

      id = R.id.m_input_btn;
      SwitchButton mInputBtn = rootView.findViewById(id);
      if (mInputBtn == null) {
        break missingId;
      }

      id = R.id.m_input_ll;
      LinearLayout mInputLl = rootView.findViewById(id);
      if (mInputLl == null) {
        break missingId;
      }

      id = R.id.m_language_ll;
      LinearLayout mLanguageLl = rootView.findViewById(id);
      if (mLanguageLl == null) {
        break missingId;
      }

      id = R.id.m_language_tv;
      TextView mLanguageTv = rootView.findViewById(id);
      if (mLanguageTv == null) {
        break missingId;
      }

      id = R.id.m_length_ll;
      LinearLayout mLengthLl = rootView.findViewById(id);
      if (mLengthLl == null) {
        break missingId;
      }

      id = R.id.m_length_tv;
      TextView mLengthTv = rootView.findViewById(id);
      if (mLengthTv == null) {
        break missingId;
      }

      id = R.id.m_reporter_et;
      EditText mReporterEt = rootView.findViewById(id);
      if (mReporterEt == null) {
        break missingId;
      }

      id = R.id.m_reporter_ll;
      LinearLayout mReporterLl = rootView.findViewById(id);
      if (mReporterLl == null) {
        break missingId;
      }

      id = R.id.m_sure_tv;
      TextView mSureTv = rootView.findViewById(id);
      if (mSureTv == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      // rootView is cast, not checked, so a root that is not a LinearLayout throws
      // ClassCastException even after all eleven lookups succeed.
      return new HomeSetUpDialogBinding((LinearLayout) rootView, mCancelTv, mInputBtn, mInputLl,
          mLanguageLl, mLanguageTv, mLengthLl, mLengthTv, mReporterEt, mReporterLl, mSureTv, set);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
