/*
 * Reads a plugin element by copying its draw and xlink attributes into fields and collecting each
 * param child, in document order, as a NamedValueElement; writeTo writes them back out.
 * initDefaults runs first in both constructors because it creates the params list that the child
 * handler appends to, and it sets the defaults that writeTo compares against. An attribute whose
 * value equals its default (a null string, false, SIMPLE_TYPE or a zero code) is not written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PluginElement extends ElementReader {
	private String code;
	private String object;
	private String archive;
	private boolean mayScript;
	private String href;
	private int linkType;
	private int show;
	private int actuate;
	private List<NamedValueElement> params;
	public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");
	/**
	 * Indexes 0–7 are the attribute names handled in the first switch; index 8 is the param child
	 * name handled in the second.
	 */
	private static final NameIndex ATTRIBUTE_KEYS = new NameIndex("draw:code", "draw:object", "draw:archive",
			"draw:may-script", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate", "param");

	public PluginElement(final XmlReader reader) {
		initDefaults();
		readAttributes(reader, new ElementReader.AttributeHandler() {
			@Override
			public boolean handle(String name, String value) {
				boolean parsed;
				switch (ATTRIBUTE_KEYS.indexOf(name)) {
				case 0:
					code = value;
					parsed = true;
					break;
				case 1:
					object = value;
					parsed = true;
					break;
				case 2:
					archive = value;
					parsed = true;
					break;
				case 3:
					mayScript = NumberParser.parseBoolean(value);
					parsed = true;
					break;
				case 4:
					href = value;
					parsed = true;
					break;
				case 5:
					linkType = XlinkTypeConverter.parse(value);
					parsed = true;
					break;
				case 6:
					show = LinkShowModeConverter.parse(value);
					parsed = true;
					break;
				case 7:
					actuate = ActuateConverter.parse(value);
					parsed = true;
					break;
				default:
					parsed = false;
					break;
				}
				return parsed;
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(XmlReader childReader) {
				boolean parsed;
				// Each matching param child is appended, so repeated params are all kept in their
				// input order.
				switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
				case 8:
					NamedValueElement param = new NamedValueElement(reader);
					params.addItem(param);
					parsed = true;
					break;
				default:
					parsed = false;
					break;
				}
				return parsed;
			}
		});
	}

	public PluginElement() {
		initDefaults();
	}

	private void initDefaults() {
		mayScript = false;
		linkType = SIMPLE_TYPE;
		show = 0;
		actuate = 0;
		// The list is created here, before readChildren runs, so that the child handler can call
		// addItem on it.
		params = new List<NamedValueElement>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
		writer.writeAttribute(prefix, elementName, null);
		if (code != null)
			writer.writeUriAttribute("draw:code", code);
		if (object != null)
			writer.writeUriAttribute("draw:object", object);
		if (archive != null)
			writer.writeUriAttribute("draw:archive", archive);
		// Only a true value is written; a parsed "false" leaves mayScript false, and the attribute
		// is then absent on output.
		if (mayScript) {
			String mayScriptText;
			mayScriptText = (mayScript) ? "true" : "false";
			writer.writeUriAttribute("draw:may-script", mayScriptText);
		}
		if (href != null)
			writer.writeUriAttribute("xlink:href", href);
		if (linkType != SIMPLE_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));
		if (show != 0)
			writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));
		if (actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
		// Params are written only after every attribute, since they become child elements of the
		// element opened above.
		Iterator<NamedValueElement> iterator = params.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValueElement param = iterator.next();
				param.writeTo("draw", writer, "param");
			}
		} finally {
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
		writer.endElement();
	}
}
