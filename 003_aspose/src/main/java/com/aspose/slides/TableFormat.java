/*
 * Holds a table's fill and its derived effective formatting. getVersion adds the table grid's
 * version to this object's own counter. The effective data object is created lazily, then
 * refreshed on every call. The presentation-level ancestor is found through ComponentLookup once
 * and then cached.
 */
package com.aspose.slides;

/// <exclude />

public class TableFormat extends com.aspose.slides.DomObject<Table> implements ITableFormat, IVersionedComponent {
    private final FillFormat fillFormat;

    @Override
    public final IFillFormat getFillFormat() {
        return fillFormat;
    }

    @Override
    public final ITableFormatEffectiveData getEffective() {
        return getEffectiveData();
    }


    private IPresentationComponent parentComponent;


    TableFormat(Table parent) {
        super(parent);
        // fillFormat is final and created here, so getFillFormat always returns this same
        // instance.
        fillFormat = new FillFormat(this);
    }

    final Table getTable() {
        return parentImmediate;
    }

    private long version;

    @Override
    public final long getVersion() {
        // Both versions are masked to 32 bits, summed, and masked again, so the sum wraps. For
        // example, own 0 plus grid 7 gives 7.
        return (version & 4294967295L) + (parentImmediate.getGrid().getVersion() & 4294967295L) & 4294967295L;
    }

    private TableFormatEffectiveData effectiveCache;

    final TableFormatEffectiveData getEffectiveData() {
        // Only the first call allocates. Every call runs updateEffective before returning the
        // shared instance.
        if (effectiveCache == null) {
            effectiveCache = new TableFormatEffectiveData(this);
        }

        effectiveCache.updateEffective(TableFormatEffectiveData.class);
        return effectiveCache;
    }


    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The search repeats on each call while findAncestor leaves the slot null.
        if (this.parentComponent == null) {
            IPresentationComponent[] components = {this.parentComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, parentImmediate, components);
            this.parentComponent = components[0];
        }
        return this.parentComponent;
    }


}
