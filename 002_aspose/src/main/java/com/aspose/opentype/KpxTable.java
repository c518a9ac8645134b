/*
 * Captures one KPX line of the kern pairs section as text. The line opens on the KPX keyword,
 * closes on CRLF, CR or LF, and has no child sections. Each recorded byte is decoded on its own
 * and appended to a buffer. On exit the buffer becomes pairName, which the parent KernPairsTable
 * stores.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

/**
 * KpxTable — строка KPX.
 *
 * <p>Дочерние таблицы пусты. Собирает текст строки до её конца.</p>
 */
class KpxTable extends ParsedTable {
    private String pairName;
    private StringBuilder buffer;

    public KpxTable(BinaryBlock input, ParsedTable parent) {
        super(input, parent);
        this.lookaheadSequences = new byte[][]{ EncodingHolder.getEncoding().getBytes("KPX") };
        this.inputSequences = new byte[][]{
            EncodingHolder.getEncoding().getBytes("\r\n"),
            EncodingHolder.getEncoding().getBytes("\r"),
            EncodingHolder.getEncoding().getBytes("\n") };
        super.setChildren(new ContextMatchNode[0]);
    }

    public String getPairName() { return pairName; }
    public void setPairName(String name) { this.pairName = name; }

    @Override
    public void reset() {
        this.pairName = null;
        this.buffer = new StringBuilder();
        super.reset();
    }

    /**
     * buffer exists only after reset, so reset must come before any position is recorded.
     */
    @Override
    protected void recordPosition(int position) {
        buffer.append(EncodingHolder.getEncoding().getString(
            new byte[]{ input[position] }));
        super.recordPosition(position);
    }

    @Override
    public void accept(Object value) {
        super.accept(value);
    }

    /**
     * pairName stays null from reset until this exit.
     */
    @Override
    protected void notifyExit() {
        pairName = buffer.toString();
        super.notifyExit();
    }
}
