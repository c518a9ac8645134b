package com.aspose.slides.internal.packaging2;

/**
 * Content type of a table styles part ("application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml").
 */
public class PresentationRelType extends XmlPart {
    /**
     * The relationship type of table styles parts.
     */
    public static final RelationshipType TABLE_STYLES = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles");

    public PresentationRelType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tableStyles");
    }
}
