package com.aspose.slides.Collections;

/**
 * Supplies hash codes for keys in place of their own hashCode.
 */
public interface IHashCodeProvider {
    int hashCode(Object obj);
}
