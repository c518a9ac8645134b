package com.aspose.slides.Collections;

/**
 * Enumerator over a dictionary that also gives the key and value of the current entry.
 */
public interface IDictionaryEnumerator extends IEnumerator {
    DictionaryEntry getEntry();

    Object getKey();

    Object getValue();
}
