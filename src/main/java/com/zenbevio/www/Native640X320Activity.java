package com.zenbevio.www;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceMediaListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.MediaView;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenbevio.www.util.DebugUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static holder for a 640x320 native ad shown in a non-cancelable dialog. It uses two ad slots:
 * slot 0 is tried first and slot 1 is the fallback.
 */
public class Native640X320Activity extends Activity {
    public static String TAG = "test Native640X320Activity：";

    private static NativeAdvanceAd mNativeAd0;
    private static NativeAdvanceAd mNativeAd1;

    //当前使用的广告位：0为主，1为备用
    private static int idNum;

    private static INativeAdvanceData mINativeAdData;

    private static AlertDialog dialog;

    private static RelativeLayout nativeAdContainer;

    private static View view;

    private static AQuery mAQuery;

    // --监听器-------------------------------------------------------------------------------------

    //加载监听
    private static INativeAdvanceLoadListener nativeListener = new INativeAdvanceLoadListener() {

        @Override
        public void onAdSuccess(List<INativeAdvanceData> adList) {
            if (adList != null && adList.size() > 0) {
                // Logs the ad being replaced, then keeps only the first ad of the new list.
                DebugUtil.d(TAG, "onAdSuccess" + mINativeAdData);
                mINativeAdData = adList.get(0);
            }
        }

        @Override
        public void onAdFailed(int code, String msg) {
            DebugUtil.d(TAG, "onAdFailed:code=" + code + ", msg:" + msg);
            fail();
        }
    };

    // --调用方法-------------------------------------------------------------------------------------

    //初始化
    public static void Init() {
        // initView must come first, because loadAd(0) in initData sets visibility on
        // nativeAdContainer.
        initView();
        initData();
    }

