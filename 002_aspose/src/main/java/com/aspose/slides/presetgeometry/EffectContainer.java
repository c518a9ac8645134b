/*
 * Keeps a named, ordered list of effect values and builds deep copies of itself. Each effect
 * passed to addEffect is copied before it is stored. The copy constructor copies every effect
 * again, so a container and its clone never hold the same effect objects.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;

public final class EffectContainer extends CloneableStyle {
	private String name = StringHelper.Empty;
	private int order = 0;

	private final List<CloneableValue> effects = new List<CloneableValue>();

	public String getName() {
		return name;
	}

	public void setName(String value) {
		name = value;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int value) {
		order = value;
	}

	public CloneableValue[] getEffects() {
		return effects.toArray(new CloneableValue[0]);
	}

	public void addEffect(CloneableValue effect) {
		if (null == effect)
			throw new ArgumentNullException("effect");

		// The list stores a copy, so later changes to the caller's effect don't reach this
		// container.
		effects.addItem(effect.copy());
	}

	public EffectContainer() {

	}

	@Override
	public CloneableStyle copy() {
		return new EffectContainer(this);
	}

	private EffectContainer(final EffectContainer obj) {
		name = obj.name;
		order = obj.order;

		for (CloneableValue effect : obj.effects) {
			effects.addItem(effect.copy());
		}
	}


	@Override
	public Object cloneT() {
		return copy();
	}
}
