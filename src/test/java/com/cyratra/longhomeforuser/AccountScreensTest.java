/*
 * Robolectric tests that drive the account screens end to end against PlatformServer. They open
 * activities, type and tap through helpers inherited from AppRun, and check the expected toasts
 * and the next started activity. Then they read server records or stored preferences to confirm
 * the effect. Each test covers one flow: role choice, registration with an SMS code, password
 * reset, the agreement pages, institution choice, settings, feedback, and the older three-step
 * register and reset screens that use the custom keypad.
 */
package com.cyratra.longhomeforuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.longhomeforuser.activity.KinSettingActivity;
import com.cyratra.longhomeforuser.activity.SelectInsActivity;
import com.cyratra.longhomeforuser.activity.SettingActivity;
import com.cyratra.longhomeforuser.activity.SubmiOpinionActivity;
import com.cyratra.longhomeforuser.activity.WorkTableActivity;
import com.cyratra.longhomeforuser.activity.login.ForgetPassword2Activity;
import com.cyratra.longhomeforuser.activity.login.ForgetPassword3Activity;
import com.cyratra.longhomeforuser.activity.login.ForgetPasswordActivity;
import com.cyratra.longhomeforuser.activity.login.LoginByPhoneActivity;
import com.cyratra.longhomeforuser.activity.login.Register2Activity;
import com.cyratra.longhomeforuser.activity.login.Register3Activity;
import com.cyratra.longhomeforuser.activity.login.RegisterActivity;
import com.cyratra.longhomeforuser.activity.login.RegisteredAndForgetPasswordActivity;
import com.cyratra.longhomeforuser.activity.login.SecretProtocolActivity;
import com.cyratra.longhomeforuser.activity.login.XZSLoginActivity;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.server.PlatformServer;
import com.cyratra.longhomeforuser.utils.SHA256Util;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Role entry, register, reset, agreement, institutions, settings, feedback, the older screens. */
public class AccountScreensTest extends AppRun {

    /**
     * Taps a view and returns the activity that the tap started, as reported by next.
     */
    private static Activity tapNext(Activity a, int id) {
        tap(a, id);
        return next(a);
    }

    private static JsonObject user(String phone) {
        // Linear scan of the server's user records by login name. It returns null when nothing
        // matches, so a caller that reads a field then fails with a NullPointerException.
        for (JsonObject u : PlatformServer.records("user")) {
            if (phone.equals(u.get("user_name").getAsString())) {
                return u;
            }
        }
        return null;
    }

    private static String code(String phone) {
        // Waits until the server has recorded a code for this phone, since the request may finish
        // after the tap.
        waitFor(() -> PlatformServer.lastSmsCode(phone) != null);
        return PlatformServer.lastSmsCode(phone);
    }

    /** Presses the keys of the on-screen keypad that carry these digits. */
    private static void keys(Activity a, int keyboard, String digits) {
        // The keypad view is expected to hold rows whose children are TextView keys.
        ViewGroup rows = a.findViewById(keyboard);
        for (char c : digits.toCharArray()) {
            press(rows, String.valueOf(c));
        }
    }

