package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.Layout;

/**
 * manualLayout factory of a layout container element: creates and stores the child through
 * LayoutContainerElement.createManualLayout, which throws when one is already present.
 */
class ChildOneImpl extends Layout.LayoutChildFactory {
	private final LayoutContainerElement owner;

	ChildOneImpl(LayoutContainerElement owner) {
		this.owner = owner;
	}

	@Override
	public Layout create() {
		return owner.createManualLayout();
	}
}
