/*
 * Adds styling spans to TextView text. The two color methods wrap the view's current text, and the
 * size method wraps a given string. Each builds a new SpannableString, sets spans over start to
 * end (end exclusive), and writes the result back to the view. Positions must lie inside the text
 * with start not after end, or setSpan throws.
 */
package com.mineria.eh.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class SpannableUtil {
    /**
     * @param textView textView
     * @param clickSpan clickSpan需要自定义贴上点击事件
     * @param startPosition  开始位置 SpanString位置从0开始
     * @param endPosition  结束位置
     * @param textColor  前景色, 比如蓝色 Color.BLUE、Color.parseColor("#3AADF8")
     * @param highlightColor  背景色  点击后,背景变的颜色 Color.WHITE、Color.parseColor("#36BF56")
     */
    public static void setEnableClickSpannableString(TextView textView, ClickableSpan clickSpan, int startPosition, int endPosition, int textColor, int highlightColor){
        CharSequence content = textView.getText();
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        // EXCLUSIVE_INCLUSIVE makes text inserted at the end of the range join the span, while
        // text inserted at its start does not. For "abcdef" with 1 and 3, "bc" is colored.
        spannableString.setSpan(foregroundColorSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The click span covers the same range as the color, so the colored part is the clickable
        // part.
        spannableString.setSpan(clickSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //使点击事件生效,必须加上
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //点击后的背景色
        textView.setHighlightColor(highlightColor);
        textView.setText(spannableString);
    }

    /**
     * @param textView textView
     * @param startPosition  开始位置 SpanString位置从0开始
     * @param endPosition  结束位置
     * @param textColor  前景色, 比如蓝色 Color.BLUE、Color.parseColor("#3AADF8")
     */
    public static void setColorSpannableString(TextView textView, int startPosition, int endPosition, int textColor){
        CharSequence content = textView.getText();
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
        spannableString.setSpan(foregroundColorSpan, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    public static void setMixSizeTextViewString(TextView textView, String beforeTv, int size, int start, int end) {
        SpannableString spannableString = new SpannableString(beforeTv);
        // The single-argument AbsoluteSizeSpan size is in pixels. INCLUSIVE_EXCLUSIVE grows the
        // span for text inserted at its start but not at its end.
        spannableString.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
