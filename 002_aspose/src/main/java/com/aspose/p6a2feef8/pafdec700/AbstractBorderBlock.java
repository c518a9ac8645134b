/*
 * Base for border marks: resolves the border width to a fixed Extent through the resolver and
 * passes it, the edge, the width's auto flag and the top/bottom flags to OperandNode.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.drawing.nodes.style.BorderLength;
import com.aspose.render.layout.LengthContext;
import com.aspose.engine.attributes.Extent;

public abstract class AbstractBorderBlock extends OperandNode {

	public AbstractBorderBlock(LayoutContext cnst, BorderLength width, Edge side, boolean top,
			boolean bottom, LengthContext resolver) {
		super(cnst, Extent.of(width.getLength().getValue(resolver)),
				side, width.isAuto(), top, bottom);
	}
}
