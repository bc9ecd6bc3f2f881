/*
 * Static helpers for a Cocos2d-x activity: device, locale and time zone queries, a persistent
 * device identifier, clipboard, URL opening, orientation changes, and forwarding of login,
 * payment, tracking and activity lifecycle events to one ThirdWrapper instance. Device queries
 * read network interfaces, /sys files and telephony settings directly. The identifier is computed
 * once through a chain of fallbacks and then cached in SharedPreferences. Clipboard and
 * orientation changes are posted to the activity's UI thread, and each forwarding method returns
 * early when mThirdPlatform is null.
 */
package com.dalriren.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

public class AndroidBridge {

    /**
     * Private preferences file and key under which deviceIdentifying stores its computed id;
     * changing either makes every install compute a new id on its next call.
     */
    protected static final String PREFS_FILE = "dfoo_device_id.xml";
    protected static final String PREFS_DEVICE_ID = "dfoo_device_id";
    protected static boolean mGooglePlaySuccess = false;


    /**
     * Walks every interface and every address on it and returns the first address that is not
     * loopback and has no ':' in its text form, i.e. the first IPv4 address; returns null when
     * none qualifies or enumeration fails.
     */
    private static InetAddress getLocalInetAddress() {

        InetAddress ip = null;
        try {
            //列举enum
            Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements()) {//是否还有元素
                NetworkInterface ni = en_netInterface.nextElement();//得到下一个元素
                Enumeration<InetAddress> enumIpAddress = ni.getInetAddresses();
                while (enumIpAddress.hasMoreElements()) {
                    ip = enumIpAddress.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(":") == -1) {
                        //为非回环地址，且是ipv4的才能进入
                        break;
                    } else {
                        // Rejected addresses are reset to null so that an interface with no match
                        // leaves ip null and the outer loop moves on; without this, the last IPv6
                        // or loopback address seen would end the search.
                        ip = null;
                    }
                }

                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Unlike getLocalInetAddress, this accepts IPv6 too: it returns the text of the first
     * non-loopback address of any family, or null.
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Formats the hardware address of the interface that holds the first local IPv4 address as
     * upper-case, colon-separated hex. Any failure is swallowed and yields the empty string,
     * including no IPv4 address (getByInetAddress rejects null) or an interface without a hardware
     * address.
     */
    public static String getMacAddress()
    {
        String mac = "";
        try {
            //网络接口
            NetworkInterface netInterface = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] buf = netInterface.getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < buf.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // & 0xFF maps a negative byte to 0..255, so toHexString gives at most two digits
                // instead of a sign-extended eight: (byte)0xAB gives "ab".
                String s = Integer.toHexString(buf[i] & 0xFF);
                // int 0 plus a String is string concatenation, so a single digit gets a leading
                // zero: byte 0x0A gives "a", then "0a", which is upper-cased later to "0A".
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            mac = sb.toString().toUpperCase();
        } catch (Exception e) {
        }
        return mac;
    }

    /**
     * Returns the hardware address of the first interface that reports one, formatted by
     * bytesToString. With no interfaces it returns ""; if interfaces exist but none has an
     * address, the null from the last one is returned.
     */
    public static String getMachineHardwareAddress() {
        Enumeration<NetworkInterface> interfaces = null;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        String hardWareAddress = "";
        NetworkInterface iF = null;
        while (interfaces.hasMoreElements()) {
            iF = interfaces.nextElement();
            try {
                hardWareAddress = bytesToString(iF.getHardwareAddress());
                if (hardWareAddress != null)
                    break;
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
        return hardWareAddress;
    }

    /**
     * Returns null, not "", for a missing or empty array; getMachineHardwareAddress relies on that
     * null to keep searching.
     */
    private static String bytesToString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            // Example: {0x02, (byte)0xAB} becomes "02:AB:", and the trailing colon is removed
            // below to give "02:AB"; %X prints a negative byte as its unsigned value.
            buf.append(String.format("%02X:", b));
        }

        if (buf.length() > 0) {
            buf.deleteCharAt(buf.length() - 1);
        }
        return buf.toString();
    }

