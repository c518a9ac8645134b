/*
 * Round-trips a time field element. The constructor reads the fixed flag, data style name, raw
 * time value and an ISO duration adjustment. It then joins the element's text up to its matching
 * end tag, skipping nested elements whole. writeTo writes each attribute only when it differs from
 * its unset state, with a zero duration meaning no adjustment, followed by the collected text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeField3 extends ElementReader {
	// -1 while the attribute is absent
	private byte fixedFlag;
	private String dataStyleName;
	private String timeValue;
	/**
	 * Allocated once and then overwritten in place by copyTo, both in reset and when
	 * text:time-adjust is parsed.
	 */
	private Duration timeAdjust = new Duration();

	private String content;

	/**
	 * Zero duration used as the default adjustment and as the marker that the attribute was
	 * absent.
	 */
	public final static Duration BASE_TIME = Duration.ZERO.copy();

	private static final NameIndex fieldAttribute = new NameIndex("text:fixed", "style:data-style-name",
			"text:time-value", "text:time-adjust");

	public TimeField3(XmlReader reader) {
		reset();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				switch (fieldAttribute.indexOf(name)) {
				case 0:
					fixedFlag = parseBoolean(value);
					return true;
				case 1:
					dataStyleName = value;
					return true;
				case 2:
					// Kept as the raw string, without parsing.
					timeValue = value;
					return true;
				case 3:
					parseIsoDuration(value).copyTo(timeAdjust);
					return true;
				default:
					return false;
				}
			}
		});
		if (reader.isEmptyElement())
			return;
		String endName = reader.getLocalName();
		// Set after reader.skip(), which already leaves the reader on the next node, so the loop
		// tests that node instead of reading past it.
		boolean skip = false;
		// collect the text up to the matching end tag, skipping child elements
		while ((skip && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getLocalName(), endName))) {
			skip = false;
			if (reader.getNodeType() == XmlNodeType.Element) {
				switch (fieldAttribute.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					skip = true;
					continue;
				}
			}
			if ((reader.getNodeType() == XmlNodeType.SignificantWhitespace)
					|| ((reader.getNodeType()) == XmlNodeType.Whitespace)
					|| ((reader.getNodeType()) == XmlNodeType.Text)) {
				content = StringExtensions.concat(content, reader.getValue());
			}
		}
	}

	public TimeField3() {
		reset();
	}

	private void reset() {
		fixedFlag = -1;
		BASE_TIME.copyTo(timeAdjust);
	}

	@Override
	public void writeTo(String name, final UriMappingXmlReader writer, String value) {
		writer.writeAttribute(name, value, null);
		if (fixedFlag != -1)
			writer.writeUriAttribute("text:fixed", (fixedFlag == 1) ? "true" : "false");
		if (dataStyleName != null)
			writer.writeUriAttribute("style:data-style-name", dataStyleName);
		if (timeValue != null)
			writer.writeUriAttribute("text:time-value", timeValue);
		// An adjustment that parses to zero can't be told apart from an absent one, so it is left
		// out.
		if (Duration.notEquals(timeAdjust, BASE_TIME))
			writer.writeUriAttribute("text:time-adjust", formatIsoDuration(timeAdjust.copy()));
		if (content != null)
			writer.writeText(content);
		writer.endElement();
	}
}
