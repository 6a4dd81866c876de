/*
 * Gives typed access to the views of the fragment_summary_generation layout so that callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands the new root
 * to bind, or a caller passes an existing root straight to bind. bind looks up each required view
 * by id, stops at the first one that is absent, and only when all are found calls the private
 * constructor. An instance holds nothing but these final references, so re-inflating the layout
 * needs a new binding.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.baseutils.widget.GradientView;
import com.suke.widget.SwitchButton;

/**
 * Each public field is final and set once. None can be null, because bind throws before
 * construction if any of its seventeen lookups fails.
 */
public final class FragmentSummaryGenerationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientView docPptBtn;

  @NonNull
  public final ImageView docToPptUpload;

  @NonNull
  public final LinearLayout languageEnLl;

  @NonNull
  public final LinearLayout languageSetLl;

  @NonNull
  public final LinearLayout languageZhLl;

  /**
   * Bound from R.id.m_input_btn; this field and inputLl drop the m_ prefix of their ids, so search
   * for the id rather than the field name when editing the layout.
   */
  @NonNull
  public final SwitchButton inputBtn;

  @NonNull
  public final LinearLayout inputLl;

  @NonNull
  public final TextView reUpload;

  @NonNull
  public final ImageView selectEnIv;

  @NonNull
  public final ConstraintLayout selectStyle;

  @NonNull
  public final ImageView selectZhIv;

  @NonNull
  public final TextView showUploadName;

  @NonNull
  public final TextView showUploadSize;

  @NonNull
  public final ImageView showUploadType;

  @NonNull
  public final ConstraintLayout uploadLayout;

  @NonNull
  public final ConstraintLayout uploadStyle;

  @NonNull
  public final TextView uploadText;

  /**
   * Private, so bind is the only way in, and every instance has passed all of its null checks.
   */
  private FragmentSummaryGenerationBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView docPptBtn, @NonNull ImageView docToPptUpload,
      @NonNull LinearLayout languageEnLl, @NonNull LinearLayout languageSetLl,
      @NonNull LinearLayout languageZhLl, @NonNull SwitchButton inputBtn,
      @NonNull LinearLayout inputLl, @NonNull TextView reUpload, @NonNull ImageView selectEnIv,
      @NonNull ConstraintLayout selectStyle, @NonNull ImageView selectZhIv,
      @NonNull TextView showUploadName, @NonNull TextView showUploadSize,
      @NonNull ImageView showUploadType, @NonNull ConstraintLayout uploadLayout,
      @NonNull ConstraintLayout uploadStyle, @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.docPptBtn = docPptBtn;
    this.docToPptUpload = docToPptUpload;
    this.languageEnLl = languageEnLl;
    this.languageSetLl = languageSetLl;
    this.languageZhLl = languageZhLl;
    this.inputBtn = inputBtn;
    this.inputLl = inputLl;
    this.reUpload = reUpload;
    this.selectEnIv = selectEnIv;
    this.selectStyle = selectStyle;
    this.selectZhIv = selectZhIv;
    this.showUploadName = showUploadName;
    this.showUploadSize = showUploadSize;
    this.showUploadType = showUploadType;
    this.uploadLayout = uploadLayout;
    this.uploadStyle = uploadStyle;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays detached, so the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentSummaryGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet it still gets the parent so it can build
    // matching LayoutParams for the root; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_summary_generation, parent, false);
    // If attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryGenerationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that returned null.
    int id;
    // Success returns from inside this block, so the code after it runs only when a lookup failed.
    missingId: {
      id = R.id.doc_ppt_btn;
      // A view that has this id but is not a GradientView throws ClassCastException here instead
      // of being reported as missing.
      GradientView docPptBtn = (GradientView) rootView.findViewById(id);
      if (docPptBtn == null) {
        break missingId;
      }

      id = R.id.doc_to_ppt_upload;
      ImageView docToPptUpload = (ImageView) rootView.findViewById(id);
      if (docToPptUpload == null) {
        break missingId;
      }

      id = R.id.language_en_ll;
      LinearLayout languageEnLl = (LinearLayout) rootView.findViewById(id);
      if (languageEnLl == null) {
        break missingId;
      }

      id = R.id.language_set_ll;
      LinearLayout languageSetLl = (LinearLayout) rootView.findViewById(id);
      if (languageSetLl == null) {
        break missingId;
      }

      id = R.id.language_zh_ll;
      LinearLayout languageZhLl = (LinearLayout) rootView.findViewById(id);
      if (languageZhLl == null) {
        break missingId;
      }

      id = R.id.m_input_btn;
      SwitchButton inputBtn = (SwitchButton) rootView.findViewById(id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.m_input_ll;
      LinearLayout inputLl = (LinearLayout) rootView.findViewById(id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.re_upload;
      TextView reUpload = (TextView) rootView.findViewById(id);
      if (reUpload == null) {
        break missingId;
      }

      id = R.id.select_en_iv;
      ImageView selectEnIv = (ImageView) rootView.findViewById(id);
      if (selectEnIv == null) {
        break missingId;
      }

      id = R.id.select_style;
      ConstraintLayout selectStyle = (ConstraintLayout) rootView.findViewById(id);
      if (selectStyle == null) {
        break missingId;
      }

      id = R.id.select_zh_iv;
      ImageView selectZhIv = (ImageView) rootView.findViewById(id);
      if (selectZhIv == null) {
        break missingId;
      }

      id = R.id.show_upload_name;
      TextView showUploadName = (TextView) rootView.findViewById(id);
      if (showUploadName == null) {
        break missingId;
      }

      id = R.id.show_upload_size;
      TextView showUploadSize = (TextView) rootView.findViewById(id);
      if (showUploadSize == null) {
        break missingId;
      }

      id = R.id.show_upload_type;
      ImageView showUploadType = (ImageView) rootView.findViewById(id);
      if (showUploadType == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      ConstraintLayout uploadLayout = (ConstraintLayout) rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_style;
      ConstraintLayout uploadStyle = (ConstraintLayout) rootView.findViewById(id);
      if (uploadStyle == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = (TextView) rootView.findViewById(id);
      if (uploadText == null) {
        break missingId;
      }

      // The root itself is cast too, so binding a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new FragmentSummaryGenerationBinding((ConstraintLayout) rootView, docPptBtn,
          docToPptUpload, languageEnLl, languageSetLl, languageZhLl, inputBtn, inputLl, reUpload,
          selectEnIv, selectStyle, selectZhIv, showUploadName, showUploadSize, showUploadType,
          uploadLayout, uploadStyle, uploadText);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, if
    // show_upload_size is absent, all twelve earlier lookups succeeded and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
