package com.aspose.slides.internal.packaging2;

/**
 * The save-side context a part parser writes its part with: it exposes the relationship
 * collection that the part's new relationships are added to.
 */
public interface ByteSource {
    RelationshipCollection getRelationships();

    void setRelationships(RelationshipCollection value);
}
