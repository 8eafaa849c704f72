/*
 * Exercises repository requests through a real ProgressObserver: call() collects data, message and
 * code in a three-slot array and blocks until data or a code arrives, while phoneCode() builds the
 * login body with the phone as both phone and identifier. The test asks for an SMS code, expects a
 * wrong code to fail with the message shown and code 0, then logs in with the code the server
 * recorded.
 */
package com.common.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.jalvivan.lib_net.observer.ProgressObserver;
import com.wellemex.libdatarepository.manager.RepositoryManager;
import com.wellemex.libdatarepository.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import org.junit.Test;

/** The {code,msg,data} envelope and the server's rules, through the app's own repository. */
public class NetworkTest extends AppTest {

    /** [data, msg, code] of one request, as a ProgressObserver sees it. */
    static <T> Object[] call(Observable<T> request) {
        Object[] result = new Object[3];
        request.subscribe(new ProgressObserver<T>(null, false) {
            @Override
            public void _onNext(T t) {
                result[0] = t;
            }

            @Override
            public void _onError(String msg, int code) {
                result[1] = msg;
                result[2] = code;
            }
        });
        // A set error code, not the message, ends the wait, since the code is boxed into a
        // non-null Integer even when the message is null.
        waitFor(() -> result[0] != null || result[2] != null);
        return result;
    }

    static UserRepository repo() {
        return RepositoryManager.getInstance().getUserRepository();
    }

    static Map<String, Object> phoneCode(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("identifier", phone);
        map.put("identityType", 0);
        map.put("verifyCode", code);
        return map;
    }

    @Test
    public void phoneLoginNeedsTheCodeTheServerSent() {
        String phone = "13800000001";
        call(repo().getVCode(null, phone));
        Object[] wrong = call(repo().getPhoneLogin(null, phoneCode(phone, "000000x")));
        assertEquals("验证码错误", wrong[1]);
        assertEquals(0, wrong[2]);
        Object[] right = call(repo().getPhoneLogin(null, phoneCode(phone, server.lastSmsCode(phone))));
        assertFalse(((String) right[0]).isEmpty());
    }
}
