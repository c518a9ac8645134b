package com.aspose.slides.internal.openxml;

import com.aspose.slides.exceptions.InvalidOperationException;

import java.security.spec.KeySpec;

/**
 * Stand-in for the key store that License asks for the public key of a licence's signature; it
 * always refuses: this build holds no licence key, so no signature can be checked and every
 * licence is refused.
 */
final class PartContext {
    private PartContext() {
    }

    /**
     * Refuses: no licence key is held in this build.
     */
    static KeySpec createKeySpec(boolean alternateIssuer, byte[] signature) {
        throw new InvalidOperationException("No licence key is held in this build.");
    }
}
