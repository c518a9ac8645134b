package com.aspose.slides.internal.packaging2;

/**
 * Content type "application/unknown": given to a part whose content type the package does not
 * know, so that it is still written back as it was read.
 */
public class UnknownPart extends ContentType {
    public UnknownPart() {
        super("application/unknown", (RelationshipType) null);
    }
}
