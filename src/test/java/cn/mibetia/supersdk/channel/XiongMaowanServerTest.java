/*
 * Tests the two HTTP calls of XiongMaowanServer, fetching an access token and posting an order,
 * against an OpenApiServer that each test starts on loopback. setUp aims the calls at that server
 * through the xmwan.host system property. tearDown stops the server and clears both the property
 * and the static logged-in user. Every answer comes through one IHttpListener that pushes a single
 * line into a one-slot queue, and answer() waits on that queue, so each call must be drained
 * before the next one. The error tests pin the codes: 2000 with no network, 2001 for a failed
 * request, and 1000 for an empty body.
 */
package cn.mibetia.supersdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.openinternal.IHttpListener;
import cn.mibetia.supersdk.openinternal.ResponseInit;
import cn.mibetia.supersdk.openinternal.SuperSdkUtil;

import com.sun.net.httpserver.HttpServer;
import com.xmwan.open.OpenApiServer;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11 and 12: the token and order calls against the xmwan stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class XiongMaowanServerTest {
    private static final ResponseInit APP = new ResponseInit("app-7", "secret-7", "https://game.test/notify");

    /**
     * With capacity 1, add throws IllegalStateException if a second answer comes before the first
     * has been taken.
     */
    private final BlockingQueue<String> answers = new ArrayBlockingQueue<>(1);
    private final IHttpListener listener = new IHttpListener() {
        public void onComplete(String response, Object state) {
            // The prefixes let the asserts tell the two callbacks apart as plain strings; token()
            // strips "complete " back off.
            answers.add("complete " + response);
        }

        public void onException(int code, Exception e) {
            answers.add("exception " + code);
        }
    };
    private OpenApiServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new OpenApiServer("app-7", "secret-7");
        server.start();
        System.setProperty("xmwan.host", server.url());
        // The calls need a Context, and the no-network test reaches its ConnectivityManager
        // through this activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("xmwan.host");
        // purchase() stores the user in static SuperSdkUtil state, so it is cleared here to keep
        // it out of the next test.
        SuperSdkUtil.setLogin(null);
    }

    private String answer() throws InterruptedException {
        // Waits up to ten seconds because the callback may come from another thread; null means no
        // callback came at all.
        String answer = answers.poll(10, TimeUnit.SECONDS);
        assertTrue("no answer", answer != null);
        return answer;
    }

    private String token(String code) throws Exception {
        XiongMaowanServer.getToken(activity, APP, code, listener);
        // If the answer was an exception line, the remainder is not JSON, and JSONObject throws,
        // which fails the test.
        return new JSONObject(answer().substring("complete ".length())).getString("access_token");
    }

    private void purchase(String accessToken) {
        // The openid xmw_4242 is where the order's app_user_id comes from; the test below expects
        // 4242, so the xmw_ prefix is dropped.
        SuperSdkUtil.setLogin(new SuperLogin("ann", "xmw_4242", "t", accessToken));
        PayInfo info = new PayInfo();
        // With 6.9 the expected amount is "6": the fraction is cut off, not rounded.
        info.setPrice(6.9f);
        XiongMaowanServer.getPurchase(activity, info, "cp-1", APP, listener);
    }

    @Test
    public void getTokenPostsTheCodeAndReturnsTheServersAnswer() throws Exception {
        String token = token("code-1");
        assertEquals(32, token.length());
        Map<String, String> form = server.lastForm("/v2/oauth2/access_token");
        assertEquals("app-7", form.get("client_id"));
        assertEquals("secret-7", form.get("client_secret"));
        assertEquals("authorization_code", form.get("grant_type"));
        assertEquals("code-1", form.get("code"));
    }

    @Test
    public void getPurchasePostsTheSignedOrderForTheLoggedInUser() throws Exception {
        String token = token("code-1");
        purchase(token);
        // The listener gets the server's JSON unchanged: a serial from the server, app_order_id
        // echoing cp-1, and amount 6 from the price 6.9.
        assertEquals("complete {\"serial\":\"1\",\"app_order_id\":\"cp-1\",\"amount\":\"6\"}", answer());
        Map<String, String> form = server.lastForm("/v2/purchases");
        assertEquals(token, form.get("access_token"));
        assertEquals("app-7", form.get("client_id"));
        assertEquals("4242", form.get("app_user_id"));
        assertEquals("https://game.test/notify", form.get("notify_url"));
        // The signature covers the other fields in alphabetical key order as key=value joined by
        // &, with &client_secret=... appended last. timestamp is read back from the form because
        // it is made at call time.
        String signed = "amount=6&app_order_id=cp-1&app_user_id=4242&notify_url=https://game.test/notify&timestamp="
                + form.get("timestamp") + "&client_secret=secret-7";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 and %032x give the same 32 lower-case digits as MD5.toMD5,
        // leading zeros included.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), form.get("sign"));
    }

    @Test
    public void noNetworkGives2000AndAFailedRequestGives2001() throws Exception {
        // No token call comes first, so the server rejects this token and the request fails with
        // 2001.
        purchase("a token the server never issued");
        assertEquals("exception 2001", answer());
        // With the server stopped, the connection itself fails, and that is reported with the same
        // 2001.
        server.stop();
        XiongMaowanServer.getToken(activity, APP, "code-1", listener);
        assertEquals("exception 2001", answer());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, getToken must answer 2000 without trying a request.
        shadowOf(cm).setActiveNetworkInfo(null);
        XiongMaowanServer.getToken(activity, APP, "code-1", listener);
        assertEquals("exception 2000", answer());
        server.start(); // for tearDown to stop

    }

    @Test
    public void anEmptyAnswerGives1000() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            // A length of -1 sends status 200 with no body; getToken must turn that empty answer
            // into 1000.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        empty.start();
        try {
            // Overrides the address set in setUp for this call only; tearDown clears the property.
            System.setProperty("xmwan.host", "http://127.0.0.1:" + empty.getAddress().getPort());
            XiongMaowanServer.getToken(activity, APP, "code-1", listener);
            assertEquals("exception 1000", answer());
        } finally {
            empty.stop(0);
        }
    }
}
