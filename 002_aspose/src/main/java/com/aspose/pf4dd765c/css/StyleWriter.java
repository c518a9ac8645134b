package com.aspose.pf4dd765c.css;

import com.aspose.css.Comparer;

/**
 * The CSS counters in scope for an element, with the changes counter-increment and counter-reset
 * make to them. A null pseudo-element name changes the counter for the element itself.
 */
public interface StyleWriter extends Comparer {
    void increment(String id);

    void increment(String id, String pseudo);

    void add(String id, int value);

    void add(String id, int value, String pseudo);

    void clear(String id);

    void clear(String id, String pseudo);

    void set(String id, int value);

    void set(String id, int value, String pseudo);
}
