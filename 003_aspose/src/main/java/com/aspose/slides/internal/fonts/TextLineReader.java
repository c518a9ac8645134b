/*
 * Splits a byte stream into lines for the parser base. A line ends at CR LF, CR or LF, and
 * trimming is on. Each byte passed through advance is decoded and appended to a buffer, which
 * notifyNext publishes as text.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;

public class TextLineReader extends ParserBase {
    private String text;

    private StringAccumulator buffer;

    public TextLineReader(FontStream stream, ParserBase parent) {
        super(stream, parent);
        setTrim(true);
        startPatterns = new byte[0][];
        endPatterns = new byte[][] {
            Encodings.getEncoding().getBytes("\r\n"),
            Encodings.getEncoding().getBytes("\r"),
            Encodings.getEncoding().getBytes("\n")
        };
        buffer = new StringAccumulator();
    }

    public final String getText() {
        return text;
    }

    @Override
    public void reset() {
        // Clears the published line and starts a new buffer before the base state is reset.
        text = null;
        buffer = new StringAccumulator();
        super.reset();
    }

    @Override
    protected boolean matchPattern(int index, byte[][] pattern, int[] length) {
        // Reports a match at every index, with an empty pattern and the index itself as the
        // length.
        length[0] = index;
        pattern[0] = new byte[0];
        return true;
    }

    @Override
    protected void advance(int count) {
        // Decodes only the byte at source[count]. A multi-byte character would be decoded piece by
        // piece.
        buffer.append(Encodings.getEncoding().getString(new byte[] {
                    source[count]
                }));
        super.advance(count);
    }

    @Override
    protected void notifyNext() {
        text = buffer.toString();
        super.notifyNext();
    }
}
