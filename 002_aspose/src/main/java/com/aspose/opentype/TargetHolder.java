package com.aspose.opentype;

/**
 * Gives the log that font processing writes to.
 */
interface TargetHolder
{
    /**
     * The log; null when none is set.
     */
    FontListener getTarget();
}
