package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.Layout;

/**
 * manualLayout setter of a layout container element: replaces the child through
 * LayoutContainerElement.setManualLayout; null drops it from the output.
 */
class ChildTwoImpl extends Layout.LayoutChildConsumer {
	private final LayoutContainerElement owner;

	ChildTwoImpl(LayoutContainerElement owner) {
		this.owner = owner;
	}

	@Override
	public void accept(Layout layout) {
		owner.setManualLayout(layout);
	}
}
