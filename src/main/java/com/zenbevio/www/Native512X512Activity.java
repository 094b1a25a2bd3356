package com.zenbevio.www;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenbevio.www.util.DebugUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Static holder for one floating 512x512 native ad added straight to the window manager at
 * caller-given coordinates. Init must run on the UI thread before openAd or destroyAd.
 */
public class Native512X512Activity extends Activity {
    private static String TAG = "test Native512X512Activity：";
    private static int nX;
    private static int nY;

    private static NativeAdvanceAd mNativeAd;

    private static INativeAdvanceData mINativeAdData;

    private static RelativeLayout nativeAdContainer;

    private static View view;

    private static AQuery mAQuery;

    /**
     * When true, the background and window are drawn partly transparent: background alpha 50 of
     * 255, and window alpha 0.2.
     */
    private static boolean touming = true;

    private static ViewManager mWindowManager;

    // --监听器-------------------------------------------------------------------------------------

    //加载监听
    private static INativeAdvanceLoadListener nativeListener = new INativeAdvanceLoadListener() {

        // Only the first ad in the list is kept. The log prints the ad being replaced, not the new
        // one.
        @Override
        public void onAdSuccess(List<INativeAdvanceData> adList) {
            if (adList != null && adList.size() > 0) {
                DebugUtil.d(TAG, "onAdSuccess" + mINativeAdData);
                mINativeAdData = adList.get(0);
            }
        }

        @Override
        public void onAdFailed(int code, String msg) {
            DebugUtil.d(TAG, "onAdFailed:code=" + code + ", msg:" + msg);
        }
    };

    // --调用方法-------------------------------------------------------------------------------------

    //初始化
    public static void Init() {
        // initView must come first, because initData ends in loadAd, which calls hideNative, and
        // that reads nativeAdContainer and mWindowManager.
        initView();
        initData();
    }

    private static void initView() {
        //设置透明
        view = View.inflate(MainActivity.activity, R.layout.activity_native_advance_text_icon_512_512, null);
        if (touming)
            view.getBackground().setAlpha(50);
        nativeAdContainer = view.findViewById(R.id.native_advance_text_img_512_512);
        nativeAdContainer.setVisibility(View.GONE);
        //窗口管理器，控制显隐
        mWindowManager = (WindowManager) MainActivity.activity.getSystemService(Context.WINDOW_SERVICE);
    }

    private static void initData() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(MainActivity.activity));
        mAQuery = new AQuery(MainActivity.activity);

        //初始化load
        mNativeAd = new NativeAdvanceAd(MainActivity.activity, Constants.nativeID_512512, nativeListener);

        //初始化
        loadAd();
    }

    //加载
    private static void loadAd() {
        // Hiding first removes the container from the window manager, so the addView in a
        // following showAd never adds it a second time.
        hideNative();
        if (mNativeAd != null)
            mNativeAd.loadAd();
    }

    //在指定位置打开广告
    public static void openAd(final int x, final int y) {
        // Loading finishes later, in nativeListener, so the showAd here uses the ad kept from an
        // earlier successful load. The fresh result is only seen by the next call.
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nX = x;
                nY = y;
                loadAd();
                showAd();
            }
        });
    }

    //显示
    private static void showAd() {
        // Shows nothing until a valid ad has arrived, for example on the first open after Init.
        if (mINativeAdData == null || !mINativeAdData.isAdValid())
            return;

        DebugUtil.d(TAG, "SHOW" + mINativeAdData.getCreativeType());
        showNative();

        //显示图片1
        if (mINativeAdData.getIconFiles() != null && mINativeAdData.getIconFiles().size() > 0)
            showImage(mINativeAdData.getIconFiles().get(0).getUrl(), view.findViewById(R.id.icon_iv));

        //显示图片2
        if (mINativeAdData.getLogoFile() != null)
            showImage(mINativeAdData.getLogoFile().getUrl(), view.findViewById(R.id.logo_iv));

        //显示关闭
        mAQuery.id(view.findViewById(R.id.close_iv)).clicked(new View.OnClickListener() {
            public void onClick(View v) {
                DebugUtil.d(TAG, "onClose");
                hideNative();
            }
        });

        // 商业化回调
        mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
            /**
             * 广告被用户点击的时候会回调这个方法
             */
            @Override
            public void onClick() {
                DebugUtil.d(TAG, "onClick");
                hideNative();
            }

            /**
             * 广告成功展示的时候会回调这个方法
             **/
            @Override
            public void onShow() {
                DebugUtil.d(TAG, "onShow");
            }

            /**
             * 广告出错时回调错误码
             **/
            @Override
            public void onError(int code, String msg) {
                DebugUtil.d(TAG, "onError:code=" + code + ", msg:" + msg);
            }
        });

        //绑定可点击
        NativeAdvanceContainer nativeAdvanceContainer = view.findViewById(R.id.native_ad_container);
        List<View> clickViews = new ArrayList<View>();
        clickViews.add(view.findViewById(R.id.logo_iv));
        clickViews.add(view.findViewById(R.id.icon_iv));
        clickViews.add(view.findViewById(R.id.native_ad));
        clickViews.add(view.findViewById(R.id.native_ad2));
        // Only these four views report clicks to the SDK. A click triggers onClick above, which
        // hides the window.
        mINativeAdData.bindToView(MainActivity.activity, nativeAdvanceContainer, clickViews);
    }

    //获取图片
    private static void showImage(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv);
    }

    //关闭广告
    public static void destroyAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideNative();
            }
        });
    }

    //悬浮显示窗口
    private static void showNative() {
        // Must be visible before addView, because hideNative only removes the view while it is
        // visible.
        nativeAdContainer.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = nX;
        params.y = nY;
        //透明度
        if (touming) {
            params.alpha = 0.2f;
            params.dimAmount = 0.5f;
        }
        //设置标识：全屏，窗口不可获得焦点
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //添加至窗口管理器中
        mWindowManager.addView(nativeAdContainer, params);
    }

    //隐藏悬浮窗口
    private static void hideNative() {
        // The visibility check guards removeView, which must only run on a view that was added.
        if (nativeAdContainer.getVisibility() == View.VISIBLE) {
            nativeAdContainer.setVisibility(View.GONE);
            mWindowManager.removeView(nativeAdContainer);
        }
    }

    //广告销毁
    private static void destroyNativeAd() {
        if (mNativeAd != null)
            mNativeAd.destroyAd();
    }
}
