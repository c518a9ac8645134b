package com.aspose.slides.internal.condition;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.pickrule.PickCondition;
import com.aspose.slides.internal.typemap.TypeMapContext;
import com.aspose.slides.internal.values.ArrayValue;
import com.aspose.slides.internal.values.NumberValue;
import com.aspose.slides.internal.values.Value;

/// <summary>
/// Condition that holds when the target's width-to-height ratio equals the configured ratio.
/// </summary>
public class AspectRatioCondition extends PickCondition {
	/**
	 * These stay 0 when the value cannot be cast to an array. Then matches compares NaN (0/0),
	 * which is never equal, so the condition never holds.
	 */
	private float ratioWidth;
	private float ratioHeight;

	public AspectRatioCondition(String name, Value value) {
		super(name, value);
		ArrayValue ratioArray = ValueConverter.castTo(value, ArrayValue.class);
		if (ratioArray != null) {
			// Elements 0 and 2 are read as width and height. Element 1 is skipped, so the array
			// must have at least three elements.
			ratioWidth = ((NumberValue) ratioArray.get(0)).toFloat((short) 1);
			ratioHeight = ((NumberValue) ratioArray.get(2)).toFloat((short) 1);
		}
	}

	/// <summary>
	/// Test the corresponding condition.
	/// </summary>
	/// <param name="target">The <see cref="com.aspose.slides.internal.typemap.TypeMapContext"/>
	/// to check.</param>
	/// <returns><c>true</c> if the condition is true; otherwise <c>false</c>.</returns>
	@Override
	public boolean matches(TypeMapContext target) {
		// This is an exact float comparison, so 16/9 matches 1920x1080, but sizes whose ratio
		// rounds differently do not. A zero target height gives Infinity or NaN.
		return ratioWidth / ratioHeight == (float) target.getSize().getWidth() / target.getSize().getHeight();
	}
}
