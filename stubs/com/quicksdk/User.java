package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Stand-in for the QuickSDK sign-in service. login stands for the SDK's login screen and only logs
 * that it is shown: the signed-in user comes back when a test or a run calls the LoginNotifier.
 */
public class User {

    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        Log.i(QuickSDK.TAG, "login shown");
    }

    /**
     * Only logs; the real service reports the role to the channel.
     */
    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo " + isCreateRole + " " + role);
    }
}
