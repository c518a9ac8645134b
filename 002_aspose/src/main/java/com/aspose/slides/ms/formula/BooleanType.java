/*
 * Boolean simple type: parseValue and parseWrapped both normalize the input, parse it with
 * ValueParser.parseBoolean and return it inside a ValueBox, so callers of either method get a
 * boxed value. It reports itself as non-nullable, fixed-width and non-optional, and its kind
 * depends on the global SchemaMode.strict flag.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.System.Xml.NameTable;

class BooleanType extends FontRegistry {
    BooleanType() {
        whitespaceValue = 2;
    }

    @Override
    int getFlagMask() {
        // The mask is ANDed with a facet's kind in FontRegistry.supports to decide which facets
        // apply to this type.
        return BIT_FIELD_A;
    }

    @Override
    public int getKind() {
        // Read on every call, so the reported kind follows any later change to the strict flag.
        if (SchemaMode.strict) {
            return 12;
        }

        return 0;
    }

    @Override
    public int getSize() {
        return 13;
    }

    @Override
    public com.aspose.slides.ms.convert.ParameterType getValueClass() {
        return com.aspose.slides.ms.lang.TypeConverter
                .toType(boolean.class);
    }

    @Override
    public Object parseValue(String input, NameTable nameTable, NamespaceResolver format) {
        return parseWrapped(input, nameTable, format);
    }

    @Override
    Object parseWrapped(String input, NameTable nameTable, NamespaceResolver format) {
        return new com.aspose.slides.internal.boxing.ValueBox<Boolean>(ValueParser
                .parseBoolean(normalize(input)));
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isFixedWidth() {
        return true;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public int getCategory() {
        return 2;
    }

}
