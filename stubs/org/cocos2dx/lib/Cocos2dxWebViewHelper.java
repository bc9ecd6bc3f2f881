/*
 * Stand-in for the Cocos2d-x web view helper: keeps the horizontal full-screen flag.
 */
package org.cocos2dx.lib;

public class Cocos2dxWebViewHelper {
    private static boolean sHorFullScreen;

    public static void setHorFullScreen(boolean horFullScreen) {
        sHorFullScreen = horFullScreen;
    }

    public static boolean isHorFullScreen() {
        return sHorFullScreen;
    }
}
