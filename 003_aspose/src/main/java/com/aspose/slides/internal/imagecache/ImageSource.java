/*
 * Holds a decoded image, its raw bytes, or both, under a name generated at construction. As a
 * weighted item, it reports a size that a cache can use to measure it.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.cache.IWeightedItem;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Guid;

public final class ImageSource implements IWeightedItem
{
	public ImageSource(ImageBase image, byte[] data)
	{
		this.image = image;
		this.data = data;

		// Each source gets a freshly generated GUID, so two sources with the same content still
		// have different names.
		name = createName();
	}

	public ImageSource(byte[] data)
	{
		this.data = data;

		name = createName();
	}

	public ImageSource(ImageBase image)
	{
		this.image = image;

		name = createName();
	}

	public final boolean hasImage()
	{
		return image != null;
	}

	public final ImageBase getImage()
	{
		// Throws instead of returning null, so callers should test hasImage first. setImage(null)
		// makes this throw again.
		if (!hasImage())
		{
			throw new InvalidOperationException();
		}

		return image;
	}
	public final void setImage(ImageBase value)
	{
		image = value;
	}
	private ImageBase image;

	public final boolean hasData()
	{
		return data != null;
	}

	public final byte[] getData()
	{
		if (!hasData())
		{
			throw new InvalidOperationException();
		}

		return data;
	}
	/**
	 * Data is set only by the constructors, unlike the image, which setImage can replace.
	 */
	private byte[] data;

	public final String getName()
	{
		return name;
	}
	private final String name;

	private String createName()
	{
		return Guid.newGuid().toString("N");
	}

	@Override
	public final long getWeight()
	{
		// Raw bytes take priority over pixels. A source with 1000 bytes and a 100 by 100 image
		// weighs 1000, not 10000.
		if (hasData())
		{
			return ValueConverter.toInt64Clamped(data.length, 9);
		}
		else if (hasImage())
		{
			return ValueConverter.toInt64Clamped(image.getWidth() * image.getHeight(), 9);
		}

		// A source with neither image nor data weighs nothing.
		return 0L;
	}
}
