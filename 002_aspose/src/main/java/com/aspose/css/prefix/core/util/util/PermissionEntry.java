package com.aspose.css.prefix.core.util.util;

/**
 * A rule that tells whether a style property applies to a node.
 */
public interface PermissionEntry<T>
{
    /**
     * Returns true when the property may be applied to the node.
     */
    boolean allows(T node);
}
