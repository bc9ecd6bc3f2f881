package com.dh.paysdk;

import android.app.Activity;
import android.net.Uri;

import com.dh.loginsdk.web.UrlInterceptCallback;
import com.dh.paysdk.dialog.CloseListener;
import com.dh.paysdk.dialog.RequestParams;
import com.dh.paysdk.dialog.WebPayDialog;
import com.dh.paysdk.entities.CPayInfo;
import com.dh.paysdk.entities.PayAPIListInfo;
import com.dh.paysdk.entities.PayCallBackInfo;
import com.dh.paysdk.entities.PayCallBackType;
import com.dh.paysdk.entities.PayInfo;
import com.dh.paysdk.exception.DHException;
import com.dh.paysdk.listening.PayListening;

/**
 * Opens the pay page in a WebPayDialog with the order posted to it. The page's navigation to the
 * result URL is the answer for the game; closing the dialog before that gives the order up.
 */
public class DHPaySDKHelper {
    private static DHPaySDKHelper instance;
    private boolean isTest;

    public static synchronized DHPaySDKHelper getInstance() {
        if (instance == null) {
            instance = new DHPaySDKHelper();
        }
        return instance;
    }

    /** True picks the test URLs of PayAPIListInfo. */
    public void setSDKTest(boolean isTest) {
        this.isTest = isTest;
    }

    /** Official pay: the order goes to actionurl, the result comes at pay_start_url. */
    public void OpenPay(Activity activity, PayListening listening, PayInfo info) throws DHException {
        PayAPIListInfo api = PayAPIListInfo.restoreApiList(activity, isTest);
        open(activity, listening, api.getActionurl(), api.getPay_start_url(), info.toParams());
    }

    /** The game's own (CP) order: it goes to cp_actionurl, the result comes at sdkcp_ordercallback. */
    public void Pay(Activity activity, PayListening listening, CPayInfo info) throws DHException {
        PayAPIListInfo api = PayAPIListInfo.restoreApiList(activity, isTest);
        open(activity, listening, api.getCp_actionurl(), api.getSdkcp_ordercallback(), info.toParams());
    }

    /** Shows the dialog and posts the order; one result is reported, whichever comes first. */
    private void open(Activity activity, final PayListening listening, String actionUrl,
            final String resultUrl, RequestParams params) throws DHException {
        final boolean[] done = new boolean[1];
        final WebPayDialog[] dialog = new WebPayDialog[1];
        try {
            dialog[0] = new WebPayDialog(activity, new UrlInterceptCallback() {
                @Override
                public boolean interceptUrl(String url) {
                    if (!url.startsWith(resultUrl)) {
                        return false;
                    }
                    // The dialog may ask twice for the same URL: report it once.
                    if (!done[0]) {
                        done[0] = true;
                        dialog[0].dismissDialog();
                        listening.OnSuccess(new PayCallBackInfo(PayCallBackType.PayCallBackGame,
                                Uri.parse(url).getEncodedQuery()));
                    }
                    return true;
                }
            }, android.R.style.Theme_Black_NoTitleBar_Fullscreen, true);
            dialog[0].setCloseListener(new CloseListener() {
                @Override
                public boolean canClose(String url) {
                    if (!done[0]) {
                        done[0] = true;
                        listening.OnSuccess(new PayCallBackInfo(PayCallBackType.PayGiveUpOrder, null));
                    }
                    return true;
                }
            });
            dialog[0].showDialog();
            dialog[0].postUrlWithParams(actionUrl, params);
        } catch (Exception e) {
            throw new DHException(e.getMessage());
        }
    }
}
