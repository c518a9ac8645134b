package com.aspose.css.css.media;

import com.aspose.css.PageSetup;

/**
 * A media query condition with a text form and a match test against page parameters.
 */
public interface Condition {
	
	/**
	 *  Gets the describing String.
	 *  
	 *  @return description
	 */
	String describe();

	/**
	 *  Checks if the current condition matches the specified
	 *  set of page parameters.
	 *
	 *  @param setup The page parameters to compare with.
	 *  @return True if they match, otherwise false.
	 */
	boolean matches(PageSetup setup);	
}
