/*
 * Checks strings before they are used as push aliases, tags or phone numbers.
 */
package com.mineria.eh.jpush;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 极光推送别名、标签、手机号校验
 */
public class JPushUtil {
    // 别名和标签: 字母、数字、下划线、汉字及 @!#$&*+=.|, 最长 40 字节
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
    /**
     * Starts with + or a digit, followed by one or more digits or hyphens, so at least two
     * characters.
     */
    private static final Pattern MOBILE = Pattern.compile("^[+0-9][-0-9]{1,}$");

    public static boolean isValidTagAndAlias(String s) {
        // Length is counted in bytes of the default charset; under UTF-8 each Chinese character
        // counts as three.
        return !TextUtils.isEmpty(s) && s.getBytes().length <= 40 && TAG_ALIAS.matcher(s).matches();
    }

    public static boolean isValidMobileNumber(String s) {
        return !TextUtils.isEmpty(s) && MOBILE.matcher(s).matches();
    }
}
