/*
 * Resolves TokenKind keys to document nodes and turns those nodes into typed values. Subclasses
 * supply lookupNode and lookupNodeNamed, and getAs, getBuilder and getFlags build on lookupNode to
 * parse an enum, extract a ValueBuilder or form a FlagSet. isAllowed checks a candidate
 * PropertyValue against a per-key rule. That rule comes from a static table that buildRules fills
 * on first use and that every instance then shares. Keys missing from the table accept any value,
 * so the table lists only restricted keys.
 */
package com.aspose.javasyntax;

import com.aspose.core.Node;
import com.aspose.core.NodeList;
import com.aspose.core.ValueNode;
import com.aspose.core.props.types.core.FlagSet;
import com.aspose.core.props.types.util.FlagRule;
import com.aspose.core.props.types.util.ModeRule;
import com.aspose.core.props.types.util.util.ValueRule;
import com.aspose.core.props.types.util.util.ValueRules;
import com.aspose.core.types.EnumInfo;
import com.aspose.core.types.Enums;
import com.aspose.core.util.LookupTable;
import com.aspose.props.core.util.PropertyValue;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.types.types.FlagEnum;
import com.aspose.slides.types.util.types.ValueBuilder;

public abstract class NodeResolver {

    /**
     * Static, so it is shared by all subclasses and instances. It stays null until the first
     * isAllowed call fills it from buildRules, and this class assigns it nowhere else, so edits to
     * buildRules apply only from the next class load.
     */
    private static LookupTable<TokenKind, ValueRule<PropertyValue>> ruleCache;
    /**
     * Returns the node for the key; getAs, getBuilder and getFlags all reach the document through
     * this method.
     */
    public abstract Node lookupNode(TokenKind key);

    /**
     * Variant of lookupNode that also takes a name to resolve the key under.
     */
    public abstract Node lookupNodeNamed(TokenKind key, String name);

    /**
     * Parses the key's node into the enum type T. A node of kind 1 holds one name, which is parsed
     * directly. Any other node is cast to NodeList, and the values of its element names are OR-ed
     * into one int that FlagEnum.fromValue maps back to T. For example, two names with values 1
     * and 4 give 1 | 4 = 5. The list branch reads its first element without a check, so it expects
     * at least one element, and a node of another kind that is not a NodeList fails the cast.
     */
    public <T extends FlagEnum<T>> T getAs(TokenKind key, Class<T> type) {
        Node node = lookupNode(key);
        if (node.getKind() == 1) {
            return Enums.forClass(type).parse(node.getText());
        } else {
            NodeList list = (NodeList) node;
            IGenericEnumerator enumerator = list.iterator();
            EnumInfo info = Enums.forClass(type);
            enumerator.hasNext();
            // a list of values is combined into one set of flags
            int value = info.parse(((Node) enumerator.next()).getText()).getValue();
            // Starts from the first element's value so the loop only ORs in the remaining ones.
            while (enumerator.hasNext()) {
                value |= info.parse(((Node) enumerator.next()).getText()).getValue();
            }
            return FlagEnum.fromValue(value, type);
        }
    }

    /**
     * Casts the key's node to ValueNode and returns the ValueBuilder held in its content, so the
     * key must resolve to a ValueNode or a ClassCastException is thrown.
     */
    public ValueBuilder getBuilder(TokenKind key) {
        return ((ValueNode) lookupNode(key)).getContent().getValue();
    }

    /**
     * Builds a FlagSet straight from the key's node, with none of the enum parsing done in getAs.
     */
    public FlagSet getFlags(TokenKind key) {
        return FlagSet.of(lookupNode(key));
    }

    /**
     * Applies the key's rule to the value, building the shared rule table on the first call. A key
     * with no entry returns true, so only keys listed in buildRules are restricted. For example,
     * BOUNDS has no entry and accepts any value.
     */
    public boolean isAllowed(TokenKind key, PropertyValue value) {
        if (ruleCache == null) {
            ruleCache = buildRules();
        }
        if (ruleCache.containsKey(key)) {
            return ruleCache.get(key).accepts(value);
        }
        return true;
    }

