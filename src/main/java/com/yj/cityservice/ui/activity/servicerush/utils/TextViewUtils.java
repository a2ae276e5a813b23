/*
 * Shrinks part of a TextView's text with a RelativeSizeSpan, whose size is a factor of the view's
 * normal text size, applied to a character range.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * 将第一个字体进行缩小
     *
     * @param s
     * @param size
     */
    public static void setFirstLessen(TextView tv, String s,float size){
        // Range 0 to 1 covers only the first character: for "¥25" with size 0.5 only "¥" is drawn
        // at half size. The string needs at least one character, since setSpan rejects a range
        // past the end of the text.
        setLessen(tv,s,size,0,1);
    }

    public static void setLessen(TextView tv, String sun, float size,int startIndex,int endIndex) {
        SpannableString spannableString = new SpannableString(sun);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);
        // 将这个 Span 应用于 startIndex 到 endIndex（不含）之间的文字
        spannableString.setSpan(sizeSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }
}
