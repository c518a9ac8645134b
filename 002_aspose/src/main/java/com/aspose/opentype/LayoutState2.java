package com.aspose.opentype;

class LayoutState2
{
    private LayoutType type;

    private AffineMatrix options;

    private LayoutScope scope;

    
    /**
     * Starts with LayoutType.DEFAULT, a new AffineMatrix as options and a new LayoutScope, so none
     * of the getters return null until a setter stores null.
     */
    public LayoutState2 ()
    {
        this.setOptions (new AffineMatrix ());
        this.type = LayoutType.DEFAULT;
        this.setScope (new LayoutScope ());
    }

    public LayoutType getType ()
    {
        return this.type;
    }

    public void setType (final LayoutType value)
    {
        this.type = value;
    }

    public AffineMatrix getOptions ()
    {
        return this.options;
    }

    public void setOptions (final AffineMatrix value)
    {
        this.options = value;
    }

    LayoutScope getScope ()
    {
        return this.scope;
    }

    void setScope (final LayoutScope value)
    {
        this.scope = value;
    }
}
