/*
 * Base datatype holding defaults for the simple types: values are normalized strings, comparison
 * returns 2, length is the character count, and the facet mask is SchemaFacet.DEFAULT_FACETS.
 * Subclasses override getFlagMask, the parse methods and compareValues. supports ANDs the mask
 * with a facet's kind, so a facet applies when any bit is shared. One shared instance is exposed
 * through getInstance.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.convert.StringHelper;

class FontRegistry extends SchemaDatatype {

    static FontRegistry INSTANCE = new FontRegistry();
    static char[] SEPARATORS = new char[]{' '};

    public static FontRegistry getInstance() {
        return INSTANCE;
    }

    protected FontRegistry() {
    }

    /**
     * Subclasses that box parsed values in ValueBox call this before comparing, so boxed and raw
     * values are read alike.
     */
    protected static Object unwrapValue(Object value) {
        if (value instanceof com.aspose.slides.internal.boxing.ValueBox) {
            return ((com.aspose.slides.internal.boxing.ValueBox) value).getValue();
        }
        return value;
    }

    @Override
    public int getSize() {
        return 10;
    }

    public boolean isNullable() {
        return false;
    }

    public boolean isFixedWidth() {
        return false;
    }

    public boolean isOptional() {
        return false;
    }

    public int getCategory() {
        return 0;
    }

    @Override
    public com.aspose.slides.ms.convert.ParameterType getValueClass() {
        // Reads the global SchemaMode.strict flag on every call, so the value class follows later
        // changes to it.
        if (SchemaMode.strict) {
            return com.aspose.slides.ms.lang.TypeConverter
                    .toType(String.class);
        }

        return com.aspose.slides.ms.lang.TypeConverter
                .toType(Object.class);
    }

    @Override
    public int getKind() {
        return 12;
    }

    @Override
    public Object parseValue(String input, NameTable nameTable, NamespaceResolver format) {
        return normalize(input);
    }

    @Override
    Object parseWrapped(String input, NameTable nameTable, NamespaceResolver format) {
        // Unlike parseValue, which returns the plain normalized string, this wraps it in a
        // StringValue.
        return new StringValue(normalize(input));
    }

    String[] splitValues(String input, NameTable nameTable) {
        return StringHelper.split(normalizeWhitespace(input, 2), SEPARATORS);
    }

    boolean supports(SchemaFacet facet) {
        return (getFlagMask() & facet.getFacetKind()) != 0;
    }

    int compareValues(Object l, Object r) {
        return 2; // incomparable
    }

    int measureLength(String value) {
        return value.length();
    }

    int getFlagMask() {
        return SchemaFacet.DEFAULT_FACETS;
    }

    /**
     * Flag masks returned by subclasses from getFlagMask; these fields are static and not final,
     * so assigning one changes every type that returns it.
     */
    static int BIT_FIELD_A = 40;
    static int BIT_FIELD_B = 4088;
    static int BIT_FIELD_C = 1016;
    static int BIT_FIELD_D = 63;
}
