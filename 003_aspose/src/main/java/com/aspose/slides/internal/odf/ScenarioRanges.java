package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Representation of a scenario with its <strong>table:scenario-ranges</strong>
 * and related attributes.
 */
public class ScenarioRanges extends ElementReader
{
	/// <summary>
	/// Gets or sets <strong>table:scenario-ranges</strong> attribute.
	/// </summary>
	private String name;

	/// <summary>
	/// Gets or sets <strong>table:is-active</strong> attribute.
	/// </summary>
	private boolean isActive;

	/// <summary>
	/// Gets or sets <strong>table:display-border</strong> attribute.
	/// </summary>
	private boolean displayBorder;

	/// <summary>
	/// Gets or sets <strong>table:border-color</strong> attribute.
	/// </summary>
	private String borderColor;

	/// <summary>
	/// Gets or sets <strong>table:copy-back</strong> attribute.
	/// </summary>
	private boolean copyBack;

	/// <summary>
	/// Gets or sets <strong>table:copy-styles</strong> attribute.
	/// </summary>
	private boolean copyStyles;

	/// <summary>
	/// Gets or sets <strong>table:copy-formulas</strong> attribute.
	/// </summary>
	private boolean copyFormulas;

	/// <summary>
	/// Gets or sets <strong>table:comment</strong> attribute.
	/// </summary>
	private String comment;

	/// <summary>
	/// Gets or sets <strong>table:protected</strong> attribute value.
	/// (<strong>-1</strong> if attribute is not specified, <strong>1</strong> for true).
	/// </summary>
	private byte protectedState;

	/**
	 * Index order fixes the case numbers below; index 0 is table:scenario-ranges, stored in the
	 * field called name.
	 */
	private static final NameIndex attributeKeys = new NameIndex("table:scenario-ranges", "table:is-active",
		"table:display-border", "table:border-color", "table:copy-back", "table:copy-styles",
		"table:copy-formulas", "table:comment", "table:protected");

	/**
	 * Defaults match the write conditions: flags defaulting to true are written only when false.
	 */
	private void initDefaults()
	{
		displayBorder = true;
		copyBack = true;
		copyStyles = true;
		copyFormulas = true;
		// -1 marks table:protected as absent, so write skips it; 1 is written as true and any
		// other value as false.
		protectedState = -1;
	}

	public ScenarioRanges(final XmlReader reader)
	{
		initDefaults();
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeKeys.indexOf(name))
				{
				case 0:
					ScenarioRanges.this.name = value;
					return true;
				case 1:
					ScenarioRanges.this.isActive = NumberParser.toBoolean(value);
					return true;
				case 2:
					ScenarioRanges.this.displayBorder = NumberParser.toBoolean(value);
					return true;
				case 3:
					ScenarioRanges.this.borderColor = value;
					return true;
				case 4:
					ScenarioRanges.this.copyBack = NumberParser.toBoolean(value);
					return true;
				case 5:
					ScenarioRanges.this.copyStyles = NumberParser.toBoolean(value);
					return true;
				case 6:
					ScenarioRanges.this.copyFormulas = NumberParser.toBoolean(value);
					return true;
				case 7:
					ScenarioRanges.this.comment = value;
					return true;
				case 8:
					// Stores the tri-state byte so an absent attribute can be told apart from an
					// explicit false.
					ScenarioRanges.this.protectedState = parseBoolean(value);
					return true;
				default:
					return false;
				}
			}
		});
		// Only attributes are kept; any content is skipped.
		skipChildren(reader);
	}

	public ScenarioRanges()
	{
		initDefaults();
	}

	@Override
	public void writeTo(String nsPrefix, UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(nsPrefix, name, null);
		writer.writeUriAttribute("table:scenario-ranges", this.name);
		// is-active is always written, even when false, unlike the other flags.
		writer.writeUriAttribute("table:is-active", isActive ? "true" : "false");
		if (!displayBorder)
			writer.writeUriAttribute("table:display-border", displayBorder
				? "true" : "false");
		if (borderColor != null)
			writer.writeUriAttribute("table:border-color", borderColor);
		if (!copyBack)
			writer.writeUriAttribute("table:copy-back", copyBack ? "true" : "false");
		if (!copyStyles)
			writer.writeUriAttribute("table:copy-styles", copyStyles
				? "true" : "false");
		if (!copyFormulas)
			writer.writeUriAttribute("table:copy-formulas", copyFormulas
				? "true" : "false");
		if (comment != null)
			writer.writeUriAttribute("table:comment", comment);
		if (protectedState != -1)
			writer.writeUriAttribute("table:protected", protectedState == 1 ? "true"
				: "false");
		writer.writeEndElement();
	}
}
