/*
 * Builds the About screen: initView stores the bound widgets in fields, makes this activity the
 * click listener for each row, and fills in the title, version, company and filing text. onClick
 * then dispatches on the clicked view's id to other activities, to HelpActivity with a title and
 * URL, or to local helpers. The market row, shown only for the oppo channel, runs
 * openMarketByChannel, which picks a market package from the channel and the installed apps and
 * hands it to openMarketDetail. Logo taps share the tapTimes array with onRapidTap, which shows
 * the channel in a toast after three quick taps.
 */
package com.bl.aippt.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.aippt.AppConstants;
import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.BaseVBActivity;
import com.bl.aippt.aiui.activity.LogActivity;
import com.bl.aippt.aiui.activity.PublicityActivity;
import com.bl.aippt.aiui.activity.personal.PersonalActivity;
import com.bl.aippt.binding.ActivityAboutBinding;
import com.bl.aippt.utils.Utils;
import com.bl.baseutils.TimeUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们 宣传 设置
 *
 */
public class AboutActivity extends BaseVBActivity<ActivityAboutBinding> implements View.OnClickListener {
    //标题栏
    LinearLayout titleBarLayout;
    //标题
    TextView titleTv;

    //版本号
    TextView versionTv;
    //意见反馈
    LinearLayout contactLl;
    LinearLayout personalLl;

    /**
     * Row that opens the market detail page; initView sets its visibility from the app channel.
     */
    LinearLayout oppoLl;

    TextView companyTv;
    TextView icpTv;

    //构造一个触发次数
    final int tapThreshold = 3;  // 触发次数
    //构造一个记录时间
    long[] tapTimes = new long[tapThreshold];

