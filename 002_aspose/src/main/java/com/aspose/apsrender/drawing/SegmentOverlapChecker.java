/*
 * Returns true for two elements only when ShapeComparer finds them similar in size and in
 * containment, and no marker run lies within the union of their bounds in the scheme.
 */
package com.aspose.apsrender.drawing;

import com.aspose.geometry.ShapeComparer;
import com.aspose.layout.text.Element2;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.slides.ms.convert.drawing.Bounds;

public class SegmentOverlapChecker
{

	public static boolean canJoin(Element2 sub, Element2 item, TextLayoutBuilder scheme)
	{
		boolean cantJoin = ShapeComparer.hasSimilarSize(sub, item) & ShapeComparer.hasContainment(sub, item);
		if (cantJoin)
			cantJoin &= scheme.selectInRange(Bounds.union(sub.getTransform().copy(), item.getTransform().copy()).copy()).
				hasMarkerRun() == false;
		return cantJoin;
	}

}
