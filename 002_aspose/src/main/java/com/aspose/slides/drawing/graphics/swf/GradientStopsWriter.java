/*
 * Writes the color stops of a gradient fill: two leading command fields, a stop count, then each
 * stop as a position byte followed by a color. A fill without an explicit stop array gets two
 * stops, its start color at 0 and its end color at 255.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.drawing.graphics.RadialFillSpec;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * The Class GradientStopsWriter.
 */
public class GradientStopsWriter extends WriterBase {
    /**
     * Instantiates a new gradient stops writer.
     *
     * @param writer the writer
     */
    public GradientStopsWriter(DocumentWriter writer) {
        super(writer);
    }

    /**
     * Write stops.
     *
     * @param fillSpec the fill spec
     */
    public void writeStops(RadialFillSpec fillSpec) {
        getOutput().writeCommand(2, 2, false);
        getOutput().writeCommand(0, 2, false);
        // Without stops, the gradient runs from the start color at position 0 to the end color at
        // 255.
        if (fillSpec.getStops() == null) {
            getOutput().writeCommand(2, 4, false);
            writeStop(fillSpec.getStartColor(), (byte) 0);
            writeStop(fillSpec.getEndColor(), (byte) 0xFF);
        } else {
            getOutput().writeCommand(ArrayBase.wrap(fillSpec.getStops()).getLength(), 4, false);
            for (int i = 0; i < ArrayBase.wrap(fillSpec.getStops()).getLength(); ++i) {
                // A position from 0 to 1 is scaled to 0 to 255 and truncated. For example, 0.5
                // becomes 127.5, which is stored as 127.
                writeStop(fillSpec.getStops()[i].getColor(), (byte) (int) (fillSpec.getStops()[i].getPosition() * 255.0F));
            }
        }
    }

    private void writeStop(CaseOption color, byte position) {
        // Masking with 0xFF makes the byte 0xFF, which is -1 as a signed byte, come out as 255.
        getOutput().writeByte(position & 0xFF);
        getOutput().writeColor(color);
    }
}
