/*
 * Binds the dialog_use_coupon layout. inflate inflates it and passes the root to bind, which looks
 * up seventeen required children by id in a fixed order and stores them, with the root, in final
 * fields. If any child is absent, bind throws a NullPointerException naming the first missing id,
 * so a layout edit that drops or renames one of these ids fails at bind time rather than when a
 * field is first used.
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
import androidx.viewbinding.ViewBinding;

import com.bl.aippt.R;

public final class UseCouponDialogBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final LinearLayout couponAmountLayout;

  @NonNull
  public final TextView couponDetailsText;

  @NonNull
  public final TextView couponEndText;

  @NonNull
  public final TextView couponSubTitle;

  @NonNull
  public final LinearLayout couponTipsLayout;

  @NonNull
  public final LinearLayout couponTitleLayout;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final ImageView mAlipayIv;

  @NonNull
  public final LinearLayout mAlipayLl;

  @NonNull
  public final TextView mBuyTv;

  @NonNull
  public final ImageView mChoiceIv;

  @NonNull
  public final ImageView mCloseIv;

  @NonNull
  public final TextView mPriceTv;

  @NonNull
  public final ImageView mWechatIv;

  @NonNull
  public final LinearLayout mWechatLl;

  @NonNull
  public final TextView mXieyiTv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; many parameters
   * share a type, so this order must match the argument order in bind's return, where a swap would
   * still compile but wire the wrong views.
   */
  private UseCouponDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout choiceLayout,
      @NonNull LinearLayout couponAmountLayout, @NonNull TextView couponDetailsText,
      @NonNull TextView couponEndText, @NonNull TextView couponSubTitle,
      @NonNull LinearLayout couponTipsLayout, @NonNull LinearLayout couponTitleLayout,
      @NonNull TextView discountPrice, @NonNull ImageView mAlipayIv,
      @NonNull LinearLayout mAlipayLl, @NonNull TextView mBuyTv, @NonNull ImageView mChoiceIv,
      @NonNull ImageView mCloseIv, @NonNull TextView mPriceTv, @NonNull ImageView mWechatIv,
      @NonNull LinearLayout mWechatLl, @NonNull TextView mXieyiTv) {
    this.rootView = rootView;
    this.choiceLayout = choiceLayout;
    this.couponAmountLayout = couponAmountLayout;
    this.couponDetailsText = couponDetailsText;
    this.couponEndText = couponEndText;
    this.couponSubTitle = couponSubTitle;
    this.couponTipsLayout = couponTipsLayout;
    this.couponTitleLayout = couponTitleLayout;
    this.discountPrice = discountPrice;
    this.mAlipayIv = mAlipayIv;
    this.mAlipayLl = mAlipayLl;
    this.mBuyTv = mBuyTv;
    this.mChoiceIv = mChoiceIv;
    this.mCloseIv = mCloseIv;
    this.mPriceTv = mPriceTv;
    this.mWechatIv = mWechatIv;
    this.mWechatLl = mWechatLl;
    this.mXieyiTv = mXieyiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent only provides layout params, then calls addView itself
   * when requested; a null parent with attachToParent true fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static UseCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by id and reads them without changing the tree, so it
   * also works on a view inflated elsewhere.
   */
  @NonNull
  public static UseCouponDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its id.
    int id;
    // Lookup order decides which id is reported when several are missing: for example, if both
    // coupon_end_text and m_buy_tv are absent, the break happens at coupon_end_text and only that
    // name appears in the exception.
    missingId: {
      id = R.id.choice_layout;
      LinearLayout choiceLayout = rootView.findViewById(id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.coupon_amount_layout;
      LinearLayout couponAmountLayout = rootView.findViewById(id);
      if (couponAmountLayout == null) {
        break missingId;
      }

      id = R.id.coupon_details_text;
      TextView couponDetailsText = rootView.findViewById(id);
      if (couponDetailsText == null) {
        break missingId;
      }

      id = R.id.coupon_end_text;
      TextView couponEndText = rootView.findViewById(id);
      if (couponEndText == null) {
        break missingId;
      }

      id = R.id.coupon_sub_title;
      TextView couponSubTitle = rootView.findViewById(id);
      if (couponSubTitle == null) {
        break missingId;
      }

      id = R.id.coupon_tips_layout;
      LinearLayout couponTipsLayout = rootView.findViewById(id);
      if (couponTipsLayout == null) {
        break missingId;
      }

      id = R.id.coupon_title_layout;
      LinearLayout couponTitleLayout = rootView.findViewById(id);
      if (couponTitleLayout == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = rootView.findViewById(id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.m_alipay_iv;
      ImageView mAlipayIv = rootView.findViewById(id);
      if (mAlipayIv == null) {
        break missingId;
      }

      id = R.id.m_alipay_ll;
      LinearLayout mAlipayLl = rootView.findViewById(id);
      if (mAlipayLl == null) {
        break missingId;
      }

      id = R.id.m_buy_tv;
      TextView mBuyTv = rootView.findViewById(id);
      if (mBuyTv == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView mChoiceIv = rootView.findViewById(id);
      if (mChoiceIv == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView mCloseIv = rootView.findViewById(id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_price_tv;
      TextView mPriceTv = rootView.findViewById(id);
      if (mPriceTv == null) {
        break missingId;
      }

      id = R.id.m_wechat_iv;
      ImageView mWechatIv = rootView.findViewById(id);
      if (mWechatIv == null) {
        break missingId;
      }

      id = R.id.m_wechat_ll;
      LinearLayout mWechatLl = rootView.findViewById(id);
      if (mWechatLl == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView mXieyiTv = rootView.findViewById(id);
      if (mXieyiTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout passes all seventeen lookups and then throws ClassCastException here.
      return new UseCouponDialogBinding((LinearLayout) rootView, choiceLayout, couponAmountLayout,
          couponDetailsText, couponEndText, couponSubTitle, couponTipsLayout, couponTitleLayout,
          discountPrice, mAlipayIv, mAlipayLl, mBuyTv, mChoiceIv, mCloseIv, mPriceTv, mWechatIv,
          mWechatLl, mXieyiTv);
    }
    // Turns the int id left by the break into its package:type/entry resource name, so the message
    // names the view the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
