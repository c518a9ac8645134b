package com.aspose.slides.internal.encryption;

/**
 * The entry a slide of the presentation being read maps to in the reader's conversion state.
 */
public class SlideMapEntry {
    public SlideMapEntry() {
    }
}
