package com.bl.aippt.aiui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.bl.aippt.R;
import com.bl.aippt.binding.BindMobileBinding;
import com.bl.aippt.config.UserSession;
import com.bl.aippt.config.VipManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The member centre (job 11): a user logged in by phone picks a plan, agrees to the member
 * agreement and pays by WeChat; the order is made but stays unpaid, the user is no member, and the
 * bills list the unpaid order.
 */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    @Test
    public void anOrderStaysUnpaidAndMakesNoMember() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
            BindMobileBinding form = login.getBinding();
            form.phoneInput.setText("13800000000");
            form.codeButton.performClick();
            settle();
            form.codeInput.setText(lastSmsCode(login));
            form.bindButton.performClick();
            settle();
            assertTrue(UserSession.getInstance().isLogin());

            VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
            settle();
            assertEquals(3, vip.getBinding().memberPriceList.getAdapter().getItemCount());
            vip.getBinding().agreeIv.performClick();
            vip.getBinding().payButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.m_wx_ll).performClick();
            settle();
            assertEquals("订单已创建，支付未完成", ShadowToast.getTextOfLatestToast());
            assertFalse(VipManager.getInstance().isVip());

            BillsActivity bills = Robolectric.buildActivity(BillsActivity.class).setup().get();
            settle();
            ListView list = bills.findViewById(R.id.m_bills_lv);
            assertEquals(1, list.getAdapter().getCount());
            assertTrue(list.getAdapter().getItem(0).toString().contains("未支付"));
        } finally {
            server.stop();
        }
    }

    /** A redeem code is checked by the server: empty is refused here, an unknown one there. */
    @Test
    public void redeemCodeIsCheckedByTheServer() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        try {
            com.bl.aippt.aiui.fragment.MineTestSupport.login("13800000006");
            android.app.Activity host = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
            new com.bl.aippt.ui.dialog.RedeemDialog(host).show();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.m_sure_tv).performClick();
            assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
            ((android.widget.EditText) dialog.findViewById(R.id.input_cet)).setText("ABCD-1234");
            dialog.findViewById(R.id.m_sure_tv).performClick();
            settle();
            assertEquals("兑换码无效或已使用", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertFalse(VipManager.getInstance().isVip());
        } finally {
            server.stop();
        }
    }

    @Test
    public void cameraLimitLeadsToTheVipCentre() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.bl.aippt.dialog.CameraLimitDialog limit = new com.bl.aippt.dialog.CameraLimitDialog(host);
        limit.show();
        limit.findViewById(R.id.m_sure_tv).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        limit.findViewById(R.id.m_close_iv).performClick();
        assertFalse(limit.isShowing());
    }

    /** The code the screen was sent (the server also prints it, as an SMS would arrive). */
    private static String lastSmsCode(MobileLoginActivity activity) throws Exception {
        java.lang.reflect.Field field = MobileLoginActivity.class.getDeclaredField("expectedCode");
        field.setAccessible(true);
        return (String) field.get(activity);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
