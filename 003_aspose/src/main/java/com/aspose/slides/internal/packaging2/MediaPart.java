package com.aspose.slides.internal.packaging2;

/**
 * Base of the content types of media parts (images, audio and video): the package classifiers
 * collect every part of such a type as a media part.
 */
public abstract class MediaPart extends ContentType {
    /**
     * The relationship type by which slides and other parts reach their image parts; the readers
     * load every part reached this way as an image.
     */
    public static final RelationshipType TYPE = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");

    protected MediaPart(String value, String relationshipType) {
        super(value, relationshipType);
    }
}
