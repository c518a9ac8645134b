package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the move-to record (0x214): the current position becomes the point given as y, then
 * x.
 */
public class EncryptionRecord extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        state.applyPositionTo(new Point(getWord(record, 1), getWord(record, 0)));
        return LayoutResult.empty();
    }
}
