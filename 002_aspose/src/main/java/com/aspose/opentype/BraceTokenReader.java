/*
 * Collects the bytes that the base matching node records, decoding each one with the shared
 * encoding as a single character, and publishes them as token on exit. The node uses "{" as its
 * lookahead sequence and "}" as its input sequence, and reset clears both the token and the buffer
 * before delegating.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.text.StringBuilder;

class BraceTokenReader extends ContextMatchNode
{
    private String token;
    private StringBuilder builder;

    public BraceTokenReader(ContextMatchNode parent, byte[] input)
    {
        super(parent, input);
        setDone(true);
        this.lookaheadSequences = new byte[][] { EncodingHolder.getEncoding().getBytes("{") };
        this.inputSequences = new byte[][] { EncodingHolder.getEncoding().getBytes("}") };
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
        // A fresh builder keeps text from a previous match out of the next token.
        builder = new StringBuilder();

        super.reset();
    }

    @Override
    protected void recordPosition(int index)
    {
        // Only the single byte at index is decoded, giving one character per recorded position.
        builder.append(EncodingHolder.getEncoding().getString(new byte[] { input[index] }));

        super.recordPosition(index);
    }

    @Override
    protected void notifyExit()
    {
        // The token stays null until the node exits, so callers read it only after a completed
        // match.
        token = builder.toString();

        super.notifyExit();
    }
}
