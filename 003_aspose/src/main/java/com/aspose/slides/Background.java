/*
 * Wraps a slide's background: its type and theme style index, plus fill, effect and style color
 * formats that are built with this object as parent. Type and style index are read from and
 * written to a BackgroundImpl snapshot only when hasOwnFormat is true; otherwise the reads fall
 * back to -1 and 0. The format getters call ensureLoaded first, so the components made in
 * initComponents exist before they are returned, and createCopy hands those same component objects
 * and trackers to a new BackgroundImpl. Effective values come from a BackgroundEffectiveData that
 * is built on first use and refreshed on every request.
 */
package com.aspose.slides;

/**
 * Represents the background style for the slide.
 * */
public final class Background extends com.aspose.slides.PVIObject implements com.aspose.slides.IBackground, IPresentationComponent, ParentComponent {
    
    private com.aspose.slides.BaseSlide slide;
    private com.aspose.slides.FillFormat fillFormat;
    private com.aspose.slides.EffectFormat effectFormat;
    private ColorFormat colorFormat;
    private BackgroundPictureHelper styleTracker = new BackgroundPictureHelper();
    private ChangeTracker changeTracker = new ChangeTracker();
    private BackgroundEffectiveData effectiveData;

    Background(ParentComponent parentImmediate) { 
        super(parentImmediate);
        // The parent must be a BaseSlide; any other ParentComponent makes this cast throw
        // ClassCastException.
        slide = (BaseSlide)parentImmediate;

        // Registration goes through getChangeTracker, which calls ensureLoaded before it returns
        // the tracker.
        getChangeTracker().register(new CustomData(this));
    }
    
    /**
     * Gets the background type.
     */    
    @Override
    public final byte getType() {
        if(hasOwnFormat())
            return getSnapshot().getType();

        return -1;
    }

    /**
     * Sets the background type.
     */    
    @Override
    public final void setType(byte value) {
        // notifyChanged gets -1, the value getType reports when there is no own format, and it
        // runs before the snapshot is touched; without an own format the new value is not stored
        // here.
        notifyChanged((byte)-1, value);
        
        if(hasOwnFormat()) {
            getSnapshot().setType(value);
        }
    }

    /**
     
     * Gets the fill format.
     * 
     * @return  The fill format.
     
     */
    @Override
    public final com.aspose.slides.IFillFormat getFillFormat() {
        ensureLoaded();
        return fillFormat; 
    }

    /**
     
     * Gets the effect format.
     * 
     * @return The effect format.
     
     */
    @Override
    public final com.aspose.slides.IEffectFormat getEffectFormat() {
        ensureLoaded();
        return effectFormat; 
    }

    /**
     
     * Gets  a  theme color that corresponds to a background element.
     * 
     * Type: The color of the style.
     
     */
    @Override
    public final IColorFormat getStyleColor() {
        ensureLoaded();
        return colorFormat;
    }

    /**
     * Gets the theme style.
     */    
    @Override
    public final int getStyleIndex() {
        if(hasOwnFormat())
            return getSnapshot().getStyleIndex();
 
        return 0;
    }

    /**
     * Sets the theme style.
     */    
    @Override
    public final void setStyleIndex(int value) {
        // As in setType, the 0 passed here matches what getStyleIndex returns when there is no own
        // format.
        notifyChanged(0, value);
        
        if(hasOwnFormat()) {
            getSnapshot().setStyleIndex(value);
        }
    }

    /**
     
     * Returns the contained  data   considering inherited sources.
     
     * @return  Th contained data   considering inherited sources.
     
     */
     @Override
     public final  com.aspose.slides.IBackgroundEffectiveData getEffective()
     {
         return getEffectiveData();
     }

    final BackgroundImpl getSnapshot() { 
        return (BackgroundImpl)getData(); 
    }
    
    @Override
    void initComponents() {
        fillFormat = new FillFormat(this);
        effectFormat = new EffectFormat(this);
        colorFormat = new ColorFormat(this);
    }

    @Override
    Object createCopy() { 
        // The new BackgroundImpl receives the same fill, effect and color format objects and the
        // same trackers that this object holds.
        return new BackgroundImpl(getParent_Immediate(), 
            fillFormat, effectFormat, colorFormat, changeTracker, styleTracker); 
    }

    final BackgroundPictureHelper getStyleTracker() {
        ensureLoaded();
        return styleTracker; 
    }

    final ChangeTracker getChangeTracker() {
        ensureLoaded();
        return changeTracker; 
    }
    
    final BaseSlide getBaseSlide() {
        return slide; 
    }

    final BackgroundEffectiveData getEffectiveData()
    {

        // The effective data object is created once and reused, but updateEffective runs on every
        // call, not only when it is created.
        if (effectiveData == null) {
            effectiveData = new BackgroundEffectiveData(this);
        }
        effectiveData.updateEffective(BackgroundEffectiveData.class);
        return effectiveData;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return slide;
    }

    @Override
    public final com.aspose.slides.BaseSlide getSlide() {
        return this.getBaseSlide();
    }
    
    
    /**
     
     * Returns a  link to a Presentation instance.
     
     
     */
    @Override
    public final  com.aspose.slides.Presentation getPresentation()
     {
         // Returns null when no slide is set; otherwise the slide's presentation is cast to
         // Presentation.
         return  slide != null ?  (com.aspose.slides.Presentation) slide.getPresentation() : null;
     }

}
