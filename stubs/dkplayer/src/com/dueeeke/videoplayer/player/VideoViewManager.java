/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer): only the members this app calls. The player
 * is a renderer, so this is a plain stand-in: VideoView plays through android.widget.VideoView.
 */
package com.dueeeke.videoplayer.player;

/**
 * Holds the global {@link VideoViewConfig}.
 */
public class VideoViewManager {

    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
    }
}
