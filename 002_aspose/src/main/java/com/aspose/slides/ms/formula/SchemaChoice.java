package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.Decimal;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice group: each occurrence of the group is one of its member particles.
 */
class SchemaChoice extends SchemaParticle {
    private final List<SchemaParticle> compiledItems;

    SchemaChoice(List<SchemaParticle> items, Decimal minOccurs, Decimal maxOccurs) {
        super(minOccurs, maxOccurs);
        this.compiledItems = new ArrayList<SchemaParticle>(items);
    }

    /**
     * The member particles, in schema order.
     */
    List<SchemaParticle> getCompiledItems() {
        return compiledItems;
    }
}
