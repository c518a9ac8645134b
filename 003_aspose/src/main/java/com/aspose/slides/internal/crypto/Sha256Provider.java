package com.aspose.slides.internal.crypto;

/**
 * The SHA-256 hash algorithm under the name some callers use; everything is {@link Sha256}'s.
 */
public class Sha256Provider extends Sha256 {

    public Sha256Provider() {
    }
}
