package com.aspose.slides.internal.encryption;

/**
 * A top-level record of the document stream that names the slide it belongs to by slide
 * identifier; after reading, it takes the persist identifier of that slide's entry in the
 * document's slide lists.
 */
public interface PersistentRecord {
    long getSlideId();

    void setPersistId(long value);
}
