/*
 * Implements :dir() by resolving an element's direction from its own or the nearest ancestor's
 * valid dir attribute and comparing it with the direction given at construction.
 */
package com.aspose.css.selectors;

import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.css.mediaquery.CssSyntaxException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

public class DirSelector extends PseudoClassSelector {

	private String direction;

	public DirSelector(String direction) {
		super("dir(");

		// Any other argument, including null, throws CssSyntaxException, so a built selector holds
		// one of the three values.
		if (!"ltr".equals(direction) && !"rtl".equals(direction) && !"auto".equals(direction))
			throw new CssSyntaxException(direction);

		this.direction = direction;
	}

	@Override
	public boolean matches(NodeEditor element, String vendorIdPseudoExtension) {
		String currentDirection = readDirection(element);
		if (StringHelper.equals(currentDirection, direction))
			return true;

		// A resolved auto also satisfies :dir(ltr), so an element with no dir on any element
		// ancestor matches :dir(ltr) and :dir(auto) but not :dir(rtl).
		if (StringHelper.equals(currentDirection, "auto") && StringHelper.equals(direction, "ltr"))
			return true;

		return false;
	}

	// Uses the element's own valid dir attribute, else inherits from the parent element.
	private static String readDirection(NodeEditor element) {

		if (element.hasAttribute(AttributeNames.DIR)) {
			String dir = element.getAttribute(AttributeNames.DIR);

			if ("ltr".equals(dir) || "rtl".equals(dir) || "auto".equals(dir))
				return dir;
		}

		// Climbing stops at the first non-element parent and returns auto; an invalid value such
		// as dir="up" is passed over and the parent is consulted.
		if (element.getParentNode() != null && element.getParentNode().getNodeType() == 1)
			return readDirection(TypeConverter.cast(element.getParentNode(), NodeEditor.class));

		return "auto";
	}

	@Override
	public String toCssString() {
		// Direction rtl prints as :dir(rtl).
		return StringHelper.format(":{0}{1})", "dir(", direction);
	}

}
