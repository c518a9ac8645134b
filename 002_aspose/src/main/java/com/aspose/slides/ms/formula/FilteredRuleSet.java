/*
 * Validates an unordered group in which each compiled item of a SchemaAll may appear at most once,
 * in any order. evaluateStartElement finds the item whose qualified name and namespace equal the
 * element's, records it in matched and keeps returning this same state, so matched accumulates
 * across calls. collectExpected reports the items not yet seen, while evaluateEndElement and
 * isEmptiable check the matches against the minOccurs of the group and of each item.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.DecimalValue;
import com.aspose.slides.ms.convert.StringHelper;

class FilteredRuleSet extends ValidationState {
    SchemaAll source;
    /**
     * Items already accepted; a second occurrence of the same item makes its start element
     * invalid.
     */
    private com.aspose.slides.Collections.ArrayList matched = new com.aspose.slides.Collections.ArrayList();

    public FilteredRuleSet(SchemaAll source, ValidationStateManager manager) {
        super(manager);
        this.source = source;
    }

    @Override
    public void collectExpected(com.aspose.slides.Collections.ArrayList list) {
        for (SchemaParticle eachStatement : (Iterable<SchemaParticle>) source.getCompiledItems()) {
            if (matched.contains(eachStatement) == false) {
                list.addItem(eachStatement);
            }
        }
    }

    @Override
    public ValidationState evaluateStartElement(String name, String ns) {
        if (source.getCompiledItems().size() == 0) {
            return ValidationState.invalid();
        }

        for (int i = 0; i < source.getCompiledItems().size(); i++) {
            // Every compiled item is cast to SchemaElement, so the group must hold only element
            // particles.
            SchemaElement moduleBlock = (SchemaElement) source.getCompiledItems().get(i);
            if (StringHelper.areEqual((moduleBlock.getQualifiedName().getName()), name) && StringHelper.areEqual(moduleBlock.getQualifiedName().getNamespace(), ns)) {
                if (matched.contains(moduleBlock)) {
                    /* already processed */
                    return ValidationState.invalid();
                }


                matched.addItem(moduleBlock);
                // Records the matched item on the manager as the current element and marks the
                // group as occurred once, however many items follow.
                getManager().currentElement = moduleBlock;
                setOccurredInternal(1);
                return this;
            }
        }

        return ValidationState.invalid();
    }

    @Override
    public boolean evaluateEndElement() {
        if (source.isEmptiable() || DecimalValue.isEqual((source.getValidatedMinOccurs()), DecimalValue.fromInt(0))) {
            return true; // emptiable or minOccurs of 0 is always satisfied
        }

        // Reached only when the group is neither emptiable nor minOccurs 0.
        if (DecimalValue.isGreater(source.getValidatedMinOccurs(), DecimalValue.fromInt(0)) && matched.size() == 0) {
            /* a positive minOccurs needs at least one match. */
            return false;
        }

        // Example: items A (minOccurs 1) and B (minOccurs 0). After only A matches, the sizes
        // differ, the loop finds no missing required item and returns true; after only B, it
        // returns false because A is required.
        if (source.getCompiledItems().size() == matched.size()) {
            return true; //all rules have matched.
        }

        // every required item must have matched.
        for (int i = 0; i < source.getCompiledItems().size(); i++) {
            SchemaElement moduleBlock = (SchemaElement) source.getCompiledItems().get(i);
            if (DecimalValue.isGreater((moduleBlock.getValidatedMinOccurs()), DecimalValue.fromInt(0)) && !(matched.contains(moduleBlock))) {
                return false;
            }
        }
        return true;
    }

    @Override
    boolean isEmptiable() {
        // Same test as evaluateEndElement without the shortcut for a fully matched set; with
        // nothing matched and any required item, the result is false.
        if (source.isEmptiable() || DecimalValue.isEqual((source.getValidatedMinOccurs()), DecimalValue.fromInt(0))) {
            return true; // emptiable or minOccurs of 0 is always satisfied
        }

        // every required item must have matched.
        for (int i = 0; i < source.getCompiledItems().size(); i++) {
            SchemaElement moduleBlock = (SchemaElement) source.getCompiledItems().get(i);
            if (DecimalValue.isGreater((moduleBlock.getValidatedMinOccurs()), DecimalValue.fromInt(0)) && !(matched.contains(moduleBlock))) {
                return false;
            }
        }
        return true;
    }
}
