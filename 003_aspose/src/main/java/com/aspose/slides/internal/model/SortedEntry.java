package com.aspose.slides.internal.model;

/**
 * An entry of a SortedItemSet: ordered by its name and then by its sort key, and marked active
 * when a later entry with the same name and key may take its place.
 */
public interface SortedEntry {
    /**
     * The primary key the set orders by, for example a family name.
     */
    String getName();

    /**
     * The secondary key that orders entries of the same name, for example a full face name.
     */
    String getSortKey();

    /**
     * Whether this entry may be replaced by a new entry equal to it in name and sort key.
     */
    boolean isActive();
}
