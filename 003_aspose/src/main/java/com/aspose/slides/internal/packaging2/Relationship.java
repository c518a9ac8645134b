package com.aspose.slides.internal.packaging2;

/**
 * One relationship of a package part (ECMA-376 Part 2): its Id, its type URI, its target and its
 * target mode. The target of an internal relationship is kept as an absolute part name, so it
 * resolves to a part of the owning package; an external target is kept as written. The target
 * mode is 1 for External, 0 for Internal and -1 when the TargetMode attribute was absent (which
 * the format reads as Internal).
 */
public class Relationship {
    private final OpcPackage ownerPackage;
    private final String id;
    private final String type;
    private final String target;
    private final byte targetMode;

    public Relationship(OpcPackage ownerPackage, String id, String type, String target, byte targetMode) {
        this.ownerPackage = ownerPackage;
        this.id = id;
        this.type = type;
        this.target = target;
        this.targetMode = targetMode;
    }

    public final String getId() {
        return id;
    }

    /**
     * The relationship type URI.
     */
    public final String getType() {
        return type;
    }

    /**
     * The target: an absolute part name for internal relationships, the URI as written for
     * external ones.
     */
    public final String getTarget() {
        return target;
    }

    /**
     * 1 External, 0 Internal, -1 not given.
     */
    public final byte getTargetMode() {
        return targetMode;
    }

    public final boolean isExternal() {
        return targetMode == 1;
    }

    /**
     * The name of the target mode, "External" or "Internal" (an absent mode is Internal); target
     * mode filters such as RelationshipFilters.INTERNAL are matched against it.
     */
    public final String getSourceName() {
        return isExternal() ? "External" : "Internal";
    }

    /**
     * The package part the relationship points at, or null when it is external or the package
     * holds no part by that name.
     */
    public final Part getTargetPart() {
        if (isExternal() || target == null || ownerPackage == null) {
            return null;
        }
        return ownerPackage.getPart(target);
    }

    public final OpcPackage getPackage() {
        return ownerPackage;
    }

    @Override
    public String toString() {
        return id + " -> " + target;
    }
}
