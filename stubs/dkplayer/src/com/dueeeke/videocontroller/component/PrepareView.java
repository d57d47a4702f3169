/*
 * Stand-in for DKPlayer (com.dueeeke.videocontroller): only the members this app calls. The
 * player is a renderer, so this is a plain stand-in.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Cover shown before playback: a thumbnail (an ImageView with the app's id {@code thumb}, which
 * the app fills) and a play button, then a spinner while the video opens.
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    private final ImageView mPlay;
    private final ProgressBar mLoading;
    private StandardVideoController mController;

    public PrepareView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        ImageView thumb = new ImageView(context);
        // The id is the host app's R.id.thumb, found by name because this code has no R of its own.
        thumb.setId(context.getResources().getIdentifier("thumb", "id", context.getPackageName()));
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mPlay = new ImageView(context);
        mPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(mPlay, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        if (playState == VideoView.STATE_IDLE) {
            setVisibility(VISIBLE);
            mPlay.setVisibility(VISIBLE);
            mLoading.setVisibility(GONE);
        } else if (playState == VideoView.STATE_PREPARING) {
            setVisibility(VISIBLE);
            mPlay.setVisibility(GONE);
            mLoading.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
