/*
 * Builds the inline style of an HTML element. resolveStyles takes the last element of the given
 * tree, reads its style attribute and parses it into a case-insensitive property map wrapped in an
 * ElementStyle. When the attribute is absent, the ElementStyle holds no maps, so every lookup on
 * it finds nothing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringComparer;
import com.aspose.slides.ms.System.StringExtensions;

class CssParser
{
	private final static Dictionary[] emptyDictionaries = new Dictionary[0];

	public ElementStyle resolveStyles(List<CssElement> tree, List<List<CssElement>> styleSheet)
	{
		CssElement self = tree.get_Item(tree.size() - 1);
		String[] outStr = {null};
		self.attributes.tryGetValue("style", outStr);
		String[] inlineStyles = (outStr[0] != null) ? new String[] {outStr[0]} : new String[0];

		if (inlineStyles.length != 0)
		{
			return new ElementStyle(new Dictionary[] {parseStyleDictionary(inlineStyles[0])});
		}
		else
		{
			return new ElementStyle(emptyDictionaries);
		}
	}

	/**
	 * Splits on ';' and then on the first ':' of each part, trimming both sides; for example
	 * "color: Red; ;font-size:12pt" gives color=Red and font-size=12pt. Parts with no colon, or
	 * with the colon first as in ":x", are skipped, and a repeated name keeps its last value.
	 */
	private static Dictionary<String, String> parseStyleDictionary(String styleAttribute)
	{
		Dictionary<String, String> styleProperties = new Dictionary<String, String>(StringComparer.getInvariantIgnoreCase());
		String[] inlineStyles = StringExtensions.split(styleAttribute, ';');

		for (String styleProperty : inlineStyles)
		{
			String styleProp = StringExtensions.trim(styleProperty);

			if (!StringExtensions.isNullOrEmpty(styleProp))
			{
				int separator = StringExtensions.indexOf(styleProp, ':');

				if (separator > 0)
				{
					styleProperties.set_Item(StringExtensions.trim(StringExtensions.substring(styleProp, 0, separator)),
							StringExtensions.trim(StringExtensions.substringFrom(styleProp, separator + 1)));
				}
			}
		}

		return styleProperties;
	}

/**
 * 
 	 	 Represents attributes of individual HTML element.
 	 
 */
	static class CssElement
	{
		String elementName;
		IGenericDictionary<String, String> attributes;

		public CssElement(String elementName, IGenericDictionary<String, String> attributes)
		{
			this.elementName = elementName;
			this.attributes = attributes;
		}
	}

	static class ElementStyle
	{
		private final IGenericDictionary<String, String>[] dicts;

		public ElementStyle(IGenericDictionary<String, String>[] dicts)
		{
			this.dicts = dicts;
		}

		/**
		 * Searches the maps in array order and returns the first match, or null if no map holds
		 * the name.
		 */
		public String getProperty(String name)
		{
			for (int i = 0; i < dicts.length; i++)
			{
				String[] outStr = {null};
				boolean res = dicts[i].tryGetValue(name, outStr);
				String value = outStr[0];
				if (res)
				{
					return value;
				}
			}

			return null;
		}

		boolean hasProperty(String name)
		{
			for (int i = 0; i < dicts.length; i++)
			{
				if (dicts[i].containsKey(name))
				{
					return true;
				}
			}

			return false;
		}
	}
}
