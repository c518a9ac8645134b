package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * A text field held by a portion: a slide number or a date and time that is filled in when the
 * slide is shown. The portion's text is the last value shown; the field keeps its type and the
 * id that ties it to the same field on other slides.
 */
public final class Field implements ISlideComponent
{
	private final Portion parentPortion;
	private IFieldType type;
	private Guid fieldId;

	Field(Portion parentPortion, IFieldType type)
	{
		this.parentPortion = parentPortion;
		this.type = type;
		this.fieldId = Guid.newGuid();
	}

	/**
	 * The field type, e.g. "slidenum" or "datetime1".
	 */
	public IFieldType getType()
	{
		return this.type;
	}


	/**
	 * The id of the field; fields of the same kind on master and slides share it.
	 */
	Guid getFieldId()
	{
		return this.fieldId;
	}

	void setFieldId(Guid value)
	{
		this.fieldId = value;
	}

	/**
	 * The portion that holds the field.
	 */
	Portion getPortion()
	{
		return this.parentPortion;
	}

	/**
	 * The paragraph of the portion that holds the field, or null while the portion is in none.
	 */
	Paragraph getOwner()
	{
		return this.parentPortion.getParentParagraph();
	}

	public IBaseSlide getSlide()
	{
		return this.parentPortion.getSlide();
	}

	public IPresentation getPresentation()
	{
		return this.parentPortion.getPresentation();
	}
}
