/*
 * Eagerly created singleton that holds the one DHPlatformSDKCfg, so every caller shares the same
 * login state.
 */
package com.dh.platform;

/**
 * Entry to the platform's shared state.
 */
public class DHPlatform {
    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final DHPlatform mInstance = new DHPlatform();
    private final DHPlatformSDKCfg mSDKCfg = new DHPlatformSDKCfg();

    private DHPlatform() {
    }

    public static DHPlatform getInstance() {
        return mInstance;
    }

    public DHPlatformSDKCfg getSDKCfg() {
        return mSDKCfg;
    }
}
