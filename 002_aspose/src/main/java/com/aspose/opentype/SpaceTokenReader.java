/*
 * A matching node that reads a token ending at a space, "{", "[", CR or LF. It matches at once at
 * any index, drops spaces from the text it collects, and on exit stores the text as token and
 * disables itself. When "{" or "[" ends the token, the delimiter is left unconsumed.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

class SpaceTokenReader extends ContextMatchNode
{
    private String token;
    private StringBuilder builder;

    public SpaceTokenReader(ContextMatchNode parent, byte[] input)
    {
        super(parent, input);
        this.lookaheadSequences = new byte[][] { };
        // These are the terminators. Space, CR and LF are consumed with the token, while "{" and
        // "[" are handed back by findMatch.
        this.inputSequences = new byte[][] { EncodingHolder.getEncoding().getBytes(" "), EncodingHolder.getEncoding().getBytes("{"),
                EncodingHolder.getEncoding().getBytes("["), EncodingHolder.getEncoding().getBytes("\r"), EncodingHolder.getEncoding().getBytes("\n")};
        this.builder = new StringBuilder();
    }

    public String getToken()
    {
        return token;
    }

    public void setToken(String value)
    {
        token = value;
    }

    @Override
    public void reset()
    {
        token = null;
        builder = new StringBuilder();

        super.reset();
    }

    @Override
    protected boolean matchSequence(int index, byte[][] lookaheadSequence, int[] matchIndex)
    {
        // The match always starts at the current index with an empty lookahead, so the token
        // begins immediately.
        matchIndex[0] = index;
        lookaheadSequence[0] = new byte[0];
        return true;
    }

    @Override
    protected byte[] findMatch(int index, int[] matchIndex)
    {
        byte[] matchSequence = super.findMatch(index, matchIndex);

        // a delimiter other than whitespace belongs to the next token
        if (matchSequence != null &&
                input[matchIndex[0]] != EncodingHolder.getEncoding().getBytes(" ")[0] &&
                input[matchIndex[0]] != EncodingHolder.getEncoding().getBytes("\r")[0] &&
                input[matchIndex[0]] != EncodingHolder.getEncoding().getBytes("\n")[0])
        {
            // Ending at index - 1 leaves the "{" or "[" unconsumed.
            matchIndex[0] = index - 1;
        }

        return matchSequence;
    }

    @Override
    protected void recordPosition(int index)
    {
        // Only byte 32 is filtered out here, and every other recorded byte is appended.
        if ((input[index] & 0xFF) != 32)
        {
            builder.append(EncodingHolder.getEncoding().getString(new byte[] { input[index] }));
        }

        super.recordPosition(index);
    }

    @Override
    protected void notifyExit()
    {
        token = builder.toString();
        // The node is disabled once its token is captured.
        setEnabled(false);

        super.notifyExit();
    }
}
