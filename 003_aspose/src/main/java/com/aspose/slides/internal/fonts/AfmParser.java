/*
 * Collects the raw text of one AFM kerning line. The parser is set to begin at "KPX" and to stop
 * at CR LF, CR or LF, and each byte it advances over is appended to a buffer as an ASCII
 * character. When the match is reported, the buffered text becomes available through linkChildren.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.text.StringAccumulator;

public class AfmParser extends ParserBase {
    public AfmParser(FontStream stream, ParserBase parent) {
        super(stream, parent);
        startPatterns = new byte[][] { Encodings.getAscii().getBytes("KPX") };
        endPatterns = new byte[][] { Encodings.getAscii().getBytes("\r\n"), Encodings.getAscii().getBytes("\r"), Encodings.getAscii().getBytes("\n") };
        super.setChildren(new FontRuleNode[0]);
    }

    private StringAccumulator buffer;
    private String text;

    public final String linkChildren() {
        return text;
    }

    @Override
    public void reset() {
        text = null;
        // The buffer is only created here, so reset must run before advance is called.
        buffer = new StringAccumulator();
        super.reset();
    }

    @Override
    protected void advance(int position) {
        buffer.append(Encodings.getAscii().getString(new byte[] { super.source[position] }));
        super.advance(position);
    }

    @Override
    public void accept(Object visitor) {
        super.accept(visitor);
    }

    @Override
    protected void notifyNext() {
        // Snapshots the text gathered so far; until this runs, linkChildren returns null.
        text = buffer.toString();
        super.notifyNext();
    }
}
