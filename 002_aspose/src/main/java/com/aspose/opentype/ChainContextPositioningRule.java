/*
 * Chain-context matcher for positioning lookups that passes every argument to
 * ChainContextRuleMatcher unchanged.
 */
package com.aspose.opentype;

class ChainContextPositioningRule extends ChainContextRuleMatcher {

	ChainContextPositioningRule(ChainContextFormat2Subtable table, LookupTable lt, int lookupIndex,
								LookupFlags flags) {
		super(table, lt, lookupIndex, flags);
	}
}
