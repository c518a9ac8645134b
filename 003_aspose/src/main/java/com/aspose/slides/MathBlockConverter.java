/*
 * Copies math content between an IMathBlock and its OMath element data, in both directions.
 * fillBlock rebuilds the block from the data's named elements, and collectElements appends the
 * block's elements to the data. The work for each element is handed to MathElementConverter:
 * convertAndAdd on the way in and wrapElement on the way out.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OMath;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathBlockConverter
{
	public static void fillBlock(MathBlock mathBlock, OMath mathBlockElementData, ResourceRegistry registry)
	{
		if (mathBlock == null)
		{
			throw new ArgumentNullException("mathBlock");
		}

		if (mathBlockElementData == null)
		{
			throw new ArgumentNullException("mathBlockElementData");
		}

		// Clearing first makes the block hold only what the data describes. If a later element
		// throws, the block keeps the elements that were added before it.
		mathBlock.clear();

		Iterator iterator = mathBlockElementData.getElements().iterator();
		try
		{
			while (iterator.hasNext())
			{
				MathElementConverter.convertAndAdd((NamedElement) iterator.next(), mathBlock, registry);
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and this also happens
			// when a conversion throws.
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	public static void collectElements(IMathBlock mathBlock, OMath mathBlockElementData, ChartLoadContext loadContext)
	{
		if (mathBlock == null)
		{
			throw new ArgumentNullException("mathBlock");
		}

		if (mathBlockElementData == null)
		{
			throw new ArgumentNullException("mathBlockElementData");
		}

		// The target data is not cleared here, so calling this twice on the same data appends
		// every element a second time.
		Iterator iterator = mathBlock.iterator();
		try
		{
			while (iterator.hasNext())
			{
				mathBlockElementData.addElement(MathElementConverter.wrapElement((IMathElement) iterator.next(), loadContext));
			}
		}
		finally
		{
			if (TypeCheck.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
}
