/*
 * Binds the select-template screen's layout to typed fields. inflate builds the view tree from
 * activity_select_template and hands its root to bind. bind looks up nine views by ID, wraps the
 * included title view in its own ChargeTitleBinding, and stores everything in one immutable
 * object. If any view is absent, construction stops with a NullPointerException naming that ID, so
 * a caller either gets every field filled or no binding at all.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import pl.droidsonroids.gif.GifImageView;

public final class ActivitySelectTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final GifImageView loadingGif2;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout resultLayout;

  /**
   * Binding for the included title layout, built from the view with ID select_template_title
   * rather than being that view itself.
   */
  @NonNull
  public final ChargeTitleBinding selectTemplateTitle;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySelectTemplateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull GifImageView loadingGif, @NonNull GifImageView loadingGif2,
      @NonNull LinearLayout loadingLayout, @NonNull TextView loadingText,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout resultLayout,
      @NonNull ChargeTitleBinding selectTemplateTitle, @NonNull TextView submitText,
      @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.loadingGif = loadingGif;
    this.loadingGif2 = loadingGif2;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.magicIndicator = magicIndicator;
    this.resultLayout = resultLayout;
    this.selectTemplateTitle = selectTemplateTitle;
    this.submitText = submitText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_select_template, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTemplateBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; for example, if both loading_tv and viewpager are absent, the message names
      // loading_tv.
      id = R.id.loading_giv;
      GifImageView loadingGif = rootView.findViewById(id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.loading_giv2;
      GifImageView loadingGif2 = rootView.findViewById(id);
      if (loadingGif2 == null) {
        break missingId;
      }

      id = R.id.loading_ll;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.result_ll;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.select_template_title;
      View selectTemplateTitle = rootView.findViewById(id);
      if (selectTemplateTitle == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are left to
      // ChargeTitleBinding.bind.
      ChargeTitleBinding binding_selectTemplateTitle = ChargeTitleBinding.bind(selectTemplateTitle);

      id = R.id.submit_tv;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivitySelectTemplateBinding((ConstraintLayout) rootView, loadingGif,
          loadingGif2, loadingLayout, loadingText, magicIndicator, resultLayout,
          binding_selectTemplateTitle, submitText, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
