/*
 * Runs every adapter job once in the order a game would. It prints each notifier's answer, and
 * through ShadowLog.stream every Log line, to standard output; it asserts nothing and is judged by
 * its output. Init reads channel.properties from the classpath beside this class. The token and
 * order calls go to an OpenApiServer on loopback, reached through the xmwan.host property, and
 * their answers pass through a one-slot queue that the test thread polls. The account given to
 * login carries the token from the token answer, so the steps must keep this order.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import cn.mibetia.supersdk.channel.XiongMaowanServer;
import cn.mibetia.supersdk.open.PayInfo;
import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperPlatform;
import cn.mibetia.supersdk.openinternal.IHttpListener;
import cn.mibetia.supersdk.openinternal.ResponseInit;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.utility.AppConfig;
import com.xmwan.open.OpenApiServer;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, run under Robolectric: mvn -B -q test -Dtest=HostExample. It loads the adapter
 * factory by its class name inside a game's activity and drives each job once; the xmwan calls go
 * to the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Sends every Android Log line to standard output, interleaved with the game's own prints.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppConfig.getInstance().load(HostExample.class.getResourceAsStream("channel.properties"));
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                System.out.println("game: init succeeded");
            }

            public void onFailed(String message, String trace) {
                System.out.println("game: init failed: " + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) {
                System.out.println("game: logged in " + user);
            }

            public void onCancel() {
                System.out.println("game: login cancelled");
            }

            public void onFailed(String message, String trace) {
                System.out.println("game: login failed: " + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                System.out.println("game: logged out, back to login");
            }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                System.out.println("game: paid " + cpOrderID);
            }

            public void onCancel(String cpOrderID) {
                System.out.println("game: pay cancelled " + cpOrderID);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                System.out.println("game: pay failed " + cpOrderID + ": " + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                System.out.println("game: exit");
            }
        });
        IAdapterFactory factory = (IAdapterFactory) Class.forName("com.quicksdk.apiadapter.ewan.AdapterFactory")
                .getDeclaredConstructor().newInstance();

        // onCreate runs init, which login, the role reports and the extend functions below need.
        factory.adtActivity().onCreate(activity);
        factory.adtActivity().onStart(activity);
        factory.adtActivity().onResume(activity);
        factory.adtActivity().onPause(activity);
        factory.adtActivity().onStop(activity);
        factory.adtActivity().onRestart(activity);
        // Reuses the activity's own intent, since the host has no new one to pass.
        factory.adtActivity().onNewIntent(activity.getIntent());
        factory.adtActivity().onResume(activity);

        // The same id and secret go into ResponseInit below, so the token and order requests carry
        // the pair the server was started with.
        OpenApiServer server = new OpenApiServer("union-1", "union-secret");
        server.start();
        System.setProperty("xmwan.host", server.url());
        ResponseInit union = new ResponseInit("union-1", "union-secret", "https://game.test/pay/notify");
        // One slot: each answer must be polled before the next call adds to the queue.
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(1);
        IHttpListener listener = new IHttpListener() {
            public void onComplete(String response, Object state) {
                answers.add(response);
            }

            public void onException(int code, Exception e) {
                answers.add("error " + code + ": " + e);
            }
        };
        XiongMaowanServer.getToken(activity, union, "auth-code-1", listener);
        // poll gives null after ten seconds without an answer, and an error answer is not JSON, so
        // the next line would throw.
        String tokenAnswer = answers.poll(10, TimeUnit.SECONDS);
        System.out.println("game: token answer " + tokenAnswer);
        String accessToken = new JSONObject(tokenAnswer).getString("access_token");

        // The fourth SuperLogin value is what getPurchase sends as access_token, as
        // XiongMaowanServerTest checks. The openid xmw_20001 becomes app_user_id 20001.
        SuperPlatform.getInstance().addAccount(new SuperLogin("player1", "xmw_20001", "session-1", accessToken));
        // Login takes the queued account and also stores it in SuperSdkUtil, where the order call
        // below finds the user.
        factory.adtUser().login(activity);

        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("1");
        role.setServerName("Server 1");
        role.setGameRoleID("role-1");
        role.setGameRoleName("Hero");
        role.setGameRoleLevel("1");
        // The same role object is reported at level 1 as a new role, then at level 12 as a role
        // login.
        factory.adtUser().setGameRoleInfo(activity, role, true);
        role.setGameRoleLevel("12");
        factory.adtUser().setGameRoleInfo(activity, role, false);

        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-0001");
        order.setGoodsName("60 gems");
        order.setCount(60);
        order.setAmount(6.0);
        // The empty customInfo is replaced by cp-0001, and the platform's default answer makes the
        // game print a failed payment.
        factory.adtPay().pay(activity, "", "no-0001", order, role);

        PayInfo info = new PayInfo();
        info.setPrice(6.0f);
        XiongMaowanServer.getPurchase(activity, info, "cp-0001", union, listener);
        System.out.println("game: order answer " + answers.poll(10, TimeUnit.SECONDS));
        // The server is stopped once the order answer is in; the steps after it make no request.
        server.stop();

        System.out.println("game: user centre " + factory.adtExtend().callFunction(activity, 102));
        // No second account is queued, so the switch ends with the logout notifier sending the
        // game back to login.
        System.out.println("game: switch account " + factory.adtExtend().callFunction(activity, 107));

        factory.adtSdk().exit(activity);
        // Confirms the exit dialog; idling the main looper runs the posted work, which exits the
        // platform and then tells the game.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        factory.adtActivity().onDestroy(activity);
    }
}
