/*
 * Holds a chart element's settings as plain mutable state. Each of the 22 fields has one getter
 * and one setter. Every getter returns exactly what its setter last stored, or the Java default
 * (false, zero or null) if it was never called. Nothing is validated or derived, so the setters
 * can be called in any order and one field never changes another.
 */
package com.aspose.slides;

/**
 * All state below belongs to this subclass; no method here reads or writes anything inherited from
 * ElementOptionsBase.
 */
class ChartElementOptions extends ElementOptionsBase
{
	/**
	 * hidden and enabled are independent flags: neither setter touches the other, so an element
	 * can be hidden while enabled.
	 */
	private boolean hidden;
	private boolean enabled;
	private String title;
	private com.aspose.slides.internal.odf.LayoutElement layout;
	private com.aspose.slides.internal.odf.TextSettingsElement textSettings;
	private com.aspose.slides.internal.odf.ShapeSettingsElement shapeSettings;
	private com.aspose.slides.internal.odf.PivotFmtsElement pivotFormats;
	/**
	 * extension and extensionAlt share a type but are separate slots, each reached only through
	 * its own getter and setter.
	 */
	private com.aspose.slides.internal.odf.Extension extension;
	private com.aspose.slides.internal.odf.Extension extensionAlt;
	private com.aspose.slides.internal.odf.ExtensionListXml extensionList;
	private com.aspose.slides.internal.odf.FormatOverridesXml formatOverrides;
	private com.aspose.slides.internal.odf.ExtraPropertiesElement extraProps;
	/**
	 * A raw byte whose bits this class never interprets; packing and reading them is up to the
	 * callers.
	 */
	private byte flags;
	/**
	 * text, title and description are three unrelated strings here; setting one leaves the others
	 * as they were, and null is accepted for each.
	 */
	private String text;
	private String description;
	private boolean date1904;
	private boolean displayNaAsBlank;
	private String lang;
	private com.aspose.slides.internal.odf.PivotSourceElement pivotSource;
	private com.aspose.slides.internal.odf.ProtectionElement protection;
	private com.aspose.slides.internal.odf.PrintSettingsElement printSettings;
	private com.aspose.slides.internal.odf.ExternalDataRef externalData;

	public final boolean isEnabled()
	{
		return this.enabled;
	}

	public final void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	public final String getTitle()
	{
		return this.title;
	}

	public final void setTitle(String value)
	{
		this.title = value;
	}

	public final com.aspose.slides.internal.odf.LayoutElement getLayout()
	{
		return this.layout;
	}

	public final void setLayout(com.aspose.slides.internal.odf.LayoutElement value)
	{
		// The reference itself is stored, so later edits to the passed layout element show through
		// getLayout; the same holds for every element-typed setter.
		this.layout = value;
	}

	public final com.aspose.slides.internal.odf.TextSettingsElement getTextSettings()
	{
		return this.textSettings;
	}

	public final void setTextSettings(com.aspose.slides.internal.odf.TextSettingsElement value)
	{
		this.textSettings = value;
	}

	public final com.aspose.slides.internal.odf.ShapeSettingsElement getShapeSettings()
	{
		return this.shapeSettings;
	}

	public final void setShapeSettings(com.aspose.slides.internal.odf.ShapeSettingsElement value)
	{
		this.shapeSettings = value;
	}

	public final com.aspose.slides.internal.odf.PivotFmtsElement getPivotFormats()
	{
		return this.pivotFormats;
	}

	public final void setPivotFormats(com.aspose.slides.internal.odf.PivotFmtsElement value)
	{
		this.pivotFormats = value;
	}

	public final com.aspose.slides.internal.odf.Extension getExtension()
	{
		return this.extension;
	}

	public final void setExtension(com.aspose.slides.internal.odf.Extension value)
	{
		this.extension = value;
	}

	public final com.aspose.slides.internal.odf.ExtensionListXml getExtensionList()
	{
		return this.extensionList;
	}

