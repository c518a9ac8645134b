package com.aspose.slides.internal.emf;

/**
 * The EMR_COMMENT record that the metafile recorder fills with the EMF+ records it draws
 * ({@link CommentRecord} with the "EMF+" identifier); it lies before the end records of the
 * metafile it records into.
 */
public class HeaderRecord extends CommentRecord {
    public HeaderRecord() {
        setIdentifier(EMF_PLUS);
    }
}
