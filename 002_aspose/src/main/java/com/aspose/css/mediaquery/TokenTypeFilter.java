/*
 * A predicate over tokens; `ofTypes` builds one that matches any token whose type is in the given
 * list, and `FilteredTokenEnumerator` skips every token it matches.
 */
package com.aspose.css.mediaquery;

import com.aspose.parser.tree.css.CharSource;
import com.aspose.slides.Collections.Generic.List;

public abstract class TokenTypeFilter {
    public abstract boolean matches(CharSource token);

    public static TokenTypeFilter ofTypes(int... value) {
        return new TypeListFilter(value);
    }

    private static class TypeListFilter extends TokenTypeFilter {
        private List<Integer> types = new List<Integer>();

        /**
         * Duplicate types are kept but change nothing, and an empty list matches no token.
         */
        public TypeListFilter(int... types) {
            for (int type : types) {
                this.types.addItem(type);
            }
        }

        @Override
        public boolean matches(CharSource token) {
            // A linear search of the boxed types, so the cost grows with the list length.
            return types.indexOf(token.getType()) != -1;
        }
    }
}
