package com.aspose.slides;

/// <summary>
/// Represents save options for the type of file. Supports resize of frame and animation.
/// </summary>
public class GifOptions extends com.aspose.slides.SaveOptions implements com.aspose.slides.IGifOptions {

    private com.aspose.slides.internal.imaging3.IntSize frameSizeData = new com.aspose.slides.internal.imaging3.IntSize();
    private boolean exportHiddenSlides;
    private int transitionFps;
    private int defaultDelay;
    
    /**
     * Defaults: 25 transition fps, default frame size and a 1000 delay.
     */
    public GifOptions() {
        setTransitionFps(25);
        setFrameSizeData(com.aspose.slides.internal.imaging3.IntSize.empty.copy());
        setDefaultDelay(1000);
    }
    
    /**
     
     * Gets the size of frames.
     
     */
    @Override
    public final java.awt.Dimension getFrameSize() {
        return com.aspose.slides.internal.imaging3.IntSize.toDimension(getFrameSizeData());
    }

    /**
     * Size is copied on both read and write so callers cannot change the stored frame size.
     */
    com.aspose.slides.internal.imaging3.IntSize getFrameSizeData() {
        return frameSizeData.copy();
    }

    /**
     
     * Sets the size of frames.
     
     */
    @Override
    public final void setFrameSize(java.awt.Dimension value) {
        setFrameSizeData(com.aspose.slides.internal.imaging3.IntSize.fromDimension(value));
    }

    void setFrameSizeData(com.aspose.slides.internal.imaging3.IntSize value) {
        frameSizeData = value.copy();
    }

    /**
     
     * Gets/Sets the value indicating whether hidden slides will be exported.
     
     */
    @Override
    public final boolean getExportHiddenSlides() {
        return exportHiddenSlides;
    }

    /**
     
     * Gets/Sets the value indicating whether hidden slides will be exported.
     
     */
    @Override
    public final void setExportHiddenSlides(boolean value) {
        exportHiddenSlides = value;
    }

    /**
     
     * Get/Set fps of transitions.
     
     */
    @Override
    public final int getTransitionFps() {
        return transitionFps;
    }

    /**
     
     * Get/Set fps of transitions.
     
     */
    @Override
    public final void setTransitionFps(int value) {
        transitionFps = value;
    }

    /**
     
     * Get/Set the default delay of slides.
     
     */
    @Override
    public final int getDefaultDelay() {
        return defaultDelay;
    }

    /**
     
     * Get/Set the default delay of slides.
     
     */
    @Override
    public final void setDefaultDelay(int value) {
        defaultDelay = value;
    }

}
