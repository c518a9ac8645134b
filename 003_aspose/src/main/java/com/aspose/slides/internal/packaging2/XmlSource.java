package com.aspose.slides.internal.packaging2;

/**
 * The load-side context a part parser reads its part with: it exposes the relationship
 * collection that relationship ids in the part's XML are resolved against.
 */
public interface XmlSource {
    RelationshipCollection getRelationships();

    void setRelationships(RelationshipCollection value);
}
