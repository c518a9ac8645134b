/*
 * Holds an icon-set rule: an icon set code, three boolean flags and an ordered list of Cfvo
 * children. The reader constructor sets defaults, overrides them from attributes, then appends a
 * Cfvo for each cfvo child. writeTo writes only the attributes that differ from those defaults,
 * followed by every Cfvo with prefix ssml.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class IconSetRule extends ElementReader
{
	public IconSetRule(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, (name, value) -> {
			switch (attributeNames.indexOf(name)) {
				case 0:
					iconSet = IconSetType.parse(value);
					return true;
				case 1:
					showValue = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 2:
					percent = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				case 3:
					reverse = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
					return true;
				default:
					return false;
			}
		});
		readChildren(reader, current -> {
			// Children share the attribute table, and index 4, cfvo, is the only child name acted
			// on.
			switch (attributeNames.indexOf(reader.getLocalName())) {
				case 4:
					Cfvo cfvo = new Cfvo(reader);
					cfvos.addItem(cfvo);
					return true;
				default:
					return false;
			}
		});
	}

	public IconSetRule()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		// These defaults mirror the checks in writeTo: the set is 3TrafficLights1, showValue and
		// percent are true, and reverse is false. Any value equal to its default is omitted on
		// output.
		iconSet = defaultIconSet;
		showValue = true;
		percent = true;
		reverse = false;
		cfvos = new com.aspose.slides.Collections.Generic.List<Cfvo>();
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		if (iconSet != defaultIconSet)
			writer.writeUriAttribute("iconSet", IconSetType.format(iconSet));
		// Inside each guard the ternary always yields the non-default value, so showValue and
		// percent come out as 0 and reverse as 1.
		if (! showValue)
			writer.writeUriAttribute("showValue", showValue ? "1" : "0");
		if (! percent)
			writer.writeUriAttribute("percent", percent ? "1" : "0");
		if (reverse)
			writer.writeUriAttribute("reverse", reverse ? "1" : "0");
		Iterator iterator = cfvos.iterator();
		try
		{
			while (iterator.hasNext())
				((Cfvo)iterator.next()).writeTo("ssml", writer, "cfvo");
		}
		finally
		{
			if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

	private int iconSet;
	private boolean showValue;
	private boolean percent;
	private boolean reverse;
	private List<Cfvo> cfvos;
	/**
	 * Computed once by parsing the name 3TrafficLights1, so it equals whatever code IconSetType
	 * assigns to that name.
	 */
	public static final int defaultIconSet = IconSetType.parse("3TrafficLights1");

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"iconSet",
			"showValue",
			"percent",
			"reverse",
			"cfvo")
	;
}
