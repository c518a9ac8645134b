/*
 * Counts the slides an export with these options would include: all slides, minus hidden ones
 * unless getExportHiddenSlides is true. For example, 5 slides with 2 hidden and hidden export off
 * gives 3.
 */
package com.aspose.slides;
import com.aspose.slides.runtime.system.ArgumentException;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class SlideCounter
{
	public static int countExportableSlides(ISlideCollection slideCollection, IXamlOptions options)
	{
		// Null options are rejected with ArgumentException before the collection is touched.
		if (options == null)
		{
			String message = StringExtensions.format("You should to set  in the '{0}' class a required parameter '{1}'!", "XamlOptions", "options");
			throw new ArgumentException(message);
		}

		int count = 0;

		Iterator iterator = slideCollection.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ISlide slide = (ISlide)iterator.next();
				if (!options.getExportHiddenSlides() && slide.getHidden())
				{
					continue;
				}
				count++;
			}
		}
		finally
		{
			// The iterator is disposed when it implements IDisposable, even if iteration throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		return count;
	}
}
