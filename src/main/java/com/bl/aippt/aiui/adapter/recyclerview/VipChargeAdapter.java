/*
 * Renders membership purchase plans from ChargeInfo items, highlights the plan at selectedPosition
 * and marks the first plan with a discount badge. convert derives the duration label and a per-day
 * price tip from the quantity in months. It also formats the promotion and original prices and
 * strikes through the original one. selectedPosition is public and starts at 0, so the first plan
 * stays highlighted until a caller changes it and refreshes the list.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bl.aippt.R;
import com.bl.aippt.manager.bean.ChargeInfo;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VipChargeAdapter extends BaseQuickAdapter<ChargeInfo, VipChargeAdapter.VipChargeViewHolder> {


    /**
     * Assigning this field does not redraw any rows by itself; the caller has to notify the
     * adapter afterwards.
     */
    public int selectedPosition = 0;

    public VipChargeAdapter() {
        super(R.layout.adapter_vip);
    }

    @Override
    protected void convert(@NonNull VipChargeAdapter.VipChargeViewHolder holder, ChargeInfo item) {

        int chargeIndex = getItemPosition(item);
        if (chargeIndex == 0) {
            holder.discountsImage.setVisibility(View.VISIBLE);
        } else {
            holder.discountsImage.setVisibility(View.GONE);
        }
        // Product type "3" gets the plain title color on both price and unit; every other type
        // uses the theme color.
        if (item.getProductType().equals("3")) {
            holder.unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
            holder.priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        } else {
            holder.unitView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            holder.priceView.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
        }


        if (selectedPosition == chargeIndex) {
            holder.vipLayout.setBackgroundResource(R.drawable.rect_vip_r10);
            holder.tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            holder.vipLayout.setBackgroundResource(R.drawable.rect_unvip_r10);
            holder.tipView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        }
        // 360 months or more is shown as a lifetime membership
        if (StringUtil.isEmpty(item.getTitle())) {
            if (Integer.parseInt(item.getQuantity()) >= 360) {
                holder.timeView.setText("终身会员");
                holder.tipView.setText("0.1元/天");
            } else {
                holder.timeView.setText(item.getQuantity() + "个月");
                holder.tipView.setText("低至" + Utils.div(item.getPromotionPrice(), Integer.parseInt(item.getQuantity()) * 30 + "", 1) + "元/天");
            }
        } else {
            if (Integer.parseInt(item.getQuantity()) >= 360) {
                holder.tipView.setText("0.1元/天");
                holder.timeView.setText("终身会员");
            } else {
                holder.timeView.setText(item.getTitle());
                holder.tipView.setText(Utils.div(item.getPromotionPrice(), Integer.parseInt(item.getQuantity()) * 30 + "", 1) + "元/天");
            }
        }
        // Both prices go through Utils.setFormat with a #.## pattern; the old price has a currency
        // sign in front.
        holder.priceView.setText(Utils.setFormat("#.##", item.getPromotionPrice()));
        holder.oldPriceView.setText(Utils.setFormat("￥#.##", item.getPrice()));
        // setFlags replaces the paint's whole flag set, so anti-aliasing has to be switched on
        // again after the strike-through flag is applied.
        holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.oldPriceView.getPaint().setAntiAlias(true);
    }

    public VipChargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    static class VipChargeViewHolder extends BaseViewHolder {

        final LinearLayout vipLayout = findView(R.id.layout);
        final TextView timeView = findView(R.id.m_time_tv);
        final TextView priceView = findView(R.id.m_price_tv);
        final TextView oldPriceView = findView(R.id.m_old_price_tv);
        final TextView unitView = findView(R.id.m_unit_tv);
        final TextView tipView = findView(R.id.m_tip_tv);
        final ImageView discountsImage = findView(R.id.discounts_iv);


        public VipChargeViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
