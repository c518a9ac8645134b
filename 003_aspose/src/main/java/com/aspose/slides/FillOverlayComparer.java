/*
 * Compares fill overlays by blend mode and by fill format. The format is delegated to the shared
 * FillFormatComparer for both equality and hashing, so equal overlays also hash alike.
 */
package com.aspose.slides;

class FillOverlayComparer extends ComparerBase<IFillOverlay, FillOverlayComparer>
{
	public final static FillOverlayComparer instance = new FillOverlayComparer();

	@Override
	protected boolean areValuesEqual(IFillOverlay a, IFillOverlay b) {
		return a.getBlend() == b.getBlend() &&
            FillFormatComparer.instance.equals(a.getFillFormat(), b.getFillFormat());
	}

	@Override
	protected int hashValue(IFillOverlay key) {
		return (-324743029 + com.aspose.slides.ms.convert.EnumHelper.getHashCode(key.getBlend())) * 486187739
						+ FillFormatComparer.instance.hashOfObject(key.getFillFormat());
	}	
}
