package com.aspose.slides.internal.crypto;

/**
 * The SHA-1 hash algorithm under the name some callers use; everything is {@link Sha1}'s.
 */
public class Sha1Hash extends Sha1 {

    public Sha1Hash() {
    }
}
