/*
 * Joins two conditions so that both must match the same page setup, and describes them as "left
 * AND right".
 */
package com.aspose.css.css.media;

import com.aspose.css.PageSetup;
import com.aspose.slides.ms.convert.StringHelper;

class AndCondition extends AbstractCondition {
	
	private Condition left;
	private Condition right;
	
	public AndCondition(Condition leftCondition, Condition rightCondition) {
		left = leftCondition;
		right = rightCondition;
	}
	
	@Override
	public String describe() {
		
		return StringHelper.concat(left.describe(), " AND ", right.describe());
	}

	@Override
	public boolean matches(PageSetup setup) {
		
		// Short-circuits: when the left condition fails, the right one is never checked.
		return left.matches(setup) && right.matches(setup);
	}

}
