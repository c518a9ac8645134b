package com.aspose.slides.internal.packaging2;

/**
 * Content type of a legacy diagram text part ("application/vnd.ms-office.legacyDiagramText").
 */
public class LegacyDiagramTextContentType extends ContentType {
    public LegacyDiagramTextContentType() {
        super("application/vnd.ms-office.legacyDiagramText", "http://schemas.microsoft.com/office/2006/relationships/legacyDiagramText");
    }
}
