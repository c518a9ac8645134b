package com.aspose.slides.internal.packaging2;

/**
 * Content type of a part whose media type has no registered handler: it keeps the media type as
 * read and the given relationship type, if any.
 */
public class GenericContentType extends ContentType {
    public GenericContentType(String value, RelationshipType relationshipType) {
        super(value, relationshipType);
    }
}
