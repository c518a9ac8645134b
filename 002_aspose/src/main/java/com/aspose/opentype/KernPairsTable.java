/*
 * Parses the kern-pairs section, whose only child section is a KpxTable line. The end keyword is
 * accepted with CRLF, CR or LF endings. Each finished KPX line given to accept adds one entry to
 * the pair dictionary, and the enclosing KernDataTable takes that dictionary by reference when
 * this section is accepted there.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * KernPairsTable — секция StartKernPairs ... EndKernPairs.
 *
 * <p>Содержит KpxTable для каждой строки KPX.</p>
 */
class KernPairsTable extends ParsedTable {
    private FontDictHolder pairDict;

    public KernPairsTable(BinaryBlock input, ParsedTable parent) {
        super(input, parent);
        this.lookaheadSequences = new byte[][]{ EncodingHolder.getEncoding().getBytes("StartKernPairs") };
        this.inputSequences = new byte[][]{
            EncodingHolder.getEncoding().getBytes("EndKernPairs\r\n"),
            EncodingHolder.getEncoding().getBytes("EndKernPairs\r"),
            EncodingHolder.getEncoding().getBytes("EndKernPairs\n") };
        super.setChildren(new ContextMatchNode[]{ new KpxTable(input, this) });
    }

    public FontDictHolder getPairDict() { return pairDict; }
    public void setPairDict(FontDictHolder dict) { this.pairDict = dict; }

    @Override
    public void reset() {
        this.pairDict = new FontDictHolder();
        super.reset();
    }

    @Override
    protected void recordPosition(int position) {
        super.recordPosition(position);
    }

    /**
     * reset or setPairDict must have supplied a holder first, because getPairDict is dereferenced
     * directly; each new entry carries the line text and index 0.
     */
    @Override
    public void accept(Object value) {
        KpxTable pairTable;
        if ((pairTable = TypeConverter.tryCast(value, KpxTable.class)) != null) {
            NamedValue pair = new NamedValue();
            pair.setValue(pairTable.getPairName());
            pair.setIndex(0);
            getPairDict().getDict().add(pair);
        }
        super.accept(value);
    }
}
