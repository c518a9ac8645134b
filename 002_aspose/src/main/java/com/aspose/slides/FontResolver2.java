package com.aspose.slides;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.gradientfill.FontWarning;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Resolves fonts by asking the system font locator first and using the embedded fonts collection
 * only as a fallback. Disposing the resolver disposes that collection.
 */
class FontResolver2 implements IDisposable
{
	/**
	 * Embedded fonts collection
	 */
	private EmbeddedFontCollection embeddedFonts;
	private final LoadOptions loadOptions;

	public FontResolver2(final LoadOptions loadOptions)
	{
		this.loadOptions = loadOptions;
	}

	/**
	 * Get embedded fonts collection.
	 * 
	 * @return EmbeddedFontCollection
	 */
	public final EmbeddedFontCollection getEmbeddedFonts()
	{
		return embeddedFonts;
	}

	/**
	 * Set list of embedded fonts to resolve.
	 * 
	 * @param embeddedFonts EmbeddedFontCollection, ignored when empty
	 */
	public final void setEmbeddedFonts(final EmbeddedFontCollection embeddedFonts)
	{
		// A null collection is rejected. An empty one is silently ignored and leaves any earlier
		// collection in place.
		if (embeddedFonts == null)
			throw new ArgumentNullException("embeddedFonts", "Embedded fonts collection can not be null");

		// If nothing non-empty was ever set, embeddedFonts stays null and every embedded lookup
		// below is skipped.
		if (embeddedFonts.size() != 0)
		{
			this.embeddedFonts = embeddedFonts;
		}
	}
	
	
	/// <summary>
    /// Finds system or embedded font for specified font name and style.
    /// </summary>
    /// <param name="faceName">The font name.</param>
    /// <param name="faceStyle">The font style.</param>
    /// <returns>The found font face.</returns>
    public com.aspose.slides.internal.fontcache2.FontFace findFont(String faceName, int faceStyle)
    {
    	com.aspose.slides.internal.fontcache2.FontFace fontFace = com.aspose.slides.drawing.fonts.SystemFontLocator.getInstance().findFontByName(faceName, faceStyle);
        // Embedded fonts are consulted only when the system result is missing, or differs from the
        // request in normalized family name or in style. An exact system match always wins over an
        // embedded font.
        if (embeddedFonts != null && (fontFace == null
            || !StringHelper.areEqual(StringHelper.normalize(fontFace.getFamilyName()), StringHelper.normalize(faceName))
            || fontFace.getStyle() != faceStyle))
        {
            com.aspose.slides.internal.fontcache2.FontFace embeddedFontFace =
                embeddedFonts.findFont(faceName, faceStyle);
            // If the embedded lookup also fails, the inexact system result is kept, and that
            // result may be null.
            if (embeddedFontFace != null)
            {
                fontFace = embeddedFontFace;
            }
        }
        return fontFace;
    }
    
	/**
	  Find font instance, by given font's 'name', 'size' and 'style'.
	
	  @param name Family name.
	  @param size Font size to search.
	  @param style Font style.
	  @param options Rendering settings.
	  @return Found font instance.*/
	 public com.aspose.slides.drawing.util.FontInstance findFontFace(String name, float size, int style, FontRenderingSettings options)
	{
	
		// The charset passed on is 2 only when options exist and the charset mode is 1. Otherwise,
		// including for null options, it is 1.
		int charset = options != null && options.getCharsetMode() == 1 ? 2 : 1;
		com.aspose.slides.drawing.util.FontInstance res = com.aspose.slides.drawing.fonts.SystemFontLocator.getInstance().findFontInstance(name, size, style, charset);
		
		if (embeddedFonts != null && (res == null
	            || !StringHelper.areEqual(StringHelper.normalize(res.getFamilyName()), StringHelper.normalize(name))
	            || res.getStyle() != style))
		{
			// The options are passed through unchanged, null included.
			com.aspose.slides.drawing.util.FontInstance embeddedFontFace =
					embeddedFonts.findFontFace(name, size, style, options);
			if (embeddedFontFace != null)
			{
				res = embeddedFontFace;
			}
		}
        return res;
	}