	public final void setExtensionList(com.aspose.slides.internal.odf.ExtensionListXml value)
	{
		this.extensionList = value;
	}

	public final com.aspose.slides.internal.odf.FormatOverridesXml getFormatOverrides()
	{
		return this.formatOverrides;
	}

	public final void setFormatOverrides(com.aspose.slides.internal.odf.FormatOverridesXml value)
	{
		this.formatOverrides = value;
	}

	public final com.aspose.slides.internal.odf.Extension getExtensionAlt()
	{
		return this.extensionAlt;
	}

	public final void setExtensionAlt(com.aspose.slides.internal.odf.Extension value)
	{
		this.extensionAlt = value;
	}

	public final com.aspose.slides.internal.odf.ExtraPropertiesElement getExtraProps()
	{
		return this.extraProps;
	}

	public final void setExtraProps(com.aspose.slides.internal.odf.ExtraPropertiesElement value)
	{
		this.extraProps = value;
	}

	public final byte getFlags()
	{
		return this.flags;
	}

	public final void setFlags(byte value)
	{
		// Any byte value is kept as given, negatives included; no masking or range check happens.
		this.flags = value;
	}

	public final String getText()
	{
		return this.text;
	}

	public final void setText(String value)
	{
		this.text = value;
	}

	public final String getDescription()
	{
		return this.description;
	}

	public final void setDescription(String value)
	{
		this.description = value;
	}

	public final boolean isHidden()
	{
		return this.hidden;
	}

	public final void setHidden(boolean value)
	{
		this.hidden = value;
	}

	/**
	 * The date1904 flag of the chart space.
	 */
	public final boolean isDate1904()
	{
		return this.date1904;
	}

	public final void setDate1904(boolean value)
	{
		// Only stored here; no method in this class adjusts dates or serial numbers when it
		// changes.
		this.date1904 = value;
	}

	/**
	 * The editing language of the chart space.
	 */
	public final String getLang()
	{
		return this.lang;
	}

	public final void setLang(String value)
	{
		// Stores the string as given; no check is made on the language tag.
		this.lang = value;
	}

	/**
	 * The pivot source element, kept as read for writing back.
	 */
	public final com.aspose.slides.internal.odf.PivotSourceElement getPivotSource()
	{
		return this.pivotSource;
	}

	public final void setPivotSource(com.aspose.slides.internal.odf.PivotSourceElement value)
	{
		this.pivotSource = value;
	}

	/**
	 * The protection element, kept as read for writing back.
	 */
	public final com.aspose.slides.internal.odf.ProtectionElement getProtection()
	{
		return this.protection;
	}

	public final void setProtection(com.aspose.slides.internal.odf.ProtectionElement value)
	{
		this.protection = value;
	}

	/**
	 * The print settings element, kept as read for writing back.
	 */
	public final com.aspose.slides.internal.odf.PrintSettingsElement getPrintSettings()
	{
		return this.printSettings;
	}

	public final void setPrintSettings(com.aspose.slides.internal.odf.PrintSettingsElement value)
	{
		this.printSettings = value;
	}

	/**
	 * The external data element as read; its relationship id and autoUpdate flag are reused on save.
	 */
	public final com.aspose.slides.internal.odf.ExternalDataRef getExternalData()
	{
		return this.externalData;
	}

	public final void setExternalData(com.aspose.slides.internal.odf.ExternalDataRef value)
	{
		// Null is accepted and simply clears the stored reference, after which getExternalData
		// returns null.
		this.externalData = value;
	}
	/**
	 * Whether #N/A values are shown as blanks, breaking the lines through them.
	 */
	public final boolean isDisplayNaAsBlank()
	{
		return this.displayNaAsBlank;
	}

	public final void setDisplayNaAsBlank(boolean value)
	{
		this.displayNaAsBlank = value;
	}
}
