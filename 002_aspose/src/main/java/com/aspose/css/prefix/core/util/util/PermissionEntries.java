package com.aspose.css.prefix.core.util.util;

/**
 * Helpers for the permission rules kept in a property's rule table.
 */
public final class PermissionEntries
{
    private PermissionEntries()
    {
    }

    /**
     * Returns the entry stored for a property whose rule lists the nodes it does not apply to:
     * the entry admits exactly the nodes that the given rule rejects. The padding rule, for
     * example, lists the table row, row group and column group types that padding skips.
     */
    public static <T> PermissionEntry<T> entryOf(final PermissionEntry<T> rule)
    {
        return new PermissionEntry<T>()
        {
            @Override
            public boolean allows(T node)
            {
                return !rule.allows(node);
            }
        };
    }
}
