/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer): only the members this app calls. The player
 * is a renderer, so this is a plain stand-in: VideoView plays through android.widget.VideoView.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * A view layered on the controller that follows the play state (cover, error, ...).
 */
public interface IControlComponent {

    void attach(StandardVideoController controller);

    View getView();

    void onPlayStateChanged(int playState);
}
