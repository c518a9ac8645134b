package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.font.FontDescriptor;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import java.nio.charset.Charset;

/**
 * Handles the create-font-indirect record (0x2FB): a logical font (height, width, escapement,
 * orientation and weight words, then italic, underline, strike-out, charset, precision, quality
 * and pitch bytes, then the face name); adds the font to the object table, where select-object
 * makes it the font the text records measure with.
 */
public class TryHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        byte[] parameters = record.getParameters();
        FontDescriptor font = new FontDescriptor();
        font.setHeight(getWord(record, 0));
        font.setWidth(getWord(record, 1));
        font.setEscapement(getWord(record, 2));
        font.setOrientation(getWord(record, 3));
        font.setWeight(getWord(record, 4));
        font.setItalic(parameters[10]);
        font.setUnderline(parameters[11]);
        font.setStrikeOut(parameters[12]);
        font.setCharset((short) (parameters[13] & 0xFF));
        font.setOutPrecision(parameters[14]);
        font.setClipPrecision(parameters[15]);
        font.setQuality(parameters[16]);
        font.setPitchFamily(parameters[17]);
        // The face name is at most 32 bytes and ends at the first zero byte.
        int length = 0;
        while (length < 32 && 18 + length < parameters.length && parameters[18 + length] != 0) {
            length++;
        }
        font.setFaceName(new String(parameters, 18, length, Charset.forName("windows-1252")));
        state.addObject(font);
        return LayoutResult.empty();
    }
}
