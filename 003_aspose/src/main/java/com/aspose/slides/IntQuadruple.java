/*
 * Holds four fixed int edges, left, top, right and bottom, and returns them one at a time or as a
 * double array in that order.
 */
package com.aspose.slides;

class IntQuadruple {
	public IntQuadruple(int left, int top, int right, int bottom)
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	private final int left;
	public int getLeft()
	{
		return this.left;
	}

	private final int top;
	public int getTop()
	{
		return this.top;
	}

	private final int right;
	public int getRight()
	{
		return this.right;
	}

	private final int bottom;
	public int getBottom()
	{
		return this.bottom;
	}

	public double[] toArray()
	{
		return new double[]{ getLeft(), getTop(), getRight(), getBottom() };
	}
}
