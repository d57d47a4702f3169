/*
 * Stand-in for XToast (com.hjq.xtoast): only the members this app calls. A plain floating
 * window: the content view is added to the WindowManager as an application overlay.
 */
package com.hjq.xtoast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Floating window over every screen of the app. Offsets are in pixels from the gravity corner.
 */
@SuppressWarnings("unchecked")
public class XToast<X extends XToast<?>> {

    private final Context mContext;
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
    private final FrameLayout mDecorView;
    private View mContentView;
    private boolean mShowing;

    public XToast(Application application) {
        mContext = application;
        mWindowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        mDecorView = new FrameLayout(application);
        mParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.gravity = Gravity.CENTER;
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    public X setView(int layoutId) {
        mDecorView.removeAllViews();
        mContentView = LayoutInflater.from(mContext).inflate(layoutId, mDecorView, false);
        mDecorView.addView(mContentView);
        return (X) this;
    }

    public View getView() {
        return mContentView;
    }

    /**
     * Lets the user drag the window; positions then count from the top-left corner.
     */
    @SuppressLint("ClickableViewAccessibility")
    public X setDraggable() {
        mParams.gravity = Gravity.TOP | Gravity.START;
        mDecorView.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            private int startX;
            private int startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = mParams.x;
                        startY = mParams.y;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        mParams.x = startX + (int) (event.getRawX() - downX);
                        mParams.y = startY + (int) (event.getRawY() - downY);
                        update();
                        return true;
                    default:
                        return false;
                }
            }
        });
        return (X) this;
    }

    public X setXOffset(int x) {
        mParams.x = x;
        update();
        return (X) this;
    }

    public X setYOffset(int y) {
        mParams.y = y;
        update();
        return (X) this;
    }

    public X show() {
        if (!mShowing) {
            mWindowManager.addView(mDecorView, mParams);
            mShowing = true;
        }
        return (X) this;
    }

    public X cancel() {
        if (mShowing) {
            mWindowManager.removeViewImmediate(mDecorView);
            mShowing = false;
        }
        return (X) this;
    }

    public boolean isShow() {
        return mShowing;
    }

    private void update() {
        if (mShowing) {
            mWindowManager.updateViewLayout(mDecorView, mParams);
        }
    }
}
