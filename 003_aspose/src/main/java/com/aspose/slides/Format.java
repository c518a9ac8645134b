/*
 * Groups fill, line, effect and 3D formatting plus a FormatTracker behind a PVIObject that loads
 * them on demand. initComponents builds the components, and each getter calls ensureLoaded before
 * it returns its component. createCopy passes those same component objects to a FormatSnapshot.
 * copyFrom makes sure this object has its own format before it copies the source into that
 * snapshot.
 */
package com.aspose.slides;

/**
 * Class provides main formatting properties for object.
 */
public class Format extends com.aspose.slides.PVIObject implements com.aspose.slides.IFormat {

    private com.aspose.slides.FillFormat fillFormat;
    private com.aspose.slides.LineFormat lineFormat;
    private com.aspose.slides.EffectFormat effectFormat;
    private com.aspose.slides.ThreeDFormat threeDFormat;
    private com.aspose.slides.FormatTracker formatTracker;

    Format(ParentComponent parentImmediate) { 
        super(parentImmediate);
    }

    @Override
    void initComponents() {

        fillFormat = new FillFormat(this);
        lineFormat = new LineFormat(this);
        effectFormat = new EffectFormat(this);
        threeDFormat = new ThreeDFormat(this);



        formatTracker = new FormatTracker(this);
    }

    @Override
    Object createCopy() { 
        // The FormatSnapshot receives the same component objects and tracker that this object
        // holds.
        return new FormatSnapshot(getParent_Immediate(), 
            fillFormat, lineFormat, effectFormat, threeDFormat, formatTracker); 
    }

    final FormatSnapshot getSnapshot() { 
        return (FormatSnapshot)getData(); 
    }

    /**
     
     * Gets the Fill formatting.
     
     * @return  The Fill formatting.
     
     */
    @Override
    public final com.aspose.slides.IFillFormat getFill() {
        ensureLoaded();
        return fillFormat; 
    }

    /**
     
     * Gets the Line formatting.
     
     * @return  The Line formatting.
     
     */
    @Override
    public final com.aspose.slides.ILineFormat getLine() {
        ensureLoaded();
        return lineFormat; 
    }

    /**
     
     * Gets the Effect formatting
     
     * @return  The Effect formatting.
     
     */
    @Override
    public final com.aspose.slides.IEffectFormat getEffect() {
        ensureLoaded();
        return effectFormat; 
    }

    /**
     
     * Gets the Effect 3D formatting
     
     * @return  The Effect 3D formatting.
     
     */
    @Override
    public final com.aspose.slides.IThreeDFormat getEffect3D() { 
        ensureLoaded();
        return threeDFormat; 
    }

    final com.aspose.slides.FormatTracker getFormatTracker() { 
        ensureLoaded();
        return formatTracker; 
    }

    final void copyFrom(IFormat sourceFormat) {
        // If neither this object nor the source has its own format there is nothing to copy, so no
        // own format is created; the cast requires the source to be a PVIObject.
        if(!hasOwnFormat() && !((PVIObject)sourceFormat).hasOwnFormat())
            return;

        // ensureOwnFormat runs before getSnapshot so that the copy has an own format to write
        // into.
        ensureOwnFormat();
        getSnapshot().copyFrom(sourceFormat);
    }

}
