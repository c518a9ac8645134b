package com.aspose.slides.internal.records;

/**
 * Renders the date/time field (the date in the format the headers/footers atom gives) of a
 * placeholder text: a GenericDateMCAtom (record type 0x0FF8) at the field's position.
 */
public final class DateTimeFieldRenderer extends FieldRenderer {
    public DateTimeFieldRenderer(FieldContext context) {
        super(context, 0x0FF8);
    }
}
