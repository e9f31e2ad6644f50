/*
 * Tests of the splash screen's permission step: granted permissions lead, after a delay between
 * 1.9 and 2.1 seconds, to the login screen in its SMS-code mode, while refused permissions end
 * with a toast and no next screen.
 */
package com.solbenix.app.biz;

import android.view.View;
import android.widget.EditText;

import com.solbenix.app.AppRun;
import com.solbenix.app.R;
import com.solbenix.app.biz.login.LoginActivity;
import com.solbenix.app.biz.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void firstStartAsksPermissionsThenOpensSmsLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.answerPermissions(splash, true);

        // At 1.9 s nothing has started; another 0.2 s later the login screen has, which bounds the
        // delay.
        AppRun.wait(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AppRun.wait(Duration.ofMillis(200));
        LoginActivity login = AppRun.opened(LoginActivity.class);

        assertTrue(splash.isFinishing());
        // With no saved login, the code layout is shown, the password layout hidden and the phone
        // field empty.
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_vertify).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl_password).getVisibility());
        assertEquals("", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void refusedPermissionsCloseTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.answerPermissions(splash, false);

        assertEquals("权限获取失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // The refusal finishes the splash without opening any screen.
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
