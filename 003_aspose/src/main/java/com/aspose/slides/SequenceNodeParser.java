/*
 * Turns a tree of parallel and iterate timing nodes into effects on a sequence. parseParallel and
 * parseIterate each add one effect for their own node, unless its preset class is 0 or 1, and then
 * recurse into each other through children named "par" or "iterate". The recursion goes as deep as
 * the nesting does. Both methods dispose of their child iterator in a finally block when it is
 * disposable.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.IterateNode;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ParTimeNode;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SequenceNodeParser
{

	/** 
	 Create parallel effect from par node
	 
	 @param sequence sequence
	 @param parElement Ppar element
	 @param context Deserialization context
	 @throws ArgumentNullException
	*/ 
	public static void parseParallel(Sequence sequence, ParTimeNode parElement, AnimDeserializationContext context)
	{
		if (sequence == null)
		{
			throw new ArgumentNullException("sequence");
		}

		if (parElement == null)
		{
			throw new ArgumentNullException("parElement");
		}

		// Preset classes 0 and 1 create no effect for this node, but its children are still
		// visited below.
		if (parElement.getPresetClass() != 0 && parElement.getPresetClass() != 1)
		{
			// The new effect starts at the owner's current timing-context time, read when the
			// effect is created.
			AnimRestartConverter.createParallel(sequence, parElement, context).getTiming().setStartTime(sequence.getOwner().getTimingContext().getCurrentTime());
		}

		Iterator iterator = parElement.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement item = (NamedElement) iterator.next();
				// Child names are compared exactly and case-sensitively; a child named neither
				// "par" nor "iterate" is skipped without error.
				if ("par".equals(item.getName()))
				{
					parseParallel(sequence, (ParTimeNode)item.getElement(), context);
				}

				if ("iterate".equals(item.getName()))
				{
					parseIterate(sequence, (IterateNode)item.getElement(), context);
				}

			}
		}
		finally
		{
			// Runs even when parsing a child throws, so the iterator is always released.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	/** 
	 Create iterate effect from iterate node
	 
	 @param sequence Sequence
	 @param iterateElement Iterate element
	 @param context Deserialization context
	 @throws ArgumentNullException
	*/ 
	public static void parseIterate(Sequence sequence, IterateNode iterateElement, AnimDeserializationContext context)
	{
		if (sequence == null)
		{
			throw new ArgumentNullException("sequence");
		}

		if (iterateElement == null)
		{
			throw new ArgumentNullException("iterateElement");
		}

		// Same preset-class filter as parseParallel: classes 0 and 1 add no iterate effect, but
		// the children are still parsed.
		if (iterateElement.getPresetClass() != 0 && iterateElement.getPresetClass() != 1)
		{
			// Create iterate
			AnimRestartConverter.createIterate(sequence, iterateElement, context).getTiming().setStartTime(sequence.getOwner().getTimingContext().getCurrentTime());
		}

		// Iterate other elements
		Iterator iterator = iterateElement.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement item = (NamedElement) iterator.next();
				if ("par".equals(item.getName()))
				{
					parseParallel(sequence, (ParTimeNode)item.getElement(), context);
				}

				if ("iterate".equals(item.getName()))
				{
					parseIterate(sequence, (IterateNode)item.getElement(), context);
				}

			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}
}
