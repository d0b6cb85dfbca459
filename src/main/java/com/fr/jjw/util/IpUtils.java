/*
 * Walks every network interface and returns the first non-loopback IPv4 address, in the order the
 * system lists the interfaces.
 */
package com.fr.jjw.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * The device's own IPv4 address on its active network, or null when it has none.
 */
public class IpUtils {

    public static String getIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when no interface is found, hence the null
            // check; a device that is offline or has only IPv6 ends with null.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // The first match wins, so when Wi-Fi and mobile data are both up, the result
                    // depends on interface order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A failure while listing interfaces also gives null, the same result as finding no
            // address.
            return null;
        }
        return null;
    }
}
