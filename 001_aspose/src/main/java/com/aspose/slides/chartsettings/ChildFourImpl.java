package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst setter of a layout container element: replaces the child through
 * LayoutContainerElement.setExtLst; null drops it from the output.
 */
class ChildFourImpl extends ExtensionBase.ExtensionSetter {
	private final LayoutContainerElement owner;

	ChildFourImpl(LayoutContainerElement owner) {
		this.owner = owner;
	}

	@Override
	public void apply(ExtensionBase value) {
		owner.setExtLst(value);
	}
}
