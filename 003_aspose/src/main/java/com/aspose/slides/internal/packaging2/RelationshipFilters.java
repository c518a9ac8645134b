package com.aspose.slides.internal.packaging2;

/**
 * Relationship filters by target mode: RelationshipCollection.getByType compares a type value
 * with no '/' against each relationship's target mode name.
 */
public final class RelationshipFilters {
    private RelationshipFilters() {
    }

    /**
     * Relationships whose target is a part of the package (TargetMode Internal or absent).
     */
    public static final RelationshipType INTERNAL = new RelationshipType("Internal");

    /**
     * Relationships whose target lies outside the package (TargetMode External).
     */
    public static final RelationshipType EXTERNAL = new RelationshipType("External");
}
