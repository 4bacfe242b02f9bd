/*
 * Shows the SDK splash on a white background, then opens the Unity game activity and closes
 * itself.
 */
package com.fy.jzdxc.an;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        //设置背景颜色，如没有背景特殊需求只需换图即可
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        // 开屏动画结束后，跳转到游戏首页
        Intent intent = new Intent(this, UnityPlayerNativeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back cannot return to it.
        finish();
    }
}
