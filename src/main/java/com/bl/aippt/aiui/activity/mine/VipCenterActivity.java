/*
 * Member centre screen. initView builds a three-column grid in which the adapter's view type 1
 * spans a whole row, links card clicks to the adapter's selection and starts loading plans.
 * onResume refreshes the name and membership line from UserSession and VipManager. The pay button
 * passes login, plan and agreement checks, then PayDialog supplies a channel number and order
 * sends it with the selected plan's id.
 */
package com.bl.aippt.aiui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.aiui.adapter.recyclerview.VipChargeAdapter2;
import com.bl.aippt.binding.ActivityChargeBinding;
import com.bl.aippt.chat.ApiCallbacks.ApiCallback;
import com.bl.aippt.chat.NetRequest;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.dialog.PayDialog;
import com.bl.aippt.dialog.VipAgreementDialog;
import com.bl.aippt.manager.bean.ChargeInfo;
import com.bl.aippt.utils.CommonSetting;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The member centre: the account's state, the plans of the server (request 2007) and buying one.
 * Buying needs a login and the member agreement; the chosen channel makes an order (request 2008).
 * No payment service answers on this machine, so every order stays unpaid and nobody becomes a
 * member here.
 */
public class VipCenterActivity extends BaseVBActivity<ActivityChargeBinding> implements View.OnClickListener {

    /** Three plan cards a row; the lifetime plan ("终身"/"永久" among more than three) gets its card with the countdown. */
    private final VipChargeAdapter2 chargeAdapter = new VipChargeAdapter2(this);
    /**
     * Starts false for each new activity instance. It is toggled by the agree icon or set by
     * accepting VipAgreementDialog, and choosePayType is reached only once it is true.
     */
    private boolean agreed = false;

    @Override
    protected void initView() {
        getBinding().chargeTitleLayout.titleView.setText("会员中心");
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the adapter's lifetime card (its view type 1) takes a whole row
                return chargeAdapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });
        RecyclerView list = getBinding().memberPriceList;
        list.setLayoutManager(grid);
        list.setAdapter(chargeAdapter);
        // Listeners are attached to each card as it enters the window rather than in the adapter.
        // The position is looked up at click time, so a recycled card selects the plan it
        // currently shows.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View card) {
                card.setOnClickListener(v -> chargeAdapter.setSelectedPosition(list.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View card) {
            }
        });
        getBinding().payButton.setOnClickListener(this);
        getBinding().agreeIv.setOnClickListener(this);
        getBinding().membershipAgreementTv.setOnClickListener(this);
        showAgreed();
        loadPlans();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserSession session = UserSession.getInstance();
        if (session.isLogin()) {
            // Falls back to the phone when no nickname is set.
            getBinding().chargeUserName.setText(StringUtil.isNotEmpty(session.nickname) ? session.nickname : session.phone);
            // Members see the end time from CommonSetting after the label; everyone else sees the
            // upgrade prompt.
            getBinding().chargeUserStatus.setText(VipManager.getInstance().isVip()
                    ? getString(R.string.会员到期时间) + CommonSetting.instance().getVipEndTime() : getString(R.string.开通会员尊享高级特权));
        } else {
            getBinding().chargeUserName.setText(R.string.请登录);
            getBinding().chargeUserStatus.setText(R.string.开通会员尊享高级特权);
        }
    }

    /** The server's plans as the adapter shows them: its days as months, 360 and more for life. */
    private void loadPlans() {
        NetRequest.query("2007", "{}", new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                List<ChargeInfo> plans = new ArrayList<>();
                try {
                    JSONArray array = new JSONObject(data).getJSONArray("plans");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject plan = array.getJSONObject(i);
                        ChargeInfo info = new ChargeInfo();
                        info.productId = plan.optString("planId");
                        info.title = plan.optString("name");
                        // Days become whole months, at least 1. For example, 30 days gives 0.99
                        // and rounds to 1, 90 gives 2.96 and rounds to 3, and 365 gives 12.0, so
                        // 12. A missing days field gives 0, which is raised to 1.
                        info.quantity = String.valueOf(Math.max(1, Math.round(plan.optInt("days") / 30.4f)));
                        // Type "3" needs 360 months or more, which is about 10929 days or more.
                        // 365 days gives 12 months and type "1".
                        info.productType = Integer.parseInt(info.quantity) >= 360 ? "3" : "1";
                        // The full price prefers originalPrice and falls back to price, so a plan
                        // without a discount carries the same value in both fields.
                        info.price = plan.optString("originalPrice", plan.optString("price"));
                        info.promotionPrice = plan.optString("price");
                        plans.add(info);
                    }
                } catch (Exception e) {
                    // Plans parsed before the failing entry are kept and still handed to the
                    // adapter below.
                    showToast("会员套餐获取失败");
                }
                // Runs after success and after a parse failure alike, so the adapter gets whatever
                // list was built, possibly empty.
                chargeAdapter.setItems(plans);
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }

    private void showAgreed() {
        getBinding().agreeIv.setImageResource(agreed ? R.mipmap.icon_choice_blue : R.mipmap.icon_unchoose);
    }

    @Override
    public void onClick(View v) {
        if (v == getBinding().agreeIv) {
            agreed = !agreed;
            showAgreed();
        } else if (v == getBinding().membershipAgreementTv) {
            HelpActivity.start(this, "会员协议", Utils.getAgreementurl());
        } else if (v == getBinding().payButton) {
            // Checks run in order: login, then a non-empty plan list, then the agreement.
            // Accepting the agreement dialog marks the box and goes straight on to the channel
            // choice.
            if (!UserSession.getInstance().isLogin()) {
                Utils.goLogin(this);
            } else if (chargeAdapter.getDataSize() == 0) {
                showToast("会员套餐获取失败");
            } else if (!agreed) {
                VipAgreementDialog dialog = new VipAgreementDialog(this);
                dialog.setListener(() -> {
                    agreed = true;
                    showAgreed();
                    choosePayType();
                });
                dialog.show();
            } else {
                choosePayType();
            }
        }
    }

    private void choosePayType() {
        PayDialog dialog = new PayDialog(this);
        // The channel number the dialog reports is passed unchanged to order.
        dialog.setListener(this::order);
        dialog.show();
    }

    /** Orders the chosen plan with the channel (1 WeChat, 2 Alipay, 3 Google); it stays unpaid. */
    private void order(int payType) {
        // Uses whatever position the adapter holds as selected; the pay checks only make sure the
        // list is not empty.
        ChargeInfo plan = chargeAdapter.getItemAt(chargeAdapter.getSelectedPosition());
        JSONObject json = new JSONObject();
        try {
            json.put("planId", plan.productId);
            // The channel is sent as a string, so channel 2 becomes "2".
            json.put("payType", String.valueOf(payType));
        } catch (Exception ignored) {
        }
        NetRequest.query("2008", json.toString(), new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                showToast("订单已创建，支付未完成");
            }

            @Override
            public void onFailed(String msg) {
                showToast(msg);
            }
        });
    }
}
