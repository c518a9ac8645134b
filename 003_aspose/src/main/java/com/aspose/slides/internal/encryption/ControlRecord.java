package com.aspose.slides.internal.encryption;

/**
 * The control OLE object container (record type 0x0FEE) as the record factory creates it.
 */
public class ControlRecord extends SlideAtom {
    public ControlRecord(int recInstance) {
        super(0x0FEE, recInstance);
    }

    /**
     * A new container holding its own atom, an object atom and the three empty strings.
     */
    public ControlRecord() {
        super(0x0FEE, new AxisFormatter());
    }

    /**
     * The container's own atom (record type 0x0FFB), or null when it is missing.
     */
    public final AxisFormatter getPropertiesAtom() {
        return (AxisFormatter) findChild(0x0FFB);
    }
}
