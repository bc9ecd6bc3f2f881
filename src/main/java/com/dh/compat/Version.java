/*
 * Holds this library's version string.
 */
package com.dh.compat;

public class Version {
    public static String VER = "2.2.1";
}
