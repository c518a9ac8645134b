package com.aspose.opentype;

/**
 * The encoding of a Type 1 font: the code map the font program or its metrics file gives, which a
 * built-in encoding may replace.
 */
public class EncodingInfo
{
    private CodeMap codeMap = new CodeMap();

    /**
     * Gets the glyph name of each character code.
     */
    public CodeMap getCodeMap()
    {
        return codeMap;
    }

    /**
     * Replaces the code map, for example by one of {@link PredefinedEncodings}.
     */
    public void setEncoding(CodeMap value)
    {
        codeMap = value;
    }
}
