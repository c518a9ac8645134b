/*
 * Pairs a picture reference string with an optional format value and duplicates both. The public
 * constructor rejects a null reference, but setReference does not check for null. setFormat stores
 * the result of value.copy() rather than the given object. duplicate, copyAsObject and cloneT all
 * build a new instance through the private copy constructor, which copies the format the same way.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class PictureReference implements IGenericCloneable
{
	private String reference;
	public String getReference()
	{
		return reference;
	}
	public void setReference(String value)
	{
		reference = value;
	}
	
	private CloneableValue format;
	public CloneableValue getFormat()
	{
		return format;
	}
	public void setFormat(CloneableValue value)
	{
		// Passing the stored instance again does nothing, and null clears the format.
		if (format != value)
		{
			format = null != value ? value.copy() : null;
		}
	}
	
	/// <summary>
	/// Initializes a new instance of the <see cref="PictureReference"/> class.
	/// </summary>
	public PictureReference(String pictureReference)
	{
		if (null == pictureReference)
		{
			throw new ArgumentNullException("pictureReference");
		}
		reference = pictureReference;
	}
	
	public final Object copyAsObject()
	{
		return duplicate();
	}
	
	public PictureReference duplicate()
	{
		return new PictureReference(this);
	}
	private PictureReference(PictureReference src)
	{
		if (null == src)
		{
			throw new ArgumentNullException("src");
		}
		setFormat(src.getFormat());
		reference = src.getReference();
	}
	
	@Override
	public Object cloneT()
	{
		return duplicate();
	}
}
