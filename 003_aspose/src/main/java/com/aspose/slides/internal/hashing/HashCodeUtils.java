package com.aspose.slides.internal.hashing;

/**
 * Hash code combination under the name some geometry classes use; every member is
 * {@link HashCodes}'s.
 */
public class HashCodeUtils extends HashCodes {

    protected HashCodeUtils() {
    }
}
