package com.dh.platform.web;

/**
 * What a page's JavaScript bridge reports to the dialog that shows the page.
 */
public interface WebInteraction {
    /** The page asks to be closed. */
    void webClose();

    /** The page hands back its result (JSON). */
    void webResult(String data);
}
