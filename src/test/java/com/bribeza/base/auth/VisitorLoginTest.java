/*
 * Tests visitor login against the replacement API server. setUp starts the server, routes HTTP to
 * it, and prepares storage and the auth manager. Each test then logs in as a visitor and sends
 * keep-alive requests. loggedIn and keepAlive both poll the main looper through TestServer.await,
 * so the asynchronous login and network callbacks finish before the asserts run. The second test
 * forces each auth error from the server and checks that the user is replaced and that a matching
 * toast appears.
 */
package com.bribeza.base.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bribeza.base.auth.bean.User;
import com.bribeza.networklibrary.TestServer;
import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.bribeza.networklibrary.http.librequest.tavel_2;
import com.bribeza.networklibrary.http.librequest.task.tsarist_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.bribeza.base.app.BaseApplication.class)
public class VisitorLoginTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // TestServer.start reuses one server across tests and points the JVM's HTTP proxy
        // properties at its port, so it must run before any request is made.
        server = TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        xms.escapee_2.escapee.revulse(context);
        com.bribeza.cache.storage.suet_2.councilwoman(context);
        // The auth manager is set here because the tests reach it through requireAuthManager,
        // which needs one already in place.
        BaseAuthManager.Companion.setAuthManager(com.calvenor.guard.common.auth.escapee_2.downsman());
    }

    private User loggedIn() throws InterruptedException {
        // await gives up after about ten seconds of polling, so a login that never completes fails
        // the assertion instead of hanging the test.
        assertTrue(TestServer.await(() -> BaseAuthManager.Companion.currentUserOrStored() != null));
        return BaseAuthManager.Companion.currentUserOrStored();
    }

    private int keepAlive() throws InterruptedException {
        AtomicReference<tsarist_2<Object>> result = new AtomicReference<>();
        // The callback stores the response in the AtomicReference, and polling until it is
        // non-null waits for delivery on the main looper. The method returns the response's
        // escapee code, which the tests expect to be 0 when no error occurs.
        tavel_2.ablactate().revulse(microbic.tinamou_2.hormonal(), new BaseRequest(), Object.class, result::set);
        assertTrue(TestServer.await(() -> result.get() != null));
        return result.get().escapee();
    }

    @Test
    public void visitorLoginKeepsTheUserAndSendsItWithEachRequest() throws Exception {
        BaseAuthManager.Companion.requireAuthManager().loginAsVisitor();
        User user = loggedIn();
        // A visitor's uid is expected to begin with "v".
        assertTrue(user.getUid().startsWith("v"));
        assertEquals(0, keepAlive());
        // The server keeps the last request body for each path, and the uid and token in that body
        // must match the logged-in user's.
        assertEquals(user.getUid(), server.lastRequests.get(microbic.tinamou_2.KEEP_ALIVE_PATH).get("uid").getAsString());
        assertEquals(user.getToken(), server.lastRequests.get(microbic.tinamou_2.KEEP_ALIVE_PATH).get("token").getAsString());
    }

    /** Each auth error code the server answers clears the user, logs in again and says why. */
    @Test
    public void authErrorsClearTheUserLogInAgainAndSayWhy() throws Exception {
        BaseAuthManager.Companion.requireAuthManager().loginAsVisitor();
        // Codes and toasts pair up by index. For code 1 the uid is corrupted, for 6 the token, for
        // 9 the uid is blocked on the server, and for 72 (the else branch) it is dropped. Each
        // code must produce the toast string at the same index.
        int[] codes = {1, 6, 9, 72};
        int[] toasts = {com.calvenor.guard.common.R.string.identify_error, com.calvenor.guard.common.R.string.token_expired,
                com.calvenor.guard.common.R.string.forbidden_user, com.calvenor.guard.common.R.string.invalid_account_remind_message};
        for (int i = 0; i < codes.length; i++) {
            User user = loggedIn();
            // The token is captured before tampering, so the wait below can tell that a new login
            // has replaced it.
            String token = user.getToken();
            if (codes[i] == 1) {
                user.setUid("vunknown");
            } else if (codes[i] == 6) {
                user.setToken("expired");
            } else if (codes[i] == 9) {
                server.blocked.add(user.getUid());
            } else {
                server.dropped.add(user.getUid());
            }
            // The tampered user is both stored and set as current, so each copy holds the bad
            // values before the request is sent.
            com.bribeza.cache.storage.suet_2.sterile("sp_key_auth_user", user, true);
            BaseAuthManager.Companion.setCurrentUser(user);

            assertEquals(codes[i], keepAlive());
            // This passes only once a user exists whose token differs from both the old one and
            // "expired", which means a fresh login followed the error.
            assertTrue(TestServer.await(() -> BaseAuthManager.Companion.currentUserOrStored() != null
                    && !token.equals(BaseAuthManager.Companion.currentUserOrStored().getToken())
                    && !"expired".equals(BaseAuthManager.Companion.currentUserOrStored().getToken())));
            assertEquals(RuntimeEnvironment.getApplication().getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            // blocked is emptied so the next round's fresh user is not refused. Only the last
            // round, code 72, ever adds to dropped.
            server.blocked.clear();
        }
        // After the last error, the re-logged user's request must succeed with code 0.
        assertEquals(0, keepAlive());
    }
}
