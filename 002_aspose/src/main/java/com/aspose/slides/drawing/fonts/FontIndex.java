/*
 * Indexes fonts from a set of FontSource objects and looks up faces by family name and style. The
 * constructor parses every source once into a sorted map from full name to FontRecord. Each lookup
 * goes through a family cache: on a miss it scans those records for the family, parses each
 * matching face again from its source and caches the resulting FontFamily. findFont adds one
 * substitution step when the requested family yields nothing.
 */
package com.aspose.slides.drawing.fonts;

import com.aspose.slides.Collections.IDictionary;
import com.aspose.slides.drawing.SortedList;
import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.util.DictionaryFactory;
import com.aspose.slides.drawing.util.FontNameMatcher;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontFamily;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class FontIndex
{
	/**
	 * Guards the check-then-load step in getFontFromCache, so each family is loaded and stored at
	 * most once.
	 */
	private final Object lock = new Object();
	/**
	 * Keyed by full font name, filled only in the constructor and only read afterwards.
	 */
	private final SortedList fontsByName;
	/**
	 * Maps family name to FontFamily. Entries are never removed, and a family with no faces is
	 * cached as well.
	 */
	private final IDictionary fontCache = DictionaryFactory.create();
	/// <summary>
	/// Default family name
	/// </summary>
	public final static String DEFAULT_FAMILY = "Times New Roman";
	/**
	 * The index of a match selects the fixed substitute in findFont, so this order must match its
	 * cases.
	 */
	private static final StringSwitchMap SUBSTITUTE_NAMES = new StringSwitchMap("Helvetica", "Khmer", "Lao", "Meiryo", "Segoe");

	public FontIndex(FontSource[] fontSources)
	{
		fontsByName = buildFontMap(fontSources);
	}

	private static SortedList buildFontMap(FontSource[] fontSources)
	{
		SortedList fontsByName = new SortedList(false);

		FontParser parser = new FontParser();
		for (FontSource source : fontSources)
		{
			// A source whose parse throws SystemException is skipped, and the remaining sources
			// are still read.
			try
			{
				FontRecord[] newFonts = parser.readFontRecords(source);
				if (newFonts != null)
				{
					for (FontRecord record : newFonts)
					{
						FontRecord existingRecord = (FontRecord)fontsByName.get_Item(record.getFullName());
						// Sources are read in array order. The first record for a full name wins
						// unless a later record with the same full name is flagged as a
						// replacement.
						if (existingRecord == null || record.isReplacement())
						{
							fontsByName.set_Item(record.getFullName(), record);
						}
					}
				}
			}
			catch (SystemException ignored)
			{
			}
		}

		return fontsByName;
	}

	/// <summary>
	/// Finds the font by name.
	/// </summary>
	/// <param name="name">The family name of the font to find.</param>
	/// <param name="style">The style of the font to find.</param>
	/// <returns>The <see cref="FontFace"/> object that matches the specified <paramref name="name"/> and <paramref name="style"/>.</returns>
	public FontFace findFont(String name, int style)
	{
		String substituteName = null;
		FontFace font = getFontFromCache(name, style);
		if (font == null)
		{
			// Five names map to fixed substitutes; for example, "Khmer" at index 1 becomes "Khmer
			// UI". Any other name is resolved through FontEntry.
			switch (SUBSTITUTE_NAMES.indexOf(name))
			{
				case 0:
					substituteName = "Arial";
					break;
				case 1:
					substituteName = "Khmer UI";
					break;
				case 2:
					substituteName = "Lao UI";
					break;
				case 3:
					substituteName = "Meiryo UI";
					break;
				case 4:
					substituteName = "Segoe UI";
					break;
				default:
				{
					// The one-element array carries the resolved name out. A failure leaves null,
					// which the isNotEmpty check then skips.
					String[] resolvedName = {substituteName};
					resolveFamilyName(name, resolvedName);
					substituteName = resolvedName[0];
					break;
				}
			}

			if (StringUtils.isNotEmpty(substituteName))
			{
				// Only one substitution is tried; if the substitute is also missing, the result is
				// null.
				font = getFontFromCache(substituteName, style);
			}
		}

		return font;
	}

	private static boolean resolveFamilyName(String familyName, String[] actualFamily)
	{
		try
		{
			FontEntry name = new FontEntry(familyName);
			actualFamily[0] = name.getName();
		}
		catch (SystemException ignored)
		{
			actualFamily[0] = null;
			return false;
		}

		return true;
	}

	/// <summary>
	/// Finds the default font for the given style.
	/// </summary>
	/// <param name="style">The style.</param>
	/// <returns>The <see cref="FontFace"/> object that matches the specified <paramref name="style"/>.</returns>
	public FontFace findTimesNewRoman(int style)
	{
		return getFontFromCache(DEFAULT_FAMILY, style);
	}

	/// <summary>
	/// Finds any fallback font.
	/// </summary>
	/// <returns>Any font that can be used to create a font instance.</returns>
	public FontFace findAnyFont()
	{
		for (Object objItem : fontsByName.getValueList())
		{
			FontRecord item = (FontRecord)objItem;
			// Records are visited in sorted order and style 0 is requested, so the first family
			// that yields a face wins.
			FontFace font = getFontFromCache(item.getFamilyName(), 0);
			if (font != null)
			{
				return font;
			}
		}

		return null;
	}

	private FontFace getFontFromCache(String name, int style)
	{
		FontFamily entry = (FontFamily)fontCache.get_Item(name);
		if (entry == null)
		{
			// Reading again under the lock stops two threads from loading the same family. A
			// SystemException returns null without caching, so the next call tries the load again.
			synchronized (lock)
			{
				entry = (FontFamily)fontCache.get_Item(name);
				if (entry == null)
				{
					try
					{
						entry = loadFamily(name);
						fontCache.set_Item(name, entry);
					}
					catch (SystemException ignored)
					{
						return null;
					}
				}
			}
		}

		return entry.matchFace(style, false);
	}

	private synchronized FontFamily loadFamily(String name)
	{
		FontFamily family = new FontFamily(name);
		for (Object objItem : fontsByName.getValueList())
		{
			FontRecord face = (FontRecord)objItem;
			if (!FontNameMatcher.matches(name, face.getFamilyName()))
			{
				continue;
			}

			FontParser parser = new FontParser();
			// Each candidate is parsed again from its source; the name matcher only pre-filters,
			// and matchesFamily decides whether the face joins the family.
			FontFace info = parser.readFontFace(face.getSource(), face.getFullName());
			if (info.matchesFamily(name, true))
			{
				family.addFace(info);
			}
		}

		return family;
	}
}
