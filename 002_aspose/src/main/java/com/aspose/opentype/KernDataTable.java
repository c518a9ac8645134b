/*
 * Parses the kern-data section of a keyword-based font metrics text and keeps what its two child
 * sections produce. The start keyword is the lookahead sequence, and the end keyword followed by
 * CRLF, CR or LF closes the section. Both children read the same input block, and accept takes the
 * pair or class dictionary from whichever finished child it is given. reset installs fresh empty
 * dictionaries before the base reset runs.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * KernDataTable — секция StartKernData ... EndKernData.
 *
 * <p>Дочерние: KernPairsTable, KernClassTable.</p>
 */
class KernDataTable extends ParsedTable {
    private FontDictHolder pairDict;
    private FontDictHolder classDict;

    public KernDataTable(BinaryBlock input, ParsedTable parent) {
        super(input, parent);
        this.lookaheadSequences = new byte[][]{
            EncodingHolder.getEncoding().getBytes("StartKernData") };
        this.inputSequences = new byte[][]{
            EncodingHolder.getEncoding().getBytes("EndKernData\r\n"),
            EncodingHolder.getEncoding().getBytes("EndKernData\r"),
            EncodingHolder.getEncoding().getBytes("EndKernData\n") };
        super.setChildren(new ContextMatchNode[]{
            new KernPairsTable(input, this),
            new KernClassTable(input, this) });
    }

    public FontDictHolder getPairDict() { return pairDict; }
    public void setPairDict(FontDictHolder dict) { this.pairDict = dict; }
    public FontDictHolder getClassDict() { return classDict; }
    public void setClassDict(FontDictHolder dict) { this.classDict = dict; }

    @Override
    public void reset() {
        this.pairDict = new FontDictHolder();
        this.classDict = new FontDictHolder();
        super.reset();
    }

    @Override
    protected void recordPosition(int position) {
        super.recordPosition(position);
    }

    /**
     * Only a KernPairsTable or KernClassTable child changes state, and its holder is stored by
     * reference; every value, of any type, is still passed on to the base accept.
     */
    @Override
    public void accept(Object value) {
        KernPairsTable pairsTable;
        if ((pairsTable = TypeConverter.tryCast(value, KernPairsTable.class)) != null) {
            pairDict = pairsTable.getPairDict();
        } else {
            KernClassTable classesTable;
            if ((classesTable = TypeConverter.tryCast(value, KernClassTable.class)) != null)
                classDict = classesTable.getClassDict();
        }
        super.accept(value);
    }
}
