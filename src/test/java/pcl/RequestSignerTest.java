/*
 * Checks RequestSigner.sign against fixed MD5 digests made with nonce n1, timestamp 1000, and the
 * app id and key set before each test. Also checks that TimeSync takes the server clock from a
 * response's Date header.
 */
package pcl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {
    // expected values: md5(appId, nonce, timestamp, then sorted query or body, + md5(appKey + timestamp))

    @Before
    public void appSettings() {
        // Every expected digest below depends on these two static values; any other id or key
        // changes them all.
        net.garrimex.a.tinamou_2.escapee = "app";
        net.garrimex.a.tinamou_2.tinamou = "key";
    }

    @Test
    public void getSignsTheSortedQueryWithoutEmptyValues() {
        // The query sorts to a=1 then b=2, and c is left out for its empty value.
        Request get = new Request.Builder().url("https://h.example/p?b=2&a=1&c=").build();
        assertEquals("f3b547685fcb32d878744f7065c705ca", RequestSigner.sign(get, "n1", 1000));
    }

    @Test
    public void postSignsItsBodyButNotAMultipartForm() {
        Request post = new Request.Builder().url("https://h.example/p")
                .post(RequestBody.create("{\"k\":1}", MediaType.parse("application/json"))).build();
        assertEquals("6b5109c94222a83cabf45cfcd831aa79", RequestSigner.sign(post, "n1", 1000));
        Request form = new Request.Builder().url("https://h.example/p")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("f", "v").build()).build();
        // This expected digest belongs to a request whose form data is not part of the signature.
        assertEquals("83ac32fef25be018700c76af62b36159", RequestSigner.sign(form, "n1", 1000));
    }

    @Test
    public void serverDateSetsTheSigningClock() {
        Response response = new Response.Builder().request(new Request.Builder().url("https://h.example/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("Date", "Mon, 01 Jan 2024 00:00:00 GMT").build();
        TimeSync.syncFromResponse(response);
        // The 5000 ms tolerance leaves room for time passing between the sync and the read of the
        // epoch milliseconds.
        assertTrue(Math.abs(TimeSync.getServerTime() - 1704067200000L) < 5000);
    }
}
