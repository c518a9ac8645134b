package com.aspose.css.selectors;

import com.aspose.css.CssScope;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class LangSelector extends PseudoClassSelector2
{
	private IGenericList<String> languages;

	public LangSelector(IGenericList<String> languages)
	{
		super(LANG);
		this.languages = languages;
	}

	@Override
	public short getSelectorType()
	{
		return 6;
	}

	/**
	 * Joins the languages with ", " after the name, which already ends in "(", e.g. ["en", "fr"]
	 * gives ":lang(en, fr)".
	 */
	@Override
	public String toCssString()
	{
		TextBuilder builder = new TextBuilder();
		if (languages.size() != 0)
		{
			builder.append(languages.get_Item(0));
			for (int i = 1; i < languages.size(); i++)
			{
				builder.append(", ").append(languages.get_Item(i));
			}
		}
		return StringHelper.concat(TypeConverter.valueOf(':'), getPseudoClassName(), builder.toString(), TypeConverter.valueOf(')'));
	}

	@Override
	public boolean matches(com.aspose.p7cce53cf.dom2.NodeEditor element, String pseudo)
	{
		// The element's own lang attribute wins; otherwise the document culture name is used,
		// which is fixed to the DOM's default culture (en-US).
		String lang;
		if (element.hasAttribute("lang"))
		{
			lang = element.getAttribute("lang");
		}
		else
		{
			lang = com.aspose.p7cce53cf.dom.DomConstants.defaultLocale.getName();
		}
		if (StringHelper.isNullOrEmpty(lang))
		{
			return false;
		}

		Iterator iterator = languages.iterator();
		while (iterator.hasNext())
		{
			if (matchesLanguage(lang, (String) iterator.next())) return true;
		}
		return false;
	}

	/**
	 * Matches the specified language.
	 * 
	 * @param langName
	 *            The language.
	 * @param compare
	 *            The comparison language.
	 * @return True if matches, otherwise false.
	 */
	private boolean matchesLanguage(String langName, String compare)
	{
		// A tag matches the exact code or a subtag of it: "en-US" matches "en", but "eng" does not
		// because the next character must be '-'. Equal lengths compare case-insensitively.
		if (langName.length() < compare.length()) return false;
		if (langName.length() == compare.length()) return langName.equalsIgnoreCase(compare);
		if (!StringHelper.startsWith(langName, compare, ((short) 5))) return false;
		return langName.charAt(compare.length()) == '-';
	}

}
