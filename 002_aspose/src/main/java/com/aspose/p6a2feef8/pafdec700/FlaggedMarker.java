package com.aspose.p6a2feef8.pafdec700;

import com.aspose.slides.Collections.Generic.List;

/**
 * A box that carries content placed elsewhere on the page when the box is placed: the line
 * lists deferred to the page foot (left) and those deferred to the side (right).
 */
public class FlaggedMarker extends Marker {
	private final List deferred;

	private final List rightDeferred;

	public FlaggedMarker(int width, List deferred, List rightDeferred, LayoutContext context, boolean auxiliary) {
		super(width, context, auxiliary);
		this.deferred = deferred;
		this.rightDeferred = rightDeferred;
	}

	/** True when the box carries lines for the foot of the page. */
	public boolean isDeferred() {
		return deferred.size() > 0;
	}

}
