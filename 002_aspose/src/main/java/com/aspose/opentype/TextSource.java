/*
 * Broad read interface over a named, indexed source: count, name, text, character and glyph maps,
 * metrics, glyph layout, ValueBase arrays taken whole or by name, the owning font and a base font
 * chosen by mode, and output to an OutputStream. setName is its only setter.
 */
package com.aspose.opentype;

import java.io.OutputStream;

public interface TextSource {
    int getCount();
    String getName();
    int getIndex();
    String getText();
    String getDescription();

    com.aspose.opentype.CharMap getCharMap();
    com.aspose.opentype.CharMap getUnicodeMap();
    int getFlags();
    com.aspose.opentype.MetricsAccessor getMetrics();
    com.aspose.opentype.GlyphMap getGlyphMap();
    com.aspose.opentype.GlyphLayout layoutGlyphs(ValueBase block);

    ValueBase[] getValues();
    int getLength();

    Font2 getFont();
    double getDouble(String name, double defaultValue);

    void write(OutputStream stream);

    void setName(String name);
    IReadable getReader();
    com.aspose.opentype.BaseFont getBaseFont(int mode);

    ValueBase[] getValues(String name);
}
