/*
 * Keeps an ordered list of CSS declarations, each a property id, value token and important flag,
 * plus a map from property id to list position, and serves name-based lookups, removal and text
 * output from them. Names and PropertyId values are turned into integer ids by the StyleResolver
 * given to the constructor, which also parses declaration text for setPrefix and insertItem.
 * addEntryById keeps one entry per id: a new id is appended and an existing one is replaced in
 * place. getUnitName removes an entry and re-indexes the ones after it so the map stays in step
 * with the list.
 */
package com.aspose.pf4dd765c.css;

import com.aspose.css.AtRule;
import com.aspose.css.CssValueList2;
import com.aspose.css.Node2;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.ValueMap;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.StringBuilder;

public abstract class CssDeclarationBlock implements CssValueList2 {
    /**
     * Declarations in first-insertion order; the position of each one here is what indexById
     * records.
     */
    private List<Declaration> declarations;
    // Maps a property id to its position in declarations; -1 when absent.
    private ValueMap<Integer, Integer> indexById;
    /**
     * Converts property names and PropertyId values to integer ids and back, and parses
     * declaration text into new blocks.
     */
    private StyleResolver propertyRegistry;

    /**
     * One property entry; the outer class reads and writes these fields directly as well as
     * through the accessors.
     */
    private static class Declaration {
        private Token value;
        private int propertyId;
        private boolean important;

        public Token getValue() {
            return value;
        }

        public void setValue(Token value) {
            this.value = value;
        }

        public int getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(int value) {
            propertyId = value;
        }

        public boolean isImportant() {
            return important;
        }

        public void setImportant(boolean value) {
            important = value;
        }

        /**
         * Steps through the declarations and yields the toString text of each value, not the
         * property name; remove is not supported.
         */
        public static class DeclarationEnumerator implements IGenericEnumerator<String> {
            private IGenericEnumerator<Declaration> declarationEnumerator;

            public DeclarationEnumerator(IGenericList<Declaration> declarations) {
                declarationEnumerator = declarations.iterator();
            }

            public boolean hasNext() {
                return declarationEnumerator.hasNext();
            }

            public void reset() {
                declarationEnumerator.reset();
            }

            public String nextText() {
                return declarationEnumerator.next().value.toString();
            }

            public void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public String next() {
                return nextText();
            }

            @Override
            public void dispose() {
                declarationEnumerator.dispose();
            }
        }
    }

    @Override
    public IGenericEnumerator<String> iterator() {
        // Each call wraps a new enumerator over the live declaration list.
        return new Declaration.DeclarationEnumerator(declarations);
    }

    public IEnumerator getEnumerator() {
        return iterator();
    }

    @Override
    public String getPrefix() {
        // An empty block serializes to an empty string.
        if (size() == 0)
            return StringHelper.EMPTY;

        // The first declaration is written without a leading space and each later one with one, so
        // two entries give text shaped like "color: red; margin: 0 !important;".
        Declaration declaration = declarations.get_Item(0);
        StringBuilder sb = new StringBuilder();
        sb.appendFormat("{0}: {1}",
                getPropertyRegistry().getPropertyNameAt(declaration.propertyId),
                declaration.value);
        if (declaration.important) {
            sb.append(" !important");
        }
        sb.append(";");
        for (int i = 1; i < size(); i++) {
            declaration = declarations.get_Item(i);
            sb.appendFormat(" {0}: {1}",
                    getPropertyRegistry().getPropertyNameAt(declaration.propertyId),
                    declaration.value);
            if (declaration.important) {
                sb.append(" !important");
            }
            sb.append(";");
        }
        return sb.toString();
    }

    @Override
    public void setPrefix(String value) {
        // Null or empty text changes nothing; otherwise every parsed declaration is merged in,
        // replacing entries with the same id and leaving other entries as they are.
        if (!StringHelper.isNullOrEmpty(value)) {
            CssDeclarationBlock block = parseDeclarations(value);
            if (block.size() != 0) {
                for (int i = 0; i < block.size(); i++) {
                    addEntryById(block.getPropertyIdAt(i),
                            block.getValueObjectAt(i),
                            block.isImportantAt(i));
                }
            }
        }
    }

    @Override
    public String getMatch(String nonCaseSensitiveProperty) {
        int id = getPropertyRegistry().getPropertyIndexByName(nonCaseSensitiveProperty);
        // A property that is not set falls back to the map default of -1 and yields null.
        int i = indexById.get(id).intValue();
        if (i == -1) {
            return null;
        }
        return declarations.get_Item(i).value.toCss();
    }

    /**
     * Looks up by PropertyId and returns the stored token itself rather than its CSS text.
     */
    public Token getValue(PropertyId propertyId) {
        int id = getPropertyRegistry().getPropertyIndex(propertyId);
        int i = indexById.get(id).intValue();
        if (i == -1) {
            return null;
        }
        return declarations.get_Item(i).value;
    }

    @Override
    public Token getFunction(String nonCaseSensitiveProperty) {
        int id = getPropertyRegistry().getPropertyIndexByName(nonCaseSensitiveProperty);
        int i = indexById.get(id).intValue();
        if (i == -1) {
            return null;
        }
        return declarations.get_Item(i).value;
    }

