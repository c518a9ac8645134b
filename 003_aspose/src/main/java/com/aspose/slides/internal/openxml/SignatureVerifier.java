package com.aspose.slides.internal.openxml;

/**
 * Stand-in for the second verifier of a licence's signature that License falls back on; it always
 * refuses: this build holds no licence key, so no signature verifies and every licence is refused.
 */
final class SignatureVerifier {
    private SignatureVerifier() {
    }

    /**
     * Refuses: false for every signature, because no licence key is held in this build.
     */
    static boolean verify(byte[] data, byte[] signature, byte[] signatureValue, byte[] key) {
        return false;
    }
}
