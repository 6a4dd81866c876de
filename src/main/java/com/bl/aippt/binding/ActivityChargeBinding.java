/*
 * Gives typed access to the views of the activity_charge layout. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up each required child by id, binds the
 * nested title section through ChargeTitleBinding, and only then builds the holder whose public
 * final fields keep those references. A missing id stops bind with a NullPointerException naming
 * the resource, so no holder is ever built with a null field. getRoot returns the view passed to
 * bind, which must be a ConstraintLayout because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.bl.aippt.R;
import com.bl.baseutils.widget.CircleImageView;
import com.bl.baseutils.widget.GradientView;

/**
 * Each instance is tied to the one view tree it was bound from. All fields are final and set once,
 * so a fresh tree needs a new instance from inflate or bind rather than reuse of an old one.
 */
public final class ActivityChargeBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which is the ViewBinding contract method.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView bgChargeTop;

    @NonNull
    public final TextView chargeHeadTips;

    /**
     * A nested binding for the charge_title_layout subtree rather than a view, so views inside
     * that section are reached through this object and not through fields of this class.
     */
    @NonNull
    public final ChargeTitleBinding chargeTitleLayout;

    @NonNull
    public final CircleImageView chargeUserHead;

    @NonNull
    public final TextView chargeUserName;

    @NonNull
    public final TextView chargeUserStatus;

    @NonNull
    public final TextView couponPriceTv;

    @NonNull
    public final TextView couponPriceUnit;

    @NonNull
    public final TextView couponTips00;

    @NonNull
    public final TextView couponTips01;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView equityTv;

    @NonNull
    public final ImageView icCoupon;

    /**
     * Several field names differ from the ids they are bound to: agreeIv from m_agree_iv,
     * payButton from m_pay_tv, getCouponLayout from m_get_coupon_ll, payLayout from pay_cl, and
     * chargeHeadTips from charge_head_tips0. Search the layout by the id used in bind, not by the
     * field name.
     */
    @NonNull
    public final ImageView agreeIv;

    @NonNull
    public final TextView memberCouponPriceTv;

    @NonNull
    public final CountdownView memberCouponTimeTv;

    @NonNull
    public final ConstraintLayout getCouponLayout;

    @NonNull
    public final GradientView payButton;

    @NonNull
    public final TextView tipTv;

    /**
     * Fields with suffixes 00 to 03 form four parallel groups. Each suffix has a layout, an icon,
     * a title and a subtitle. They are separate named fields, not an array, so code that walks all
     * four must name each one.
     */
    @NonNull
    public final ConstraintLayout memberBenefitsLayout00;

    @NonNull
    public final ConstraintLayout memberBenefitsLayout01;

    @NonNull
    public final ConstraintLayout memberBenefitsLayout02;

    @NonNull
    public final ConstraintLayout memberBenefitsLayout03;

    @NonNull
    public final TextView memberBenefitsText;

    @NonNull
    public final ImageView memberIcon00;

    @NonNull
    public final ImageView memberIcon01;

    @NonNull
    public final ImageView memberIcon02;

    @NonNull
    public final ImageView memberIcon03;

    /**
     * Nothing in this class sets an adapter or layout manager on this list, so the caller must
     * supply them before the list can show rows.
     */
    @NonNull
    public final RecyclerView memberPriceList;

    @NonNull
    public final TextView memberSubTitle00;

    @NonNull
    public final TextView memberSubTitle01;

    @NonNull
    public final TextView memberSubTitle02;

    @NonNull
    public final TextView memberSubTitle03;

    @NonNull
    public final TextView memberTitle00;

    @NonNull
    public final TextView memberTitle01;

    @NonNull
    public final TextView memberTitle02;

    @NonNull
    public final TextView memberTitle03;

    @NonNull
    public final TextView membershipAgreementTv;

    @NonNull
    public final ConstraintLayout payLayout;

    private ActivityChargeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView bgChargeTop,
                                  @NonNull TextView chargeHeadTips,
                                  @NonNull ChargeTitleBinding chargeTitleLayout,
                                  @NonNull CircleImageView chargeUserHead,
                                  @NonNull TextView chargeUserName,
                                  @NonNull TextView chargeUserStatus,
                                  @NonNull TextView couponPriceTv,
                                  @NonNull TextView couponPriceUnit,
                                  @NonNull TextView couponTips00,
                                  @NonNull TextView couponTips01,
                                  @NonNull View dividerLine,
                                  @NonNull TextView equityTv,
                                  @NonNull ImageView icCoupon,
                                  @NonNull ImageView agreeIv,
                                  @NonNull TextView memberCouponPriceTv,
                                  @NonNull CountdownView memberCouponTimeTv,
                                  @NonNull ConstraintLayout getCouponLayout,
                                  @NonNull GradientView payButton,
                                  @NonNull TextView tipTv,
                                  @NonNull ConstraintLayout memberBenefitsLayout00,
                                  @NonNull ConstraintLayout memberBenefitsLayout01,
                                  @NonNull ConstraintLayout memberBenefitsLayout02,
                                  @NonNull ConstraintLayout memberBenefitsLayout03,
                                  @NonNull TextView memberBenefitsText,
                                  @NonNull ImageView memberIcon00,
                                  @NonNull ImageView memberIcon01,
                                  @NonNull ImageView memberIcon02,
                                  @NonNull ImageView memberIcon03,
                                  @NonNull RecyclerView memberPriceList,
                                  @NonNull TextView memberSubTitle00,
                                  @NonNull TextView memberSubTitle01,
                                  @NonNull TextView memberSubTitle02,
                                  @NonNull TextView memberSubTitle03,
                                  @NonNull TextView memberTitle00,
                                  @NonNull TextView memberTitle01,
                                  @NonNull TextView memberTitle02,
                                  @NonNull TextView memberTitle03,
                                  @NonNull TextView membershipAgreementTv,
                                  @NonNull ConstraintLayout payLayout) {
        // The root passed to bind is stored here and later returned by getRoot.
        this.rootLayout = rootView;
        this.bgChargeTop = bgChargeTop;
        this.chargeHeadTips = chargeHeadTips;
        this.chargeTitleLayout = chargeTitleLayout;
        this.chargeUserHead = chargeUserHead;
        this.chargeUserName = chargeUserName;
        this.chargeUserStatus = chargeUserStatus;
        this.couponPriceTv = couponPriceTv;
        this.couponPriceUnit = couponPriceUnit;
        this.couponTips00 = couponTips00;
        this.couponTips01 = couponTips01;
        this.dividerLine = dividerLine;
        this.equityTv = equityTv;
        this.icCoupon = icCoupon;
        this.agreeIv = agreeIv;
        this.memberCouponPriceTv = memberCouponPriceTv;
        this.memberCouponTimeTv = memberCouponTimeTv;
        this.getCouponLayout = getCouponLayout;
        this.payButton = payButton;
        this.tipTv = tipTv;
        this.memberBenefitsLayout00 = memberBenefitsLayout00;
        this.memberBenefitsLayout01 = memberBenefitsLayout01;
        this.memberBenefitsLayout02 = memberBenefitsLayout02;
        this.memberBenefitsLayout03 = memberBenefitsLayout03;
        this.memberBenefitsText = memberBenefitsText;
        this.memberIcon00 = memberIcon00;
        this.memberIcon01 = memberIcon01;
        this.memberIcon02 = memberIcon02;
        this.memberIcon03 = memberIcon03;
        this.memberPriceList = memberPriceList;
        this.memberSubTitle00 = memberSubTitle00;
        this.memberSubTitle01 = memberSubTitle01;
        this.memberSubTitle02 = memberSubTitle02;
        this.memberSubTitle03 = memberSubTitle03;
        this.memberTitle00 = memberTitle00;
        this.memberTitle01 = memberTitle01;
        this.memberTitle02 = memberTitle02;
        this.memberTitle03 = memberTitle03;
        this.membershipAgreementTv = membershipAgreementTv;
        this.payLayout = payLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // When the binding came from inflate, this is the top-level view of activity_charge. It is
        // not attached anywhere unless attachToParent was true, so with the one-argument inflate
        // the caller must add it to a window or parent itself.
        return rootLayout;
    }

    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent from which to create layout params for
        // the root. The root is also never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. When parent
        // is non-null, the inflater still uses it to create suitable layout params for the root.
        // Attaching is then done by the explicit addView below, so the returned root is the
        // layout's own view and not the parent.
        View root = inflater.inflate(R.layout.activity_charge, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing-view error from bind comes after the root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityChargeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and landing on
        // the error code after the block. id always holds the resource id of the lookup that was
        // just tried, so the error path can name it.
        missingId:
        {
            id = R.id.bg_charge_top;
            // findViewById searches the root and its descendants. If an id occurs more than once
            // in the tree, it returns a single match, so only that view is bound. The generic
            // result is cast on assignment. A view of the wrong class under this id therefore
            // throws ClassCastException here instead of taking the missing-id path.
            ImageView bgChargeTop = rootView.findViewById(id);
            if (bgChargeTop == null) {
                break missingId;
            }

            id = R.id.charge_head_tips0;
            TextView chargeHeadTips = rootView.findViewById(id);
            if (chargeHeadTips == null) {
                break missingId;
            }

            id = R.id.charge_title_layout;
            // Taken as a plain View because it is only handed on to ChargeTitleBinding.bind. That
            // call runs before the remaining lookups, so any failure inside it surfaces before
            // later ids are checked.
            View chargeTitleLayout = rootView.findViewById(id);
            if (chargeTitleLayout == null) {
                break missingId;
            }
            // Runs in the middle of the lookup chain, so an error from the nested bind is reported
            // before any view listed after it.
            ChargeTitleBinding binding_chargeTitleLayout = ChargeTitleBinding.bind(chargeTitleLayout);

            id = R.id.charge_user_head;
            CircleImageView chargeUserHead = rootView.findViewById(id);
            if (chargeUserHead == null) {
                break missingId;
            }

            id = R.id.charge_user_name;
            TextView chargeUserName = rootView.findViewById(id);
            if (chargeUserName == null) {
                break missingId;
            }

            id = R.id.charge_user_status;
            TextView chargeUserStatus = rootView.findViewById(id);
            if (chargeUserStatus == null) {
                break missingId;
            }

            id = R.id.coupon_price_tv;
            TextView couponPriceTv = rootView.findViewById(id);
            if (couponPriceTv == null) {
                break missingId;
            }

            id = R.id.coupon_price_unit;
            TextView couponPriceUnit = rootView.findViewById(id);
            if (couponPriceUnit == null) {
                break missingId;
            }

            id = R.id.coupon_tips00;
            TextView couponTips00 = rootView.findViewById(id);
            if (couponTips00 == null) {
                break missingId;
            }

            id = R.id.coupon_tips01;
            TextView couponTips01 = rootView.findViewById(id);
            if (couponTips01 == null) {
                break missingId;
            }

            id = R.id.divider_line;
            // Typed as View, so any view class under divider_line passes this check.
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.equity_tv;
            TextView equityTv = rootView.findViewById(id);
            if (equityTv == null) {
                break missingId;
            }

            id = R.id.ic_coupon;
            ImageView icCoupon = rootView.findViewById(id);
            if (icCoupon == null) {
                break missingId;
            }

            id = R.id.m_agree_iv;
            ImageView agreeIv = rootView.findViewById(id);
            if (agreeIv == null) {
                break missingId;
            }

            id = R.id.m_coupon_price_tv;
            TextView memberCouponPriceTv = rootView.findViewById(id);
            if (memberCouponPriceTv == null) {
                break missingId;
            }

            id = R.id.m_coupon_time_tv;
            // The layout must declare this id with CountdownView or a subclass; otherwise the cast
            // on assignment throws.
            CountdownView memberCouponTimeTv = rootView.findViewById(id);
            if (memberCouponTimeTv == null) {
                break missingId;
            }

            id = R.id.m_get_coupon_ll;
            ConstraintLayout getCouponLayout = rootView.findViewById(id);
            if (getCouponLayout == null) {
                break missingId;
            }

            id = R.id.m_pay_tv;
            // Bound with the GradientView type, so the view under m_pay_tv must be that class or a
            // subclass.
            GradientView payButton = rootView.findViewById(id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.m_tip_tv;
            TextView tipTv = rootView.findViewById(id);
            if (tipTv == null) {
                break missingId;
            }

            id = R.id.member_benefits_layout00;
            ConstraintLayout memberBenefitsLayout00 = rootView.findViewById(id);
            if (memberBenefitsLayout00 == null) {
                break missingId;
            }

            id = R.id.member_benefits_layout01;
            ConstraintLayout memberBenefitsLayout01 = rootView.findViewById(id);
            if (memberBenefitsLayout01 == null) {
                break missingId;
            }

            id = R.id.member_benefits_layout02;
            ConstraintLayout memberBenefitsLayout02 = rootView.findViewById(id);
            if (memberBenefitsLayout02 == null) {
                break missingId;
            }

            id = R.id.member_benefits_layout03;
            ConstraintLayout memberBenefitsLayout03 = rootView.findViewById(id);
            if (memberBenefitsLayout03 == null) {
                break missingId;
            }

            id = R.id.member_benefits_text;
            TextView memberBenefitsText = rootView.findViewById(id);
            if (memberBenefitsText == null) {
                break missingId;
            }

            id = R.id.member_icon00;
            ImageView memberIcon00 = rootView.findViewById(id);
            if (memberIcon00 == null) {
                break missingId;
            }

            id = R.id.member_icon01;
            ImageView memberIcon01 = rootView.findViewById(id);
            if (memberIcon01 == null) {
                break missingId;
            }

            id = R.id.member_icon02;
            ImageView memberIcon02 = rootView.findViewById(id);
            if (memberIcon02 == null) {
                break missingId;
            }

            id = R.id.member_icon03;
            ImageView memberIcon03 = rootView.findViewById(id);
            if (memberIcon03 == null) {
                break missingId;
            }

            id = R.id.member_price_list;
            RecyclerView memberPriceList = rootView.findViewById(id);
            if (memberPriceList == null) {
                break missingId;
            }

            id = R.id.member_sub_title00;
            TextView memberSubTitle00 = rootView.findViewById(id);
            if (memberSubTitle00 == null) {
                break missingId;
            }

            id = R.id.member_sub_title01;
            TextView memberSubTitle01 = rootView.findViewById(id);
            if (memberSubTitle01 == null) {
                break missingId;
            }

            id = R.id.member_sub_title02;
            TextView memberSubTitle02 = rootView.findViewById(id);
            if (memberSubTitle02 == null) {
                break missingId;
            }

            id = R.id.member_sub_title03;
            TextView memberSubTitle03 = rootView.findViewById(id);
            if (memberSubTitle03 == null) {
                break missingId;
            }

            id = R.id.member_title00;
            TextView memberTitle00 = rootView.findViewById(id);
            if (memberTitle00 == null) {
                break missingId;
            }

            id = R.id.member_title01;
            TextView memberTitle01 = rootView.findViewById(id);
            if (memberTitle01 == null) {
                break missingId;
            }

            id = R.id.member_title02;
            TextView memberTitle02 = rootView.findViewById(id);
            if (memberTitle02 == null) {
                break missingId;
            }

            id = R.id.member_title03;
            TextView memberTitle03 = rootView.findViewById(id);
            if (memberTitle03 == null) {
                break missingId;
            }

            id = R.id.membership_agreement_tv;
            TextView membershipAgreementTv = rootView.findViewById(id);
            if (membershipAgreementTv == null) {
                break missingId;
            }

            // Last lookup in the chain. A new required view needs its own lookup before the
            // return, plus a matching constructor parameter and field, or it will never be bound.
            id = R.id.pay_cl;
            ConstraintLayout payLayout = rootView.findViewById(id);
            if (payLayout == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The cast requires the root to be a
            // ConstraintLayout; any other root type throws ClassCastException here even though all
            // children were found.
            return new ActivityChargeBinding((ConstraintLayout) rootView, bgChargeTop, chargeHeadTips,
                    binding_chargeTitleLayout, chargeUserHead, chargeUserName, chargeUserStatus,
                    couponPriceTv, couponPriceUnit, couponTips00, couponTips01, dividerLine,
                    equityTv, icCoupon, agreeIv, memberCouponPriceTv, memberCouponTimeTv,
                    getCouponLayout, payButton, tipTv, memberBenefitsLayout00,
                    memberBenefitsLayout01, memberBenefitsLayout02, memberBenefitsLayout03, memberBenefitsText,
                    memberIcon00, memberIcon01, memberIcon02, memberIcon03, memberPriceList,
                    memberSubTitle00, memberSubTitle01, memberSubTitle02, memberSubTitle03,
                    memberTitle00, memberTitle01, memberTitle02, memberTitle03,
                    membershipAgreementTv, payLayout);
        }
        // Reached only through a break, with id still set to the lookup that failed. Only the
        // first missing view in check order is reported. For example, if both coupon_tips00 and
        // pay_cl are absent, the break at coupon_tips00 fires first and the message names only
        // that id. getResourceName returns the full package:type/entry name, which makes the
        // missing entry easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resource name appended,
        // not as null, so callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
