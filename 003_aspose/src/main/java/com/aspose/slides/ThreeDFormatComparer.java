/*
 * Decides value equality and hash codes for 3D format settings, so two IThreeDFormat objects with
 * the same sizes, bevels, colours, camera, light rig and material count as equal. Nested parts are
 * compared and hashed by their own shared comparers, and callers use the single instance held in
 * the static field.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatUtil;

class ThreeDFormatComparer extends ComparerBase<IThreeDFormat, ThreeDFormatComparer> {
	public static final ThreeDFormatComparer comparer = new ThreeDFormatComparer();

	@Override
	protected boolean areValuesEqual(IThreeDFormat a, IThreeDFormat b) {
		// Doubles go through ValueHelper.doublesEqual and the material through plain int
		// comparison; each nested part is handed to its comparer's equals.
		return       ValueHelper.doublesEqual(a.getContourWidth(),       b.getContourWidth())
					 && ValueHelper.doublesEqual(a.getExtrusionHeight(), b.getExtrusionHeight())
					 && ValueHelper.doublesEqual(a.getDepth(),           b.getDepth())
					 && ShapeBevelComparer.INSTANCE.equals(a.getBevelTop(),       b.getBevelTop())
					 && ShapeBevelComparer.INSTANCE.equals(a.getBevelBottom(),    b.getBevelBottom())
					 && ColorFormatComparer. INSTANCE.equals(a.getContourColor(),   b.getContourColor())
					 && ColorFormatComparer.INSTANCE.equals(a.getExtrusionColor(), b.getExtrusionColor())
					 && CameraComparer.INSTANCE.equals(a.getCamera(),               b.getCamera())
					 && LightRigComparer.INSTANCE.equals(a.getLightRig(),           b.getLightRig())
					 && a.getMaterial() == b.getMaterial();
	}

	@Override
	protected int hashValue(IThreeDFormat k) {
		// Starts from a fixed seed and folds in each part by multiply-and-add, letting int
		// overflow wrap. The material is compared above but not folded in here, which can only
		// make more values share a hash.
		int h = -324743029 + FloatUtil.getHashCode(k.getContourWidth());
		h = h * 486187739 + FloatUtil.getHashCode(k.getExtrusionHeight());
		h = h * 486187739 + FloatUtil.getHashCode(k.getDepth());
		h = h * 486187739 + ShapeBevelComparer.INSTANCE.hashOfObject(k.getBevelTop());
		h = h * 486187739 + ShapeBevelComparer.INSTANCE.hashOfObject(k.getBevelBottom());
		h = h * 486187739 + ColorFormatComparer.INSTANCE.hashOfObject(k.getContourColor());
		h = h * 486187739 + ColorFormatComparer.INSTANCE.hashOfObject(k.getExtrusionColor());
		h = h * 486187739 + CameraComparer.INSTANCE.hashOfObject(k.getCamera());
		h = h * 486187739 + LightRigComparer.INSTANCE.hashOfObject(k.getLightRig());

		return h;
	}
}
