/*
 * Wraps one condition, inverting its match result and prefixing its description with "NOT ".
 */
package com.aspose.css.css.media;

import com.aspose.css.PageSetup;
import com.aspose.slides.ms.convert.StringHelper;

class NotCondition extends AbstractCondition {
	
	private Condition condition;
	
	public NotCondition(Condition c) {
		condition = c;
	}
	
	@Override
	public String describe() {
		
		return StringHelper.concat("NOT ", condition.describe());
	}

	@Override
	public boolean matches(PageSetup setup) {
		
		// Calling negate on a NotCondition nests a second wrapper, which restores the inner
		// result.
		return !condition.matches(setup);
	}

}
