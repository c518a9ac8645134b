/*
 * Accumulates the bytes a ParserBase walks over into a string. The constructor registers TrackKern
 * as the only start pattern and CR LF, CR and LF as end patterns, with no child rules. advance
 * appends each byte, and notifyNext turns the buffer into the text that getText returns. The
 * buffer is created only in reset, which also clears the text.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.convert.text.TextBuilder;

public class LineSplitter extends ParserBase
{
    private String text;
    private TextBuilder buffer;

    public LineSplitter(FontStream stream, ParserBase parent)
    {
        super(stream, parent);
        startPatterns = new byte[][]
                {
                        Encodings.getDefault().getBytes("TrackKern")
                };
        endPatterns = new byte[][]
                {
                        Encodings.getDefault().getBytes("\r\n"),
                        Encodings.getDefault().getBytes("\r"),
                        Encodings.getDefault().getBytes("\n")
                };
        super.setChildren(new FontRuleNode[]{});
    }

    public final String getText()
    {
        return text;
    }

    @Override
    public void reset()
    {
        text = null;
        buffer = new TextBuilder();
        super.reset();
    }

    @Override
    protected void advance(int i)
    {
        // Each byte is decoded on its own with the default encoding before the base step runs.
        buffer.append(Encodings.getDefault().getString(new byte[] {source[i]}));
        super.advance(i);
    }

    @Override
    public void handle(Object sender)
    {
        super.handle(sender);
    }

    @Override
    protected void notifyNext()
    {
        text = buffer.toString();
        super.notifyNext();
    }
}
