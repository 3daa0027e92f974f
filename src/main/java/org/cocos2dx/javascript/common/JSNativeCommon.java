/*
 * Connects the Cocos2d-x JavaScript layer to the QuickSDK channel SDK (init, login, logout,
 * account switch, payment, exit, real-name check) and to a rewarded-video ad SDK, and reports
 * results back by evaluating JavaScript strings on the GL thread. init must run first because
 * almost every method uses the stored activity. SDKInit registers the QuickSDK notifiers before
 * starting the SDK, and those notifiers pass results to OnCommonEvent or the QuickLogin methods,
 * which build guarded calls with escaped arguments. Static fields hold the shared state: the
 * activity, the QuickSDK init and pending-login flags, and the current ad, slot and listener,
 * which LoadGMAD fills and ShowGMAD uses.
 */
package org.cocos2dx.javascript.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quicksdk.BaseCallBack;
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

import java.util.Date;

import org.cocos2dx.javascript.Advertiser;
import org.cocos2dx.javascript.gameAD.GMAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class JSNativeCommon {

    /**
     * Called by LoadGMAD once the requested reward ad has been cached; ShowVideoAd uses it to show
     * the ad as soon as it is ready.
     */
    public interface AdReadyCallback {
        void onReady();
    } 

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Chooses the branch ShowVideoAd takes; only the GroMore case has any action.
     */
    public static Advertiser advertiser = Advertiser.GroMore;
    
    private static String TAG = "jsTag ======= JSNativeCommon_xgs";
    /**
     * Set by init and null until then; isValid checks it, but most methods dereference it
     * directly, so init must run before them.
     */
    private static Cocos2dxActivity _appActivity;
   
    public  static void CallBackTS(final String script){
        // The script may carry login tokens, so its content is not logged
        Log.d(TAG, "CallBackTS");
         // The JS engine is driven from the GL thread, so evaluation is posted there rather than
         // run on the caller's thread.
         _appActivity.runOnGLThread(new Runnable() {
           @Override
           public void run() {
               Cocos2dxJavascriptJavaBridge.evalString(script); 
           }
        });  
    }

    /**
     * The most recently loaded reward ad: LoadGMAD's callbacks set it, ShowGMAD shows it, and
     * ShowVideoAd clears it when it starts a reload.
     */
    private static TTRewardVideoAd mttRewardVideoAd;

    public static String ttAdUnitID = "YOUR_REWARD_AD_UNIT_ID"; //入口ID（广告激励视频)

    // 穿山甲参数
    public static String ttAdAppName = "魔物背包系统";
    public static String ttAdAppID = "YOUR_PANGLE_APP_ID";

    /**
     * Releases the mediation resources of the held ad but leaves the field set, so a later
     * ShowGMAD still sees a non-null ad.
     */
    public static void ClearGMAD(){
        if(mttRewardVideoAd!=null && mttRewardVideoAd.getMediationManager()!=null){
          mttRewardVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * A flag of "1" keeps the screen on; any other value clears the keep-on flag.
     */
    static void setScreenLight(final String flag){ 
        Log.e("JSNativeCommon", "js 调用是否开启屏幕常亮");
        if(!isValid()){
            return;
        }
        // Window flags are changed on the UI thread, so the change is posted there.
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(flag.equals("1")){
                    _appActivity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }else {
                    _appActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        });

    }

    private static String Product_Code = "YOUR_QUICKSDK_PRODUCT_CODE";
    private static String Product_Key = "YOUR_QUICKSDK_PRODUCT_KEY";
    /**
     * Records a login requested before QuickSDK finished init; the init notifier reads it, logs
     * in, and clears it.
     */
    private static boolean isNeedLogin = false;
    /**
     * Only the init success notifier sets this; QuickLogin uses it to choose between logging in
     * now and deferring.
     */
    private static boolean isInitQuick = false;
    
    /** 拷贝到剪切板 */
    public static void copyToClipboard(final String text) {
        // The try covers only posting the Runnable; anything thrown inside run happens later on
        // the UI thread and is not caught here.
        try {
            Runnable my_copy = new Runnable() {
                @Override
                public void run() {
                    String label = "Copied Text";
                    ClipboardManager clipboardManager = (ClipboardManager) _appActivity
                            .getSystemService(_appActivity.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(label, text);
                    clipboardManager.setPrimaryClip(clip);
                }
            };
            _appActivity.runOnUiThread(my_copy);
        }catch (Exception e){e.printStackTrace();}
    }

    /** 初始化 */
    public static void init(Cocos2dxActivity appActivity) {
        // Every other method relies on this reference, so this call must come first.
        _appActivity = appActivity;
        Log.e("JSNativeCommon", "初始化JSNativeCommon  ");
    }

    /** 是否打开了通知 */
    public static void isOpenNotification(String CallBackAction) {
        // Only logs the action name; nothing is sent back to JS.
        Log.e("JSNativeCommon ", CallBackAction);
    }

   

    static boolean isValid(){
        // A missing window counts as not initialised too, so executeJS and setScreenLight do
        // nothing in that state.
        if(_appActivity==null || _appActivity.getWindow()==null){
            Log.e("JSNativeCommon","错误：没有初始化：JSNativeCommon.init(Activity)");
            return false;
        }
        return  true;
    }

    public static TTAdNative mTTAdNative = null;
    public static void  InitSDK(String json) {
        // The json argument is ignored; the ad SDK is started through GMAdManagerHolder.
        GMAdManagerHolder.StartSDK();
    }
    /**
     * Built by LoadGMAD and attached to the ad in ShowGMAD, so a show uses the listener from the
     * latest load.
     */
    private static TTRewardVideoAd.RewardAdInteractionListener mttRewardListener = null;

    private static AdSlot mAdSlot = null;

    public static void CreateGMRewardAd(){
        // Each call replaces both the ad native object and the slot, so every load uses a new
        // request object with portrait orientation and the configured unit id.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(_appActivity);
        mAdSlot = new AdSlot.Builder()
        .setOrientation(1) // 竖屏
        .setCodeId(ttAdUnitID) //入口ID（广告激励视频)
        .build();
     
    }

    /**
     * Prefixed to scripts so the call becomes a short-circuit && expression that does nothing when
     * NativeJavaBridge is not defined on the JS side.
     */
    private static final String js_checkNJBridge = "typeof NativeJavaBridge !== 'undefined' && ";
    private  static void  QuickSDKInit(){

        // SDKInit calls this before Sdk init, so the notifiers are in place before any callback
        // can fire.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onFailed(String arg0, String arg1) {
            }

            @Override
            public void onSuccess() {
                isInitQuick = true;
                Log.e("Quick","InitSuccess");

                // Completes a login that QuickLogin deferred because init had not finished.
                if (isNeedLogin) {
                    User.getInstance().login(_appActivity);
                    isNeedLogin = false;
                }

            }

        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onFailed(String message, String trace) {
                QuickLoginFail(message);
            }
            @Override
            public void onSuccess(UserInfo userInfo) {

                // The user id joins the channel type and the UID as text; for example, channel
                // type 3 and UID "abc" give "3abc".
                String userID = Extend.getInstance().getChannelType() + userInfo.getUID();
               
                JSONObject user = new JSONObject(); 
                try{
                    user.put("userId", userID); // 用户id
                    user.put("token", userInfo.getToken()); 
                    QuickLoginSuccess(user.toString());
                }catch (JSONException e) { e.printStackTrace(); } 
            }
        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onFailed(String arg0, String arg1) {
            }
            @Override
            public void onSuccess() {
                // Logging out sends an event and resets isCreateRole, so the next login reports
                // role info again.
                OnCommonEvent("QuickLogoutSuccess", "");
                SharedPreferences sharedPreferences = _appActivity.getSharedPreferences("base",
                        _appActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isCreateRole", false);
                editor.commit();
            }

        });

        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String arg0, String arg1) {
            }
            @Override
            public void onSuccess(UserInfo arg0) {
                OnCommonEvent("QuickSwitchAccountSuccess", "");
            }
        });

        // Pay results are forwarded with a fixed "1" payload; the order details from the SDK are
        // not passed on.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onCancel(String arg0) {
                OnCommonEvent("QuickPayCancel", "1");
            }

            @Override
            public void onFailed(String arg0, String arg1, String arg2) {
                OnCommonEvent("QuickPayFail", "1");
            }

            @Override
            public void onSuccess(String arg0, String arg1, String arg2) {
                OnCommonEvent("QuickPaySuccess", "1");
            }
        });

        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onFailed(String arg0, String arg1) {
            }

            @Override
            public void onSuccess() {
                OnCommonEvent("QuickExitGame", "1");
            }
        });
    }



    /**
     * Order matters: notifiers, then QuickSDK init, then the ad SDK start.
     */
    public static void SDKInit(){
        QuickSDKInit();

        Sdk.getInstance().init(_appActivity, Product_Code, Product_Key);
        InitSDK("");
    }

 

    public static void  QuickLoginSuccess(String userJson ){
        // The JSON is escaped because it is placed inside a single-quoted JS string literal.
        CallBackTS(js_checkNJBridge+ "NativeJavaBridge.instance.CallBack_QuickLoginSuccess('"+ escapeJsString(userJson) +"');");
        // The JSON carries the login token, so it is not logged
        Log.i("Quick", "LoginSuccess===>");
        
        SharedPreferences sharedPreferences = _appActivity.getSharedPreferences("base",
                _appActivity.MODE_PRIVATE);
       
        // On the first login, or the first after a logout, placeholder role info is reported with
        // the create flag set, and the creation time is saved for QuickPay to reuse.
        Boolean isCreateRole = sharedPreferences.getBoolean("isCreateRole", false);
        
        if(isCreateRole==false){
            Date date = new Date();
            GameRoleInfo roleInfo = new GameRoleInfo();
 
            roleInfo.setServerID("1");
            roleInfo.setServerName("1");
            roleInfo.setGameRoleName("1");
            roleInfo.setGameRoleID("1");
            roleInfo.setGameBalance("0");//role's balance when enter game
            roleInfo.setVipLevel("1");//role's vip level when enter game
            roleInfo.setGameUserLevel("1");//role's level when enter game
            roleInfo.setPartyName("1");// quild name; if exit then pass; if null then pass "[S]" or "null"; if no quild then pass "[S]" or "null"
            roleInfo.setRoleCreateTime(date.getTime()+"");
            roleInfo.setPartyId("1");// quild ID; if exit then pass; if null then pass "[S]" or "null"; if no quild then pass "[S]" or "null"
            roleInfo.setGameRoleGender("default");  //optional, '男'|'女'|'无'
            roleInfo.setGameRolePower("1");  //optional
            roleInfo.setPartyRoleId("1"); //optional, "1"
            roleInfo.setPartyRoleName("1"); //optional
            roleInfo.setProfessionId("1");  //optional
            roleInfo.setProfession("1");    //optional
            roleInfo.setFriendlist("无");  //optional
            User.getInstance().setGameRoleInfo(_appActivity, roleInfo, true);
            
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isCreateRole", true);
            editor.putLong("createRoleTime", date.getTime());
            editor.commit();
        }

    }
    /**
     * The args are ignored. Without init, it sets the pending flag and runs init again, and the
     * login happens in the init success notifier.
     */
    public static void QuickLogin(String args){
        if (isInitQuick) {
            User.getInstance().login(_appActivity);
        } else {
            isNeedLogin = true;
            Sdk.getInstance().init(_appActivity, Product_Code, Product_Key);
        }
    }

    public  static void  QuickLoginFail(String message){
        // The failure message is only logged; JS gets the callback without arguments.
        CallBackTS(js_checkNJBridge+ "NativeJavaBridge.instance.CallBack_QucikLoginFail();");
        Log.i(TAG, "LoginFail===>:" + message);
    }

     public  static void  QuickPay(String args ){
        Log.d(TAG, "QuickPay: "+args);
        try{
           // Each key is required; a missing key throws JSONException, which is caught, so no
           // payment starts and no event reaches JS.
           JSONObject jsonObject = new JSONObject(args);
           String cpOrderID = jsonObject.getString("orderId");
           String productCode =  jsonObject.getString("payCfgID");
           String productName =  jsonObject.getString("productName");
           // Cents are converted to currency units as a double; for example, 600 gives 6.0 and 199
           // gives 1.99.
           Double productPrice = jsonObject.getDouble("payCents")/100;
           String productDesc =  jsonObject.getString("productInfo");
        
            Log.d(TAG, "QuickPay: "+productPrice);
    
           SharedPreferences sharedPreferences = _appActivity.getSharedPreferences("base",
           _appActivity.MODE_PRIVATE);
           // Falls back to the current time when no role creation time has been saved.
           Long createRoleTime =  sharedPreferences.getLong("createRoleTime",new Date().getTime());
    

            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID("1");
            roleInfo.setServerName("1");
            roleInfo.setGameRoleName("1");
            roleInfo.setGameRoleID("1");
            roleInfo.setRoleCreateTime(createRoleTime+"");
            roleInfo.setGameUserLevel("1");
            roleInfo.setVipLevel("1");
            roleInfo.setGameBalance("1");
            roleInfo.setPartyName("1");// quild name; if exit then pass; if null then pass "[S]" or "null"; if no quild then pass "[S]" or "null"
            
           OrderInfo orderInfo = new OrderInfo();
           orderInfo.setCpOrderID(cpOrderID);
           orderInfo.setGoodsName(productName);
           // One item is ordered, so amount and unit price are set to the same value.
           orderInfo.setCount(1);
           orderInfo.setAmount(productPrice);
           orderInfo.setGoodsID(productCode);
           orderInfo.setGoodsDesc(productDesc);
           orderInfo.setPrice(productPrice); 
           orderInfo.setExtrasParams("default");  //optional
           Payment.getInstance().pay(_appActivity, orderInfo, roleInfo);
        }catch (JSONException e) { e.printStackTrace(); }

     } 
    
   
    public static void QuickVerifyRealName(String args ){
        // Runs on the UI thread; if function 105 is not supported, nothing is sent to JS.
        _appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 105: 实名认证功能
                if (Extend.getInstance().isFunctionSupported(105)) {
            
                    Extend.getInstance().callFunctionWithParamsCallBack(_appActivity, 105,new BaseCallBack() {
            
            
                        @Override
                        public void onFailed(Object... params) {
                            try {
                                JSONObject result = new JSONObject();
                                // A failed check is reported as neither real-named nor allowed to
                                // play.
                                result.put("realName", false); 
                                result.put("resumeGame", false); 
                                OnCommonEvent("QuickCantGame",result.toString());
                            }catch (JSONException e) { e.printStackTrace(); }  
                        }
            
                        @Override
                        public void onSuccess(Object... params) {
                            // Only the first parameter is read, as a JSONObject; uid, age and
                            // other must be present, but only realName and resumeGame are
                            // forwarded, and a missing key means no event is sent.
                            if (params != null && params.length > 0) {
                                    //uid，age，other，realName，resumeGame
                                    JSONObject json = (JSONObject) params[0];
                                    Log.d("json","=========="+ json.toString());
                                    try{
                                        String uid = json.getString("uid");
                                        int age = json.getInt("age");
                                        boolean realName = json.getBoolean("realName");
                                        boolean resumeGame = json.getBoolean("resumeGame");
                                        String other = json.getString("other");
                                        JSONObject result = new JSONObject();
                                        result.put("realName", realName); //是否实名制
                                        result.put("resumeGame", resumeGame); //是否可以游戏
                                        OnCommonEvent("QuickCantGame",result.toString());
                                    }catch (JSONException e) { e.printStackTrace(); }
                            }
                            
                        }
                    });
                }
            }
        });

    }

    public static void OnCommonEvent(final String type,final String json){
      // executeJS posts to the GL thread again, so the script runs in a later GL task than this
      // one.
      _appActivity.runOnGLThread(new Runnable() {
          @Override
          public void run() {
            // A null json is turned into the literal text null inside the quotes; for example,
            // ("onAdShow", null) produces OnCommonEvent-style calls with the arguments
            // 'onAdShow','null'.
            executeJS(js_checkAppSDKMgr + "AppSDKManager.Instance.OnCommonEvent('" + escapeJsString(type)+"','"+escapeJsString(json)+"')"); 
          }
      });
    }
    /**
     * Same path as OnCommonEvent, but for interstitial ad events.
     */
    public static void OnInterAdLoadEvent(final String eventstr,final String json){
        _appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              executeJS(js_checkAppSDKMgr + "AppSDKManager.Instance.OnInterAdLoadEvent('" + escapeJsString(eventstr)+"','"+escapeJsString(json)+"')"); 
            }
        });
    }

    /**
     * Same path as OnCommonEvent, but for reward video events; every ad listener callback in this
     * class reports through it.
     */
    public static void OnRewardVideoAdLoadEvent(final String eventstr,final String json){
        Log.d(TAG, "OnRewardVideoAdLoadEvent: "+eventstr+json);
        _appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
              executeJS(js_checkAppSDKMgr + "AppSDKManager.Instance.OnRewardVideoAdLoadEvent('" + escapeJsString(eventstr)+"','"+escapeJsString(json)+"')"); 
            }
        });
    }

    public  static void  ShowInterAd(String json){
        Log.d(TAG, "ShowInterAd: ");
        try{
          // The JSON is parsed and then discarded; no interstitial ad is shown.
          JSONObject jsonObject = new JSONObject(json);
        }catch(JSONException e) { e.printStackTrace(); }
    }

    /**
     * Guards AppSDKManager calls the same way js_checkNJBridge guards NativeJavaBridge calls.
     */
    private static String js_checkAppSDKMgr = "typeof AppSDKManager !== 'undefined' && ";

    /** 转义后放入单引号 JS 字符串，null 保持为 null */
    private static String escapeJsString(String value){
        if (value == null){
            return null;
        }
        // Backslashes are escaped first so the backslashes added for quotes and newlines are not
        // doubled; for example, a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public static void executeJS(String js){
        // An uninitialised activity or a null script means nothing is evaluated and no error is
        // reported.
        if(!isValid()){
            return;
        }
        if (js!=null){
            _appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                   Cocos2dxJavascriptJavaBridge.evalString(js); 
                }
             });  

        }
    }

    /**
     * Starts a fresh load and builds the interaction listener; the callback runs when the ad is
     * cached, and ShowGMAD later attaches the listener.
     */
    public static void LoadGMAD(final AdReadyCallback callback){
        Log.d(TAG, "LoadGMAD: ");
        //step3:创建TTAdNative对象，用于调用广告请求接口
        CreateGMRewardAd();
        
        //step5:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
            
            // A failed load for a show tells JS through onVideoError, as a show with no ad does.
            @Override
            public void onError(int code, String message) {
                // Only a load made on behalf of a show tells JS about the error.
                if(callback!=null){
                    OnRewardVideoAdLoadEvent("onVideoError", null);
                }
            }
        
            @Override
            public void onRewardVideoCached() {
               
            }
        
            // The ad is stored when it loads; the callback runs once, from the cached one below.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
            }
        
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
     
                mttRewardVideoAd = ad;
                if(callback!=null){
                    callback.onReady(); 
                }
            }
        });

        // A new listener is built on each load, so the rewarded flag starts false for each loaded
        // ad.
        mttRewardListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            // One watched video may give both reward callbacks; JS gets one onRewardVerify, and
            // only for a valid reward.
            private boolean rewarded;

            @Override
            public void onAdShow() {
                Log.i(TAG, "reward show" );
                OnRewardVideoAdLoadEvent("onAdShow", null);
            }
            @Override
            public void onAdVideoBarClick() {
                Log.i(TAG, "reward click" );
                OnRewardVideoAdLoadEvent("onAdVideoBarClick", null);
            }
            @Override
            public void onAdClose() {
                Log.i(TAG, "reward close" );
                OnRewardVideoAdLoadEvent("onAdClose", null);
            }
            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete" );
                OnRewardVideoAdLoadEvent("onVideoComplete", null);

            }
            @Override
            public void onVideoError() {
                Log.i(TAG, "reward onVideoError" );
                OnRewardVideoAdLoadEvent("onVideoError", null);
            }
            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i(TAG, "reward onRewardVerify" );
                if (rewardVerify && !rewarded) {
                    rewarded = true;
                    OnRewardVideoAdLoadEvent("onRewardVerify", null);
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo" );
                OnRewardVideoAdLoadEvent("onSkippedVideo", null);
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i(TAG, "reward onRewardArrived" );
                if (isRewardValid && !rewarded) {
                    rewarded = true;
                    OnRewardVideoAdLoadEvent("onRewardVerify", null);
                }
            }
        };

    }

 

    private static void ShowGMAD(){

        // With no loaded ad, JS gets onVideoError instead of a show.
        if (mttRewardVideoAd == null){
            Log.i(TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            OnRewardVideoAdLoadEvent("onVideoError", null);

            return ;
        }

        //step6:在获取到广告后展示
        mttRewardVideoAd.setRewardAdInteractionListener(mttRewardListener);
        // The ad stays in the field after showing until ShowVideoAd clears it or a new load
        // replaces it.
        mttRewardVideoAd.showRewardVideoAd(_appActivity);
    }

    public  static void  ShowVideoAd(String json){
        Log.d(TAG, "ShowVideoAd: "+json);
        try{
            // The request JSON is parsed only to check it; invalid JSON aborts before any ad
            // action.
            JSONObject jsonObject = new JSONObject(json); 

            switch(advertiser) {
                case GroMore:

                    // When an ad is already held, a new load starts and the show waits until the
                    // new ad is cached; otherwise ShowGMAD runs at once, which reports
                    // onVideoError if no ad is held.
                    if (mttRewardVideoAd!=null){
                        LoadGMAD(new AdReadyCallback() {
                            @Override
                            public void onReady() {
                                ShowGMAD();
                            }
                        }); 
                        // Cleared right after the load starts; the load callbacks set the field
                        // again when the new ad arrives.
                        mttRewardVideoAd = null;
                    } else {
                        ShowGMAD();
                    }
             
                    break;
                default:
                    break;
            }
        }catch(JSONException e) { e.printStackTrace(); }
    }
    
}
