/*
 * Draws a run of text at a fixed text size in place of its normal rendering, centred vertically
 * within the line. A copy of the layout's paint with that size is used both to measure the width
 * and to draw, so the measured width matches what is drawn.
 */
package com.didi.sdk.tools.utils.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class CenteredTextSpan extends ReplacementSpan {
    
    private float textSize;
    
    public CenteredTextSpan(float textSize) {
        this.textSize = textSize;
    }
    
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence subSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        
        // The measured width is truncated toward zero, so 37.8 becomes 37. The fm argument is not
        // modified here.
        return (int) textPaint.measureText(subSequence.toString());
    }
    
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence subSequence = text.subSequence(start, end);
        TextPaint textPaint = createTextPaint(paint);
        
        // 将文字在行内垂直居中
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        // The baseline moves so that the text's centre (y plus the mean of ascent and descent)
        // lands on the line's centre. With top 0, bottom 60, y 45, ascent -20 and descent 5, this
        // gives 45 - (75/2 - 30) = 45 - 7 = 38.
        int transY = y - ((fm.descent + y + y + fm.ascent) / 2 - (bottom + top) / 2);
        
        canvas.drawText(subSequence.toString(), x, transY, textPaint);
    }
    
    private TextPaint createTextPaint(Paint paint) {
        // The copy keeps the caller's paint unchanged while the size is overridden.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(textSize);
        
        return textPaint;
    }
}
