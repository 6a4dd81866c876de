package com.bl.aippt.aiui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bl.aippt.R;
import com.bl.aippt.aiui.activity.MainActivity;
import com.bl.aippt.aiui.activity.mine.MobileLoginActivity;
import com.bl.aippt.binding.BindMobileBinding;

import org.robolectric.Robolectric;

/** Shared steps of the mine-page tests: settle the main looper, log in by phone, open the mine tab. */
public final class MineTestSupport {

    private MineTestSupport() {
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in by phone through MobileLoginActivity against the running server. */
    public static void login(String phone) throws Exception {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        BindMobileBinding form = login.getBinding();
        form.phoneInput.setText(phone);
        form.codeButton.performClick();
        settle();
        java.lang.reflect.Field field = MobileLoginActivity.class.getDeclaredField("expectedCode");
        field.setAccessible(true);
        form.codeInput.setText((String) field.get(login));
        form.bindButton.performClick();
        settle();
    }

    /** The home screen with its mine tab shown. */
    public static MineFragment openMine() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no mine page");
    }
}
