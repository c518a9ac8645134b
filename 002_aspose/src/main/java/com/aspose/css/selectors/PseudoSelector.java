/*
 * A simple selector that also reports its pseudo-class name.
 */
package com.aspose.css.selectors;

public interface PseudoSelector extends SimpleSelector{
	String getPseudoClassName();
}
