package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded macro-enabled presentation package part ("application/vnd.ms-powerpoint.presentation.macroEnabled.12").
 */
public class MacroEnabledPresentationContentType extends ContentType {
    public MacroEnabledPresentationContentType() {
        super("application/vnd.ms-powerpoint.presentation.macroEnabled.12", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    }
}
