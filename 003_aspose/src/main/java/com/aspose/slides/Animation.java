package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

/**
 * A timed animation player of the slide show export: it runs for getDuration, seek moves it to a
 * point in time, play brings it to its end state, and dispose releases what it holds.
 */
interface Animation extends IDisposable {
    double getDuration();

    void seek(double time);

    void play();
}
