package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

/**
 * Handles the set-text-color record (0x209): a colour reference of red, green and blue bytes.
 * The text colour is the default pen colour of the state.
 */
public class NHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        byte[] parameters = record.getParameters();
        state.setTextColor(ByteConverter.toInt32(parameters, 0));
        state.applyDefaultPenTo(CaseOption.fromArgb(parameters[0] & 0xFF, parameters[1] & 0xFF, parameters[2] & 0xFF));
        return LayoutResult.empty();
    }
}
