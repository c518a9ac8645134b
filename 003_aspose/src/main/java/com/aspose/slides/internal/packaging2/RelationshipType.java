package com.aspose.slides.internal.packaging2;

/**
 * The type of a package relationship, held as its type URI (for example
 * "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide"). A value with no
 * '/' is a filter by target mode instead ("Internal" or "External"), see
 * RelationshipCollection.getByType.
 */
public class RelationshipType {
    private final String uri;

    public RelationshipType(String uri) {
        this.uri = uri;
    }

    public final String getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
