package com.aspose.slides;

/**
 * A math element made of a base and one or two scripts (subscript, superscript or both); the
 * script layouts place its scripts around the base.
 */
interface BaseScript extends IMathElement
{
	/**
	 * The element the scripts are attached to.
	 */
	IMathElement getBase();
}
