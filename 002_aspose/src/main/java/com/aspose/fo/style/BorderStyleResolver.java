package com.aspose.fo.style;

import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.StringHelper;

class BorderStyleResolver {
	private HtmlElement source;

	public BorderStyleResolver(HtmlElement source) {
		this.source = source;
	}

	/**
	 * True only when the value is non-null and is neither none nor normal.
	 */
	public boolean hasAfter() {
		return (source.getComputedStyle().getAfter() != null)
				&& !source.getComputedStyle().getAfter().getContent().isNone()
				&& !source.getComputedStyle().getAfter().getContent().isSwitch();
	}

	public boolean hasBefore() {
		return (source.getComputedStyle().getBefore() != null)
				&& !source.getComputedStyle().getBefore().getContent().isNone()
				&& !source.getComputedStyle().getBefore().getContent().isSwitch();
	}

	/**
	 * Unlike hasAfter, this does not check for null, so getAfter() must be non-null
	 * here. For none or normal it returns the empty string.
	 */
	public String getAfterText() {
		boolean hasAfter = !source.getComputedStyle().getAfter().getContent().isNone()
				&& !source.getComputedStyle().getAfter().getContent().isSwitch();
		if (hasAfter) {
			return source.getComputedStyle().getAfter().getContent().getText();
		}
		return StringHelper.empty;
	}

	/**
	 * Follows the same rule as getAfterText, but reads getBefore().
	 */
	public String getBeforeText() {
		boolean hasBefore = !source.getComputedStyle().getBefore().getContent().isNone()
				&& !source.getComputedStyle().getBefore().getContent().isSwitch();
		if (hasBefore) {
			return source.getComputedStyle().getBefore().getContent().getText();
		}
		return StringHelper.empty;
	}
}
