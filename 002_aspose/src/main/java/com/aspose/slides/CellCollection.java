package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Base of a table row and a table column: one line of cells of a table, read by index. A row
 * holds its cells; a column reads them from the rows at its own index.
 */
public abstract class CellCollection implements ParentComponent {
    private final ParentComponent parent;
    private final TableOptions extensions = new TableOptions();

    CellCollection(ParentComponent parent) {
        this.parent = parent;
    }

    /**
     * The extension list of this row or column as read from the document.
     */
    TableOptions getExtensions() {
        return extensions;
    }

    @Override
    @com.aspose.slides.ms.convert.Internal
    public ParentComponent getParent_Immediate() {
        return parent;
    }

    /**
     * The number of cells in this line: for a column the table's row count, for a row the
     * table's column count.
     */
    abstract int getRowCount();

    abstract Table getTable();

    /**
     * The cell at the given position along this line.
     */
    abstract Cell getCell(int index);

    /**
     * The position along this line that covers the given offset in points, or -1 outside it.
     */
    abstract int indexAtOffset(double offset);

    public abstract void copyTo(ICell[] array, int arrayIndex);

    abstract IGenericEnumerator<ICell> createEnumerator();

    public int size() {
        return getRowCount();
    }

    public ICell get_Item(int index) {
        if (index < 0 || index > size() - 1) {
            throw new IndexOutOfRangeException(StringHelper.format("value of index = {0} is out of range 0..{1}",
                    com.aspose.slides.ms.lang.TypeConverter.box(index), com.aspose.slides.ms.lang.TypeConverter.box(size() - 1)));
        }
        return getCell(index);
    }

    public IGenericEnumerator<ICell> iterator() {
        return createEnumerator();
    }
}
