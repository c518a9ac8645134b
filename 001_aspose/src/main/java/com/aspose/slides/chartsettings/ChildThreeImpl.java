package com.aspose.slides.chartsettings;

import com.aspose.slides.odf.ExtensionBase;

/**
 * extLst factory of a layout container element: creates and stores the child through
 * LayoutContainerElement.createExtLst, which throws when one is already present.
 */
class ChildThreeImpl extends ExtensionBase.ExtensionFactory {
	private final LayoutContainerElement owner;

	ChildThreeImpl(LayoutContainerElement owner) {
		this.owner = owner;
	}

	@Override
	public ExtensionBase create() {
		return owner.createExtLst();
	}
}
