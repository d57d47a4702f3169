/*
 * Draws a vertical strip of 28 index labels spread evenly over the view's height and maps touches
 * onto them. onDraw and dispatchTouchEvent share the selected index, choose. A touch sets it and
 * redraws that label highlighted; lifting or cancelling clears it to -1. The listener hears a
 * label only when the band under the finger changes.
 */
package com.lorberix.agency.views.my;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A–Z index bar beside a sorted list: a star for the frequent entries on top, the letters A to Z,
 * then "#". Touching or sliding over it reports the letter under the finger ("frequent" for the
 * star) each time it changes.
 */
public class SlideBar extends View {

    private static final String[] LETTERS = {"★", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no label is highlighted; otherwise it is an index into LETTERS.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF3F78E8 : Color.GRAY);
            // Each label sits in a band height/28 tall, with its baseline at the band's top plus
            // half of (band height + text size). For example, a 560 px bar has 20 px bands; with
            // 36 px text, label 1 sits at 20 + 28 = 48.
            float y = singleHeight * i + (singleHeight + paint.getTextSize()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Scales the touch's y to a band: y 250 on a 560 px bar gives 250 / 560 * 28 = 12.5,
        // truncated to 12, which is "L". A y at or below the bottom gives 28, and one far enough
        // above the top gives a negative index; both fail the range check below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // Sliding within one band fires nothing, and index 0 is reported as "frequent"
                // rather than as the star.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(index == 0 ? "frequent" : LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true consumes every touch, including the down that starts a slide, so the bar
        // keeps getting the move events.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
