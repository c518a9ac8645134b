package com.aspose.slides.internal.metafile;

import com.aspose.slides.Collections.Generic.List;

/**
 * The inner representation of a metafile: its records in file order (header record first). Two
 * states are equal when they hold equal records in the same order, so two metafiles read from the
 * same data compare equal.
 */
public class MetafileState<T> extends List<T> {
    public MetafileState() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MetafileState)) {
            return false;
        }
        MetafileState<?> other = (MetafileState<?>) obj;
        if (other.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            Object a = get_Item(i);
            Object b = other.get_Item(i);
            if (a == null ? b != null : !a.equals(b)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            Object item = get_Item(i);
            hash = 31 * hash + (item == null ? 0 : item.hashCode());
        }
        return hash;
    }
}
