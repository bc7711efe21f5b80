/*
 * Drives the app from its launch intent under Robolectric and checks where startup leads in four
 * cases. With nothing stored it reaches the phone login screen. With credentials already in
 * UserInfo it reaches the workbench. Without an active network it shows a toast. The last case
 * runs the phone-and-password login through its two validation toasts and the agreement checkbox.
 * Each test starts from launch() or an explicit intent, walks forward with the inherited open,
 * next, tap and type helpers, and asserts on activity classes and the latest toast text.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.Context;

import com.cyratra.longhomeforuser.activity.MainActivity;
import com.cyratra.longhomeforuser.activity.WorkTableActivity;
import com.cyratra.longhomeforuser.activity.login.LoginByPhoneActivity;
import com.cyratra.longhomeforuser.model.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Start and log in, from the launcher as a user would. */
public class AccountTest extends AppRun {

    private Activity launch() {
        // Asks the package manager for the app's own launcher intent, so startup goes through
        // whichever activity the manifest marks as launcher; the first test shows that this is
        // MainActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    @Test
    public void firstStartOpensLogin() {
        Activity main = launch();
        assertEquals(MainActivity.class, main.getClass());
        // The login screen is not the launched activity itself but the one MainActivity starts
        // next.
        Activity login = next(main);
        assertEquals(LoginByPhoneActivity.class, login.getClass());
    }

    @Test
    public void savedLoginOpensWorkbench() {
        // The values must be written before launch() so MainActivity finds them on startup; the
        // password is stored as the SHA-256 string of the plain text, not the text itself.
        UserInfo userInfo = new UserInfo(RuntimeEnvironment.getApplication());
        userInfo.setUserInfo("keysion", 1);
        userInfo.setUserInfo("user_name", "13800000001");
        userInfo.setUserInfo("password", com.cyratra.longhomeforuser.utils.SHA256Util.getSHA256StrJava("Test1234"));
        userInfo.setUserInfo("ins_id", "1001");
        userInfo.setUserInfo("ins_type", "1");
        Activity home = next(launch());
        assertEquals(WorkTableActivity.class, home.getClass());
    }

    @Test
    public void startWithoutNetworkSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's active network info makes the connectivity manager report no
        // connection at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();
        assertEquals("无网络。请先链接网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginWithPhoneAndPassword() {
        Activity login = open(intent(LoginByPhoneActivity.class));
        type(login, R.id.albp_username, "13800000001");
        // The taps run in order: with only a username the app asks for the password; with both
        // fields filled but the agreement unchecked it refuses again.
        tap(login, R.id.albp_login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.albp_password, "Test1234");
        tap(login, R.id.albp_login_btn);
        assertEquals("请先阅读用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // A null here proves the refused login started no activity.
        assertNull(shadowOf(login).peekNextStartedActivity());
        // Only after iv_isCheck is ticked does the same button tap go on to the workbench.
        tap(login, R.id.iv_isCheck);
        tap(login, R.id.albp_login_btn);
        Activity home = next(login);
        assertEquals(WorkTableActivity.class, home.getClass());
        // Reading ins_id back through a fresh UserInfo shows that the successful login saved the
        // institution id.
        assertEquals("1001", new UserInfo(home).getStringInfo("ins_id"));
    }
}
