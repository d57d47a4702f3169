/*
 * Stand-in for DKPlayer (com.dueeeke.videocontroller): only the members this app calls. The
 * player is a renderer, so this is a plain stand-in: a title bar, tap to pause or play, and the
 * components added by the app.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Controller layered over a {@link VideoView}. It passes every play state to its components.
 */
public class StandardVideoController extends FrameLayout {

    private final List<IControlComponent> mComponents = new ArrayList<>();
    private VideoView mVideoView;
    private int mPlayState = VideoView.STATE_IDLE;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap on the picture pauses or continues playback.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mVideoView == null) {
                    return;
                }
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                } else if (mPlayState == VideoView.STATE_PAUSED) {
                    mVideoView.resume();
                }
            }
        });
    }

    /**
     * Adds the standard part of this stand-in: a title bar with the given title. isLive is
     * accepted for the caller's sake; there is no seek bar to hide.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setSingleLine(true);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setBackgroundColor(0x66000000);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mComponents.add(component);
            component.attach(this);
            addView(component.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            component.onPlayStateChanged(mPlayState);
        }
    }

    /**
     * The player this controller is attached to; set by {@link VideoView#setVideoController}.
     */
    public VideoView getVideoView() {
        return mVideoView;
    }

    public void setVideoView(VideoView videoView) {
        mVideoView = videoView;
    }

    /**
     * Called by the player on every state change.
     */
    public void setPlayState(int playState) {
        mPlayState = playState;
        for (IControlComponent component : mComponents) {
            component.onPlayStateChanged(playState);
        }
    }
}
