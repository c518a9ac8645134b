package com.aspose.slides;

/**
 * The timing state of a slide's timeline while its sequences are read: the current time, in
 * seconds, that newly read effects start at.
 */
class TimingContext {
    private float currentTime;

    /**
     * The time, in seconds, at which an effect read now starts.
     */
    final float getCurrentTime() {
        return currentTime;
    }
}
