/*
 * Reads a form grid control: its form attributes, an optional property list, optional event
 * listeners and any number of column containers, then writes them back as ODF form markup. The
 * constructor first sets the defaults, then fills fields from attributes and children. writeTo
 * omits each boolean and the tab index when it still holds its default, so defaults round-trip as
 * absent attributes. Columns keep their document order on both read and write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GridControl extends ElementReader
{
	private String formName;
	private String controlImplementation;
	private String formId;
	private String bindRef;
	private boolean disabled;
	private boolean printable;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private FormPropertyList properties;
	private EventListeners eventListeners;
	private List<FormControlContainer> columns;

	/**
	 * Indices 0 to 8 name attributes handled by readAttributes, and 9 to 11 name child elements
	 * handled by readChildren. The case numbers in both handlers depend on this order.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"form:name",
		"form:control-implementation",
		"form:id",
		"xforms:bind",
		"form:disabled",
		"form:printable",
		"form:tab-index",
		"form:tab-stop",
		"form:title",
		"properties",
		"event-listeners",
		"column");

	/**
	 * Defaults are set before reading, so attributes that are missing leave them in place.
	 */
	public GridControl(XmlReader reader)
	{
		resetState();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        formName = value;
                        return true;
                    case 1:
                        controlImplementation = value;
                        return true;
                    case 2:
                        formId = value;
                        return true;
                    case 3:
                        bindRef = value;
                        return true;
                    case 4:
                        disabled = NumberParser.parseBoolean(value);
                        return true;
                    case 5:
                        printable = NumberParser.parseBoolean(value);
                        return true;
                    case 6:
                        tabIndex = parseUnsignedInt(value);
                        return true;
                    case 7:
                        tabStop = NumberParser.parseBoolean(value);
                        return true;
                    case 8:
                        title = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        // A repeated properties or event-listeners child replaces the earlier one. Every column
        // child is appended to columns in the order it appears.
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (attributeNames.indexOf(reader.getName())) {
                    case 9:
                        properties = new FormPropertyList(reader);
                        break;
                    case 10:
                        eventListeners = new EventListeners(reader);
                        break;
                    case 11:
                        FormControlContainer column = new FormControlContainer(reader);
                        columns.addItem(column);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

	}

	public GridControl()
	{
		resetState();
	}

	/**
	 * These defaults are the values writeTo treats as absent. The columns list is created here so
	 * that both constructors leave it non-null before columns are added or iterated.
	 */
	private void resetState()
	{
		disabled = false;
		printable = true;
		tabIndex = 0;
		tabStop = true;

		columns = new List<FormControlContainer>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);

		if (formName != null)
			writer.writeUriAttribute("form:name", formName);
		if (controlImplementation != null)
			writer.writeUriAttribute("form:control-implementation", controlImplementation);
		// form:id is written without a null check, unlike the attributes around it.
		writer.writeUriAttribute("form:id", formId);
		if (bindRef != null)
			writer.writeUriAttribute("xforms:bind", bindRef);
		// Each of these flags is written only when it differs from its default, so the ternaries
		// always give "true" for disabled and "false" for printable and tab-stop.
		if (disabled)
			writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
		if (!printable)
			writer.writeUriAttribute("form:printable", printable ? "true" : "false");
		// A tab index of 0, the default, is omitted. For example, 3 is written as "3".
		if ((tabIndex & 0xFFFFFFFFL) != 0)
			writer.writeUriAttribute("form:tab-index", NumberParser.formatUInt32(tabIndex));
		if (!tabStop)
			writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
		if (title != null)
			writer.writeUriAttribute("form:title", title);
		if (properties != null)
			properties.writeTo("form", writer, "properties");
		if (eventListeners != null)
			eventListeners.writeTo("office", writer, "event-listeners");

		// The iterator is disposed in the finally block if it implements IDisposable, even when
		// writing a column throws.
		Iterator iterator = columns.iterator();
		try {
			while (iterator.hasNext())
				((FormControlContainer) iterator.next()).writeTo("form", writer, "column");
		} finally {
			if (Operators.is(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		writer.writeEndElement();
	}
}
