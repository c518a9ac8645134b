package com.aspose.css;

/**
 * Read access to the CSS counters in scope for an element.
 */
public interface Comparer {
    /**
     * The value of the counter for the named pseudo-element (before or after); 0 for a counter
     * not in scope or another pseudo-element name.
     */
    int getPseudoValue(String id, String pseudo);
}
