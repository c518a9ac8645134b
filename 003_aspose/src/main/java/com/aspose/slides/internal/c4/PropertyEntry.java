package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

/**
 * Handles the set-background-color record (0x201): a colour reference of red, green and blue
 * bytes. The background colour is the default brush colour of the state.
 */
public class PropertyEntry extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        byte[] parameters = record.getParameters();
        state.setBkColor(ByteConverter.toInt32(parameters, 0));
        state.applyDefaultBrushTo(CaseOption.fromArgb(parameters[0] & 0xFF, parameters[1] & 0xFF, parameters[2] & 0xFF));
        return LayoutResult.empty();
    }
}
