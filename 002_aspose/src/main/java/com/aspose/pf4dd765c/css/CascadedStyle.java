package com.aspose.pf4dd765c.css;

import com.aspose.css.CssContext;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEditor;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Implements the context of a cascade of style attributes.
 */
public class CascadedStyle implements StyleWriter {
    /**
     * Keys are normalized ids for the add, set and pseudo methods. tryGetValue and getChildStyle
     * look ids up as given, without normalizing.
     */
    private Dictionary<String, PropertyEntry> entries;
    private NodeEditor node;
    private CascadedStyle parent;

    /**
     * Represents the name for a before pseudo-element.
     */
    public static final String BEFORE = "before";

    /**
     * Represents the name for an after pseudo-element.
     */
    public static final String AFTER = "after";

    /**
     * Creates a new cascaded style context for the specified element.
     *
     * @param node The element that specifies the style attributes.
     */
    public CascadedStyle(NodeEditor node) {
        this.node = node;
        // Must run before loadEntries, which copies the parent's entries.
        this.parent = findInheritedStyle(node);
        loadEntries();
    }

    /**
     * Searches for an inherited style context.
     *
     * @param node The node to start searching for inherited style attributes with.
     * @return The found cascaded style, or null if none was found.
     */
    private static CascadedStyle findInheritedStyle(NodeEditor node) {
        // Child style holders are checked first, last child first, then the parent element. After
        // that the search repeats from the parent, whose children include this node and its
        // siblings. Any holder found must carry a CascadedStyle.
        Node2 current = node.getLastChild();

        while (current != null) {
            CssContext context = TypeConverter.asType(current, CssContext.class);

            if (context != null) {
                return (CascadedStyle) context.getContext();
            }

            current = current.getPreviousSibling();
        }

        if (node.getParentNode() != null && node.getParentNode().getNodeType() == 1) {
            NodeEditor parent = TypeConverter.asType(node.getParentNode(), NodeEditor.class);
            CssContext context = TypeConverter.asType(parent, CssContext.class);

            if (context != null) {
                return (CascadedStyle) context.getContext();
            }

            return findInheritedStyle(parent);
        }

        return null;
    }

    /**
     * Gets the wrapped element.
     *
     * @return The wrapped element.
     */
    public NodeEditor getNode() {
        return node;
    }

    /**
     * Loads all entries from the parent context.
     */
    private void loadEntries() {
        this.entries = new Dictionary<String, PropertyEntry>();

        if (parent == null) {
            return;
        }

        // Each copy is linked back to the parent's entry, so apply on this style also changes the
        // topmost linked entry's base value.
        for (PropertyEntry entry : parent.entries.getValues()) {
            this.entries.addItem(entry.getName(), entry.copyFor(this));
        }
    }

    /**
     * Gets the value for the specified property.
     *
     * @param id    The identifier of the property to get the value for.
     * @param value
     * @return The retrieved value.
     */
    public boolean tryGetValue(String id, int[] value) {
        if (entries.containsKey(id)) {
            // The base comes from the topmost linked entry. For example, if a parent entry has
            // base 2 and a copy applies 1, both bases become 3 and this returns the parent's 3.
            value[0] = entries.get_Item(id).resolveBaseValue();

            return true;
        }

        // A missing id yields 0 and false.
        value[0] = 0;

        return false;
    }

    /**
     * Gets the specified property from the context.
     *
     * @param id     The identifier of the property.
     * @param pseudo The name of the pseudo-element to use a style from.
     * @return The resolved value for the property.
     */
    @Override
    public int getPseudoValue(String id, String pseudo) {
        id = StringHelper.normalize(id);

        // Any pseudo other than before or after, including null, returns 0 even when the entry
        // exists.
        if (StringHelper.isEqual(BEFORE, pseudo)) {
            if (entries.containsKey(id)) {
                return entries.get_Item(id).getBeforeValue();
            }
        } else if (StringHelper.isEqual(AFTER, pseudo)) {
            if (entries.containsKey(id)) {
                return entries.get_Item(id).getAfterValue();
            }
        }

        return 0;
    }

    /**
     * Increments the value of the specified property.
     *
     * @param id Identifier of the counter that shall be incremented.
     */
    @Override
    public void increment(String id) {
        add(id, 1, null);
    }

    /**
     * Increments the value of the specified property used for the given pseudo-element.
     *
     * @param id     Identifier of the counter that shall be incremented.
     * @param pseudo The name of the pseudo-element to use.
     */
    @Override
    public void increment(String id, String pseudo) {
        add(id, 1, pseudo);
    }

    /**
     * Adds a specified value to the specified property.
     *
     * @param id    Identifier of the counter that shall be incremented.
     * @param value The value that shall be added.
     */
    @Override
    public void add(String id, int value) {
        add(id, value, null);
    }

    /**
     * Adds a specified value to the specified property used for the given pseudo-element.
     *
     * @param id     Identifier of the counter that shall be incremented.
     * @param value  The value that shall be added.
     * @param pseudo The name of the pseudo-element to use.
     */
    @Override
    public void add(String id, int value, String pseudo) {
        id = StringHelper.normalize(id);

        if (entries.containsKey(id)) {
            entries.get_Item(id).apply(value, pseudo);
        } else {
            // A new entry starts with base, before and after all equal to value and has no parent
            // link. So adding to a missing id acts like setting it.
            entries.addItem(id, new PropertyEntry(id, value, this));
        }
    }

