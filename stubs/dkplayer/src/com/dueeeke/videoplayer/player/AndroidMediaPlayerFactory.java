/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer): only the members this app calls. The player
 * is a renderer, so this is a plain stand-in: VideoView plays through android.widget.VideoView.
 */
package com.dueeeke.videoplayer.player;

/**
 * Chooses Android's own MediaPlayer as the decoder. In this stand-in it is the only choice, and
 * VideoView always uses it.
 */
public class AndroidMediaPlayerFactory {

    public static AndroidMediaPlayerFactory create() {
        return new AndroidMediaPlayerFactory();
    }
}
