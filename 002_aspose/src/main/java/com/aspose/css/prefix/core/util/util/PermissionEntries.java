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
     * Returns the rule as the entry stored for a property; the rule itself decides.
     */
    public static <T> PermissionEntry<T> entryOf(PermissionEntry<T> rule)
    {
        return rule;
    }
}
