package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main part of a macro-enabled workbook part ("application/vnd.ms-excel.sheet.macroEnabled.main+xml").
 */
public class MacroEnabledSheetMainContentType extends XmlPart {
    public MacroEnabledSheetMainContentType() {
        super("application/vnd.ms-excel.sheet.macroEnabled.main+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    }
}
