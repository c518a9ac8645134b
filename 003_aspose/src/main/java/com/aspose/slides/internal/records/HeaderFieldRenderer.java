package com.aspose.slides.internal.records;

/**
 * Renders the header field (the notes and handout header text) of a placeholder text: a
 * HeaderMCAtom (record type 0x0FF9) at the field's position.
 */
public final class HeaderFieldRenderer extends FieldRenderer {
    public HeaderFieldRenderer(FieldContext context) {
        super(context, 0x0FF9);
    }
}
