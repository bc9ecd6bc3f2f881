package com.dh.platform.entities;

/**
 * The game's role data; the channels keep none of it yet.
 */
public class DHPlatformGameUserInfo {
}
