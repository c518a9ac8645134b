/*
 * Creates and owns one LayoutState2 for its whole life. The getter returns that same object, which
 * can be changed.
 */
package com.aspose.opentype;

class StateOwner
{
    private LayoutState2 state;

    
    public StateOwner ()
    {
        this.state = new LayoutState2 ();
    }

    public LayoutState2 getState ()
    {
        return this.state;
    }
}
