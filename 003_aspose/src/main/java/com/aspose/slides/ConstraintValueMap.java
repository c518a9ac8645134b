package com.aspose.slides;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The constraint values of one layout pass, keyed by layout node and attribute type, so that
 * several constraints on one attribute combine into one value.
 */
class ConstraintValueMap
{
    private final Map<LayoutNode, Map<Integer, ConstraintValue>> entries =
            new IdentityHashMap<LayoutNode, Map<Integer, ConstraintValue>>();

    /**
     * The entry of the node's attribute; a new entry starts at the node's current value of it.
     */
    final ConstraintValue getEntry(LayoutNode node, int type)
    {
        Map<Integer, ConstraintValue> byType = entries.get(node);
        if (byType == null)
        {
            byType = new HashMap<Integer, ConstraintValue>();
            entries.put(node, byType);
        }
        ConstraintValue entry = byType.get(type);
        if (entry == null)
        {
            entry = new ConstraintValue(node.getValue(type));
            byType.put(type, entry);
        }
        return entry;
    }
}
