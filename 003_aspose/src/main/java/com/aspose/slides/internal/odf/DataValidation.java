/*
 * Reads and writes one data-validation rule. Enumerated settings are parsed into ints through
 * their lookup classes, flags through parseBoolean, and texts and the sqref range are kept as
 * strings, while formula1 and formula2 come from child element text. Both constructors run
 * initDefaults first, so writeTo can leave out each enum that still equals its DEFAULT_ constant
 * and each flag that is false. Attributes are read before children, and writeTo emits every
 * attribute before the formula children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataValidation extends ElementReader
{
	private int type;
	private int errorStyle;
	private int imeMode;
	private int operator;
	private boolean allowBlank;
	private boolean showDropDown;
	private boolean showInputMessage;
	private boolean showErrorMessage;
	private String errorTitle;
	private String error;
	private String promptTitle;
	private String prompt;
	private String sqref;
	private String formula1;
	private String formula2;

	/**
	 * These defaults are computed once at class load by parsing names through the same lookups
	 * used for input, so a field read from a default name compares equal to its constant.
	 */
	public static final int DEFAULT_TYPE = DataValidationTypes.parse("none");
	public static final int DEFAULT_ERROR_STYLE = ErrorStyles.parse("stop");
	public static final int DEFAULT_IME_MODE = ImeModes.parse("noControl");
	public static final int DEFAULT_OPERATOR = DataValidationOperators.parse("between");
	/**
	 * One table serves both passes. Positions 0 to 12 are attribute names, while 13 and 14 match
	 * only in the child pass, so formula1 or formula2 given as an attribute is rejected by the
	 * attribute handler.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
	(
		"type",
		"errorStyle",
		"imeMode",
		"operator",
		"allowBlank",
		"showDropDown",
		"showInputMessage",
		"showErrorMessage",
		"errorTitle",
		"error",
		"promptTitle",
		"prompt",
		"sqref",
		"formula1",
		"formula2"
	);

	public DataValidation(XmlReader reader)
	{
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
					case 0:
						type = DataValidationTypes.parse(value);
						return true;
					case 1:
						errorStyle = ErrorStyles.parse(value);
						return true;
					case 2:
						imeMode = ImeModes.parse(value);
						return true;
					case 3:
						operator = DataValidationOperators.parse(value);
						return true;
					case 4:
						allowBlank = NumberParser.parseBoolean(value);
						return true;
					case 5:
						showDropDown = NumberParser.parseBoolean(value);
						return true;
					case 6:
						showInputMessage = NumberParser.parseBoolean(value);
						return true;
					case 7:
						showErrorMessage = NumberParser.parseBoolean(value);
						return true;
					case 8:
						errorTitle = value;
						return true;
					case 9:
						error = value;
						return true;
					case 10:
						promptTitle = value;
						return true;
					case 11:
						prompt = value;
						return true;
					case 12:
						sqref = value;
						return true;
					default:
						return false;
				}
			}
		});

		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				// In this pass only indices 13 and 14 are handled; a child named like an attribute
				// falls to default.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 13:
					{
						// The formula text starts with readString. For a non-empty element the
						// loop then steps with readNext and appends each further readString result
						// until the node type is EndElement, joining the pieces with no separator.
						formula1 = reader.readString();
						if (!reader.isEmptyElement())
						{
							// 15 is the end-element node type
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								formula1 = StringExtensions.concat(formula1, reader.readString());
							}
						}
						// break rather than return, so both formula cases reach the shared return
						// true below the switch.
						break;
					}
					case 14:
					{
						formula2 = reader.readString();
						if (!reader.isEmptyElement())
						{
							// 15 is the end-element node type
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.readNext();
								formula2 = StringExtensions.concat(formula2, reader.readString());
							}
						}
						break;
					}
					default:
						return false;
				}
				return true;
			}
		});
	}

	public DataValidation()
	{
		initDefaults();
	}

	/**
	 * The strings, including sqref and both formulas, are not set here and stay null until read.
	 */
	private void initDefaults()
	{
		type = DEFAULT_TYPE;
		errorStyle = DEFAULT_ERROR_STYLE;
		imeMode = DEFAULT_IME_MODE;
		operator = DEFAULT_OPERATOR;
		allowBlank = false;
		showDropDown = false;
		showInputMessage = false;
		showErrorMessage = false;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		// Each optional attribute is written only when it differs from its default. For example,
		// type="none" read from input compares equal to DEFAULT_TYPE and is not written back.
		if (type != DEFAULT_TYPE)
			writer.writeUriAttribute("type", DataValidationTypes.toXmlName(type));
		if (errorStyle != DEFAULT_ERROR_STYLE)
			writer.writeUriAttribute("errorStyle", ErrorStyles.toXmlName(errorStyle));
		if (imeMode != DEFAULT_IME_MODE)
			writer.writeUriAttribute("imeMode", ImeModes.format(imeMode));
		if (operator != DEFAULT_OPERATOR)
			writer.writeUriAttribute("operator", DataValidationOperators.toXmlName(operator));
		// Inside each flag guard the flag is true, so the value written is 1.
		if (allowBlank)
			writer.writeUriAttribute("allowBlank", allowBlank ? "1" : "0");
		if (showDropDown)
			writer.writeUriAttribute("showDropDown", showDropDown ? "1" : "0");
		if (showInputMessage)
			writer.writeUriAttribute("showInputMessage", showInputMessage ? "1" : "0");
		if (showErrorMessage)
			writer.writeUriAttribute("showErrorMessage", showErrorMessage ? "1" : "0");
		if (errorTitle != null)
			writer.writeUriAttribute("errorTitle", errorTitle);
		if (error != null)
			writer.writeUriAttribute("error", error);
		if (promptTitle != null)
			writer.writeUriAttribute("promptTitle", promptTitle);
		if (prompt != null)
			writer.writeUriAttribute("prompt", prompt);
		// sqref has no guard and is written even when it was never read.
		writer.writeUriAttribute("sqref", sqref);
		// The formulas are written as ssml child elements only after all attributes, because XML
		// attributes cannot follow child content of the same element.
		if (formula1 != null)
			writeStringElement("ssml", writer, "formula1", formula1, true);
		if (formula2 != null)
			writeStringElement("ssml", writer, "formula2", formula2, true);
		writer.endElement();
	}
}
