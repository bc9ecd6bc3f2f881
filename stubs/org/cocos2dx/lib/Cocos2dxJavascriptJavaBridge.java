/*
 * Stand-in for the Cocos2d-x JavaScript bridge: there is no JS engine here, so the script the
 * game would run is logged, where the game's callbacks can be read.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 0;
    }
}
