/*
 * Resolves a computed style, as a CssEvaluator, from an element name and a pseudo-element name.
 */
package com.aspose.css;

public interface CssComputedStyleResolver {
    CssEvaluator	getComputedStyle(String elt, String pseudoElt);

}
