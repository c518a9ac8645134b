package com.aspose.slides.internal.packaging2;

/**
 * Content type of a theme manager part ("application/vnd.openxmlformats-officedocument.themeManager+xml").
 */
public class ThemeManagerContentType extends XmlPart {
    public ThemeManagerContentType() {
        super("application/vnd.openxmlformats-officedocument.themeManager+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    }
}
