/*
 * Gathers the layout nodes that share one list of layout rules, reorders those rules and applies
 * them to each node. Nodes arrive through addNode, which also points each node back at this
 * collection. process then runs buildRuleArrays once, which reorders the rules, drops superseded
 * operation-4 rules and fills the category arrays. Only after that does applyRule walk every rule
 * for each node, in registration order. computeRuleValue can follow a chain of rules through a
 * node's own collection, with rulesInProgress as a guard during that recursion.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.ConstraintList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.IdentityHashMap;
import java.util.Iterator;

class RuleCollector extends SmartArtAlgorithmBase {
    /**
     * This array and the other three are filled by buildRuleArrays and stay null until process has
     * run.
     */
    private LayoutConnection[] selfFromSelfRules;
    private LayoutConnection[] selfFromChildrenRules;
    private LayoutConnection[] childrenRules;
    /**
     * Filled from the child list as it stood before the rebuild, unlike the other three arrays.
     */
    private LayoutConnection[] equalizerRules;
    /**
     * Processed in this order; a node added twice is processed twice.
     */
    private List<LayoutNode> layoutNodes = new List<LayoutNode>();
    /**
     * Keys are compared by identity, so two distinct rule objects never share an entry. An entry
     * exists only while computeRuleValue follows a mapped rule.
     */
    private IdentityHashMap<LayoutConnection, Boolean> rulesInProgress =
            new IdentityHashMap<LayoutConnection, Boolean>();

    public final LayoutConnection[] getSelfFromSelfRules() {
        return selfFromSelfRules;
    }

    public final LayoutConnection[] getSelfFromChildrenRules() {
        return selfFromChildrenRules;
    }

    public final LayoutConnection[] getChildrenRules() {
        return childrenRules;
    }

    public final LayoutConnection[] getEqualizerRules() {
        return equalizerRules;
    }

    public RuleCollector(ConstraintList ruleSet) {
    }

    /**
     * Every constraint of the list, in the order they are applied once the list is processed.
     */
    public final List<LayoutConnection> getConnections() {
        // Returns a fresh list on each call. The cast fails with ClassCastException if any child
        // is not a LayoutConnection.
        List<LayoutConnection> list = new List<LayoutConnection>();
        for (SmartArtAlgorithmBase child : getChildren()) {
            list.addItem((LayoutConnection) child);
        }
        return list;
    }

    @Override
    public void addNode(LayoutNode layoutNode, ChartNode chartNode) {
        // setRules lets computeRuleValue reach this collection through source.getRules() later;
        // chartNode is not used here.
        layoutNodes.addItem(layoutNode);
        layoutNode.setRules(this);
    }

    @Override
    protected void process() {
        // Must come first, because applyRule iterates getChildren(). Only after this call is that
        // list in application order, with superseded operation-4 rules removed.
        buildRuleArrays();
        Iterator iterator = layoutNodes.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutNode layoutNode = (LayoutNode) iterator.next();
                applyRule(layoutNode);
                // Shapes are scaled right after a node's rules run, and only when its layout
                // manager casts to ShapeLayoutUpdater.
                ShapeLayoutUpdater updater =
                        ValueConverter.castTo(layoutNode.getLayoutManager(), ShapeLayoutUpdater.class);
                if (updater != null) {
                    updater.scaleShapes(layoutNode);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Rules are taken in current child order, and a rule with no targets is skipped. The value is
     * computed once per rule and shared by all of its targets.
     */
    private void applyRule(LayoutNode node) {
        Iterator iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutConnection rule = (LayoutConnection) iterator.next();
                List<LayoutNode> targets = rule.findTargets(node);
                if (targets.size() > 0) {
                    // Applied when the reference type is not 21, the value is non-zero, or the
                    // operation is 1. A rule with reference type 21, value 0 and another operation
                    // contributes nothing.
                    if (rule.getRefType() != 21 || rule.getValue() != 0
                            || rule.getOperation() == 1) {
                        boolean is = true;
                        // For types accepted by ShapeGeometry.isRoundedShapeCode, only operations
                        // 1 and 2 are applied.
                        if (ShapeGeometry.isRoundedShapeCode(rule.getType())) {
                            is = rule.getOperation() == 1 ||
                                         rule.getOperation() == 2;
                        }
                        if (is) {
                            double x = computeRuleValue(rule, node);
                            Iterator targetIterator = targets.iterator();
                            try {
                                while (targetIterator.hasNext()) {
                                    LayoutNode target = (LayoutNode) targetIterator.next();
                                    double value = target.getFinalValue(rule.getType());
                                    // Reads as value == 0.0 || (value != x && for != 1): an unset
                                    // target is always written, and a set one is overwritten only
                                    // when the rule's for is not 1. Example: a target at 5 with x
                                    // = 8 keeps 5 when for is 1 and becomes 8 otherwise.
                                    if (value == 0.0 || value != x && rule.getFor() != 1) {
                                        target.updateFinalValue(rule.getType(), x);
                                    }
                                }
                            } finally {
                                if (ValueConverter.isInstanceOf(targetIterator, IDisposable.class)) {
                                    ((IDisposable) targetIterator).dispose();
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * With reference type 21 the rule's literal value is used. Otherwise the referenced value
     * comes from the source itself when refFor is 1, or from a matching rule in the source's
     * collection. Failing that, rounded-shape reference types read the source's effective value,
     * and anything else gives 0.
     */
    private double computeRuleValue(LayoutConnection rule, LayoutNode source) {
        double x = 0D;
        if (rule.getRefType() == 21) {
            x = rule.getValue();
        } else if (rule.getRefFor() == 1) {
            // The rule's for selects the reading: for 1 uses source.getValue, any other for uses
            // the effective value. Example: for 1, a value of 10 and a minimum constraint of 0.5
            // give 5.
            x = scaleValue(source, rule.getRefType(), rule.getFor(), source.getMinConstraint(rule));
        } else {
            // Look for another rule of the source that defines the referenced value.
            LayoutConnection mappedRule = null;
            if (source.getRules() != null) {
                Iterator iterator = source.getRules().getChildren().iterator();
                try {
                    while (iterator.hasNext()) {
                        LayoutConnection ruler = (LayoutConnection) iterator.next();
                        // The candidate's own type, for, forName and ptType must equal this rule's
                        // ref fields, and its operation must be 1 or 2. The first match in child
                        // order wins.
                        if (ruler != rule && ruler.getType() == rule.getRefType()
                                && ruler.getFor() == rule.getRefFor()
                                && StringExtensions.isSameString(ruler.getForName(), rule.getRefForName())
                                && ruler.getPtType() == rule.getRefPtType()
                                && (ruler.getOperation() == 2
                                            || ruler.getOperation() == 1)) {
                            mappedRule = ruler;
                            break;
                        }
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
            if (mappedRule != null && !rulesInProgress.containsKey(mappedRule)) {
                // Recursive: a chain of mapped rules is followed to its end. A rule already being
                // followed is not followed again.
                rulesInProgress.put(rule, Boolean.TRUE);
                try {
                    // Example: a mapped rule that resolves to 40, with a minimum constraint of
                    // 0.5, yields 20.
                    x = computeRuleValue(mappedRule, source) * source.getMinConstraint(rule);
                } finally {
                    rulesInProgress.remove(rule);
                }
            } else if (ShapeGeometry.isRoundedShapeCode(rule.getRefType())) {
                x = scaleValue(source, rule.getRefType(), 2, source.getMinConstraint(rule));
            }
        }
        return x;
    }

    private double scaleValue(LayoutNode source, int refType, int valueType, double scale) {
        double x = valueType == 1 ? source.getValue(refType) : source.getEffectiveValue(refType);
        return x * scale;
    }

    /**
     * Keeps the current child order. It is called both before and after buildRuleArrays rebuilds
     * the child list, so the two calls can see different lists.
     */
    private List<LayoutConnection> filterRules(NodePredicate predicate) {
        List<LayoutConnection> result = new List<>();
        Iterator iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutConnection rule = (LayoutConnection) iterator.next();
                if (predicate.test(rule)) {
                    result.addItem(rule);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * Reference-21 rules are placed first in their original order. Then come the for 1 group, the
     * for 2 and for 3 groups by name, and finally any leftovers. After that, equalizerRules is
     * filled, the child list is rebuilt from this order without superseded operation-4 rules, and
     * the other three arrays are filled from the rebuilt list.
     */
    private void buildRuleArrays() {
        List<LayoutConnection> nonNoneRules = new List<>();
        List<LayoutConnection> noneRules = new List<>();
        Iterator iterator = getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                LayoutConnection rule = (LayoutConnection) iterator.next();
                if (rule.getRefType() == 21) {
                    noneRules.addItem(rule);
                } else {
                    nonNoneRules.addItem(rule);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Rules without a reference type come first, then the referencing rules grouped by their "for" value.
        Dictionary<Integer, List<LayoutConnection>> byForType = groupByType(nonNoneRules);
        if (byForType.containsKey(1)) {
            List<LayoutConnection> noneNodeRules = byForType.get_Item(1);
            addOrdered(byForType.get_Item(1), noneRules);
        }
        // Name groups are placed in the order of the nearest AlgorithmContext's sub-contexts,
        // followed by the layout's sub-contexts appended to that same list.
        List<AlgorithmContext> contexts = findContext(AlgorithmContext.class).getSubContexts();
        contexts.addRange(getEngine().getLayout().getSubContexts());
        if (byForType.containsKey(2)) {
            addByNames(byForType.get_Item(2), contexts, noneRules);
        }
        if (byForType.containsKey(3)) {
            addByNames(byForType.get_Item(3), contexts, noneRules);
        }
        // Rules not yet placed are appended here in their original order, such as those whose for
        // is not 1, 2 or 3 or whose forName matches no context. The containsItem check keeps each
        // rule once.
        if (noneRules.size() < getChildren().size()) {
            Iterator remainingIterator = getChildren().iterator();
            try {
                while (remainingIterator.hasNext()) {
                    LayoutConnection layoutConnection = (LayoutConnection) remainingIterator.next();
                    if (!noneRules.containsItem(layoutConnection)) {
                        noneRules.addItem(layoutConnection);
                    }
                }
            } finally {
                if (ValueConverter.isInstanceOf(remainingIterator, IDisposable.class)) {
                    ((IDisposable) remainingIterator).dispose();
                }
            }
        }
        // Runs before the child list is cleared, so it sees the original order and can include
        // operation-4 rules that the next pass drops.
        equalizerRules = filterRules(new NodePredicate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.EqualizersPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
            }

            @Override
            public boolean test(LayoutConnection rule) {
                return isOperationTwo(rule);
            }
        }).toArray(new LayoutConnection[0]);
        // From here on, getChildren() holds only what the loop below re-adds.
        getChildren().clear();
        // A rule with operation 4 is dropped when a matching rule with operation 3 exists.
        Iterator orderedIterator = noneRules.iterator();
        try {
            while (orderedIterator.hasNext()) {
                LayoutConnection x = (LayoutConnection) orderedIterator.next();
                if (x.getOperation() == 4) {
                    boolean found = false;
                    Iterator otherIterator = noneRules.iterator();
                    try {
                        while (otherIterator.hasNext()) {
                            LayoutConnection y = (LayoutConnection) otherIterator.next();
                            // x is dropped only when y has operation 3, a type accepted by
                            // isRoundedShapeCode, and the same forName, for, type, refForName,
                            // refType and ptType. refFor and refPtType are not compared. Two
                            // operation-4 rules never remove each other.
                            if (y != x && y.getOperation() == 3
                                    && ShapeGeometry.isRoundedShapeCode(y.getType())
                                    && StringExtensions.isSameString(y.getForName(), x.getForName())
                                    && y.getFor() == x.getFor() && y.getType() == x.getType()
                                    && StringExtensions.isSameString(y.getRefForName(), x.getRefForName())
                                    && y.getRefType() == x.getRefType() && y.getPtType() == x.getPtType()) {
                                found = true;
                                break;
                            }
                        }
                    } finally {
                        if (ValueConverter.isInstanceOf(otherIterator, IDisposable.class)) {
                            ((IDisposable) otherIterator).dispose();
                        }
                    }
                    if (!found) {
                        getChildren().addItem(x);
                    }
                } else {
                    getChildren().addItem(x);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(orderedIterator, IDisposable.class)) {
                ((IDisposable) orderedIterator).dispose();
            }
        }
        // These three arrays read the rebuilt list, so they follow its order and never hold a
        // dropped rule. Every remaining rule whose reference type is not 21 lands in exactly one
        // of them.
        childrenRules = filterRules(new NodePredicate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForChildrenPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
            }

            @Override
            public boolean test(LayoutConnection rule) {
                return isChildren(rule);
            }
        }).toArray(new LayoutConnection[0]);
        selfFromChildrenRules = filterRules(new NodePredicate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForSelfFromChildrenPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
            }

            @Override
            public boolean test(LayoutConnection rule) {
                return isSelfFromChildren(rule);
            }
        }).toArray(new LayoutConnection[0]);
        selfFromSelfRules = filterRules(new NodePredicate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.SmartArt.LayoutTreeConstraintsNode.ForSelfFromSelfPredicate(Aspose.Slides.SmartArt.LayoutTreeConstraintNode)";
            }

            @Override
            public boolean test(LayoutConnection rule) {
                return isSelfFromSelf(rule);
            }
        }).toArray(new LayoutConnection[0]);
    }

    /**
     * Rules whose refFor is 1 are appended before the rest, and each part is sorted. Example: A
     * (refFor 1, operation 3), B (refFor 2, operation 0) and C (refFor 1, operation 0), none of
     * preset-range type, are appended as C, A, B.
     */
    private static void addOrdered(IGenericEnumerable<LayoutConnection> rules,
            List<LayoutConnection> list) {
        List<LayoutConnection> sorted = new List<>();
        List<LayoutConnection> others = new List<>();
        Iterator iterator = rules.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutConnection rule = (LayoutConnection) iterator.next();
                if (rule.getRefFor() == 1) {
                    sorted.addItem(rule);
                } else {
                    others.addItem(rule);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        sorted.sort();
        others.sort();
        list.addRange(sorted);
        list.addRange(others);
    }

    /**
     * The group keyed by StringExtensions.EMPTY goes first, then one group per context whose name
     * matches, in context order. Each placed group is removed from the map, so a name repeated
     * among contexts is placed once. Groups matching no context are left for the leftover pass in
     * buildRuleArrays.
     */
    private static void addByNames(IGenericEnumerable<LayoutConnection> rules,
            IGenericEnumerable<AlgorithmContext> contexts, List<LayoutConnection> list) {
        Dictionary<String, List<LayoutConnection>> byNameType = groupByName(rules);
        String nullTypeName = StringExtensions.EMPTY;
        if (byNameType.containsKey(nullTypeName)) {
            addOrdered(byNameType.get_Item(nullTypeName), list);
            byNameType.removeItemByKey(nullTypeName);
        }
        Iterator iterator = contexts.iterator();
        try {
            while (iterator.hasNext()) {
                AlgorithmContext context = (AlgorithmContext) iterator.next();
                if (byNameType.containsKey(context.getName())) {
                    addOrdered(byNameType.get_Item(context.getName()), list);
                    byNameType.removeItemByKey(context.getName());
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Buckets rules by their for value, keeping encounter order within each bucket.
     */
    private static Dictionary<Integer, List<LayoutConnection>> groupByType(
            IGenericEnumerable<LayoutConnection> elements) {
        Dictionary<Integer, List<LayoutConnection>> result = new Dictionary<>();

        Iterator iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutConnection element = (LayoutConnection) iterator.next();
                List<LayoutConnection> list;
                if (!result.containsKey(element.getFor())) {
                    list = new List<>();
                    result.addItem(element.getFor(), list);
                } else {
                    list = result.get_Item(element.getFor());
                }
                list.addItem(element);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    private static Dictionary<String, List<LayoutConnection>> groupByName(
            IGenericEnumerable<LayoutConnection> elements) {
        Dictionary<String, List<LayoutConnection>> result = new Dictionary<>();
        Iterator iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                LayoutConnection element = (LayoutConnection) iterator.next();
                List<LayoutConnection> list;
                if (!result.containsKey(element.getForName())) {
                    list = new List<>();
                    result.addItem(element.getForName(), list);
                } else {
                    list = result.get_Item(element.getForName());
                }
                list.addItem(element);
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return result;
    }

    /**
     * The three categories are: for 1 with refFor 1 (this one), for 1 with another refFor, and for
     * other than 1. All three require a reference type other than 21.
     */
    private static boolean isSelfFromSelf(LayoutConnection r) {
        return r.getFor() == 1 && r.getRefFor() == 1 && r.getRefType() != 21;
    }

    private static boolean isSelfFromChildren(LayoutConnection r) {
        return r.getFor() == 1 && r.getRefFor() != 1 && r.getRefType() != 21;
    }

    private static boolean isChildren(LayoutConnection r) {
        return r.getFor() != 1 && r.getRefType() != 21;
    }

    private static boolean isOperationTwo(LayoutConnection r) {
        return r.getOperation() == 2;
    }

    private static abstract class NodePredicate extends MulticastDelegate {
        public abstract boolean test(LayoutConnection rule);
    }
}
