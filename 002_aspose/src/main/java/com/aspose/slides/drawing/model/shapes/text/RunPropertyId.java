package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Enumeration defines possible text run properties.
 */

public final class RunPropertyId extends EnumBase {
	
	/**
	 Indicates the alternative language of the text.
	 */
	public static final int AlternativeLanguage = 0;
	
	/**
	 Indicates that it should be rendered in bold.
	 */
	public static final int Bold = 1;
	
	/**
	 Indicates the baseline of text. Meaningful values represent superscript or subscript text. 
	 The default value is baseline.
	 */
	public static final int Baseline = 2;
	
	/**
	 Indicates a link is present in this run.
	 */
	public static final int BookmarkLinkTarget = 3;
	
	/**
	 Indicates capitalization of the text: normal text, small capitalized text, or all 
	 capitalized text.
	 */
	public static final int Capitalization = 4;
	
	/**
	 Indicates that this is a dirty text run.
	 */
	public static final int IsDirty = 5;
	
	/**
	 Indicates if there was a spelling error. The default value is false.
	 */
	public static final int HasSpellingError = 6;
	
	/**
	 Indicates that it should be rendered in italic.
	 */
	public static final int Italics = 7;
	
	/**
	 Indicates the minimum font size at which character kerning occurs for this text run.
	 */
	public static final int Kerning = 8;
	
	/**
	 Indicates the kumimoji setting of this text run.
	 */
	public static final int Kumimoji = 9;
	
	/**
	 Indicates the language ID of this run properties object.
	 */
	public static final int Language = 10;
	
	/**
	 Indicates that the contents of this run are ignored for spell checking and grammar checking. 
	 The default value is false.
	 */
	public static final int NoProofing = 11;
	
	/**
	 Indicates characters in this text run will normalize to the same height. The default value 
	 is false.
	 */
	public static final int NormalizeHeights = 12;
	
	/**
	 Indicates if the smart tag has been cleaned. The default value is true.
	 */
	public static final int SmartTagsClean = 13;
	
	/**
	 Indicates the smart tag ID.
	 */
	public static final int SmartTagID = 14;
	
	/**
	 Indicates the amount of spacing between characters in the run.
	 */
	public static final int Spacing = 15;
	
	/**
	 Indicates the strikethrough type of the run.
	 */
	public static final int Strikethrough = 16;
	
	/**
	 Indicates the font size to be applied to the run.
	 */
	public static final int FontSize = 17;
	
	/**
	 Indicates the way characters in this text run should be underlined.
	 */
	public static final int Underline = 18;
	
	/**
	 Stores fill parameters for text run.
	 */
	public static final int Fill = 19;
	
	/**
	 Stores line parameters for text run.
	 */
	public static final int Outline = 20;
	
	/**
	 Stores color of highlighting for the text run.
	 */
	public static final int HighlightColor = 21;
	
	/**
	 Stores the run's Latin font.
	 */
	public static final int LatinFont = 22;
	
	/**
	 Stores the run's East Asian font.
	 */
	public static final int EastAsianFont = 23;
	
	/**
	 Stores the run's Symbol font.
	 */
	public static final int SymbolFont = 24;
	
	/**
	 Stores the run's complex script font.
	 */
	public static final int ComplexScriptFont = 25;
	
	static {
		// Each name and value registered here must equal the matching field, because the registry
		// is built only from this list. Values run from 0 to 25 without gaps and are also the keys
		// used in BlockIndex.
		EnumBase.register(new EnumBase.PlainEnumInfo(RunPropertyId.class, Integer.class) {{
			// Values are registered as longs although the constants are ints. The second argument
			// above names Integer as the underlying type.
			addConstant("AlternativeLanguage", 0L);
			addConstant("Bold", 1L);
			addConstant("Baseline", 2L);
			addConstant("BookmarkLinkTarget", 3L);
			addConstant("Capitalization", 4L);
			addConstant("IsDirty", 5L);
			addConstant("HasSpellingError", 6L);
			addConstant("Italics", 7L);
			addConstant("Kerning", 8L);
			addConstant("Kumimoji", 9L);
			addConstant("Language", 10L);
			addConstant("NoProofing", 11L);
			addConstant("NormalizeHeights", 12L);
			addConstant("SmartTagsClean", 13L);
			addConstant("SmartTagID", 14L);
			addConstant("Spacing", 15L);
			addConstant("Strikethrough", 16L);
			// BlockIndex gives FontSize a default Measure of 1800, while Kerning and Spacing get a
			// Measure from the no-argument constructor.
			addConstant("FontSize", 17L);
			addConstant("Underline", 18L);
			addConstant("Fill", 19L);
			addConstant("Outline", 20L);
			// The five keys from here on default to null in BlockIndex.
			addConstant("HighlightColor", 21L);
			addConstant("LatinFont", 22L);
			addConstant("EastAsianFont", 23L);
			addConstant("SymbolFont", 24L);
			addConstant("ComplexScriptFont", 25L);
		}});
	}

	/**
	 * Private, so the class is used only for its int constants and is never instantiated. The
	 * static block runs once, when the class is first initialized.
	 */
	private RunPropertyId() {
	}
}
