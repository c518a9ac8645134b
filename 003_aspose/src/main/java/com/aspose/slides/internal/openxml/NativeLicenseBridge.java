package com.aspose.slides.internal.openxml;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Stand-in for the store of the process's current licence that always refuses: it holds no
 * licence. Clearing it (License.load(null), the evaluation mode) is accepted; a licence offered to
 * it is refused with an exception. getCurrent and getLicense therefore always give null, and every
 * check that asks for the current licence takes its unlicensed (evaluation) path.
 */
public final class NativeLicenseBridge {
    private NativeLicenseBridge() {
    }

    /**
     * Sets the current licence. Only null (no licence) is accepted: this build sets no licence, so
     * any other value is refused.
     */
    public static void register(License license) {
        if (license != null)
            throw new InvalidOperationException("No licence can be set in this build.");
    }

    /**
     * The current licence: always null, because this store never holds one.
     */
    public static Object getCurrent() {
        return null;
    }

    /**
     * Same as getCurrent.
     */
    public static Object getLicense() {
        return getCurrent();
    }
}
