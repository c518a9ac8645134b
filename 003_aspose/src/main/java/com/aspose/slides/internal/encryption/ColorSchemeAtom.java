package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A colour scheme atom (record type 0x07F0): eight packed colours (background, text, shadow,
 * title text, fill, accent 1 to 3), 32 bits each.
 */
public class ColorSchemeAtom extends Record {
    private final List<Long> colors = new List<Long>();

    public ColorSchemeAtom() {
        super(0x07F0, (byte) 0);
        for (int i = 0; i < 8; i++) {
            colors.addItem(0L);
        }
    }

    /**
     * The eight packed colours, in scheme order.
     */
    public final List<Long> getColors() {
        return colors;
    }

    /**
     * Takes over the eight colours of another scheme.
     */
    public final void copyFrom(ColorSchemeAtom source) {
        for (int i = 0; i < 8; i++) {
            colors.set_Item(i, source.colors.get_Item(i));
        }
    }

    @Override
    protected void readContent(BinaryReader reader) {
        for (int i = 0; i < 8; i++) {
            colors.set_Item(i, reader.readUInt32());
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        for (int i = 0; i < 8; i++) {
            writer.writeUInt32(colors.get_Item(i) & 0xFFFFFFFFL);
        }
    }

    @Override
    public int getContentSize() {
        return 32;
    }
}
