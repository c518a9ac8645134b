package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Nullable;

/**
 * A text ruler (the body of the text ruler and default ruler atoms): a 32-bit mask, then the level
 * count, the default tab size, the tab stops and the left margin and indent of levels 1 to 5, each
 * only when the mask names it.
 */
public class TextRuler extends MaskedProperties {
    private static final int DEFAULT_TAB_SIZE = 0x0001;
    private static final int LEVEL_COUNT = 0x0002;
    private static final int TAB_STOPS = 0x0004;
    private static final int[] MARGINS = {0x0008, 0x0010, 0x0020, 0x0040, 0x0080};
    private static final int[] INDENTS = {0x0100, 0x0200, 0x0400, 0x0800, 0x1000};

    public TextRuler() {
        super(new int[] {LEVEL_COUNT, DEFAULT_TAB_SIZE, TAB_STOPS, MARGINS[0], INDENTS[0], MARGINS[1], INDENTS[1],
                        MARGINS[2], INDENTS[2], MARGINS[3], INDENTS[3], MARGINS[4], INDENTS[4]},
                new int[] {2, 2, -1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2},
                new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1});
    }

    /**
     * The tab stops, or null when the ruler gives none.
     */
    public final List<TabStop> getTabStops() {
        byte[] data = getField(TAB_STOPS);
        if (data == null) {
            return null;
        }
        List<TabStop> stops = new List<TabStop>();
        int count = (data[0] & 0xFF) | (data[1] & 0xFF) << 8;
        for (int i = 0; i < count && 2 + 4 * i + 3 < data.length; i++) {
            int at = 2 + 4 * i;
            stops.addItem(new TabStop((short) ((data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8),
                    (short) ((data[at + 2] & 0xFF) | (data[at + 3] & 0xFF) << 8)));
        }
        return stops;
    }

    /**
     * The default distance between tab stops in master units, when given.
     */
    public final Nullable<Short> getDefaultTabSize() {
        return toShort(getValue(DEFAULT_TAB_SIZE));
    }

    /**
     * The left margin and indent of the level with the given zero-based index (0 to 4).
     */
    public final RulerLevel getLevel(int index) {
        return new RulerLevel(toShort(getValue(MARGINS[index])), toShort(getValue(INDENTS[index])));
    }

    private static Nullable<Short> toShort(Integer value) {
        return value == null ? new Nullable<Short>() : new Nullable<Short>((short) value.intValue());
    }
}
