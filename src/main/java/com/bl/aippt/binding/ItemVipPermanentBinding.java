/*
 * Gives typed access to the ten required child views of the item_vip_permanent layout: two images,
 * a CountdownView and seven text views. inflate builds the layout and passes its root to bind.
 * bind resolves every view by id, and the first one missing aborts the binding with an exception
 * naming it. The root and all child references are final and non-null once construction succeeds.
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

import cn.iwgang.countdownview.CountdownView;

import com.bl.aippt.R;

public final class ItemVipPermanentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgCountdown;

  @NonNull
  public final ImageView bgImage;

  /**
   * The countdown widget comes from the cn.iwgang countdownview library, not from the Android
   * framework.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView oldPriceText;

  private ItemVipPermanentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgCountdown, @NonNull ImageView bgImage,
      @NonNull CountdownView countdownView, @NonNull TextView countdownText,
      @NonNull TextView descriptionText, @NonNull TextView priceText, @NonNull TextView timeText,
      @NonNull TextView tipText, @NonNull TextView unitText, @NonNull TextView oldPriceText) {
    this.rootView = rootView;
    this.bgCountdown = bgCountdown;
    this.bgImage = bgImage;
    this.countdownView = countdownView;
    this.countdownText = countdownText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.tipText = tipText;
    this.unitText = unitText;
    this.oldPriceText = oldPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPermanentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is left to place the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPermanentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets the inflater generate matching layout params while attachToRoot
    // stays false. That keeps the inflated item root, not the parent, as the view that bind
    // receives.
    View root = inflater.inflate(R.layout.item_vip_permanent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPermanentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup leaves the block early, so the exception reports the earliest missing id
    // in this order. For example, if both m_price_tv and old_price_tv were absent, m_price_tv
    // would be reported.
    missingId: {
      id = R.id.bg_countdown;
      ImageView bgCountdown = rootView.findViewById(id);
      if (bgCountdown == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.countdown_cv;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.countdown_tv;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.m_unit_tv;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.old_price_tv;
      TextView oldPriceText = rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes the layout's root element is
      // a ConstraintLayout.
      return new ItemVipPermanentBinding((ConstraintLayout) rootView, bgCountdown, bgImage,
          countdownView, countdownText, descriptionText, priceText, timeText, tipText, unitText,
          oldPriceText);
    }
    // getResourceName converts the numeric id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
