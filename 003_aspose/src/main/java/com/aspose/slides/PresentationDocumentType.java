package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The kinds of presentation package, told apart by the content type of their main part: plain or
 * macro-enabled presentation, slide show and template.
 */
final class PresentationDocumentType extends EnumBase {

    public static final int PRESENTATION = 0;
    public static final int MACRO_ENABLED_PRESENTATION = 1;
    public static final int SLIDESHOW = 2;
    public static final int MACRO_ENABLED_SLIDESHOW = 3;
    public static final int TEMPLATE = 4;
    public static final int MACRO_ENABLED_TEMPLATE = 5;

    static {
        // The order is the order of the extension and content type tables that pair with it.
        register(new PlainEnumInfo(PresentationDocumentType.class, Integer.class) {
            {
                addConstant("Presentation", PRESENTATION);
                addConstant("MacroEnabledPresentation", MACRO_ENABLED_PRESENTATION);
                addConstant("Slideshow", SLIDESHOW);
                addConstant("MacroEnabledSlideshow", MACRO_ENABLED_SLIDESHOW);
                addConstant("Template", TEMPLATE);
                addConstant("MacroEnabledTemplate", MACRO_ENABLED_TEMPLATE);
            }
        });
    }

    private PresentationDocumentType() {
        super();
    }
}
