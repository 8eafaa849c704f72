/*
 * Tests shared helpers without building any activity, setting each precondition through a
 * Robolectric shadow or the helper itself and then reading its answer: UserInfoUtils' login and
 * VIP flags, OperatorUtils' SIM-operator mapping, QuickClickUtils' one-second guard and
 * PublicFunction.goComment's two outcomes.
 */
package com.common.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.jalvivan.libbasecoreui.baseswitch.PublicFunction;
import com.jalvivan.libbasecoreui.user.UserInfoUtils;
import com.jalvivan.libbasecoreui.utils.OperatorUtils;
import com.jalvivan.libbasecoreui.utils.QuickClickUtils;
import com.wellemex.libdatarepository.bean.UserInfoBean;

import java.time.Duration;

import org.junit.Test;

public class PlumbingTest extends AppTest {

    @Test
    public void loginNeedsUserAndTokenAndVipNeedsALevel() {
        UserInfoUtils users = UserInfoUtils.getInstance();
        UserInfoBean user = new UserInfoBean();
        users.setUserInfo(user);
        assertFalse(users.isLogin());
        users.setToken("t");
        assertTrue(users.isLogin());
        assertFalse(users.isVip());
        // The fresh user with a token is not VIP; once level 1 is saved through
        // saveUserInfoToLocal it is.
        user.level = 1;
        users.saveUserInfoToLocal(user);
        assertTrue(users.isVip());
        users.clearLoginInfo();
        assertFalse(users.isLogin());
        assertFalse(users.isVip());
    }

    @Test
    public void simOperatorMapsToCarrier() {
        TelephonyManager telephony = app().getSystemService(TelephonyManager.class);
        // Operators pair with expected types by index: 46000 gives 1, 46001 gives 2, 46011 gives
        // 3, and 310260, outside these, gives 0. The operator string is the failure message.
        String[] operators = {"46000", "46001", "46011", "310260"};
        int[] types = {1, 2, 3, 0};
        for (int i = 0; i < operators.length; i++) {
            shadowOf(telephony).setSimOperator(operators[i]);
            assertEquals(operators[i], types[i], OperatorUtils.getCellularOperatorType());
        }
    }

    @Test
    public void secondClickWithinASecondIsIgnored() {
        assertFalse(QuickClickUtils.isFastClick());
        assertTrue(QuickClickUtils.isFastClick());
        // Advances the main looper's clock by 1001 ms, just past the one-second window, so the
        // next click counts again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertFalse(QuickClickUtils.isFastClick());
    }

    @Test
    public void rateAppOpensTheMarketOrSaysThereIsNone() {
        // With activity checks on, starting an activity that nothing installed resolves throws,
        // which sends goComment to its toast branch.
        shadowOf(app()).checkActivities(true);
        PublicFunction.goComment(app());
        assertEquals("您的手机未安装应用市场", lastToast());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.common.flashlight"));
        handledBy(market);
        PublicFunction.goComment(app());
        assertEquals(market.getData(), shadowOf(app()).getNextStartedActivity().getData());
    }
}