    /**
     * Returns the CSS text of the named property and removes that property from the block.
     */
    @Override
    public String getUnitName(String nonCaseSensitiveProperty) {
        int id = getPropertyRegistry().getPropertyIndexByName(nonCaseSensitiveProperty);
        int i = indexById.get(id).intValue();
        if (i == -1) {
            return null;
        }
        String result = declarations.get_Item(i).value.toCss();
        declarations.removeAt(i);
        // Removal shifts later entries down by one, so their recorded positions are rewritten;
        // removing index 1 of [a, b, c] re-maps c from 2 to 1.
        indexById.remove(id);
        for (int j = i; j < declarations.size(); j++) {
            indexById.put(declarations.get_Item(j).propertyId, j);
        }
        return result;
    }

    @Override
    public String getAlias(String nonCaseSensitiveKey) {
        int id = getPropertyRegistry().getPropertyIndexByName(nonCaseSensitiveKey);

        // An unknown name yields null, while a known property that is not set yields an empty
        // string.
        if (id == -1) {
            return null;
        }

        int i = indexById.get(id).intValue();
        if (i == -1) {
            return StringHelper.EMPTY;
        }
        // Returns "important" only when the stored declaration carries the flag.
        if (declarations.get_Item(i).important) {
            return "important";
        }
        return StringHelper.EMPTY;
    }

    @Override
    public void insertItem(String nonCaseSensitiveName, String itemValue, String priority) {
        // Unknown property names and null or empty values are ignored without any change.
        if (getPropertyRegistry().getPropertyIndexByName(nonCaseSensitiveName) == -1) {
            return;
        }

        if (StringHelper.isNullOrEmpty(itemValue)) {
            return;
        }

        String p = priority;

        // A null priority is treated as empty text.
        if (p == null) {
            p = StringHelper.EMPTY;
        }

        // The pieces are joined into declaration text and parsed, so the name "color", the value
        // "red" and an empty priority give "color: red ", merged as setPrefix does.
        CssDeclarationBlock block = parseDeclarations(StringHelper.format("{0}: {1} {2}",
                nonCaseSensitiveName, itemValue, p));

        if (block.size() != 0) {
            for (int i = 0; i < block.size(); i++) {
                addEntryById(block.getPropertyIdAt(i),
                        block.getValueObjectAt(i),
                        block.isImportantAt(i));
            }
        }
    }

    /**
     * Parses through the registry's createValue with a null second argument; the cast fails if
     * that call returns anything other than a CssDeclarationBlock.
     */
    protected CssDeclarationBlock parseDeclarations(String content) {
        return (CssDeclarationBlock) getPropertyRegistry().createValue(content, null);
    }

    protected CssDeclarationBlock(StyleResolver propertyRegistry) {
        this.propertyRegistry = propertyRegistry;
        // The list capacity is set from the registry's property count.
        int count = propertyRegistry.getPropertyCount();
        this.declarations = new List<Declaration>(count);

        // Giving -1 as the map's default value is what the lookups test to detect an absent
        // property.
        this.indexById = new ValueMap<Integer, Integer>(-1);
    }

    @Override
    public int size() {
        return declarations.size();
    }

    @Override
    public String getItem(int index) {
        // The index is treated as a property id, not a list position, and is resolved through
        // indexById.
        int i = indexById.get(index);
        if (i == -1) {
            return null;
        }
        return declarations.get_Item(i).value.toCss();
    }

    /**
     * No owner rule is kept, so this returns null, and so does getFirstTerm.
     */
    public AtRule getOwnerRule() {
        return null;
    }

    protected StyleResolver getPropertyRegistry() {
        return propertyRegistry;
    }

    /**
     * The positional accessors let setPrefix and insertItem copy a parsed block's entries; the
     * index must lie in 0 to size() - 1.
     */
    public Token getValueObjectAt(int index) {
        return declarations.get_Item(index).value;
    }

    public int getPropertyIdAt(int index) {
        return declarations.get_Item(index).propertyId;
    }

    public boolean isImportantAt(int index) {
        return declarations.get_Item(index).important;
    }

    public void addEntry(PropertyId propertyId, Token value, boolean important) {
        addEntryById(propertyRegistry.getPropertyIndex(propertyId), value, important);
    }

    public void addEntryById(int propertyId, Token value, boolean important) {
        Declaration addedValue = new Declaration();
        addedValue.important = important;
        addedValue.propertyId = propertyId;
        addedValue.value = value;
        // A new id is appended and its position recorded; an existing id is overwritten at its old
        // position, which keeps the order of first insertion.
        if (!indexById.containsKey(propertyId)) {
            declarations.addItem(addedValue);
            indexById.put(propertyId, declarations.size() - 1);
        } else {
            int idx = indexById.get(propertyId);
            declarations.set_Item(idx, addedValue);
        }
    }

    public void addEntryByName(String nonCaseSensitiveName, Token value, boolean important) {
        // The name is resolved to an id by the registry before the entry is stored.
        addEntryById(getPropertyRegistry().getPropertyIndexByName(nonCaseSensitiveName), value, important);
    }

    @Override
    public String toString() {
        // The text form is the same serialization that getPrefix produces.
        return getPrefix();
    }

    @Override
    public Node2 getFirstTerm() {
        return getOwnerRule();
    }
}