    /**
     * Clears the specified property.
     *
     * @param id Identifier of the property.
     */
    @Override
    public void clear(String id) {
        set(id, 0, null);
    }

    /**
     * Clears the specified property used for the given pseudo element.
     *
     * @param id     Identifier of the property.
     * @param pseudo The name of the pseudo-element to use.
     */
    @Override
    public void clear(String id, String pseudo) {
        set(id, 0, pseudo);
    }

    /**
     * Sets the specified property to the given value.
     *
     * @param id    Identifier of the property.
     * @param value The value that shall be set.
     */
    @Override
    public void set(String id, int value) {
        set(id, value, null);
    }

    /**
     * Sets the specified property to the given value.
     *
     * @param id     Identifier of the property.
     * @param value  The value that shall be set.
     * @param pseudo The name of the pseudo-element to use.
     */
    @Override
    public void set(String id, int value, String pseudo) {
        id = StringHelper.normalize(id);

        if (entries.containsKey(id)) {
            // reset drops the link to the inherited entry, so later changes no longer reach the
            // parent style.
            entries.get_Item(id).reset(value, pseudo);
        } else {
            entries.addItem(id, new PropertyEntry(id, value, this));
        }
    }

    /**
     * Gets the style attributes of the specified child.
     *
     * @param childId The identifier of the element forming the context.
     * @return The associated cascaded style.
     */
    public CascadedStyle getChildStyle(String childId) {
        // Returns the style where the entry was first created, since copies keep the original's
        // scope. Otherwise it returns this style.
        if (entries.containsKey(childId)) {
            return entries.get_Item(childId).getScope();
        }

        return this;
    }

    /**
     * Contains a style sheet property.
     */
    private static class PropertyEntry {
        private String name;
        private int baseValue;
        private PropertyEntry parentEntry;
        private int beforeValue;
        private int afterValue;
        private CascadedStyle owner;
        private CascadedStyle scope;

        /**
         * Creates a new instance for the property.
         *
         * @param name  The name of the property.
         * @param value The initial value for the property.
         * @param owner The owner of the property.
         */
        public PropertyEntry(String name, int value, CascadedStyle owner) {
            this.name = name;
            // All three values start equal. A copy also starts its before and after values at the
            // source's base.
            this.afterValue = value;
            this.beforeValue = value;
            this.baseValue = value;
            this.owner = owner;
            this.scope = owner;
        }

        public CascadedStyle getScope() {
            return scope;
        }

        public String getName() {
            return name;
        }

        /**
         * Resolves the base value from the topmost parent entry.
         *
         * @return The value that is valid for the entry.
         */
        public int resolveBaseValue() {
            if (parentEntry != null) {
                return parentEntry.resolveBaseValue();
            }

            return baseValue;
        }

        /**
         * Gets the value for the before pseudo-element.
         *
         * @return The value for the before pseudo-element.
         */
        public int getBeforeValue() {
            return beforeValue;
        }

        /**
         * Gets the value for the after pseudo-element.
         *
         * @return The value for the after pseudo-element.
         */
        public int getAfterValue() {
            return afterValue;
        }

        // Adds both values, clamped to the int range
        private int addValues(int lhs, int rhs) {
            long result = TypeConverter.toFixedPoint(lhs, 9) + TypeConverter.toFixedPoint(rhs, 9);

            if (result < -2147483648L) {
                return java.lang.Integer.MIN_VALUE;
            }
            if (result > 2147483647L) {
                return java.lang.Integer.MAX_VALUE;
            }

            return TypeConverter.fromFixedPoint(result, 11);
        }

        /**
         * Applies the given changes for the entry.
         *
         * @param value The value to apply.
         * @param type  The type where the value shall be applied. May be before, after or null.
         */
        public void apply(int value, String type) {
            // The topmost linked entry's base is changed, as resolveBaseValue reads that one.
            if (parentEntry != null) {
                PropertyEntry root = parentEntry;
                while (root.parentEntry != null) {
                    root = root.parentEntry;
                }
                root.baseValue = addValues(value, root.baseValue);
            }

            // The base changes for every type. For example, starting from 0/0/0, apply(2, "after")
            // gives base 2, before 0 and after 2.
            baseValue = addValues(value, baseValue);

            // Null is treated like before, and both pseudo values change with it.
            if (type == null || StringHelper.isEqual(type, BEFORE)) {
                beforeValue = addValues(value, beforeValue);
                afterValue = addValues(value, afterValue);
            } else if (StringHelper.isEqual(type, AFTER)) {
                afterValue = addValues(value, afterValue);
            }
        }

        /**
         * Resets the given changes for the entry.
         *
         * @param value The value to set.
         * @param type  The type where the new value shall be set. May be before, after or null.
         */
        public void reset(int value, String type) {
            // The link and scope are dropped even when only the after value changes.
            parentEntry = null;
            scope = owner;

            if (type == null || StringHelper.isEqual(type, BEFORE)) {
                baseValue = value;
                beforeValue = value;
                afterValue = value;
            } else if (StringHelper.isEqual(type, AFTER)) {
                afterValue = value;
            }
        }

        /**
         * Copies the entry without affecting it, and sets the given owner.
         *
         * @param newOwner The object that owns the copy.
         * @return The copied entry.
         */
        public PropertyEntry copyFor(CascadedStyle newOwner) {
            // The copy's before and after values start at this entry's base, not at its own pseudo
            // values.
            PropertyEntry result = new PropertyEntry(name, baseValue, newOwner);

            result.parentEntry = this;
            result.scope = scope;

            return result;
        }
    }
}
