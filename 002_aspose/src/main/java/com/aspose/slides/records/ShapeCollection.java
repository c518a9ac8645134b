/*
 * Wraps a container record whose children are found by record type; body, settings, fill, options
 * and format are cached in fields after the first lookup. getFormat and getSettings insert a new
 * default child when none is found and getActive() is true, while the other getters return null in
 * that case. Text lives in a StringRecord child of type 3, and setFill replaces the child of type
 * 5000 or appends one.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;

public class ShapeCollection extends ContainerRecord implements IdentifiedRecord
{
	private long tag;

	private PropertyRecord format;

	private DrawingContainer body;

	private ColorSchemeAtom settings;

	private MasterContainer fill;

	private TextAtom options;

	public ShapeCollection()
	{
		super();
		body = null;
		settings = null;
		fill = null;
		options = null;
	}

	/**
	 * Returns the first StringRecord child whose header type matches, or null if there is none. It
	 * searches the children on every call.
	 */
	protected StringRecord findItem(short recordType)
	{
		for (int i = 0; i < getChildren().size(); i++)
		{
			if (TypeConverter.isType(getChildren().get_Item(i), StringRecord.class) && getChildren().get_Item(i).getHeader().getRecordType() == recordType)
			{
				return (StringRecord)getChildren().get_Item(i);
			}
		}
		return null;
	}

	protected void setItem(short recordType, String value)
	{
		StringRecord item = findItem(recordType);
		if (item != null)
		{
			// A null value removes the found record; any other value, even an empty string,
			// replaces its text.
			if (value != null && value.length() >= 0)
			{
				item.setText(value);
			}
			else
			{
				getChildren().removeItem(item);
			}
		}
		else
		{
			// Without a match, a new StringRecord of type 3 holding value is inserted.
			insertChild(new StringRecord(value, (short)3));
		}
	}

	protected PropertyRecord getFormat(boolean isSlide)
	{
		// Once cached, this record is returned whatever isSlide is on later calls, so the first
		// call decides between type 1007 and type 1009.
		if (format != null)
		{
			return format;
		}

		if (isSlide == false)
		{
			format = TypeConverter.asType(findChildByType(TypeConverter.convertValue(1007, 9)), SlideAtom.class);
		}
		else
		{
			format = TypeConverter.asType(findChildByType(TypeConverter.convertValue(1009, 9)), SlideInfoAtom.class);
		}

		if (format == null && getActive())
		{
			if (isSlide == false)
			{
				format = new SlideAtom();
			}
			else
			{
				format = new SlideInfoAtom();
			}
			// A created record goes in at index 0, ahead of all other children.
			getChildren().insertItem(0, format);
		}
		return format;
	}

	public DrawingContainer getBody()
	{
		if (body != null)
		{
			return body;
		}

		// A missing body is not created; the field stays null and the next call searches again.
		body = (DrawingContainer)findChildByType(TypeConverter.convertValue(1036, 9));
		return body;
	}

	public ColorSchemeAtom getSettings()
	{
		if (settings != null)
		{
			return settings;
		}

		// Matches record type 2032 with instance 1 only.
		settings = (ColorSchemeAtom)findChildByTypeAndInstance(TypeConverter.convertValue(2032, 9), (short)1);

		if (settings == null && getActive())
		{
			settings = new ColorSchemeAtom();
			insertChild(settings);
		}
		return settings;
	}

	public String getText()
	{
		{
			StringRecord item = findItem((short)3);
			if (item != null)
			{
				return item.getText();
			}
		}
		return "";
	}

	public void setText(String value)
	{
		setItem((short)3, value);
	}

	public MasterContainer getFill()
	{
		if (fill != null)
		{
			return fill;
		}

		fill = TypeConverter.asType(findChildByType(TypeConverter.convertValue(5000, 9)), MasterContainer.class);
		return fill;
	}

	public void setFill(MasterContainer value)
	{
		fill = value;
		// Replace an existing child of record type 5000, otherwise append
		for (int i = 0; i < getChildren().size(); i++)
		{
			// Only the first child of type 5000 is replaced.
			if (TypeConverter.convertValue(Integer.valueOf(getChildren().get_Item(i).getRecordType()), 8) == 5000)
			{
				getChildren().set_Item(i, value);
				return;
			}
		}

		insertChild(value);
	}

	public StyleAtom getStyle()
	{
		return (StyleAtom)findChildByType(TypeConverter.convertValue(1038, 9));
	}

	public TextAtom getOptions()
	{
		if (options != null)
		{
			return options;
		}

		options = (TextAtom)findChildByType(TypeConverter.convertValue(1039, 9));
		return options;
	}

	@Override
	public long getPersistId()
	{
		return tag;
	}

	@Override
	public void setPersistId(long value)
	{
		tag = value;
	}

	private long id;

	/**
	 * The identifier of the slide, notes page or master, as the slide lists of the document
	 * refer to it; 0 until it is given.
	 */
	public long getId()
	{
		return id;
	}

	public void setId(long value)
	{
		id = value;
	}
}
