/*
 * Describes one package part type through fixed static values: a content type, a relationship
 * type, a namespace, a namespace list and XML settings. Each overridden getter returns the
 * matching static field, so every caller gets the same instances.
 */
package com.aspose.slides.odf;

public class DrsDownRevPart extends com.aspose.slides.parts.PartType {
    public static final com.aspose.slides.parts.RelationshipType RELATIONSHIP_TYPE;

    public static final String CONTENT_TYPE = "application/vnd.ms-office.DrsDownRev+xml";

    public static final String NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";

    public static final String[] NAMESPACES = new String[]{""};

    @Override
    public String getContentType() {
        return CONTENT_TYPE;
    }

    @Override
    public com.aspose.slides.parts.RelationshipType getRelationshipType() {
        return RELATIONSHIP_TYPE;
    }

    @Override
    public com.aspose.slides.ms.convert.formula.SettingsDescriptor getSettings() {
        return XML_SETTINGS;
    }

    @Override
    public String[] getNamespaces() {
        return NAMESPACES;
    }

    public static final com.aspose.slides.ms.convert.formula.SettingsDescriptor XML_SETTINGS;

    @Override
    public final String getNamespace() {
        return NAMESPACE;
    }

    static {
        RELATIONSHIP_TYPE = new com.aspose.slides.parts.RelationshipType("http://schemas.microsoft.com/office/2006/relationships/downRev");
        // Runs after NAMESPACES, whose field initializer comes before this block in textual order,
        // so createSettings receives the filled array rather than null.
        XML_SETTINGS = createSettings(NAMESPACES);
    }
}
