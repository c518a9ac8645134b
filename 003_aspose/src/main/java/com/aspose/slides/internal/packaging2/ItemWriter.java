package com.aspose.slides.internal.packaging2;

/**
 * Base of the contexts that load a presentation package: it carries the relationship collection
 * of the part being read, which each part serializer swaps in while it reads its part and puts
 * back afterwards, so nested parts resolve their own relationship ids.
 */
public abstract class ItemWriter implements XmlSource {
    private RelationshipCollection relationships;

    /**
     * The relationships of the part being read; null before the first part is opened.
     */
    public RelationshipCollection getRelationships() {
        return relationships;
    }

    public void setRelationships(RelationshipCollection value) {
        relationships = value;
    }
}
