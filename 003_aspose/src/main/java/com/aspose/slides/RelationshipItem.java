package com.aspose.slides;

/**
 * One entry of a {@link RelationshipCollection}: a relationship id, and whether the entry is
 * reported even when its id is in the collection's excluded set.
 */
class RelationshipItem {
    private final String id;
    private final boolean alwaysIncluded;

    RelationshipItem(String id, boolean alwaysIncluded) {
        this.id = id;
        this.alwaysIncluded = alwaysIncluded;
    }

    public final String getId() {
        return id;
    }

    public final boolean isAlwaysIncluded() {
        return alwaysIncluded;
    }
}
