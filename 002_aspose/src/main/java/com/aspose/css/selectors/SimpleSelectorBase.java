package com.aspose.css.selectors;

import com.aspose.css.AtRule;

/**
 * Base of the simple selectors: keeps the rule that owns the selector, which a combined selector
 * hands down to its simple part, so that namespace prefixes can be resolved through it.
 */
public abstract class SimpleSelectorBase implements SimpleSelector {
	private AtRule owner;

	/**
	 * The owning rule; null until setOwner is called.
	 */
	protected AtRule getOwner() {
		return owner;
	}

	public void setOwner(AtRule owner) {
		this.owner = owner;
	}
}