    /**
     * Searches the rows in order and clicks the first key whose label equals key. The test fails
     * if no key matches.
     */
    private static void press(ViewGroup rows, String key) {
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (key.equals(((TextView) row.getChildAt(k)).getText().toString())) {
                    row.getChildAt(k).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.register_tv_title)).getText().toString();
    }

    private static String loadedUrl(Activity a) {
        WebView web = a.findViewById(R.id.web_secret);
        // The page loads asynchronously, so this waits until some URL has loaded and returns the
        // last one.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void roleEntryOpensThatRolesLoginPage() {
        Activity login = open(intent(LoginByPhoneActivity.class));
        tap(login, R.id.tv_xzs_login);
        // Logging in before choosing a role must only show the prompt toast.
        tap(login, R.id.albp_login_btn);
        toast("请先选择登录角色");
        RecyclerView roles = login.findViewById(R.id.rv_xzs);
        // The role list comes from the server, and the test expects exactly two roles.
        waitFor(() -> roles.getAdapter().getItemCount() == 2);
        // A second of idle time lets the list lay out, so the view holder at position 1 exists.
        idle(Duration.ofSeconds(1));
        roles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_xzs).performClick();
        Activity page = tapNext(login, R.id.albp_login_btn);
        assertEquals(XZSLoginActivity.class, page.getClass());
        assertEquals("登录", title(page));
        // The second role's login page is a web page whose URL ends in xzs_2.html.
        assertTrue(loadedUrl(page).endsWith("/pages/xzs_2.html"));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        Activity login = open(intent(LoginByPhoneActivity.class));
        Activity reg = tapNext(login, R.id.tv_register);
        assertEquals("用户注册", title(reg));
        type(reg, R.id.et_mobile_phone, "13900000021");
        tap(reg, R.id.tv_obtain);
        toast("消息已发送");
        type(reg, R.id.et_login_password, "Test1234");
        // A mismatched confirmation is entered to check its prompt before any code is filled in.
        type(reg, R.id.et_confirm_password, "Test4321");
        tap(reg, R.id.bt_registered);
        toast("请确认二次密码");
        type(reg, R.id.et_confirm_password, "Test1234");
        type(reg, R.id.et_verification_code, code("13900000021"));
        // Ticks the agreement box before the second attempt.
        tap(reg, R.id.iv_isselected);
        tap(reg, R.id.bt_registered);
        toast("注册成功");
        // The new account is stored with role code 8, and logging in with it lands on the work
        // table.
        assertEquals("8", user("13900000021").get("role_code").getAsString());
        assertEquals(WorkTableActivity.class, login("13900000021").getClass());
    }

    @Test
    public void resetForgottenPassword() {
        Activity login = open(intent(LoginByPhoneActivity.class));
        Activity reset = tapNext(login, R.id.albp_forget);
        assertEquals("重设密码", title(reset));
        type(reset, R.id.et_mobile_phone, "13800000015");
        type(reset, R.id.et_login_password, "Newpass99");
        type(reset, R.id.et_confirm_password, "Newpass99");
        // Submitting before requesting a code checks the missing-code prompt.
        tap(reset, R.id.bt_registered);
        toast("请输入验证码");
        tap(reset, R.id.tv_obtain);
        toast("消息已发送");
        type(reset, R.id.et_verification_code, code("13800000015"));
        tap(reset, R.id.bt_registered);
        toast("修改密码成功");
        // The server stores the SHA-256 of the password, so the test compares it with the same
        // hash.
        assertEquals(SHA256Util.getSHA256StrJava("Newpass99"), user("13800000015").get("psw").getAsString());
    }

    @Test
    public void readAgreementAndPrivacyPolicy() {
        Activity login = open(intent(LoginByPhoneActivity.class));
        TextView secret = login.findViewById(R.id.tv_secret);
        // The first span opens the user agreement and the second the privacy policy.
        ClickableSpan[] spans = ((Spanned) secret.getText()).getSpans(0, secret.getText().length(), ClickableSpan.class);
        // Calling onClick directly fires the span's action without touching the text.
        spans[0].onClick(secret);
        Activity agreement = next(login);
        assertEquals("用户协议", title(agreement));
        assertTrue(loadedUrl(agreement).endsWith("/pages/user.html"));
        spans[1].onClick(secret);
        Activity privacy = next(login);
        assertEquals("隐私政策", title(privacy));
        assertTrue(loadedUrl(privacy).endsWith("/pages/privacy.html"));
    }

    @Test
    public void chooseInstitutionAfterLoginAndInSettings() {
        // This account is sent to the institution list after login.
        Activity select = login("13800000003");
        assertEquals(SelectInsActivity.class, select.getClass());
        RecyclerView list = select.findViewById(R.id.rv_ins);
        // Picking position 1 stores that institution's id and type in preferences.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity home = next(select);
        idle(Duration.ofSeconds(1));
        UserInfo prefs = new UserInfo(home);
        assertEquals("1002", prefs.getStringInfo("ins_id"));
        assertEquals("2", prefs.getStringInfo("ins_type"));

        Activity settings = tapNext(home, R.id.iv_setting);
        // The settings entry for switching institution is shown for this account.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.select_ins).getVisibility());
        Activity again = tapNext(settings, R.id.select_ins);
        idle(Duration.ofSeconds(1));
        ((RecyclerView) again.findViewById(R.id.rv_ins)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing from settings finishes the list screen and overwrites the stored id and type.
        assertTrue(again.isFinishing());
        assertEquals("1001", prefs.getStringInfo("ins_id"));
        assertEquals("1", prefs.getStringInfo("ins_type"));
    }

    @Test
    public void settingsCacheVersionOpeningHoursAvatarAndLogOut() throws Exception {
        Activity home = login("13800000001");
        Activity settings = tapNext(home, R.id.iv_setting);
        assertEquals(SettingActivity.class, settings.getClass());
        tap(settings, R.id.cache);
        toast("清除缓存成功");
        tap(settings, R.id.rl_version);
        toast("已经是最新版本了");

        // The opening-hours picker is a popup, and the test sets its time pickers directly.
        tap(settings, R.id.rl_opening_time);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TimePicker start = pop.getContentView().findViewById(R.id.tp_start_time);
        TimePicker end = pop.getContentView().findViewById(R.id.tp_end_time);
        start.setHour(18);
        start.setMinute(0);
        end.setHour(8);
        end.setMinute(30);
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        // An end time before the start is rejected, and the popup stays open for a second try.
        toast("结束时间必须大于开始时间");
        // Only the end hour changes, so the range becomes 18:00 to 20:30.
        end.setHour(20);
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        TextView hours = settings.findViewById(R.id.tv_opening_time);
        waitFor(() -> hours.getText().toString().equals("18:00-20:30"));
        // The new hours are saved on institution record 1001.
        JsonObject ins = PlatformServer.records("institution").stream()
                .filter(i -> "1001".equals(i.get("id").getAsString())).findFirst().get();
        assertEquals("18:00", ins.get("starttime").getAsString());
        assertEquals("20:30", ins.get("endtime").getAsString());

        // avatar: picked from the gallery, cropped, uploaded; the server keeps it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(settings, R.id.am_photo);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
        // The gallery request is read from the activity. A 300x200 JPEG written to the cache
        // directory is then returned as the picked image.
        Intent gallery = shadowOf(settings).getNextStartedActivityForResult().intent;
        java.io.File picked = new java.io.File(settings.getCacheDir(), "me.jpg");
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
        }
        // receiveResult hands the result to the activity as if the picker had returned it.
        shadowOf(settings).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        // Both the server record and the local preferences must end up with a .jpg photo.
        waitFor(() -> PlatformServer.records("user").stream().anyMatch(u -> "13800000001".equals(u.get("user_name").getAsString())
                && u.get("photo").getAsString().endsWith(".jpg")));
        waitFor(() -> new UserInfo(settings).getStringInfo("photo").endsWith(".jpg"));

        tap(settings, R.id.as_exit);
        Activity login = next(settings);
        assertEquals(LoginByPhoneActivity.class, login.getClass());
        // Logging out clears the saved password and finishes the home screen.
        assertEquals("", new UserInfo(login).getStringInfo("password"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void familySettingsLogOut() {
        Activity home = login("13800000008");
        // This account's home has a different settings entry, which opens the family settings
        // screen.
        home.findViewById(R.id.rl_setting).performClick();
        Activity settings = next(home);
        assertEquals(KinSettingActivity.class, settings.getClass());
        Activity reset = tapNext(settings, R.id.change_pwd);
        assertEquals("重设密码", title(reset));
        // Logging out from family settings also returns to the login screen and finishes home.
        tap(settings, R.id.as_exit);
        assertEquals(LoginByPhoneActivity.class, next(settings).getClass());
        assertTrue(home.isFinishing());
    }

    @Test
    public void sendFeedback() {
        Activity home = login("13800000002");
        Activity settings = tapNext(home, R.id.iv_setting);
        Activity opinion = tapNext(settings, R.id.rl_opinion);
        assertEquals(SubmiOpinionActivity.class, opinion.getClass());
        // An empty submission is rejected before any text is typed.
        tap(opinion, R.id.tv_commit);
        toast("请填写您的宝贵意见");
        type(opinion, R.id.et_desc, "希望增加夜间值班提醒");
        tap(opinion, R.id.tv_commit);
        toast("提交成功");
    }

    @Test
    public void olderRegisterScreens() {
        Activity step1 = open(intent(RegisterActivity.class));
        type(step1, R.id.afp_username, "12345");
        tap(step1, R.id.afp_go);
        // A five-digit number fails phone validation before the code step.
        toast("请输入正确的手机号");
        type(step1, R.id.afp_username, "13900000031");
        Activity step2 = tapNext(step1, R.id.afp_go);
        assertEquals(Register2Activity.class, step2.getClass());
        // Typing the code on the custom keypad fills the boxes and moves on to the password step
        // once complete.
        keys(step2, R.id.ar2_keyboardView_pay, code("13900000031"));
        Activity step3 = next(step2);
        // The done key starts another activity, and the next line checks that it carries the phone
        // number as an extra.
        press((ViewGroup) step2.findViewById(R.id.ar2_keyboardView_pay), "完成");
        assertEquals("13900000031", shadowOf(step2).getNextStartedActivity().getStringExtra("phone"));
        assertEquals(Register3Activity.class, step3.getClass());
        type(step3, R.id.ar3_password, "Abcd1234");
        type(step3, R.id.ar3_repassword, "Abcd1235");
        ((android.widget.CheckBox) step3.findViewById(R.id.ar3_cb_check)).setChecked(true);
        tap(step3, R.id.ar3_go);
        toast("密码不一致");
        type(step3, R.id.ar3_repassword, "Abcd1234");
        tap(step3, R.id.ar3_go);
        toast("注册成功");
        assertEquals(SHA256Util.getSHA256StrJava("Abcd1234"), user("13900000031").get("psw").getAsString());
        // A successful registration finishes all three steps.
        assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
    }

    @Test
    public void olderForgotPasswordScreens() {
        Activity step1 = open(intent(ForgetPasswordActivity.class));
        type(step1, R.id.afp_username, "13800000016");
        Activity step2 = tapNext(step1, R.id.afp_go);
        assertEquals(ForgetPassword2Activity.class, step2.getClass());
        // Same keypad entry as in the older registration flow.
        keys(step2, R.id.afp2_keyboardView_pay, code("13800000016"));
        Activity step3 = next(step2);
        assertEquals(ForgetPassword3Activity.class, step3.getClass());
        type(step3, R.id.afp3_password, "Again5678");
        type(step3, R.id.afp3_repassword, "Again5679");
        tap(step3, R.id.afp3_go);
        toast("密码不一致");
        type(step3, R.id.afp3_repassword, "Again5678");
        tap(step3, R.id.afp3_go);
        // Success is shown in a dialog, and confirming it closes all three steps.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(step1.isFinishing() && step2.isFinishing() && step3.isFinishing());
        // The stored hash must match the new password.
        assertEquals(SHA256Util.getSHA256StrJava("Again5678"), user("13800000016").get("psw").getAsString());
    }
}
