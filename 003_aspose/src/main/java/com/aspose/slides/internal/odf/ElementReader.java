package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.UInt32Converter;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base for elements that read themselves from an XmlReader in a constructor and write themselves
 * back through writeTo.
 */
public abstract class ElementReader
{
	/**
	 * Visits every attribute except namespace declarations. An attribute the handler rejects under
	 * both names is dropped. Ends back on the element, so a following isEmptyElement or
	 * readChildren call sees the element and not an attribute.
	 */
	protected static void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader node, AttributeHandler handler)
	{
		while (node.moveToNextAttribute())
		{
			if ("xmlns".equals((node.getPrefix())))
				continue;
			// the handler is tried with the qualified name first, then with the known prefix
			// and last with the key form of the name ("w:val" as "w_Val") that many tables list
			if (!handler.handle(node.getName(), node.getValue()) && !handler.handle(resolvePrefixedName(node), node.getValue()))
					handler.handle(toAttributeKey(resolvePrefixedName(node)), node.getValue());
		}
		node.moveToElement();
	}

	/**
	 * The key form under which attribute tables list prefixed attributes: the prefix, an
	 * underscore and the local name with its first letter in upper case, so "w:val" gives "w_Val"
	 * and "xml:space" gives "xml_Space". A name without a prefix is returned as it is.
	 */
	private static String toAttributeKey(String qualifiedName)
	{
		int colon = qualifiedName.indexOf(':');
		if (colon <= 0 || colon == qualifiedName.length() - 1)
			return qualifiedName;
		return qualifiedName.substring(0, colon) + "_"
				+ Character.toUpperCase(qualifiedName.charAt(colon + 1)) + qualifiedName.substring(colon + 2);
	}

	/**
	 * Returns at once for an empty element, which has no end tag to stop at. A child the handler
	 * rejects is skipped.
	 */
	protected static void readChildren(com.aspose.slides.ms.System.Xml.XmlReader reader, ChildHandler2 handler)
	{
		if (reader.isEmptyElement())
			return;
		String nodeName = reader.getLocalName();
		boolean continueDraft = false;
		// node type 1 is an element, 15 an end element; reading stops at the end tag of this element
		while (((continueDraft && !reader.isEof()) || reader.read())
			&& (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), nodeName)))
		{
			continueDraft = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// skip() leaves the reader on the node after the child, so the next pass must not
				// call read(), or that sibling would be missed.
				continueDraft = !handler.handle(reader);

				if (continueDraft)
					reader.skip();
			}
		}
	}

	/**
	 * Every child is skipped. This still moves the reader to this element's end tag, so a parent's
	 * loop resumes after it.
	 */
	protected static void skipChildren(com.aspose.slides.ms.System.Xml.XmlReader node)
	{
		readChildren(node, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader node)
			{
				return false;
			}
		});
	}

	/**
	 * Indices 0-4 are namespace URIs used by resolvePrefixedName, and 5-9 are number tokens used
	 * by tryParseSpecialDouble. Both switches depend on these positions.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex specialNumberNames =
			new com.aspose.slides.internal.conversion.NameIndex(
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
					"urn:schemas-microsoft-com:vml",
					"urn:schemas-microsoft-com:office:office",
					"http://schemas.microsoft.com/office/powerpoint/2010/main",
					"http://schemas.openxmlformats.org/officeDocument/2006/math",
					"Infinity", "INF", "-Infinity", "-INF", "-"
			);

	/**
	 * Maps known namespace URIs to fixed prefixes so handlers match one spelling whatever prefix
	 * the document chose. For example, local name "id" in the relationships namespace becomes
	 * "r:id". Other namespaces keep the name as written.
	 */
	protected static String resolvePrefixedName(com.aspose.slides.ms.System.Xml.XmlReader node)
	{
		if ("".equals(node.getNamespaceUri()))
			return node.getName();
		switch (specialNumberNames.indexOf(node.getNamespaceUri()))
		{
		case 0:
			return StringExtensions.concat("r:", node.getLocalName());
		case 1:
			return StringExtensions.concat("v:", node.getLocalName());
		case 2:
			return StringExtensions.concat("o:", node.getLocalName());
		case 3:
			return StringExtensions.concat("p14:", node.getLocalName());
		case 4:
			return StringExtensions.concat("m:", node.getLocalName());
		default:
			return node.getName();
		}
	}

	/**
	 * The special tokens are tried before the numeric parse, e.g. "INF" gives +∞ and "-" gives
	 * -0.0.
	 */
	protected static double parseDouble(String s)
	{
		double[] result = new double[1];
		boolean specialNumberParsed = tryParseSpecialDouble(s, result);
		double value = result[1 - 1];
		if (specialNumberParsed)
			return value;

		double[] result$1 = new double[1];
		// 167: float number style
		boolean parsed = !FloatUtil.tryParse(s, 167, CultureInfo.getInvariantCulture(), result$1);
		result[1 - 1] = result$1[1 - 1];
		// The numeric parse failed here. A special token padded with whitespace, e.g. " -INF ", is
		// still accepted; anything else throws.
		if (parsed)
		{
			String value$1 = StringExtensions.trim(s);

			boolean specialNumberIsNowError = !tryParseSpecialDouble(value$1, result);
			double result$2 = result[1 - 1];
			if (specialNumberIsNowError)
				throw new FormatException(StringExtensions.concat("Couldn't parse string '", s, "' as a Double"));
			return result$2;
		}
		// Keeps the sign of a negative zero, e.g. "-0" gives -0.0.
		if (result[1 - 1] == 0 && s.charAt(0) == '-')
			return -0.0;
		return result[1 - 1];
	}
	/**
	 * Only an exact whole-string match counts. On no match the slot is set to 0 and false is
	 * returned; a namespace URI also falls to the default case.
	 */
	private static boolean tryParseSpecialDouble(String s, double[] result)
	{
		switch (specialNumberNames.indexOf(s))
		{
		case 5:
		case 6:
			result[1 - 1] = (Double.POSITIVE_INFINITY);
			return true;
		case 7:
		case 8:
			result[1 - 1] = (Double.NEGATIVE_INFINITY);
			return true;
		case 9:
			result[1 - 1] = -0.0;
			return true;
		default:
			result[1 - 1] = 0;
			return false;
		}
	}

	public abstract void writeTo(String namespaceUri, com.aspose.slides.internal.openxml.UriMappingXmlReader writer,
	                                  String localName);

	/**
	 * handle returns true when it recognized the name.
	 */
	public interface AttributeHandler
	{
			public abstract boolean handle(String name, String value);
	}

	/**
	 * handle returns true when it consumed the child. It must then leave the reader on the
	 * child's last node, because readChildren calls read() next.
	 */
	public interface ChildHandler2
	{
			public abstract boolean handle(com.aspose.slides.ms.System.Xml.XmlReader reader);
	}

	/**
	 * A value with a leading or trailing space is written node by node so xml:space="preserve" can
	 * be added. Without preserveSpaces, that path writes the same element with no attribute.
	 */
	protected final void writeStringElement(String namespaceUri, com.aspose.slides.ms.System.Xml.XmlWriter writer,
	                                        String localName, String value, boolean preserveSpaces)
	{
		if (value != null && value.length() > 0 && (value.charAt(value.length() - 1) == ' ' || value.charAt(0) == ' '))
		{
			writer.writeStartElement(namespaceUri, localName, null);
			if (preserveSpaces)
				writer.writeAttributeString("xml:space", "", "preserve");
			writer.writeString(value);
			writer.writeEndElement();
		}
		else
			writer.writeElementString(namespaceUri, localName, null, value);
	}

	/**
	 * Takes the numbers before S, M and H, so "PT1H2M3.5S" gives 3723.5 s. If these sum to zero,
	 * parseFloatOrScaled is tried, so "0.5s" gives 0.5 s. Only a positive fallback replaces the
	 * zero.
	 */
	protected static com.aspose.slides.ms.convert.Duration parseIsoDuration(String value)
	{
		String seconds = "0";
		String minutes = "0";
		String hours = "0";
		Match regex = new Regex("[0-9]+(?:\\.[0-9]+)?(?=S)").match(value);
		if (regex.isSuccess())
			seconds = regex.getValue();
		regex = new Regex("[0-9]+(?=M)").match(value);
		if (regex.isSuccess())
			minutes = regex.getValue();
		regex = new Regex("[0-9]+(?=H)").match(value);
		if (regex.isSuccess())
			hours = regex.getValue();

		Duration result = Duration.add((Duration.add(Duration.fromHours(FloatUtil.parse(hours)), Duration.fromMinutes(FloatUtil.parse(minutes)))), Duration.fromSeconds(FloatUtil.parse(seconds, CultureInfo.getInvariantCulture()))).copy();
		if (result.getTotalSeconds() == 0.0f)
		{
			float partialSeconds = parseFloatOrScaled(value, 0.0f);
			if (partialSeconds > 0.0f)
				Duration.fromSeconds(partialSeconds).copyTo(result);
		}

		return result;
	}

	/**
	 * Only the hour, minute and second components are written, e.g. 1 h 2 min 3 s gives
	 * "PT1H2M3S".
	 */
	protected static String formatIsoDuration(com.aspose.slides.ms.convert.Duration value)
	{
		return StringExtensions.format("PT{0}H{1}M{2}S", value.getHours(), value.getMinutes(),
			value.getSeconds());
	}

	/**
	 * Three-state result: 1 for true, 0 for false, -1 when the text is not a boolean.
	 */
	protected static byte parseBoolean(String value)
	{
		try
		{
			return (NumberParser.toBoolean(value) ? (byte)1 : (byte)0);
		}
		catch (FormatException formatEx)
		{
			return -1;
		}
	}

	protected static long parseHexColorValue(String value)
	{
		// shorter values are shifted left by the missing bytes
		int digitDifference = (6 - value.length()) / 2;
		// 515: hex number style
		long result = UInt32Converter.parse(value, 515);
		// For example, "FFFF" gives (6-4)/2 = 1 byte, so the result is 0xFFFF00. Odd counts round
		// down, and six or more digits give no shift. The result is kept to 32 bits.
		if (digitDifference > 0)
			result = (result & 0xFFFFFFFFL) << (8 * digitDifference & 0x1F) & 0xFFFFFFFFL;
		return result;
	}

	/**
	 * A trailing "s" keeps the number as is; otherwise it is multiplied by 1000, so "2.5s" gives
	 * 2.5 and "2.5" gives 2500. An unparseable value without the suffix yields defaultValue ×
	 * 1000. Null or empty returns defaultValue unscaled.
	 */
	protected static float parseFloatOrScaled(String value, float defaultValue)
	{
		if (StringExtensions.isNullOrEmpty(value))
			return defaultValue;
		if (StringExtensions.endsWith(value, "s"))
			return parseFloat(StringExtensions.substring(value, 0, value.length() - 1),
				defaultValue);
		return parseFloat(value, defaultValue) * 1000.0f;
	}

	/**
	 * Returns defaultValue when the text does not parse.
	 */
	protected static float parseFloat(String value, float defaultValue)
	{
		float[] result = new float[1];
		boolean successfulParse = !FloatChecker.tryParse(value, 111, NumberFormatInfo.getInvariantInfo(), result);
		float resultValue = result[1 - 1];
		if (successfulParse)
			return defaultValue;
		return resultValue;
	}

	/**
	 * Keeps the low 32 bits of the parsed value, so 2^32 + 5 becomes 5.
	 */
	protected static long parseUnsignedInt(String value)
	{
		return parseLong(value) & 0xFFFFFFFFL;
	}

	/**
	 * The parsed number is cast to long, which truncates toward zero.
	 */
	protected static long parseLong(String s)
	{
		return (long)(FloatUtil.parseWithStyle(s, 239, CultureInfo.getInvariantCulture()));
	}
}
