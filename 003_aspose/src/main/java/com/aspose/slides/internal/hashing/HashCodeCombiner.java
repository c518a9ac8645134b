package com.aspose.slides.internal.hashing;

/**
 * Hash code combination under the name some callers use; every member is {@link HashCodes}'s.
 */
public class HashCodeCombiner extends HashCodes {

    protected HashCodeCombiner() {
    }
}
