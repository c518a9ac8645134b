package com.aspose.slides.internal.portable;

import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.ms.System.Action;

/**
 * Passes each value through a converter and hands the result to an action.
 */
public class ActionWithConvert<TArg, TResult>
{
	private final Action action;
	private final ProjectionFunction converter;

	public ActionWithConvert(Action action, ProjectionFunction converter)
	{
		this.action = action;
		this.converter = converter;
	}

	/**
	 * Converts the value and gives the result to the action.
	 */
	@SuppressWarnings("unchecked")
	public final void perform(TArg value)
	{
		action.invoke(converter.invoke(value));
	}
}
