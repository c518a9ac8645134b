package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IDisposable;

/**
 * One rendering pass over a shape collection. Shapes queue their paths and text here while they
 * render; flush hands the queue to the native target in order, so nothing reaches the target when
 * a shape fails part way. dispose drops whatever is still queued.
 */
public final class RenderContext implements IDisposable
{
	private final RenderTarget target;
	private List<Object[]> pending = new List<Object[]>();

	RenderContext(RenderTarget target)
	{
		if (null == target)
			throw new ArgumentNullException("target");
		this.target = target;
	}

	void renderPath(GeometryPath path, ShapeProperties properties)
	{
		queue(path, properties);
	}

	void renderShape(ShapeItem shape, ShapeProperties properties)
	{
		queue(shape, properties);
	}

	/**
	 * Draws every queued item into the target in the order it was queued, then empties the queue.
	 */
	void flush()
	{
		checkOpen();
		for (Object[] item : pending.toArray(new Object[0][]))
		{
			if (item[0] instanceof GeometryPath)
				target.drawPath((GeometryPath)item[0], (ShapeProperties)item[1]);
			else
				target.drawShape((ShapeItem)item[0], (ShapeProperties)item[1]);
		}
		pending.clear();
	}

	public void dispose()
	{
		pending = null;
	}

	private void queue(Object item, ShapeProperties properties)
	{
		checkOpen();
		pending.addItem(new Object[] { item, properties });
	}

	private void checkOpen()
	{
		if (null == pending)
			throw new ObjectDisposedException("RenderContext");
	}
}
