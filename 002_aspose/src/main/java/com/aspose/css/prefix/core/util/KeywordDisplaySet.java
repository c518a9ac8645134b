package com.aspose.css.prefix.core.util;

import com.aspose.css.prefix.KeywordSet12;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.prefix.core.util.util.PermissionEntries;
import com.aspose.css.prefix.core.util.util.PermissionEntry;
import com.aspose.p7cce53cf.dom2.NodeEditor;

/**
 * A permission rule that admits the nodes whose computed position keyword is one of the given
 * keywords.
 */
public class KeywordDisplaySet implements PermissionEntry<NodeEditor>
{
    private final KeywordSet12[] keywords;

    public KeywordDisplaySet(KeywordSet12... keywords)
    {
        this.keywords = keywords;
    }

    /**
     * Reads the node's position keyword through a style cursor and looks it up in the set.
     */
    @Override
    public boolean allows(NodeEditor node)
    {
        KeywordSet12 position = NodeCursor.of(node).getTypedValue(PropertyId.POSITION, KeywordSet12.class);
        for (KeywordSet12 keyword : keywords)
        {
            if (keyword.equals(position))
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
