package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.font.BreakRecord;
import com.aspose.slides.internal.font.WmfPalette;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the create-palette record (0x0F7): the start value, the entry count, then each
 * entry as its flag byte and blue, green and red; adds the palette to the object table.
 */
public class ByteHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        byte[] parameters = record.getParameters();
        BreakRecord[] entries = new BreakRecord[getWord(record, 1) & 0xFFFF];
        for (int i = 0; i < entries.length; i++) {
            int offset = 4 + i * 4;
            entries[i] = new BreakRecord(CaseOption.fromArgb(parameters[offset + 3] & 0xFF, parameters[offset + 2] & 0xFF, parameters[offset + 1] & 0xFF), parameters[offset]);
        }
        state.addObject(new WmfPalette(entries));
        return LayoutResult.empty();
    }
}
