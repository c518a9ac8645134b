package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;

/**
 * A parsed style sheet looked up by selector: every rule set's declarations filed under each of
 * its selectors, rule sets that repeat a selector adding their declarations after the earlier
 * ones.
 */
class StyleSheet
{
	private final Dictionary<String, CssRule[]> rulesBySelector = new Dictionary<String, CssRule[]>();

	public StyleSheet(InlineStyleSet[] ruleSets)
	{
		for (InlineStyleSet ruleSet : ruleSets)
		{
			if (ruleSet.getSelectors() == null)
				continue;
			for (String selector : ruleSet.getSelectors())
			{
				CssRule[] rules = ruleSet.getRules();
				if (rulesBySelector.containsKey(selector))
				{
					CssRule[] earlier = rulesBySelector.get_Item(selector);
					CssRule[] joined = new CssRule[earlier.length + rules.length];
					System.arraycopy(earlier, 0, joined, 0, earlier.length);
					System.arraycopy(rules, 0, joined, earlier.length, rules.length);
					rules = joined;
				}
				rulesBySelector.set_Item(selector, rules);
			}
		}
	}

	/**
	 * The declarations of each selector, in written order.
	 */
	public final IGenericDictionary<String, CssRule[]> getRulesBySelector()
	{
		return rulesBySelector;
	}
}
