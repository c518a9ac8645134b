/*
 * Holds three optional 3D vectors (normal, anchor point, up) as float arrays, filled either by
 * sharing another instance's arrays or by cloning a scene's arrays. The getters return null when a
 * vector is unset, and isEqualTo compares the three arrays pairwise.
 */
package com.aspose.slides;

final class Backdrop3DVectors extends EffectStyleBase<Backdrop3DSceneImpl, Backdrop3DVectors>
{
	private float[] normalVector;

	public final float[] getNormalVector()
	{
		// Null stays null; otherwise the caller gets the deepClone result, not the stored field
		// itself.
		return (normalVector != null) ? com.aspose.slides.internal.conversion.TypeHelper.cast(com.aspose.slides.ms.System.ArrayBase.wrap(normalVector).deepClone(), float[].class) : null;
	}

	private float[] anchorPoint;

	public final float[] getAnchorPoint()
	{
		return (anchorPoint != null) ? com.aspose.slides.internal.conversion.TypeHelper.cast(com.aspose.slides.ms.System.ArrayBase.wrap(anchorPoint).deepClone(), float[].class) : null;
	}

	private float[] upVector;

	public final float[] getUpVector()
	{
		return (upVector != null) ? com.aspose.slides.internal.conversion.TypeHelper.cast(com.aspose.slides.ms.System.ArrayBase.wrap(upVector).deepClone(), float[].class) : null;
	}

	final void reset()
	{
		normalVector = null;
		upVector = null;
		anchorPoint = null;

	}

	final void copyFrom(BackgroundDataSource dataSource)
	{
		// Assigns the other instance's array references directly, so both objects share the same
		// arrays; any other source type fails the cast with ClassCastException.
		Backdrop3DVectors that = (Backdrop3DVectors)dataSource;
		this.normalVector = that.normalVector;
		this.anchorPoint = that.anchorPoint;
		this.upVector = that.upVector;
	}

	@Override
	void copyFrom(BackgroundDataSource dataSource, Backdrop3DSceneImpl dataSource3D)
	{
		// readScene runs second, so its cloned scene arrays replace all three fields that were
		// just copied.
		this.copyFrom(dataSource);
		this.readScene(dataSource3D);
	}

	final void readScene(Backdrop3DSceneImpl dataSource)
	{
		// clone() gives this object its own arrays, separate from the ones the scene getters
		// returned.
		normalVector = ((dataSource.getNormalVector().clone()));
		anchorPoint = ((dataSource.getAnchorPoint().clone()));
		upVector = ((dataSource.getUpVector().clone()));
	}

	@Override
	boolean isEqualTo(Backdrop3DVectors otherSomething)
	{
		Backdrop3DVectors other = otherSomething;
		// A null argument is unequal; otherwise all three arrays must match through
		// floatArraysEqual.
		if (other == null)
		{
			return false;
		}

		return com.aspose.slides.internal.openxml.ValueHelper.floatArraysEqual(this.normalVector, other.normalVector)
			&& com.aspose.slides.internal.openxml.ValueHelper.floatArraysEqual(this.anchorPoint, other.anchorPoint)
			&& com.aspose.slides.internal.openxml.ValueHelper.floatArraysEqual(this.upVector, other.upVector);
	}
}
