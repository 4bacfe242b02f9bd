/*
 * Replaces NativeActivity's onCreate under Robolectric while keeping all ShadowActivity behaviour,
 * such as started activities and delivered results, for the game screen.
 */
package com.fy.jzdxc.an;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stands in for the Unity engine's native library: on a device NativeActivity.onCreate loads it
 * through a dex class loader, which Robolectric cannot. Here onCreate runs only Activity.onCreate.
 */
@Implements(NativeActivity.class)
public class ShadowNativeActivity extends ShadowActivity {

    @RealObject
    private NativeActivity nativeActivity;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        // The @Direct reflector runs Activity.onCreate's real body rather than any shadow of it,
        // so the base activity is still set up; without it Android would report that
        // super.onCreate was not called.
        reflector(ActivityReflector.class, nativeActivity).onCreate(savedInstanceState);
    }

    @ForType(Activity.class)
    interface ActivityReflector {
        @Direct
        void onCreate(Bundle savedInstanceState);
    }
}
