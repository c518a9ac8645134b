package com.aspose.slides;

/**
 * A math element whose control characters (brackets, bars, operators) carry a text format of
 * their own; layouts use it to pick the colour of those characters.
 */
interface ControlCharacterHolder
{
	/**
	 * The format of the element's control characters.
	 */
	PortionData getControlCharacterProperties();
}
