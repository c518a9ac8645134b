/*
 * Forwards a length received through accept to the enclosing node when that node implements
 * Layoutable, and otherwise drops it.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.drawing.nodes.style.BorderLength;
import com.aspose.render.layout.LengthContext;
import com.aspose.engine.attributes.Extent;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.text.StringBuilder;

// Border mark that reports a missing length on its edge to the enclosing block index.
public class BorderBlock extends AbstractBorderBlock {

	public BorderBlock(LayoutContext cnst, BorderLength width, Edge side, boolean top,
			boolean bottom, LengthContext resolver) {
		super(cnst, width, side, top, bottom, resolver);
	}

	@Override
	public void accept(Extent length) {
		// asType yields null when the outer node is not Layoutable, so accept then does nothing.
		Layoutable index = TypeConverter.asType(getOuterNode(), Layoutable.class);
		if (index != null) {
			// In BorderedContainer, markBorderNone records the edge only when length is null.
			index.markBorderNone(getTarget(), length);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("Border[");
		sb.append(super.toString());
		sb.append("]");
		return sb.toString();
	}

}
