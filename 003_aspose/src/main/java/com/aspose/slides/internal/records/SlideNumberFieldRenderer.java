package com.aspose.slides.internal.records;

/**
 * Renders the slide number field of a placeholder text: a SlideNumberMCAtom (record type 0x0FD8)
 * at the field's position.
 */
public final class SlideNumberFieldRenderer extends FieldRenderer {
    public SlideNumberFieldRenderer(FieldContext context) {
        super(context, 0x0FD8);
    }
}
