/*
 * Static helpers shared across the app: EventBus registration guarded against repeats, opening a
 * video through an ACTION_VIEW intent, building and reading URL query strings, and small Android
 * conveniences for lists, permissions, clipboard, process name, app version, RxJava disposal and
 * refresh colours. The URL helpers work as a pair: the public addParameter and getUrlParameter can
 * cut off a "#" fragment and then delegate to private overloads that work only on the "?" query.
 * addParameter also consults getUrlParameter, so a key already present is left alone. Several
 * methods catch exceptions, log them through LogUtil and return a default such as "", an empty map
 * or 0 instead of throwing.
 */
package com.android.yfc.util;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.yfc.R;
import com.android.yfc.base.BaseActivity;
import com.android.yfc.bean.VideoBean;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class Util {

    public static void eventBusRegister(Object subscribe) {
        try {
            if (!EventBus.getDefault().isRegistered(subscribe)) {
                EventBus.getDefault().register(subscribe);
            }
        } catch (Exception e) {
            LogUtil.e(e, true);
        }
    }

    /**
     * The check makes this callable for an object that was never registered, so it can sit in
     * teardown code unconditionally.
     */
    public static void eventBusUnRegister(Object subscribe) {
        try {
            if (EventBus.getDefault().isRegistered(subscribe)) {
                EventBus.getDefault().unregister(subscribe);
            }
        } catch (Exception e) {
            LogUtil.e(e, true);
        }
    }

    public static void gotoVideo(BaseActivity activity, VideoBean videoBean) {
        // Characters above 255 in the path are percent-encoded before the extension is read and
        // the URI is parsed; Latin-1 characters pass through as they are.
        String path = toUtf8String(videoBean.videoPath);
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // For an unknown extension the MIME type is null, and the intent then carries only the
        // data URI.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), mimeType);
        // startActivity throws ActivityNotFoundException if no installed app handles the URI and
        // type; nothing here catches it.
        gotoActivity(activity, intent);
    }

    private static void gotoActivity(BaseActivity activity, Intent it) {
        activity.startActivity(it);
    }

    /**
     * Copies every char up to 255 unchanged, including spaces and '%', and replaces each other
     * char with its UTF-8 bytes as uppercase %XX. For example, '€' (U+20AC) has the bytes E2 82 AC
     * and becomes "%E2%82%AC".
     */
    public static String toUtf8String(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c <= 255) {
                sb.append(c);
            } else {
                // The empty default means a failed getBytes appends nothing for that char.
                byte[] b = new byte[0];
                try {
                    b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                } catch (Exception ex) {
                    LogUtil.e(ex);
                }
                for (int j = 0; j < b.length; j++) {
                    // Java bytes are signed, so 0xE2 arrives as -30; adding 256 gives 226, which
                    // prints as "E2".
                    int k = b[j];
                    if (k < 0) {
                        k += 256;
                    }
                    // Every UTF-8 byte of a char above 255 is at least 0x80, so toHexString always
                    // yields two digits here and no zero padding is needed.
                    sb.append("%").append(Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    public static String addParameter(String url, String key, String value, boolean useFragment) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (useFragment && url.contains("#")) {
                    int fragmentIndex = url.indexOf("#");
                    String urlHead = url.substring(0, fragmentIndex);
                    if (urlHead.endsWith("/")) {
                        urlHead = urlHead.substring(0, urlHead.length() - 1);
                    }
                    String fragment = url.substring(fragmentIndex);
                    url = addParameter(urlHead, key, value);
                    if (!TextUtils.isEmpty(fragment)) {
                        url += fragment;
                    }
                } else {
                    url = addParameter(url, key, value);
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return url;
    }

    /**
     * Does nothing if url, key or value is empty, or if the key already appears in the query, so
     * an existing value is kept rather than replaced. Uses '&' when a '?' is already present and
     * '?' otherwise. Only the value is encoded, the key is appended raw.
     */
    private static String addParameter(String url, String key, String value) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (!getUrlParameter(url).containsKey(key)) {
                if (url.contains("?")) {
                    url += "&" + key + "=" + encodeParameterValue(value);
                } else {
                    url += "?" + key + "=" + encodeParameterValue(value);
                }
            }
        }
        return url;
    }

    /**
     * oldValue is the parameter name. It is used inside a regular expression, and the result is
     * used as a replacement string, so regex metacharacters and '$' keep their special meaning;
     * newValue is not URL-encoded. Each "name=..." run up to the next '&' is rewritten, for
     * example "a?page=1&x=2" with "page" and "3" becomes "a?page=3&x=2".
     */
    public static String replaceParamete(String url, String oldValue, String newValue) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(oldValue) && !TextUtils.isEmpty(newValue)) {
            url = url.replaceAll("(" + oldValue + "=[^&]*)", oldValue + "=" + newValue);
        }
        return url;
    }

    /**
     * Uses form encoding, so a space becomes '+'. UTF-8 is always available, so the catch only
     * satisfies the checked exception.
     */
    private static String encodeParameterValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        return value;
    }

    /**
     * Always returns a new map and never null. With useFragment, only the text before the first
     * '#' is parsed. Without it, a fragment stays inside the last value, so "a?x=1#f" yields x =
     * "1#f".
     */
    public static Map<String, String> getUrlParameter(String url, boolean useFragment) {
        Map<String, String> result = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(url)) {
                if (useFragment && url.contains("#")) {
                    String newUrl = url.substring(0, url.indexOf("#"));
                    if (newUrl.endsWith("/")) {
                        newUrl = newUrl.substring(0, newUrl.length() - 1);
                    }
                    result.putAll(getUrlParameter(newUrl));
                } else {
                    result.putAll(getUrlParameter(url));
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return result;
    }

    /**
     * Parses only when the URL contains exactly one '?' followed by text. No '?', several '?', or
     * a bare trailing "?" all give an empty map. In each '&' pair the value is URL-decoded and the
     * key is not. A pair with no value maps to "". For "t=a=b", only "a" is kept. A later
     * duplicate key overwrites an earlier one. If decoding fails on a bad escape, the pairs stored
     * before it are still returned.
     */
    private static Map<String, String> getUrlParameter(String url) {
        Map<String, String> result = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(url)) {
                String[] split = url.split("\\?");
                if (split.length == 2) {
                    String parameter = split[1];
                    String[] keyValues = parameter.split("&");
                    for (int i = 0; i < keyValues.length; i++) {
                        String[] keyValue = keyValues[i].split("=");
                        if (keyValue.length > 1) {
                            result.put(keyValue[0], URLDecoder.decode(keyValue[1], "UTF-8"));
                        } else if (!TextUtils.isEmpty(keyValue[0])) {
                            result.put(keyValue[0], "");
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return result;
    }

    /**
     * With no '?', indexOf gives -1 and the whole string is scanned. The first pair whose text
     * contains name anywhere is chosen, and every "name=" in it is removed; the value is not
     * decoded. Example: "a?id=7&t=1" with "id" gives "7". A null url is caught and gives "".
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        try {
            int index = url.indexOf("?");
            String temp = url.substring(index + 1);
            String[] keyValue = temp.split("&");
            for (int i = 0; i < keyValue.length; i++) {
                if (keyValue[i].contains(name)) {
                    result = keyValue[i].replace(name + "=", "");
                    break;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return result;
    }

    /**
     * Zero durations make add, move and remove updates instant. Turning off change animations
     * stops the cross-fade on notifyItemChanged. The cast needs the animator to be a
     * SimpleItemAnimator, which the default DefaultItemAnimator is.
     */
    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public static boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Returns "" when DeviceUuidFactory throws.
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        try {
            deviceId = DeviceUuidFactory.getDeviceId(context);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return deviceId;
    }

    /**
     * Returns true only when every permission is granted, which includes an empty array. Below API
     * 23 permissions are granted at install time, so the result is always true there.
     */
    public static boolean isGetPermission(Context context, String[] permissions) {
        ArrayList<String> listPermission = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (
                    String permission : permissions) {
                boolean isGrant = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                if (!isGrant) {
                    listPermission.add(permission);
                }
            }
            return listPermission.isEmpty();
        }
        return true;
    }

    public static String getImageUrl(String baseUrl, String url) {
        if (!TextUtils.isEmpty(url)) {
            String lowerCaseUrl = url.toLowerCase(Locale.getDefault());
            if (!lowerCaseUrl.startsWith("http://") && !lowerCaseUrl.startsWith("https://")) {
                url = baseUrl + url;
            }
        }
        return url;
    }

    /**
     * True only once strictly more than timeout milliseconds have passed since oldTime.
     */
    public static boolean isTimeout(long oldTime, long timeout) {
        return Util.getNowTime() > oldTime + timeout;
    }

    public static long getNowTime() {
        return System.currentTimeMillis();
    }

    /**
     * Maps value linearly from [start, end] onto [0, 1] and clamps it. With start 100 and end 300,
     * a value of 200 gives 0.5 and a value of 50 gives 0. If start equals end the ratio is
     * infinite or NaN, and NaN comes back unchanged.
     */
    public static float offsetToAlpha(float value, float start, float end) {
        return coerceIn((value - start) / (end - start), 0F, 1F);
    }

    /**
     * Reversed bounds skip the clamp, and the value is returned as it is.
     */
    public static float coerceIn(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            return value;
        }

        if (value < minimumValue) {
            return minimumValue;
        }

        if (value > maximumValue) {
            return maximumValue;
        }

        return value;
    }

    public static void setPrimaryClip(Context context, String text) {
        setPrimaryClip(context, null, text);
    }

    /**
     * Empty text does nothing, and a null label becomes "". The confirmation toast appears only
     * when the clipboard service is available.
     */
    public static void setPrimaryClip(Context context, String label, String text) {
        if (!TextUtils.isEmpty(text)) {

            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText(label == null ? "" : label, text));
                Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Finds this process by its pid among the running app processes. Returns null when the
     * service, the list or a matching entry is missing.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        }
        return null;
    }

    /**
     * On API 28 and above, getLongVersionCode also includes the major version bits; older versions
     * read the deprecated int field. Returns 0 when the package is not found.
     */
    public static long getVersionCode(Context context) {
        long versionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e);
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        return QMUIPackageHelper.getAppVersion(context);
    }

    /**
     * Accepts null and skips disposables that are already disposed.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void setSrlColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent);
    }

    /**
     * Applies the same three colour resources as the SwipeRefreshLayout overload, for
     * SmartRefreshLayout-style layouts.
     */
    public static <T extends RefreshLayout> void setSrlColor(T swipeRefreshLayout) {
        swipeRefreshLayout.setPrimaryColorsId(
                R.color.colorPrimary,
                R.color.colorPrimaryDark,
                R.color.colorAccent);
    }
}
