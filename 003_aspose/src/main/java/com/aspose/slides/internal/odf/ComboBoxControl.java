/*
 * Reads one form control element from an XmlReader into fields and writes it back out through
 * writeTo. The reading constructor first sets defaults, then maps each attribute through the
 * shared attributeNames index to a typed field, then collects the properties, event-listeners and
 * repeated item children. writeTo emits most attributes only when they are set or differ from
 * those defaults, while form:id, form:current-value and form:value are written unconditionally.
 * The no-argument constructor gives the same defaults with no attributes or children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ComboBoxControl extends ElementReader
{
	public ComboBoxControl(XmlReader reader)
	{
		// Defaults must be set before the attributes are read, because readAttributes overwrites
		// fields as it goes; reversing the order would reset every parsed value.
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String attrName, String attrValue)
			{
				// attributeNames holds both attribute and child names, so only indices 0 to 19 are
				// handled here; an attribute literally named "item" would get index 22, match no
				// case and fall through to return false.
				switch (attributeNames.indexOf(attrName))
				{
					case 0: name = attrValue; return true;
					case 1: controlImplementation = attrValue; return true;
					case 2: elementId = attrValue; return true;
					case 3: bind = attrValue; return true;
					case 4: currentValue = attrValue; return true;
					case 5: disabled = NumberParser.parseBoolean(attrValue); return true;
					case 6: dropdown = NumberParser.parseBoolean(attrValue); return true;
					// parseUnsignedInt returns a long, so the full unsigned 32-bit range fits; a
					// parsed 4294967295 is indistinguishable from the unset marker and is not
					// written back.
					case 7: maxLength = ElementReader.parseUnsignedInt(attrValue); return true;
					case 8: printable = NumberParser.parseBoolean(attrValue); return true;
					case 9: readOnly = NumberParser.parseBoolean(attrValue); return true;
					case 10: size = ElementReader.parseUnsignedInt(attrValue); return true;
					case 11: tabIndex = ElementReader.parseUnsignedInt(attrValue); return true;
					case 12: tabStop = NumberParser.parseBoolean(attrValue); return true;
					case 13: title = attrValue; return true;
					case 14: value = attrValue; return true;
					case 15: convertEmptyToNull = NumberParser.parseBoolean(attrValue); return true;
					case 16: dataField = attrValue; return true;
					case 17: listSource = attrValue; return true;
					// The type name is stored as an int index; writeTo turns it back into a name
					// with DataSourceType.toName, and index 0 counts as the default and is not
					// written.
					case 18: listSourceType = DataSourceType.toIndex(attrValue); return true;
					// ElementReader.parseBoolean yields a byte here, which keeps the three states
					// set out in initDefaults; writeTo writes "true" only for 1.
					case 19: autoComplete = ElementReader.parseBoolean(attrValue); return true;
				}
				return false;
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// Child elements look up the same index, where properties, event-listeners and
				// item sit at 20, 21 and 22.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{ 
					// A second properties or event-listeners child replaces the earlier one, since
					// the field is simply reassigned.
					case 20: properties = new FormPropertyList(reader); break;
					case 21: eventListeners = new EventListeners(reader); break;
					case 22:
						FormLabel item = new FormLabel(reader);
						// Items are kept in document order and writeTo emits each one as a
						// form:item child in that same order.
						items.addItem(item);
						break;
					// Returning false reports the child as unhandled to readChildren.
					default: return false;
				}
				return true;
			}
		});
	}

	public ComboBoxControl()
	{
		initDefaults();
	}

	private void initDefaults()
	{
		disabled = false;
        dropdown = false;
        // 4294967295 marks an unset length/size
        maxLength = 4294967295L;
        printable = true;
        readOnly = false;
        size = 4294967295L;
        tabIndex = 0;
        tabStop = true;
        convertEmptyToNull = false;
        listSourceType = 0;
        // -1: not specified, 1: true, otherwise false
        autoComplete = -1;
        // Each instance gets its own empty list, so items is not null when writeTo iterates it.
        items= new List<FormLabel>();
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		// Paired with the writeEndElement call at the end; everything written between the two
		// belongs to this control.
		writer.writeAttribute(prefix, localName, null);
		if (this.name != null)
		{
			writer.writeUriAttribute("form:name", this.name);
		}

		if (this.controlImplementation != null)
		{
			writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
		}

		// form:id is written even when it was never read and is still null.
		writer.writeUriAttribute("form:id", this.elementId);

		if (this.bind != null)
		{
			writer.writeUriAttribute("xforms:bind", this.bind);
		}

		writer.writeUriAttribute("form:current-value", this.currentValue);

		// Boolean attributes are written only when they differ from their initDefaults value, so
		// the ternary here always yields "true"; the same pattern yields "false" for printable and
		// tab-stop below.
		if (this.disabled)
		{
			writer.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
		}

		if (this.dropdown)
		{
			writer.writeUriAttribute("form:dropdown", this.dropdown ? "true" : "false");
		}

		// Masking keeps the low 32 bits before comparing with the unset marker: a parsed
		// max-length of 50 gives 50 and is written, while the default 4294967295 gives 4294967295
		// and is skipped.
		if ((this.maxLength & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("form:max-length", NumberParser.formatNumber(this.maxLength));

		}

		if (this.printable == false)
		{
			writer.writeUriAttribute("form:printable", this.printable ? "true" : "false");
		}

		if (this.readOnly)
		{
			writer.writeUriAttribute("form:readonly", this.readOnly ? "true" : "false");
		}

		if ((this.size & 0xffffffffL) != 4294967295L)
		{
			writer.writeUriAttribute("form:size", NumberParser.formatNumber(this.size));
		}

		// tab-index defaults to 0, so only a non-zero value, such as 3, is written.
		if ((this.tabIndex & 0xffffffffL) != 0)
		{
			writer.writeUriAttribute("form:tab-index", NumberParser.formatNumber(this.tabIndex));
		}

		if (this.tabStop == false)
		{
			writer.writeUriAttribute("form:tab-stop", this.tabStop ? "true" : "false");
		}

		if (this.title != null)
		{
			writer.writeUriAttribute("form:title", this.title);
		}

		writer.writeUriAttribute("form:value", this.value);

		if (this.convertEmptyToNull)
		{
			// convert-empty-to-null default is false
			writer.writeUriAttribute("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
		}

		if (this.dataField != null)
		{
			writer.writeUriAttribute("form:data-field", this.dataField);
		}

		if (this.listSource != null)
		{
			writer.writeUriAttribute("form:list-source", this.listSource);
		}

		if (this.listSourceType != 0)
		{
			writer.writeUriAttribute("form:list-source-type", DataSourceType.toName(this.listSourceType));
		}

		// With autoComplete 1 this writes "true"; any other set value, such as 0, writes "false",
		// and -1 writes nothing.
		if (this.autoComplete != -1)
		{
			writer.writeUriAttribute("form:auto-complete", this.autoComplete == 1 ? "true" : "false");
		}

		// Children follow all attributes: properties, then event listeners, then items, whatever
		// order they had when read.
		if (this.properties != null)
		{
			this.properties.writeTo("form", writer, "properties");
		}

		if (this.eventListeners != null)
		{
			this.eventListeners.writeTo("office", writer, "event-listeners");
		}

		// The finally block disposes the iterator if it implements IDisposable, whether or not
		// writing an item throws.
		Iterator<FormLabel> iterator = this.items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				iterator.next().writeTo("form", writer, "item");
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	private String name;
	private String controlImplementation;
	private String elementId;
	private String bind;
	private String currentValue;
	private boolean disabled;
	private boolean dropdown;
	private long maxLength;
	private boolean printable;
	private boolean readOnly;
	private long size;
	private long tabIndex;
	private boolean tabStop;
	private String title;
	private String value;
	private boolean convertEmptyToNull;
	private String dataField;
	private String listSource;
	private int listSourceType;
	private byte autoComplete;
	private FormPropertyList properties;
	private EventListeners eventListeners;
	private List<FormLabel> items;

	/**
	 * Positions in this list are the case numbers used by both handlers above, so inserting or
	 * reordering a name shifts every later case and the switches must be changed to match.
	 */
	private static final NameIndex attributeNames = new NameIndex(
		"form:name",
		"form:control-implementation",
		"form:id",
		"xforms:bind",
		"form:current-value",
		"form:disabled",
		"form:dropdown",
		"form:max-length",
		"form:printable",
		"form:readonly",
		"form:size",
		"form:tab-index",
		"form:tab-stop",
		"form:title",
		"form:value",
		"form:convert-empty-to-null",
		"form:data-field",
		"form:list-source",
		"form:list-source-type",
		"form:auto-complete",
		"properties",
		"event-listeners",
		"item"
	);
}
