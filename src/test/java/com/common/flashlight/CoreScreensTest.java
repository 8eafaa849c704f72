/*
 * Drives core library screens through Robolectric and checks what they show, what they send to the
 * test server, and the toasts they raise. Each test builds its activity with setup(), acts through
 * real view clicks, then asserts on the shared server record, the last toast or the shadow
 * application's started-activity queue. The feedback and picture-code tests wait on a condition
 * before asserting, so later checks see the finished work.
 */
package com.common.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvivan.libbasecoreui.R;
import com.jalvivan.libbasecoreui.dialog.PicVerifyCodeDialog;
import com.jalvivan.libbasecoreui.mvp.interfaces.DialogButtonListener;
import com.jalvivan.libbasecoreui.ui.AboutUsActivity;
import com.jalvivan.libbasecoreui.ui.FeedBackActivity;
import com.jalvivan.libbasecoreui.ui.PrivacyWebActivity;
import com.jalvivan.libbasecoreui.utils.AppUtil;
import com.jalvivan.libbasecoreui.utils.PrivacyConstantsUtils.ProtocolType;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Feedback, protocol pages, about, customer service and the picture-code dialog. */
public class CoreScreensTest extends AppTest {

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        FeedBackActivity page = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The count is taken before submitting so the check below holds whatever earlier tests
        // left in the server's feedback list; the new entry lands at index before.
        int before = server.feedback().size();
        // Submitting while the content field is still empty must be refused with a toast and send
        // nothing.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", lastToast());
        ((EditText) page.findViewById(R.id.et_content)).setText("灯太亮了");
        ((EditText) page.findViewById(R.id.et_contact)).setText("13800000000");
        page.findViewById(R.id.tv_submit).performClick();
        // The page finishes only after the submission, so waiting on isFinishing puts the server
        // checks after the send.
        waitFor(page::isFinishing);
        assertEquals(before + 1, server.feedback().size());
        assertEquals("灯太亮了", server.feedback().get(before).get("content"));
    }

    @Test
    public void protocolPageNamesAppAndCompany() {
        PrivacyWebActivity.start(app(), ProtocolType.FAQ_PROTOCOL);
        // start() only queues the intent on the shadow application; the test takes it back and
        // builds the activity from it so the protocol type reaches the page.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        PrivacyWebActivity page = Robolectric.buildActivity(PrivacyWebActivity.class, intent).setup().get();
        // The page renders HTML through loadDataWithBaseURL, so the shadow's record of that last
        // call holds the page text.
        String html = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("爆闪灯常见问题"));
        assertTrue(html.contains("Example Corp"));
        assertEquals("‹ 常见问题", ((TextView) page.findViewById(R.id.tv_back)).getText().toString());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("爆闪灯", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("V2.0.6", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void customerServiceMailsOrSaysThereIsNoMailApp() {
        // With activity checking on, an intent nothing resolves cannot start, which is what makes
        // the no-mail-app toast appear first.
        shadowOf(app()).checkActivities(true);
        AppUtil.INSTANCE.openCustomerService();
        assertEquals("未找到可联系客服的应用", lastToast());

        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@example.com"));
        // Once a handler for the mailto intent is registered, the same call starts it instead, and
        // the started intent carries the same mailto data.
        handledBy(mail);
        AppUtil.INSTANCE.openCustomerService();
        assertEquals(mail.getData(), shadowOf(app()).getNextStartedActivity().getData());
    }

    @Test
    public void wrongPictureCodeKeepsTheDialogAndSendsNoSms() {
        AboutUsActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        PicVerifyCodeDialog dialog = new PicVerifyCodeDialog();
        dialog.setmPhoneNum("13800000009");
        // A one-element array lets the anonymous listener record a call, since a captured local
        // must be effectively final.
        boolean[] confirmed = {false};
        dialog.setDialogButtonListener(new DialogButtonListener() {
            @Override
            public void onConfirm() {
                confirmed[0] = true;
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(host.getSupportFragmentManager());
        // show() commits a fragment transaction, so getDialog() is null until that transaction has
        // run.
        waitFor(() -> dialog.getDialog() != null);
        ((EditText) dialog.getDialog().findViewById(R.id.et_code)).setText("0000");
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("图形验证码错误", lastToast());
        assertTrue(dialog.getDialog().isShowing());
        // A wrong code must stop the flow before any SMS request: no code is recorded for this
        // number and onConfirm is never called.
        assertNull(server.lastSmsCode("13800000009"));
        assertTrue(!confirmed[0]);
    }
}
