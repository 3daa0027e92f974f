/*
 * Cocos2dx game activity that bridges script calls to native code. Static methods reached from the
 * script side act on the static app instance set in onCreate and read version data from
 * BuildConfig. Results go back to script through CallBackTS on the GL thread. Lifecycle callbacks
 * are forwarded to SDKWrapper and Sdk.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Sdk;

import game.afeica.bagTower.BuildConfig;

import org.cocos2dx.javascript.common.JSNativeCommon;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InstantAppActivity extends Cocos2dxActivity {
	private static String TAG = "jsTag ======= InstantAppActivity";
    /**
     * Set only by a task-root instance in onCreate. The static methods below dereference it, so
     * calling them before that point throws a NullPointerException.
     */
    private static InstantAppActivity app;

    public static void CallBackTS(final String script){
    	Log.d(TAG, "CallBackTS: "+script);
    	// evalString is queued onto the GL thread rather than run on the caller's thread.
    	app.runOnGLThread(new Runnable() {
    		@Override
    		public void run() {
    			Cocos2dxJavascriptJavaBridge.evalString(script);
    		}
    	});
	}

    public static int GetChannelType() {
		return Extend.getInstance().getChannelType();
	}

	public static void SDKInit() {
    	Log.d(TAG, "SDKInit: ");
		JSNativeCommon.SDKInit();
	}

	public static void SetAdvertiser(int advertiserParam) {
		// Values other than 1 and 2 leave the current advertiser unchanged.
		switch (advertiserParam) {
			case 1:
				JSNativeCommon.advertiser = Advertiser.TapAD;
				break;
			case 2:
				JSNativeCommon.advertiser = Advertiser.GroMore;
				break;
		}
	}

	public static void copyToClipboard(String text){
		try {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					// 获取剪贴板管理器
					ClipboardManager clipboard =(ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
					// 创建剪贴板内容
					ClipData clip = ClipData.newPlainText("Copied Text", text);
					// 将内容放入剪贴板
					clipboard.setPrimaryClip(clip);
				}
			};
			// The clipboard is written later on the UI thread, so this try catches only failures
			// in posting the work, not in the runnable itself.
			app.runOnUiThread(runnable);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public static String getAppVersion() {
		Log.d(TAG, "getAppVersion");
		return BuildConfig.VERSION_NAME;
	}

	public static String getAppBuildVersion() {
		Log.d(TAG, "getAppBuildVersion");
		return String.valueOf(BuildConfig.VERSION_CODE);
	}

	public static boolean joinQQGroup(String key) {
		Log.d(TAG, "joinQQGroup");
		Intent intent = new Intent();
		// The key is appended as-is to an already percent-encoded query.
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"+key));

		try {
			// Returns false when starting the intent throws, for example when no installed app
			// handles the scheme.
			app.startActivity(intent);
			return true;
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static String getAppDisplayName() {
		Log.d(TAG, "getAppDisplayName");
		int labelRid = app.getApplicationInfo().labelRes;
		return app.getString(labelRid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		SDKWrapper.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SDKWrapper.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-root instance returns before setting app or initialising any SDK. onDestroy
		// repeats this check, so only the instance that initialised the SDKs tears them down.
		if(!isTaskRoot()){//判断当前activity是不是任务栈底的那个activity 
			return;
		}
		app = this;
		SDKWrapper.getInstance().init(this);

		Sdk.getInstance().onCreate(this);

		// JSNativeCommon is initialised before SDKInit, which calls into it.
		JSNativeCommon.init(this);
		SDKInit();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

		return glSurfaceView;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(!isTaskRoot()){//判断当前activity是不是任务栈底的那个activity 
			return;
		}
		SDKWrapper.getInstance().onDestroy();
		JSNativeCommon.ClearGMAD();
		Sdk.getInstance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SDKWrapper.getInstance().onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDKWrapper.getInstance().onPause();

		Sdk.getInstance().onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SDKWrapper.getInstance().onRestart();
		Sdk.getInstance().onRestart(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();

		SDKWrapper.getInstance().onResume();
		Sdk.getInstance().onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		SDKWrapper.getInstance().onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStart() {
		// SDKWrapper sees onStart before the superclass does, and Sdk sees it after.
		SDKWrapper.getInstance().onStart();
		super.onStart();
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		SDKWrapper.getInstance().onStop();
		Sdk.getInstance().onStop(this);
	}
}
