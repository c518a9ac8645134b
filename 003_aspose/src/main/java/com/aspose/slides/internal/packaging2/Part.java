package com.aspose.slides.internal.packaging2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.archive.ArgumentInfo;

public class Part extends PartContext {
    /**
     * Type of the content.
     */
    private ContentType contentType = null;

    /**
     * Collection of relations to the part.
     */
    private RelationshipCollection relationships;

    /**
     * Type of the content.
     */
    // CHECKSTYLE:OFF
    public ContentType getContentType() {
        return contentType;
    }
    // CHECKSTYLE:ON

    /**
     * Collection of relations to the part.
     */
    // CHECKSTYLE:OFF
    public RelationshipCollection getRelationships() {
        return relationships;
    }
    // CHECKSTYLE:ON


    // CHECKSTYLE:OFF
    public PackageBase getPackage() {
        return (PackageBase) super.getContainer();
    }
    // CHECKSTYLE:ON

    /**
     * The position of this part among the parts of its package, in part name order (the order
     * of getParts); -1 when the part belongs to no package or is not in it.
     */
    public final int getIndex() {
        if (!(getContainer() instanceof OpcPackage)) {
            return -1;
        }
        return ((OpcPackage) getContainer()).partMap.indexOfKey(getPartName());
    }

    // CHECKSTYLE:OFF
    Part(OpcPackage packageBase, String partName, ContentType contentType, byte[] data) {
        super(packageBase, partName, data);
        setContentType(contentType);
    }
    // CHECKSTYLE:ON

    // CHECKSTYLE:OFF
    Part(OpcPackage packageBase, ArgumentInfo argumentInfo) {
        super(packageBase, argumentInfo);
    }
    // CHECKSTYLE:ON

    /**
     * Return the parts targeted by the relationships of the current
     * Part with a specific Relationship type, skipping relationships
     * whose target mode is 1.
     * 
     * @param relationshipType
     *            The type of relation
     * @return The parts found in the package for those relationships.
     */
    public Part[] getRelationshipsByType(RelationshipType relationshipType) {
        List<Part> parts = new List<Part>();

        // Relationships whose target mode is 1 are skipped, as are targets that have no part in
        // the package, so the result can be shorter than the number of matching relationships.
        for (Relationship r : getRelationships().getByType(relationshipType)) {
            if (r.getTargetMode() != 1) {
                Part part = getPackage().getPart(r.getTarget());
                if (part != null) {
                    parts.addItem(part);
                }
            }
        }

        Part[] array = new Part[parts.size()];
        // CHECKSTYLE:OFF
        return parts.toArray(array);
        // CHECKSTYLE:ON
    }

    /**
     * Return the parts targeted by the relationships of the current
     * Part with the relationship type of a specific content type.
     * 
     * @param contentType
     *            The content type of the relations
     * @return The parts found in the package for those relationships.
     */
    public Part[] getRelationshipsByContentType(ContentType contentType) {
        return getRelationshipsByType(contentType.getRelationshipType());
    }

    /**
     * Create new relationships for current
     * Part.
     * 
     * @return The relationships part that was created.
     */
    public Part createRelationships() {
        // Only one relationships part may exist for each part, so a second call throws instead of
        // replacing the first.
        if (getRelationships() != null) {
            throw new com.aspose.slides.exceptions.Exception("Relationships is already exists.");
        }

        String relsPartUri = PackageBase.getRelsPartName(getPartName());

        // The new part is created with no data and is given an empty collection before it is
        // added, so the package never holds a relationships part without a collection.
        Part part = new Part(getPackage(), relsPartUri, new RelationshipsPartType(), null);
        part.setRelationships(new RelationshipCollection(getPackage()));
        // Like a relationships part read from a file, it counts as loaded: it is never kept as an
        // unknown part.
        part.setLoaded(true);
        getPackage().addPart(part);
        // This part and the new relationships part share the same collection object, so changes
        // made through either one are seen by both.
        setRelationships(part.getRelationships());

        return part;
    }

    // CHECKSTYLE:OFF
    void setContentType(ContentType value) {
        contentType = value;
    }
    // CHECKSTYLE:ON

    // CHECKSTYLE:OFF
    public void setRelationships(RelationshipCollection value) {
        relationships = value;
    }
    // CHECKSTYLE:ON
}
