/*
 * Groups the fill, line, effect and 3-D format objects supplied by the caller with a change
 * tracker and a parent link, and exposes them through IFormat. copyFrom copies every part from
 * another format and bumps an internal counter. getVersion combines that counter with the four
 * parts' versions, so a change in any part changes the reported value. The ancestor presentation
 * component is looked up once and cached.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;

class FormatSnapshot implements IFormat, IVersionedComponent {
    private final FillFormat fill;
    private final LineFormat line;
    private final EffectFormat effect;
    private final ThreeDFormat threeD;
    private final FormatTracker changeTracker;
    private final ParentComponent parent;
    private IPresentationComponent parentComponent;
    private long version;

    FormatSnapshot(ParentComponent parent0, FillFormat fill0, LineFormat line0, EffectFormat effect0, ThreeDFormat threeD0, FormatTracker changeTracker0) {
        parent = parent0;
        changeTracker = changeTracker0;
        fill = fill0;
        line = line0;
        effect = effect0;
        threeD = threeD0;
    }

    @Override
    public final IFillFormat getFill() {
        return fill;
    }

    @Override
    public final ILineFormat getLine() {
        return line;
    }

    @Override
    public final IEffectFormat getEffect() {
        return effect;
    }

    @Override
    public final IThreeDFormat getEffect3D() {
        return threeD;
    }

    /**
     * obj must be a Format, because the tracker is reached through a cast. Its extension list is
     * copied only when present, so a source without one leaves the existing list in place. The
     * version is bumped after all parts are copied.
     */
    final void copyFrom(IFormat obj) {
        fill.assignFrom(obj.getFill());
        line.copyValuesFrom(obj.getLine());
        effect.copyFrom(obj.getEffect());
        threeD.copyFrom(obj.getEffect3D());

        if (((Format)obj).getFormatTracker().getExtensionList() != null) {
            changeTracker.setExtensionList(((Format) obj).getFormatTracker().getExtensionList().copy());
        }

        incrementVersion();
    }

    /**
     * Example: own counter 1, fill version 0xFFFFFFFF and the other parts 0 give (1 + 0xFFFFFFFF)
     * & 0xFFFFFFFF = 0, so the total wraps around.
     */
    @Override
    public final long getVersion() {
        // each partial sum is kept to 32 bits
        long version0 = version & 0xffffffffL;
        version0 = version0 + (fill.getVersion() & 0xffffffffL) & 0xffffffffL;
        version0 = version0 + (line.getVersion() & 0xffffffffL) & 0xffffffffL;
        version0 = version0 + (effect.getVersion() & 0xffffffffL) & 0xffffffffL;
        version0 = version0 + (threeD.getVersion() & 0xffffffffL) & 0xffffffffL;
        return version0;
    }

    private void incrementVersion() {
        ++version;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    /**
     * The one-element array acts as an out parameter for the lookup. A found ancestor is cached,
     * while a null result is looked up again on the next call.
     */
    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (parentComponent == null) {
            IPresentationComponent[] parentProxy = {parentComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, parent, parentProxy);
            parentComponent = parentProxy[0];
        }

        return parentComponent;
    }

    /**
     * Against a Format, equality compares the four parts; any other object falls back to Object
     * identity.
     */
    @Override
    public boolean equals(Object obj) {
        Format format = ValueConverter.castTo(obj, Format.class);

        if (format == null) {
            return super.equals(obj);
        }

        return fill.equals(format.getFill()) &&
                line.equals(format.getLine()) &&
                effect.equals(format.getEffect()) &&
                threeD.equals(format.getEffect3D());
    }

    @Override
    public int hashCode() {
        throw new NotImplementedException();
    }
}
