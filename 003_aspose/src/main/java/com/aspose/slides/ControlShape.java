package com.aspose.slides;

/**
 * Reading context for a shape that shows an ActiveX control (an ExControl container of the
 * document).
 */
class ControlShape extends ExternalObjectShape {
    ControlShape(ContextLink link) {
        super(link);
    }
}
