/*
 * Builds and drives a full-screen dialog that hosts a WebView for pay pages. initDialog inflates
 * the layout, wires up the WebView clients, the error view's reload and close buttons, the Back
 * key and the header buttons, and registers a JavaScriptInterface under "CDLAndroid". When a load
 * fails, the failing URL is recorded and the error view replaces the WebView; the reload button
 * swaps them back and retries that URL. Every close path goes through tryClose, which lets an
 * optional CloseListener keep the dialog open based on the current URL. Callers construct the
 * dialog, load a page (GET with device headers or POST) and then call showDialog.
 */
package com.dh.paysdk.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dh.compat.ResourceUtils;
import com.dh.framework.utils.DHDeviceUtils;
import com.dh.loginsdk.utils.UIHelper;
import com.dh.loginsdk.web.UrlInterceptCallback;
import com.dh.loginsdk.web.javascript.JavaScriptInterface;
import com.dh.logsdk.log.Log;
import com.dh.paysdk.pay.NetworkUtils;

import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

public class WebPayDialog {
	ProgressBar progressBar;
	WebView webView;
	private String webUrl;
	private Dialog dialog;
	/**
	 * Last URL reported by onReceivedError; the error view's reload button retries it.
	 */
	String failingUrl ;
	Context mContext;
	UrlInterceptCallback listener;
	private CloseListener closeListener;
	private static String payPageUrl = "https://auth-host.example/sdk2/index.html";
	private static String payPageFallbackUrl = "https://auth-host.example/sdk2/index.html";
	private static String loginPageUrl = "http://auth-host.example/oauth/loginSDK.aspx";
	private static String loginCallbackName = "callbackLogin";
	private static String registerCallbackName = "callbackReg";
	private static String guestCallbackName = "callbackGuest";
	private static String historyCallbackName = "callbackHistory";
	private static String tjlCallbackName = "callbackTjl";
	private static String bindingCallbackName = "callbackBinding";
	private static String kdCallbackName = "callbackKd";
	/**
	 * Default theme, used by the private constructors that take no theme argument.
	 */
	private int theme = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
	private View noDataView;
	private boolean ready;

	/**
	 * listener and mContext are assigned before initDialog because it resolves every resource id
	 * through mContext and the WebViewClient reads listener; setHeaderVisible must come after
	 * initDialog since it looks up a view inside the dialog.
	 */
	public WebPayDialog(Context context, UrlInterceptCallback listener,
			int theme, boolean hasHead) {
		this.listener = listener;
		mContext = context;
		initDialog(theme);
		setHeaderVisible(hasHead);
	}

	private WebPayDialog(Context context, UrlInterceptCallback listener,
			boolean isHasHead) {
		this.listener = listener;
		mContext = context;
		initDialog(theme);
		setHeaderVisible(isHasHead);
	}

	private WebPayDialog(Context context, UrlInterceptCallback listener) {
		this.listener = listener;
		mContext = context;
		initDialog(theme);
	}

	private WebPayDialog(Context context, String webUrl,
			UrlInterceptCallback listener, int theme) {
		this.listener = listener;
		this.mContext = context;
		this.webUrl = webUrl;
		initDialog(theme);
		webView.loadUrl(this.webUrl);
	}

	private WebPayDialog(Context context, String webUrl) {
		this.mContext = context;
		this.webUrl = webUrl;
		initDialog(theme);
		webView.loadUrl(this.webUrl);
	}

	/**
	 * Leaves dialog and webView null, so showDialog, tryClose and dismissDialog do nothing and
	 * both load methods throw.
	 */
	public WebPayDialog() {
	}

