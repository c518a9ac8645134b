package com.aspose.opentype;

/**
 * The scope of a LayoutState2; a new state gets its own scope object.
 */
class LayoutScope
{
    LayoutScope ()
    {
    }
}
