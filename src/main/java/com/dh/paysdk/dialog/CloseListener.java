package com.dh.paysdk.dialog;

public interface CloseListener {
    /** Asked with the page's current url whether the dialog may close. */
    boolean canClose(String url);
}
