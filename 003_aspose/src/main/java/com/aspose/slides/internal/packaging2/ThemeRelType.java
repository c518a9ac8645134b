package com.aspose.slides.internal.packaging2;

/**
 * Content type of a theme part ("application/vnd.openxmlformats-officedocument.theme+xml").
 */
public class ThemeRelType extends XmlPart {
    /**
     * The relationship type of theme parts.
     */
    public static final RelationshipType THEME = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");

    public ThemeRelType() {
        super("application/vnd.openxmlformats-officedocument.theme+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme");
    }
}
