/*
 * Draws a ring-shaped progress indicator with a text readout of value over maximum. The progress
 * setters turn a value into a swept angle, mAngle, from 0 to 360, using the MAX_PROGRESS in force
 * at that moment, and onDraw reads only that angle and the stored text. setAnimProgress animates
 * mAngle upward from 0 and invalidates on each frame. setmProgress and the colour and maximum
 * setters only change fields, so they show on the next redraw; changing the maximum later updates
 * the "/max" text but not an angle already computed.
 */
package com.lorberix.agency.views.my;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lorberix.agency.R;

public class CircleProgressBar extends View {

    private Paint mPaint;

    /**
     * Ring thickness in pixels; it also sets the oval inset, the cap radius and the knob radius.
     */
    private int roundWidth;
    private int pbFinishColor;
    private int pbUnFinishColor;
    private boolean isBold;

    private int shadowRadius;
    private int center_x;
    private int mProgress = 0;
    /**
     * Text shown as the value, which can exceed MAX_PROGRESS even when mProgress is clamped to it.
     */
    private String mProgressTx=mProgress+"";
    /**
     * Degrees of the finished sweep, read only by onDraw.
     */
    private int mAngle=0;
    private int inRoundRadius;
    private int outRoundRadius;
    private String mText;
    private float textSize;
    private Context mContext;
    private int MAX_PROGRESS=10;

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init(attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircleProgressBar(Context context) {
        this(context,null);
    }

    public void init(AttributeSet attrs) {

        mPaint = new Paint();

        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        // Attributes are read by styleable index; the defaults are non-bold text, a 20 px ring,
        // the app's primary colour and a fixed opaque colour for the unfinished part.
        isBold = ta.getBoolean(3, false);

        roundWidth = ta.getDimensionPixelOffset(0, 20);

        pbFinishColor = ta.getColor(1, this.getResources().getColor(R.color.colorPrimary));
        pbUnFinishColor = ta.getColor(2, 0xff303133);

        ta.recycle();

        // Software rendering lets the setShadowLayer calls in onDraw draw shadows on circles and
        // not only on text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        center_x = getWidth() / 2;
        // Example: width 200 with roundWidth 20 gives centre 100, outer radius 80 and inner radius
        // 60, so the ring spans radii 60 to 80. The vertical centre also uses half the width.
        inRoundRadius = center_x - roundWidth-roundWidth;
        outRoundRadius = center_x - roundWidth;
        shadowRadius = 5;

        mPaint.setAntiAlias(true);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(pbFinishColor);
        canvas.drawCircle(center_x, center_x, outRoundRadius, mPaint);

        // The oval is inset by half the stroke, so a stroke of roundWidth centred on radius 70
        // exactly covers the 60–80 band.
        RectF oval = new RectF(center_x - outRoundRadius + roundWidth / 2,center_x - outRoundRadius + roundWidth / 2, center_x + outRoundRadius - roundWidth / 2, center_x + outRoundRadius - roundWidth / 2);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(roundWidth);
        mPaint.setColor(pbUnFinishColor);

        // Starts at the left (-180) and sweeps clockwise over everything except the finished part,
        // so the finish-coloured disc beneath shows through for the last mAngle degrees. For
        // progress 3 of 10, mAngle is 108 and the sweep is 252.
        canvas.drawArc(oval, -180, (360 - mAngle), false, mPaint);
        canvas.save();
        mPaint.setColor(pbFinishColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.translate(center_x,center_x);
        // Moves to the ring's mid-radius on the left, where the finished band starts, and draws a
        // round cap there.
        canvas.translate(-(inRoundRadius+roundWidth/2),0);
        canvas.drawCircle(0, 0, roundWidth/2, mPaint);
        canvas.restore();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
        canvas.drawCircle(center_x, center_x, inRoundRadius, mPaint);
        mPaint.setShadowLayer(0, 0, 10, Color.BLACK);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(4,0,0,pbFinishColor);

        mPaint.setStyle(Paint.Style.FILL);

        canvas.save();
        canvas.translate(center_x,center_x);
        // Rotating by 180 - mAngle puts the knob at the end of the finished band; 108 degrees
        // rotates by 72.
        canvas.rotate(180-mAngle);//逆时针选择角度也就是多少
        canvas.translate(inRoundRadius+roundWidth/2,0);
        // The knob is twice the ring's thickness across and white, with a glow in the finish
        // colour that is cleared right after.
        canvas.drawCircle(0, 0, roundWidth, mPaint);
        mPaint.setShadowLayer(0,0,0,pbFinishColor);
        canvas.restore();
        // Not restored, so the text below is placed relative to the centre.
        canvas.translate(center_x,center_x);
        mPaint.setStrokeWidth(0);
        mPaint.setColor(pbUnFinishColor);
        if(isBold)
        {
            mPaint.setTypeface(Typeface.DEFAULT_BOLD); //字体加粗
        }

        mText="/"+MAX_PROGRESS;
        // Scales the size to the inner radius and the text length: radius 60 and "/10" (3 chars)
        // give 60/3*1.2 = 24.
        textSize=(int)(((float)inRoundRadius/mText.length())*1.2);
        mPaint.setTextSize(textSize);
        mPaint.measureText(mText);
        mPaint.setTypeface(Typeface.DEFAULT_BOLD); //字体加粗
        // "/max" starts at the centre and extends right, with its baseline half a text size below
        // the centre.
        canvas.drawText(mText, 0, textSize / 2, mPaint);
        mPaint.setColor(pbFinishColor);

        mText=mProgressTx+"";

        mPaint.setTextSize((int)(textSize*1.3));
        mPaint.setTypeface(Typeface.DEFAULT_BOLD); //字体加粗
        float textLen2=mPaint.measureText(mText);
        // The value, 1.3 times larger, is drawn ending at x = 0, so it meets "/max" at the centre.
        canvas.drawText(mText,-textLen2, textSize/2 , mPaint);
    }

    public int getmProgress() {
        return mProgress;
    }

    public void setmProgress(int mProgress) {

        // Values above the maximum show as typed, but the angle is capped at a full circle; 15 of
        // 10 shows "15" with 360 degrees. A zero maximum resets everything to 0.
        if(MAX_PROGRESS!=0&&mProgress>MAX_PROGRESS)
        {
            this.mProgressTx=mProgress+"";
            this.mProgress=MAX_PROGRESS;
            mAngle=360;
        }else if(MAX_PROGRESS!=0){
            this.mProgressTx=mProgress+"";
            this.mProgress = mProgress;
            // Integer math truncates: 1 of 7 gives 360/7 = 51.
            mAngle=360*mProgress/MAX_PROGRESS;
        }
        else{
            mAngle=0;
            this.mProgress=0;
            this.mProgressTx=0+"";
        }


    }

    /**
     * onDraw reassigns mText on every pass, so this returns the value text from the last draw
     * unless it has been set since.
     */
    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public void setAnimProgress(int mProgress2) {
        int scal=1;
        // Below a maximum of 100 the animated range is multiplied by 100, so the animation moves
        // in fine steps rather than a few jumps; 3 of 10 animates 0 to 300.
        if(MAX_PROGRESS>=100)
        {
            scal=1;
        }else{
            scal=100;
        }
        if(MAX_PROGRESS!=0&&mProgress2>MAX_PROGRESS)
        {
            this.mProgressTx=mProgress2+"";
            this.mProgress=MAX_PROGRESS;
        }else if(MAX_PROGRESS!=0){
            this.mProgressTx=mProgress2+"";
            this.mProgress = mProgress2;
        }
        else {
            mAngle = 0;
            this.mProgress = 0;
            this.mProgressTx = 0 + "";
        }

        ValueAnimator animator = ValueAnimator.ofInt(0,this.mProgress*scal);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(3000);
        final int finalscal=scal;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(MAX_PROGRESS!=0) {
                    int mAngle1 = (Integer) animation.getAnimatedValue();

                    // Divides by the same scale, so the final frame matches setmProgress:
                    // 360*300/(10*100) = 108. The check above avoids dividing by zero.
                    mAngle = 360 * mAngle1/(MAX_PROGRESS*finalscal);

                    invalidate();
                }
            }
        });

        animator.start();

    }
    /**
     * Also used as the knob's glow colour; takes effect on the next draw.
     */
    public void setPbFinishColor(int pbFinishColor) {
        this.pbFinishColor = pbFinishColor;


    }

    public void setMaxProgress(int MAX_PROGRESS) {
        this.MAX_PROGRESS = MAX_PROGRESS;
    }
}
