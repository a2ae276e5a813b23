/*
 * Checks that setFirstLessen shrinks only the first character: exactly one RelativeSizeSpan
 * covering [0, 1), which is the "¥", at factor 0.7, while the text itself stays the same.
 */
package com.yj.cityservice.ui.activity.servicerush.utils;

import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextViewUtilsTest {

    @Test
    public void firstLessenShrinksOnlyTheCurrencySign() {
        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        TextViewUtils.setFirstLessen(tv, "¥12.50", 0.7f);
        Spanned text = (Spanned) tv.getText();
        RelativeSizeSpan[] spans = text.getSpans(0, text.length(), RelativeSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, text.getSpanStart(spans[0]));
        assertEquals(1, text.getSpanEnd(spans[0]));
        assertEquals(0.7f, spans[0].getSizeChange(), 0f);
        assertEquals("¥12.50", text.toString());
    }
}