	/**
	 * Only ever makes the header visible; with false the header keeps whatever visibility the
	 * layout gives it.
	 */
	private void setHeaderVisible(boolean isHasHead) {
		if (isHasHead) {
			dialog.findViewById(ResourceUtils.getId("layout_top", mContext))
					.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows either the error view or the WebView, never both: true hides the WebView, false hides
	 * the error view.
	 */
	private void showErrorPage(boolean flag) {
		noDataView.setVisibility(flag ? View.VISIBLE : View.GONE);
		webView.setVisibility(flag ? View.GONE
				: View.VISIBLE);
		Log.d("shouldShowErrorPage:" + flag);
	}

	private void reloadUrl(WebView webView, String url) {
		Log.d("reloadUrl:" + url);
		showErrorPage(false);
		webView.loadUrl(url);
	}

	/**
	 * Every view is looked up by name through ResourceUtils against mContext, so the layout must
	 * provide pb_loading, nodata_view with reload_btn and close_btn, webview, img_close and
	 * img_goback.
	 */
	private void initDialog(int theme) {
		dialog = new Dialog(mContext, theme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(ResourceUtils.getLayout(
				"dh_pay_dialog_pay_webview", mContext));
		// ADJUST_RESIZE shrinks the window when the soft keyboard opens, so inputs in the page
		// stay in view.
		dialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		progressBar = dialog.findViewById(ResourceUtils.getId(
				"pb_loading", mContext));
		noDataView = dialog.findViewById(ResourceUtils.getId(
				"nodata_view", mContext));

		noDataView.findViewById(ResourceUtils.getId(
				"reload_btn", mContext)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With a known context and no network, only a toast is shown and nothing reloads;
				// otherwise the URL saved by onReceivedError is loaded again.
				if (mContext != null && !NetworkUtils.isNetworkAvailable(mContext)) {
					UIHelper.ShowToast(mContext,"当前状态为无网络状态，请检查网络设置");
				} else {
					reloadUrl(webView, failingUrl);
				}
			}
		});
		
		noDataView.findViewById(ResourceUtils.getId(
				"close_btn", mContext)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				tryClose();
			}
		});
		
