/*
 * Drives the ewan adapters the way a host does: it loads the factory by class name through
 * reflection and calls each job on the adapter it hands out. SuperPlatform logs every call it
 * receives under the tag SuperPlatform, and platformLog reads those lines back. The QuickSDK
 * notifiers append to events. Each test can therefore check both what reached the platform and
 * what the game heard, in order. SuperPlatform, UserAdapter and ActivityAdapter hold static state,
 * so setUp resets them and reloads AppConfig before every test. Most jobs need init first, which
 * the activity adapter's onCreate performs.
 */
package com.quicksdk.apiadapter.ewan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import cn.mibetia.supersdk.open.SuperLogin;
import cn.mibetia.supersdk.open.SuperPlatform;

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

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 to 10: the adapters as the host gets them from AdapterFactory, with the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdapterFactoryTest {
    private final List<String> events = new ArrayList<>();
    private IAdapterFactory factory;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // SuperPlatform is one static instance, and reset clears its queued accounts, init flag,
        // listener, exit and pay answers, and the SuperSdkUtil login.
        SuperPlatform.getInstance().reset();
        // The adapters are shared singletons, as the first test shows, so the user and activity
        // kept from an earlier test are cleared.
        UserAdapter.getInstance().userInfo = null;
        ActivityAdapter.getInstance().activity = null;
        // Gives app id 1001, a sign key and package 77; the init test expects appId=1001 and
        // packetid=77 in the log, and debugMode=1 although nothing here sets it.
        settings("channel_app_id=1001\nchannel_sign_key=key\nchannel_package_id=77\n");
        // Each notifier adds one line to events, so the list order is the order of the callbacks.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                events.add("init success");
            }

            public void onFailed(String message, String trace) {
                events.add("init failed " + message + "/" + trace);
            }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) {
                events.add("login " + user.getUserName() + "/" + user.getUID() + "/" + user.getToken());
            }

            public void onCancel() {
                events.add("login cancel");
            }

            public void onFailed(String message, String trace) {
                events.add("login failed " + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                events.add("logout");
            }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                events.add("pay success " + sdkOrderID + "/" + cpOrderID + "/" + extrasParams);
            }

            public void onCancel(String cpOrderID) {
                events.add("pay cancel " + cpOrderID);
            }

            public void onFailed(String cpOrderID, String message, String trace) {
                events.add("pay failed " + cpOrderID + "/" + message);
            }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                // Records whether SuperPlatform.exit was already logged when the game hears of the
                // exit, which lets the exit tests prove the order.
                events.add("exit success, platform exited first: " + platformLog().contains("exit " + activity));
            }
        });
        // Loaded by name, as the host does, so the test goes through the public no-argument
        // constructor.
        factory = (IAdapterFactory) Class.forName("com.quicksdk.apiadapter.ewan.AdapterFactory")
                .getDeclaredConstructor().newInstance();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void settings(String properties) throws Exception {
        // initWithAnEmptyAppIdFailsWithTheMessage relies on a later load replacing the values
        // loaded in setUp.
        AppConfig.getInstance().load(new ByteArrayInputStream(properties.getBytes("UTF-8")));
    }

    private static List<String> platformLog() {
        List<String> messages = new ArrayList<>();
        // Only the SuperPlatform tag is read, so the adapter's own log lines stay out of these
        // lists.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SuperPlatform")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private void loginAs(String name) {
        // For "ann" this queues username ann, openid xmw_ann and token token-ann, which the login
        // notifier prints as ann/xmw_ann/token-ann.
        SuperPlatform.getInstance().addAccount(new SuperLogin(name, "xmw_" + name, "token-" + name, "ext"));
        // Login takes the queued account; without an earlier onCreate the platform answers "login
        // before init" instead.
        factory.adtUser().login(activity);
    }

    private static GameRoleInfo role(String level) {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setServerName("North");
        role.setGameRoleID("r9");
        role.setGameRoleName("Hero");
        role.setGameRoleLevel(level);
        return role;
    }

    private void pay(String customInfo) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1");
        order.setGoodsName("gems");
        order.setCount(3);
        order.setAmount(6.5);
        order.setExtrasParams("extras");
        // The expected PayInfo takes its price 6.5 from the amount, its serverId s1 from the role,
        // and its product name and number from the goods and count.
        factory.adtPay().pay(activity, customInfo, "no-1", order, role("5"));
    }

    @Test
    public void loadHandsOutTheSameAdaptersOnEveryCall() throws Exception {
        // A second factory hands out the very same adapter objects, so adapter state is shared by
        // every factory.
        IAdapterFactory other = factory.getClass().getDeclaredConstructor().newInstance();
        assertSame(factory.adtActivity(), other.adtActivity());
        assertSame(factory.adtExtend(), other.adtExtend());
        assertSame(factory.adtPay(), other.adtPay());
        assertSame(factory.adtSdk(), other.adtSdk());
        assertSame(factory.adtUser(), other.adtUser());
    }

    @Test
    public void initSendsTheGameSettingsAndReportsSuccess() {
        factory.adtActivity().onCreate(activity);
        // onCreate logs its own line and then runs init; the sign key is absent from the InitInfo
        // line because its toString leaves it out.
        assertEquals(Arrays.asList("onCreate " + activity, "init InitInfo{appId=1001, packetid=77, debugMode=1}"),
                platformLog());
        assertEquals(Arrays.asList("init success"), events);
    }

    @Test
    public void initWithAnEmptyAppIdFailsWithTheMessage() throws Exception {
        settings("channel_app_id=\nchannel_sign_key=key\n");
        factory.adtActivity().onCreate(activity);
        // The platform's failure text reaches the init notifier both as the message and as the
        // trace.
        assertEquals(Arrays.asList("init failed app id or sign key is empty/app id or sign key is empty"), events);
    }

    @Test
    public void lifecycleCallsReachThePlatform() {
        Intent intent = new Intent("open");
        factory.adtActivity().onCreate(activity);
        factory.adtActivity().onStart(activity);
        factory.adtActivity().onRestart(activity);
        factory.adtActivity().onResume(activity);
        factory.adtActivity().onPause(activity);
        factory.adtActivity().onStop(activity);
        factory.adtActivity().onDestroy(activity);
        factory.adtActivity().onNewIntent(intent);
        List<String> log = platformLog();
        // subList(2, ...) skips the onCreate and init lines. onNewIntent gets only the intent, yet
        // the platform is handed an activity, which the adapter kept from onCreate.
        assertEquals(Arrays.asList("onStart " + activity, "onRestart " + activity, "onResume " + activity,
                "onPause " + activity, "onStop " + activity, "onDestroy " + activity,
                "onNewIntent " + activity + " " + intent), log.subList(2, log.size()));
    }

    @Test
    public void loginHandsTheUserToTheNotifierAndKeepsIt() {
        factory.adtActivity().onCreate(activity);
        loginAs("ann");
        // UserInfo is built from the SuperLogin: user name from username, UID from the openid with
        // its xmw_ prefix kept, and the token as is.
        assertEquals(Arrays.asList("init success", "login ann/xmw_ann/token-ann"), events);
        UserInfo user = factory.adtUser().getUserInfo(activity);
        assertEquals("ann", user.getUserName());
        assertEquals("xmw_ann", user.getUID());
        assertEquals("token-ann", user.getToken());
    }

    @Test
    public void loginFailsBeforeInitAndCancelsWithNoAccount() {
        // The first login fails because init has not run. The second finds no queued account and
        // is reported as a cancel. Neither one leaves a user.
        factory.adtUser().login(activity);
        factory.adtActivity().onCreate(activity);
        factory.adtUser().login(activity);
        assertEquals(Arrays.asList("login failed login before init", "init success", "login cancel"), events);
        assertNull(factory.adtUser().getUserInfo(activity));
    }

    @Test
    public void logoutSwitchesToTheNextAccount() {
        factory.adtActivity().onCreate(activity);
        loginAs("ann");
        // bob is queued after ann's login, so he is the next account any switch takes.
        SuperPlatform.getInstance().addAccount(new SuperLogin("bob", "xmw_bob", "token-bob", "ext"));
        factory.adtUser().logout(activity);
        // The expected result shows that logout ends in an account switch: the queued bob is
        // reported through the login notifier and becomes the current user.
        assertEquals("login bob/xmw_bob/token-bob", events.get(events.size() - 1));
        assertEquals("bob", factory.adtUser().getUserInfo(activity).getUserName());
    }

    @Test
    public void switchWithoutANextAccountSendsTheGameBackToLogin() {
        factory.adtActivity().onCreate(activity);
        loginAs("ann");
        // Function 107 with no queued account: the platform asks the game to switch, the adapter
        // reports a logout and drops the user, and the call still returns "succ".
        assertEquals("succ", factory.adtExtend().callFunction(activity, 107));
        assertEquals(Arrays.asList("init success", "login ann/xmw_ann/token-ann", "logout"), events);
        assertNull(factory.adtUser().getUserInfo(activity));
    }

    @Test
    public void roleReportsSendCreateAndLoginAndLevelOneForANonNumber() {
        // true sends createRole and false sends loginRole; a level that is not a number, like
        // "abc", is sent as 1.
        factory.adtUser().setGameRoleInfo(activity, role("12"), true);
        factory.adtUser().setGameRoleInfo(activity, role("12"), false);
        factory.adtUser().setGameRoleInfo(activity, role("abc"), false);
        assertEquals(Arrays.asList(
                "collectData CollectInfo{type=createRole, serverId=s1, serverName=North, roleId=r9, roleName=Hero, level=12, extend=create role}",
                "collectData CollectInfo{type=loginRole, serverId=s1, serverName=North, roleId=r9, roleName=Hero, level=12, extend=login role}",
                "collectData CollectInfo{type=loginRole, serverId=s1, serverName=North, roleId=r9, roleName=Hero, level=1, extend=login role}"),
                platformLog());
    }

    @Test
    public void paySendsTheOrderAndReportsUnpaid() {
        // The platform's default answer is PAY_FAIL, so the game is told the order failed with
        // "unpaid".
        pay("custom");
        assertEquals(Arrays.asList(
                "pay PayInfo{price=6.5, serverId=s1, productName=gems, productNumber=3, customInfo=custom}"),
                platformLog());
        assertEquals(Arrays.asList("pay failed cp-1/unpaid"), events);
    }

    @Test
    public void payFallsBackToTheCpOrderIdAndReportsEachAnswer() {
        // Both the empty and the null customInfo are replaced by the cp order id; the third call
        // passes "custom", which is why only two log lines are checked.
        pay("");
        SuperPlatform.getInstance().setPayAnswer(SuperPlatform.PAY_COMPLETE);
        pay(null);
        SuperPlatform.getInstance().setPayAnswer(SuperPlatform.PAY_CANCEL);
        pay("custom");
        for (String message : platformLog().subList(0, 2)) {
            assertTrue(message, message.endsWith("customInfo=cp-1}"));
        }
        // On success the sdk order id is null, and extrasParams comes from the order.
        assertEquals(Arrays.asList("pay failed cp-1/unpaid", "pay success null/cp-1/extras", "pay cancel cp-1"),
                events);
    }

    @Test
    public void exitDialogConfirmExitsThePlatformThenTellsTheGame() {
        factory.adtSdk().exit(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that cannot be cancelled is not dismissed by the back key, so the player must
        // pick a button.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's work is posted to the main looper; idle runs it before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("exit success, platform exited first: true"), events);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitDialogCancelKeepsTheGameAndOwnExitNeedsNoDialog() {
        factory.adtSdk().exit(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button only closes the dialog: nothing reaches the platform or the game.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(events.isEmpty());
        assertTrue(platformLog().isEmpty());

        // Clears the last dialog so that the null check below sees only what the second exit
        // shows.
        ShadowAlertDialog.reset();
        // With gameExit the platform answers onGameExit, and the adapter exits without any dialog.
        SuperPlatform.getInstance().setGameExit(true);
        factory.adtSdk().exit(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("exit success, platform exited first: true"), events);
    }

    @Test
    public void extendFunctionsFollowThePlatformFlags() {
        // Before init the platform reports neither a switch nor a platform page, so both functions
        // fail and are unsupported.
        assertEquals("failed", factory.adtExtend().callFunction(activity, 107));
        assertEquals("failed", factory.adtExtend().callFunction(activity, 102));
        assertFalse(factory.adtExtend().isFunctionSupported(107));
        assertFalse(factory.adtExtend().isFunctionSupported(102));
        factory.adtActivity().onCreate(activity);
        assertEquals("succ", factory.adtExtend().callFunction(activity, 102));
        assertTrue(platformLog().contains("enterPlatform " + activity));
        assertTrue(factory.adtExtend().isFunctionSupported(107));
        assertTrue(factory.adtExtend().isFunctionSupported(102));
        // Function 101 is not handled at all: callFunction gives null and reports it unsupported.
        assertNull(factory.adtExtend().callFunction(activity, 101));
        assertFalse(factory.adtExtend().isFunctionSupported(101));
    }

    @Test
    public void sdkFactsAndTheCallsThatOnlyLog() {
        assertEquals("2.1.1", factory.adtSdk().getChannelSdkVersion());
        assertEquals("0.0.1", factory.adtSdk().getSdkSubVersion());
        assertTrue(factory.adtSdk().isShowExitDialog());
        assertNull(factory.adtPay().getPayParams());
        factory.adtSdk().checkUpdate(activity);
        factory.adtPay().charge(activity, new OrderInfo(), role("1"));
        factory.adtActivity().onActivityResult(activity, 1, 2, null);
        List<String> logged = new ArrayList<>();
        // The adapter logs under its own tag; these three calls do nothing but log their name.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("quicksdk apiadapter.ewan")) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("checkUpdate", "charge", "onActivityResult"), logged);
    }
}
