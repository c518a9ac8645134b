package com.aspose.slides.internal.packaging2;

/**
 * Content type of a theme override part ("application/vnd.openxmlformats-officedocument.themeOverride+xml").
 */
public class ThemeOverrideContentType extends XmlPart {
    public ThemeOverrideContentType() {
        super("application/vnd.openxmlformats-officedocument.themeOverride+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/themeOverride");
    }
}
