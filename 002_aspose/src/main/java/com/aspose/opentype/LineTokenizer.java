/*
 * Builds text lines on top of ParsedTable's scanning. With no sequences and CR LF, CR and LF as
 * delimiters, each byte the base class records is decoded and appended, and the collected text
 * becomes currentLine when the base class signals exit.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

class LineTokenizer extends ParsedTable
{
    private String currentLine;
    private StringBuilder lineBuilder;

    public LineTokenizer(BinaryBlock data, ParsedTable fontOutline)
    {
        super(data, fontOutline);
        setSkipping(true);
        sequences = new byte[0][];
        // Line endings are encoded with the default encoding, and sequences stays empty.
        delimiters = new byte[][]
            {
                EncodingHolder.getDefault().getBytes("\r\n"),
                EncodingHolder.getDefault().getBytes("\r"),
                EncodingHolder.getDefault().getBytes("\n")
            };
        lineBuilder = new StringBuilder();
    }

    public String getCurrentLine()
    {
        return this.currentLine;
    }

    public void setCurrentLine(String value)
    {
        this.currentLine = value;
    }

    @Override
    public void reset()
    {
        // reset clears both the published line and the builder before running the base reset.
        currentLine = null;
        lineBuilder = new StringBuilder();
        super.reset();
    }

    @Override
    protected boolean matchSequence(int start, byte[][] sequence, int[] end)
    {
        // Always reports a zero-length match at start, writing end = start and an empty sequence
        // through the out arrays.
        end[0] = start;
        sequence[0] = new byte[0];
        return true;
    }

    @Override
    protected void recordPosition(int index)
    {
        // Bytes are decoded one at a time, so a character spanning several bytes in the default
        // encoding is not decoded as one character.
        lineBuilder.append(EncodingHolder.getDefault().getString(new byte[]{input[index]}));
        super.recordPosition(index);
    }

    @Override
    protected void notifyExit()
    {
        currentLine = lineBuilder.toString();
        super.notifyExit();
    }
}
