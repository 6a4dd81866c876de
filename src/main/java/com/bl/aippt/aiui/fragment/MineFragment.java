/*
 * Builds the profile tab: a header with avatar, name, ID, VIP status and ban tag, a one-entry
 * function list and a service list, all kept in step with login, VIP, free-times and ban state
 * read from shared singletons. initView registers with RxBus and calls initViews, which wires
 * clicks, fills serviceItems, attaches both adapters and then runs refreshUserInfo and
 * checkUserStatus. RxBus "refresh" events become one-second-delayed Handler messages that show or
 * hide a login dialog and rerun refreshUserInfo. serviceItems is shared with mineServiceAdapter,
 * so refreshUserInfo inserts and removes the free-times and complaint entries in place and
 * notifies the adapter itself.
 */
package com.bl.aippt.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppConstants;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.MyCaptureActivity;
import com.bl.aippt.aiui.activity.MyWorkActivity;
import com.bl.aippt.aiui.activity.mine.AboutActivity;
import com.bl.aippt.aiui.activity.mine.BillsActivity;
import com.bl.aippt.aiui.activity.mine.ContactCustomerServiceActivity;
import com.bl.aippt.aiui.activity.mine.FeedBackTypeActivity;
import com.bl.aippt.aiui.activity.mine.SetActivity;
import com.bl.aippt.aiui.activity.mine.UserInfoActivity;
import com.bl.aippt.aiui.activity.mine.VipCenterActivity;
import com.bl.aippt.aiui.adapter.recyclerview.MineFunctionAdapter;
import com.bl.aippt.aiui.adapter.recyclerview.ServiceAdapter;
import com.bl.aippt.binding.FragmentMineBinding;
import com.bl.aippt.chat.ApiCallbacks;
import com.bl.aippt.chat.NetRequest;
import com.bl.aippt.config.ClipboardManager;
import com.bl.aippt.config.BanInfoManager;
import com.bl.aippt.config.DialogHelper;
import com.bl.aippt.config.FreeTimesManager;
import com.bl.aippt.config.RemoteConfigManager;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.VipManager;
import com.bl.aippt.event.RefreshEvent;
import com.bl.aippt.manager.bean.BanInfo;
import com.bl.aippt.network.bean.BanBean;
import com.bl.aippt.network.bean.TextBean;
import com.bl.aippt.dialog.LoadingDialog;
import com.bl.aippt.ui.dialog.RedeemDialog;
import com.bl.aippt.utils.CommonSetting;
import com.bl.aippt.utils.CountdownTimerWrapper;
import com.bl.aippt.utils.GsonUtils;
import com.bl.aippt.utils.PermissionUtils;
import com.bl.aippt.utils.SPUtils;
import com.bl.aippt.utils.StringUtil;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.TimeUtils.DateFormatter;
import com.bl.baseutils.TimeUtils.ToastUtils;
import com.bl.baseutils.context.ImageContext;
import com.bl.baseutils.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mingyang.common.CommonSdk;
import com.mingyang.jni.curl.utils.CryptographicUtils;
import com.snowplowanalytics.snowplow.Snowplow;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnLoginProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiAccountInfo;

import java.util.ArrayList;
import java.util.List;

import com.bl.aippt.core.log.LogUtil.DebugLog;

/**
 * Implements OnLoginProcessListener so it can pass itself to miLogin and receive
 * finishLoginProcess, and OnClickListener so every header view routes through one onClick that
 * dispatches on the view id.
 */
public class MineFragment extends BaseVBFragment<FragmentMineBinding> implements OnLoginProcessListener, View.OnClickListener {


