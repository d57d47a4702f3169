/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer): only the members this app calls. The player
 * is a renderer, so this is a plain stand-in: VideoView plays through android.widget.VideoView.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * Video player view: Android's VideoView underneath, the controller on top. setUrl/start/pause/
 * resume/release act on the Android player; the controller is told each play state.
 */
public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    private final android.widget.VideoView mSurface;
    private StandardVideoController mController;
    private String mUrl;
    private int mCurrentPlayState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mSurface = new android.widget.VideoView(context);
        addView(mSurface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mSurface.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Only start() opens a URL, so Android's VideoView starts playing right after this.
                if (mCurrentPlayState == STATE_PREPARING) {
                    setPlayState(STATE_PLAYING);
                }
            }
        });
        mSurface.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setPlayState(STATE_ERROR);
                return true;
            }
        });
        mSurface.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        });
    }

    /**
     * Replaces the controller shown over the video.
     */
    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setVideoView(this);
            controller.setPlayState(mCurrentPlayState);
        }
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Opens the URL on the first call (or after release/error), then plays.
     */
    public void start() {
        if (mCurrentPlayState == STATE_IDLE || mCurrentPlayState == STATE_ERROR) {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            mSurface.setVideoURI(Uri.parse(mUrl));
            setPlayState(STATE_PREPARING);
            mSurface.start();
            return;
        }
        mSurface.start();
        if (mCurrentPlayState != STATE_PREPARING) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PREPARING) {
            mSurface.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /**
     * Continues playback that pause() stopped.
     */
    public void resume() {
        if (mCurrentPlayState == STATE_PAUSED) {
            mSurface.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /**
     * Stops playback and frees the Android player; the URL is kept for a later start().
     */
    public void release() {
        if (mCurrentPlayState != STATE_IDLE) {
            mSurface.stopPlayback();
            setPlayState(STATE_IDLE);
        }
    }

    /**
     * There is no full-screen mode to leave, so back is never consumed here.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isPlaying() {
        return mCurrentPlayState == STATE_PLAYING;
    }

    private void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mController != null) {
            mController.setPlayState(playState);
        }
    }
}
