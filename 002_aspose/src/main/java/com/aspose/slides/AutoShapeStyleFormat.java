package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.Transform2D2;

/**
 * The data object of an auto shape: the geometry-shape data plus whether the shape is a text box
 * (a shape made to hold text, as the txBox flag of a file marks it).
 */
class AutoShapeStyleFormat extends ShapeFormatData
{
	private boolean textBox;

	private final FormatSourceInfo formatInfo = new FormatSourceInfo();

	/**
	 * Where the shape's formats were read from.
	 */
	final FormatSourceInfo getFormatInfo()
	{
		return formatInfo;
	}

	boolean isTextBox()
	{
		return textBox;
	}

	void setTextBox(boolean value)
	{
		textBox = value;
	}

	// Markup values the model does not show, kept from loading and written back on saving: the
	// description, title, hidden and locked flags, name and spacing of the shape element kinds
	// that carry them, the extension lists of the shape and of its non-visual shape properties.
	private String description;
	private String title;
	private boolean hidden;
	private boolean locked;
	private String name;
	private Transform2D2 spacing;
	private Extension extension;
	private Extension extensionList;

	/**
	 * Makes the kept values ready to be written into the given presentation: the macro the shape
	 * runs (kept as the description) is dropped when the presentation has no macro project.
	 */
	void prepare(IPresentation presentation)
	{
		if (presentation instanceof Presentation && ((Presentation) presentation).getVbaProject() == null)
		{
			description = null;
		}
	}

	String getDescription()
	{
		return description;
	}

	void setDescription(String value)
	{
		description = value;
	}

	String getTitle()
	{
		return title;
	}

	void setTitle(String value)
	{
		title = value;
	}

	boolean isHidden()
	{
		return hidden;
	}

	void setHidden(boolean value)
	{
		hidden = value;
	}

	boolean isLocked()
	{
		return locked;
	}

	void setLocked(boolean value)
	{
		locked = value;
	}

	String getName()
	{
		return name;
	}

	void setName(String value)
	{
		name = value;
	}

	Transform2D2 getSpacing()
	{
		return spacing;
	}

	void setSpacing(Transform2D2 value)
	{
		spacing = value;
	}

	Extension getExtension()
	{
		return extension;
	}

	void setExtension(Extension value)
	{
		extension = value;
	}

	Extension getExtensionList()
	{
		return extensionList;
	}

	void setExtensionList(Extension value)
	{
		extensionList = value;
	}
}
