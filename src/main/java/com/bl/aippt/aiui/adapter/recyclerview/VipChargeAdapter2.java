/*
 * Lists VIP purchase options from ChargeInfo items, with one highlighted selection and one row
 * marked as recommended. A lifetime option gets a larger layout with an original price and a
 * countdown, but only when the list has more than three items. The countdown's end time is stored
 * in SPUtils, so it carries across binds and keeps running until it passes. Callers move the
 * highlight with setSelectedPosition, which redraws only the old and new rows.
 */
package com.bl.aippt.aiui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.bl.aippt.R;
import com.bl.aippt.manager.bean.ChargeInfo;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;

public class VipChargeAdapter2 extends ItemListAdapter<ChargeInfo> {
    /**
     * The two view-type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final static int TYPE_PERMANENT = 1;
    private final static int TYPE_NORMAL = 2;

    /**
     * A value of -1 means no selection, which setSelectedPosition handles by skipping the refresh
     * of the old row.
     */
    private int selectedPosition = 0;
    /**
     * Public and read only in VipItemViewHolder.bind, so a change is seen only after the affected
     * rows are rebound.
     */
    public int recommendPosition = 0;
    private int tabIndex = 0;

    public VipChargeAdapter2(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        ChargeInfo item = getItemAt(position);
        // The whole list size is checked, so with three or fewer items even a title containing 终身
        // or 永久 uses the normal layout.
        if (getItems().size() > 3
                && !TextUtils.isEmpty(item.title)
                && (item.title.contains("终身") || item.title.contains("永久"))) {
            return TYPE_PERMANENT;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PERMANENT:
                return new PermanentVipViewHolder();
            default:
                return new VipItemViewHolder();
        }
    }

    private final class PermanentVipViewHolder extends BaseItemViewHolder {
        private final ImageView backgroundImage = findViewById(R.id.bg_iv);
        private final TextView timeText = findViewById(R.id.m_time_tv);
        private final TextView tipText = findViewById(R.id.m_tip_tv);
        private final TextView descriptionText = findViewById(R.id.description_tv);
        private final TextView priceText = findViewById(R.id.m_price_tv);
        private final TextView unitText = findViewById(R.id.m_unit_tv);
        private final TextView oldPriceText = findViewById(R.id.old_price_tv);
        private final CountdownView countdownView = findViewById(R.id.countdown_cv);

        private PermanentVipViewHolder() {
            super(R.layout.item_vip_permanent);
        }

