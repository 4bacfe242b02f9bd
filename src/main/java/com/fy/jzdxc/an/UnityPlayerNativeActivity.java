/*
 * Hosts the Unity player inside a NativeActivity and bridges it to QuickSDK for login, logout,
 * role reporting, payment and exit. onCreate builds the player, registers the SDK notifiers and
 * only then starts SDK init; a failed init schedules another attempt on the main-thread handler.
 * SDK results reach Unity through UnitySendMessage to the "Platform" object, while LoginSDK,
 * Logout, SetRoleData and Pay move onto the UI thread before calling the SDK. Lifecycle callbacks
 * are forwarded to UnityPlayer, to Sdk or to both, and input events are injected into UnityPlayer.
 */
package com.fy.jzdxc.an;

import android.app.NativeActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity
{
		/**
		 * Tag for the entry logs of the bridge methods; the other logs in this class use the tag
		 * "222".
		 */
		private final String TAG = "huiwan";
        /**
         * Created in onCreate; the input and lifecycle overrides dereference it, so they rely on
         * onCreate having run.
         */
        protected UnityPlayer mUnityPlayer;
        // Holds the pending init retry, dropped when the activity is destroyed.
        private final Handler mInitRetry = new Handler(Looper.getMainLooper());
        
        
        @Override
        protected void onCreate (Bundle savedInstanceState)
        {
        	// Window features must be requested before any content is set, which is why this comes
        	// before super.onCreate and setContentView.
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        	super.onCreate(savedInstanceState);
        	Sdk.getInstance().onCreate(this);
        	Log.d("222","onCreate...");
        	// Undoes the surface callback NativeActivity registers in super.onCreate, so the
        	// window's views, including UnityPlayer, draw normally.
        	getWindow().takeSurface(null);
        	// A 32-bit pixel format with no alpha channel for the window surface.
        	getWindow().setFormat(PixelFormat.RGBX_8888);
        	mUnityPlayer = new UnityPlayer(this);
        	setContentView(mUnityPlayer);
        	// Focus on the player view lets key events reach it without the user touching the
        	// screen first.
        	mUnityPlayer.requestFocus();
        	// Sent as soon as the player exists, before any SDK notifier is set or init starts.
        	UnityPlayer.UnitySendMessage("Platform", "OnYinSiXieYi", "1");
        	Log.d("222","OnYinSiXieYi.. OK.");
            

        	// 设置初始化监听器
        	QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

        		// 初始化成功时回调
        		@Override
        		public void onSuccess() {
        			Log.d("222","初始化成功...");
        		}

        		// 初始化错误时回调
        		@Override
        		public void onFailed(String message, String trace) {
        			Log.d("222","onFailed...");
        			// The retry uses the same codes as the first init and waits three seconds, so
        			// a retry that fails lands here again no sooner than that.
        			mInitRetry.postDelayed(new Runnable() {
        				public void run() {
        					Sdk.getInstance().init(UnityPlayerNativeActivity.this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        				}
        			}, 3000);
        			Log.d("222","onFailed..再次初始化");
        			
        		}
        	});

        	// 登录结果监听器
        	QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
        		// 登录成功时回调
        		@Override
        		public void onSuccess(UserInfo userInfo) {
        			Log.d("222","登录成功...");
        			// The channel type is converted to text so it can be quoted inside the JSON
        			// string below.
        			String channelType = String.valueOf(Extend.getInstance().getChannelType());
        			// Builds by concatenation a JSON object of the form {"channel":"quicksdk",
        			// "token":
        			// "<token>","userId":"<uid>","product_code":"<code>","channel_code":"<type>"}.
        			String sResult = "{\"channel\":" + "\"quicksdk\"" + ", \"token\": \"" + userInfo.getToken()
        							+ "\",\"userId\":\"" + userInfo.getUID() + "\",\"product_code\":\"" + "YOUR_PRODUCT_CODE"
        							+ "\",\"channel_code\":\"" + channelType + "\"}";
        			Log.d("222","userId===" + userInfo.getUID());
        			Log.d("222","channel_code===" + channelType);
        			UnityPlayer.UnitySendMessage("Platform", "OnLoginSuccessedCallBack", sResult);
        		}

        		// 登录取消时回调
        		@Override
        		public void onCancel() {
        		}

        		// 登录失败时回调
        		@Override
        		public void onFailed(String error, String trace) {
        		}
        	});

        	// 设置注销监听器
        	QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

        		// 注销成功时回传
        		@Override
        		public void onSuccess() {
        			// Logout success sends an empty argument, while Logout's no-dialog branch
        			// sends "1" to the same Unity method.
        			UnityPlayer.UnitySendMessage("Platform", "OnLogoutSuccessedCallBack", "");
        		}

        		// 注销失败时回传
        		@Override
        		public void onFailed(String code, String message) {
        		}
        	});

        	// 切换账户监听器
        	QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

        		@Override
        		public void onSuccess(UserInfo userInfo) {
        			// A successful account switch sends Unity the same message as a logout, with
        			// the same empty argument.
        			UnityPlayer.UnitySendMessage("Platform", "OnLogoutSuccessedCallBack", "");
        		}

        		@Override
        		public void onCancel() {
        		}

        		@Override
        		public void onFailed(String error, String trace) {
        		}
        	});

        	// 设置支付结果监听器
        	QuickSDK.getInstance().setPayNotifier(new PayNotifier() {

        		// 支付成功时回调
        		@Override
        		public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
        			
        		}

        		// 支付取消时回调
        		@Override
        		public void onCancel(String cpOrderID) {
        			
        		}

        		// 支付失败时回调
        		@Override
        		public void onFailed(String cpOrderID, String error, String trace) {
        			
        		}
        	});

        	// 设置退出监听器
        	QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
        		@Override
        		public void onSuccess() {
        			// Kills this process outright, so onDestroy and the other teardown overrides
        			// do not run after a confirmed exit.
        			int pid = android.os.Process.myPid();
        			android.os.Process.killProcess(pid);
        		}
        		@Override
        		public void onFailed(String message, String trace) {
        		}
        	});


        	// SDK初始化方法
        	// All notifiers are set above, before init, so the init result and later callbacks
        	// find their listeners.
        	Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        	Log.d("222","init..ok");

        }

         //登录
        public void LoginSDK() {
        	// The SDK call runs on the UI thread whichever thread calls LoginSDK; the login result
        	// arrives later in the LoginNotifier set in onCreate.
        	runOnUiThread(new Runnable(){
       			public void run() { 
       				
       				Log.i(TAG, "Call LoginSDK on Eclipse1111111111111111-----------------------------");
       				
       				User.getInstance().login(UnityPlayerNativeActivity.this);
       			}
       		});
        }

         //热更新检测
         public void CheckHotUpdate() {
        }

         //用户中心
        public void ShowUserCenter() {
        }

         //注销
        public void Logout() {
       	
       		runOnUiThread(new Runnable(){
      			public void run() { 
      				
      				Log.i(TAG, "Call Logout on Eclipse1111111111111111-----------------------------");
      				// When the SDK shows its own exit dialog, exit goes through the SDK; otherwise
      				// Unity is told directly that logout succeeded.
      				if (QuickSDK.getInstance().isShowExitDialog()) {
      							Log.d("222","exit");
      							Log.d("222","QuickSDK.getInstance().isShowExitDialog()=" + QuickSDK.getInstance().isShowExitDialog());
      							// The outcome arrives in the ExitNotifier, whose success path
      							// kills the process.
      							Sdk.getInstance().exit(UnityPlayerNativeActivity.this);
      					} else {
      						Log.d("222","Platform");
      						Log.d("222","QuickSDK.getInstance().isShowExitDialog()=" + QuickSDK.getInstance().isShowExitDialog());
      								UnityPlayer.UnitySendMessage("Platform", "OnLogoutSuccessedCallBack", "1");

      					}
      			}
      		});
        }

         //设置角色信息
        public void SetRoleData(String level, String roleid, String rolename,
                    String servername, String guild, String serverid, String Vip,
                    String sType) {

      			// Copies into final locals because the anonymous Runnable can capture only final
      			// variables.
      			final String str_level = level;
      			final String str_roleID = roleid;
      			final String str_rolename = rolename;
      			final String str_servername = servername;
      			final String str_serverid = serverid;
      			final String str_vip = Vip;
      			
       			runOnUiThread(new Runnable(){
       				
        			public void run() { 
        				
        				Log.i(TAG, "Call SetRoleData on Eclipse1111111111111111-----------------------------");
        				
        				
        				Log.d("222","myServerName===" + str_servername);

        				// Seconds since the epoch, with integer division dropping the
        				// milliseconds, so 12,345 ms becomes "12".
        				String str_time3 = String.valueOf(System.currentTimeMillis()/1000);

        				//角色数据提交
        				GameRoleInfo gameRole = new GameRoleInfo();
        				gameRole.setServerID(str_serverid);//区服ID
        				gameRole.setServerName(str_servername);//区服名称
        				gameRole.setGameRoleName(str_rolename); //游戏角色名
        				gameRole.setGameRoleID(str_roleID);	//游戏角色ID（必传）
        				// Fields with no matching parameter are sent as empty strings.
        				gameRole.setGameBalance("");	//游戏货币数量
        				gameRole.setVipLevel(str_vip); //vip等级
        				gameRole.setGameUserLevel(str_level); //角色等级
        				gameRole.setPartyName("");	//工会名称
        				// The creation time is the time of this call, not a stored value, so every
        				// call reports a new time.
        				gameRole.setRoleCreateTime(str_time3); //角色创建时间
        					gameRole.setPartyId("");	//工会ID
        					gameRole.setGameRoleGender(""); //游戏角色性别
        					gameRole.setGameRolePower("");	//游戏角色战力
        					gameRole.setPartyRoleId("");//工会职位id
        					gameRole.setPartyRoleName(""); //工会职位名称
        					gameRole.setProfessionId("");//职业ID
        					gameRole.setProfession(""); //游戏角色职业名称
        					gameRole.setFriendlist("");  //游戏好友关系列表
        				
        				// The same role object is submitted twice, first with the flag true and
        				// then with it false.
        				User.getInstance().setGameRoleInfo(UnityPlayerNativeActivity.this, gameRole, true);
        				User.getInstance().setGameRoleInfo(UnityPlayerNativeActivity.this, gameRole, false);

        			}
        		});
        }

         //渠道支付
        public void Pay(String productID, int unitPrice, String itemName, int defaultCount,
                    String callBackInfo, String myServerID, String myServerName, String myRoleID,
                    String myRoleNmae, String myRoleLevel, String myRoleVIP) {
        	
        	// Final copies so the Runnable below can capture the parameters.
        	final String str_productID = productID;
        	final String str_callBackInfo = callBackInfo;
        	final String str_myServerID = myServerID;
        	final String str_myServerName = myServerName;
        	final String str_myRoleNmae = myRoleNmae;
        	final String str_myRoleID = myRoleID;
        	final int int_defaultCount = defaultCount;
        	final int int_unitPrice = unitPrice;
        	final String str_itemName = itemName;
        	final String str_myRoleLevel = myRoleLevel;
        	final String str_myRoleVIP = myRoleVIP;
        	
       			runOnUiThread(new Runnable(){
       			public void run() { 
       				
       				Log.i(TAG, "Call Pay on Eclipse1111111111111111-----------------------------");
   				
       				

       				
       				// Used as the game-side order ID, so two Pay calls within the same second get
       				// the same ID.
       				String str_time = String.valueOf(System.currentTimeMillis()/1000);
       				
       				//角色数据提交
       				GameRoleInfo gameRole = new GameRoleInfo();
       				gameRole.setServerID(str_myServerID);//区服ID
       				Log.d("222","myServerID===" + str_myServerID);
       				gameRole.setServerName(str_myServerName);//区服名称
       				Log.d("222","myServerName===" + str_myServerName);
       				gameRole.setGameRoleName(str_myRoleNmae); //游戏角色名
       				Log.d("222","myRoleNmae===" + str_myRoleNmae);
       				gameRole.setGameRoleID(str_myRoleID);	//游戏角色ID（必传）
       				Log.d("222","myRoleID===" + str_myRoleID);
       				gameRole.setGameUserLevel(str_myRoleLevel); //角色等级
       				Log.d("222","myRoleLevel===" + str_myRoleLevel);
    				gameRole.setVipLevel(str_myRoleVIP); //vip等级
    				Log.d("222","myRoleVIP===" + str_myRoleVIP);
       				// Balance and party name go out empty; the other role fields come from the
       				// parameters.
       				gameRole.setGameBalance("");	//游戏货币数量
       				gameRole.setPartyName("");	//工会名称
       				
       				//订单数据提交
    				OrderInfo orderInfo = new OrderInfo();
    				orderInfo.setCpOrderID(str_time);//此处为时间戳
    				Log.d("222","time===" + str_time);
    				// The goods name is a fixed literal; itemName appears only in the log line
    				// below.
    				orderInfo.setGoodsName("钻石");
    				Log.d("222","itemName===" + str_itemName);
    				orderInfo.setCount(int_defaultCount);
    				Log.d("222","defaultCount===" + int_defaultCount);
    				// Integer division drops the remainder before the amount is set, so a
    				// unitPrice of 650 gives 6 and 99 gives 0.
    				orderInfo.setAmount(int_unitPrice/100);
    				Log.d("222","unitPrice===" + int_unitPrice/100);
    				orderInfo.setGoodsID(str_productID);
    				Log.d("222","productID===" + str_productID);
    				// callBackInfo travels with the order as its extras params.
    				orderInfo.setExtrasParams(str_callBackInfo);
    				Log.d("222","callBackInfo===" + str_callBackInfo);
    		
    				//调用支付接口		
    				Payment.getInstance().pay(UnityPlayerNativeActivity.this, orderInfo, gameRole);
       		        

       			}
       		});
          
        }
        
        
        // Quit Unity
        @Override protected void onDestroy ()
        {
                // Unity quits first; removing the pending retry keeps a failed init from calling
                // Sdk.init on a destroyed activity.
                mUnityPlayer.quit();
                mInitRetry.removeCallbacksAndMessages(null);
                super.onDestroy();
                // The SDK is told about destruction last, after the activity's own teardown.
                Sdk.getInstance().onDestroy(this);
        }
        
        // Pause Unity
        @Override protected void onPause()
        {
                super.onPause();
                // Unity is paused after the platform pause and before the SDK hears of it.
                mUnityPlayer.pause();
                Sdk.getInstance().onPause(this);
        }
        
        
        // This ensures that layout params are updated.
        @Override public void onConfigurationChanged(Configuration newConfig)
        {
                super.onConfigurationChanged(newConfig);
                // Forwards the new configuration so Unity can update its layout; the SDK is not
                // told.
                mUnityPlayer.configurationChanged(newConfig);
        }
        
        @Override protected void onRestart() {
        	super.onRestart();
        	// Restart goes only to the SDK; Unity is not told.
        	Sdk.getInstance().onRestart(this);
        }

        // Notify Unity of the focus change.
        @Override public void onWindowFocusChanged(boolean hasFocus)
        {
                super.onWindowFocusChanged(hasFocus);
                // Unity uses focus to decide whether it is active, so losing focus reaches it even
                // without onPause.
                mUnityPlayer.windowFocusChanged(hasFocus);
        }
        

        // Resume Unity
        @Override protected void onResume()
        {
                super.onResume();
                // Unity resumes before the SDK, the reverse of the order in onPause.
                mUnityPlayer.resume();
                Sdk.getInstance().onResume(this);
        }
        
        @Override protected void onStart() {
            super.onStart();
            // Start and stop go only to the SDK; Unity follows pause and resume instead.
            Sdk.getInstance().onStart(this);
        }
        
        @Override protected void onStop() {
        	super.onStop();
            Sdk.getInstance().onStop(this); 
        }
        
        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // Forwards intents delivered to the running activity so the SDK can handle ones meant
            // for it.
            Sdk.getInstance().onNewIntent(intent);
        }
	    
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Forwards activity results so the SDK receives results of screens it started.
            Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
        
        /**
         * Left empty, so Back does nothing at the activity level; key events still reach Unity
         * through the key overrides.
         */
        @Override public void onBackPressed() {
        	
        }
        
        // Pass any events not handled by (unfocused) views straight to UnityPlayer
        @Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
        /**
         * Returning Unity's result tells Android whether the event was consumed.
         */
        @Override public boolean onKeyDown(int keyCode, KeyEvent event)   { return mUnityPlayer.injectEvent(event); }
        @Override public boolean onTouchEvent(MotionEvent event)          { return mUnityPlayer.injectEvent(event); }
        /*API12*/ @Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }
        @Override public boolean dispatchKeyEvent(KeyEvent event)
        {
                // ACTION_MULTIPLE events go straight to Unity; all others take the normal dispatch
                // path, which ends in the key overrides above.
                if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
                        return mUnityPlayer.injectEvent(event);
                return super.dispatchKeyEvent(event);
        }
}
