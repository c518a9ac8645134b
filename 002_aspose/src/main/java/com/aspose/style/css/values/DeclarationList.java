/*
 * Stores one CSS token and one short of bit flags per property id, with each id indexing both
 * parallel arrays directly. The arrays are sized from the resolver's property count plus one, and
 * the resolver also supplies the names that toString prints. The important, flag two and flag four
 * bits are set and cleared independently, and setPending drives flag two in reverse.
 */
package com.aspose.style.css.values;

import com.aspose.pf4dd765c.css.StyleResolver;

public final class DeclarationList {
    /**
     * The three masks are built from 1, 2 and 4, giving separate bits within each flags entry.
     */
    private static final short importantFlag = com.aspose.slides.ms.lang.TypeConverter.toShort(1, 9);
    private static final short flagTwo = com.aspose.slides.ms.lang.TypeConverter.toShort(2, 9);
    private static final short flagFour = com.aspose.slides.ms.lang.TypeConverter.toShort(4, 9);
    private com.aspose.css.Token[] declarations;
    private short[] flags;
    private StyleResolver names;

    public DeclarationList(StyleResolver names) {
        this.names = names;
        // Valid ids run from 0 to the property count inclusive; any other id throws
        // ArrayIndexOutOfBoundsException in every accessor.
        int count = names.getPropertyCount() + 1;
        declarations = new com.aspose.css.Token[count];
        flags = new short[count];
    }

    public com.aspose.css.Token getDeclaration(int id) {
        // Null until setDeclaration stores a token for this id.
        return declarations[id];
    }

    public void setDeclaration(int id, com.aspose.css.Token value) {
        declarations[id] = value;
    }

    public boolean isImportant(int id) {
        return (com.aspose.slides.ms.lang.TypeConverter.toInt(Short.valueOf(flags[id]), 7) & com.aspose.slides.ms.lang.TypeConverter.toInt(Short.valueOf(importantFlag), 7)) != 0;
    }

    public void setImportant(int id, boolean value) {
        if (value) {
            // OR and AND-NOT touch only this mask's bit, so changing important leaves flag two and
            // flag four as they were; the other setters behave the same way.
            flags[id] |= importantFlag;
        } else {
            flags[id] &= ~importantFlag;
        }
    }

    public boolean isFlagFour(int id) {
        return (com.aspose.slides.ms.lang.TypeConverter.toInt(Short.valueOf(flags[id]), 7) & com.aspose.slides.ms.lang.TypeConverter.toInt(Short.valueOf(flagFour), 7)) != 0;
    }

    public void setFlagFour(int id, boolean value) {
        if (value) {
            flags[id] |= flagFour;
        } else {
            flags[id] &= ~flagFour;
        }
    }

    public void setFlagTwo(int id, boolean value) {
        if (value) {
            flags[id] |= flagTwo;
        } else {
            flags[id] &= ~flagTwo;
        }
    }

    public boolean isFlagTwo(int id) {
        return (com.aspose.slides.ms.lang.TypeConverter.toInt(Short.valueOf(flags[id]), 7) & com.aspose.slides.ms.lang.TypeConverter.toInt(Short.valueOf(flagTwo), 7)) != 0;
    }

    /**
     * An id is pending until its value is resolved; flag two marks a resolved value, so clearing
     * pending sets flag two and setting it clears the flag.
     */
    public void setPending(int id, boolean value) {
        setFlagTwo(id, !value);
    }

    @Override
    public String toString() {
        com.aspose.slides.ms.convert.text.StringBuilder sb = new com.aspose.slides.ms.convert.text.StringBuilder();
        for (int i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(declarations).getLength(); i++) {
            com.aspose.css.Token declaration = declarations[i];
            if (declaration != null) {
                // The slot index doubles as the property id, so names come from the resolver by
                // position; null slots are skipped, giving lines such as "name: value
                // !important;".
                sb.append(names.getPropertyNameAt(i));
                sb.append(": ");
                sb.append(declaration);
                if (isImportant(i)) {
                    sb.append(" !important");
                }
                sb.append(";\n");
            }
        }
        return sb.toString();
    }
}
