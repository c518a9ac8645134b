package com.aspose.slides.internal.packaging2;

/**
 * Content type of the package's "[Content_Types].xml" stream (ECMA-376 Part 2), which maps part
 * names and extensions to content types. The stream is not a part of its own: it has no
 * relationships and is written again from the parts each time the package is saved.
 */
public class ContentTypesPartType extends ContentType {
    public ContentTypesPartType() {
        super("application/xml", (RelationshipType) null);
    }
}
