/*
 * Byte variant of IntegerType: input is normalized, parsed by ValueParser.parseByte and boxed, and
 * compareValues unboxes both operands before ordering them.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.System.Xml.NameTable;

class ByteType extends IntegerType {

    @Override
    public int getSize() {
        return 46;
    }

    @Override
    public com.aspose.slides.ms.convert.ParameterType getValueClass() {
        return com.aspose.slides.ms.lang.TypeConverter
                .toType(byte.class);
    }

    @Override
    public Object parseValue(String input, NameTable nameTable, NamespaceResolver format) {
        return parseWrapped(input, nameTable, format);
    }

    @Override
    Object parseWrapped(String input, NameTable nameTable, NamespaceResolver format) {
        return new com.aspose.slides.internal.boxing.ValueBox<Byte>(ValueParser
                .parseByte(normalize(input)));
    }

    @Override
    int compareValues(Object l, Object r) {
        // Unwrapping lets boxed results from parseWrapped and raw Byte values compare alike.
        Object lv = unwrapValue(l), rv = unwrapValue(r);

        // Ordering is returned only when both sides are Byte, e.g. 5 against 7 gives -1. Any other
        // pair yields 2, so callers must not read 2 as "greater".
        if (lv instanceof Byte && rv instanceof Byte) {
            if (com.aspose.slides.ms.convert.TypeUtil.areEqual((Byte) lv, (Byte) rv)) {
                return 0;
            }

            if (((Byte) lv).byteValue() < ((Byte) rv).byteValue()) {
                return -1;
            }

            return 1;
        }

        return 2; // incomparable
    }
}
