/*
 * Enumerates package relationship entries kept in a sorted list, leaving out those whose Id
 * appears in excludedIds unless the entry reports isAlwaysIncluded. iterator builds a
 * RelationshipEnumerator that walks the list's values directly; removal through it is not
 * supported.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.NameIndex;

/// Collection of package relationship entries.
class RelationshipCollection implements IGenericEnumerable<RelationshipItem> {
    /**
     * Keyed by string, so enumeration follows key order rather than insertion order.
     */
    SortedList<String, RelationshipItem> entries;
    private Dictionary<String, String> excludedIds;
    private static final Dictionary<String, String> emptyAttributes = new Dictionary<String, String>(0);
    private static final char[] pathSeparators = {'/'};
    private static final NameIndex relationshipAttributeNames = new NameIndex("TargetMode", "Target", "Type", "Id");

    @Override
    public final IGenericEnumerator<RelationshipItem> iterator() {
        return new RelationshipEnumerator(this);
    }

    static class RelationshipEnumerator implements IGenericEnumerator {
        private RelationshipCollection owner;
        private IGenericEnumerator<RelationshipItem> entryEnumerator;

        public RelationshipEnumerator(RelationshipCollection collection) {
            owner = collection;
            // The values enumerator is taken once here, so reset rewinds this same enumerator.
            entryEnumerator = collection.entries.getValues().iterator();
        }

        @Override
        public final void reset() {
            entryEnumerator.reset();
        }

        public final RelationshipItem nextEntry() {
            return entryEnumerator.next();
        }

        @Override
        public final boolean hasNext() {
            // Moves through the values until it reaches an entry that is always included or whose
            // Id is not excluded; false means the values ran out.
            while (entryEnumerator.hasNext()) {
                final RelationshipItem entry = entryEnumerator.next();
                if (entry.isAlwaysIncluded() || !owner.excludedIds.containsKey(entry.getId()))
                    return true;
            }
            return false;
        }

        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return nextEntry();
        }
    }
}
