/*
 * Holds one FontListener, returned through the TargetHolder getter; it is null until setTarget is
 * called.
 */
package com.aspose.opentype;

class ValueHolder implements TargetHolder
{
    private FontListener target;

    @Override
    public FontListener getTarget()
    {
        return target;
    }

    public void setTarget(FontListener value)
    {
        target = value;
    }
}
