/*
 * Holds the three font choices of a text run, Latin, East Asian and Complex Script, as slot
 * numbers into a shared FontTable, and picks a font name for a locale tag. Setters register the
 * given font data in the table and keep only the slot it returns, while getters turn the slot back
 * into that table entry's font. A static, case-insensitive table maps each locale tag to a script
 * code and a slot kind. resolveFontName first looks for a name override for the tag's script code
 * in nameOverrides, and otherwise uses the font of that kind. Every setter and copyFrom advance a
 * version counter that callers can compare to notice changes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class Fonts implements IFonts
{
	/**
	 * Table that owns the actual font data; this class stores only slot numbers into it, so every
	 * font read goes through this table.
	 */
	private final FontTable fontStore;
	/**
	 * Slot of the Latin font in fontStore. The zero given here is replaced in the constructor, and
	 * the East Asian and Complex Script slots below follow the same pattern.
	 */
	private Integer latinSlot = new Integer(0);
	private Integer eastAsianSlot = new Integer(0);
	private Integer complexScriptSlot = new Integer(0);
	/**
	 * Font name overrides keyed by script code, such as "Arab". resolveFontName consults these
	 * before the three slots, and FontsEffectiveData.loadFrom shares this same object rather than
	 * a copy.
	 */
	private FontScriptMap nameOverrides = new FontScriptMap();
	/**
	 * Change counter that starts at zero and grows by one on each setter call or copyFrom.
	 */
	private long version;
	
	/**
	 * Registers an Arial FontData under each of the kinds 0, 1 and 2, so a new instance already
	 * has a font in every slot and does not rely on the zero placeholders.
	 */
	Fonts(FontTable fontStore)
	{
		this.fontStore = fontStore;
		this.latinSlot = this.fontStore.addFont(0, new com.aspose.slides.FontData("Arial"));
        this.eastAsianSlot = this.fontStore.addFont(1, new com.aspose.slides.FontData("Arial"));
        this.complexScriptSlot = this.fontStore.addFont(2, new com.aspose.slides.FontData("Arial"));
	}

	/**
	 * Returns the live map, not a copy. Edits made through it are seen by this object and by any
	 * FontsEffectiveData loaded from it, and they do not advance the version.
	 */
	FontScriptMap getNameOverrides()
	{
		return this.nameOverrides;
	}
	
	/**
	 * Gets Latin font data.
	 * 
	 * @return Latin font.
	 */
	@Override
	public IFontData getLatinFont()
	{
		// A slot rejected by Util.isNonNullInteger yields null instead of a table lookup.
		if (!Util.isNonNullInteger(this.latinSlot))
		{
			return null;
		}

		// The slot is converted by TypeConverter before it indexes the table; the other two
		// getters do the same.
		return this.fontStore.getEntry(TypeConverter.convert(this.latinSlot.intValue(), 8)).getFont();
	}

	/**
	 * Sets Latin font data.
	 * 
	 * @param value Latin font.
	 */
	@Override
	public void setLatinFont(IFontData value)
	{
		// A null value leaves the current slot, and so the previous font, in place, but the
		// version is still advanced below.
		if (value != null)
		{
			// addFont returns the slot of the registered data. Its first argument is the same kind
			// number as LocaleEntry.kind, here 0 for Latin.
			this.latinSlot = this.fontStore.addFont(0, value);
		}

		this.incrementVersion();
	}
	
	/**
	 * Gets East Asian font data.
	 * 
	 * @return East Asian font.
	 */
	@Override
	public IFontData getEastAsianFont()
	{
		if (!Util.isNonNullInteger(this.eastAsianSlot))
		{
			return null;
		}

		return this.fontStore.getEntry(TypeConverter.convert(this.eastAsianSlot.intValue(), 8)).getFont();
	}

	/**
	 * Sets East Asian font data.
	 * 
	 * @param value East Asian font.
	 */
	@Override
	public void setEastAsianFont(IFontData value)
	{
		// As with the Latin setter, null keeps the old slot; kind 1 selects the East Asian font.
		if (value != null)
		{
			this.eastAsianSlot = this.fontStore.addFont(1, value);
		}

		this.incrementVersion();
	}
	
	/**
	 * Gets Complex Script font data.
	 * 
	 * @return Complex Script font.
	 */
	@Override
	public IFontData getComplexScriptFont()
	{
		if (!Util.isNonNullInteger(this.complexScriptSlot))
		{
			return null;
		}

		return this.fontStore.getEntry(TypeConverter.convert(this.complexScriptSlot.intValue(), 8)).getFont();
	}

	/**
	 * Sets Complex Script font data.
	 * 
	 * @param value Complex Script font.
	 */
	@Override
	public void setComplexScriptFont(IFontData value)
	{
		// Kind 2 selects the Complex Script font; null again only advances the version.
		if (value != null)
		{
			this.complexScriptSlot = this.fontStore.addFont(2, value);
		}

		this.incrementVersion();
	}

	/**
	 * Locale tag, its script code and the font slot used for it
	 * (0 - Latin, 1 - East Asian, 2 - Complex Script).
	 */
	static class LocaleEntry
	{
		String locale;
		String script;
		int kind;
		
		LocaleEntry(String locale, String script, int kind)
		{
			this.locale = locale;
			this.script = script;
			this.kind = kind;
		}
	}

	/**
	 * Returns the slot kind for a locale tag, with null, empty and unknown tags treated as Latin
	 * (0). A tag must match a table key in full, ignoring case: "JA-jp" gives 1, but "ja" on its
	 * own is not a key and gives 0.
	 */
	static int getScriptKind(String locale)
	{
		if (StringHelper.isNullOrEmpty(locale))
		{
			return 0;
		}

		// One-element array used as an out parameter for tryGetValue; its element is used only
		// when the lookup succeeds.
		LocaleEntry[] found = { null };
		boolean isError = !localeTable.tryGetValue(locale, found);
		LocaleEntry localeEntry = found[0];

		if (isError)
		{
			return 0;
		}

		return localeEntry.kind;
	}

	/**
	 * Maps a locale tag to its script code, such as "Arab" for "ar-SA" or "Hang" for "ko-KR".
	 * Null, empty or unknown tags give null.
	 */
	static String getScriptCode(String locale)
	{
		if (StringHelper.isNullOrEmpty(locale))
		{
			return null;
		}

		LocaleEntry[] found = { null };
		if (!localeTable.tryGetValue(locale, found))
		{
			return null;
		}

		return found[0].script;
	}

	/**
	 * Overrides are looked up here by the locale's script code, as FontsEffectiveData does.
	 * Without an override, the font name for the locale's script kind is returned.
	 */
	String resolveFontName(String locale)
	{
		// Example: with an override mapping "Arab" to "MyFont", the tags "ar-SA", "fa-IR" and
		// "ur-PK" all resolve to "MyFont" because they share that script code. "he-IL" has script
		// "Hebr", so without its own override it falls through to kind 2 and returns the Complex
		// Script font's name.
		String script = getScriptCode(locale);
		if (script != null && this.getNameOverrides().getScriptFonts().containsKey(script))
		{
			return this.getNameOverrides().getScriptFonts().get_Item(script);
		}

		// Reached for unknown tags and for scripts without an override. Unknown tags give kind 0
		// and therefore the Latin font name.
		int kind = getScriptKind(locale);
		if (kind == 1)
		{
			return this.getEastAsianFont().getFontName();
		}
		if (kind == 2)
		{
			return this.getComplexScriptFont().getFontName();
		}

		return this.getLatinFont().getFontName();
	}

	/**
	 * The comparer is case-insensitive and culture-invariant, so "en-us" and "EN-US" find the same
	 * entry. Each entry is keyed by its full locale tag.
	 */
	private static IGenericDictionary<String, LocaleEntry> buildLocaleTable(LocaleEntry ...entries)
	{
		Dictionary<String, LocaleEntry> m = new Dictionary<String, LocaleEntry>(StringComparer.invariantCultureIgnoreCase());
		for (int i = 0; i < entries.length; i++)
		{
			m.addItem(entries[i].locale, entries[i]);
		}

		return m;
	}

	/**
	 * Static table shared with FontsEffectiveData. Kind 1 goes to the Chinese, Japanese, Korean
	 * and Yi tags, and kind 2 to scripts such as Arabic, Hebrew, Thai and the Indic ones. Kind 0
	 * goes to Latin and also to Cyrillic, Greek, Armenian, Georgian and other scripts. Tags with
	 * the same script code share one override in nameOverrides.
	 */
	static IGenericDictionary<String, LocaleEntry> localeTable = buildLocaleTable(
		new LocaleEntry("ar-SA", "Arab", 2),
		new LocaleEntry("bg-BG", "Cyrl", 0),
		new LocaleEntry("ca-ES", "Latn", 0),
		new LocaleEntry("zh-TW", "Hant", 1),
		new LocaleEntry("cs-CZ", "Latn", 0),
		new LocaleEntry("da-DK", "Latn", 0),
		new LocaleEntry("de-DE", "Latn", 0),
		new LocaleEntry("el-GR", "Grek", 0),
		new LocaleEntry("en-US", "Latn", 0),
		new LocaleEntry("fi-FI", "Latn", 0),
		new LocaleEntry("fr-FR", "Latn", 0),
		new LocaleEntry("he-IL", "Hebr", 2),
		new LocaleEntry("hu-HU", "Latn", 0),
		new LocaleEntry("is-IS", "Latn", 0),
		new LocaleEntry("it-IT", "Latn", 0),
		new LocaleEntry("ja-JP", "Jpan", 1),
		new LocaleEntry("ko-KR", "Hang", 1),
		new LocaleEntry("nl-NL", "Latn", 0),
		new LocaleEntry("nb-NO", "Latn", 0),
		new LocaleEntry("pl-PL", "Latn", 0),
		new LocaleEntry("pt-BR", "Latn", 0),
		new LocaleEntry("ro-RO", "Latn", 0),
		new LocaleEntry("ru-RU", "Cyrl", 0),
		new LocaleEntry("hr-HR", "Latn", 0),
		new LocaleEntry("sk-SK", "Latn", 0),
		new LocaleEntry("sq-AL", "Latn", 0),
		new LocaleEntry("sv-SE", "Latn", 0),
		new LocaleEntry("th-TH", "Thai", 2),
		new LocaleEntry("tr-TR", "Latn", 0),
		new LocaleEntry("ur-PK", "Arab", 2),
		new LocaleEntry("id-ID", "Latn", 0),
		new LocaleEntry("uk-UA", "Cyrl", 0),
		new LocaleEntry("be-BY", "Cyrl", 0),
		new LocaleEntry("sl-SI", "Latn", 0),
		new LocaleEntry("et-EE", "Latn", 0),
		new LocaleEntry("lv-LV", "Latn", 0),
		new LocaleEntry("lt-LT", "Latn", 0),
		new LocaleEntry("fa-IR", "Arab", 2),
		new LocaleEntry("hy-AM", "Armn", 0),
		new LocaleEntry("az-Latn-AZ", "Latn", 0),
		new LocaleEntry("eu-ES", "Latn", 0),
		new LocaleEntry("mk-MK", "Cyrl", 0),
		new LocaleEntry("af-ZA", "Latn", 0),
		new LocaleEntry("ka-GE", "Geor", 0),
		new LocaleEntry("fo-FO", "Latn", 0),
		new LocaleEntry("hi-IN", "Deva", 2),
		new LocaleEntry("ms-MY", "Latn", 0),
		new LocaleEntry("kk-KZ", "Cyrl", 0),
		new LocaleEntry("ky-KG", "Cyrl", 0),
		new LocaleEntry("sw-KE", "Latn", 0),
		new LocaleEntry("uz-Latn-UZ", "Latn", 0),
		new LocaleEntry("tt-RU", "Cyrl", 0),
		new LocaleEntry("pa-IN", "Guru", 2),
		new LocaleEntry("gu-IN", "Gujr", 2),
		new LocaleEntry("ta-IN", "Taml", 2),
		new LocaleEntry("te-IN", "Telu", 2),
		new LocaleEntry("kn-IN", "Knda", 2),
		new LocaleEntry("mr-IN", "Deva", 2),
		new LocaleEntry("sa-IN", "Deva", 2),
		new LocaleEntry("mn-MN", "Cyrl", 0),
		new LocaleEntry("gl-ES", "Latn", 0),
		new LocaleEntry("kok-IN", "Deva", 2),
		new LocaleEntry("syr-SY", "Syrc", 2),
		new LocaleEntry("dv-MV", "Thaa", 2),
		new LocaleEntry("ar-IQ", "Arab", 2),
		new LocaleEntry("zh-CN", "Hans", 1),
		new LocaleEntry("de-CH", "Latn", 0),
		new LocaleEntry("en-GB", "Latn", 0),
		new LocaleEntry("es-MX", "Latn", 0),
		new LocaleEntry("fr-BE", "Latn", 0),
		new LocaleEntry("it-CH", "Latn", 0),
		new LocaleEntry("nl-BE", "Latn", 0),
		new LocaleEntry("nn-NO", "Latn", 0),
		new LocaleEntry("pt-PT", "Latn", 0),
		new LocaleEntry("sr-Latn-CS", "Latn", 0),
		new LocaleEntry("sv-FI", "Latn", 0),
		new LocaleEntry("az-Cyrl-AZ", "Cyrl", 0),
		new LocaleEntry("ms-BN", "Latn", 0),
		new LocaleEntry("uz-Cyrl-UZ", "Cyrl", 0),
		new LocaleEntry("ar-EG", "Arab", 2),
		new LocaleEntry("zh-HK", "Hant", 1),
		new LocaleEntry("de-AT", "Latn", 0),
		new LocaleEntry("en-AU", "Latn", 0),
		new LocaleEntry("es-ES", "Latn", 0),
		new LocaleEntry("fr-CA", "Latn", 0),
		new LocaleEntry("sr-Cyrl-CS", "Cyrl", 0),
		new LocaleEntry("ar-LY", "Arab", 2),
		new LocaleEntry("zh-SG", "Hans", 1),
		new LocaleEntry("de-LU", "Latn", 0),
		new LocaleEntry("en-CA", "Latn", 0),
		new LocaleEntry("es-GT", "Latn", 0),
		new LocaleEntry("fr-CH", "Latn", 0),
		new LocaleEntry("ar-DZ", "Arab", 2),
		new LocaleEntry("zh-MO", "Hant", 1),
		new LocaleEntry("de-LI", "Latn", 0),
		new LocaleEntry("en-NZ", "Latn", 0),
		new LocaleEntry("es-CR", "Latn", 0),
		new LocaleEntry("fr-LU", "Latn", 0),
		new LocaleEntry("ar-MA", "Arab", 2),
		new LocaleEntry("en-IE", "Latn", 0),
		new LocaleEntry("es-PA", "Latn", 0),
		new LocaleEntry("fr-MC", "Latn", 0),
		new LocaleEntry("ar-TN", "Arab", 2),
		new LocaleEntry("en-ZA", "Latn", 0),
		new LocaleEntry("es-DO", "Latn", 0),
		new LocaleEntry("ar-OM", "Arab", 2),
		new LocaleEntry("en-JM", "Latn", 0),
		new LocaleEntry("es-VE", "Latn", 0),
		new LocaleEntry("ar-YE", "Arab", 2),
		new LocaleEntry("en-029", "Latn", 0),
		new LocaleEntry("es-CO", "Latn", 0),
		new LocaleEntry("ar-SY", "Arab", 2),
		new LocaleEntry("en-BZ", "Latn", 0),
		new LocaleEntry("es-PE", "Latn", 0),
		new LocaleEntry("ar-JO", "Arab", 2),
		new LocaleEntry("en-TT", "Latn", 0),
		new LocaleEntry("es-AR", "Latn", 0),
		new LocaleEntry("ar-LB", "Arab", 2),
		new LocaleEntry("en-ZW", "Latn", 0),
		new LocaleEntry("es-EC", "Latn", 0),
		new LocaleEntry("ar-KW", "Arab", 2),
		new LocaleEntry("en-PH", "Latn", 0),
		new LocaleEntry("es-CL", "Latn", 0),
		new LocaleEntry("ar-AE", "Arab", 2),
		new LocaleEntry("es-UY", "Latn", 0),
		new LocaleEntry("ar-BH", "Arab", 2),
		new LocaleEntry("es-PY", "Latn", 0),
		new LocaleEntry("ar-QA", "Arab", 2),
		new LocaleEntry("es-BO", "Latn", 0),
		new LocaleEntry("es-SV", "Latn", 0),
		new LocaleEntry("es-HN", "Latn", 0),
		new LocaleEntry("es-NI", "Latn", 0),
		new LocaleEntry("es-PR", "Latn", 0),
		new LocaleEntry("am-ET", "Ethi", 0),
		new LocaleEntry("tzm-Latn-DZ", "Latn", 0),
		new LocaleEntry("iu-Latn-CA", "Latn", 0),
		new LocaleEntry("sma-NO", "Latn", 0),
		new LocaleEntry("mn-Mong-CN", "Mong", 2),
		new LocaleEntry("gd-GB", "Latn", 0),
		new LocaleEntry("en-MY", "Latn", 0),
		new LocaleEntry("prs-AF", "Arab", 2),
		new LocaleEntry("bn-BD", "Beng", 2),
		new LocaleEntry("wo-SN", "Latn", 0),
		new LocaleEntry("rw-RW", "Latn", 0),
		new LocaleEntry("qut-GT", "Latn", 0),
		new LocaleEntry("sah-RU", "Cyrl", 0),
		new LocaleEntry("gsw-FR", "Latn", 0),
		new LocaleEntry("co-FR", "Latn", 0),
		new LocaleEntry("oc-FR", "Latn", 0),
		new LocaleEntry("mi-NZ", "Latn", 0),
		new LocaleEntry("ga-IE", "Latn", 0),
		new LocaleEntry("se-SE", "Latn", 0),
		new LocaleEntry("br-FR", "Latn", 0),
		new LocaleEntry("smn-FI", "Latn", 0),
		new LocaleEntry("moh-CA", "Latn", 0),
		new LocaleEntry("arn-CL", "Latn", 0),
		new LocaleEntry("ii-CN", "Yiii", 1),
		new LocaleEntry("dsb-DE", "Latn", 0),
		new LocaleEntry("ig-NG", "Latn", 0),
		new LocaleEntry("kl-GL", "Latn", 0),
		new LocaleEntry("lb-LU", "Latn", 0),
		new LocaleEntry("ba-RU", "Cyrl", 0),
		new LocaleEntry("nso-ZA", "Latn", 0),
		new LocaleEntry("quz-BO", "Latn", 0),
		new LocaleEntry("yo-NG", "Latn", 0),
		new LocaleEntry("ha-Latn-NG", "Latn", 0),
		new LocaleEntry("fil-PH", "Latn", 0),
		new LocaleEntry("ps-AF", "Arab", 2),
		new LocaleEntry("fy-NL", "Latn", 0),
		new LocaleEntry("ne-NP", "Deva", 2),
		new LocaleEntry("se-NO", "Latn", 0),
		new LocaleEntry("iu-Cans-CA", "Cans", 0),
		new LocaleEntry("sr-Latn-RS", "Latn", 0),
		new LocaleEntry("si-LK", "Sinh", 2),
		new LocaleEntry("sr-Cyrl-RS", "Cyrl", 0),
		new LocaleEntry("lo-LA", "Laoo", 2),
		new LocaleEntry("km-KH", "Khmr", 2),
		new LocaleEntry("cy-GB", "Latn", 0),
		new LocaleEntry("bo-CN", "Tibt", 2),
		new LocaleEntry("sms-FI", "Latn", 0),
		new LocaleEntry("as-IN", "Beng", 2),
		new LocaleEntry("ml-IN", "Mlym", 2),
		new LocaleEntry("en-IN", "Latn", 0),
		new LocaleEntry("or-IN", "Orya", 2),
		new LocaleEntry("bn-IN", "Beng", 2),
		new LocaleEntry("tk-TM", "Latn", 0),
		new LocaleEntry("bs-Latn-BA", "Latn", 0),
		new LocaleEntry("mt-MT", "Latn", 0),
		new LocaleEntry("sr-Cyrl-ME", "Cyrl", 0),
		new LocaleEntry("se-FI", "Latn", 0),
		new LocaleEntry("zu-ZA", "Latn", 0),
		new LocaleEntry("xh-ZA", "Latn", 0),
		new LocaleEntry("tn-ZA", "Latn", 0),
		new LocaleEntry("hsb-DE", "Latn", 0),
		new LocaleEntry("bs-Cyrl-BA", "Cyrl", 0),
		new LocaleEntry("tg-Cyrl-TJ", "Cyrl", 0),
		new LocaleEntry("sr-Latn-BA", "Latn", 0),
		new LocaleEntry("smj-NO", "Latn", 0),
		new LocaleEntry("rm-CH", "Latn", 0),
		new LocaleEntry("smj-SE", "Latn", 0),
		new LocaleEntry("quz-EC", "Latn", 0),
		new LocaleEntry("quz-PE", "Latn", 0),
		new LocaleEntry("hr-BA", "Latn", 0),
		new LocaleEntry("sr-Latn-ME", "Latn", 0),
		new LocaleEntry("sma-SE", "Latn", 0),
		new LocaleEntry("en-SG", "Latn", 0),
		new LocaleEntry("sr-Cyrl-BA", "Cyrl", 0),
		new LocaleEntry("es-US", "Latn", 0));
	
	/**
	 * Copies the other object's slot numbers and, only when it has one, a copy of its font scheme;
	 * otherwise this object's scheme stays as it was. All three of other's slots must be non-null,
	 * because intValue is called on each of them.
	 */
	void copyFrom(Fonts other)
	{
		this.latinSlot = other.latinSlot.intValue();
        this.eastAsianSlot = other.eastAsianSlot.intValue();
        this.complexScriptSlot = other.complexScriptSlot.intValue();

        if (other.nameOverrides.getFontScheme() != null)
        {
	        this.nameOverrides.setFontScheme(other.nameOverrides.getFontScheme().copy());
        }

        // The version advances once for the whole copy, not once per slot.
        this.incrementVersion();
	}

	/**
	 * Called after each change, so the counter differs from any value getVersion returned before
	 * that change.
	 */
	private void incrementVersion()
	{
		this.version++;
	}

	long getVersion()
	{
		return this.version;
	}
}
