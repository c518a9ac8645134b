/*
 * Reads the root sequences of an animation time line out of a parallel time node. addSequences
 * checks its arguments, walks the node's children and hands each child that matches the sequence
 * name index to addSequence. addSequence then routes that child by node type into either the time
 * line's main sequence or its interactive sequences.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ParTimeNode;
import com.aspose.slides.internal.odf.SeqTimeNode;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class AnimationSequenceBuilder
{
	/**
	 * Holds the single name "seq"; indexOf gives 0 for a match, and any other child name falls
	 * through the switch and is skipped.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex sequenceNameIndex = new com.aspose.slides.internal.conversion.NameIndex("seq");
	
	public static void addSequences(IAnimationTimeLine animationTimeLine, ParTimeNode parElement, AnimDeserializationContext context)
	{
		if (animationTimeLine == null)
		{
			throw new ArgumentNullException("animationTimeLine");
		}

		if (true == (parElement == null))
		{
			throw new ArgumentNullException("parElement");
		}

		// Only a par node of type 5 is accepted; any other type throws before a child is read.
		if (parElement.getNodeType() != 5)
		{
			throw new InvalidOperationException();
		}

		Iterator iterator = parElement.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement elem = (NamedElement)iterator.next();
				switch (sequenceNameIndex.indexOf(elem.getName()))
				{
					case 0:
						addSequence(animationTimeLine, (SeqTimeNode)elem.getValue(), context);
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator when it implements IDisposable, and does so even when a nested
			// parser throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private static void addSequence(IAnimationTimeLine animationTimeLine, SeqTimeNode seqElement, AnimDeserializationContext context)
	{
		// Type 6 fills the main sequence and type 7 the interactive sequence collection; any other
		// type throws, which stops the walk over the remaining children.
		switch (seqElement.getNodeType())
		{
			case 6:
				SequenceParser.addParallelNodes((Sequence)animationTimeLine.getMainSequence(), seqElement, context);
				break;
			case 7:
				InteractiveSequenceParser.addInteractiveSequences((SequenceCollection)animationTimeLine.getInteractiveSequences(), seqElement, context);
				break;
			default:
				throw new ArgumentOutOfRangeException("seqElement", "Only root sequence types allowed");
		}
	}
}
