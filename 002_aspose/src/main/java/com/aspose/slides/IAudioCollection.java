package com.aspose.slides;

/**
 * A collection of audio items.
 */
public interface IAudioCollection {
    int size();

    /**
     * Adds audio read from the stream; data equal to an audio already held returns that audio.
     */
    IAudio addAudio(java.io.InputStream stream);

    /**
     * Adds audio with the given data; data equal to an audio already held returns that audio.
     */
    IAudio addAudio(byte[] data);
}
