package com.aspose.css.prefix.core.util;

import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.prefix.core.util.util.PermissionEntries;
import com.aspose.css.prefix.core.util.util.PermissionEntry;
import com.aspose.p7cce53cf.dom2.NodeEditor;

/**
 * A permission rule that admits the nodes whose computed display is one of the given types.
 */
public class DisplayTypeSet implements PermissionEntry<NodeEditor>
{
    private final DisplayType[] types;

    public DisplayTypeSet(DisplayType... types)
    {
        this.types = types;
    }

    /**
     * Reads the node's display through a style cursor and looks it up in the set.
     */
    @Override
    public boolean allows(NodeEditor node)
    {
        DisplayType display = NodeCursor.of(node).getTypedValue(PropertyId.DISPLAY, DisplayType.class);
        for (DisplayType type : types)
        {
            if (type.equals(display))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the entry stored for a property that applies to every node except those in this
     * set; the same as {@link PermissionEntries#entryOf} on this set.
     */
    public PermissionEntry<NodeEditor> toEntry()
    {
        return PermissionEntries.entryOf(this);
    }
}
