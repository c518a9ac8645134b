package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Specifies the print paper size for a document.
 */
public final class PaperSize extends EnumBase
{
	/**
	 * On-screen Show
	 */
	public static final int ON_SCREEN = 0;
	/**
	 * Letter Paper (8.5x11 in)
	 */
	public static final int LETTER_PAPER = 1;
	/**
	 * A4 Paper (210x297 mm)
	 */
	public static final int A4_PAPER = 2;
	/**
	 * 35mm Slides
	 */
	public static final int SLIDE35MM = 3;
	/**
	 * Overhead
	 */
	public static final int OVERHEAD = 4;
	/**
	 * Banner
	 */
	public static final int BANNER = 5;
	/**
	 * Custom Paper
	 */
	public static final int CUSTOM = 6;

    /**
     * Values 0 to 6 are contiguous. Every constant needs an entry here to get a name.
     */
    static
    {
        EnumBase.register(new PlainEnumInfo(PaperSize.class, Integer.class) {{
              addConstant("OnScreen", ON_SCREEN);
              addConstant("LetterPaper", LETTER_PAPER);
              addConstant("A4Paper", A4_PAPER);
              addConstant("Slide35mm", SLIDE35MM);
              addConstant("Overhead", OVERHEAD);
              addConstant("Banner", BANNER);
              addConstant("Custom", CUSTOM);
        }});
    }
    /**
     * Holds only constants, so no instance is ever created.
     */
    private PaperSize() {};
}
