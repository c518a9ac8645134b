package com.aspose.slides.internal.packaging2;

/**
 * Base of the contexts that save a presentation package: it holds the package being written and
 * the relationship collection of the part being written, which each part serializer swaps in
 * while it writes its part and puts back afterwards, so nested parts add their relationships to
 * their own part.
 */
public abstract class ItemReader implements ByteSource {
    private final PackageBase targetPackage;
    private RelationshipCollection relationships;

    protected ItemReader(PackageBase targetPackage) {
        this.targetPackage = targetPackage;
    }

    /**
     * The package being written.
     */
    public PackageBase getPackage() {
        return targetPackage;
    }

    /**
     * The relationships of the part being written; null before the first part is opened.
     */
    public RelationshipCollection getRelationships() {
        return relationships;
    }

    public void setRelationships(RelationshipCollection value) {
        relationships = value;
    }
}
