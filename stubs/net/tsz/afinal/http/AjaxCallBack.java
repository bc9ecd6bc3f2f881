/*
 * Stand-in for the afinal library's HTTP callback (the library is not served here): FinalHttp
 * calls onStart, then onSuccess or onFailure, on the main looper.
 */
package net.tsz.afinal.http;

public class AjaxCallBack<T> {
    public void onStart() {
    }

    public void onSuccess(T t) {
    }

    /** errorNo: the HTTP status, or -1 when no answer came. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
