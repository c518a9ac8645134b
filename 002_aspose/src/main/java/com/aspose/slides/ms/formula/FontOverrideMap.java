/*
 * Decimal simple type: normalized input is parsed by ValueParser.parseDecimal and returned without
 * boxing, and compareValues orders two Decimal operands with DecimalValue.compare. It reports
 * itself as optional, non-nullable and variable-width, with kind 12 regardless of
 * SchemaMode.strict, and it uses BIT_FIELD_B as its facet mask.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.convert.DecimalValue;

class FontOverrideMap extends FontRegistry {
    FontOverrideMap() {
        whitespaceValue = 2;
    }

    @Override
    int getFlagMask() {
        return BIT_FIELD_B;
    }

    @Override
    public int getKind() {
        return 12;
    }

    @Override
    public int getSize() {
        return 14;
    }

    @Override
    public com.aspose.slides.ms.convert.ParameterType getValueClass() {
        return com.aspose.slides.ms.lang.TypeConverter
                .toType(com.aspose.slides.ms.convert.Decimal.class);
    }

    @Override
    public Object parseValue(String s, NameTable nameTable, NamespaceResolver format) {
        return parseWrapped(s, nameTable, format);
    }

    @Override
    Object parseWrapped(String s, NameTable nameTable, NamespaceResolver format) {
        return ValueParser.parseDecimal(normalize(s));
    }

    @Override
    int compareValues(Object l, Object r) {
        // Operands are not unwrapped, so a boxed value yields 2. Otherwise the signed result is
        // clamped, e.g. a smaller left operand gives -1.
        if (l instanceof com.aspose.slides.ms.convert.Decimal && r instanceof com.aspose.slides.ms.convert.Decimal) {
            int c = DecimalValue.compare((com.aspose.slides.ms.convert.Decimal) l, (com.aspose.slides.ms.convert.Decimal) r);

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
        return true;
    }

    @Override
    public int getCategory() {
        return 2;
    }
}
