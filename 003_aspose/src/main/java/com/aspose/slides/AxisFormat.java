/*
 * Holds the fill, line and effect formatting of a chart axis and reports one combined version
 * number for them. The three format objects are created once in the constructor with this object
 * as their parent, and the getters return them as they are, so callers change them in place.
 * getVersion adds up the three component versions. The presentation ancestor is looked up through
 * the parent chain on first request and cached.
 */
package com.aspose.slides;

/**
 * Represents the formatting of axes.
 * */
public class AxisFormat extends com.aspose.slides.DomObject<com.aspose.slides.Axis> implements com.aspose.slides.IAxisFormat, com.aspose.slides.IVersionedComponent {

    private com.aspose.slides.IPresentationComponent presentationComponent;
    private final com.aspose.slides.FillFormat fillFormat;
    private final com.aspose.slides.LineFormat lineFormat;
    private final com.aspose.slides.EffectFormat effectFormat;
    private final com.aspose.slides.VersionTracker versionTracker = new VersionTracker();

    AxisFormat(com.aspose.slides.Axis parentImmediate) {
        super(parentImmediate);
        fillFormat = new FillFormat(this);
        lineFormat = new LineFormat(this);
        // The line's solid fill color type is set right after the line format is built, before the
        // effect format is created.
        lineFormat.getFillFormat().getSolidFillColor().setColorType(0);
        effectFormat = new EffectFormat(this);
    }
    final VersionTracker getVersionTracker()
    {
        return versionTracker;
    }

    /**
     
     * Gets the fill formatting.
     * 
     * @return The fill formatting.
     
     */
    @Override
    public final com.aspose.slides.IFillFormat getFill() {
        return fillFormat;
    }

    /**
     
     * Gets the line formatting.
     * 
     * @return The line formatting.
     
     */
    @Override
    public final com.aspose.slides.ILineFormat getLine() {
        return lineFormat;
    }

    /**
     
     * Gets the effect formatting.
     * 
     * @return The effect formatting.
     
     */
    @Override
    public final com.aspose.slides.IEffectFormat getEffect() {
        return effectFormat;
    }

    @Override
    public final com.aspose.slides.ParentComponent getParent_Immediate() {
        return parentImmediate;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The ancestor search runs only while the field is null; if ComponentLookup leaves
        // holder[0] null, nothing is cached and the next call searches again.
        if (presentationComponent == null) {
            IPresentationComponent[] holder = new IPresentationComponent[] { presentationComponent };
            com.aspose.slides.ComponentLookup.<IPresentationComponent> findAncestor(
                IPresentationComponent.class, parentImmediate, holder);
            presentationComponent = holder[0];
        }
        return presentationComponent;
    }

    @Override
    public final long getVersion() {
        // Each version is masked to its low 32 bits and so is every partial sum, so the total
        // wraps modulo 2^32; for example 0xFFFFFFFF + 1 + 5 gives 5, and a change in any one
        // part's version changes the result.
        return ((((fillFormat.getVersion() & 0xffffffffL) + (lineFormat.getVersion() & 0xffffffffL)) & 0xffffffffL) + (effectFormat.getVersion() & 0xffffffffL)) & 0xffffffffL;
    }
}
