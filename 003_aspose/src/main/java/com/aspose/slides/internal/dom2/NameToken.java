package com.aspose.slides.internal.dom2;

/**
 * Something named by an interned name, such as an element, so that names compare by identity.
 */
public interface NameToken {
    InternedName getInternedName();
}
