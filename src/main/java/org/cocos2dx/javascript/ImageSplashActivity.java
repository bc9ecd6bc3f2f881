/*
 * Shows a full-screen splash image over a Cocos2dx activity until hideSplash is called. init
 * stores the activity in static state and adds the image, so it must run before hideSplash, which
 * uses that activity to post the hide to the UI thread.
 */
package org.cocos2dx.javascript;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxActivity;

/** 处理闪屏背景图片显示 **/
public class ImageSplashActivity {

    private static ImageView sSplashBgImageView;
    private static Cocos2dxActivity sCocos2dxActivity;

    private static void showSplash() {
        sSplashBgImageView = new ImageView(sCocos2dxActivity);
        sSplashBgImageView.setImageResource(R.drawable.bg_splash);
        // FIT_XY stretches the image to fill both dimensions, ignoring its aspect ratio.
        sSplashBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // addContentView layers the image above the existing content instead of replacing it.
        sCocos2dxActivity.addContentView(sSplashBgImageView,
            new WindowManager.LayoutParams(
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT));
    }

    public static void hideSplash() {
        // View changes must run on the UI thread, so hideSplash can be called from other threads.
        sCocos2dxActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (sSplashBgImageView != null) {
                    // GONE removes the image from layout but leaves it attached to the activity.
                    sSplashBgImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    public static void init(Cocos2dxActivity activity) {
        sCocos2dxActivity = activity;
        showSplash();
    }
}
