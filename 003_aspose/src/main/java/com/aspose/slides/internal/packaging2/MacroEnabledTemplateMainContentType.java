package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main part of a macro-enabled template part ("application/vnd.ms-powerpoint.template.macroEnabled.main+xml").
 */
public class MacroEnabledTemplateMainContentType extends PresentationPart {
    public MacroEnabledTemplateMainContentType() {
        super("application/vnd.ms-powerpoint.template.macroEnabled.main+xml");
    }
}
