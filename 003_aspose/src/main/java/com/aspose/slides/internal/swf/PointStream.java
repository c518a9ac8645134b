package com.aspose.slides.internal.swf;

/**
 * Writes the edge records of a shape: a style change that selects fill style 1 and line style 1,
 * moves, straight and curved edges given as deltas, and the end record. It keeps the pen position
 * so callers can work out deltas from it. Fill and line style indexes take one bit each.
 */
public class PointStream extends WriterBase
{
	/**
	 * Widest signed field a straight or curved edge can hold: a 4-bit count plus 2.
	 */
	private static final int MAX_EDGE_BITS = 17;

	private int x;
	private int y;

	public PointStream(OutputStream2 document)
	{
		super(document);
	}

	/**
	 * Starts a shape: the pen goes back to the origin.
	 */
	public final void open()
	{
		x = 0;
		y = 0;
	}

	/**
	 * Style change record selecting fill style 1 on the left side and line style 1.
	 */
	public final void begin()
	{
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeBits(1, 1, false);
		getWriter().writeBits(1, 1, false);
	}

	/**
	 * Style change record that only moves the pen to an absolute position.
	 */
	public final void moveTo(int newX, int newY)
	{
		getWriter().writeBits(1, 6, false);
		int bits = BitStreamWriter.bitsNeeded(new int[]{newX, newY});
		getWriter().writeBits(bits, 5, false);
		getWriter().writeSignedValue(newX, bits, false);
		getWriter().writeSignedValue(newY, bits, false);
		x = newX;
		y = newY;
	}

	/**
	 * Straight edge by a delta. A delta too wide for one record is drawn as two halves.
	 */
	public final void lineBy(int deltaX, int deltaY)
	{
		int bits = Math.max(2, BitStreamWriter.bitsNeeded(new int[]{deltaX, deltaY}));
		if (bits > MAX_EDGE_BITS)
		{
			int halfX = deltaX / 2;
			int halfY = deltaY / 2;
			lineBy(halfX, halfY);
			lineBy(deltaX - halfX, deltaY - halfY);
			return;
		}

		getWriter().writeBit(true, false);
		getWriter().writeBit(true, false);
		getWriter().writeBits(bits - 2, 4, false);
		if (deltaX != 0 && deltaY != 0)
		{
			getWriter().writeBit(true, false);
			getWriter().writeSignedValue(deltaX, bits, false);
			getWriter().writeSignedValue(deltaY, bits, false);
		}
		else
		{
			// A general-line flag of 0 is followed by the vertical flag and the one non-zero delta.
			getWriter().writeBit(false, false);
			getWriter().writeBit(deltaX == 0, false);
			getWriter().writeSignedValue(deltaX == 0 ? deltaY : deltaX, bits, false);
		}

		x += deltaX;
		y += deltaY;
	}

	/**
	 * Quadratic edge: the control point relative to the pen, then the anchor relative to the
	 * control point.
	 */
	public final void curveBy(int controlDeltaX, int controlDeltaY, int anchorDeltaX, int anchorDeltaY)
	{
		int bits = Math.max(2, BitStreamWriter.bitsNeeded(new int[]{controlDeltaX, controlDeltaY, anchorDeltaX, anchorDeltaY}));
		if (bits > MAX_EDGE_BITS)
		{
			// Too wide for a curve record: the two legs are drawn as straight edges.
			lineBy(controlDeltaX, controlDeltaY);
			lineBy(anchorDeltaX, anchorDeltaY);
			return;
		}

		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeBits(bits - 2, 4, false);
		getWriter().writeSignedValue(controlDeltaX, bits, false);
		getWriter().writeSignedValue(controlDeltaY, bits, false);
		getWriter().writeSignedValue(anchorDeltaX, bits, false);
		getWriter().writeSignedValue(anchorDeltaY, bits, false);
		x += controlDeltaX + anchorDeltaX;
		y += controlDeltaY + anchorDeltaY;
	}

	/**
	 * End shape record (six zero bits), then the partial byte is written out.
	 */
	public final void close()
	{
		getWriter().writeBits(0, 6, true);
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}
}
