/*
 * Stand-in for the afinal library's HTTP client (the library is not served here): real HTTP
 * through HttpURLConnection on a background thread; onStart, then onSuccess(body) or
 * onFailure(throwable, HTTP status or -1, message), all on the main looper. A status >= 400 is
 * a failure.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FinalHttp {
    private int timeout = 30000;

    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void get(String url, AjaxParams params, AjaxCallBack<?> callBack) {
        if (params != null)
            url += (url.contains("?") ? "&" : "?") + params.getParamString();
        send(url, null, null, callBack);
    }

    /** Sends the params form-encoded. */
    public void post(String url, AjaxParams params, AjaxCallBack<?> callBack) {
        send(url, new StringEntity(params.getParamString(), StandardCharsets.UTF_8),
                "application/x-www-form-urlencoded", callBack);
    }

    /** Declares UnsupportedEncodingException as its callers expect. */
    public void post(String url, HttpEntity entity, String contentType, AjaxCallBack<?> callBack)
            throws UnsupportedEncodingException {
        send(url, entity, contentType, callBack);
    }

    @SuppressWarnings("unchecked")
    private void send(final String url, final HttpEntity entity, final String contentType, AjaxCallBack<?> callBack) {
        final AjaxCallBack<Object> cb = (AjaxCallBack<Object>) callBack;
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(cb::onStart);
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(timeout);
                conn.setReadTimeout(timeout);
                if (entity != null) {
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", contentType);
                    try (OutputStream out = conn.getOutputStream()) {
                        entity.writeTo(out);
                    }
                }
                final int status = conn.getResponseCode();
                if (status >= 400) {
                    final String msg = "HTTP " + status;
                    main.post(() -> cb.onFailure(new IOException(msg), status, msg));
                    return;
                }
                final String body;
                try (InputStream in = conn.getInputStream()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                main.post(() -> cb.onSuccess(body));
            } catch (final IOException e) {
                main.post(() -> cb.onFailure(e, -1, String.valueOf(e.getMessage())));
            } finally {
                if (conn != null)
                    conn.disconnect();
            }
        }).start();
    }
}
