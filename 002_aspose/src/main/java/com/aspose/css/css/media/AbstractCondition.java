package com.aspose.css.css.media;

import com.aspose.css.PageSetup;

public abstract class AbstractCondition implements Condition {
	
	/**
	 *  Gets the describing String.
	 *
	 *  @return description
	 */
	@Override
	public abstract String describe();	

	/**
	 *  Checks if the current condition matches the specified
	 *  set of page parameters.
	 *
	 *  @param setup The page parameters to compare with.
	 *  @return True if they match, otherwise false.
	 */
	@Override
	public abstract boolean matches(PageSetup setup);	
	
	/**
	 *  Negates the current condition by using NOT.
	 *  
	 *  @return The resulting condition
	 */
	public AbstractCondition negate()
	{
		// Wraps this instance, so the result reflects any later changes to this condition.
		return new NotCondition(this);
	}

	/**
	 *  Combines the current condition with another one by using AND.
	 *  
	 *  @param other The other condition to use
	 *  @return The resulting condition
	 */
	public AbstractCondition and(Condition other)
	{
		// The left operand is always this, and other is evaluated only when this matches.
		return new AndCondition(this, other);
	}

}
