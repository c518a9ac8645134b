package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.font.GdiObjectHolder;
import com.aspose.slides.internal.imaging3.GdiObject;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the DIB create-pattern-brush (0x142) record: adds the brush to the object table. The brush's look does
 * not change bounds, so the object only takes its slot, which later select-object and
 * delete-object records name by index.
 */
public class PartContext extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        state.addObject(new GdiObjectHolder(new GdiObject()));
        return LayoutResult.empty();
    }
}
