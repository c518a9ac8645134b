/*
 * Parses the block between StartCharMetrics and EndCharMetrics, with a CharMetricParser child for
 * each line; every finished child that reaches accept adds its name to a FontDictHolder, which
 * reset replaces.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

class CharMetricsSection extends ParsedTable {
    private FontDictHolder charMetrics;

    public CharMetricsSection(BinaryBlock block, ParsedTable section) {
        super(block, section);
        startMarkers = new byte[][] {
            EncodingHolder.getEncoding().getBytes("StartCharMetrics")
        };
        // The end marker comes in three forms so the section closes on CRLF, CR or LF line
        // endings.
        endMarkers = new byte[][] {
            EncodingHolder.getEncoding().getBytes("EndCharMetrics\r\n"),
            EncodingHolder.getEncoding().getBytes("EndCharMetrics\r"),
            EncodingHolder.getEncoding().getBytes("EndCharMetrics\n")
        };
        super.setChildren(new ContextMatchNode[] {
            new CharMetricParser(block, this)
        });
    }

    public FontDictHolder getCharMetrics() {
        return charMetrics;
    }

    public void setCharMetrics(FontDictHolder value) {
        charMetrics = value;
    }

    @Override
    public void reset() {
        // A fresh holder on each reset, so names from an earlier parse are dropped.
        charMetrics = new FontDictHolder();
        super.reset();
    }

    @Override
    protected void recordPosition(int position) {
        super.recordPosition(position);
    }

    @Override
    public void accept(Object token) {
        // Tokens of other types are not recorded and only go to the base class; each entry gets
        // index 0 and the child's name as its value.
        CharMetricParser metric = TypeConverter.castOrNull(token, CharMetricParser.class);
        if (metric != null) {
            NamedValue item = new NamedValue();
            item.setValue(metric.getName());
            item.setIndex(0);
            getCharMetrics().getDict().add(item);
        }
        super.accept(token);
    }
}
