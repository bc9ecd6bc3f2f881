package com.dh.loginsdk.web;

public interface UrlInterceptCallback {
    /** True when the url is taken over and the page must not load it. */
    boolean interceptUrl(String url);
}