    private static void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.activity);
        view = View.inflate(MainActivity.activity, R.layout.activity_native_advance_text_img_640_320, null);
        dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        nativeAdContainer = view.findViewById(R.id.native_advance_text_img_640_320);
    }

    private static void initData() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(MainActivity.activity));
        mAQuery = new AQuery(MainActivity.activity);

        //初始化load
        mNativeAd0 = new NativeAdvanceAd(MainActivity.activity, Constants.nativeID_1, nativeListener);
        mNativeAd1 = new NativeAdvanceAd(MainActivity.activity, Constants.nativeID_2, nativeListener);

        //初始化
        loadAd(0);
    }

    //请求失败：主广告位失败时改用备用广告位，否则关闭
    public static void fail() {
        // From slot 0 this moves to slot 1, and tries again only while the dialog is up, so a load
        // that fails later, after a close or before any open, brings up no dialog. From slot 1 it
        // hides. Since showAd calls fail when no valid ad is held, the retry goes at most one level
        // deep before hiding.
        if (idNum == 0) {
            loadAd(1);
            if (dialog.isShowing())
                showAd();
        } else {
            hideNative();
        }
    }

    //打开广告
    public static void openAd() {
        MainActivity.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The load is asynchronous, so showAd sees the ad held from an earlier load. A
                // null or invalid ad leads to the fallback in fail.
                loadAd(0);
                showAd();
            }
        });
    }

    //加载
    private static void loadAd(int newIdNum) {
        // Records the slot, which is what lets fail know whether the fallback was already tried.
        idNum = newIdNum;
        DebugUtil.e(TAG, "load" + idNum);
        nativeAdContainer.setVisibility(View.GONE);
        switch (idNum) {
            case 0:
                if (mNativeAd0 != null)
                    mNativeAd0.loadAd();
                break;
            case 1:
                if (mNativeAd1 != null)
                    mNativeAd1.loadAd();
                break;
        }
    }

    //显示
    private static void showAd() {
        // No valid ad counts as a failure, so the fallback slot is tried, or the dialog is closed.
        if (mINativeAdData == null || !mINativeAdData.isAdValid())
            fail();
        else {
            DebugUtil.d(TAG, "SHOW" + mINativeAdData.getCreativeType());
            showNative();
            //显示图片
            if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
                view.findViewById(R.id.img_iv).setVisibility(View.VISIBLE);
                view.findViewById(R.id.video_container).setVisibility(View.GONE);
                showImage(mINativeAdData.getImgFiles().get(0).getUrl(), view.findViewById(R.id.img_iv));
            }

            //显示logo
            if (mINativeAdData.getLogoFile() != null)
                showImage(mINativeAdData.getLogoFile().getUrl(), view.findViewById(R.id.logo_iv));

            //显示标题
            mAQuery.id(view.findViewById(R.id.title_tv)).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");

            //显示内容
            mAQuery.id(view.findViewById(R.id.desc_tv)).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");

            //显示关闭
            mAQuery.id(view.findViewById(R.id.close_iv)).clicked(new View.OnClickListener() {
                public void onClick(View v) {
                    DebugUtil.d(TAG, "onClose");
                    hideNative();
                }
            });
            //按比例
            if (Constants.nStatus != 0) {
                float closeScale = Constants.closeSize / 13.0f;
                String closeScaleText = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(closeScale);
                float roundedCloseScale = Float.parseFloat(closeScaleText);
                DebugUtil.e(TAG, "closesize," + closeScale + "," + closeScaleText + "," + roundedCloseScale);
                view.findViewById(R.id.close_iv).setScaleX(roundedCloseScale);
                view.findViewById(R.id.close_iv).setScaleY(roundedCloseScale);
            }

            //显示按钮
            mAQuery.id(view.findViewById(R.id.click_bn)).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");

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
                    DebugUtil.d(TAG, "onError" + code + "," + msg);
                    // An SDK error goes through the same fallback as a failed load.
                    fail();
                }
            });

            //绑定可点击
            NativeAdvanceContainer nativeAdvanceContainer = view.findViewById(R.id.native_ad_container);
            List<View> clickViews = new ArrayList<View>();
            clickViews.add(view.findViewById(R.id.click_bn));
            clickViews.add(view.findViewById(R.id.img_iv));
            clickViews.add(view.findViewById(R.id.logo_iv));
            clickViews.add(view.findViewById(R.id.video_container));
            clickViews.add(view.findViewById(R.id.native_ad));
            // These views report clicks to the SDK. A click ends in onClick above, which hides the
            // dialog.
            mINativeAdData.bindToView(MainActivity.activity, nativeAdvanceContainer, clickViews);

            //展示原生广告
            MediaView videoPlayer = view.findViewById(R.id.video_container);
            // For video, the video container replaces the image view, overriding the image branch
            // above.
            if (mINativeAdData.getCreativeType() == 13) {//视频创意类型
                view.findViewById(R.id.img_iv).setVisibility(View.GONE);
                view.findViewById(R.id.video_container).setVisibility(View.VISIBLE);
                mINativeAdData.bindMediaView(MainActivity.activity, videoPlayer, new INativeAdvanceMediaListener() {
                    /**
                     * 视频广告开始播放的时候会回调这个方法
                     **/
                    @Override
                    public void onVideoPlayStart() {
                        DebugUtil.d(TAG, "onVideoPlayStartReport");
                    }

                    // 视频广告播放完成的时候会回调这个方法
                    @Override
                    public void onVideoPlayComplete() {
                        DebugUtil.d(TAG, "onVideoPlayComplete");
                    }

                    // 视频出现错误的时候会回调这个方法
                    @Override
                    public void onVideoPlayError(int errorCode, String errorMsg) {
                        DebugUtil.d(TAG, "onVideoPlayError :code = " + errorCode + ",msg = " + errorMsg);
                        // A playback error also goes through the slot fallback.
                        fail();
                    }
                });
            }
        }
    }

    //获取图片
    private static void showImage(String url, ImageView iv) {
        ImageLoader.getInstance().displayImage(url, iv);
    }

    //显示或隐藏窗口
    private static void showNative() {
        // The banner is removed while the dialog is up and reopened in hideNative, so the two are
        // never shown together.
        nativeAdContainer.setVisibility(View.VISIBLE);
        dialog.show();
        MainActivity.activity.destroyBanner();
    }

    private static void hideNative() {
        // Runs unconditionally, so every hide, including a failure from slot 1, reopens the banner
        // even if the dialog was never shown.
        nativeAdContainer.setVisibility(View.GONE);
        dialog.dismiss();
        MainActivity.activity.openBanner();
    }

    //广告销毁
    private static void destroyNativeAds() {
        if (mNativeAd0 != null)
            mNativeAd0.destroyAd();
        if (mNativeAd1 != null)
            mNativeAd1.destroyAd();
    }
}
