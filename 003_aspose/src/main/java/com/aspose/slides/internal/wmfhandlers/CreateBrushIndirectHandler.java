package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.HatchBrush;
import com.aspose.slides.internal.font.GdiObjectHolder;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.GdiObject;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the create-brush record (0x2FC): the brush style (0 solid, 1 hollow, 2 hatched), the
 * color and the hatch style; the brush goes into the object table.
 */
public class CreateBrushIndirectHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        int style = getWord(record, 0) & 0xFFFF;
        CaseOption color = getColor(record, 2);
        Brush brush;
        if (style == 1) {
            brush = null;
        } else if (style == 2) {
            // The hatch styles of the record (horizontal, vertical, the two diagonals and the two
            // crosses) have the numbers of the hatch brush's styles.
            brush = new HatchBrush(getWord(record, 3) & 0xFFFF, color);
        } else {
            brush = new SolidBrush(color);
        }
        renderState.addObject(new GdiObjectHolder(new GdiObject(brush)));
    }
}
