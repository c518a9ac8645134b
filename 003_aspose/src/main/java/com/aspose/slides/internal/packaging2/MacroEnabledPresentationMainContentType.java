package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main part of a macro-enabled presentation part ("application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml").
 */
public class MacroEnabledPresentationMainContentType extends PresentationPart {
    public MacroEnabledPresentationMainContentType() {
        super("application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml");
    }
}
