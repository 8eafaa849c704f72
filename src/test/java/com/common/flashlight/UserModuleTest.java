/*
 * Drives the user module's pages against the test server. Pages open through ARouter routes, and
 * next() turns the started intent into a real activity after checking its class; buttons, rows and
 * dialogs are then mostly found by visible text or fragment tag. Account state sits in
 * UserInfoUtils and is reached through the UI or directly by signIn() and phoneUser(), which reuse
 * NetworkTest's request helpers. Each test registers this instance on EventBus first, so codes
 * posted during a flow gather in events, and main-looper idling plus waitFor bridge the
 * asynchronous steps.
 */
package com.common.flashlight;

import static com.common.flashlight.NetworkTest.call;
import static com.common.flashlight.NetworkTest.phoneCode;
import static com.common.flashlight.NetworkTest.repo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.fly.verify.OAuthPageActivity;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.flashlight.billing.BillingStandIn;
import com.galtalio.module_user.R;
import com.galtalio.module_user.activity.BindPhoneActivity;
import com.galtalio.module_user.activity.DeleteAccountActivity;
import com.galtalio.module_user.activity.PhoneLoginActivity;
import com.galtalio.module_user.activity.UnbindFailedActivity;
import com.galtalio.module_user.activity.UserInfoActivity;
import com.galtalio.module_user.activity.VipActivity;
import com.jalvivan.lib_data.constants.EventBusConstants;
import com.jalvivan.lib_data.entity.eventbus.EventEntity;
import com.jalvivan.libbasecoreui.dialog.CloseAccountDialogFragment;
import com.jalvivan.libbasecoreui.dialog.PicVerifyCodeDialog;
import com.jalvivan.libbasecoreui.dialog.TipsDialogFragment;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.galtalio.module_user.dialogfragment.BindOrChangeWxDialogFragment;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Login, account page, phone binding, bind-failed page, account deletion, VIP. */
public class UserModuleTest extends AppTest {
    /**
     * EventBus codes in arrival order; JUnit makes a new instance per test, so the list starts
     * empty each time.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void listen() {
        // Registration needs at least one @Subscribe method, here on(), and runs before every test
        // body so no event of the flow is missed.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void on(EventEntity event) {
        events.add(event.getCode());
    }

    @Test
    public void phoneChecksRefuseBadInput() {
        Activity[] pages = {Robolectric.buildActivity(PhoneLoginActivity.class).setup().get(),
                Robolectric.buildActivity(BindPhoneActivity.class).setup().get()};
        String[] submit = {"登录", "绑定"};
        // Each pair is input and expected toast: empty, a leading 2, only ten digits, then a valid
        // number whose missing code becomes the complaint. The input is the assertion message.
        String[][] cases = {{"", "请输入手机号"}, {"23812345678", "请输入正确的手机号"}, {"1381234567", "请输入正确的手机号"},
                {"13812345678", "请输入验证码"}};
        for (int i = 0; i < pages.length; i++) {
            for (String[] c : cases) {
                type(pages[i], R.id.etInputPhone, c[0]);
                click(pages[i], submit[i]);
                assertEquals(c[0], c[1], lastToast());
            }
        }
    }

    @Test
    public void smsCodeLogsIn() {
        PhoneLoginActivity page = open("USER_PHONE_LOGIN", PhoneLoginActivity.class);
        type(page, R.id.etInputPhone, "13900000001");
        click(page, "获取验证码");
        // The code button turning disabled is taken as the sign the request went out, after which
        // the server holds a code for this number.
        waitFor(() -> !page.findViewById(R.id.tvVerifyCode).isEnabled());
        type(page, R.id.etVerifyCode, server.lastSmsCode("13900000001"));
        click(page, "登录");
        waitFor(page::isFinishing);
        assertEquals("13900000001", UserInfoUtils.getInstance().getUserInfo().phone);
        assertTrue(events.contains(EventBusConstants.LOGIN_SUCCESS));
    }

    @Test
    public void oneKeyPageFallsBackAndWeChatLogsIn() {
        loginAsGuest();
        PhoneLoginActivity login = open("USER_PHONE_LOGIN", PhoneLoginActivity.class);
        OAuthPageActivity page = next(OAuthPageActivity.class);
        // Without the agreement box ticked, one-key login only toasts; once ticked it closes the
        // page with the fallback toast saying one-key login is unavailable.
        page.findViewById(R.id.tv_one_key_login).performClick();
        assertEquals("请先阅读并同意相关协议", lastToast());
        page.findViewById(R.id.iv_check_oneKey).performClick();
        page.findViewById(R.id.tv_one_key_login).performClick();
        assertTrue(page.isFinishing());
        assertEquals("本机号码一键登录不可用，请使用短信验证码登录", lastToast());

        click(login, "本机号码一键登录 / 微信登录");
        page = next(OAuthPageActivity.class);
        page.findViewById(R.id.iv_check_oneKey).performClick();
        page.findViewById(R.id.tv_wx_login).performClick();
        waitFor(login::isFinishing);
        assertTrue(page.isFinishing());
        UserInfoBean user = UserInfoUtils.getInstance().getUserInfo();
        // WeChat login stores type "3" and takes the nickname from the ShareSDK WeChat account's
        // user name.
        assertEquals("3", user.type);
        assertEquals(ShareSDK.getPlatform(Wechat.NAME).getDb().getUserName(), user.nickName);
        assertTrue(events.contains(EventBusConstants.LOGIN_SUCCESS));
    }

    @Test
    public void accountRowsMaskThePhoneAndRebindTitlesThePage() {
        phoneUser("13812345678");
        UserInfoActivity info = open("USER_INFO_ACTIVITY", UserInfoActivity.class);
        // The phone keeps its first three and last four digits: 13812345678 shows as 138****5678,
        // and an unbound row shows "去绑定".
        assertEquals("138****5678", status(info, "手机"));
        assertEquals("去绑定", status(info, "微信"));
        row(info, "手机").performClick();
        assertEquals("换绑手机号", text(next(BindPhoneActivity.class), R.id.tvTitle));
    }

    @Test
    public void guestBindsPhoneWithPictureAndSmsCode() throws Exception {
        loginAsGuest();
        UserInfoActivity info = open("USER_INFO_ACTIVITY", UserInfoActivity.class);
        row(info, "手机").performClick();
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        assertEquals("绑定手机号", text(bind, R.id.tvTitle));
        sendSmsCode(bind, "13900000002");
        waitFor(() -> !bind.findViewById(R.id.tvVerifyCode).isEnabled());
        click(bind, "绑定");
        waitFor(bind::isFinishing);
        assertEquals("13900000002", UserInfoUtils.getInstance().getUserInfo().phone);
        assertTrue(events.contains(EventBusConstants.LOGIN_SUCCESS));
        // The account page refreshes after the bind on its own schedule, so its row is polled
        // until it shows the masked new number.
        waitFor(() -> "139****0002".equals(status(info, "手机")));
    }

    @Test
    public void phoneOfAnotherUserOpensBindFailedPage() throws Exception {
        loginAsGuest();
        // call() stores no token, so these requests only give the server an account for this
        // number while the app stays on the guest, which the final type "2" check confirms.
        call(repo().getVCode(null, "13900000003"));
        call(repo().getPhoneLogin(null, phoneCode("13900000003", server.lastSmsCode("13900000003"))));
        // Opens the bind page directly with type "4" as an extra instead of through the account
        // page.
        ARouter.getInstance().build("/usermodule/route/USER_BIND_PHONE").withString("type", "4").navigation();
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        sendSmsCode(bind, "13900000003");
        click(bind, "绑定");
        waitFor(bind::isFinishing);
        UnbindFailedActivity failed = next(UnbindFailedActivity.class);
        assertEquals("手机号13900000003已绑定其他账号", text(failed, R.id.tvContent));
        click(failed, "知道了");
        assertTrue(failed.isFinishing());
        assertEquals("2", UserInfoUtils.getInstance().getUserInfo().type);
    }

    @Test
    public void weChatBindingRules() {
        loginAsGuest();
        UserInfoActivity info = open("USER_INFO_ACTIVITY", UserInfoActivity.class);
        row(info, "微信").performClick();
        String name = ShareSDK.getPlatform(Wechat.NAME).getDb().getUserName();
        // A guest binds WeChat from the account row; unbinding it then is refused because it is
        // the only binding.
        waitFor(() -> ("已绑定微信名称:" + name).equals(status(info, "微信")));
        row(info, "微信").performClick();
        click(dialog(info, BindOrChangeWxDialogFragment.class), "解除微信绑定");
        assertEquals("当前只有一个账号被绑定,不能进行解绑操作", lastToast());

        phoneUser("13900000004");
        UserInfoActivity other = open("USER_INFO_ACTIVITY", UserInfoActivity.class);
        row(other, "微信").performClick();
        UnbindFailedActivity failed = waitForNext(UnbindFailedActivity.class);
        assertEquals("微信账号“" + name + "”已绑定其他账号", text(failed, R.id.tvContent));

        // After removeAccount(true) on the WeChat platform the same row binds, and with a phone
        // also bound the unbind goes on to a confirm dialog and empties the row.
        ShareSDK.getPlatform(Wechat.NAME).removeAccount(true);
        row(other, "微信").performClick();
        waitFor(() -> status(other, "微信").startsWith("已绑定微信名称:"));
        row(other, "微信").performClick();
        click(dialog(other, BindOrChangeWxDialogFragment.class), "解除微信绑定");
        click(dialog(other, TipsDialogFragment.class), "确定");
        waitFor(() -> "去绑定".equals(status(other, "微信")));
    }

    @Test
    public void deleteAccountTurnsGuestAwayAndLogsOutOthers() {
        loginAsGuest();
        UserInfoActivity info = open("USER_INFO_ACTIVITY", UserInfoActivity.class);
        click(info, "注销账号");
        click(dialog(info, CloseAccountDialogFragment.class), "确定注销");
        assertEquals("您当前是游客账号,无须注销", lastToast());

        Map<String, Object> wx = new HashMap<>();
        wx.put("type", "3");
        wx.put("identifier", "o-delete-branch");
        wx.put("nickName", "小明");
        signIn(repo().getUserLogin(null, wx));
        click(info, "注销账号");
        click(dialog(info, CloseAccountDialogFragment.class), "确定注销");
        assertTrue(events.contains(EventBusConstants.LOGIN_OUT));
        // After LOGIN_OUT the app ends logged in again, as a guest of type "2".
        waitFor(() -> UserInfoUtils.getInstance().isLogin() && "2".equals(UserInfoUtils.getInstance().getUserInfo().type));
    }

    @Test
    public void phoneAccountIsDeletedWithSmsCode() {
        loginAsGuest();
        phoneUser("13900000005");
        UserInfoActivity info = open("USER_INFO_ACTIVITY", UserInfoActivity.class);
        click(info, "注销账号");
        click(dialog(info, CloseAccountDialogFragment.class), "确定注销");
        // A phone-bound account is not deleted from the dialog; it goes on to a page that needs
        // the SMS code sent to that number.
        DeleteAccountActivity page = next(DeleteAccountActivity.class);
        assertEquals("验证码将发送至 13900000005", text(page, R.id.tvPhone));
        click(page, "确认注销");
        assertEquals("请输入验证码", lastToast());
        click(page, "获取验证码");
        waitFor(() -> server.lastSmsCode("13900000005") != null);
        type(page, R.id.etVerifyCode, server.lastSmsCode("13900000005"));
        click(page, "确认注销");
        waitFor(page::isFinishing);
        assertTrue(events.contains(EventBusConstants.LOGIN_OUT));
        waitFor(() -> UserInfoUtils.getInstance().isLogin() && "2".equals(UserInfoUtils.getInstance().getUserInfo().type));
        waitFor(() -> "去绑定".equals(status(info, "手机")));
    }

    @Test
    public void vipGoodsAreChosenAndPaid() {
        loginAsGuest();
        VipActivity vip = open("USER_VIP_ACTIVITY", VipActivity.class);
        waitFor(() -> find(vip.getWindow().getDecorView(), "年度会员") != null);
        // Colours are ARGB: 0xFFFFFFFF is opaque white for the selected goods and 0x99FFFFFF is
        // white at 0x99/0xFF, about 60% alpha, for the others; the monthly item starts selected.
        assertEquals(0xFFFFFFFF, colour(vip, "月度会员"));
        ((View) find(vip.getWindow().getDecorView(), "年度会员").getParent()).performClick();
        // The click lands on the label's parent; a short idle lets the selection redraw before
        // colours are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0x99FFFFFF, colour(vip, "月度会员"));
        assertEquals(0xFFFFFFFF, colour(vip, "年度会员"));

        // Without a paid answer, payment ends in PAY_ERROR with the unfinished-payment toast and
        // no VIP.
        click(vip, "立即开通");
        waitFor(() -> events.contains(EventBusConstants.PAY_ERROR));
        assertEquals("支付未完成", lastToast());
        assertFalse(UserInfoUtils.getInstance().isVip());

        // With server::paid as the answer, the second attempt closes the page and leaves level 2;
        // the finally block clears the answer so it cannot reach later tests.
        BillingStandIn.answerPaid(server::paid);
        try {
            click(vip, "立即开通");
            waitFor(vip::isFinishing);
        } finally {
            BillingStandIn.answerPaid(null);
        }
        assertEquals(2, UserInfoUtils.getInstance().getUserInfo().level);
        assertTrue(events.contains(EventBusConstants.PAY_SUCCESS));
        assertTrue(events.contains(EventBusConstants.UPDATE_USER_INFO));
    }

    /**
     * Sets the token from the first request, then stores the user fetched by the second; if a
     * request fails, slot 0 is null and that null is stored.
     */
    private static void signIn(Observable<String> tokenRequest) {
        UserInfoUtils.getInstance().setToken((String) call(tokenRequest)[0]);
        UserInfoUtils.getInstance().setUserInfo((UserInfoBean) call(repo().getUserInfo(null))[0]);
    }

