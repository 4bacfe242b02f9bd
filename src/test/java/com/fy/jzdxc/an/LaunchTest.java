/*
 * Starts from the package's launch intent, as the home screen would, and follows it through the
 * splash into the game screen. It checks that nothing starts before the splash time ends, and that
 * the game screen's first content view is the Unity player.
 */
package com.fy.jzdxc.an;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.quicksdk.QuickSDK;
import com.quicksdk.QuickSdkSplashActivity;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch: the LAUNCHER splash, once its time ends, opens the game screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashStartsTheGameScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fy.jzdxc.an");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ViewGroup splashContent = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) splashContent.getChildAt(0).getBackground()).getColor());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Idling for exactly SPLASH_MILLIS runs the splash's delayed stop, which must start the
        // game screen and finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerNativeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        UnityPlayerNativeActivity game = Robolectric.buildActivity(UnityPlayerNativeActivity.class, started).setup().get();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);

        // The log was never cleared, so it holds both screens' calls. indexOf gives -1 when a
        // message is absent, so the check also fails if init was never logged or if the Unity
        // message came after it.
        List<String> calls = Logged.messages(UnityPlayer.TAG, QuickSDK.TAG);
        int message = calls.indexOf("UnitySendMessage Platform.OnYinSiXieYi 1");
        assertTrue(message >= 0 && message < calls.indexOf("init YOUR_PRODUCT_CODE YOUR_PRODUCT_KEY"));
    }
}
