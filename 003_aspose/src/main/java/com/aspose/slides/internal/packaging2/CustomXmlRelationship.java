package com.aspose.slides.internal.packaging2;

/**
 * The relationship type by which the presentation part reaches its custom XML data parts (the
 * relationship type of the application/xml content type).
 */
public final class CustomXmlRelationship {
    private CustomXmlRelationship() {
    }

    public static final RelationshipType TYPE = new XmlContentType().getRelationshipType();
}
