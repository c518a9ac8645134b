package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.font.DocumentPasswordInfo;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the create-pen record (0x2FA): the pen style, the width (x, then an unused y) and the
 * color; the pen goes into the object table. The null pen style draws nothing, and the dash
 * styles have the numbers of the stroke's dash styles.
 */
public class CreatePenIndirectHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        int style = getWord(record, 0) & 0x0F;
        float width = Math.abs(getWord(record, 1));
        StrokeStyle pen;
        if (style == 5) {
            pen = new StrokeStyle(CaseOption.getTransparent().copy(), width);
        } else {
            pen = new StrokeStyle(getColor(record, 6), width);
            if (style >= 1 && style <= 4) {
                pen.setDashStyle(style);
            }
        }
        renderState.addObject(new DocumentPasswordInfo(pen));
    }
}
