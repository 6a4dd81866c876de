/*
 * Holds direct references to the ten required child views of the activity_outline_to_ppt layout,
 * plus its root. An instance comes either from inflate, which creates the layout and passes the
 * new root to bind, or from calling bind on an existing root. bind finds each view by id and
 * either builds the binding or throws, naming the first id it could not find. The references are
 * final, so they stay fixed for the life of the binding.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import com.flyco.tablayout.SegmentTabLayout;

public final class ActivityOutlineToPptBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView howUseText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView noBodyText;

  @NonNull
  public final TextView outlineToPptText;

  @NonNull
  public final SegmentTabLayout topTabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityOutlineToPptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView howUseText, @NonNull TextView bodyText,
      @NonNull TextView noBodyText, @NonNull TextView outlineToPptText,
      @NonNull SegmentTabLayout topTabLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView text,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.howUseText = howUseText;
    this.bodyText = bodyText;
    this.noBodyText = noBodyText;
    this.outlineToPptText = outlineToPptText;
    this.topTabLayout = topTabLayout;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
    this.text = text;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutlineToPptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutlineToPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. As a result the returned root is always the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_outline_to_ppt, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutlineToPptBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out to the throw below. Lookups run in a fixed order (back first,
    // viewpager last), so if several views are missing, only the first one in that order is
    // reported.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.how_use_text;
      TextView howUseText = rootView.findViewById(id);
      if (howUseText == null) {
        break missingId;
      }

      id = R.id.m_body_tv;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.m_nobody_tv;
      TextView noBodyText = rootView.findViewById(id);
      if (noBodyText == null) {
        break missingId;
      }

      id = R.id.outline_to_ppt_text;
      TextView outlineToPptText = rootView.findViewById(id);
      if (outlineToPptText == null) {
        break missingId;
      }

      id = R.id.stl_top;
      SegmentTabLayout topTabLayout = rootView.findViewById(id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityOutlineToPptBinding((ConstraintLayout) rootView, backButton, howUseText,
          bodyText, noBodyText, outlineToPptText, topTabLayout, titleText, titleLayout, text,
          viewPager);
    }
    // Turns the integer id into its resource name, so the exception message identifies the view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
