package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.font.DocumentPasswordInfo;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the create-pen-indirect record (0x2FA): the pen style, the width (x, then an unused
 * y) and the colour reference; adds the pen to the object table.
 */
public class CharHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        byte[] parameters = record.getParameters();
        CaseOption color = CaseOption.fromArgb(parameters[6] & 0xFF, parameters[7] & 0xFF, parameters[8] & 0xFF);
        state.addObject(new DocumentPasswordInfo(new StrokeStyle(color, getWord(record, 1))));
        return LayoutResult.empty();
    }
}
