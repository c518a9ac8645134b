package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main part of a presentation template part ("application/vnd.openxmlformats-officedocument.presentationml.template.main+xml").
 */
public class TemplateMainContentType extends PresentationPart {
    public TemplateMainContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.template.main+xml");
    }
}
