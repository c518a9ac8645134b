package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

/**
 * The target that shapes render themselves to: a drawing surface (a bitmap, or none for targets
 * that record what is drawn) with a current transform that shapes push and pop around their
 * content, and the hyperlink that the content drawn now belongs to.
 */
abstract class ShapeComponent implements IDisposable
{
	private final Bitmap bitmap;
	private final Stack<AffineMatrix> savedTransforms = new Stack<AffineMatrix>();
	private IHyperlink hyperlink;

	ShapeComponent(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}

	protected abstract AffineMatrix getTransform();

	protected abstract void setTransform(AffineMatrix value);

	/**
	 * Saves the current transform and applies the given one before it, so that the content drawn
	 * next is first mapped by the given transform and then by the saved one.
	 */
	public void pushTransform(AffineMatrix transform)
	{
		AffineMatrix current = getTransform();
		savedTransforms.push(current.clone());
		AffineMatrix combined = current.clone();
		if (transform != null)
			combined.multiply(transform, 0);
		setTransform(combined);
	}

	/**
	 * Restores the transform saved by the matching pushTransform.
	 */
	public void popTransform()
	{
		setTransform(savedTransforms.pop());
	}

	/**
	 * The hyperlink that the content drawn from now on belongs to.
	 */
	public void setHyperlink(IHyperlink value)
	{
		hyperlink = value;
	}

	public IHyperlink getHyperlink()
	{
		return hyperlink;
	}

	/**
	 * Ends the current hyperlink: content drawn after this belongs to none.
	 */
	public void closeHyperlink()
	{
		hyperlink = null;
	}

	public void dispose()
	{
		savedTransforms.clear();
	}
}
