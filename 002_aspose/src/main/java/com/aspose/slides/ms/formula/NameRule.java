/*
 * Validates a wildcard particle: an element start is accepted when its namespace passes the
 * wildcard's namespace test, whatever its local name. Each accepted element increments the
 * occurrence count and passes the wildcard's process-contents setting to the manager, and the
 * count is then checked against maxOccurs. End-of-element and emptiability both require the count
 * to lie between minOccurs and maxOccurs.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.DecimalValue;
import com.aspose.slides.ms.convert.StringHelper;

/** State that matches an element by its namespace. */
class NameRule extends ValidationState {
    SchemaAny node;

    /** Initialises the instance. */
    public NameRule(SchemaAny node, ValidationStateManager manager) {
        super(manager);
        this.node = node;
    }

    @Override
    public void collectExpected(com.aspose.slides.Collections.ArrayList result) {
        result.addItem(node);
    }

    @Override
    public ValidationState evaluateStartElement(String name, String ns) {
        if (!isExcluded(ns)) {
            return ValidationState.invalid();
        }


        setOccurredInternal(getOccurredInternal() + 1);
        // Set before the maxOccurs check, so it changes even when the start is then rejected as
        // over the limit.
        getManager().setProcessContents(node.getProcessContents());

        if (DecimalValue.isGreater(DecimalValue.fromInt(getOccurred()), node.getValidatedMaxOccurs())) {
            return ValidationState.invalid();
        }

        // Reaching maxOccurs hands back the manager's state for the empty particle, so later
        // elements are no longer offered to this wildcard.
        if (DecimalValue.isEqual(DecimalValue.fromInt(getOccurred()), node.getValidatedMaxOccurs())) {
            return getManager().create(SchemaParticle.getEmpty());
        }

        return this;
    }

    /**
     * Returns true when ns is allowed, testing in order: any namespace; the empty namespace for a
     * local wildcard; for an "other" wildcard, any ns that differs from the target namespace, or
     * every ns when the target namespace is empty; the target namespace itself; then each resolved
     * namespace.
     */
    private boolean isExcluded(String ns) {
        if (node.hasValueAny()) {
            return true;
        }

        if (node.hasValueLocal() && StringHelper.areEqual(ns, StringHelper.EMPTY)) {
            return true;
        }

        if (node.hasValueOther()) {
            if ("".equals(node.getTargetNamespace()) || !StringHelper.areEqual(node.getTargetNamespace(), ns)) {
                return true;
            }
        }


        if (node.hasValueTargetNamespace() && StringHelper.areEqual(node.getTargetNamespace(), ns)) {
            return true;
        }

        for (int i = 0; i < node.getResolvedNamespaces().size(); i++) {
            if (StringHelper.areEqual(node.getResolvedNamespaces().get_Item(i), ns)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean evaluateEndElement() {
        return isEmptiable();
    }

    @Override
    boolean isEmptiable() {
        return DecimalValue.isLessOrEqual(node.getValidatedMinOccurs(), DecimalValue.fromInt(getOccurred())) &&
                DecimalValue.isGreaterOrEqual(node.getValidatedMaxOccurs(), DecimalValue.fromInt(getOccurred()));
    }
}
