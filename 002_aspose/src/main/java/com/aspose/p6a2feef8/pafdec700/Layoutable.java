package com.aspose.p6a2feef8.pafdec700;

import com.aspose.engine.attributes.Extent;

/**
 * A host that wants to know how its conditional space, border and padding elements were
 * resolved. Each call names the side and gives the length the element kept, or null when the
 * element was dropped.
 */
public interface Layoutable {
	/** Reports the space kept on the side. */
	void setOutline(Edge edge, Extent length);

	/** Reports the border kept on the side; null when it was dropped. */
	void markBorderNone(Edge edge, Extent length);

	/** Reports the padding kept on the side; null when it was dropped. */
	void setPadding(Edge edge, Extent length);
}
