/*
 * Checks the account screens against the test backend that Host.backend starts before each test.
 * The jobs covered are login with a saved token at launch, login by password and by SMS code,
 * registration, password reset, the agreement pages and logout. Small helpers type into fields,
 * read and clear the latest toast, and take the verification code from the toast the backend
 * causes. Another helper opens the login screen with the privacy dialog accepted. The refusing
 * tests enter one fault at a time, so each toast shows which check the screen applies before the
 * next. Results are read back from the shared preferences and from which activity starts next.
 */
package com.yj.cityservice.ui.activity.servicerush.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.yj.cityservice.Host;
import com.yj.cityservice.R;
import com.yj.cityservice.ui.activity.WelcomeActivity;
import com.yj.cityservice.util.PreferenceUtils;
import com.yj.cityservice.view.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.yj.cityservice.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from the launcher: log in again, by password, by SMS code, register, reset, agreement, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Host.backend();
    }

    private static String pref(String key) {
        // A missing key reads as "", so a cleared token and a removed one both compare equal to
        // "".
        return PreferenceUtils.getPrefString(Host.app(), key, "");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // The looper is idled after each edit, so the next click or read sees the new text.
        Host.idle();
    }

    /** Waits for a toast and returns its text. */
    private static String toast() {
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String t = ShadowToast.getTextOfLatestToast();
        // Reset so the next call waits for a new toast instead of returning this one again.
        ShadowToast.reset();
        return t;
    }

    /** The code the backend "sends": it is told in the toast, as the user would read it from the SMS. */
    private static String code() {
        String t = toast();
        // The code is whatever follows the last full-width colon '：'. If there is no such colon,
        // lastIndexOf gives -1 and the whole text is returned.
        return t.substring(t.lastIndexOf('：') + 1);
    }

    /** The launcher without a saved login: the login screen, with the first-run privacy dialog accepted. */
    private static ServiceLoginActivity loginScreen() {
        Host.open(WelcomeActivity.class, new Intent());
        ServiceLoginActivity a = Host.next(ServiceLoginActivity.class);
        // The first-run privacy dialog opens over the login screen. Its positive button accepts
        // it, which also ticks the agreement box, as the agreement test shows.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        Host.click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        return a;
    }

    /** Lets the answer of the last request arrive, then checks that no screen was opened. */
    private static void nothingStarted() {
        // Waits 500 ms by the clock so that an answer which might start a screen has time to
        // arrive.
        long end = System.currentTimeMillis() + 500;
        Host.waitFor(() -> System.currentTimeMillis() > end);
        // getNextStartedActivity takes the next intent from Robolectric's record of started
        // activities, so null means nothing was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity mainScreenShows(String phone) {
        Activity main = Host.next(CityServiceActivity.class);
        Host.click(main, R.id.tab_my);
        // The Me tab showing the expected phone is the sign that this user is the one logged in.
        Host.waitFor(() -> phone.equals(text(main, R.id.usermoble)));
        return main;
    }

    @Test
    public void j1LogsInAgainWithTheSavedLogin() {
        String phone = Host.newUser();
        Activity main = Host.launch(phone);
        // The stored token must be non-empty and must differ from the string "saved".
        assertNotEquals("saved", pref("service_token"));
        assertFalse(pref("service_token").isEmpty());
        assertFalse(pref("service_uid").isEmpty());
        Host.click(main, R.id.tab_my);
        Host.waitFor(() -> phone.equals(text(main, R.id.usermoble)));
    }

    @Test
    public void j1SavedLoginThatFailsGoesToTheLoginScreen() {
        // A saved login with a wrong password fails at launch, lands on the login screen and
        // leaves the token as "".
        Host.saveLogin(Host.newUser(), "wrong");
        Host.open(WelcomeActivity.class, new Intent());
        Host.next(ServiceLoginActivity.class);
        assertEquals("", pref("service_token"));
    }

    @Test
    public void j1WithoutNetworkGoesToTheLoginScreen() {
        // With no active network, launch shows 没有网络, falls back to the login screen and clears the
        // token.
        shadowOf((ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Host.saveLogin(Host.newUser(), Host.PASSWORD);
        Host.open(WelcomeActivity.class, new Intent());
        assertEquals("没有网络", toast());
        Host.next(ServiceLoginActivity.class);
        assertEquals("", pref("service_token"));
    }

    @Test
    public void j2LogsInByPassword() {
        String phone = Host.newUser();
        ServiceLoginActivity a = loginScreen();
        type(a, R.id.input_name, phone);
        type(a, R.id.input_pwd, Host.PASSWORD);
        Host.click(a, R.id.submit_tv);
        mainScreenShows(phone);
        // A password login stores the password under service_psw and finishes the login screen.
        assertEquals(Host.PASSWORD, pref("service_psw"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void j2RefusesEmptyFieldsAWrongPasswordAndAnUncheckedAgreement() {
        String phone = Host.newUser();
        ServiceLoginActivity a = loginScreen();
        // The checks fire in this order: empty phone, empty password, then the backend's
        // wrong-password answer.
        Host.click(a, R.id.submit_tv);
        assertEquals("手机号码未填写", toast());
        type(a, R.id.input_name, phone);
        Host.click(a, R.id.submit_tv);
        assertEquals("密码未填写", toast());
        type(a, R.id.input_pwd, "654321");
        Host.click(a, R.id.submit_tv);
        assertEquals("手机号或密码错误", toast());
        // loginScreen accepted the dialog, which ticked the box, so this click unticks it. Correct
        // credentials are then refused because the agreement is unticked.
        Host.click(a, R.id.agreement_cb);
        type(a, R.id.input_pwd, Host.PASSWORD);
        Host.click(a, R.id.submit_tv);
        assertEquals("请详细阅读用户协议与隐私政策", toast());
        nothingStarted();
    }

    @Test
    public void j3LogsInBySmsCode() {
        String phone = Host.newUser();
        ServiceLoginActivity a = loginScreen();
        // vf_code_tv switches the login screen to SMS-code mode.
        Host.click(a, R.id.vf_code_tv);
        type(a, R.id.input_name, phone);
        Host.click(a, R.id.login_vfcode_tv);
        type(a, R.id.login_input_vfcode, code());
        Host.click(a, R.id.submit_tv);
        mainScreenShows(phone);
    }

    @Test
    public void j3RefusesABadPhoneAndAWrongCode() {
        String phone = Host.newUser();
        ServiceLoginActivity a = loginScreen();
        Host.click(a, R.id.vf_code_tv);
        // This 11-digit number is rejected when a code is requested.
        type(a, R.id.input_name, "12345678901");
        Host.click(a, R.id.login_vfcode_tv);
        assertEquals("手机号码不正确", toast());
        type(a, R.id.input_name, phone);
        Host.click(a, R.id.submit_tv);
        assertEquals("验证码未填写", toast());
        Host.click(a, R.id.login_vfcode_tv);
        // Picks a six-digit code that always differs from the one sent: 111111, or 222222 when
        // 111111 is the real code.
        String wrong = code().equals("111111") ? "222222" : "111111";
        type(a, R.id.login_input_vfcode, wrong);
        Host.click(a, R.id.submit_tv);
        nothingStarted();
    }

    /** Opens the region picker and picks the region of that name. */
    private static void pickRegion(ServiceLoginActivity a, String name) {
        Host.click(a, R.id.region_selection_layout);
        // The region picker is the DialogFragment tagged "add". Its list fills later, so the loop
        // first waits for entries.
        DialogFragment f = (DialogFragment) a.getFragmentManager().findFragmentByTag("add");
        ListView list = f.getView().findViewById(R.id.mylistView);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicks each entry whose text equals the name, passing the position as the id. A pick
            // closes the dialog, as checked below.
            if (name.equals(list.getAdapter().getItem(i))) list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        Host.idle();
        assertFalse(f.isAdded());
    }

    @Test
    public void j4RegistersWithACodeAndARegion() {
        String phone = Host.newPhone();
        ServiceLoginActivity a = loginScreen();
        Host.click(a, R.id.resgiter_tv);
        type(a, R.id.rg_input_name, phone);
        Host.click(a, R.id.rg_get_vfcode_tv);
        type(a, R.id.rg_input_vfcode, code());
        type(a, R.id.rg_input_pwd, "abc123");
        type(a, R.id.confirm_input_pwd, "abc123");
        pickRegion(a, "广东省");
        assertEquals("广东省", text(a, R.id.select_region_tv));
        Host.click(a, R.id.submit_tv);
        assertEquals("注册成功", toast());
        // Registration logs the user straight in, and the chosen password is the one stored.
        mainScreenShows(phone);
        assertEquals("abc123", pref("service_psw"));
    }

    @Test
    public void j4RefusesAKnownPhoneAWrongCodeNoRegionAndDifferentPasswords() {
        ServiceLoginActivity a = loginScreen();
        Host.click(a, R.id.resgiter_tv);
        type(a, R.id.rg_input_name, Host.newUser());
        Host.click(a, R.id.rg_get_vfcode_tv);
        // A phone that is already registered is refused when it asks for a code.
        assertEquals("该手机号已注册", toast());
        type(a, R.id.rg_input_name, Host.newPhone());
        Host.click(a, R.id.rg_get_vfcode_tv);
        int code = Integer.parseInt(code());
        // Any code but the real one, kept to six digits: code + 1, or 100000 when the code is
        // 999999.
        type(a, R.id.rg_input_vfcode, String.valueOf(code == 999999 ? 100000 : code + 1));
        type(a, R.id.rg_input_pwd, "abc123");
        type(a, R.id.confirm_input_pwd, "abc124");
        Host.click(a, R.id.submit_tv);
        // The code is checked before the region, and the region before the passwords, so each
        // fault gets its own toast in turn.
        assertEquals("验证码错误", toast());
        type(a, R.id.rg_input_vfcode, String.valueOf(code));
        Host.click(a, R.id.submit_tv);
        assertEquals("地区未选择", toast());
        pickRegion(a, "湖南省");
        Host.click(a, R.id.submit_tv);
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.confirm_input_pwd, "abc123");
        // With everything else valid, a new phone no longer matches the code sent to the earlier
        // number, so the backend refuses it.
        type(a, R.id.rg_input_name, Host.newPhone());
        Host.click(a, R.id.submit_tv);
        assertEquals("验证码错误或已过期", toast());
        nothingStarted();
    }

    @Test
    public void j5ResetsAForgottenPassword() {
        String phone = Host.newUser();
        ServiceLoginActivity login = loginScreen();
        Host.click(login, R.id.forget_password_tv);
        RetrievePwdActivity a = Host.next(RetrievePwdActivity.class);
        type(a, R.id.input_name, phone);
        Host.click(a, R.id.vfcode_tv);
        type(a, R.id.input_vfcode, code());
        type(a, R.id.input_new_pwd, "new999");
        type(a, R.id.confirm_input_pwd, "new999");
        Host.click(a, R.id.submit_tv);
        // After the reset the screen finishes. The old password is then refused and the new one
        // logs in.
        assertEquals("密码已重置，请重新登录", toast());
        assertTrue(a.isFinishing());
        type(login, R.id.input_name, phone);
        type(login, R.id.input_pwd, Host.PASSWORD);
        Host.click(login, R.id.submit_tv);
        assertEquals("手机号或密码错误", toast());
        type(login, R.id.input_pwd, "new999");
        Host.click(login, R.id.submit_tv);
        mainScreenShows(phone);
    }

    @Test
    public void j5RefusesAnUnknownPhoneAWrongCodeAndDifferentPasswords() {
        String phone = Host.newUser();
        ServiceLoginActivity login = loginScreen();
        Host.click(login, R.id.forget_password_tv);
        RetrievePwdActivity a = Host.next(RetrievePwdActivity.class);
        type(a, R.id.input_name, Host.newPhone());
        Host.click(a, R.id.vfcode_tv);
        assertEquals("该手机号未注册", toast());
        type(a, R.id.input_name, phone);
        Host.click(a, R.id.vfcode_tv);
        String code = code();
        type(a, R.id.input_new_pwd, "new999");
        type(a, R.id.confirm_input_pwd, "new998");
        Host.click(a, R.id.submit_tv);
        // An empty code is reported before the mismatched passwords.
        assertEquals("验证码未填写", toast());
        // A six-digit code that differs from the real one: 123456, or 654321 when 123456 is the
        // real code.
        type(a, R.id.input_vfcode, code.equals("123456") ? "654321" : "123456");
        Host.click(a, R.id.submit_tv);
        assertEquals("输入验证码错误", toast());
        type(a, R.id.input_vfcode, code);
        Host.click(a, R.id.submit_tv);
        assertEquals("两次输入的密码不一致", toast());
        type(a, R.id.confirm_input_pwd, "new999");
        // Switching to another registered phone makes the code wrong for it, so the backend
        // refuses it and the screen stays open.
        type(a, R.id.input_name, Host.newUser());
        Host.click(a, R.id.submit_tv);
        assertEquals("验证码错误或已过期", toast());
        assertFalse(a.isFinishing());
    }

    private static void agreementPageShows(ServiceLoginActivity login, int link, String url) {
        Host.click(login, link);
        UserAgreementActivity page = Host.next(UserAgreementActivity.class);
        X5WebView web = (X5WebView) ((ViewGroup) page.findViewById(R.id.agreement_web_layout)).getChildAt(0);
        // The URL loaded in the page's first web-layout child must match exactly.
        assertEquals(url, web.getUrl());
        Host.click(page, R.id.agreement_back_img);
        assertTrue(page.isFinishing());
    }

    @Test
    public void j6ReadsAndAcceptsTheAgreementAndPrivacyPages() {
        Host.open(WelcomeActivity.class, new Intent());
        ServiceLoginActivity login = Host.next(ServiceLoginActivity.class);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The agreement box is unticked until the dialog is accepted. Accepting ticks it and saves
        // user_check as true.
        assertFalse(((CheckBox) login.findViewById(R.id.agreement_cb)).isChecked());
        Host.click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(((CheckBox) login.findViewById(R.id.agreement_cb)).isChecked());
        assertTrue(PreferenceUtils.getPrefBoolean(Host.app(), "user_check", false));
        agreementPageShows(login, R.id.textView84, "http://shop.example/service");
        agreementPageShows(login, R.id.textView210, "http://shop.example/yszc");
        // With the recorded dialog cleared, a null below means the reopened login screen showed no
        // dialog once the agreement had been accepted.
        ShadowAlertDialog.reset();
        Host.open(ServiceLoginActivity.class, new Intent());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logsOutFromTheMeTab() {
        String phone = Host.newUser();
        Activity main = Host.launch(phone);
        Host.click(main, R.id.tab_my);
        Host.click(main, R.id.exit_esc);
        ServiceLoginActivity login = Host.next(ServiceLoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", pref("service_token"));
        // The default of -1 tells a missing key apart from the 0 found after logout.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(Host.app()).getInt("ISLOGGIN", -1));
        // The login screen is prefilled with the phone of the user who logged out.
        assertEquals(phone, text(login, R.id.input_name));
        // A fresh launch goes to the login screen, because the token is now empty.
        Host.open(WelcomeActivity.class, new Intent());
        Host.next(ServiceLoginActivity.class);
    }
}