    /**
    Find font data, by given font's 'name', 'size' and 'style'.

    @param name Family name.
    @param size Font size to search.
    @param style Font style.
    @return Loaded font data.
    */
    public com.aspose.slides.ms.convert.drawing.DrawingFont loadFontData(String name, float size, int style)
    {		
		com.aspose.slides.ms.convert.drawing.DrawingFont res = FontsLoader.createFont(name, size, style);
		if (embeddedFonts != null && (res == null
	            || !StringHelper.areEqual(StringHelper.normalize(res.getFamily2().getName()), StringHelper.normalize(name))
	            || res.getStyle() != style))
		{
			com.aspose.slides.ms.convert.drawing.DrawingFont embeddedFontFace =
					embeddedFonts.loadFontData(name, size, style);
			if (embeddedFontFace != null)
			{
				res = embeddedFontFace;
			}
		}
		// The names are compared exactly here, not normalized, so a case-only difference is still
		// registered as a substitution.
		if(res != null && !StringHelper.areEqual(name, res.getName4())) registerSubstitution(name, res.getName4());
		return res;
    }

    /**
     * Get font names for fallback of the given character.
     * @param ch Character for find fallbacks.
     * @param fieldType Field type.
     * @param script Script of the character.
     * @param unicodeRange Unicode range data.
     * @return Font names to use for fallback by given character.
     */
    public String[] getFallbackNames(char ch, int fieldType, int script, byte[] unicodeRange)
    {
        // The field fallbacks form the base list. The embedded script font and the character
        // fallbacks only extend it.
        String[] names = FieldFallbackFonts.getFallbackFonts(fieldType, script, unicodeRange);
        String[] names2 = CharacterFallbackFonts.getFallbackFonts(ch);
        String embeddedName =  embeddedFonts != null ? embeddedFonts.getFontNameForScript(script) : null;
        // When there is nothing to add, the field array is returned as it is, without copying.
        if (names2 != null || embeddedName != null)
        {
            // The resulting order is the embedded script font, then the field names, then the
            // character names. The extra 2 only sets the initial capacity, and the list grows as
            // needed.
            ArrayList nameList = new ArrayList(names.length + 2);
            if (embeddedName != null)
                nameList.addItem(embeddedName);
            for (String name : names)
                nameList.addItem(name);
            
            if (names2 != null)
                for (String name : names2)
                    nameList.addItem(name);
            names = TypeConverter.cast(nameList.toArray(TypeConverter.typeOf(String.class)),
            		String[].class);
        }

        return names;
    }
	
    @Override
    public void dispose() {
    	if (embeddedFonts != null)
    		embeddedFonts.dispose();
    }
    
    /**
     * Sends a single warning that lists every substitute, and only when a warning callback is set.
     * For example, original "A" with substitutes "B" and "C" gives "Font will be substituted from
     * A to {B,C}".
     */
    static void warnSubstitutions(LoadOptions loadOptions, final FontData originalFont, FontData[] substituted)
    {	
		if (loadOptions != null && loadOptions.getWarningCallback()!= null) 
		{
			// This check runs only when a callback exists. Without a callback, a null or empty
			// array passes silently.
			if (substituted == null || substituted.length == 0) throw new ArgumentException("substitutions");

			StringBuilder substitutionsString = new StringBuilder();
			substitutionsString.append("{");
			for (FontData sub : substituted)
				substitutionsString.append(StringHelper.concat(sub.getFontName(), ","));
			// Removes the comma after the last name. This relies on at least one substitute, which
			// the check above guarantees.
			substitutionsString.remove(substitutionsString.getLength() - 1, 1);
			substitutionsString.append("}");

			String substituteWarning = StringHelper.format("Font will be substituted from {0} to {1}"
					, originalFont.getFontName()
					, substitutionsString
					);

			new FontWarning(substituteWarning, 1).sendWarning(loadOptions.getWarningCallback());

		}
    }
    	
    	
    /**
     * This map is static, so every resolver shares it, and the shown code never clears it.
     */
    private static Dictionary<String, String> substitutions = new Dictionary<String, String>();
    
    /**
     * The first mapping registered for a font name wins. A later, different mapping is dropped,
     * and a mapping of a name to itself is never stored.
     */
    static void registerSubstitution(String fontName, String fontNameToUse)
    {
        if (StringHelper.areEqual(fontName, fontNameToUse)) return;

        if (substitutions.containsKey(fontName) && !StringHelper.areEqual(substitutions.get_Item(fontName), fontNameToUse))
        {
            //Different substitution already registered
            return;
        }

        if (substitutions.containsKey(fontName))
        {
            //Equal substitution
            return;
        }

        substitutions.addItem(fontName, fontNameToUse);
    }

    /// Check if font has already been substituted.
    static boolean isSubstituted(String fontName)
    {
        // True once any substitution for this exact name has been registered by any resolver.
        return substitutions.containsKey(fontName);
    } 
}