    /**
     * Reads a whole file in the platform default charset and closes the reader once the read
     * finishes; I/O errors propagate to the caller.
     */
    public static String loadFileAsString(String filename) throws Exception {
        FileReader reader = new FileReader(filename);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    /**
     * Returns the contents of the {@code Reader} as a String.
     * The reader is not closed.
     */
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder fileData = new StringBuilder();
        char[] buf = new char[4096];
        int numRead;
        // read returns -1 only at end of stream; a count of 0 appends nothing and the loop simply
        // reads again.
        while ((numRead = reader.read(buf)) >= 0) {
            fileData.append(buf, 0, numRead);
        }
        return fileData.toString();
    }

    // cached device id: network card mac address, falling back to a UUID built from phone ids
    public static String deviceIdentifying() {
        Activity activity = Cocos2dxHelper.getActivity();

        // Mode 0 is MODE_PRIVATE. A stored id is returned as is, so the fallback chain below runs
        // only until a value has been saved, which keeps the id stable across launches of the same
        // install.
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_FILE, 0);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            return id;
        }
        String mac = "";
        try {
            String inline = "";
            // First source is the wlan0 address, read through a cat child process. Only the first
            // line is kept, trimmed; an I/O failure leaves mac empty so the next source is tried.
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStream iStream = process.getInputStream();
            InputStreamReader icStream = new InputStreamReader(iStream);
            LineNumberReader lnReader = new LineNumberReader(icStream);
            while (inline != null) {
                inline = lnReader.readLine();
                if (inline != null) {
                    mac = inline.trim();
                    break;
                }
            }
            lnReader.close();
            process.destroy();
            Log.i(TAG, "deviceIdentifying1: " + mac);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Each fallback runs only while every earlier one produced null or "": wlan0 file, then
        // the IPv4 interface MAC, then the eth0 file, then any interface MAC, then a
        // telephony-derived UUID.
        if (mac == null || "".equals(mac)) {
            mac = getMacAddress();
        }

        if (mac == null || "".equals(mac)) {
            try {
                mac = AndroidBridge.loadFileAsString("/sys/class/net/eth0/address");
                // A colon-separated MAC is 17 characters (6 pairs, 5 colons), so this keeps the
                // address and drops the file's trailing newline.
                mac = mac.substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mac == null || "".equals(mac)) {
            mac = getMachineHardwareAddress();
        }

        if (mac == null || "".equals(mac)) {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice = tm.getDeviceId();
            String tmSerial = tm.getSimSerialNumber();
            String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The android id hash fills the high 64 bits. The device id hash, shifted left 32, is
            // OR'd with the SIM serial hash for the low bits. A missing id (no telephony, no SIM)
            // hashes to 0.
            UUID deviceUuid = new UUID(androidId.hashCode(), ((long) Objects.hashCode(tmDevice) << 32) | (Objects.hashCode(tmSerial) & 0xffffffffL));
            mac = deviceUuid.toString();
            Log.i(TAG, "deviceIdentifying2: " + mac);
        }
        // Whichever source won is upper-cased and trimmed, so UUID hex and lower-case MACs are
        // stored in one form; apply writes the preference asynchronously while the value is
        // returned at once.
        mac = mac.toUpperCase().trim();
        prefs.edit().putString(PREFS_DEVICE_ID, mac).apply();
        return mac;
    }

    public static String phoneName() {
        return android.os.Build.MODEL;
    }

    public static String phoneOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String country() {
        return Locale.getDefault().getCountry();
    }

    public static void openUrl(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW for it; if no app handles the scheme,
        // startActivity throws ActivityNotFoundException.
        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        Cocos2dxHelper.getActivity().startActivity(i);

    }

    public static String timezone_ids() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Returns true as soon as the copy is queued on the UI thread; it does not wait for
     * setPrimaryClip or report its outcome.
     */
    public static boolean copyToClipboard(final String text) {
        try {
            Cocos2dxHelper.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) Cocos2dxHelper.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // "Copied Text" is only the clip's label; the copied payload is text.
                    ClipData clip = ClipData.newPlainText("Copied Text", text);
                    clipboard.setPrimaryClip(clip);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    final static String TAG = "AndroidBridge";
    /**
     * Single platform backend used by every forwarding method below; each checks it for null first
     * and returns without effect, or with false, when it is unset.
     */
    static ThirdWrapper mThirdPlatform = new DHWrapper();

    public static void loginWithThird(int skuId) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.login();
    }

    public static void channelId() {
        if (null == mThirdPlatform) {
            return;
        }
        Log.d(">>>DHChannel", "channelId: ");
        mThirdPlatform.getChannelId();
    }

    public static void exit() {
        if (null == mThirdPlatform) {
            return;
        }
        Log.d(">>>DHExit", "DHExit: ");
        mThirdPlatform.requestExit();
    }

    public static void logout(int skuId) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.logout();
    }

    public static void upload(String data) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.upload(data);
    }

    public static boolean pay(String params) {
        if (null == mThirdPlatform) {
            return false;
        }
        return mThirdPlatform.pay(params);
    }

    public static void showServer(int type) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.showServer(type);
    }

    public static void trackEvent(String strText, String strDesc) {

        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.trackEvent(strText, strDesc);

    }

    public static void onActivityCreated(Activity activity) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.init(activity);

    }

    /**
     * The request is forwarded to the backend, and the method then returns false whether or not
     * the backend handled it.
     */
    public static boolean onActivityResult(int aRequestCode, int aResultCode,
                                           Intent aData) {
        if (null == mThirdPlatform) {
            return false;
        }
        mThirdPlatform.onActivityResult(aRequestCode, aResultCode, aData);
        return false;
    }

    public static void onResume(Activity a) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.onResume();
    }

    public static void onNewIntent(Intent intent) {

        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.onNewIntent(intent);
    }

    public static void onPause(Activity a) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.onPause();
    }


    public static void onDestroy(Activity a) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.onDestroy();
    }

    static void kill() {
        // Finishes the activity directly, without going through the backend exit flow that exit()
        // starts.
        Cocos2dxHelper.getActivity().finish();
    }

    public static void onStop() {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.onStop();
    }

    public static void onBackPressed() {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.onBackPressed();
    }

    public static void onStart() {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.onStart();
    }

    public static void onConfigurationChanged(android.content.res.Configuration newConfig) {
        if (null == mThirdPlatform) {
            return;
        }
        mThirdPlatform.onConfigurationChanged(newConfig);
    }

    //横竖屏切换函数
    public static void changeDeviceOrientation(boolean landscape) {
        // Does nothing without an activity. A change is requested only when the current
        // orientation is the opposite one, so a matching or undefined orientation is left as it
        // is; setRequestedOrientation is posted to the UI thread.
        final Activity activity = Cocos2dxHelper.getActivity();
        if (activity == null) return;
        int oldScreenOrientation = activity.getResources().getConfiguration().orientation;
        if (landscape) {
            if (oldScreenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                });
            }
        } else {
            if (oldScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                });
            }
        }
    }

    //WebView横向全屏切换
    public static void setWebViewHorFullScreen(boolean isFullSc) {
        Cocos2dxWebViewHelper.setHorFullScreen(isFullSc);
    }

    public static void addDailyNotifycation(String title, String alter, int day) {

    }

    public static void addNotification(String title, String alter, int delayTime) {

    }

    public static void clearAllNotifications() {

    }

    public static void trackIap(String transId, int quantity, float price) {

    }

    public static void forceExitGame() {

    }

    public static String advertisingIndentifier() {
        return "";
    }

}
