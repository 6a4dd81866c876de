/*
 * Wraps the views of the activity_original layout in typed public fields, so callers reach them
 * without their own lookups. The static inflate overloads build the view tree and pass it to bind.
 * bind finds each required ID under the root in a fixed order and either returns a fully populated
 * instance or throws, naming the first ID it could not find. The root must be a ConstraintLayout
 * because bind casts it, and every field is set once in the constructor and never reassigned.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;
import com.bl.aippt.widget.ChineseNumberEditText;
import com.bl.aippt.widget.CustomSeekBar;

/**
 * 原创功能布局绑定类，用于操作原创界面的 UI 组件
 */
public final class OriginalBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advancedSetupTv;

  @NonNull
  public final LinearLayout copyExtractionLl;

  /**
   * Nested binding that VipTipBinding.bind builds over the layout_vip_tip view, rather than a
   * plain view reference.
   */
  @NonNull
  public final VipTipBinding vipTip;

  @NonNull
  public final TextView aiOriginalTv;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final FrameLayout highOriginalLl;

  @NonNull
  public final TextView highOriginalTv;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView originalExtraDel;

  @NonNull
  public final RecyclerView originalExtraFunction;

  @NonNull
  public final RecyclerView originalExtraFunction2;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final CustomSeekBar rewriteIntensitySeekBar;

  @NonNull
  public final TextView showRewriteIntensityTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private OriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advancedSetupTv,
      @NonNull LinearLayout copyExtractionLl,
      @NonNull VipTipBinding vipTip,
      @NonNull TextView aiOriginalTv,
      @NonNull LinearLayout deleteLl,
      @NonNull RecyclerView exampleRv,
      @NonNull FrameLayout highOriginalLl,
      @NonNull TextView highOriginalTv,
      @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView sizeTv,
      @NonNull ImageView originalExtraDel,
      @NonNull RecyclerView originalExtraFunction,
      @NonNull RecyclerView originalExtraFunction2,
      @NonNull LinearLayout photoFetchLl,
      @NonNull CustomSeekBar rewriteIntensitySeekBar,
      @NonNull TextView showRewriteIntensityTv) {
    this.rootView = rootView;
    this.advancedSetupTv = advancedSetupTv;
    this.copyExtractionLl = copyExtractionLl;
    this.vipTip = vipTip;
    this.aiOriginalTv = aiOriginalTv;
    this.deleteLl = deleteLl;
    this.exampleRv = exampleRv;
    this.highOriginalLl = highOriginalLl;
    this.highOriginalTv = highOriginalTv;
    this.inputEt = inputEt;
    this.sizeTv = sizeTv;
    this.originalExtraDel = originalExtraDel;
    this.originalExtraFunction = originalExtraFunction;
    this.originalExtraFunction2 = originalExtraFunction2;
    this.photoFetchLl = photoFetchLl;
    this.rewriteIntensitySeekBar = rewriteIntensitySeekBar;
    this.showRewriteIntensityTv = showRewriteIntensityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static OriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent for layout params and returns the layout's
    // own root; attaching, when asked, is done by hand on the next step.
    View root = inflater.inflate(R.layout.activity_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginalBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a failed check it still names the view
    // that was missing.
    int id;
    // Each step stores its ID before searching, and the first null result jumps past the return to
    // the throw below, so the remaining views are not searched. For example, if copy_extraction_ll
    // is absent, id stays at R.id.copy_extraction_ll and the message names that resource.
    missingId: {
      id = R.id.advanced_setup_tv;
      TextView advancedSetupTv = rootView.findViewById(id);
      if (advancedSetupTv == null) {
        break missingId;
      }

      id = R.id.copy_extraction_ll;
      LinearLayout copyExtractionLl = rootView.findViewById(id);
      if (copyExtractionLl == null) {
        break missingId;
      }

      id = R.id.layout_vip_tip;
      View vipTipView = rootView.findViewById(id);
      if (vipTipView == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested binder always receives an existing view.
      VipTipBinding vipTip = VipTipBinding.bind(vipTipView);

      id = R.id.m_ai_original_tv;
      TextView aiOriginalTv = rootView.findViewById(id);
      if (aiOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout deleteLl = rootView.findViewById(id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.m_hign_original_ll;
      FrameLayout highOriginalLl = rootView.findViewById(id);
      if (highOriginalLl == null) {
        break missingId;
      }

      id = R.id.m_hign_original_tv;
      TextView highOriginalTv = rootView.findViewById(id);
      if (highOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.original_extra_del;
      ImageView originalExtraDel = rootView.findViewById(id);
      if (originalExtraDel == null) {
        break missingId;
      }

      id = R.id.original_extra_function;
      RecyclerView originalExtraFunction = rootView.findViewById(id);
      if (originalExtraFunction == null) {
        break missingId;
      }

      id = R.id.original_extra_function2;
      RecyclerView originalExtraFunction2 = rootView.findViewById(id);
      if (originalExtraFunction2 == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = rootView.findViewById(id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_seek_bar;
      CustomSeekBar rewriteIntensitySeekBar = rootView.findViewById(id);
      if (rewriteIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.show_rewrite_intensity;
      TextView showRewriteIntensityTv = rootView.findViewById(id);
      if (showRewriteIntensityTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new OriginalBinding((ConstraintLayout) rootView, advancedSetupTv, copyExtractionLl,
          vipTip, aiOriginalTv, deleteLl, exampleRv, highOriginalLl, highOriginalTv, inputEt,
          sizeTv, originalExtraDel, originalExtraFunction, originalExtraFunction2, photoFetchLl,
          rewriteIntensitySeekBar, showRewriteIntensityTv);
    }
    // Turns the leftover numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
