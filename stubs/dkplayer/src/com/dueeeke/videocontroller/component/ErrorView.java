/*
 * Stand-in for DKPlayer (com.dueeeke.videocontroller): only the members this app calls. The
 * player is a renderer, so this is a plain stand-in.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shown when the video fails; a tap tries again.
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    private StandardVideoController mController;

    public ErrorView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        TextView message = new TextView(context);
        message.setText("视频播放失败，点击重试");
        message.setTextColor(Color.WHITE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mController != null && mController.getVideoView() != null) {
                    mController.getVideoView().start();
                }
            }
        });
    }

    @Override
    public void attach(StandardVideoController controller) {
        mController = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // This stub hides the view on every state other than STATE_ERROR, while DKPlayer's
        // ErrorView hides it only when the player returns to STATE_IDLE.
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