    /**
     * Handler message codes; only their distinctness matters, and onRefresh posts each one with a
     * one-second delay.
     */
    private static final int MSG_CREATE_DIRECTORY = 2;
    private static final int MSG_SHOW_LOGINING = 4;
    private static final int MSG_REFRESH = 5;
    private static final int MSG_HIDE_LOGINING = 6;
    /**
     * Built lazily by MSG_SHOW_LOGINING and set back to null whenever it is dismissed, so the next
     * show builds a fresh dialog.
     */
    LoadingDialog loadingDialog;
    /**
     * Read from CommonSetting on each logged-in refresh; refreshUserInfo treats empty, "1" and any
     * other value as three separate cases.
     */
    String vipStatus;// 会员状态
    ImageView backgroundImage;// 页面背景图
    CircleImageView avatarImage;// 头像
    TextView textViewName;// 昵称
    TextView userIdText;// ID号
    TextView copyTv;// 复制ID
    TextView memberStatusText;// 会员状态
    TextView refreshVipText;// 刷新会员
    ViewGroup chargeLayout;
    /**
     * Created on the first refresh tap and reused by later taps.
     */
    CountdownTimerWrapper countdownTimer;
    RecyclerView mineFunctionList;// ppt 列表功能
    RecyclerView mineServiceList;// 更多服务列表
    ServiceAdapter mineServiceAdapter;
    LinearLayout mUserInfoLl;// 用户信息
    TextView authTag;// 封禁标识
    /**
     * Backing list of mineServiceAdapter; the free-times entry is only ever placed first, which
     * notifyItemChanged(0) in refreshUserInfo relies on.
     */
    List<TextBean> serviceItems = new ArrayList<>();
    /**
     * Kept as a field so later refreshes can test for, insert, retext and remove this same entry.
     */
    TextBean freeTimesService;
    /**
     * Added by initServiceList or refreshUserInfo only while the feedback flag is on; nothing in
     * this class removes it.
     */
    TextBean complaintItem;
    MineFunctionAdapter mineFunctionAdapter = new MineFunctionAdapter();
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_LOGINING:
                    // Built once with the logging-in text; outside touches cannot dismiss it.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.登录中));
                        loadingDialog.setCanceledOnTouchOutside(false);
                    }
                    loadingDialog.show();
                    break;
                case MSG_HIDE_LOGINING:
                    // Dismisses only a showing dialog; nulling it makes the next MSG_SHOW_LOGINING
                    // build a new one.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    break;
                case MSG_REFRESH:
                    // Closes any login dialog first, then redraws the header and lists.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    refreshUserInfo();
                    break;

                // A "userinfo" event queues both MSG_REFRESH and this message, so refreshUserInfo
                // runs twice, the second time after the directory is created.
                case MSG_CREATE_DIRECTORY:
                    Utils.createDirectory();
                    refreshUserInfo();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Needs the binding to exist, so it is called from initView. initServiceList must fill
     * serviceItems and create freeTimesService before the adapter is attached, and refreshUserInfo
     * must come last because it uses both.
     */
    private void initViews() {
        backgroundImage = getBinding().backImage;// 头部背景图
        avatarImage = getBinding().headImage;// 头像
        textViewName = getBinding().nameTv;// 昵称
        copyTv = getBinding().copyTv;// 用户id 右边的复制icon按钮
        mUserInfoLl = getBinding().userInfoLayout;// 用户信息
        userIdText = getBinding().userInfoTv;// 用户ID号
        memberStatusText = getBinding().vipTimeTv;// 会员状态文字
        chargeLayout = getBinding().chargeLayout;
        mineServiceList = getBinding().serviceList;// more-服务 列表
        authTag = getBinding().banTv;// 封禁标识
        refreshVipText = getBinding().refreshVipTv;// 刷新会员
        mineFunctionList = getBinding().functionList;// PPT功能列表

        // These views all share this fragment as listener; onClick tells them apart by view id.
        copyTv.setOnClickListener(this);
        mUserInfoLl.setOnClickListener(this);
        chargeLayout.setOnClickListener(this);
        refreshVipText.setOnClickListener(this);//刷新会员
        getBinding().backImage.setOnClickListener(this);// 头部背景图
        getBinding().scanImage.setOnClickListener(this);// 扫码

        loadBackground(backgroundImage, true);// 加载背景图
        initServiceList();// 更多-服务列表
        mineServiceAdapter = new ServiceAdapter();
        // Later code adds to and removes from serviceItems, then notifies this adapter. The
        // adapter has to keep working on this same list instance.
        mineServiceAdapter.setNewInstance(serviceItems);
        mineServiceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                // Dispatches on item.id rather than on position because the free-times entry comes
                // and goes at the top. With it present, position 3 holds id 6 and opens settings;
                // without it, position 3 holds id 5 and opens About. The free-times entry carries
                // id 0 and opens the VIP center.
                TextBean item = mineServiceAdapter.getItem(pos);
                Intent intent = new Intent();
                switch (item.id) {
                    case 0: // 会员中心
                        intent.setClass(requireActivity(), VipCenterActivity.class);
                        startActivity(intent);
                        break;
                    case 1://消费记录;
                        intent.setClass(requireActivity(), BillsActivity.class);
                        startActivity(intent);
                        break;
                    case 2: // 兑换码 ;
                        new RedeemDialog(requireActivity()).show();
                        break;
                    case 3: //  联系客服;
                        // With remote customer service on, Utils.goService handles it without a
                        // login check; otherwise the in-app contact screen needs a login.
                        if (RemoteConfigManager.getInstance().isCustomerServiceOn()) {
                            Utils.goService(0, requireActivity());
                        } else {
                            if (UserSession.getInstance().isLogin()) {
                                startActivity(new Intent(requireActivity(), ContactCustomerServiceActivity.class));
                            } else {
                                ToastUtils.show(requireActivity(), "请先登录");
                                Utils.goLogin(requireActivity());
                            }
                        }
                        break;
                    case 4: //   投诉举报  ;
                        // Not logged in: show a toast, open login and return before any activity
                        // starts.
                        if (!UserSession.getInstance().isLogin()) {
                            ToastUtils.show(requireActivity(), "请先登录");
                            Utils.goLogin(requireActivity());
                            return;
                        }
                        intent.setClass(requireActivity(), FeedBackTypeActivity.class);
                        startActivity(intent);
                        break;
                    case 5: //   关于我们   跳转页面
                        intent.setClass(requireActivity(), AboutActivity.class);
                        startActivity(intent);
                        break;
                    case 6: //   账户设置  跳转页面
                        intent.setClass(requireActivity(), SetActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        mineServiceList.setAdapter(mineServiceAdapter);
        mineServiceList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));


        // Only one entry exists, so the click listener below switches on position.
        TextBean data0 = new TextBean(0, "我的PPT", "未制作", R.mipmap.ic_function_ppt);
        mineFunctionAdapter.addData(data0);
        mineFunctionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                switch (position) {
                    case 0: //我的PPT
                        // Opening the works list needs a login; otherwise go to login and return.
                        if (!UserSession.getInstance().isLogin()) {
                            Utils.goLogin(requireActivity());
                            return;
                        }
                        intent.setClass(requireActivity(), MyWorkActivity.class);// 我的作品
                        startActivity(intent);
                        break;
                }
            }
        });
        mineFunctionList.setAdapter(mineFunctionAdapter);
        mineFunctionList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        // Runs after both lists are attached, since refreshUserInfo edits serviceItems and
        // notifies mineServiceAdapter.
        refreshUserInfo();// 刷新
        checkUserStatus();
    }


    /**
     * Without camera permission it hands the reason text and permission to Utils.goPermission and
     * returns; nothing here restarts the scan after a grant, so the user taps again.
     */
    private void startQrScan() {
        if (!PermissionUtils.checkPermission(requireContext(), Manifest.permission.CAMERA)) {
            ArrayList<String> permissionDesc = new ArrayList<>();
            permissionDesc.add("相机权限用于拍照模块打开相机进行扫码");
            ArrayList<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.CAMERA);
            Utils.goPermission(requireActivity(), permissionDesc, permission);
            return;
        }
        // Scans QR codes only, with MyCaptureActivity as the capture screen. The integrator is
        // built on the host activity, so the scan result is delivered to that activity, not to
        // this fragment.
        IntentIntegrator integrator = new IntentIntegrator(requireActivity());
        //设置要扫描的条码类型
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        // 开启声音
        integrator.setBeepEnabled(true);
        // 设置提示语
        integrator.setPrompt("请扫描二维码");
        // 摄像头ID
        integrator.setCameraId(0);
        // 不锁定屏幕方向
        integrator.setOrientationLocked(false);
        // 不保存条码图片
        integrator.setBarcodeImageEnabled(false);
        // 扫码对应的Activtity
        integrator.setCaptureActivity(MyCaptureActivity.class);
        // 开始扫码
        integrator.initiateScan();
    }





    /**
     * Only runs when BanInfoManager has a user. Only the success callback is handled.
     */
    private void checkUserStatus() {
        //检测用户状态并更新
        if (BanInfoManager.getInstance().hasUser()) {
            // On success, parses the response as BanBean and reads the status of the first user;
            // only status "0" triggers fetchBanInfo. This method does not redraw anything; the ban
            // tag changes on the next refreshUserInfo.
            new NetRequest().request(new ApiCallbacks.ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    // 请求成功的处理
                    BanBean userbean = GsonUtils.jsonToBean(response, BanBean.class);
                    List<BanBean.UsersDTO> banlist = userbean.getUsers();
                    BanBean.UsersDTO usersDTO = banlist.get(0);
                    String status = usersDTO.getStatus();
                    if ("0".equals(status)) {
                        BanInfoManager.getInstance().fetchBanInfo(UserSession.userId);
                    }

                }
            });
        }
    }


    /**
     * Builds the initial entries. Display order differs from id order (settings id 6 and About id
     * 5 come before service id 3), which is why clicks dispatch on id.
     */
    private void initServiceList() {
        // 获取免费次数
        String freeTimes = String.format(getString(R.string.free_times_format), FreeTimesManager.getInstance().getFreeTimes());// 赠送次数
        freeTimesService = new TextBean(getString(R.string.免费次数), freeTimes, 0, R.mipmap.ic_service_000);
        // The VIP check here uses VipManager; later refreshes decide from CommonSetting's
        // vipStatus instead.
        if (!VipManager.getInstance().isVip()) {
            serviceItems.add(freeTimesService);
        }
        serviceItems.add(new TextBean(getString(R.string.消费记录), null, 1, R.mipmap.ic_service_001));
        serviceItems.add(new TextBean(getString(R.string.兑换码), null, 2, R.mipmap.ic_service_002));
        serviceItems.add(new TextBean(getString(R.string.账户设置), null, 6, R.mipmap.ic_service_003));

        serviceItems.add(new TextBean(getString(R.string.关于我们), null, 5, R.mipmap.ic_service_004));
        serviceItems.add(new TextBean(getString(R.string.联系客服), null, 3, R.mipmap.ic_service_005));
        complaintItem = new TextBean(getString(R.string.投诉举报), null, 4, R.mipmap.ic_service_006);
        // The complaint entry goes last, and only while the feedback flag is set.
        if (CommonSetting.instance().getIsShowFeedBack()) {
            serviceItems.add(complaintItem);
        }
    }

    /**
     * 刷新更新用户信息
     */
    @SuppressLint("SetTextI18n")
    private void refreshUserInfo() {
        /**
         * 每次数据刷新后，统一刷新配置信息
         */
        try {
            // Copies the session user and session ids into the CommonSdk config and sets its JSON
            // as the Snowplow tracker's app id. Any exception is only logged, so the view refresh
            // below still runs.
            CommonSdk.getInstance().getConfig().setUserid(UserSession.getInstance().userId);
            CommonSdk.getInstance().getConfig().setSid(UserSession.getInstance().sessionId);
            if (Snowplow.getTracker("appTracker") != null) {
                Snowplow.getTracker("appTracker").setAppId(GsonUtils.beanToJson(CommonSdk.getInstance().getConfig()));
            } else {
                DebugLog.warn("Snowplow.getTracker(AppConfig.APP_TRACKER) is null");
            }
        } catch (Exception e) {
            DebugLog.debug(e.getMessage());
        }

        if (UserSession.getInstance().isLogin()) {
            refreshVipText.setVisibility(View.VISIBLE);
            // 更新剩余次数
            String coupons = "剩余次数" + FreeTimesManager.getInstance().getFreeTimes() + "次";
            freeTimesService.text = coupons;
            if (serviceItems.contains(freeTimesService)) {
                mineServiceAdapter.notifyItemChanged(0);
            }
            // 生成DeviceID
            CryptographicUtils cryptographicUtils = new CryptographicUtils();
            if (StringUtil.isEmpty(UserSession.getInstance().deviceId)) {
                cryptographicUtils.setDeviceId(Utils.getDeviceId(getActivity()));
            } else {
                cryptographicUtils.setDeviceId(UserSession.getInstance().deviceId);
            }


            // Only when sCachedValueA is "xiaomi2" and the platform has no login info yet; this
            // fragment receives the result in finishLoginProcess, and any exception from the call
            // is only printed.
            if ("xiaomi2".equals(AppConstants.sCachedValueA) && MiCommplatform.getInstance().getLoginInfo() == null) {// 小米商店 登录
                try {
                    MiCommplatform.getInstance().miLogin(getActivity(), this, 0, "app", UserSession.getInstance().userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 更新昵称和用户id
            if (StringUtil.isNotEmpty(UserSession.getInstance().nickname) && !UserSession.getInstance().nickname.equals("null")) {
                textViewName.setText(UserSession.getInstance().nickname);
            } else {
                if (StringUtil.isNotEmpty(UserSession.getInstance().phone)) {
                    textViewName.setText(UserSession.getInstance().phone);
                } else if (StringUtil.isNotEmpty(UserSession.getInstance().email)) {
                    textViewName.setText(UserSession.getInstance().email);
                }
            }
            userIdText.setVisibility(View.VISIBLE);
            copyTv.setVisibility(View.VISIBLE);
            userIdText.setText(String.format("ID：%s", UserSession.getInstance().userId));
            // Only when BanInfoManager has a user. Otherwise sBanned and the ban tag keep
            // their previous values.
            if (BanInfoManager.getInstance().hasUser()) {
                BanInfo info = BanInfoManager.getInstance().getBanInfo(UserSession.getInstance().userId);
                // State "1" marks the user banned and shows the tag; any other state, or no info,
                // clears both.
                if (info != null) {
                    if (info.state.equals("1")) {
                        AppConstants.sBanned = true;
                        authTag.setVisibility(View.VISIBLE);
                    } else {
                        AppConstants.sBanned = false;
                        authTag.setVisibility(View.GONE);
                    }
                } else {
                    AppConstants.sBanned = false;
                    authTag.setVisibility(View.GONE);
                }
            }
            cryptographicUtils.setUserId(UserSession.getInstance().userId, requireActivity());// 设置用户identity
            memberStatusText.setVisibility(View.VISIBLE);// 会员状态
            String avatar = UserSession.getInstance().avatar;
            // Loads the avatar only for a non-empty value other than "null"; otherwise the
            // previous image stays.
            if (avatar != null && !avatar.isEmpty() && !avatar.equals("null")) {
                ImageContext.getInstance(getActivity()).requestManager()
                        .load(avatar).into(avatarImage);
            }
            vipStatus = CommonSetting.instance().getVipStatus();
            // Empty status: show the join-VIP prompt and put the free-times entry back at the top
            // if it is missing.
            if (StringUtil.isEmpty(vipStatus)) {
                memberStatusText.setText(R.string.开通会员尊享高级特权);
                if (!serviceItems.contains(freeTimesService)) {
                    serviceItems.add(0, freeTimesService);// 免费次数
                    mineServiceAdapter.notifyDataSetChanged();
                }
            } else if (vipStatus.equals("1")) {// 会员
                String vipEndTime = CommonSetting.instance().getVipEndTime();
                // The end time must be longer than 9 characters because the first 10 are shown and
                // the first 4 are read as the year. An end year more than 30 past the current year
                // shows the lifetime label; an end year 1 ahead shows the first ten characters. A
                // shorter value leaves the status text and list unchanged.
                if (!StringUtil.isEmpty(vipEndTime) && vipEndTime.length() > 9) {
                    String year = vipEndTime.substring(0, 4);
                    // Current time in whole seconds, as a string, which DateFormatter formats to
                    // get the local year.
                    String vipTime = "" + System.currentTimeMillis() / 1000;
                    String localYear = DateFormatter.format(vipTime, "yyyy");
                    if (Integer.parseInt(year) - Integer.parseInt(localYear) > 30) {
                        memberStatusText.setText(R.string.终身会员);
                    } else {
                        memberStatusText.setText(getString(R.string.会员到期时间) + vipEndTime.substring(0, 10));
                    }
                    if (serviceItems.contains(freeTimesService)) {
                        serviceItems.remove(freeTimesService);// remove 免费次数
                        mineServiceAdapter.notifyDataSetChanged();
                    }
                }
                // VIP status turns the feedback flag on, so the complaint check below adds the
                // entry.
                CommonSetting.instance().setIsShowFeedBack(true);
            } else {
                memberStatusText.setText(getString(R.string.开通会员尊享高级特权));
                // Any other non-empty status shows the join prompt; only "0" turns the feedback
                // flag on, and other values keep whatever flag is stored.
                if (vipStatus.equals("0")) {
                    CommonSetting.instance().setIsShowFeedBack(true);// 显示投诉反馈
                }
                if (!serviceItems.contains(freeTimesService)) {
                    serviceItems.add(0, freeTimesService);// 免费次数
                    mineServiceAdapter.notifyDataSetChanged();
                }
            }

            // 根据是否是会员，控制投诉反馈的show是否出现
            boolean isShowFeedBack = CommonSetting.instance().getIsShowFeedBack();
            // Appends the complaint entry at the end once the flag is on; contains stops it from
            // being added twice.
            if (!serviceItems.contains(complaintItem) && isShowFeedBack) {
                serviceItems.add(complaintItem);// 投诉反馈
                mineServiceAdapter.notifyDataSetChanged();
            }
        } else {
            // Logged out: drop the free-times entry and hide every account view. The complaint
            // entry stays.
            if (serviceItems.contains(freeTimesService)) {
                serviceItems.remove(freeTimesService);// remove 免费次数
                mineServiceAdapter.notifyDataSetChanged();

            }
            textViewName.setText(R.string.请登录);
            userIdText.setVisibility(View.GONE);//id
            copyTv.setVisibility(View.GONE);//复制按钮
            memberStatusText.setVisibility(View.GONE);//会员到期时间
            authTag.setVisibility(View.GONE);
            refreshVipText.setVisibility(View.GONE);
            // Registers the device id from Utils.getDeviceId even without a login.
            CryptographicUtils cryptographicUtils = new CryptographicUtils();
            cryptographicUtils.setDeviceId(Utils.getDeviceId(getActivity()));
            avatarImage.setImageResource(R.mipmap.icon_head_gray);// 更新头像
        }
    }

    @Override
    public void finishLoginProcess(int resultCode, @Nullable MiAccountInfo miAuthInfo) {
        switch (resultCode) {
            case -3007:
                if (!getActivity().isFinishing()) {
                    SPUtils.put("xiaomi_uid", miAuthInfo.getUid());
                }
                break;
            case -4002:
                DebugLog.debug("参数错误");
                break;

            default:
                DebugLog.debug("返回码:" + resultCode);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; copying the ID works only when logged in, and the
        // user-info row sends logged-out users to login.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.copy_tv) {
            if (UserSession.getInstance().isLogin()) { //判断是否登录， 登录后才可复制
                ClipboardManager.getInstance().copyToClipboard(getContext(), UserSession.getInstance().userId);//copyToClipboard 复制ID到剪切板
            }
        } else if (id == R.id.m_userinfo_ll) {
            if (UserSession.getInstance().isLogin()) { //判断是否登录，未登录跳转登录页面
                intent.setClass(requireActivity(), UserInfoActivity.class);// 个人信息
                startActivity(intent);
            } else {
                Utils.goLogin(requireActivity());// 跳转登录页面
            }
        } else if (id == R.id.m_charge_iv) {// 会员中心
            intent.setClass(requireActivity(), VipCenterActivity.class);
            startActivity(intent);
        } else if (id == R.id.refresh_vip_tv) {
            // Disables the button and starts a 10-second countdown that ticks each second, then
            // re-enables it; both callbacks skip UI work once the activity is gone or finishing.
            refreshVipText.setClickable(false);
            if (countdownTimer == null) {
                countdownTimer = new CountdownTimerWrapper(10 * 1000, 1000);
            }
            countdownTimer.startTimer(new CountdownTimerWrapper.CountdownListener() {
                @Override
                public void onCountdownEnd() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    refreshVipText.setText(R.string.刷新会员);
                    refreshVipText.setClickable(true);
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onProgress(long millisUntilFinished) {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // Shows whole seconds left: 7400 ms remaining displays 7.
                    refreshVipText.setText(getString(R.string.已刷新) + millisUntilFinished / 1000 + "s)");
                }
            }, "refresh_vip");
            // Rechecks ban status and shows the DialogHelper dialog after the countdown starts.
            checkUserStatus();
            DialogHelper.getInstance(requireActivity()).show("", null);
            DebugLog.debug("coins = " + UserSession.getInstance().getCoins());
        } else if (id == R.id.m_scan_iv) {
            startQrScan();
        } else if (v.getId() == R.id.mine_back && getActivity() != null && !getActivity().isFinishing()) {// 返回
            getActivity().finish();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. Clearing the handler drops any message still
        // waiting out its one-second delay, so none runs against views after destroy.
        RxBus.get().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
    }


    @Subscribe(tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        if (event.type.equals("userinfo")) {
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);// 刷新登录 用户信息
            mHandler.sendEmptyMessageDelayed(MSG_CREATE_DIRECTORY, 1000);
        } else if (event.type.equals("logining")) {
            mHandler.sendEmptyMessageDelayed(MSG_SHOW_LOGINING, 1000);
        } else if (event.type.equals("login_complete")) {
            mHandler.sendEmptyMessageDelayed(MSG_REFRESH, 1000);
        } else if (event.type.equals("hide_logining")) {
            mHandler.sendEmptyMessageDelayed(MSG_HIDE_LOGINING, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the DialogHelper dialog on every resume while VipManager reports no VIP.
        if (!VipManager.getInstance().isVip()) {
            DialogHelper.getInstance(requireActivity()).show("", null);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        RxBus.get().register(this);
        initViews();
    }
}
