package com.dh.callback;

/**
 * Result of an SDK request: requestCode names the request (0 init, 1 login, 2 pay, 3 exit,
 * 4 logout, ...), resultCode 0 is success.
 */
public interface IDHSDKCallback {
    void onDHSDKResult(int requestCode, int resultCode, String data);
}
