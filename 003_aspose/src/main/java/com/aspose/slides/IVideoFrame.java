/*
 * Declares the playback settings of a picture frame that holds a video: full-screen, hide, loop
 * and rewind flags and volume, each with a getter and a setter. The embedded video is read-only,
 * and the link path can only be set.
 */
package com.aspose.slides;

/**
 * Video frame object; holds the members its callers use.
 */
public interface IVideoFrame extends IPictureFrame {
    IVideo getEmbeddedVideo();

    boolean getFullScreenMode();

    boolean getHideAtShowing();

    boolean getPlayLoopMode();

    boolean getRewindVideo();

    int getVolume();

    void setFullScreenMode(boolean value);

    void setHideAtShowing(boolean hideAtShowing);

    void setLinkPathLong(String linkPath);

    void setPlayLoopMode(boolean playLoopMode);

    void setRewindVideo(boolean value);

    void setVolume(int volume);
}
