package com.aspose.css.converters;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Provides utility methods for working with HTML markup.
 */
public final class MarkupUtil {
	/**
	 * Holds only static helpers, so no instances are made.
	 */
	private MarkupUtil() {
	}

	/**
	 * Return content of the element (between open and close tag)
	 *
	 * @param markup HTML markup of the containing document
	 * @param tagName the name of tag to extract
	 * @return the content of the element without the open and close tags
	 */
	public static String getElementContent(String markup, String tagName) {
		// The .+ is greedy, so with repeated tags the match runs to the last closing tag:
		// "<b>x</b><b>y</b>" gives "x</b><b>y". tagName is placed into the pattern as regex text.
		String pattern = StringHelper.concat("<", tagName, "[^>]*>(?<content>.+)</", tagName, ">");
		return new com.aspose.slides.internal.regex.Regex(pattern).match(markup).getGroups().get("content")
				.getValue();
	}

	/**
	 * Parses the attributes of the specified tag to new instances of {@link XmlAttribute} created by
	 * the owner document.
	 *
	 * @param markup HTML markup of the containing document
	 * @param tagName the name of tag to extract
	 * @param owner the Document instance to create attributes of
	 * @return a list of {@link XmlAttribute} if the specified element is non-empty; otherwise,
	 * an empty list.
	 */
	public static List<XmlAttribute> parseAttributes(String markup, String tagName, XmlDocument owner) {
		List<XmlAttribute> result = new List<XmlAttribute>();
		// Drops the closing tag so the reader sees only the opening tag. If nothing but brackets
		// and whitespace remains, the empty list is returned.
		String tagContent = StringHelper.remove(markup, StringHelper.concat("</", tagName, ">"));

		// empty tags like <img ></img>

		if ("".equals(StringHelper.trim(StringHelper.replace(StringHelper.replace(tagContent, "<", ""), ">", ""))))
			return result;

		XmlReader reader = XmlReader.create(new com.aspose.slides.ms.convert.fileio.StringReader(tagContent));
		try {
			while (reader.read()) {
				// attributes are taken from the first element only
				if (reader.isStartElement()) {
					for (int i = 0; i < reader.getAttributeCount(); i++) {
						reader.moveToAttribute(i);
						// Each name goes through normalizeName before owner creates the attribute.
						XmlAttribute attr = owner.createAttribute(StringHelper.normalizeName(reader.getName()));
						attr.setValue(reader.getValue());
						result.addItem(attr);
					}

					break;
				}
			}

		} catch (RuntimeException e) {
			// malformed markup yields the attributes read so far
		}

		return result;
	}
}
