package com.aspose.slides.internal.packaging;

/**
 * One relationship of a source part: its id ("rId1", ...), relationship type URI, target (relative
 * to the source part for internal targets, a URI for external ones) and whether it is external.
 */
public class RelationshipEntry {
    private final String id;
    private final String type;
    private final String target;
    private final boolean external;

    public RelationshipEntry(String id, String type, String target, boolean external) {
        this.id = id;
        this.type = type;
        this.target = target;
        this.external = external;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTarget() {
        return this.target;
    }

    public final boolean isExternal() {
        return this.external;
    }
}
