/*
 * Exposes a table column's format. Effective values come from a ColumnEffectiveData that is
 * created on first use and refreshed on every request. The version number is derived from the
 * table grid, and the presentation ancestor is looked up through the column and cached once found.
 */
package com.aspose.slides;

/**
 * Represents column format.
 */
public class ColumnFormat extends DomObject<com.aspose.slides.Column> implements com.aspose.slides.IColumnFormat, 
        com.aspose.slides.IVersionedComponent {

    private IPresentationComponent presentationComponent;
    /**
     * Starts at 1 and is not changed anywhere in this class.
     */
    private long span = 1L;
    private ColumnEffectiveData columnData;

    ColumnFormat(com.aspose.slides.Column column) {
        super(column);
    }

    @Override
    public final com.aspose.slides.IColumnFormatEffectiveData getEffective() {
        return getColumnData();
    }

    final com.aspose.slides.Column getColumn() {
        return parentImmediate;
    }

    final com.aspose.slides.Table getTable() {
        return parentImmediate.getTable();
    }

    @Override
    public final long getVersion() {
        // Adds the span to the grid version and masks the sum to 32 bits; with span 1 and grid
        // version 7 the result is 8, and grid version 0xFFFFFFFF wraps to 0.
        return (span & 0xffffffffL) + (getTable().getGrid().getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    final ColumnEffectiveData getColumnData() {
        if (columnData == null) {
            columnData = new ColumnEffectiveData(this);
        }
        columnData.updateEffective(ColumnEffectiveData.class);
        return columnData;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // The search repeats on each call until ComponentLookup puts a non-null component into
        // holder[0].
        if (this.presentationComponent == null) {
            IPresentationComponent[] holder = new IPresentationComponent[]{this.presentationComponent};
            ComponentLookup.<IPresentationComponent>findAncestor(
                    IPresentationComponent.class, parentImmediate, holder);
            this.presentationComponent = holder[0];
        }
        return this.presentationComponent;
    }
}
