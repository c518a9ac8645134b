/*
 * Represents the format of one table row, reached through its parent Row and that row's Table.
 * getVersion combines a fixed own version with the table grid's version, so any grid change also
 * changes the row's version. Effective data is built once and refreshed on every request. The
 * presentation-level ancestor is looked up once and then cached.
 */
package com.aspose.slides;

/// <exclude />
public class RowFormat extends DomObject<Row> implements IRowFormat, IVersionedComponent {

    @Override
    public final IRowFormatEffectiveData getEffective() {
        return getEffectiveData();
    }


    private IPresentationComponent parentComponent;

    RowFormat(Row parent) {
        super(parent);
        version = 1;
    }

    /// <summary>
    /// Reference to parent row
    /// </summary>
    final Row getRow() {
        return parentImmediate;
    }


    /// <summary>
    /// Reference to parent table
    /// </summary>
    final Table getTable() {
        return parentImmediate.getTable();
    }

    private final long version;

    @Override
    public final long getVersion() {
        // Adds the low 32 bits of both versions and keeps only 32 bits of the sum, so it wraps.
        // For example, own 1 plus grid 5 gives 6, and own 1 plus grid 4294967295 gives 0.
        return (version & 4294967295L) + (getTable().getGrid().getVersion() & 4294967295L) & 4294967295L;
    }

    private RowFormatEffectiveData effectiveCache;

    final RowFormatEffectiveData getEffectiveData() {
        // The cache object is created on first use only, but updateEffective still runs on every
        // call.
        if (effectiveCache == null) {
            effectiveCache = new RowFormatEffectiveData(this);
        }

        effectiveCache.updateEffective(RowFormatEffectiveData.class);
        return effectiveCache;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The lookup repeats on every call for as long as findAncestor leaves the slot null.
        if (this.parentComponent == null) {
            IPresentationComponent[] components = {this.parentComponent};
            ComponentLookup.findAncestor(IPresentationComponent.class, parentImmediate, components);
            this.parentComponent = components[0];
        }
        return this.parentComponent;
    }

}
