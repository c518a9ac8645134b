package com.aspose.slides.internal.conversion;

import java.util.HashMap;

/**
 * A string-to-index map built from an array of names: each name maps to its position in the
 * array. Used to switch on names, so a name that is not in the table, or null, gives -1.
 * Lookups are ordinal (case-sensitive). When a name is listed twice, its first position counts.
 * A prefixed name that is not in the table is looked up again by its local part, since the element
 * readers pass the reader's qualified name to tables that list child elements by local name.
 */
public class NameIndex {
    private final String[] names;
    private final HashMap<String, Integer> positions;

    public NameIndex(String... names) {
        this.names = names.clone();
        this.positions = new HashMap<String, Integer>(names.length * 2);
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) {
                positions.putIfAbsent(names[i], i);
            }
        }
    }

    /**
     * Returns the position of the name in the table, or -1 when the name is null or absent.
     */
    public int indexOf(String name) {
        if (name == null) {
            return -1;
        }
        Integer position = positions.get(name);
        if (position == null && name.indexOf(':') >= 0) {
            position = positions.get(name.substring(name.indexOf(':') + 1));
        }
        return position == null ? -1 : position;
    }

    /**
     * The same lookup as indexOf.
     */
    public int getIndex(String name) {
        return indexOf(name);
    }

    public int lookup(String name) {
        return indexOf(name);
    }

    public int match(String name) {
        return indexOf(name);
    }

    /**
     * Returns the name at the given position of the table; a position outside it throws.
     */
    public String getName(int index) {
        return names[index];
    }
}