        @Override
        public void bind(int position) {
            ChargeInfo item = getItemAt(position);
            // The selected row gets the VIP background and VIP-colored time, price and unit; other
            // rows use the unselected background and title color.
            if (selectedPosition == position) {
                backgroundImage.setBackgroundResource(R.drawable.rect_vip_r10);
                timeText.setTextColor(getColor(R.color.vip));
                priceText.setTextColor(getColor(R.color.vip));
                unitText.setTextColor(getColor(R.color.vip));
            } else {
                backgroundImage.setBackgroundResource(R.drawable.rect_unvip_r10);
                timeText.setTextColor(getColor(R.color.title_color));
                priceText.setTextColor(getColor(R.color.title_color));
                unitText.setTextColor(getColor(R.color.title_color));
            }
            if (StringUtil.isEmpty(item.getTitle())) {
                timeText.setText(item.getQuantity() + "个月");
            } else {
                timeText.setText(item.getTitle());
            }
            // The price is divided by quantity times 30, with 1 passed as the last argument. For
            // example, price 90 and quantity 3 divide by 90 to give 1. Integer.parseInt throws if
            // quantity is not a plain integer string.
            float rate = Utils.div(item.getPromotionPrice(), "" + Integer.parseInt(item.getQuantity()) * 30, 1);
            // Raises very small results to 0.01 so the daily price never reads as zero.
            if (rate < 0.01) {
                rate = 0.01f;
            }
            tipText.setText(rate + "元/天");
            priceText.setText(Utils.setFormat("#.##", item.getPromotionPrice()));
            oldPriceText.setText("原价" + Utils.setFormat("#.##", item.getPrice()));
            oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldPriceText.getPaint().setAntiAlias(true);

            // get end time form sp
            long now = System.currentTimeMillis() / 1000;
            // The stored end time is in seconds. When the key is absent it defaults to 0, which
            // makes d negative.
            long endTime = (long) SPUtils.get("vip_permanent", 0l);
            long d = endTime - now;
            // When the stored end time has passed, a new 24-hour window starts from now, so the
            // countdown restarts each day. A d of exactly 0 is not reset.
            if (d < 0) {
                SPUtils.put("vip_permanent", now + 24 * 60 * 60);
                d = 24 * 60 * 60;
            }

            DynamicConfig.Builder timer = new DynamicConfig.Builder();
            // Only a countdown longer than one day (86400 seconds) shows the day field; shorter
            // ones show hours, minutes and seconds.
            if (d <= 3600) {
                timer.setShowDay(false).setShowHour(true)
                      .setShowMinute(true).setShowSecond(true)
                      .setShowMillisecond(false);
            } else if (d <= 24 * 3600) {
                timer.setShowDay(false).setShowHour(true)
                      .setShowMinute(true).setShowSecond(true)
                      .setShowMillisecond(false);
            } else {
                timer.setShowDay(true).setShowHour(true)
                      .setShowMinute(true).setShowSecond(true)
                      .setShowMillisecond(false);
            }
            DynamicConfig config = timer.build();
            countdownView.dynamicShow(config);
            // CountdownView takes milliseconds, so a d of 1000 seconds starts at 1,000,000.
            countdownView.start(d * 1000);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {

                }
            });
        }
    }

    private final class VipItemViewHolder extends BaseItemViewHolder {
        private final FrameLayout vipContainer = findViewById(R.id.m_vip_fl);
        private final TextView timeText = findViewById(R.id.m_time_tv);
        private final TextView tipText = findViewById(R.id.m_tip_tv);
        private final TextView priceText = findViewById(R.id.m_price_tv);
        private final TextView unitText = findViewById(R.id.m_unit_tv);
        private final ImageView recommendIcon = findViewById(R.id.recommend_iv);

        private VipItemViewHolder() {
            super(R.layout.item_vip_default);
        }

        @Override
        public void bind(int position) {
            ChargeInfo item = getItemAt(position);
            // Unlike the permanent row, selection here changes the background and the tip color,
            // while the time, price and unit stay in the title color.
            if (selectedPosition == position) {
                vipContainer.setBackgroundResource(R.drawable.rect_vip_r10);
                timeText.setTextColor(getColor(R.color.title_color));
                priceText.setTextColor(getColor(R.color.title_color));
                unitText.setTextColor(getColor(R.color.title_color));
                tipText.setTextColor(getColor(R.color.vip));
            } else {
                vipContainer.setBackgroundResource(R.drawable.rect_unvip_r10);
                timeText.setTextColor(getColor(R.color.title_color));
                priceText.setTextColor(getColor(R.color.title_color));
                unitText.setTextColor(getColor(R.color.title_color));
                tipText.setTextColor(Color.parseColor("#929292"));
            }

            // Rows other than recommendPosition use GONE, so a reused view never keeps a stale
            // badge.
            if (position == recommendPosition) {
                recommendIcon.setVisibility(View.VISIBLE);
            } else {
                recommendIcon.setVisibility(View.GONE);
            }

            if (StringUtil.isEmpty(item.getTitle())) {
                timeText.setText(item.getQuantity() + "个月");
            } else {
                timeText.setText(item.getTitle());
            }

            // Any product ID containing "life" shows a fixed daily price instead of a computed
            // one.
            if (item.productId.contains("life")) {
                tipText.setText("0.01元/天");
            } else {
                // The result is not raised to a 0.01 floor here, unlike in the permanent row.
                tipText.setText(Utils.div(item.getPromotionPrice(), "" + Integer.parseInt(item.getQuantity()) * 30, 1) + "元/天");
            }

            priceText.setText(Utils.setFormat("#.##", item.getPromotionPrice()));

        }
    }


    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * Positions at or beyond the item count are ignored. Both the new and the previous row are
     * refreshed so that only one row stays highlighted.
     */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        if (getItems() != null && getItems().size() > position) {
            selectedPosition = position;
            notifyItemChanged(position);
            if (old != -1 && getItems().size() > old) {
                notifyItemChanged(old);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds every row, though neither holder's bind reads tabIndex.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        notifyDataSetChanged();
    }
}
