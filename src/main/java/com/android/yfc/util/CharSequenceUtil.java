/*
 * Builds styled text from plain strings. It can make the first occurrence of a substring coloured
 * and clickable, colour the first occurrence of each of several substrings, colour a whole string,
 * or measure how wide a string would be drawn. All the span work copies the text into a
 * SpannableStringBuilder and attaches spans with exclusive-exclusive bounds.
 */
package com.android.yfc.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.android.yfc.bean.BaseBean;

/**
 * 文本转SpannableStringBuilder工具类
 */
public class CharSequenceUtil {

    /**
     * 设置指定位置字符高亮并有点击事件
     *
     * @param color           高亮字符颜色
     * @param needUnderLine   高亮字符是否需要下划线
     * @param onClickListener 高亮字符点击事件
     */
    public static void setHighLightTextClickable(TextView tv, String text, String highLightText, @ColorInt final int color, final boolean needUnderLine, final View.OnClickListener onClickListener) {
        // If text or highLightText is empty, or the text lacks the substring, the TextView is left
        // untouched and no text is set.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(highLightText) && text.contains(highLightText)) {
            // Only the first occurrence is styled. For example, in "a-b-a" with highlight "a" the
            // span covers [0, 1).
            int start = text.indexOf(highLightText);
            int end = start + highLightText.length();
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            ss.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(needUnderLine);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    if (onClickListener != null) {
                        onClickListener.onClick(widget);
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(ss);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // onClick would never fire.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 设置指定位置字符高亮
     */
    public static CharSequence getHighLightText(String text, HighLightTextBean... textBeans) {
        if (!TextUtils.isEmpty(text) && textBeans != null && textBeans.length > 0) {
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            // Each bean colours only the first occurrence of its text. Beans that are null, empty,
            // or not found are skipped, and overlapping beans each add their own span.
            for (HighLightTextBean textBean : textBeans) {
                boolean highLight = false;
                int start = 0, end = 0;
                if (textBean != null && !TextUtils.isEmpty(textBean.text) && text.contains(textBean.text)) {
                    start = text.indexOf(textBean.text);
                    end = start + textBean.text.length();
                    highLight = true;
                }
                if (highLight) {
                    ss.setSpan(new ForegroundColorSpan(textBean.color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
                }
            }
            return ss;
        }
        // When nothing can be highlighted, the original String is returned rather than a spannable
        // copy.
        return text;
    }

    /**
     * Measures the width with a fresh TextPaint, so the default typeface and the given size in
     * pixels are used, not any TextView's styling.
     */
    public static float getTextWidth(String text, int textSize) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    /**
     * 字符串添加颜色
     */
    public static SpannableStringBuilder addColor(CharSequence text, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // A color of 0 is treated as "no colour", and the text is returned without a span.
        if (color != 0) {
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(color), 0, text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * 高亮文字
     */
    public static class HighLightTextBean extends BaseBean {
        private static final long serialVersionUID = 659854560001381653L;
        public String text;
        public @ColorInt int color;//高亮颜色

        public HighLightTextBean() {
            super();
        }

        public HighLightTextBean(String text, @ColorInt int color) {
            super();
            this.text = text;
            this.color = color;
        }
    }
}
