/*
 * Bundles chart rendering settings in public mutable fields. copy makes a shallow field-by-field
 * clone, so a copy shares the same warningCallback object, and cloneT exposes that copy through
 * the generic clone interface.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.System.MathFunctions;

/**
 The chart computation settings
*/
class ChartSettings implements IGenericCloneable, Cloneable
{
	public boolean visible;
	
	public boolean smoothing = false;
	
	public float maxLimit = 3E+006f;
	
	public IWarningCallback warningCallback;
	
	public byte alpha = (byte)85;
	public float pixelsPerInch = 96.0f;
	
	public boolean hasMargins = false;
	
	public boolean enabledFlag = false;
	
	public int pointsPerInch = 72;
	
	public boolean showGridlines = true;
	
	public boolean autoScale = true;
	
	public boolean roundValues = true;
	
	public boolean locked;
	
	protected Object cloneObject()
	{
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so Object.clone does not throw here; the catch only
			// satisfies the checked exception.
			throw new IllegalStateException(e);
		}
	}

	public final ChartSettings copy()
	{
		return (ChartSettings)cloneObject();
	}
	@Override
	public Object cloneT()
	{
		return this.copy();
	}
	public static int computeScaledValue(IntSize scaleSource)
	{
		// Takes a tenth of each dimension, keeps the smaller, and caps it at 96; for example, 1200
		// by 800 gives 80 and 2000 by 1500 gives 96.
		float value = MathFunctions.min(MathFunctions.min(scaleSource.getWidth() / 10, scaleSource.getHeight() / 10), 96.0f);
		return ValueConverter.convertToInt(value, 13);
	}
}
