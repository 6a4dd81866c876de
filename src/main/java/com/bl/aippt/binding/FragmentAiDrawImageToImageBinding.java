/*
 * Ties the views of the image-to-image drawing fragment layout to typed, final fields so callers
 * can use them without looking them up again. Each of the two inflate methods builds the view tree
 * from the layout resource and passes its root to bind. bind finds each required child by ID and
 * fails on the first one it cannot find. Only after every lookup succeeds does it call the private
 * constructor, so any instance that is returned has all fields set. getRoot then gives the caller
 * the top-level view to display or attach.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * the fields are final, so one instance always points at the same view tree.
 */
public final class FragmentAiDrawImageToImageBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view, cast to LinearLayout in bind; it is private and exposed
   * only through getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addImageTv;

  @NonNull
  public final TextView aisleTv;

  @NonNull
  public final TextView aisleTv2;

  @NonNull
  public final ImageView bgIv2;

  @NonNull
  public final ImageView bgIv3;

  /**
   * Holds a ConstraintLayout, not an ImageView, so code that uses this field must treat it as a
   * container.
   */
  @NonNull
  public final ConstraintLayout bgIv4;

  @NonNull
  public final ImageView bgIv5;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView describeIv;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final LinearLayout generativeFreedomLl;

  @NonNull
  public final TextView generativeFreedomTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView pictureScaleRv;

  @NonNull
  public final TextView pictureScaleTv;

  @NonNull
  public final ImageView rewriteIntensityAddIv;

  @NonNull
  public final AppCompatSeekBar rewriteIntensitySeekBar;

  @NonNull
  public final ImageView rewriteIntensitySubtractIv;

  @NonNull
  public final TextView showRewriteIntensityTv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final TextView styleTv2;

  /**
   * Typed as TextView; the field type follows whatever class bind assigns from the lookup.
   */
  @NonNull
  public final TextView submitGv;

  @NonNull
  public final ImageView upImageIv;

  @NonNull
  public final TextView upImageTv;

  /**
   * Stores each argument unchanged; bind has already checked that every argument is non-null,
   * which is what backs the NonNull annotations on the fields.
   */
  private FragmentAiDrawImageToImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addImageTv, @NonNull TextView aisleTv, @NonNull TextView aisleTv2,
      @NonNull ImageView bgIv2, @NonNull ImageView bgIv3, @NonNull ConstraintLayout bgIv4,
      @NonNull ImageView bgIv5, @NonNull TextView clearTv, @NonNull ImageView describeIv,
      @NonNull TextView describeTv, @NonNull LinearLayout generativeFreedomLl,
      @NonNull TextView generativeFreedomTv, @NonNull EditText inputEt,
      @NonNull NestedScrollView nestedScrollview, @NonNull TextView numberTv,
      @NonNull RecyclerView pictureScaleRv, @NonNull TextView pictureScaleTv,
      @NonNull ImageView rewriteIntensityAddIv, @NonNull AppCompatSeekBar rewriteIntensitySeekBar,
      @NonNull ImageView rewriteIntensitySubtractIv, @NonNull TextView showRewriteIntensityTv,
      @NonNull RecyclerView styleRv, @NonNull TextView styleTv, @NonNull TextView styleTv2,
      @NonNull TextView submitGv, @NonNull ImageView upImageIv, @NonNull TextView upImageTv) {
    this.rootView = rootView;
    this.addImageTv = addImageTv;
    this.aisleTv = aisleTv;
    this.aisleTv2 = aisleTv2;
    this.bgIv2 = bgIv2;
    this.bgIv3 = bgIv3;
    this.bgIv4 = bgIv4;
    this.bgIv5 = bgIv5;
    this.clearTv = clearTv;
    this.describeIv = describeIv;
    this.describeTv = describeTv;
    this.generativeFreedomLl = generativeFreedomLl;
    this.generativeFreedomTv = generativeFreedomTv;
    this.inputEt = inputEt;
    this.nestedScrollview = nestedScrollview;
    this.numberTv = numberTv;
    this.pictureScaleRv = pictureScaleRv;
    this.pictureScaleTv = pictureScaleTv;
    this.rewriteIntensityAddIv = rewriteIntensityAddIv;
    this.rewriteIntensitySeekBar = rewriteIntensitySeekBar;
    this.rewriteIntensitySubtractIv = rewriteIntensitySubtractIv;
    this.showRewriteIntensityTv = showRewriteIntensityTv;
    this.styleRv = styleRv;
    this.styleTv = styleTv;
    this.styleTv2 = styleTv2;
    this.submitGv = submitGv;
    this.upImageIv = upImageIv;
    this.upImageTv = upImageTv;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, so a fragment can return it from its
   * view-creation callback.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentAiDrawImageToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDrawImageToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants it attached, so that
    // the returned view is the layout's own root rather than the parent; the root is attached by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_ai_draw_image_to_image, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so bind sees the finished subtree; the outcome is the same
    // either way, because lookups search only below root.
    return bind(root);
  }

  /**
   * Searches only the subtree under rootView, so rootView must be the root of this layout or a
   * view that contains all the listed IDs. Each found view is assigned to a typed variable, and a
   * view of a different class causes a ClassCastException rather than a null.
   */
  @NonNull
  public static FragmentAiDrawImageToImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump past the return straight to the throw below.
    // For example, if add_image_tv and aisle_tv are found but aisle_tv2 is not, id still holds
    // R.id.aisle_tv2 when the break runs, so the message names that view. Later IDs are never
    // checked, so only the first missing view is reported.
    missingId: {
      id = R.id.add_image_tv;
      TextView addImageTv = rootView.findViewById(id);
      if (addImageTv == null) {
        break missingId;
      }

      id = R.id.aisle_tv;
      TextView aisleTv = rootView.findViewById(id);
      if (aisleTv == null) {
        break missingId;
      }

      id = R.id.aisle_tv2;
      TextView aisleTv2 = rootView.findViewById(id);
      if (aisleTv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv2;
      ImageView bgIv2 = rootView.findViewById(id);
      if (bgIv2 == null) {
        break missingId;
      }

      id = R.id.bg_iv3;
      ImageView bgIv3 = rootView.findViewById(id);
      if (bgIv3 == null) {
        break missingId;
      }

      id = R.id.bg_iv4;
      // A ConstraintLayout is expected here despite the field name, so a plain ImageView with this
      // ID would fail the assignment.
      ConstraintLayout bgIv4 = rootView.findViewById(id);
      if (bgIv4 == null) {
        break missingId;
      }

      id = R.id.bg_iv5;
      ImageView bgIv5 = rootView.findViewById(id);
      if (bgIv5 == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.describe_iv;
      ImageView describeIv = rootView.findViewById(id);
      if (describeIv == null) {
        break missingId;
      }

      id = R.id.describe_tv;
      TextView describeTv = rootView.findViewById(id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.generative_freedom_ll;
      LinearLayout generativeFreedomLl = rootView.findViewById(id);
      if (generativeFreedomLl == null) {
        break missingId;
      }

      id = R.id.generative_freedom_tv;
      TextView generativeFreedomTv = rootView.findViewById(id);
      if (generativeFreedomTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.picture_scale_rv;
      RecyclerView pictureScaleRv = rootView.findViewById(id);
      if (pictureScaleRv == null) {
        break missingId;
      }

      id = R.id.picture_scale_tv;
      TextView pictureScaleTv = rootView.findViewById(id);
      if (pictureScaleTv == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_add_iv;
      ImageView rewriteIntensityAddIv = rootView.findViewById(id);
      if (rewriteIntensityAddIv == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_seek_bar;
      AppCompatSeekBar rewriteIntensitySeekBar = rootView.findViewById(id);
      if (rewriteIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_subtract_iv;
      ImageView rewriteIntensitySubtractIv = rootView.findViewById(id);
      if (rewriteIntensitySubtractIv == null) {
        break missingId;
      }

      id = R.id.show_rewrite_intensity_tv;
      TextView showRewriteIntensityTv = rootView.findViewById(id);
      if (showRewriteIntensityTv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleTv = rootView.findViewById(id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.style_tv2;
      TextView styleTv2 = rootView.findViewById(id);
      if (styleTv2 == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      TextView submitGv = rootView.findViewById(id);
      if (submitGv == null) {
        break missingId;
      }

      id = R.id.up_image_iv;
      ImageView upImageIv = rootView.findViewById(id);
      if (upImageIv == null) {
        break missingId;
      }

      id = R.id.up_image_tv;
      TextView upImageTv = rootView.findViewById(id);
      if (upImageTv == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast requires the root passed to
      // bind to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentAiDrawImageToImageBinding((LinearLayout) rootView, addImageTv, aisleTv,
          aisleTv2, bgIv2, bgIv3, bgIv4, bgIv5, clearTv, describeIv, describeTv, generativeFreedomLl,
          generativeFreedomTv, inputEt, nestedScrollview, numberTv, pictureScaleRv, pictureScaleTv,
          rewriteIntensityAddIv, rewriteIntensitySeekBar, rewriteIntensitySubtractIv,
          showRewriteIntensityTv, styleRv, styleTv, styleTv2, submitGv, upImageIv, upImageTv);
    }
    // Turns the numeric ID that failed into its full resource name so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name attached, rather
    // than letting a null field surface later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
