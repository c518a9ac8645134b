/*
 * Validates a choice: each start element is offered to a fresh state for every compiled item in
 * order, and the first that accepts it wins. The occurrence count is checked against maxOccurs.
 * While more repetitions are allowed, the winner is chained before this state through the
 * manager's makeSequence, so the choice can match again after the chosen particle ends. A failed
 * evaluation caches in groupMatched whether the choice could end there, and isEmptiable returns
 * that cached answer until the next start or end call clears evaluated.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.DecimalValue;

import java.util.Iterator;

/** State that matches one of a set of particles. */
class GroupRule extends ValidationState {
    SchemaChoice group;
    private boolean groupMatched;
    private boolean evaluated;

    /** Initialises the instance. */
    public GroupRule(SchemaChoice group, ValidationStateManager manager) {
        super(manager);
        this.group = group;
    }

    @Override
    public void collectExpected(com.aspose.slides.Collections.ArrayList items) {
        // Alternatives are listed only while further occurrences are allowed; at maxOccurs nothing
        // is added.
        if (DecimalValue.isLess(DecimalValue.fromInt(getOccurred()), group.getValidatedMaxOccurs())) {
            Iterator iterator = group.getCompiledItems().iterator();
            while (iterator.hasNext()) {
                items.addItem((SchemaParticle) iterator.next());
            }
        }


    }

    @Override
    public ValidationState evaluateStartElement(String name, String ns) {
        evaluated = false;
        boolean allDefinite = true;
        for (int i = 0; i < group.getCompiledItems().size(); i++) {
            SchemaParticle step = group.getCompiledItems().get(i);
            // States are created anew for every try, so nothing from earlier attempts on the same
            // item carries over.
            ValidationState rule = getManager().create(step);
            ValidationState retval = rule.evaluateStartElement(name, ns);
            if (retval != ValidationState.invalid()) {
                // The count rises before the max check. With maxOccurs 2, the first match gives 1
                // and a sequence back to this state, and the second gives 2 and returns the child
                // alone, so no third match is tried.
                setOccurredInternal(getOccurredInternal() + 1);
                if (DecimalValue.isGreater(DecimalValue.fromInt(getOccurred()), group.getValidatedMaxOccurs())) {
                    return ValidationState.invalid();
                }


                if (DecimalValue.isEqual(DecimalValue.fromInt(getOccurred()), group.getValidatedMaxOccurs())) {
                    return retval;
                }

                return getManager().makeSequence(retval, this);
            }


            if (!evaluated) {
                allDefinite &= rule.isEmptiable();
            }
        }


        // No item accepted the name. If every item could be empty, which includes a group with no
        // items, the choice counts as satisfied; otherwise it is satisfied only once minOccurs is
        // reached. groupMatched is never set back to false by this class once it is true.
        if (!evaluated) {
            if (allDefinite) {
                groupMatched = true;
            }

            if (!groupMatched) {
                groupMatched = DecimalValue.isLessOrEqual(group.getValidatedMinOccurs(), DecimalValue.fromInt(getOccurred()));
            }

            evaluated = true;
        }


        return ValidationState.invalid();
    }

    @Override
    public boolean evaluateEndElement() {
        evaluated = false;
        // More than one missing occurrence cannot be made up, e.g. minOccurs 3 with 1 occurrence
        // fails here.
        if (DecimalValue.isGreater(group.getValidatedMinOccurs(), DecimalValue.fromInt(getOccurred() + 1))) {
            return false;
        }


        if (DecimalValue.isLessOrEqual(group.getValidatedMinOccurs(), DecimalValue.fromInt(getOccurred()))) {
            return true;
        }


        // Exactly one occurrence is missing, and any item that may be empty can supply it.
        for (int i = 0; i < group.getCompiledItems().size(); i++) {
            SchemaParticle step = group.getCompiledItems().get(i);
            if (getManager().create(step).isEmptiable()) {
                return true;
            }
        }

        return false;
    }

    @Override
    boolean isEmptiable() {
        if (evaluated) {
            return groupMatched;
        }


        if (DecimalValue.isLess((group.getValidatedMaxOccurs()), DecimalValue.fromInt(getOccurred()))) {
            return false;
        }


        if (DecimalValue.isGreater((group.getValidatedMinOccurs()), DecimalValue.fromInt(getOccurred() + 1))) {
            return false;
        }


        // The inner check does not depend on i, so every pass gives the same answer; after the
        // test above it runs at most once for a whole-number minOccurs, e.g. minOccurs 2 with 1
        // occurrence.
        for (int i = getOccurred(); DecimalValue.isLess(DecimalValue.fromInt(i), group.getValidatedMinOccurs()); i++) {
            boolean moreThanZero = false;
            for (int j = 0; j < group.getCompiledItems().size(); j++) {
                SchemaParticle step = group.getCompiledItems().get(j);
                if (getManager().create(step).isEmptiable()) {
                    moreThanZero = true;
                    break;
                }
            }

            if (!moreThanZero) {
                return false;
            }
        }


        return true;
    }
}
