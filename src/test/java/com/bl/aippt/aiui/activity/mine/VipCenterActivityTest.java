/*
 * Exercises the member centre against a logged-in StubServer, then again with the server stopped;
 * it also covers the redeem and camera-limit dialogs. The plan list is awaited until it has four
 * children, the last being the lifetime card, whose countdown is read before and after moving the
 * looper clock ten seconds. Ordering that plan by WeChat passes the agreement dialog and then a
 * channel dialog, and ends in an unpaid order that the bills screen lists. With no server, both
 * screens are checked for their failure toast and empty view.
 */
package com.bl.aippt.aiui.activity.mine;

import static com.bl.aippt.AppSteps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bl.aippt.AppSteps;
import com.bl.aippt.R;
import com.bl.aippt.config.VipManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/**
 * The member centre (job 11): the server's plans with the lifetime card and its countdown; the
 * lifetime plan is ordered by WeChat and the order stays unpaid: no member, and the bills list it.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    @Test
    public void theLifetimeCardCountsDownAndItsOrderStaysUnpaid() throws Exception {
        StubServer server = AppSteps.startLoggedIn();
        try {
            VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
            RecyclerView list = vip.getBinding().memberPriceList;
            // waitFor repeats the check until the server's plans are bound. The lifetime card sits
            // at position 3, the last of the four.
            AppSteps.waitFor(() -> list.getChildCount() == 4);
            View card = list.getLayoutManager().findViewByPosition(3);
            assertEquals("终身会员", ((TextView) card.findViewById(R.id.m_time_tv)).getText().toString());
            TextView countdown = card.findViewById(R.id.countdown_cv);
            // idleFor moves only the looper's clock, so the countdown drops by exactly ten
            // seconds, from 24:00:00 to 23:59:50.
            assertEquals("24:00:00", countdown.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals("23:59:50", countdown.getText().toString());

            card.performClick();
            vip.getBinding().payButton.performClick(); // the agreement not ticked: its dialog first, then the channels
            android.app.Dialog agreement = ShadowDialog.getLatestDialog();
            // The instanceof check proves the pay tap raised the agreement dialog first, not the
            // payment channels.
            assertTrue(agreement instanceof com.bl.aippt.dialog.VipAgreementDialog);
            agreement.findViewById(R.id.m_sure_tv).performClick();
            // Confirming closes the agreement dialog, so the latest dialog becomes the channel
            // picker, where m_wx_ll chooses WeChat.
            assertFalse(agreement.isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.m_wx_ll).performClick();
            settle();
            // The order is created, but no payment finishes, so membership stays off.
            assertEquals("订单已创建，支付未完成", ShadowToast.getTextOfLatestToast());
            assertFalse(VipManager.getInstance().isVip());

            BillsActivity bills = Robolectric.buildActivity(BillsActivity.class).setup().get();
            settle();
            ListView rows = bills.findViewById(R.id.m_bills_lv);
            // Exactly one row is expected: the order just created.
            assertEquals(1, rows.getAdapter().getCount());
            String bill = rows.getAdapter().getItem(0).toString();
            // The bill text doubles as the assertion message, so a failure prints the row it saw.
            assertTrue(bill, bill.contains("终身会员") && bill.contains("未支付"));
        } finally {
            // The server is stopped before the offline part that follows the try block, so those
            // screens meet no server.
            server.stop();
        }
        // no server: neither plans to buy nor bills
        VipCenterActivity offline = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        // Loading the plans fails with a toast; waitFor waits for it instead of reading the toast
        // right away.
        AppSteps.waitFor(() -> "数据获取失败".equals(ShadowToast.getTextOfLatestToast()));
        offline.getBinding().payButton.performClick();
        assertEquals("会员套餐获取失败", ShadowToast.getTextOfLatestToast());
        BillsActivity none = Robolectric.buildActivity(BillsActivity.class).setup().get();
        // The bills screen shows its empty view when there is no server to list orders.
        AppSteps.waitFor(() -> none.findViewById(R.id.empty_tv).getVisibility() == View.VISIBLE);
    }

    /** Buying needs a login; a redeem code is checked by the server: empty is refused here, an unknown one there. */
    @Test
    public void redeemCodeIsCheckedByTheServer() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            // The session is cleared here because this test starts its own server without
            // LoginSteps.loggedOut.
            com.bl.aippt.config.UserSession.getInstance().clear(); // no session left by an earlier test
            VipCenterActivity host = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
            // Paying while logged out starts LoginActivity. The test then logs in through
            // AppSteps.logIn rather than through that screen.
            host.getBinding().payButton.performClick();
            AppSteps.started(host, LoginActivity.class); // buying needs a login first
            AppSteps.logIn(server);
            // The redeem dialog is built directly on the host instead of being reached through the
            // page.
            new com.bl.aippt.ui.dialog.RedeemDialog(host).show();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.m_sure_tv).performClick();
            // An empty code is refused locally, before any request, so there is no settle.
            assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
            ((android.widget.EditText) dialog.findViewById(R.id.input_cet)).setText("ABCD-1234");
            dialog.findViewById(R.id.m_sure_tv).performClick();
            settle();
            assertEquals("兑换码无效或已使用", ShadowToast.getTextOfLatestToast());
            // The server rejects the unknown code. The dialog stays open so the code can be
            // corrected, and no membership is granted.
            assertTrue(dialog.isShowing());
            assertFalse(VipManager.getInstance().isVip());
        } finally {
            server.stop();
        }
    }

    @Test
    public void cameraLimitLeadsToTheVipCentre() {
        // The dialog is shown over a plain Activity, so the intent it starts is read from that
        // host's shadow.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.bl.aippt.dialog.CameraLimitDialog limit = new com.bl.aippt.dialog.CameraLimitDialog(host);
        limit.show();
        limit.findViewById(R.id.m_sure_tv).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The close icon only dismisses the dialog; after the earlier sure tap the dialog is
        // checked no longer to be showing.
        limit.findViewById(R.id.m_close_iv).performClick();
        assertFalse(limit.isShowing());
    }
}
