package com.aspose.slides.internal.packaging2;

/**
 * The relationship type by which a custom XML data part reaches its properties part (the
 * relationship type of the customXmlProperties content type).
 */
public final class CustomXmlPropsRelationship {
    private CustomXmlPropsRelationship() {
    }

    public static final RelationshipType TYPE = new CustomXmlPropertiesContentType().getRelationshipType();
}
