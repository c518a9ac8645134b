package com.aspose.slides;

import com.aspose.slides.ms.System.FloatUtil;

/**
 * NaN offset, extent and rotation and -1 flips mark a value as unset. A frame with all of them
 * unset is the default.
 */
class FrameTransform  {
	FrameTransform() {
	}

	/**
	 * <p>
	 * Initializes a new instance of the <see cref="FrameTransform"/> class.
	 * </p>
	 * 
	 * @param x
	 *            <p>
	 *            Offset x.
	 *            </p>
	 * @param y
	 *            <p>
	 *            Offset y.
	 *            </p>
	 * @param rotation
	 *            <p>
	 *            Rotation.
	 *            </p>
	 * @param flipH
	 *            <p>
	 *            Flip horizontally.
	 *            </p>
	 * @param flipV
	 *             <p>
	 *             Flip vertically.
	 *             </p>
	 */
	public FrameTransform(double x, double y, float rotation, byte flipH, byte flipV) {
		PointD p = new PointD(x, y);
		// Despite the name, this copies p into this frame's offset.
		this.copyOffsetTo(p);
		setValues(rotation, flipH, flipV);
	}

	private PointD offset = new PointD(Double.NaN, Double.NaN);

	/**
	 * <p>
	 * Gets shape offset.
	 * </p>
	 */
	public final PointD getOffset() {
		return offset;
	}

	private PointD extent = new PointD(Double.NaN, Double.NaN);

	public final PointD getExtent() { return extent; }

	private float rotation = Float.NaN;

	/**
	 * <p>
	 * Gets rotation.
	 * </p>
	 */
	public final float getRotation() {
		return rotation;
	}

	/**
	 * <p>
	 * Sets rotation.
	 * </p>
	 * 
	 */
	public final void setRotation(float value) {
		rotation = value;
	}

	/**
	 * -1 is unset, 0 is not flipped and 1 is flipped. Readers treat only 1 as flipped.
	 */
	private byte flipH = (byte) (-1);

	/**
	 * <p>
	 * Gets Flip horizontally.
	 * </p>
	 */
	public final byte getFlipH() {
		return flipH;
	}

	/**
	 * <p>
	 * Sets Flip horizontally.
	 * </p>
	 * 
	 */
	public final void setFlipH(byte value) {
		flipH = value;
	}

	private byte flipV = (byte) (-1);

	/**
	 * <p>
	 * Gets Flip vertically.
	 * </p>
	 */
	public final byte getFlipV() {
		return flipV;
	}

	/**
	 * <p>
	 * Sets Flip vertically.
	 * </p>
	 * 
	 */
	public final void setFlipV(byte value) {
		flipV = value;
	}

	/**
	 * <p>
	 * Sets new values.
	 * </p>
	 * 
	 * @param rotation
	 *            <p>
	 *            Rotation.
	 *            </p>
	 * @param flipH
	 *            <p>
	 *            FlipH.
	 *            </p>
	 * @param flipV
	 *             <p>
	 *             FlipV.
	 *             </p>
	 */
	public final void setValues(float rotation, byte flipH, byte flipV) {
		this.rotation = rotation;
		this.flipH = flipH;
		this.flipV = flipV;
	}

	/**
	 * <p>
	 * Sets offset from the point.
	 * </p>
	 * 
	 * @param point
	 *            <p>
	 *            Point to take the offset from.
	 *            </p>
	 */
	public final void copyOffsetTo(PointD point) {
		// Writes the point's values into the existing offset object. The point itself is not kept.
		point.copyTo(offset);
	}

	/**
	 * Sets extent from the point.
	 * 
	 * @param point
	 *            Point to take the extent from.
	 */
	public void copyExtentTo(PointD point) {
		point.copyTo(extent);
	}

	/**
	 * <p>
	 * Test if all values are default.
	 * </p>
	 * 
	 * @return <p>
	 *         True if all frame parameters are default (NaN or -1).
	 *         </p>
	 *
	 */
	final boolean isDefault() {
		// True only when nothing was ever set. A rotation of 0 or a flip of 0 counts as set.
		return FloatUtil.isNaN(offset.x) && FloatUtil.isNaN(offset.y)
				&& FloatUtil.isNaN(extent.x) && FloatUtil.isNaN(extent.y)
				&& FloatUtil.isNaN(rotation) && flipH == (byte) (-1)
				&& flipV == (byte) (-1);
	}

	/**
	 * <p>
	 * Sets frame rotation and flips from structure.
	 * </p>
	 * 
	 * @param data
	 *            <p>
	 *            Format data.
	 *            </p>
	 */
	public final void setFromState(FlipState data) {
		setValues(data.rotation, (byte) (data.flipH ? 1 : 0), (byte) (data.flipV ? 1 : 0));
	}
}
