/*
 * Date-only simple type that parses normalized text with DateTime.parseExact against the pattern
 * yyyy-MM-dd and a null format provider. Comparison matches the dateTime type: both operands must
 * be DateTime, and the result is clamped to -1, 0 or 1, or is 2 otherwise. Nullability, width and
 * optionality are inherited from FontRegistry rather than overridden.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.DateTime;

class DateType extends FontRegistry {
    DateType() {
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
        return 20;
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
        return DateTime.parseExact(normalize(input), "yyyy-MM-dd", null);
    }

    @Override
    int compareValues(Object l, Object r) {
        // No unwrapValue step here either, so a boxed operand makes the pair incomparable.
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
    public int getCategory() {
        return 1;
    }

}
