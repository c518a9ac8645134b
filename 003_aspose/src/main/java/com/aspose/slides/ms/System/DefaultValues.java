package com.aspose.slides.ms.System;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Values for throwaway objects that code makes only to read a result back (for example a
 * temporary shape whose text must not be empty): each call gives the next number of one
 * process-wide sequence, so such objects never share a value.
 */
public final class DefaultValues {
    private static final AtomicInteger sequence = new AtomicInteger();

    private DefaultValues() {
    }

    /**
     * The next number of the sequence, starting at 1.
     */
    public static int getValue() {
        return sequence.incrementAndGet();
    }
}
