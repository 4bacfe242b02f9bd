/*
 * Adds nothing, so it behaves exactly like UnityPlayerNativeActivity.
 */
package com.fy.jzdxc.an;

public class UnityPlayerActivity extends UnityPlayerNativeActivity
{
}
