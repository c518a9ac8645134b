package com.aspose.slides.internal.packaging2;

/**
 * The content type (media type) of a package part, as named in [Content_Types].xml, together with
 * the relationship type a source part uses to point at a part of this kind (null when there is
 * none). Instances come from ContentTypeRegistry, which keeps one handler per known media type.
 */
public abstract class ContentType {
    private final String value;
    private final RelationshipType relationshipType;

    protected ContentType(String value, RelationshipType relationshipType) {
        this.value = value;
        this.relationshipType = relationshipType;
    }

    protected ContentType(String value, String relationshipType) {
        this(value, relationshipType == null ? null : new RelationshipType(relationshipType));
    }

    /**
     * The media type, for example "image/png".
     */
    public final String getValue() {
        return value;
    }

    /**
     * The relationship type used to reach parts of this content type, or null.
     */
    public final RelationshipType getRelationshipType() {
        return relationshipType;
    }

    /**
     * True for content that is stored in the package as is, without deflating it again (media
     * that is already compressed); all other parts are deflated.
     */
    public boolean isDefault() {
        return false;
    }

    /**
     * Returns the registered handler for a media type, or a generic one for an unknown type.
     */
    public static ContentType parse(String value) {
        return ContentTypeRegistry.getHandler(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
