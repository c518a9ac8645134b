package com.aspose.slides.internal.layout4;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.drawing2d.Matrix;

/** 
 Represents a stack of style states
 
*/
public class StateStack implements IStyleStack
{
	private Stack<StyleState> stateStack = new Stack<StyleState>();
	
	private StyleState current;

	@Override
	public final StyleState getCurrent()
	{
		return current;
	}

	@Override
	public final void setCurrent(StyleState value)
	{
		current = value;
	}

	private StyleState previous;

	@Override
	public final StyleState getPrevious()
	{
		return previous;
	}

	@Override
	public final void setPrevious(StyleState value)
	{
		previous = value;
	}

	/** 
	Creates a stack
	*/
	public StateStack()
	{
		initialize();
	}

	/** 
	Saves the current state and continues with a copy of it
	*/
	@Override
	public final void save()
	{
		// The old state is pushed and work goes on in a copy, so changes made after save affect
		// only objects that copy duplicated.
		stateStack.push(getCurrent());
		setCurrent(getCurrent().copy());
	}

	/** 
	Restores the last saved state
	*/
	@Override
	public final void restore()
	{
		// This throws if restore is called more often than save, since the stack is then empty.
		setCurrent(stateStack.pop());
	}

	/** 
	Clears the stack and starts again from the default state
	*/
	@Override
	public final void reset()
	{
		// The previous state is left unchanged by reset.
		stateStack.clear();
		initialize();
	}

	/**
	 * The transform and both colors are set here because the StyleState constructor leaves the
	 * transform null, and copy needs it.
	 */
	private void initialize()
	{
		Margin margin = new Margin();
		// The margin value here is 1, while a plain new StyleState uses the default Margin.
		margin.setValue(1);

		StyleState state = new StyleState();
		state.setTransform(new Matrix());
		state.setBackgroundColor(com.aspose.slides.internal.imaging3.CaseOption.getDefault().copy());
		state.setBorderColor(com.aspose.slides.internal.imaging3.CaseOption.getDefault().copy());
		state.setMargin(margin);

		setCurrent(state);
	}
}
