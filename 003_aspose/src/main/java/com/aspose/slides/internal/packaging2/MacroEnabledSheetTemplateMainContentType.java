package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main part of a macro-enabled workbook template part ("application/vnd.ms-excel.template.macroEnabled.main+xml").
 */
public class MacroEnabledSheetTemplateMainContentType extends XmlPart {
    public MacroEnabledSheetTemplateMainContentType() {
        super("application/vnd.ms-excel.template.macroEnabled.main+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    }
}