    /**
     * Makes the server issue a code for the number, then signs in with that same code.
     */
    private static void phoneUser(String phone) {
        call(repo().getVCode(null, phone));
        signIn(repo().getPhoneLogin(null, phoneCode(phone, server.lastSmsCode(phone))));
    }

    /** The picture code read off the dialog, then the SMS code typed in. */
    private static void sendSmsCode(BindPhoneActivity bind, String phone) throws Exception {
        type(bind, R.id.etInputPhone, phone);
        click(bind, "获取验证码");
        View dialog = dialog(bind, PicVerifyCodeDialog.class);
        // The picture code comes from the dialog fragment's private field code by reflection; if
        // that field is renamed, getDeclaredField throws, hence the throws clause.
        Field code = PicVerifyCodeDialog.class.getDeclaredField("code");
        code.setAccessible(true);
        ((EditText) dialog.findViewById(com.jalvivan.libbasecoreui.R.id.et_code))
                .setText((String) code.get(bind.getSupportFragmentManager().findFragmentByTag("PicVerifyCodeDialog")));
        click(dialog, "确定");
        waitFor(() -> server.lastSmsCode(phone) != null);
        type(bind, R.id.etVerifyCode, server.lastSmsCode(phone));
    }

    /**
     * Route names get the module prefix, e.g. "USER_INFO_ACTIVITY" becomes
     * "/usermodule/route/USER_INFO_ACTIVITY"; the intent this starts is then picked up by next().
     */
    private static <T extends Activity> T open(String route, Class<T> type) {
        ARouter.getInstance().build("/usermodule/route/" + route).navigation();
        return next(type);
    }

