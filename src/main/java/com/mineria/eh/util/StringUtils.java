/*
 * Collects the src value of every img tag in an HTML string, in the order they appear; null or
 * empty input gives an empty array.
 */
package com.mineria.eh.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Group 1 is the quoted value after src=, matched in any letter case; a src without quotes is
     * not matched. For example, <IMG class="a" src='x.png'> yields x.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /**
     * 富文本中全部 img 标签的 src, 按出现顺序
     */
    public static String[] getImages(String content) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            Matcher m = IMG_SRC.matcher(content);
            while (m.find()) {
                list.add(m.group(1));
            }
        }
        return list.toArray(new String[0]);
    }
}
