package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ParTimeNode;
import com.aspose.slides.internal.odf.SeqTimeNode;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Reads an ODF interactive sequence (a seq node of node type 7) into a new interactive sequence of
 * the timeline. Its smil:begin names the trigger shape, as in "id3.click"; each par child becomes
 * an effect of the new sequence.
 */
class InteractiveSequenceParser
{
	private static final String CLICK_SUFFIX = ".click";

	public static void addInteractiveSequences(SequenceCollection sequences, SeqTimeNode seqElement, AnimDeserializationContext context)
	{
		if (sequences == null)
			throw new ArgumentNullException("sequences");
		if (seqElement == null)
			throw new ArgumentNullException("seqElement");
		if (seqElement.getNodeType() != 7)
			throw new InvalidOperationException();

		Sequence sequence = (Sequence) sequences.add(findTriggerShape(seqElement.getBegin(), context));

		Iterator iterator = seqElement.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement nodeElement = (NamedElement) iterator.next();
				// As in a main sequence, every child must be a par element.
				if (!"par".equals(nodeElement.getName()))
					throw new InvalidOperationException("par node container expected");

				SequenceNodeParser.parseParallel(sequence, (ParTimeNode) nodeElement.getElement(), context);
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}
	}

	/**
	 * The shape named by a "shapeId.click" begin value, or null when the value has another form or
	 * names no shape of the slide.
	 */
	private static IShape findTriggerShape(String begin, AnimDeserializationContext context)
	{
		if (!CssValues.hasText(begin) || !begin.endsWith(CLICK_SUFFIX))
			return null;

		String shapeId = begin.substring(0, begin.length() - CLICK_SUFFIX.length());
		if (!context.getSlideStyles().getShapesByName().containsKey(shapeId))
			return null;
		return context.getSlideStyles().getShapesByName().get_Item(shapeId);
	}
}
