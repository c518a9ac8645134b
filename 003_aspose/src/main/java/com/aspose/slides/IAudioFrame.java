/*
 * Declares an audio frame: a picture frame that also carries embedded audio and playback settings
 * such as mode, volume, looping and rewinding, read and written as plain int and boolean values.
 */
package com.aspose.slides;

/**
 * Audio frame object; holds the members its callers use.
 */
public interface IAudioFrame extends IPictureFrame {
    IAudio getEmbeddedAudio();

    boolean getHideAtShowing();

    boolean getPlayAcrossSlides();

    boolean getPlayLoopMode();

    int getPlayMode();

    boolean getRewindAudio();

    int getVolume();

    /**
     * The four audio CD track and track-time setters have no matching getters in this interface.
     */
    void setAudioCdEndTrack(int audioCdEndTrack);

    void setAudioCdEndTrackTime(int audioCdEndTrackTime);

    void setAudioCdStartTrack(int audioCdStartTrack);

    void setAudioCdStartTrackTime(int audioCdStartTrackTime);

    void setHideAtShowing(boolean hideAtShowing);

    void setPlayAcrossSlides(boolean value);

    void setPlayLoopMode(boolean playLoopMode);

    void setPlayMode(int playMode);

    void setRewindAudio(boolean value);

    void setVolume(int volume);
}
