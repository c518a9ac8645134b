package com.aspose.slides.internal.records;

/**
 * Renders the footer field of a placeholder text: a FooterMCAtom (record type 0x0FFA) at the
 * field's position.
 */
public final class FooterFieldRenderer extends FieldRenderer {
    public FooterFieldRenderer(FieldContext context) {
        super(context, 0x0FFA);
    }
}
