package com.aspose.slides;

/**
 * Serialization wrapper for one ActiveX control of a slide. The control is written as a shape
 * container under the slide's shape tree; unlike a shape, it has no text frame, placeholder or
 * animation to take care of.
 */
class ControlContext extends Container {
    private final Control control;

    ControlContext(Control control, SlideNode parent) {
        super(parent);
        this.control = control;
        this.payload = control;
    }

    final Control getControl() {
        return control;
    }
}