    /**
     * Fills a fresh table mapping each restricted TokenKind to its rule. FlagRule entries are
     * built from lists of ValueFlag and ModeRule entries from NumberMode; some are passed through
     * ValueRules.wrap and some through negate(). Each call returns a new table, and isAllowed
     * keeps the first one in ruleCache.
     */
    static LookupTable<TokenKind, ValueRule<PropertyValue>> buildRules() {
        LookupTable rules = new LookupTable<>();
        // ALIGNMENT and ANCHOR share the NONE/AUTO flag list, and SCALE further down uses it too.
        rules.put(TokenKind.ALIGNMENT, new FlagRule(ValueFlag.NONE, 
                ValueFlag.AUTO));
        rules.put(TokenKind.ANCHOR, new FlagRule(ValueFlag.NONE, 
                ValueFlag.AUTO));
        // AXIS_FORMAT wraps a SIGNED ModeRule without negate(), whereas DIRECTION, ROTATION,
        // TEXT_DIRECTION and VERTICAL_DIRECTION store the negate() form of the same ModeRule.
        rules.put(TokenKind.AXIS_FORMAT, ValueRules.wrap(new ModeRule(NumberMode.SIGNED)));
        rules.put(TokenKind.BASELINE, new FlagRule(ValueFlag.INHERIT));
        rules.put(TokenKind.BORDER, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.NORMAL, 
                ValueFlag.NONE));
        // BORDER_MODE is the only entry whose ModeRule lists two modes.
        rules.put(TokenKind.BORDER_MODE, new ModeRule(NumberMode.INTEGER, 
                NumberMode.PERCENTAGE));
        rules.put(TokenKind.CLIP, new FlagRule(ValueFlag.HIDDEN));
        rules.put(TokenKind.DIRECTION, new ModeRule(NumberMode.SIGNED).negate());
        // The four FILL keys each get a FlagRule built from NORMAL alone.
        rules.put(TokenKind.FILL, new FlagRule(ValueFlag.NORMAL));
        rules.put(TokenKind.FILL_STYLE, new FlagRule(ValueFlag.NORMAL));
        rules.put(TokenKind.FILL_TYPE, new FlagRule(ValueFlag.NORMAL));
        rules.put(TokenKind.FILL_COLOR, new FlagRule(ValueFlag.NORMAL));
        // The five LINE keys use identical nine-flag lists, so changing the allowed line values
        // means editing all five entries to keep them in step.
        rules.put(TokenKind.LINE, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.DOTTED, 
                ValueFlag.DASHED, 
                ValueFlag.AUTO, 
                ValueFlag.NORMAL, 
                ValueFlag.DOUBLE, 
                ValueFlag.GROOVE, 
                ValueFlag.NONE, 
                ValueFlag.INHERIT));
        rules.put(TokenKind.LINE_LEFT, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.DOTTED, 
                ValueFlag.DASHED, 
                ValueFlag.AUTO, 
                ValueFlag.NORMAL, 
                ValueFlag.DOUBLE, 
                ValueFlag.GROOVE, 
                ValueFlag.NONE, 
                ValueFlag.INHERIT));
        rules.put(TokenKind.LINE_RIGHT, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.DOTTED, 
                ValueFlag.DASHED, 
                ValueFlag.AUTO, 
                ValueFlag.NORMAL, 
                ValueFlag.DOUBLE, 
                ValueFlag.GROOVE, 
                ValueFlag.NONE, 
                ValueFlag.INHERIT));
        rules.put(TokenKind.LINE_TOP, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.DOTTED, 
                ValueFlag.DASHED, 
                ValueFlag.AUTO, 
                ValueFlag.NORMAL, 
                ValueFlag.DOUBLE, 
                ValueFlag.GROOVE, 
                ValueFlag.NONE, 
                ValueFlag.INHERIT));
        rules.put(TokenKind.LINE_BOTTOM, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.DOTTED, 
                ValueFlag.DASHED, 
                ValueFlag.AUTO, 
                ValueFlag.NORMAL, 
                ValueFlag.DOUBLE, 
                ValueFlag.GROOVE, 
                ValueFlag.NONE, 
                ValueFlag.INHERIT));
        // The four MARGIN keys share one nine-flag list, and unlike the LINE keys each FlagRule is
        // passed through ValueRules.wrap before it is stored.
        rules.put(TokenKind.MARGIN_LEFT, ValueRules.wrap(new FlagRule(ValueFlag.NONE, 
                ValueFlag.INHERIT, 
                ValueFlag.LENGTH, 
                ValueFlag.PERCENT, 
                ValueFlag.NUMBER, 
                ValueFlag.INTEGER, 
                ValueFlag.AUTO, 
                ValueFlag.ZERO, 
                ValueFlag.NEGATIVE)));
        rules.put(TokenKind.MARGIN_RIGHT, ValueRules.wrap(new FlagRule(ValueFlag.NONE, 
                ValueFlag.INHERIT, 
                ValueFlag.LENGTH, 
                ValueFlag.PERCENT, 
                ValueFlag.NUMBER, 
                ValueFlag.INTEGER, 
                ValueFlag.AUTO, 
                ValueFlag.ZERO, 
                ValueFlag.NEGATIVE)));
        rules.put(TokenKind.MARGIN_TOP, ValueRules.wrap(new FlagRule(ValueFlag.NONE, 
                ValueFlag.INHERIT, 
                ValueFlag.LENGTH, 
                ValueFlag.PERCENT, 
                ValueFlag.NUMBER, 
                ValueFlag.INTEGER, 
                ValueFlag.AUTO, 
                ValueFlag.ZERO, 
                ValueFlag.NEGATIVE)));
        rules.put(TokenKind.MARGIN_BOTTOM, ValueRules.wrap(new FlagRule(ValueFlag.NONE, 
                ValueFlag.INHERIT, 
                ValueFlag.LENGTH, 
                ValueFlag.PERCENT, 
                ValueFlag.NUMBER, 
                ValueFlag.INTEGER, 
                ValueFlag.AUTO, 
                ValueFlag.ZERO, 
                ValueFlag.NEGATIVE)));
        rules.put(TokenKind.OUTLINE, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.NORMAL, 
                ValueFlag.NONE));
        rules.put(TokenKind.OUTLINE_STYLE, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.NORMAL, 
                ValueFlag.NONE));
        // EDGE_ALL and the four side keys read by EdgeReader use the same flag list with negate()
        // applied.
        rules.put(TokenKind.EDGE_ALL, new FlagRule(ValueFlag.ZERO, 
                ValueFlag.INTEGER, 
                ValueFlag.NUMBER, 
                ValueFlag.ZERO, 
                ValueFlag.PERCENT, 
                ValueFlag.LENGTH).negate());
        rules.put(TokenKind.EDGE_LEFT, new FlagRule(ValueFlag.ZERO, 
                ValueFlag.INTEGER, 
                ValueFlag.NUMBER, 
                ValueFlag.ZERO, 
                ValueFlag.PERCENT, 
                ValueFlag.LENGTH).negate());
        rules.put(TokenKind.EDGE_RIGHT, new FlagRule(ValueFlag.ZERO, 
                ValueFlag.INTEGER, 
                ValueFlag.NUMBER, 
                ValueFlag.ZERO, 
                ValueFlag.PERCENT, 
                ValueFlag.LENGTH).negate());
        rules.put(TokenKind.EDGE_TOP, new FlagRule(ValueFlag.ZERO, 
                ValueFlag.INTEGER, 
                ValueFlag.NUMBER, 
                ValueFlag.ZERO, 
                ValueFlag.PERCENT, 
                ValueFlag.LENGTH).negate());
        rules.put(TokenKind.EDGE_BOTTOM, new FlagRule(ValueFlag.ZERO, 
                ValueFlag.INTEGER, 
                ValueFlag.NUMBER, 
                ValueFlag.ZERO, 
                ValueFlag.PERCENT, 
                ValueFlag.LENGTH).negate());
        rules.put(TokenKind.ROTATION, new ModeRule(NumberMode.SIGNED).negate());
        rules.put(TokenKind.SCALE, new FlagRule(ValueFlag.NONE, 
                ValueFlag.AUTO));
        rules.put(TokenKind.SHADOW, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.NORMAL, 
                ValueFlag.NONE, 
                ValueFlag.HIDDEN));
        rules.put(TokenKind.STROKE, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.NORMAL, 
                ValueFlag.NONE));
        rules.put(TokenKind.TEXT_DIRECTION, new ModeRule(NumberMode.SIGNED).negate());
        rules.put(TokenKind.TEXT_WRAP, new FlagRule(ValueFlag.DOTTED, 
                ValueFlag.AUTO, 
                ValueFlag.DASHED, 
                ValueFlag.HIDDEN));
        rules.put(TokenKind.STROKE, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.NORMAL, 
                ValueFlag.NONE));
        rules.put(TokenKind.UNDERLINE, new FlagRule(ValueFlag.SOLID, 
                ValueFlag.NORMAL, 
                ValueFlag.NONE));
        rules.put(TokenKind.VERTICAL_DIRECTION, new ModeRule(NumberMode.SIGNED).negate());
        return rules;
    }
}
