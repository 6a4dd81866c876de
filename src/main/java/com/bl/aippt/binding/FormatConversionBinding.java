/*
 * Ties the views of the activity_format_conversion layout to typed fields so callers skip their
 * own findViewById lookups. The inflate overloads build the view tree from that layout and hand
 * its root to bind. bind looks up each required view by id and wraps the included tip layout with
 * VipTipBinding. It either returns a binding with every field set or throws NullPointerException
 * naming the first id it could not find.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bl.aippt.R;

public final class FormatConversionBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns it, so it is the view
   * a caller attaches or sets as content.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final LinearLayout conversionLayout;

  @androidx.annotation.NonNull
  public final ImageView conversionUpload;

  /**
   * Holds a binding rather than a view: the included layout under layout_vip_tip is bound by
   * VipTipBinding, and its children are reached through this object.
   */
  @androidx.annotation.NonNull
  public final VipTipBinding vipTipBinding;

  @androidx.annotation.NonNull
  public final TextView tipText;

  @androidx.annotation.NonNull
  public final ConstraintLayout progressLayout;

  @androidx.annotation.NonNull
  public final TextView startConversionText;

  @androidx.annotation.NonNull
  public final TextView progressPercentageText;

  @androidx.annotation.NonNull
  public final ConstraintLayout updateLayout;

  @androidx.annotation.NonNull
  public final ProgressBar updateProgressBar;

  @androidx.annotation.NonNull
  public final TextView updateText;

  /**
   * Private, so bind is the only way in and every field is known to be non-null once an instance
   * exists.
   */
  private FormatConversionBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout conversionLayout,
      @androidx.annotation.NonNull ImageView conversionUpload,
      @androidx.annotation.NonNull VipTipBinding vipTipBinding,
      @androidx.annotation.NonNull TextView tipText,
      @androidx.annotation.NonNull ConstraintLayout progressLayout,
      @androidx.annotation.NonNull TextView startConversionText,
      @androidx.annotation.NonNull TextView progressPercentageText,
      @androidx.annotation.NonNull ConstraintLayout updateLayout,
      @androidx.annotation.NonNull ProgressBar updateProgressBar,
      @androidx.annotation.NonNull TextView updateText) {
    this.rootLayout = rootView;
    this.conversionLayout = conversionLayout;
    this.conversionUpload = conversionUpload;
    this.vipTipBinding = vipTipBinding;
    this.tipText = tipText;
    this.progressLayout = progressLayout;
    this.startConversionText = startConversionText;
    this.progressPercentageText = progressPercentageText;
    this.updateLayout = updateLayout;
    this.updateProgressBar = updateProgressBar;
    this.updateText = updateText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static FormatConversionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // parent; the caller places it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FormatConversionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching in inflate would return the parent instead
    // of the layout root and bind would search the wrong view; a true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_format_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FormatConversionBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The lookups run in a fixed order, so when several views are missing the error names only the
    // earliest one in this sequence.
    missingId: {
      id = R.id.conversion_ll;
      LinearLayout conversionLayout = (LinearLayout) rootView.findViewById(R.id.conversion_ll);
      if (conversionLayout == null) {
        break missingId;
      }

      id = R.id.conversion_upload;
      ImageView conversionUpload = (ImageView) rootView.findViewById(R.id.conversion_upload);
      if (conversionUpload == null) {
        break missingId;
      }

      id = R.id.layout_vip_tip;
      // Only the include's root is checked here; VipTipBinding.bind then checks the views inside
      // it and throws on its own if one is absent.
      View layoutVipTip = rootView.findViewById(R.id.layout_vip_tip);
      if (layoutVipTip == null) {
        break missingId;
      }
      com.bl.aippt.binding.VipTipBinding vipTipBinding = VipTipBinding.bind(layoutVipTip);

      id = R.id.m_tip_tv;
      TextView tipText = (TextView) rootView.findViewById(R.id.m_tip_tv);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.progress_cl;
      ConstraintLayout progressLayout = (ConstraintLayout) rootView.findViewById(R.id.progress_cl);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.start_conversion_tv;
      TextView startConversionText = (TextView) rootView.findViewById(R.id.start_conversion_tv);
      if (startConversionText == null) {
        break missingId;
      }

      id = R.id.tv_progress_percentage;
      TextView progressPercentageText = (TextView) rootView.findViewById(R.id.tv_progress_percentage);
      if (progressPercentageText == null) {
        break missingId;
      }

      id = R.id.update_cl;
      ConstraintLayout updateLayout = (ConstraintLayout) rootView.findViewById(R.id.update_cl);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgressBar = (ProgressBar) rootView.findViewById(R.id.update_progress);
      if (updateProgressBar == null) {
        break missingId;
      }

      id = R.id.update_tv;
      TextView updateText = (TextView) rootView.findViewById(R.id.update_tv);
      if (updateText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with another root type fails this cast with
      // ClassCastException, not the missing-view error.
      return new FormatConversionBinding((ConstraintLayout) rootView, conversionLayout,
          conversionUpload, vipTipBinding, tipText, progressLayout, startConversionText,
          progressPercentageText, updateLayout, updateProgressBar, updateText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing update_tv
    // shows up as a readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
