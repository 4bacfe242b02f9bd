/*
 * Calls the game screen's SDK-facing methods, or answers through the notifiers the screen
 * registered with QuickSDK, then reads what reached the SDK and what was sent to Unity. Each test
 * gets a freshly set-up screen with the log cleared. It idles the main looper after a call, so any
 * work the screen posted there has run before the log is read.
 */
package com.fy.jzdxc.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** The SDK jobs of the game screen, through the QuickSDK and Unity stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenSdkTest {

    private UnityPlayerNativeActivity game;

    @Before
    public void openGameScreen() {
        game = Robolectric.setupActivity(UnityPlayerNativeActivity.class);
        ShadowLog.clear();
    }

    /**
     * Runs only the tasks already due on the main looper, without moving the clock, so delayed
     * work stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedInitIsTriedAgainWithTheSameCodes() {
        QuickSDK.getInstance().getInitNotifier().onFailed("network", "");
        assertEquals(0, Logged.messages(QuickSDK.TAG).size());
        // Three seconds on the clock bring exactly one retry, with the same product code and key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("init YOUR_PRODUCT_CODE YOUR_PRODUCT_KEY"), Logged.messages(QuickSDK.TAG));
    }

    @Test
    public void loginReachesUnityWithTheUserAndChannel() {
        game.LoginSDK();
        idle();
        assertEquals(Arrays.asList("login shown"), Logged.messages(QuickSDK.TAG));

        // Each sign-in sets its own channel id first, so channel_code shows the id is read at
        // callback time; the second reply shows the notifier still answers after one success.
        signIn("tok-1", "uid-1", 24);
        signIn("tok-2", "uid-2", 9);
        assertEquals(Arrays.asList(
                "UnitySendMessage Platform.OnLoginSuccessedCallBack {\"channel\":\"quicksdk\", \"token\": \"tok-1\","
                        + "\"userId\":\"uid-1\",\"product_code\":\"YOUR_PRODUCT_CODE\",\"channel_code\":\"24\"}",
                "UnitySendMessage Platform.OnLoginSuccessedCallBack {\"channel\":\"quicksdk\", \"token\": \"tok-2\","
                        + "\"userId\":\"uid-2\",\"product_code\":\"YOUR_PRODUCT_CODE\",\"channel_code\":\"9\"}"),
                Logged.messages(UnityPlayer.TAG));
    }

    private static void signIn(String token, String uid, int channelType) {
        Extend.getInstance().setChannelType(channelType);
        UserInfo user = new UserInfo();
        user.setToken(token);
        user.setUID(uid);
        QuickSDK.getInstance().getLoginNotifier().onSuccess(user);
    }

    @Test
    public void sdkLogoutAndAccountSwitchReachUnity() {
        // An SDK logout and an account switch both map to one Unity callback with an empty
        // argument; the new user is not passed on.
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo());
        assertEquals(Arrays.asList("UnitySendMessage Platform.OnLogoutSuccessedCallBack ",
                "UnitySendMessage Platform.OnLogoutSuccessedCallBack "), Logged.messages(UnityPlayer.TAG));
    }

    @Test
    public void logoutExitsThroughTheSdkDialogOrTellsUnity() {
        QuickSDK.getInstance().setShowExitDialog(false);
        game.Logout();
        idle();
        assertEquals(Arrays.asList("UnitySendMessage Platform.OnLogoutSuccessedCallBack 1"), Logged.messages(UnityPlayer.TAG));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // With an exit dialog, Logout goes through the SDK's exit instead; the confirmed exit
        // kills the process and sends Unity nothing, so the count stays at the one message from
        // above.
        QuickSDK.getInstance().setShowExitDialog(true);
        game.Logout();
        idle();
        // QuickSDK is one shared instance, so the flag is put back before any assert can fail and
        // leave it set.
        QuickSDK.getInstance().setShowExitDialog(false);
        assertEquals(Arrays.asList("exit"), Logged.messages(QuickSDK.TAG));
        assertEquals(1, Logged.messages(UnityPlayer.TAG).size());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void roleDataGoesToTheSdkTwice() {
        game.SetRoleData("30", "role-7", "Hero", "Server One", "Guild", "1001", "5", "type");
        idle();
        List<String> calls = Logged.messages(QuickSDK.TAG);
        assertEquals(2, calls.size());
        // Fields print in the order the setters are called, and gameBalance and partyName stay
        // empty. The prefix stops at roleCreateTime=, so that value goes unchecked.
        String role = "GameRoleInfo{serverID=1001, serverName=Server One, gameRoleName=Hero, gameRoleID=role-7, "
                + "gameBalance=, vipLevel=5, gameUserLevel=30, partyName=, roleCreateTime=";
        assertTrue(calls.get(0), calls.get(0).startsWith("setGameRoleInfo true " + role));
        assertEquals(calls.get(0).replace(" true ", " false "), calls.get(1));
    }

    @Test
    public void payHandsTheOrderAndRoleToTheSdk() {
        // Whole seconds bracket the call, since the order id, read below, must be a time in
        // seconds between them.
        long before = System.currentTimeMillis() / 1000;
        game.Pay("gem.60", 650, "60 Gems", 2, "callback-info", "1001", "Server One", "role-7", "Hero", "30", "5");
        idle();
        long after = System.currentTimeMillis() / 1000;

        List<String> calls = Logged.messages(QuickSDK.TAG);
        assertEquals(1, calls.size());
        Matcher pay = Pattern.compile("pay OrderInfo\\{cpOrderID=(\\d+), (.*)").matcher(calls.get(0));
        assertTrue(calls.get(0), pay.matches());
        long orderId = Long.parseLong(pay.group(1));
        assertTrue(before <= orderId && orderId <= after);
        // 650 must arrive as amount=6 and count 2 as given, and the goods name is not the passed
        // 60 Gems. The role prints gameUserLevel before vipLevel and has no roleCreateTime, unlike
        // the role from SetRoleData.
        assertEquals("goodsName=钻石, count=2, amount=6, goodsID=gem.60, extrasParams=callback-info} "
                + "GameRoleInfo{serverID=1001, serverName=Server One, gameRoleName=Hero, gameRoleID=role-7, "
                + "gameUserLevel=30, vipLevel=5, gameBalance=, partyName=} answered unpaid", pay.group(2));
    }
}
