package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.convert.DecimalValue;

import java.util.ArrayList;
import java.util.List;

/**
 * An all group: its member elements may appear in any order, each at most once.
 */
class SchemaAll extends SchemaParticle {
    private final List<SchemaParticle> compiledItems;

    SchemaAll(List<SchemaElement> items, Decimal minOccurs, Decimal maxOccurs) {
        super(minOccurs, maxOccurs);
        this.compiledItems = new ArrayList<SchemaParticle>(items);
    }

    /**
     * The member elements, in schema order.
     */
    List<SchemaParticle> getCompiledItems() {
        return compiledItems;
    }

    /**
     * True when the group may be left empty: it is optional, or none of its members is required.
     */
    boolean isEmptiable() {
        if (DecimalValue.isEqual(getValidatedMinOccurs(), DecimalValue.fromInt(0))) {
            return true;
        }

        for (SchemaParticle item : compiledItems) {
            if (DecimalValue.isGreater(item.getValidatedMinOccurs(), DecimalValue.fromInt(0))) {
                return false;
            }
        }

        return true;
    }
}
