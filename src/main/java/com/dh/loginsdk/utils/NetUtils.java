/*
 * Finds the device's IPv4 address by walking its network interfaces and their addresses, and logs
 * and swallows socket errors.
 */
package com.dh.loginsdk.utils;

import com.dh.logsdk.log.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetUtils {
    /** The first non-loopback IPv4 address of this device, "" when there is none. */
    public static String getLocalHostIp() {
        try {
            // The first match in interface order wins, so with both Wi-Fi and mobile data up the
            // result depends on the order the system lists them in.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // After logging, the loop is abandoned and the empty string below is returned.
            Log.e("getLocalHostIp: " + e);
        }
        return "";
    }
}
