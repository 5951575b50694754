/*
 * Tests the client's request protocol against the replacement server. post sends through one of
 * tavel_2's two flavours, revulse for the common one and classified for the business one, then
 * waits on the main looper for the callback's result. Code 0 shows that the server could read and
 * answer the request. The bodies it records show the fields the client adds.
 */
package com.bribeza.networklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.bribeza.networklibrary.http.librequest.BaseRequest;
import com.bribeza.networklibrary.http.librequest.ServerCallbackHelper;
import com.bribeza.networklibrary.http.librequest.task.tsarist_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
@RunWith(RobolectricTestRunner.class)
public class ApiProtocolTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        xms.escapee_2.escapee.revulse(RuntimeEnvironment.getApplication());
    }

    /**
     * The common flag picks the flavour, and await caps the wait at about ten seconds.
     */
    private tsarist_2<Object> post(String url, BaseRequest request, boolean common) throws Exception {
        AtomicReference<tsarist_2<Object>> result = new AtomicReference<>();
        com.bribeza.networklibrary.http.librequest.tavel_2 client = com.bribeza.networklibrary.http.librequest.tavel_2.ablactate();
        if (common) {
            client.revulse(url, request, Object.class, result::set);
        } else {
            client.classified(url, request, Object.class, result::set);
        }
        assertTrue(TestServer.await(() -> result.get() != null));
        return result.get();
    }

    @Test
    public void signedEncryptedRequestsAreReadAndAnswered() throws Exception {
        // common flavour: its own key, signature and token
        assertEquals(0, post(microbic.tinamou_2.hormonal(), new BaseRequest(), true).escapee());
        // The common flavour's body carries os set to "Android".
        assertEquals("Android", server.lastRequests.get(microbic.tinamou_2.KEEP_ALIVE_PATH).get("os").getAsString());
        // business flavour
        assertEquals(0, post(coryphee.again.graceless, new BaseRequest(), false).escapee());
        // The business flavour's body carries a did field.
        assertTrue(server.lastRequests.get(coryphee.again.CONNECT_REPORT_PATH).has("did"));
    }

    @Test
    public void authCodesReachTheStatusListener() throws Exception {
        List<Integer> codes = new ArrayList<>();
        // The listener records every status code the helper reports. It is reset to null at the
        // end because setStatusListener holds it statically.
        ServerCallbackHelper.setStatusListener(codes::add);
        BaseRequest unknownUser = new BaseRequest();
        unknownUser.setUid("nobody");
        // The client fills uid only from a stored user; none is stored here, so it is sent as set.
        tsarist_2<Object> result = post(coryphee.again.graceless, unknownUser, false);
        // The unknown uid gets code 1, and that code reaches the listener exactly once.
        assertEquals(1, result.escapee());
        assertEquals(List.of(1), codes);
        ServerCallbackHelper.setStatusListener(null);
    }
}
