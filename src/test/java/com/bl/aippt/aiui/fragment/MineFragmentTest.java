/*
 * Covers the Mine tab, with each test opening it at tab index 3 and settling. The 2400dp-high
 * qualifier keeps every row of the lists laid out, since findViewHolderForAdapterPosition gives
 * null for a row RecyclerView has not bound. The logged-in tests change the StubServer's user
 * record and then check the header, the service rows and what each row, the function list and the
 * header areas start. Rows are found by id rather than position, because the server's answer
 * reshapes the list. Shared state changed here (the remote-config preferences, the ban map, a
 * cache entry) is undone in finally blocks.
 */
package com.bl.aippt.aiui.fragment;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import com.bl.aippt.AppSteps;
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
import com.bl.aippt.binding.FragmentMineBinding;
import com.bl.aippt.config.CacheManager;
import com.bl.aippt.config.UserSession;
import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import server.ClientRoutes;
import server.StubServer;

/** The mine page (job 10): its header, its rows and the refresh of the member state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MineFragmentTest {

    @Test
    public void headerAndEachRowOpenWhatItsIdSays() throws Exception {
        StubServer server = AppSteps.startLoggedIn();
        try {
            String id = UserSession.getInstance().userId;
            // The avatar is pointed at an image path on the stub server, so the picture that loads
            // later comes from the server.
            server.store.users.get(id).avatar = server.baseUrl() + "qr.png?text=me";
            MineFragment mine = openMine();
            FragmentMineBinding b = mine.getBinding();
            // The drawable shown before the server answers is kept, so the later wait can tell
            // when the avatar has replaced it.
            Drawable gray = b.headImage.getDrawable();
            assertEquals("ID：" + id, b.userInfoTv.getText().toString());
            assertEquals(View.GONE, b.banTv.getVisibility());
            b.copyTv.performClick();
            ClipboardManager clip = (ClipboardManager) mine.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copying puts the bare id on the clipboard, without the ID： prefix the header shows.
            assertEquals(id, clip.getPrimaryClip().getItemAt(0).getText().toString());
            // Row id 0 is the free-times row: it comes first for a logged-in non-member, and the
            // other tests check it is absent when logged out or for a member.
            assertEquals(0, mine.mineServiceAdapter.getItem(0).id);
            // the server's account answer (2005) brings the complaint row (4) last and the free times
            AppSteps.waitFor(() -> mine.mineServiceAdapter.getItem(mine.mineServiceAdapter.getItemCount() - 1).id == 4);
            assertEquals("剩余次数" + server.store.users.get(id).freeTimes + "次", mine.mineServiceAdapter.getItem(0).text);
            assertEquals(mine.getString(R.string.开通会员尊享高级特权), b.vipTimeTv.getText().toString());
            AppSteps.waitFor(() -> b.headImage.getDrawable() != null && b.headImage.getDrawable() != gray); // the server's avatar

            // The array index is the row id, and each element is the screen that row starts; for
            // example, id 1 opens BillsActivity. The null at id 2 marks the redeem dialog instead
            // of an activity.
            Class<?>[] opens = {VipCenterActivity.class, BillsActivity.class, null, ContactCustomerServiceActivity.class,
                    FeedBackTypeActivity.class, AboutActivity.class, SetActivity.class};
            for (int row = 0; row < opens.length; row++) {
                // Every row is scanned for the id and the last match is kept. pos stays at -1 when
                // the id is missing, which the next assertion reports.
                int pos = -1;
                for (int i = 0; i < mine.mineServiceAdapter.getItemCount(); i++) {
                    if (mine.mineServiceAdapter.getItem(i).id == row) pos = i;
                }
                assertTrue("row " + row + " is listed", pos >= 0);
                b.serviceList.findViewHolderForAdapterPosition(pos).itemView.performClick();
                // The next started intent is read after every click, so each check sees only what
                // that row started.
                Intent next = shadowOf(mine.requireActivity()).getNextStartedActivity();
                if (opens[row] == null) {
                    assertTrue("the redeem dialog", ShadowDialog.getLatestDialog().isShowing());
                    // The redeem dialog is dismissed so it does not stay over the page during the
                    // following clicks.
                    ShadowDialog.getLatestDialog().dismiss();
                } else {
                    assertEquals(opens[row].getName(), next.getComponent().getClassName());
                }
            }
            // The first function row opens MyWorkActivity for a logged-in user; the logged-out
            // test shows the same row leading to login.
            b.functionList.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals(MyWorkActivity.class.getName(),
                    shadowOf(mine.requireActivity()).getNextStartedActivity().getComponent().getClassName());
            b.userInfoLayout.performClick();
            assertEquals(UserInfoActivity.class.getName(), shadowOf(mine.requireActivity()).getNextStartedActivity().getComponent().getClassName());
            b.chargeLayout.performClick();
            assertEquals(VipCenterActivity.class.getName(), shadowOf(mine.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    @Test
    public void loggedOutRowsLeadToTheLogin() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // The session is cleared because this test starts its own server without
            // LoginSteps.loggedOut.
            UserSession.getInstance().clear(); // no session left by an earlier test
            MineFragment mine = openMine();
            FragmentMineBinding b = mine.getBinding();
            // With no session, the id line and the refresh button are both hidden.
            assertEquals(View.GONE, b.userInfoTv.getVisibility());
            assertEquals(View.GONE, b.refreshVipTv.getVisibility());
            // One pass checks that no row is the free-times row and clicks the service row, id 3,
            // when it reaches it.
            for (int i = 0; i < mine.mineServiceAdapter.getItemCount(); i++) {
                assertTrue("no free-times row", mine.mineServiceAdapter.getItem(i).id != 0);
                if (mine.mineServiceAdapter.getItem(i).id == 3) {
                    b.serviceList.findViewHolderForAdapterPosition(i).itemView.performClick();
                }
            }
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            // The check accepts any started class whose name contains Login, without naming which
            // login screen opens.
            assertTrue(shadowOf(mine.requireActivity()).getNextStartedActivity().getComponent().getClassName().contains("Login"));
            b.functionList.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue(shadowOf(mine.requireActivity()).getNextStartedActivity().getComponent().getClassName().contains("Login"));
            // the remote switch (2006 customerServiceOn) sends the service row to the online service (Qiyu) instead
            remoteConfig().edit().putString("customerServiceOn", "true").commit();
            for (int i = 0; i < mine.mineServiceAdapter.getItemCount(); i++) {
                if (mine.mineServiceAdapter.getItem(i).id == 3) b.serviceList.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
            // ShadowLog records what the app logs; the first line under the Unicorn tag must
            // mention 在线客服.
            assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("Unicorn").get(0).msg.contains("在线客服"));
        } finally {
            // The key is removed in finally, so later tests in the JVM do not inherit the switch.
            remoteConfig().edit().remove("customerServiceOn").commit();
            server.stop();
        }
    }

    /** The scan icon: without the camera permission its request, with it zxing's QR scan on MyCaptureActivity. */
    @Test
    public void scanAsksForTheCameraThenOpensTheScanner() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            MineFragment mine = openMine();
            mine.getBinding().scanImage.performClick();
            // Without the camera permission, the first tap shows an AlertDialog titled 权限申请 and
            // starts nothing.
            assertEquals("权限申请", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
            assertNull(shadowOf(mine.requireActivity()).getNextStartedActivity());
            // The permission is granted on the application's shadow, so the second tap takes the
            // permitted path.
            shadowOf(mine.requireActivity().getApplication()).grantPermissions(Manifest.permission.CAMERA);
            mine.getBinding().scanImage.performClick();
            Intent scan = shadowOf(mine.requireActivity()).getNextStartedActivity();
            assertEquals(MyCaptureActivity.class.getName(), scan.getComponent().getClassName());
            // The prompt reaches the scanner as the zxing PROMPT_MESSAGE extra.
            assertEquals("请扫描二维码", scan.getStringExtra(Intents.Scan.PROMPT_MESSAGE));
        } finally {
            server.stop();
        }
    }

    /** The server marks the user a member and bans them; the refresh button brings both to the page. */
    @Test
    public void refreshVipShowsTheEndDateAndTheBanAndCountsDown() throws Exception {
        StubServer server = AppSteps.startLoggedIn();
        String id = UserSession.getInstance().userId;
        try {
            MineFragment mine = openMine();
            FragmentMineBinding b = mine.getBinding();
            // The record is changed only after the page has opened, so just the refresh can bring
            // it in. The end is set 30 days ahead (30 × 86,400,000 ms), and a ban entry is added
            // to ClientRoutes.bans.
            AppSteps.makeVip(server.store.users.get(id));
            server.store.users.get(id).vipEndTime = System.currentTimeMillis() + 30L * 86400_000L; // a date, not 终身会员 (2099)
            ClientRoutes.bans.put(id, Map.of("state", "1", "reason", "test"));

            b.refreshVipTv.performClick();
            // The button stops being clickable as soon as it is tapped, before any answer arrives.
            assertFalse(b.refreshVipTv.isClickable());
            settle();
            // SystemClock.sleep advances Robolectric's clock, so the countdown has 1.5 s to run
            // before the label is read.
            SystemClock.sleep(1500);
            settle();
            assertTrue(b.refreshVipTv.getText().toString().endsWith("s)"));
            // The expected text is vipEndTime turned into a LocalDate in the default zone, printed
            // in ISO year-month-day form; the label must end with it.
            String date = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(server.store.users.get(id).vipEndTime), ZoneId.systemDefault()).toString();
            assertTrue(b.vipTimeTv.getText().toString(), b.vipTimeTv.getText().toString().endsWith(date));
            assertEquals(View.VISIBLE, b.banTv.getVisibility());
            for (int i = 0; i < mine.mineServiceAdapter.getItemCount(); i++) {
                assertTrue("a member has no free-times row", mine.mineServiceAdapter.getItem(i).id != 0);
            }
            // Ten more seconds of clock time make the button clickable again, ready for the second
            // refresh.
            SystemClock.sleep(10_000);
            settle();
            assertTrue(b.refreshVipTv.isClickable());
            // With the end date set far ahead, the same refresh shows the lifetime label instead
            // of a date.
            server.store.users.get(id).vipEndTime = 4102358400000L; // 2099: over 30 years ahead
            b.refreshVipTv.performClick();
            AppSteps.waitFor(() -> b.vipTimeTv.getText().toString().equals(mine.getString(R.string.终身会员)));
        } finally {
            // The ban map is static, so the entry is removed here for the tests that run after
            // this one.
            ClientRoutes.bans.remove(id);
            CacheManager.getInstance().remove(UserSession.USER_INFO_KEY); // the ban cached here, not left to the next test
            server.stop();
        }
    }

    /** Where RemoteConfigManager keeps the 2006 answer (the app context of the first test of this JVM). */
    private static android.content.SharedPreferences remoteConfig() {
        return com.bl.aippt.chat.ApiUrls.getContext().getSharedPreferences("remote_config", Context.MODE_PRIVATE);
    }

    private static MineFragment openMine() throws InterruptedException {
        // Index 3 is the Mine tab, and openTab returns its MineFragment.
        MineFragment mine = AppSteps.openTab(3, MineFragment.class);
        settle();
        return mine;
    }
}
