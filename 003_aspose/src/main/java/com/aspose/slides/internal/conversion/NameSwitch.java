package com.aspose.slides.internal.conversion;

/**
 * A string-to-index table used to switch on names, under the name some element readers use: each
 * name maps to its position in the array it was built from, others give -1. Everything is
 * {@link NameIndex}'s.
 */
public class NameSwitch extends NameIndex {
    public NameSwitch(String... names) {
        super(names);
    }
}