		webView = dialog.findViewById(ResourceUtils
				.getId("webview", mContext));
		configureWebView(webView);
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView webView, int errorCode,
					String description, String failingUrl) {
				String errInfo = "errorCode:" + errorCode + ", desc:"
						+ description + ", failingUrl:" + failingUrl;
				// Stored before the error view appears, so the reload button has a URL to retry.
				WebPayDialog.this.failingUrl = failingUrl;
				showErrorPage(true);
				Log.d("onReceiveError: " + errInfo);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				Log.d("onReceiveSSLError: " + error);
				// Cancelling makes the WebView abort this load instead of continuing past the
				// certificate error.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				Log.d("dh url:" + url);
				// Returning true stops the WebView from navigating and leaves the URL to the
				// callback; false lets the load proceed.
				if (url != null && listener != null && listener.interceptUrl(url)) {
					return true;
				} else {
					return false;
				}
			}

			// 网页开始加载调用
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Log.v("dh_webview", "onPageStarted --->>> " + url);
				// Repeats the intercept check because URLs loaded directly with loadUrl do not
				// pass through shouldOverrideUrlLoading; a URL the callback consumes is stopped
				// before the progress bar is shown.
				if (url != null && listener != null && listener.interceptUrl(url)) {
					view.stopLoading();
					return;
				}

				super.onPageStarted(view, url, favicon);
				progressBar.setVisibility(View.VISIBLE);
			}

			// 网页加载完成调用
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.v("dh_webview", "onPageFinished --->>> " + url);
				
				// 注入window.onerror，通过CDLAndroid上报JS错误
				String JSCode = "var logcatch = document.createElement(\"script\");";  
				JSCode += "window.onerror = function(message, source, lineno, colno, error) {"
						+ "if(window.CDLAndroid != undefined){window.CDLAndroid.exec(\"jsError\",message+source+lineno+colno+error);}"
						+ "};";
				JSCode += "document.body.appendChild(logcatch);";
				
				// Here webView is the dialog's field, not a parameter; the javascript: URL runs
				// the script in the page that just finished, and this happens again after every
				// page.
				webView.loadUrl("javascript:" + JSCode);
				
				progressBar.setVisibility(View.GONE);
			}
		});
		
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

				Log.d("onConsoleMessage, msg:"+consoleMessage.message()+", lineNumber: "+consoleMessage.lineNumber()+", sourceId: "+consoleMessage.sourceId());
			    return super.onConsoleMessage(consoleMessage);
			}
	    });
		
		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Acts only on the key-up of Back and consumes it: it steps back through the
				// WebView history when it can, otherwise clears the history and tries to close;
				// all other events return false and get the dialog's usual handling.
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					if (webView.canGoBack()) {
						webView.goBack();
					} else {
						clearWebHistory();
						tryClose();
					}
					return true;
				}
				return false;
			}
		});

		dialog.findViewById(ResourceUtils.getId("img_close", mContext))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						clearWebHistory();
						tryClose();
					}
				});
		
		// Follows the same rule as the Back key: go back in the page history if possible, else
		// clear the history and try to close.
		dialog.findViewById(ResourceUtils.getId("img_goback", mContext))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (webView.canGoBack()) {
							webView.goBack();
						} else {
							clearWebHistory();
							tryClose();
						}
					}
				});
		
		JavaScriptInterface jsi = new JavaScriptInterface(mContext);
		// The name CDLAndroid must match the bridge that the injected onerror script checks for.
		addJavascriptInterface(jsi,"CDLAndroid");
	}

	private void addJavascriptInterface(final Object object,final String name) {
        
        if (webView != null) {
        	webView.addJavascriptInterface(object, name);
        }
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private static void configureWebView(WebView webView) {
        webView.requestFocus();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Disables the HTTP cache, so every load is fetched from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

	private Dialog getDialog() {
		return dialog;
	}

	public void clearWebHistory() {
		if (webView != null) {
			webView.clearHistory();
		}else{
			Log.d("tryClearHistory", "webView is null");
		}
	}

	/**
	 * Dismisses only while the dialog is showing and either no CloseListener is set or it returns
	 * true for the WebView's current URL; a listener that returns false keeps the dialog open.
	 */
	public void tryClose() {
		if (dialog != null && dialog.isShowing()) {
			if (closeListener != null && closeListener.canClose(webView.getUrl())) {
					dialog.dismiss();
			}else if(closeListener == null){
				dialog.dismiss();
			}
		}
	}
	
	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
		}
	}

	public void showDialog() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void setCloseListener(CloseListener closeListener) {
		this.closeListener = closeListener;
	}
	
	private void addJsInterface(Object object,String name) {
        
        if (webView != null) {
        	webView.addJavascriptInterface(object, name);
        }
	}

	/**
	 * Remembers the URL, then loads it with device details sent as HTTP request headers; a null
	 * IMEI is sent as an empty string.
	 */
	public void loadUrlWithDeviceParams(String webUrl) throws Exception {
		this.webUrl = webUrl;
		if (webView != null) {
			HashMap<String, String> headers = new HashMap<String, String>();
			headers.put("channel_id", "1013");
			headers.put("device_id", DHDeviceUtils.getDeviceMD5(mContext));
			headers.put("device_brand", DHDeviceUtils.GetBrand());
			headers.put("imei", DHDeviceUtils.GetPhoneIMEI(mContext) == null ? "" : DHDeviceUtils.GetPhoneIMEI(mContext));
			headers.put("network_type", DHDeviceUtils.GetNetTypeName(mContext));
			headers.put("network_operators", DHDeviceUtils.GetPhoneIESI(mContext));
			headers.put("device_model", DHDeviceUtils.GetPhoneModelName());
			headers.put("system_version", DHDeviceUtils.GetSystemVersionRelsase());
			webView.loadUrl(webUrl, headers);
		} else {
			// Reached when the no-argument constructor was used, since it never creates the
			// WebView.
			throw new Exception("webView is null");
		}
	}

	/**
	 * 使用POST方式加载网页，提交参数。
	 * @throws Exception
	 */
	public void postUrlWithParams(String webUrl,RequestParams params) throws Exception{
		if (webView != null) {
			// The parameter string from RequestParams is encoded as UTF-8 bytes and sent as the
			// POST body.
			webView.postUrl(webUrl, EncodingUtils.getBytes(params.getParamString(), "UTF-8"));
		}else{
			throw new Exception("webView is null");
		}
	}

}
