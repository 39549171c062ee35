/*
 * Hosts the Cocos2d-x game view and connects its native code to Java services: payment through
 * DKPlatform, analytics through UMGameAgent, and ads through NativeExpressAD and TTAdNative.
 * Native code calls the static entry points (mmBuyGoodsWithIndex, callPhone, addchapingad,
 * addyingyongad, NativeAd). These post message codes to the static myHandler, which runs the
 * purchase, exit, redeem-code dialog, toasts and ad requests on the handler's thread. Results go
 * back through the native methods, mainly smsReturn and mmjhm. Every static path dereferences the
 * static instance, so onCreate must have run first. A purchase depends on getPayCode filling the
 * three static price fields before message 100 is handled.
 */
package com.ty.cfwf.oppo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.ty.cfwf.duoku.R;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class crossfire extends Cocos2dxActivity {
    private Context mContext;

    /**
     * Set in onCreate and used by the handler, the static entry points and the ad callbacks as
     * their Activity context; any of them reached before onCreate would dereference null.
     */
    public static crossfire instance;
    public static byte simType;
    /**
     * Outer window-level layout for the NativeExpressAD interstitial. InterstitialAD_gdt creates
     * it once, together with mContainer, and attaches it with addContentView.
     */
    private static RelativeLayout InterstitialContainer;

    static {
        // Runs when the class is initialized, so the "game" library is loaded before any of the
        // native methods below can be called.
        System.loadLibrary("game");
    }
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB 5-6-5 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * The native methods here are implemented in the "game" library. Only NativeCallback is routed
     * onto the GL thread, through runNativeCallback; the rest run on whatever thread the Java
     * caller is on.
     */
    public static native void didOpenUnlock();

    public static native void didCloseUnlock();

    public static native void menuClicked();

    public static native void userResolution(int res);

    public static native void smsReturn(String result);

    public static native void returnSimType(int simType);

    public static native void returnMMPayInfo(String payInfo);

    public static native void returncellphoneInfo(String phoneInfo);

    public static native void cmgameMusicConfig(boolean parm1);

    public static native boolean oppobuyAD();

    public static native void mmjhm(String code);

    public static native void NativeCallback(final int cbIndex, final String result);



    /**
     * MyHandle
     **/
    @SuppressLint("HandlerLeak")
    private static Handler myHandler = new Handler() {
        // Dispatches on msg.what. 100 starts the payment, 120 exits, 160 opens the redeem dialog,
        // 170 and 180 show the redeem failure or success toast, 190 requests the interstitial and
        // 210 requests the ad wall. Any other code is ignored. The no-argument Handler binds to
        // the Looper of the thread that initializes this class, so all of these run there.
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 100:
                    instance.baiduBuy();
                    break;
                case 120:// 退出
                    instance.exit();
                    break;
                case 160:// 兑换码弹窗
                    showMyAlert();
                    break;
                case 170:// 兑换失败错码信息
                    Toast.makeText(instance, "兑换失败，无效的激活码或网络连接失败！", Toast.LENGTH_SHORT).show();
                    break;
                case 180:// 兑换成功
                    Toast.makeText(instance, "领取成功 黄金武器*1，飞机轰炸*10，手雷*50,AK47*1领取成功！",Toast.LENGTH_LONG).show();
                    break;
                case 190:// 插屏广告
                    InterstitialAD();
                    break;
                case 210://应用墙
                    AllAD();
                    break;
            }
        }
    };

    /*
     * 在此方法调用SDK（主Activity类启动时调用）
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call must come first; Cocos2dxActivity builds its GL view there, and
        // hideSystemUI then acts on the window it created.
        super.onCreate(savedInstanceState);
        hideSystemUI();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Only a screen reporting exactly 480 wide by 320 high is flagged as low resolution. A
        // 320×480 or 800×480 screen sends nothing, leaving the native default in place.
        if (480 == dm.widthPixels && 320 == dm.heightPixels) {
            userResolution(1);// 1:游戏低分辨率
        }
        instance = this;
        mContext = this;
        telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // Must run before the next call, which passes infos_s to native code; before phoneInfo
        // runs, infos_s is null and toString would throw.
        phoneInfo();
        // 将手机信息传给cpp
        returncellphoneInfo(infos_s.toString());
        // 固定向C层传递卡类型1
        returnSimType(1);
        // Initialises UMGameAgent here so that the onResume and onPause calls below, and the
        // static UMGameLevel and UMGamepay reporters, act on an initialised agent.
        UMGameAgent.setDebugMode(true);
        UMGameAgent.init(instance);
        // 初始化SDK
        initSDK();
    }

    public void onStart() {
        super.onStart();
    }

    public void onResume() {
        super.onResume();
        // UMGameAgent and DKPlatform statistics are resumed here and paused in onPause, so each
        // foreground period is counted as one pair.
        UMGameAgent.onResume(this);
        DKPlatform.getInstance().resumeBaiduMobileStatistic(this);
    }

    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
        DKPlatform.getInstance().pauseBaiduMobileStatistic(this);
    }

    /*
     * 释放sdk资源
     */
    public void onDestroy() {
        try {
            // Blocks the main thread for half a second before teardown. An interrupt only prints
            // the trace, and destruction continues.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onDestroy();
        //广点通
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    // 对 获取手机信息的方法进行实现
    public static String infos_s;
    /**
     * These three fields are the payment filled in by getPayCode and read by baiduBuy. An index
     * with no case leaves the previous values, or null if none was set yet, and that is what the
     * next purchase sends.
     */
    private static String baiduPay = null;
    private static String baiduPrice = null;
    private static String baiduName = null;

    private TelephonyManager telephonyManager;

    /*
     * 获取手机型号信息
     */
    private void phoneInfo() {
        infos_s =  "imei="+ "&";
        infos_s = infos_s + "phonetype=" + android.os.Build.MODEL
                + "&";
        infos_s = infos_s.replaceAll("\\s*", "");// 去除字符串中回车 换行 空格
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // On regaining focus, native code is told the game is unlocked and immersive mode is
        // applied again. With the non-sticky IMMERSIVE flag, the bars stay visible after the user
        // has revealed them. On losing focus, menuClicked runs before didCloseUnlock.
        if (hasFocus){
            //隐藏虚拟按键方法
            didOpenUnlock();
            hideSystemUI();
        } else {
            //如果窗口变为未激活状态
            menuClicked();
            didCloseUnlock();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 获取cpp文件方法传过来的内容，去进行拨打电话操作
     */
    public static void callPhone(int openCode) {
        // Code 1 opens the dialer with the number filled in. ACTION_DIAL only shows the number and
        // does not place a call. Codes 5, 6, 7 and 120 are relayed as messages 160, 170, 180 and
        // 120, so the dialog, toasts and exit run on the handler's thread rather than the native
        // caller's. Any other code does nothing.
        if (openCode == 1) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:01000000000"));
            instance.startActivity(intent);
            System.out.print("打电话");
        } else if(openCode == 5){//兑换
            Message msg =  Message.obtain();
            msg.what = 160;
            myHandler.sendMessage(msg);
        }else if(openCode == 6){//兑换
            Message msg =  Message.obtain();
            msg.what = 170;
            myHandler.sendMessage(msg);
        }else if(openCode == 7){//兑换
            Message msg =  Message.obtain();
            msg.what = 180;
            myHandler.sendMessage(msg);
        }else if(openCode == 120){//退出
            Message msg =  Message.obtain();
            msg.what = 120;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * 实现和友盟的相关配置
     *
     */
    public static void UMGameLevel(int state,int stage,int gameLevel){
        // Joins stage and level with a dash, so stage 3 and level 7 give the level name "3-7".
        String stage_level = String.valueOf(stage)+"-"+String.valueOf(gameLevel);
        if (stage_level!=null&&stage_level!="") {
            System.out.println("关卡统计集成 ====="+ stage_level);
            // State 0 reports the level started, 1 failed and 2 finished; any other state only
            // prints the line above.
            switch (state) {
                case 0://游戏开始
                    UMGameAgent.startLevel(stage_level);
                    System.out.println("游戏开始 ====="+ stage_level);
                    break;
                case 1:
                    UMGameAgent.failLevel(stage_level);
                    System.out.println("游戏失败 ====="+stage_level);
                    break;
                case 2:
                    UMGameAgent.finishLevel(stage_level);
                    System.out.println("游戏成功 ====="+stage_level);
                    break;
            }
        }
    }

    /**
     * 统计友盟消费统计
     *
     */
    public static void UMGamepay(double money,double coin,int source){
        // Forwards the amounts and source to UMGameAgent unchanged; nothing here converts or
        // validates them.
        UMGameAgent.pay(money, coin, source);
        System.out.println(" money == "+money+"\n source == "+source);
    }

    // 百度游戏SDK价格与计费点位之间的对应关系
    private static void getPayCode(int index) {

        // Maps a purchase index to a product name, a price string and a pay code. Indices 3 and 30
        // share one product. Indices with no case, such as 1, change nothing, so the previous
        // product stays in the fields.
        switch (index)// index为计费点
        {
            case 2:
                baiduName = "武器大礼包";
                baiduPrice = "30";
                baiduPay = "36212";
                break;
            case 4:
                baiduName = "解锁1把武器";
                baiduPrice = "4";
                baiduPay = "4037";
                break;
            case 5:
                baiduName = "当前武器直接满级";
                baiduPrice = "2";
                baiduPay = "4036";
                break;
            case 6:
                baiduName = "黄金武器2次";
                baiduPrice = "4";
                baiduPay = "4035";
                break;
            case 7:
                baiduName = "手雷20个";
                baiduPrice = "4";
                baiduPay = "4034";
                break;
            case 8:
                baiduName = "空中轰炸10";
                baiduPrice = "4";
                baiduPay = "4033";
                break;
            case 9:
                baiduName = "金武4轰炸5手雷10满血1";
                baiduPrice = "9.00";
                baiduPay = "55789";
                break;
            case 10:
                baiduName = "复活并送黄金武器1次";
                baiduPrice = "2";
                baiduPay = "4032";
                break;
            case 11:
                baiduName = "感恩礼包";
                baiduPrice = "1";
                baiduPay = "59460";
                break;
            case 12:
                baiduName = "金武15轰炸15手雷20满血1";
                baiduPrice = "30";
                baiduPay = "4038";
                break;
            case 13:
                baiduName = "15元游戏礼包";
                baiduPrice = "15.00";
                baiduPay = "55791";
                break;
            case 3:
            case 30:
                baiduName = "土豪金礼包";
                baiduPrice = "30";
                baiduPay = "36213";
                break; }
    }

    /**
     * Holds the last index passed to mmBuyGoodsWithIndex.
     */
    int smsIndex;
    /**
     * Receives the payment result as JSON. Only function_status_code 3010 reports success to
     * native code as "1"; every other code, including unknown ones, reports "0". If the JSON can't
     * be parsed or lacks the key, the exception is printed and smsReturn is never called, so
     * native code gets no result for that purchase.
     */
    IDKSDKCallBack rechargeCallback = new IDKSDKCallBack() {
        public void onResponse(String data) {
            Log.d("GamePropsActivity", data);
            try {
                JSONObject jsonObj = new JSONObject(data);
                int code = jsonObj.getInt("function_status_code");
                if (code == 3010) {
                    smsReturn("1");
                    Log.d(TAG, "道具购买成功!");
                } else if (code == 3015) {
                    smsReturn("0");
                    Log.d(TAG, "用户透传数据不合法");
                } else if (code == 3014) {
                    smsReturn("0");
                    Log.d(TAG, "玩家关闭支付中心");
                } else if (code == 3011) {
                    Log.d(TAG, "购买失败");
                    smsReturn("0");
                } else if (code == 3013) {
                    Log.d(TAG, "购买出现异常");
                    smsReturn("0");
                } else if (code == 3012) {
                    smsReturn("0");
                    Log.d(TAG, "玩家取消支付");
                } else {
                    smsReturn("0");
                    Log.d(TAG, "未知情况");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private static String TAG = "opposdk";

    private void initSDK() {
        // The ad-side initialisation in initAds starts only after this callback reports
        // function_code 5001. Other codes are only logged, and malformed JSON is printed without
        // retry.
        IDKSDKCallBack mDkGameCallBack = new IDKSDKCallBack() {
            @Override
            public void onResponse(String jsonData) {
                Log.d(TAG ,jsonData);
                try {
                    JSONObject jsonObj = new JSONObject(jsonData);
                    int functionCode = jsonObj.getInt("function_code");
                    if(functionCode==5001){
                        initAds();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Initialises the platform in pay mode with this Activity; the result arrives later
        // through mDkGameCallBack.
        DKPlatform.getInstance().init(this, true, DKPlatformSettings.SdkMode.SDK_PAY,
                mDkGameCallBack);
    }

    /**
     *
     * 调用bdgameInit进行初始化
     *
     */
    private void initAds() {
        // Second-stage initialisation, started only from the 5001 branch of initSDK; its response
        // is only logged.
        DKPlatform.getInstance().bdgameInit(this, new IDKSDKCallBack() {
            @Override
            public void onResponse(String jsonData) {
                Log.d(TAG, "bggameInit successparamString:" + jsonData);
            }
        });
    }

    /**
     * Called from myHandler, so the new Handler posts to that same thread. The delayed Runnable
     * reads the static price fields when it runs, 300 ms later, not when it is posted. A second
     * mmBuyGoodsWithIndex within that window changes what the first run sends.
     */
    public void baiduBuy() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GamePropsInfo mGamePropsInfo = new GamePropsInfo(baiduPay,
                        baiduPrice, baiduName, "");
                // Opens the pay center with the static instance as the Activity. The outcome comes
                // back through rechargeCallback.
                DKPlatform.getInstance().invokePayCenterActivity(instance,
                        mGamePropsInfo,null,null,rechargeCallback);
            }
        }, 300);
    }

    public void exit() {
        exitApp();
    }

    private void exitApp() {
        // Hands exit to the platform's exit flow. Any response, whatever its JSON says, finishes
        // the Activity and ends the process.
        DKPlatform.getInstance().bdgameExit(instance, new IDKSDKCallBack() {

            public void onResponse(String jsonData) {
                finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    /**
     * Runs on the native caller's thread. The payment fields are set synchronously before message
     * 100 is posted, so baiduBuy later reads this index's product.
     */
    public static void mmBuyGoodsWithIndex(int index) {// native在C++层调用
        Log.d(TAG , "计入java代码中，准备调用sdk,传入的参数int="+index);
        instance.smsIndex = index;
        getPayCode(index);// 获取价格
            Message msg = Message.obtain();// 使用复用减少消耗
            msg.what = 100;
            myHandler.sendMessage(msg);
    }
    /**
     * Logs the outcome and passes the same string to native code. Any value other than "1" is
     * logged as a failure but still forwarded as-is; a null result would throw on equals.
     */
    public void smsBack(String result) {
        // 将支付结果回调C层

        if (result.equals("1")) {
            System.out.println("购买成功");
        } else {
            System.out.println("购买失败");
        }
        smsReturn(result);
    }

    // *******************获取支付的信息*******************************
    public void returnPayInfos(int payIndex, String parm1, String parm2) {
        String orderOkStr = "YOUR_MM_APP_ID-youku";

        orderOkStr += "-" + payIndex + "-" + parm1 + "-" + parm2;// 订单详情
        returnMMPayInfo(orderOkStr);
    }

    public static void addbannerad(){

    }
    public static void closebannerad(){

    }
    /**
     * Posts message 190, so the interstitial is requested on the handler's thread rather than the
     * native caller's.
     */
    public static void addchapingad(){
        Message msg =  Message.obtain();
        msg.what = 190;
        myHandler.sendMessage(msg);
    }
    /**
     * Posts message 210, the same code as NativeAd below, so both start the AllAD path.
     */
    public static void addyingyongad(){
        Message msg =  Message.obtain();
        msg.what = 210;
        myHandler.sendMessage(msg);
    }

    public static void NativeAd(){
        Message msg =  Message.obtain();
        msg.what = 210;
        myHandler.sendMessage(msg);
    }

    // 兑换码弹窗
    public static void showMyAlert() {
        // The field accepts digits only. Confirming passes whatever text was entered, empty
        // included, to mmjhm. "返回" only dismisses the dialog. A dialog needs a UI-thread context,
        // which is why callPhone routes this through message 160.
        final EditText et = new EditText(instance);
        et.setFocusable(true);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(instance)
                .setTitle("请输入你的兑换码")
                .setIcon(R.drawable.icon)
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mmjhm(et.getText().toString());
                    }
                }).setNegativeButton("返回", null).show();
    }

    /**
     * Returns a list of price, name and description, with the name repeated as the description.
     * Indices 2, 12, 3 and 30 choose the price by Smsinfo.simType: 0 or 1 take the first branch
     * and any other value the second. So index 2 with simType 1 gives "30.00", and with simType 2
     * gives "20.00". An index with no case returns an empty list.
     */
    private ArrayList<String> getPayInfos(int payIndex){
        ArrayList<String> aList = new ArrayList<String>();
        switch (payIndex)
        {
            case 2:
                if (Smsinfo.simType == 1 || Smsinfo.simType == 0){//移动
                    aList.add("30.00");
                    aList.add("解锁全武器并满级满血1次");
                    aList.add("解锁全武器并满级满血1次");
                    return aList;
                }else {
                    aList.add("20.00");
                    aList.add("解锁全武器并满级满血1次");
                    aList.add("解锁全武器并满级满血1次");
                    return aList;
                }
            case 4:
                aList.add("4.00");
                aList.add("解锁1把武器");
                aList.add("解锁1把武器");
                return aList;
            case 5:
                aList.add("2.00");
                aList.add("当前武器直接满级");
                aList.add("当前武器直接满级");
                return aList;
            case 6:
                aList.add("4.00");
                aList.add("黄金武器2次");
                aList.add("黄金武器2次");
                return aList;
            case 7:
                aList.add("4.00");
                aList.add("手雷20个");
                aList.add("手雷20个");
                return aList;
            case 8:
                aList.add("4.00");
                aList.add("空中轰炸10");
                aList.add("空中轰炸10");
                return aList;
            case 9:
                aList.add("9.00");
                aList.add("金武4轰炸5手雷10满血1");
                aList.add("金武4轰炸5手雷10满血1");
                return aList;
            case 10:
                aList.add("2.00");
                aList.add("复活并送黄金武器1次");
                aList.add("复活并送黄金武器1次");
                return aList;
            case 11:
                aList.add("1.00");
                aList.add("1元抢金武1轰炸2手雷10");
                aList.add("1元抢金武1轰炸2手雷10");
                return aList;
            case 12:
                if (Smsinfo.simType == 1 || Smsinfo.simType == 0){//移动
                    aList.add("10.00");
                    aList.add("金武15轰炸15手雷20满血1");
                    aList.add("金武15轰炸15手雷20满血1");
                    return aList;
                }else {
                    aList.add("20.00");
                    aList.add("金武10轰炸10手雷20金币28888");
                    aList.add("金武10轰炸10手雷20金币28888");
                    return aList;
                }
            case 13:
                aList.add("10.00");
                aList.add("游戏礼包");
                aList.add("游戏礼包");
                return aList;
            case 3:
            case 30:
                if (Smsinfo.simType == 1 || Smsinfo.simType == 0){//移动
                    aList.add("30.00");
                    aList.add("金武10轰炸10手雷20满血1次");
                    aList.add("金武10轰炸10手雷20满血1次");
                    return aList;
                }else {
                    aList.add("20.00");
                    aList.add("金武10轰炸10手雷20满血1次");
                    aList.add("金武10轰炸10手雷20满血1次");
                    return aList;
                }
        }
        return aList;
    }

    public static void runNativeCallback(final int cbIndex, final String result) {
        // queueEvent runs the callback on the GL renderer thread, where the native side runs. This
        // method returns before NativeCallback executes.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable()  {
            public void run() {
                System.out.println("++++++++++++++runNativeCallback()++++++++++++");
                NativeCallback(cbIndex, result);
            }
        });
    }

    /**
     * App ID and position ID passed to every NativeExpressAD created in refreshAd.
     */
    private String qqId = "YOUR_GDT_APP_ID"; // 替换成您申请的AppID
    private String chaPing1 = "YOUR_GDT_INTERSTITIAL_POS_ID"; // 替换成您申请的插屏广告位ID
    /**
     * Replaced on every refreshAd call. The view field below holds the ad currently shown; it is
     * destroyed before a new one replaces it and again in onDestroy.
     */
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private ViewGroup mContainer;

    private void hideSystemUI() {
        // Below KITKAT nothing changes, because the immersive flags do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
            //  继续实现透明状态栏和导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
    //广点通

    /**
     *  广点通插屏
     */
    private void InterstitialAD_gdt() {
        // The containers are added to the window once; later requests reuse them.
        if (mContainer == null) {
            // Built only on the first call, which the mContainer check guards. Later calls reuse
            // the attached containers instead of stacking new layouts over the GL view.
            InterstitialContainer= new RelativeLayout(this);
            RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addContentView(InterstitialContainer, mParam);
            RelativeLayout.LayoutParams adParams = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            // 广告宽度为高度的1.15倍，水平居中
            double offsetx=(width-height*1.15)/2;
            adParams.setMargins((int)offsetx, 0, 0, 0);
            mContainer = new RelativeLayout(mContext);
            InterstitialContainer.addView(mContainer, adParams);
        }
        // Runs on every call, including the first, so each request loads a fresh ad into the same
        // container.
        refreshAd(getMyADSize(),chaPing1);

    }

    /**
     * Converts the pixel height to dp and makes the width 1.15 times that. At 1080 px and density
     * 3.0 the height is 360 dp. 360 × 1.15 evaluates to 413.99…, which the cast truncates to 413.
     */
    private ADSize getMyADSize() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int adHeight = (int)(dm.heightPixels / density);
        return new ADSize((int) (adHeight * 1.15), adHeight);
    }

    private void refreshAd(final ADSize adSize,final String posID) {
        // A new NativeExpressAD is built for each request; the listener below works on the shared
        // mContainer and nativeExpressADView fields.
        nativeExpressAD = new NativeExpressAD(this, adSize, qqId, posID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // No ad only logs; the container keeps whatever it showed, or stays hidden if
                // onADClosed hid it.
                Log.d(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.i(TAG, "onADLoaded: " + list.size());

                // Destroys the previous ad view before replacing it. The container is made visible
                // again because onADClosed sets it to GONE, and it is cleared so only the new view
                // is shown.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                if(mContainer.getVisibility() != View.VISIBLE){
                    mContainer.setVisibility(View.VISIBLE);
                }
                if (mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                }

                // Only the first ad is used, matching the count of 1 requested below.
                nativeExpressADView = list.get(0);
                mContainer.addView(nativeExpressADView);
                nativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.d(TAG, "onADClosed=========" + nativeExpressADView);
                // Clears and hides the container but leaves it attached, so the next refreshAd can
                // reuse it.
                if (mContainer != null && mContainer.getChildCount() > 0) {
                    mContainer.removeAllViews();
                    mContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        });
        // Videos auto-play only on Wi-Fi and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI 环境下可以自动播放视频
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build()); // 设置播放器配置
        int adCount = 1;
        nativeExpressAD.loadAD(adCount);
        Log.d(TAG, "refreshAd=========");
    }
    private static void InterstitialAD() {
        Log.d("cf", "=========InterstitialAD=============");
        // Ads run only when Utils.isAdState is set. GDT wins when both network flags are set. The
        // TouTiao branch here shows a banner, not an interstitial, and with neither flag nothing
        // happens.
        if (Utils.isAdState&&Utils.isGDTAd) {
            instance.InterstitialAD_gdt();
        }else if(Utils.isAdState&&Utils.isTouTiao){
            instance.Banner_toutiao();
        }
    }
    private static void AllAD() {
        Log.d("cf", "=========InterstitialAD=============");
        // Same choice as InterstitialAD, except the TouTiao branch loads the TouTiao interstitial
        // rather than the banner.
        if (Utils.isAdState&&Utils.isGDTAd) {
            instance.InterstitialAD_gdt();
        }else if(Utils.isAdState&&Utils.isTouTiao){
            instance.Interstitial_toutiao();
        }
    }
    //头条插屏广告
    private TTAdNative mTTAdNative;
    private void Interstitial_toutiao() {
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadInteractionAd(NATIVE_TOUTIAO);
    }
    private final String NATIVE_TOUTIAO = "YOUR_TOUTIAO_INTERSTITIAL_CODE_ID";
    private TTNativeExpressAd mTTAd;

    private void loadInteractionAd(String codeId) {

        WindowManager wm = (WindowManager)this
                .getSystemService(Context.WINDOW_SERVICE);

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        //创建广告请求参数AdSlot,具体参数含义参考文档
        int adHeight=height/4*3;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(width,adHeight) //期望模板广告view的size
                .setImageAcceptedSize(640, 320)
                .build();
        //请求广告，调用插屏广告异步请求接口
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result shows nothing and leaves mTTAd unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Stored in the field because the render-success callback reads mTTAd rather than
                // its own parameter. A newer load overwrites it first.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }
    private void bindAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.d(TAG, "广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.d(TAG, "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d(TAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG, "渲染成功");
                // The ad can only be shown once rendering succeeds, so show is called here rather
                // than right after render(). It uses the static instance as the Activity.
                mTTAd.showInteractionExpressAd(instance);
            }
        });
        // Only download-type ads get the download listener below; all other types keep just the
        // interaction listener bound above.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // 下载类广告设置下载监听
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    //banner广告
    private RelativeLayout mBannerContainer;

    private final String BANNER_TOUTIAO = "YOUR_TOUTIAO_BANNER_CODE_ID";
    private TTAdNative mTTAdNativeBanner;

    /**
     * The banner container is attached once and reused. Each call creates a new TTAdNative and
     * asks for any needed permissions before loading.
     */
    private void Banner_toutiao() {
        // The container is added to the window once; later requests reuse it.
        if (mBannerContainer == null) {
            mBannerContainer=new RelativeLayout(this);
            RelativeLayout.LayoutParams mParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            addContentView(mBannerContainer, mParam);
        }
        mTTAdNativeBanner = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        loadBannerAd(BANNER_TOUTIAO);

    }

    private void loadBannerAd(String codeId) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1) //请求广告数量为1
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNativeBanner.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load clears any banner already in the container instead of leaving a
                // stale one shown.
                CloseBanner_toutiao();
                Log.d(TAG, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // Only the first ad is used; a null first entry shows nothing.
                if(ads.get(0)==null){
                    return;
                }
                // Inflated with attachToRoot false so it gets the container's layout params. The
                // container is then cleared and the view added by hand, so each load replaces the
                // previous banner.
                View adView = LayoutInflater.from(mContext).inflate(R.layout.native_ad, mBannerContainer, false);
                if (adView == null) {
                    return;
                }
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(adView);
                setAdData(adView, ads.get(0));
            }
        });
    }

    /**
     * Wires the dislike button, loads the first valid image through Glide, sets up download
     * handling by interaction type, and registers the whole ad view as the click target. The
     * creative list stays empty, so no view acts as a creative button.
     */
    private void setAdData(final View adView, TTNativeAd ad) {

        //设置广告的不喜欢的icon
        ImageView dislikeView = adView.findViewById(R.id.img_native_dislike);
        bindDislikeAction(ad, dislikeView);
        //设置个广告图
        List<TTImage> imageList = ad.getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            TTImage image = imageList.get(0);
            if (image != null && image.isValid()) {
                ImageView adImage = adView.findViewById(R.id.iv_native_image);
                Glide.with(this).load(image.getImageUrl()).into(adImage);
            }
        }

        int interactionType = ad.getInteractionType();
        switch (interactionType) {
            // Download ads need this Activity to start the download and share mDownloadListener.
            // Dial, landing-page and browser ads need no extra setup; any other type is only
            // logged.
            case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                ad.setActivityForDownloadApp(this);
                ad.setDownloadListener(mDownloadListener);
                break;
            case TTAdConstant.INTERACTION_TYPE_DIAL:
            case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
            case TTAdConstant.INTERACTION_TYPE_BROWSER:
                break;
            default:
                Log.d(TAG, "交互类型异常");
        }
        //可以被点击的view
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        //触发创意广告的view（点击下载或拨打电话）
        List<View> creativeViews = new ArrayList<>();
        //完成广告数据与自己UI的绑定
        ad.registerViewForInteraction((ViewGroup) adView, clickViews, creativeViews, dislikeView, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    // Clicking the banner removes it from the container. The ad is not reloaded
                    // here; only the next Banner_toutiao call loads another.
                    mBannerContainer.removeAllViews();
                    Log.d(TAG, "广告" + ad.getTitle() + "被点击");
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG, "广告" + ad.getTitle() + "被创意按钮被点击");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    Log.d(TAG, "广告" + ad.getTitle() + "展示");
                }
            }
        });
    }
    /**
     * Shared by every download-type banner. Only a failed download acts, by clearing the banner.
     */
    private final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            CloseBanner_toutiao();
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
        }
    };

    private void bindDislikeAction(TTNativeAd ad, View dislikeView) {
        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the banner but leaves the empty container attached for the next load.
                mBannerContainer.removeAllViews();
            }
        });
    }
    private void CloseBanner_toutiao(){
        // Called only from paths reached after Banner_toutiao has created mBannerContainer, so the
        // field is set by then.
        mBannerContainer.removeAllViews();
    }

}