    private static <T extends Activity> T next(Class<T> type) {
        // Takes and removes the oldest recorded start; with none recorded it is null and the next
        // line fails.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The page is built from the same intent, so its extras such as type reach it; two seconds
        // of idling let delayed work run and outlast the quick-click window.
        T page = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return page;
    }

    private static <T extends Activity> T waitForNext(Class<T> type) {
        // Peeking leaves the intent in place for next() to take, for starts that happen after a
        // response rather than during the click.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return next(type);
    }

    /**
     * Dialogs are looked up with their class's simple name as tag, waiting first for the fragment
     * and then for its dialog, which exist at different moments.
     */
    private static View dialog(FragmentActivity page, Class<? extends DialogFragment> type) {
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        DialogFragment fragment = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        waitFor(() -> fragment.getDialog() != null);
        return fragment.getDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first, children in order, exact match on the whole text; the first match wins and null
     * means none.
     */
    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        TextView view = find(root, text);
        assertNotNull(text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity page, String text) {
        click(page.getWindow().getDecorView(), text);
    }

    /** An account row of the user page, found by its name; the second click waits out the quick-click guard. */
    private static View row(Activity page, String name) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> find(page.getWindow().getDecorView(), name) != null);
        // The label's grandparent is taken as the row, so this depends on the row layout nesting
        // the label two levels deep.
        return (View) find(page.getWindow().getDecorView(), name).getParent().getParent();
    }

    private static String status(Activity page, String name) {
        return text(row(page, name), R.id.tv_status);
    }

    private static int colour(Activity page, String text) {
        return find(page.getWindow().getDecorView(), text).getCurrentTextColor();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static String text(Activity page, int id) {
        return text(page.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
