/*
 * Extends SimpleSelector with the namespace, attribute name and expected value that
 * attribute-based selectors report.
 */
package com.aspose.css.selectors;

public interface NamespacedAttribute extends SimpleSelector {
	String getNamespace();

	String getName();

	String getValue();
}
