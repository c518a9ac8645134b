package com.aspose.slides.internal.encryption;

/**
 * An ExControlAtom record (type 0x0FFB) as the record factory creates it: the atom of a control
 * container, holding the persist identifier of the slide that holds the control as one 32-bit
 * value.
 */
public class AxisFormatter extends RecordNode {
    public AxisFormatter() {
        super(0x0FFB, false);
        setData(new byte[4]);
    }

    /**
     * Sets the persist identifier of the slide that holds the control.
     */
    public final void setSlideId(long value) {
        byte[] data = getData();
        if (data == null || data.length < 4) {
            data = new byte[4];
            setData(data);
        }
        data[0] = (byte) value;
        data[1] = (byte) (value >>> 8);
        data[2] = (byte) (value >>> 16);
        data[3] = (byte) (value >>> 24);
    }
}
