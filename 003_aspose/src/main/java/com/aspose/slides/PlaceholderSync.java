/*
 * Copies placeholder settings between a shape and a PlaceholderShape2 record, in both directions.
 * applyPlaceholderProperties builds the shape's placeholder from the record's type, orientation,
 * size, index and custom-prompt flag. When the context's raw bytes pass a check, it also registers
 * the placeholder with the context and copies the record's extension list into it.
 * initPlaceholderData goes the other way for text-holder shapes: it fills a record obtained from
 * the factory with values from the shape's placeholder and its settings.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.PlaceholderShape2;

class PlaceholderSync
{
    public static void applyPlaceholderProperties(final IShape shape, final PlaceholderShape2 ps, final ControlContext2 context) {
        if (ps == null) {
            return;
        }
        final byte[] bytes = context.getContext().getRawBytes();
        ((Shape)shape).createPlaceholder(ps.getShapeType(), ps.getOrientation(), ps.getSize(), ps.getIndex(), ps.isHasCustomPrompt());
        if (bytes.length == 0) {
            return;
        }
        if (bytes.length < 11) {
            return;
        }
        // Goes on only if the last byte is 0x20 or byte 10 is 0x3. The length check above keeps
        // index 10 in range.
        if ((bytes[bytes.length - 1] & 0xFF) != 0x20 && (bytes[10] & 0xFF) != 0x3) {
            return;
        }
        context.addPlaceholderWithOrphan(ps.getIndex(), shape.getPlaceholder());
        applyPlaceholderFormat(shape.getPlaceholder(), ps);
    }
    
    private static void applyPlaceholderFormat(final IPlaceholder placeholder, final PlaceholderShape2 ps) {
        ((Placeholder)placeholder).getSettings().setExtensionList(ps.getExtensionList());
    }
    
    public static void initPlaceholderData(final IShape shape, final Func<PlaceholderShape2> factory) {
        if (!shape.isTextHolder()) {
            return;
        }
        final PlaceholderShape2 ps = factory.invoke();
        ps.setIndex(shape.getPlaceholder().getIndex());
        ps.setOrientation(shape.getPlaceholder().getOrientation());
        ps.setSize(shape.getPlaceholder().getSize());
        ps.setShapeType(shape.getPlaceholder().getType());
        copyPlaceholderMetadata(shape.getPlaceholder(), ps);
    }
    
    private static void copyPlaceholderMetadata(final IPlaceholder placeholder, final PlaceholderShape2 ps) {
        final PlaceholderSettings settings = ((Placeholder)placeholder).getSettings();
        ps.setHasCustomPrompt(settings.hasCustomPrompt());
        ps.setExtensionList(settings.getExtensionList());
    }
}
