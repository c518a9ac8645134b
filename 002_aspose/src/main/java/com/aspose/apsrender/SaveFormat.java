package com.aspose.apsrender;

import com.aspose.slides.ms.convert.EnumBase;

/// <summary>
/// Document save formats.
/// </summary>
public final class SaveFormat extends EnumBase
{
    /// <summary>
    ///     DOC format.
    /// </summary>
    public static final int DOC = 1;
    /// <summary>
    ///     TEXT format.
    /// </summary>
    public static final int TEXT = 2;
    /// <summary>
    ///     HTML format.
    /// </summary>
    public static final int HTML = 4;
    /// <summary>
    ///     WordML format.
    /// </summary>
    public static final int WORD_ML = 5;
    /// <summary>
    ///     RTF format.
    /// </summary>
    public static final int RTF = 6;
    /// <summary>
    ///     Open Office XML Format
    /// </summary>
    public static final int DOCX = 8;
    /// <summary>
    ///     Open Document Text Format
    /// </summary>
    public static final int ODT = 12;
    /// <summary>
    ///     Electronic publication (ePUB) format
    /// </summary>
    public static final int EPUB = 15;
    /// <summary>
    ///     Single Page Web Archive Format
    /// </summary>
    public static final int MHTML = 13;
    /// <summary>
    ///     XPS format.
    /// </summary>
    public static final int XPS = 14;
    /**
     * Holds only static codes and cannot be instantiated.
     */
    private SaveFormat()
    {
    }
    static
    {
        // Each code is registered under the name used for name and value conversion. A new
        // constant needs its own addConstant line here. Codes are not contiguous (3, 7 and 9 to 11
        // are unused), so nothing may assume a dense range.
        register(new PlainEnumInfo         (SaveFormat.class, Integer.class)
        {
            {
                addConstant("Doc", DOC);
                addConstant("Text", TEXT);
                addConstant("Html", HTML);
                addConstant("WordML", WORD_ML);
                addConstant("Rtf", RTF);
                addConstant("Docx", DOCX);
                addConstant("Odt", ODT);
                addConstant("Epub", EPUB);
                addConstant("Mhtml", MHTML);
                addConstant("Xps", XPS);
            }
        });
    }
}
