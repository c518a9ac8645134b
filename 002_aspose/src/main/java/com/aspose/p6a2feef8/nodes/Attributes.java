package com.aspose.p6a2feef8.nodes;

import com.aspose.drawing.nodes.style.PropertyValue;

import java.util.HashMap;
import java.util.Map;

/**
 * The property values of one formatting object, by property id, with the list of its parent
 * object behind it for inherited values.
 */
public class Attributes {

    private final Node2 node;
    private final Attributes parent;
    private final Map<Integer, PropertyValue> values = new HashMap<Integer, PropertyValue>();

    public Attributes(Node2 node, Attributes parent) {
        this.node = node;
        this.parent = parent;
    }

    /**
     * The formatting object these values belong to.
     */
    public Node2 getNode() {
        return node;
    }

    /**
     * The list of the parent formatting object; null at the root.
     */
    public Attributes getParent() {
        return parent;
    }

    /**
     * The value specified on this object itself; null when it specifies none.
     */
    public PropertyValue findValue(int id) {
        return values.get(id);
    }

    /**
     * The nearest specified value: the one on this object, else the one specified on the nearest
     * ancestor; null when none specifies it.
     */
    public PropertyValue getSpecified(int id) {
        for (Attributes list = this; list != null; list = list.parent) {
            PropertyValue value = list.findValue(id);
            if (value != null)
                return value;
        }
        return null;
    }

    /**
     * The value in force for this object: specified here or inherited from an ancestor.
     */
    public PropertyValue getValue(int id) {
        return getSpecified(id);
    }

}
