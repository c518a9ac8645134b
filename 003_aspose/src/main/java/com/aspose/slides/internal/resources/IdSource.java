package com.aspose.slides.internal.resources;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out increasing numbers used to build unique resource keys; one instance is shared.
 */
public class IdSource {
    public static final IdSource shared = new IdSource();

    private final AtomicInteger last = new AtomicInteger();

    /**
     * Returns the next number of this source, starting at 1.
     */
    public final int nextId() {
        return last.incrementAndGet();
    }
}
