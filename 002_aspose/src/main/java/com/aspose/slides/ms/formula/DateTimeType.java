/*
 * dateTime simple type: parseWrapped, which parseValue calls, normalizes the input and returns
 * ValueParser.parseDateTime's result without boxing, and compareValues orders two DateTime
 * operands. It reports itself as non-nullable, variable-width, non-optional and category 1, and
 * uses BIT_FIELD_C as its facet mask, as the date type does.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.DateTime;

/** Represents the dateTime type. */
class DateTimeType extends FontRegistry {
    DateTimeType() {
        whitespaceValue = 2;
    }

    @Override
    int getFlagMask() {
        return BIT_FIELD_C;
    }

    @Override
    public int getKind() {
        return 0;
    }

    @Override
    public int getSize() {
        return 18;
    }

    @Override
    public com.aspose.slides.ms.convert.ParameterType getValueClass() {
        return com.aspose.slides.ms.lang.TypeConverter
                .toType(DateTime.class);
    }

    @Override
    public Object parseValue(String input, NameTable nameTable, NamespaceResolver format) {
        return parseWrapped(input, nameTable, format);
    }

    @Override
    Object parseWrapped(String input, NameTable nameTable, NamespaceResolver format) {
        return ValueParser.parseDateTime(normalize(input));
    }

    @Override
    int compareValues(Object l, Object r) {
        // Operands are compared as given, with no unwrapValue step, so a boxed value counts as
        // incomparable and yields 2. Copies are passed to DateTime.compare, and its signed result
        // is clamped to -1, 0 or 1.
        if (l instanceof DateTime && r instanceof DateTime) {
            int c = DateTime.compare(((DateTime) l).copy(), ((DateTime) r).copy());

            if (c < 0) {
                return -1;
            }

            if (c > 0) {
                return 1;
            }

            return 0;
        }

        return 2; // incomparable
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public boolean isFixedWidth() {
        return false;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public int getCategory() {
        return 1;
    }
}
