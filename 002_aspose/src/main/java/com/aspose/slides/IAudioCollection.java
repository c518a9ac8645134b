package com.aspose.slides;

/**
 * A collection of audio items.
 */
public interface IAudioCollection {
    int size();
}
