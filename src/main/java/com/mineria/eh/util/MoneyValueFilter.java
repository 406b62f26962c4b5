/*
 * Keeps money input to non-negative decimals with at most `digits` places after the point.
 * Deletions pass unchanged, a leading "." becomes "0.", and nothing may follow a lone "0" except
 * ".".
 */
package com.mineria.eh.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * 过滤用户输入(例如过滤金额等)
 */
public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";
    /**
     * Maximum number of characters allowed after the decimal point. The default of 2 can be
     * changed through the chainable `setDigits`.
     */
    private int digits = 2;//小数点后的位数

    public MoneyValueFilter() {
        // The arguments disallow a sign and allow a decimal point, so `super.filter` drops
        // anything else.
        super(false, true);
    }

    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }



    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // A non-null result is the parent's cleaned-up replacement, so the checks below work on
        // that text instead.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        //删除等特殊字符，直接返回
        int len = end - start;
        if (len == 0) {
            return source;
        }
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }
        int dlen = dest.length();

        //光标前已有小数点时限制小数位数
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // Counts the characters already after the point plus the inserted ones. For
                // example, with "12.3" (dlen 4, point at i=2), inserting "4" gives 4-3+1=2, which
                // is allowed. Inserting "5" into "12.34" gives 3, which is rejected.
                return (dlen - (i + 1) + len > digits) ? "" : new SpannableStringBuilder(source,
                        start, end);
            }
        }
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // Counts the characters after the cursor plus those after the typed point. For
                // example, typing "." at position 2 of "1234" gives 4-2+0=2, which is allowed.
                // Typing it at position 1 gives 3, which is rejected.
                if ((dlen - (dend) + (end - (i + 1))) > digits) return "";
                break;
            }
        }
        return new SpannableStringBuilder(source, start, end);
    }
}
