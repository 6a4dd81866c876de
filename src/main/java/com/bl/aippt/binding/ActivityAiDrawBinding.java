/*
 * Binds the three child views of the activity_ai_draw layout, a GradientView, a MagicIndicator and
 * a ViewPager, to typed fields under a LinearLayout root. inflate builds the view tree and passes
 * it to bind. bind finds each child by id in order and either returns the binding or throws for
 * the first id not found.
 */
package com.bl.aippt.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import com.bl.baseutils.widget.GradientView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAiDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GradientView decsTv;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityAiDrawBinding(@NonNull LinearLayout root,
      @NonNull GradientView decsTv,
      @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.decsTv = decsTv;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it,
    // while bind still receives the root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDrawBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is set before every lookup. If only view_pager is missing, id is R.id.view_pager when the
    // block is left, and the two views already found are discarded.
    missingId: {
      id = R.id.m_decs_tv;
      GradientView decsTv = rootView.findViewById(R.id.m_decs_tv);
      if (decsTv == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityAiDrawBinding((LinearLayout) rootView, decsTv, magicIndicator, viewPager);
    }
    // Resolves the id to its resource name for the message of the NullPointerException thrown for
    // a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
