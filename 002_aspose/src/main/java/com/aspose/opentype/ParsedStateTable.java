/*
 * Gathers the raw bytes of a section into a ParserState. It has no lookahead sequence, its end
 * sequence is the text for, and its matching is replaced by a ByteScanner test. Each recorded byte
 * is added to a list. On exit the list becomes the state's byte array, the status is set to 1 and
 * the node disables itself. reset must run first, because it creates both the state and the list.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * ParsedStateTable — собирает байты до конца секции и передаёт их в ParserState.
 */
class ParsedStateTable extends ParsedTable {
    private ParserState parserState;
    private ArrayList collected;

    public ParsedStateTable(BinaryBlock input, ParsedTable parent) {
        super(input, parent);
        this.lookaheadSequences = new byte[0][];
        this.inputSequences = new byte[][]{ EncodingHolder.getEncoding().getBytes("for") };
    }

    public ParserState getParserState() { return parserState; }
    public void setParserState(ParserState v) { this.parserState = v; }

    @Override
    public void reset() {
        this.parserState = new ParserState();
        this.collected = new ArrayList();
        super.reset();
    }

    @Override
    protected boolean matchSequence(int position, byte[][] matched, int[] length) {
        length[0] = -1;
        matched[0] = null;
        if (ByteScanner.matchesAt(input, position)) {
            length[0] = position;
            matched[0] = new byte[0];
            return true;
        }
        return false;
    }

    @Override
    protected void recordPosition(int position) {
        collected.addItem(input[position]);
        super.recordPosition(position);
    }

    @Override
    protected void notifyExit() {
        parserState.setData((byte[]) ArrayBase.unwrap(
            collected.toArray(TypeConverter.typeOf(byte.class))));
        parserState.setStatus(1);
        setEnabled(false);
        super.notifyExit();
    }
}