    /**
     * 快速点击几次，在指定时间内
     *
     * @param requiredTapCount 点击次数
     * @param timeDiff         时间
     */
    private void onRapidTap(int requiredTapCount, long timeDiff) {
        // Shifts the window left by one, so tapTimes[0] holds the oldest of the last taps and the
        // last slot is free for this tap.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();

        // Fires when the oldest kept tap is no older than timeDiff. Example with timeDiff 1000:
        // taps at 5000, 5300 and 5600 give [5000, 5300, 5600], and 5000 >= 5600 - 1000 = 4600, so
        // the toast shows. Had the first tap been at 4500, the check would fail.
        if (tapTimes[0] >= SystemClock.uptimeMillis() - timeDiff) {
            // Clearing the history means another toast needs a fresh run of quick taps, instead of
            // firing on every further tap.
            tapTimes = new long[requiredTapCount];
            //弹出toast
            Toast.makeText(this, Utils.getAppChannel(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Collects every installed package name into a list and then checks membership. A null result
     * from the package manager leaves the list empty, so the answer is false. The platform may
     * hide packages from this list under its package-visibility rules.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        List<String> list = new ArrayList<>();

        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                list.add(packages.get(i).packageName);
            }
        }

        return list.contains(packageName);
    }

    /**
     * 按顺序查找已安装的应用市场，打开第一个找到的市场的详情页
     */
    private void openFallbackMarket() {
        // Checks twelve market packages in a fixed priority order and opens this app's page in the
        // first one installed. Every branch passes the same app package. When none of them is
        // installed, nothing is opened and the user sees no feedback.
        if (isPackageInstalled(this, "com.tencent.android.qqdownloader")) {
            //应用宝
            openMarketDetail(this, "com.bl.aippt", "com.tencent.android.qqdownloader");
        } else if (isPackageInstalled(this, "com.huawei.appmarket")) {
            //华为市场
            openMarketDetail(this, "com.bl.aippt", "com.huawei.appmarket");
        } else if (isPackageInstalled(this, "com.bbk.appstore")) {
            //vivo市场
            openMarketDetail(this, "com.bl.aippt", "com.bbk.appstore");
        } else if (isPackageInstalled(this, "com.oppo.market")) {
            //oppo市场
            openMarketDetail(this, "com.bl.aippt", "com.oppo.market");
        } else if (isPackageInstalled(this, "com.sec.android.app.samsungapps")) {
            openMarketDetail(this, "com.bl.aippt", "com.sec.android.app.samsungapps");
        } else if (isPackageInstalled(this, "com.xiaomi.market")) {
            openMarketDetail(this, "com.bl.aippt", "com.xiaomi.market");
        } else if (isPackageInstalled(this, "com.qihoo.appstore")) {
            openMarketDetail(this, "com.bl.aippt", "com.qihoo.appstore");
        } else if (isPackageInstalled(this, "com.wandoujia.phoenix2")) {
            openMarketDetail(this, "com.bl.aippt", "com.wandoujia.phoenix2");
        } else if (isPackageInstalled(this, "com.taobao.appcenter")) {
            openMarketDetail(this, "com.bl.aippt", "com.taobao.appcenter");
        } else if (isPackageInstalled(this, "com.hiapk.marketpho")) {
            openMarketDetail(this, "com.bl.aippt", "com.hiapk.marketpho");
        } else if (isPackageInstalled(this, "cn.goapk.market")) {
            openMarketDetail(this, "com.bl.aippt", "cn.goapk.market");
        } else if (isPackageInstalled(this, "com.baidu.appsearch")) {
            openMarketDetail(this, "com.bl.aippt", "com.baidu.appsearch");
        }
    }

    /**
     * Maps AppConstants.sChannel to a market. Each of the eight named channels tries its own
     * market first and falls back to openFallbackMarket when that market is missing. For example,
     * channel vivo without com.bbk.appstore goes to the fallback list, which starts again from its
     * first entry.
     */
    private void openMarketByChannel() {
        if (AppConstants.sChannel.equals("baidu")) {
            if (isPackageInstalled(this, "com.baidu.appsearch")) {
                openMarketDetail(this, "com.bl.aippt", "com.baidu.appsearch");
            } else {
                openFallbackMarket();
            }
        } else if (AppConstants.sChannel.equals("huawei")) {
            if (isPackageInstalled(this, "com.huawei.appmarket")) {
                openMarketDetail(this, "com.bl.aippt", "com.huawei.appmarket");
            } else {
                openFallbackMarket();
            }
        } else if (AppConstants.sChannel.equals("oppo")) {
            if (isPackageInstalled(this, "com.oppo.market")) {
                openMarketDetail(this, "com.bl.aippt", "com.oppo.market");
            } else {
                openFallbackMarket();
            }
        } else if (AppConstants.sChannel.equals("vivo")) {
            if (isPackageInstalled(this, "com.bbk.appstore")) {
                openMarketDetail(this, "com.bl.aippt", "com.bbk.appstore");
            } else {
                openFallbackMarket();
            }
        } else if (AppConstants.sChannel.equals("xiaomi")) {
            if (isPackageInstalled(this, "com.xiaomi.market")) {
                openMarketDetail(this, "com.bl.aippt", "com.xiaomi.market");
            } else {
                openFallbackMarket();
            }
        } else if (AppConstants.sChannel.equals("sanxing")) {
            if (isPackageInstalled(this, "com.sec.android.app.samsungapps")) {
                openMarketDetail(this, "com.bl.aippt", "com.sec.android.app.samsungapps");
            } else {
                openFallbackMarket();
            }
        } else if (AppConstants.sChannel.equals("s360")) {
            if (isPackageInstalled(this, "com.qihoo.appstore")) {
                openMarketDetail(this, "com.bl.aippt", "com.qihoo.appstore");
            } else {
                openFallbackMarket();
            }
        } else if (AppConstants.sChannel.equals("yingyongbao")) {
            if (isPackageInstalled(this, "com.tencent.android.qqdownloader")) {
                openMarketDetail(this, "com.bl.aippt", "com.tencent.android.qqdownloader");
            } else {
                openFallbackMarket();
            }
        } else {
            // Any unlisted channel tries these four markets in order before the general fallback
            // list.
            if (isPackageInstalled(this, "com.wandoujia.phoenix2")) {
                openMarketDetail(this, "com.bl.aippt", "com.wandoujia.phoenix2");
            } else if (isPackageInstalled(this, "com.taobao.appcenter")) {
                openMarketDetail(this, "com.bl.aippt", "com.taobao.appcenter");
            } else if (isPackageInstalled(this, "com.hiapk.marketpho")) {
                openMarketDetail(this, "com.bl.aippt", "com.hiapk.marketpho");
            } else if (isPackageInstalled(this, "cn.goapk.market")) {
                openMarketDetail(this, "com.bl.aippt", "cn.goapk.market");
            } else {
                openFallbackMarket();
            }
        }
    }

    /**
     * 打开应用市场详情页
     *
     * @param pkg       应用包名
     * @param marketPkg 市场包名，为空时由系统选择
     */
    public static void openMarketDetail(Context context, String pkg, String marketPkg) {
        try {
            // The market details URI is handled by whatever installed app claims it, so the call
            // works with any market that understands this scheme.
            Uri uri = Uri.parse("market://details?id=" + pkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // A null or empty market package leaves the intent unrestricted, so the system picks
            // the handler; otherwise only the named market may handle it.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }

            // Needed because this static helper may receive a non-Activity context, and starting
            // an activity from one requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // When no app handles the intent, startActivity throws ActivityNotFoundException. It
            // is caught here, so the tap simply has no visible effect.
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initView() {
        // Keeps references to the bound views, so later steps such as the oppo row toggle and the
        // text setup use the fields directly.
        titleBarLayout = getBinding().titleBar.statusBarLayout;
        titleTv = getBinding().titleBar.titleView;
        versionTv = getBinding().versionText;
        contactLl = getBinding().contactLayout;
        personalLl = getBinding().personalLayout;
        oppoLl = getBinding().oppoLayout;
        companyTv = getBinding().companyText;
        icpTv = getBinding().icpText;

        // Every registered view routes to this activity's onClick, which tells the views apart by
        // id.
        getBinding().oppoLayout.setOnClickListener(this);
        getBinding().personalLayout.setOnClickListener(this);
        getBinding().logoView.setOnClickListener(this);
        getBinding().titleBar.backButton.setOnClickListener(this);
        getBinding().publicityLayout.setOnClickListener(this);
        getBinding().mLogLayout.setOnClickListener(this);
        getBinding().privacyLayout.setOnClickListener(this);
        getBinding().userStatementLayout.setOnClickListener(this);
        getBinding().shareSdkLayout.setOnClickListener(this);
        getBinding().evaLayout.setOnClickListener(this);
        getBinding().icpText.setOnClickListener(this);

        getBinding().contactLayout.setOnClickListener(this);

        titleTv.setText(R.string.关于);

        Utils.setStatusBar(this, titleBarLayout);

        // The version label is the localized prefix followed by the version name that Utils
        // reports.
        versionTv.setText(getString(R.string.版本号_) + Utils.getVersionName());

        // This visibility test reads Utils.getAppChannel, while the row's action in
        // openMarketByChannel reads AppConstants.sChannel.
        if ("oppo".equals(Utils.getAppChannel())) {
            oppoLl.setVisibility(View.VISIBLE);
        } else {
            oppoLl.setVisibility(View.GONE);
        }

        companyTv.setText(getString(R.string.about_company));
        icpTv.setText("ICP备案号：皖ICP备18016381号-78A");
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Ids are compared in an if-else chain, so a click whose id matches none of the branches
        // is ignored.
        if (R.id.m_publicity_ll == i) {
            //宣传
            startActivity(new Intent(this, PublicityActivity.class));
        } else if (R.id.m_log_ll == i) {
            //日志
            startActivity(new Intent(this, LogActivity.class));

        } else if (R.id.logo == i) {
            // logo连点显示渠道
            onRapidTap(3, 1000);
        } else if (R.id.m_back_iv == i) {
            finish();
        } else if (R.id.m_contact_ll == i) {
            //意见反馈
            startActivity(new Intent(this, ContactActivity.class));
        } else if (R.id.m_personal_ll == i) {
            startActivity(new Intent(this, PersonalActivity.class));
        } else if (R.id.m_eva_ll == i) {
            //评价
            startActivity(new Intent(this, EvaActivity.class));
        } else if (R.id.m_privacy_ll == i) {
            // HelpActivity gets a page title and a URL; the privacy title joins the app name with
            // the policy label.
            HelpActivity.start(this, getString(R.string.app_name) + getString(R.string.隐私政策), Utils.getPricacyUrl());
        } else if (R.id.m_user_statement_ll == i) {
            HelpActivity.start(this, getString(R.string.用户服务条款), Utils.getUserStatementUrl());
        } else if (R.id.m_share_sdk_ll == i) {
            HelpActivity.start(this, getString(R.string.第三方SDK共享清单), "https://www.docs-host.example/app/default/privacy/shareinfo.html");
        } else if (R.id.icp_tv == i) {
            HelpActivity.start(this, getString(R.string.ICP备案), "https://beian.miit.gov.cn/#");
        } else if (R.id.m_oppo_ll == i) {
            // Only reachable through the row that initView shows for the oppo channel.
            openMarketByChannel();
        } else if (R.id.m_version_ll == i) {
            ToastUtils.show(this, getString(R.string.已是最新版));
        }
    }
}
