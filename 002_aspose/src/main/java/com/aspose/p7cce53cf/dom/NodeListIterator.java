package com.aspose.p7cce53cf.dom;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.ms.convert.ImageOutputException;

/**
 * The iterator over a node list.
 */
final class NodeListIterator implements IGenericEnumerator
{
	/**
	 * The current item as long as we go through the iteration.
	 */
	com.aspose.p7cce53cf.dom2.Node2 current;

	/**
	 * The source node that is used to iterate through.
	 */
	com.aspose.p7cce53cf.dom2.Node2 source;

	/**
	 * A value indicating whether the iteration did start yet.
	 */
	boolean started;

	/**
	 * Initializes a new instance of the <see cref="NodeListIterator"></see> class.
	 *
	 * @param source The source node to iterate through.
	 */
	NodeListIterator(com.aspose.p7cce53cf.dom2.Node2 source)
	{
		this.source = source;
		this.current = source.getNextSibling();
		this.started = true;
	}

	/**
	 * Checks if there would be a next element.
	 */
	@Override
	public boolean hasNext()
	{
		if (this.started)
		{
			this.current = this.source.getNextSibling();
			this.started = false;
		}
		else if (this.current != null)
		{
			this.current = this.current.getPreviousSibling();
		}

		return this.current != null;
	}

	/**
	 * Resets the enumerator.
	 */
	@Override
	public void reset()
	{
		this.started = true;
		this.current = this.source.getNextSibling();
	}

	/**
	 * Gets the current element.
	 */
	public com.aspose.p7cce53cf.dom2.Node2 getCurrent()
	{
		// Reading before the first hasNext call, or after hasNext has returned false, throws
		// ImageOutputException.
		if (!this.started && this.current != null)
		{
			return this.current;
		}

		throw new ImageOutputException();
	}

	/**
	 * Disposes the list iterator.
	 */
	@Override
	public void dispose()
	{
		// After dispose, source is null, so a later reset throws NullPointerException.
		this.source = null;
		this.current = null;
	}

	@Override
	public void remove()
	{
		// This iterator never changes the list, so removal always throws.
		throw new UnsupportedOperationException();
	}

	@Override
	public Object next()
	{
		// next does not advance the iterator, so hasNext must be called before each next.
		return getCurrent();
	}
}
