/*
 * Wraps one layout rule definition: it exposes the rule's fields, finds the nodes the rule targets
 * and the nodes it refers to, and defines how rules are ordered. Each getter reads the Rule stored
 * as this object's definition. If that definition is of another type, the first read fails with
 * ClassCastException. RuleCollector reads these fields to classify, sort and apply rules.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ElementType;
import com.aspose.slides.internal.odf.ForType;
import com.aspose.slides.internal.odf.OperationType;
import com.aspose.slides.internal.odf.Rule;
import com.aspose.slides.internal.odf.RuleType;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

class LayoutConnection extends SmartArtAlgorithmBase implements Comparable {
    public final int getType() {
        return ruleData().getType();
    }

    public final int getFor() {
        return ruleData().getFor();
    }

    public final String getForName() {
        return ruleData().getForName();
    }

    public final int getPtType() {
        return ruleData().getPtType();
    }

    public final int getRefFor() {
        return ruleData().getRefFor();
    }

    public final int getRefType() {
        return ruleData().getRefType();
    }

    public final String getRefForName() {
        return ruleData().getRefForName();
    }

    public final int getRefPtType() {
        return ruleData().getRefPtType();
    }

    /**
     * For every rule type other than 23 and 0, the stored value is passed through
     * ShapeGeometry.toAngleUnits; those two types return it unchanged. toString and RuleCollector
     * compare this converted value against zero.
     */
    public final double getValue() {
        double value = ruleData().getValue();
        if (getType() != 23
                && getType() != 0) {
            value = ShapeGeometry.toAngleUnits(value);
        }

        return value;
    }


    public final double getFactor() {
        return ruleData().getFactor();
    }

    public final int getOperation() {
        return ruleData().getOperation();
    }

    public LayoutConnection(Rule rule) {
    }

    /**
     * The match uses the rule's own for, forName and ptType, while findRefTargets uses their ref
     * counterparts. Both leave the search itself to node.findMatching.
     */
    public final List<LayoutNode> findTargets(LayoutNode node) {
        return node
                .findMatching(ruleData().getFor(), ruleData().getForName(), ruleData().getPtType());
    }

    public final LayoutNode findFirstRefTarget(LayoutNode node) {
        List<LayoutNode> list = findRefTargets(node);
        if (list.size() > 0) {
            return list.get_Item(0);
        } else {
            return null;
        }
    }

    public final List<LayoutNode> findRefTargets(LayoutNode node) {
        return node
                .findMatching(ruleData().getRefFor(), ruleData().getRefForName(), ruleData()
                        .getRefPtType());
    }

    @Override
    public String toString() {
        // Type and for are always printed. Each other attribute is appended only when it passes
        // its check: forName or refForName non-empty, ptType, refFor or refPtType not 1, refType
        // not 21, value not 0.0, operation not 0.
        return StringExtensions.format(
                "type='{0}' for='{1}'{2}{3}{4}{5}{6}{7}{8}{9}",
                EnumHelper.getName(RuleType.class, getType()),
                EnumHelper.getName(ForType.class, getFor()),
                !"".equals(getForName()) ? StringExtensions.format(" forName='{0}'", getForName()) : "",
                getPtType() != 1
                        ? StringExtensions.format(
                        " ptType='{0}'", EnumHelper.getName(ElementType.class, getPtType())
                )
                        : "",
                getRefType() != 21
                        ? StringExtensions.format(
                        " refType='{0}'", EnumHelper.getName(RuleType.class, getRefType())
                )
                        : "",
                getRefFor() != 1
                        ? StringExtensions.format(
                        " refFor='{0}'", EnumHelper.getName(ForType.class, getRefFor())
                )
                        : "",
                !"".equals(getRefForName())
                        ? StringExtensions.format(" refForName='{0}'", getRefForName()) : "",
                getRefPtType() != 1
                        ? StringExtensions.format(
                        " refPtType='{0}'", EnumHelper.getName(ElementType.class, getRefPtType())
                )
                        : "",
                getValue() != 0.0 ? StringExtensions.format(" val='{0}'", Double.valueOf(getValue())) : "",
                getOperation() != 0
                        ? StringExtensions.format(
                        " op='{0}'", EnumHelper.getName(OperationType.class, getOperation())
                )
                        : ""
        );
    }

    /**
     * Rank decides first and the index only breaks a tie, so a rank-0 rule sorts before a rank-3
     * rule wherever each sits. Two rank-1 rules at indexes 4 and 2 compare as 1.
     */
    public final int compareWith(LayoutConnection y) {
        int xRank = rank(this);
        int yRank = rank(y);
        int xIndex;
        int yIndex;
        // Equal ranks fall back to the position among the parent's rules.
        if (xRank == yRank) {
            xIndex = getIndex();
            yIndex = y.getIndex();
        } else {
            xIndex = xRank;
            yIndex = yRank;
        }
        if (xIndex < yIndex) {
            return -1;
        } else if (xIndex == yIndex) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Types accepted by ShapeGeometry.isPresetRange get 5 whatever their operation. Otherwise
     * operation 2 gives 1, 4 gives 2, 3 gives 3 and any other gives 0. An ascending sort thus puts
     * other operations first, then 2, 4, 3, and preset-range types last.
     */
    private static int rank(LayoutConnection c) {
        if (ShapeGeometry.isPresetRange(c.getType())) {
            return 5;
        } else {
            switch (c.getOperation()) {
                case 2:
                    return 1;
                case 3:
                    return 3;
                case 4:
                    return 2;
                default:
                    return 0;
            }
        }
    }

    /**
     * Gives 0 when there is no owning collection. RuleCollector.buildRuleArrays rebuilds the
     * owner's child list, so the index can differ before and after processing.
     */
    private int getIndex() {
        return getParentRules() != null ? getParentRules().getChildren().indexOf(this) : 0;
    }

    /**
     * The constraint list this constraint belongs to.
     */
    private RuleCollector getParentRules() {
        return (RuleCollector) getParent();
    }

    private Rule ruleData() {
        return (Rule) getDefinition();
    }

    @Override
    public int compareTo(Object y) {
        return compareWith((LayoutConnection) y);
    }
}
