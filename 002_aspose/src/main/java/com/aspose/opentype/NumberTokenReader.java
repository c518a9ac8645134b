/*
 * A matching node that consumes a run of numeric bytes and parses it as a double. matchSequence
 * starts a match wherever NumberUtil.isNumeric holds, findMatch ends it at the first non-numeric
 * byte, recordPosition appends each consumed byte, and notifyExit parses the collected text into
 * value.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

class NumberTokenReader extends ContextMatchNode
{
    private double value;
    private StringBuilder builder;

    public NumberTokenReader(ContextMatchNode parent, byte[] input)
    {
        super(parent, input);
        // The sequences are left empty because both matching hooks are overridden to test for
        // numeric bytes directly.
        this.lookaheadSequences = new byte[][] { };
        this.inputSequences = new byte[][] { };
        this.builder = new StringBuilder();
    }

    public double getValue()
    {
        return value;
    }

    public void setValue(double value)
    {
        this.value = value;
    }

    @Override
    public void reset()
    {
        // The most negative finite double remains in value until notifyExit parses a number.
        value = -1.7976931348623157E+308D;
        builder = new StringBuilder();

        super.reset();
    }

    @Override
    protected boolean matchSequence(int index, byte[][] lookaheadSequence, int[] matchIndex)
    {
        // The values -1 and null are the no-match results written into the out-parameter arrays.
        matchIndex[0] = -1;
        lookaheadSequence[0] = null;

        if (NumberUtil.isNumeric(input, index))
        {
            matchIndex[0] = index;
            // An empty lookahead marks a match that begins at index itself.
            lookaheadSequence[0] = new byte[0];

            return true;
        }

        return false;
    }

    @Override
    protected byte[] findMatch(int index, int[] matchIndex)
    {
        matchIndex[0] = -1;

        if (!NumberUtil.isNumeric(input, index))
        {
            // Ending one byte before the non-numeric byte leaves that byte for the next reader. A
            // null return means the numeric run goes on.
            matchIndex[0] = index - 1;
            return new byte[0];
        }

        return null;
    }

    @Override
    protected void recordPosition(int index)
    {
        builder.append(EncodingHolder.getEncoding().getString(new byte[] { input[index] }));

        super.recordPosition(index);
    }

    @Override
    protected void notifyExit()
    {
        value = NumberUtil.parseDouble(builder.toString());

        super.notifyExit();
    }
}
