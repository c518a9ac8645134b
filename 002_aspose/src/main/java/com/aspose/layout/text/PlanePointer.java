/*
 * Reads LinePosition items from an enumerator one line at a time. loadNextRun queues a run of
 * positions that share a line index, and moveNext and getCurrent then step through that queue. The
 * source must support reset, because the constructor calls it.
 */
package com.aspose.layout.text;

import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.Collections.Queue;
import com.aspose.slides.ms.convert.ImageOutputException;

public class PlanePointer
{

	public PlanePointer(IEnumerator provider)
	{
		source = provider;
		// pending is already created here, because field initializers run before the constructor
		// body.
		reset();
	}

	private int currentLayer;

	private IEnumerator source;

	public void reset()
	{
		pending.clear();
		source.reset();
		// NO_LAYER (-1) marks that no line index has been read yet.
		currentLayer = PlanePointer.NO_LAYER;
		current = null;
	}

	private Queue pending = new Queue();

	private LinePosition current;

	private static final int NO_LAYER = -1;

	// queues the following positions that share one line index
	public boolean loadNextRun()
	{
		current = null;
		pending.clear();
		boolean result = true;
		if (currentLayer == PlanePointer.NO_LAYER)
		{
			result = source.hasNext();
			if (result)
			{
				currentLayer = ((LinePosition)source.next()).getLineIndex();
			}
		}
		while (result)
		{
			pending.enqueue(source.next());
			result = source.hasNext();
			if (result && currentLayer == ((LinePosition)source.next()).getLineIndex())
			{
				continue;
			}
			break;
		}
		// currentLayer keeps the line index that ended the run, or NO_LAYER once the source is
		// exhausted.
		if (!result)
		{
			currentLayer = PlanePointer.NO_LAYER;
		}
		else
		{
			currentLayer = ((LinePosition)source.next()).getLineIndex();
		}
		// True while the source has more items, or when this run queued anything.
		return result ? true : pending.size() != 0;
	}

	public boolean moveNext()
	{
		boolean result = false;
		if (pending.size() != 0)
		{
			current = (LinePosition)pending.dequeue();
			result = true;
		}
		else
		{
			current = null;
			result = false;
		}
		return result;
	}

	public LinePosition getCurrent()
	{
		if (current != null)
		{
			return current;
		}
		// Thrown when moveNext has not yet succeeded or the queue has run empty.
		throw new ImageOutputException("Please report exception. Current PlanePointer undefined.");
	}
}
