package com.aspose.fo.style;

import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.slides.ms.convert.StringHelper;

class BorderStyleResolver {
	private HtmlElement source;

	public BorderStyleResolver(HtmlElement source) {
		this.source = source;
	}

	/**
	 * True only when the value is non-null and is neither none nor inherit.
	 */
	public boolean hasEndBorder() {
		return (source.getComputedStyle().getAlignmentAdjust() != null)
				&& !source.getComputedStyle().getAlignmentAdjust().getComputedStyle().isNone()
				&& !source.getComputedStyle().getAlignmentAdjust().getComputedStyle().isInherit();
	}

	public boolean hasStartBorder() {
		return (source.getComputedStyle().getAlignmentBaseline() != null)
				&& !source.getComputedStyle().getAlignmentBaseline().getComputedStyle().isNone()
				&& !source.getComputedStyle().getAlignmentBaseline().getComputedStyle().isInherit();
	}

	/**
	 * Unlike hasEndBorder, this does not check for null, so getAlignmentAdjust() must be non-null
	 * here. For none or inherit it returns the empty string.
	 */
	public String getEndBorderStyle() {
		boolean hasEndBorder = !source.getComputedStyle().getAlignmentAdjust().getComputedStyle().isNone()
				&& !source.getComputedStyle().getAlignmentAdjust().getComputedStyle().isInherit();
		if (hasEndBorder) {
			return source.getComputedStyle().getAlignmentAdjust().getComputedStyle().getBorderStyle();
		}
		return StringHelper.empty;
	}

	/**
	 * Follows the same rule as getEndBorderStyle, but reads getAlignmentBaseline().
	 */
	public String getStartBorderStyle() {
		boolean hasStartBorder = !source.getComputedStyle().getAlignmentBaseline().getComputedStyle().isNone()
				&& !source.getComputedStyle().getAlignmentBaseline().getComputedStyle().isInherit();
		if (hasStartBorder) {
			return source.getComputedStyle().getAlignmentBaseline().getComputedStyle().getBorderStyle();
		}
		return StringHelper.empty;
	}
}
