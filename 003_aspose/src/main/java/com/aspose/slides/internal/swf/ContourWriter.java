/*
 * Serializes one Contour as a length-framed block: eight flag bits, then depth and character id,
 * then the optional transform, name and clip depth in that order. Each optional field is written
 * only when its flag says so, and the reader depends on that matching order.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.util.BinaryUtils;

public class ContourWriter extends WriterBase {
    public ContourWriter(OutputStream2 outputStream2) {
        super(outputStream2);
    }

    public final void writeContour(Contour contour) {
        boolean hasTransform = contour.getTransform() != null;
        boolean hasName = BinaryUtils.isNonEmpty(contour.getName());

        BlockWriter contourEnd = new BlockWriter(getDocument());
        contourEnd.beginBlock();

        getWriter().writeBit(false, false);
        getWriter().writeBit(contour.isClipping(), false);
        getWriter().writeBit(hasName, false);
        getWriter().writeBit(false, false);
        getWriter().writeBit(false, false);
        getWriter().writeBit(hasTransform, false);
        getWriter().writeBit(true, false);
        getWriter().writeBit(false, true);
        getWriter().writeShort(contour.getDepth());
        getWriter().writeShort(contour.getCharacterId());

        if (hasTransform) {
            getWriter().writeTransform(contour.getTransform());
        }

        if (hasName) {
            getWriter().writeString(contour.getName());
        }

        // The clip depth is one past the contour's own depth and is cast to short, so a depth of
        // 32767 wraps to -32768.
        if (contour.isClipping()) {
            getWriter().writeShort((short) (contour.getDepth() + 1));
        }

        contourEnd.endBlock(26);
    }
}
