/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer): only the members this app calls. The player
 * is a renderer, so this is a plain stand-in: VideoView plays through android.widget.VideoView.
 */
package com.dueeeke.videoplayer.player;

/**
 * Global player settings, built with {@link #newBuilder()}.
 */
public class VideoViewConfig {

    public final AndroidMediaPlayerFactory mPlayerFactory;

    private VideoViewConfig(Builder builder) {
        mPlayerFactory = builder.mPlayerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private AndroidMediaPlayerFactory mPlayerFactory;

        public Builder setPlayerFactory(AndroidMediaPlayerFactory playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
