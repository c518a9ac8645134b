package com.aspose.slides.internal.pdfcos.wrappers;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.imaging.ImageLoader;

/**
 * Image resources already loaded, keyed by their resolved XObject, so that an image used on
 * several pages is decoded once.
 */
public class ResourceCache
{
	private final Dictionary<CosObject, ImageLoader> images = new Dictionary<CosObject, ImageLoader>();

	/**
	 * The loader stored for the object; null when there is none.
	 */
	public final ImageLoader get(CosObject key)
	{
		Object[] value = { null };
		return images.tryGetValue(key, value) ? (ImageLoader) value[0] : null;
	}

	/**
	 * Stores the loader for the object, replacing an earlier one.
	 */
	public final void put(CosObject key, ImageLoader value)
	{
		images.set_Item(key, value);
	}
}
