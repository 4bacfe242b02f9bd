/*
 * Drives the game screen through Robolectric and reads back, via Logged, what the engine and the
 * SDK record under their tags, so each assertion pins both which side gets a call and the order of
 * calls across both sides. Clearing ShadowLog after setup leaves only the calls made by the steps
 * that follow.
 */
package com.fy.jzdxc.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.quicksdk.QuickSDK;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The engine relay jobs of the game screen: lifecycle to the SDK and Unity, input to Unity. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenRelayTest {

    @Test
    public void lifecycleReachesTheSdkAndUnity() {
        ActivityController<UnityPlayerNativeActivity> controller =
                Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
        UnityPlayerNativeActivity game = controller.get();
        // Setup must reach the SDK's onCreate, then init with the product code and key, then
        // onStart and onResume, in that order.
        assertEquals(Arrays.asList("onCreate", "init YOUR_PRODUCT_CODE YOUR_PRODUCT_KEY", "onStart", "onResume"),
                Logged.messages(QuickSDK.TAG));
        ShadowLog.clear();

        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        controller.windowFocusChanged(false);
        controller.newIntent(new Intent("game.again"));
        Intent request = new Intent("game.pick");
        game.startActivityForResult(request, 7);
        shadowOf(game).receiveResult(request, Activity.RESULT_OK, new Intent());
        controller.pause().stop().restart().resume().pause().stop().destroy();

        // ORIENTATION_LANDSCAPE prints as 2 and RESULT_OK as -1. Focus and configuration go to the
        // engine only, and new intents and results go to the SDK only. Pause and resume reach the
        // engine just before the SDK, stop and restart reach only the SDK, and destroy quits the
        // engine before the SDK's onDestroy.
        assertEquals(Arrays.asList("configurationChanged 2", "windowFocusChanged false",
                "onNewIntent Intent { act=game.again }", "onActivityResult 7 -1",
                "pause", "onPause", "onStop", "onRestart", "onStart", "resume", "onResume",
                "pause", "onPause", "onStop", "quit", "onDestroy"), Logged.messages(UnityPlayer.TAG, QuickSDK.TAG));
    }

    @Test
    public void inputReachesUnityAndBackKeepsTheGame() {
        UnityPlayerNativeActivity game = Robolectric.setupActivity(UnityPlayerNativeActivity.class);
        ShadowLog.clear();

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "text", 0, 0));
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        MotionEvent stick = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0, 0, 0);
        stick.setSource(InputDevice.SOURCE_JOYSTICK);
        game.dispatchGenericMotionEvent(stick);
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        game.onBackPressed();

        // Each logged event is cut at its first comma, keeping only the event type and action,
        // because the rest holds values such as event times that change between runs.
        List<String> injected = new ArrayList<String>();
        for (String message : Logged.messages(UnityPlayer.TAG)) {
            injected.add(message.substring(0, message.indexOf(',')));
        }
        // Seven events arrive in order, one per dispatch, with the back key passed on like any
        // other; onBackPressed adds no event and, as the next check shows, does not finish the
        // screen.
        assertEquals(Arrays.asList("injectEvent KeyEvent { action=ACTION_DOWN", "injectEvent KeyEvent { action=ACTION_UP",
                "injectEvent KeyEvent { action=ACTION_MULTIPLE", "injectEvent MotionEvent { action=ACTION_DOWN",
                "injectEvent MotionEvent { action=ACTION_MOVE", "injectEvent KeyEvent { action=ACTION_DOWN",
                "injectEvent KeyEvent { action=ACTION_UP"), injected);
        assertFalse(game.isFinishing());
    }
}
