/*
 * Captures one composite-character line as text: a match opens at a "CC" marker and closes at a
 * CR, LF or CRLF line end. Every byte the base class records is decoded singly into a buffer, and
 * on exit the buffer text is stored as the name for the enclosing composites section.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

class CompositeCharParser extends ParsedTable {
    private String name;
    private StringBuilder buffer;

    public CompositeCharParser(BinaryBlock block, ParsedTable section) {
        super(block, section);
        startMarkers = new byte[][] {
            EncodingHolder.getEncoding().getBytes("CC")
        };
        endMarkers = new byte[][] {
            EncodingHolder.getEncoding().getBytes("\r\n"),
            EncodingHolder.getEncoding().getBytes("\r"),
            EncodingHolder.getEncoding().getBytes("\n")
        };
        // An empty child array leaves nothing nested inside the line.
        super.setChildren(new ContextMatchNode[] { });
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    @Override
    public void reset() {
        // Clears the previous name and starts a fresh buffer; recordPosition needs this buffer to
        // exist.
        name = null;
        buffer = new StringBuilder();
        super.reset();
    }

    @Override
    protected void recordPosition(int position) {
        buffer.append(EncodingHolder.getEncoding().getString(new byte[] { input[position] }));
        super.recordPosition(position);
    }

    @Override
    public void accept(Object token) {
        super.accept(token);
    }

    @Override
    protected void notifyExit() {
        name = buffer.toString();
        super.notifyExit();
    }
}
