/*
 * Holds one cell validation rule read from an ODF content-validation element and writes it back.
 * The reading constructor sets defaults first. It then fills fields from known attributes and from
 * help-message, error-message, error-macro and event-listeners children. One NameIndex serves
 * both: attributes sit at positions 0 to 4 and child local names at 5 to 8. writeTo emits only
 * values that are present or differ from their defaults, so a round trip drops attributes that
 * merely restate a default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ContentValidation extends ElementReader
{
	private String name;
	private String condition;
	private String baseCellAddress;
	private boolean allowEmptyCell;
	private int displayList;
	private TableCaption helpMessage;
	private ErrorMacro errorMacro;
	private EventListeners eventListeners;
	private NamedElement errorMessage;
	/**
	 * A display list equal to this parsed unsorted value is treated as the default and is not
	 * written by writeTo.
	 */
	public static final int defaultDisplayList = DisplayList.parse("unsorted");
	private static final NameIndex attributeNames = new NameIndex("table:name", "table:condition",
		"table:base-cell-address", "table:allow-empty-cell", "table:display-list", "help-message", "error-message",
		"error-macro", "event-listeners");

	public ContentValidation(XmlReader __reader)
	{
		// Defaults are set before reading so that any attribute present in the input overrides
		// them.
		initDefaults();
		readAttributes(__reader, new AttributeHandler(){
			@Override
			public boolean handle(String __name, String __value)
			{
				switch (attributeNames.indexOf(__name))
				{
					case 0: name = __value; return true;
					case 1: condition = __value; return true;
					case 2: baseCellAddress = __value; return true;
					case 3: allowEmptyCell = NumberParser.parseBoolean(__value); return true;
					case 4: displayList = DisplayList.parse(__value); return true;
					default: return false;
				}
			}
		});
		readChildren(__reader, new ChildHandler2(){
			@Override
			public boolean handle(XmlReader __attributeReader)
			{
				switch (attributeNames.indexOf(__reader.getLocalName()))
				{
					case 5:
					{
						helpMessage = new TableCaption(__reader);
						break;
					}
					case 6:
					{
						// The message is wrapped with its element name so that writeTo can look
						// the name up again and choose the matching case.
						errorMessage = new NamedElement("error-message", new ErrorMessage(__reader));
						break;
					}
					case 7:
					{
						errorMacro = new ErrorMacro(__reader);
						break;
					}
					case 8:
					{
						eventListeners = new EventListeners(__reader);
						break;
					}
					default: return false;
				}
				return true;
			}
		});
	}

	public ContentValidation()
	{
		initDefaults();
		// Only this constructor creates an error macro, so an instance built in code writes an
		// error-macro child.
		errorMacro = new ErrorMacro();
	}

	private void initDefaults()
	{
		allowEmptyCell = true;
		displayList = defaultDisplayList;
	}

	@Override
	public void writeTo(String localName, UriMappingXmlReader __writer, String namespaceUri)
	{
		__writer.writeAttribute(localName, namespaceUri, null);
		__writer.writeUriAttribute("table:name", name);
		if (condition != null)
		{
			__writer.writeUriAttribute("table:condition", condition);
		}

		if (baseCellAddress != null)
		{
			__writer.writeUriAttribute("table:base-cell-address", baseCellAddress);
		}

		// allowEmptyCell defaults to true, so only false is written, and the ternary below yields
		// false whenever it runs.
		if (!allowEmptyCell)
		{
			__writer.writeUriAttribute("table:allow-empty-cell", allowEmptyCell ? "true" : "false");
		}

		if (displayList != defaultDisplayList)
		{
			__writer.writeUriAttribute("table:display-list", DisplayList.toName(displayList));
		}

		if (helpMessage != null)
		{
			helpMessage.writeTo("table", __writer, "help-message");
		}

		if (errorMessage != null)
			switch (attributeNames.indexOf(errorMessage.getName()))
			{
				case 6:
					((ErrorMessage) errorMessage.getValue()).writeTo("table", __writer, errorMessage.getName());
					break;
			}

		// Written only when present; the reading constructor may leave errorMacro null.
		if (errorMacro != null)
		{
			errorMacro.writeTo("table", __writer, "error-macro");
		}
		if (eventListeners != null)
		{
			eventListeners.writeTo("office", __writer, "event-listeners");
		}

		__writer.writeEndElement();
	}

}
