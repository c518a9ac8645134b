/*
 * Keeps an ordered list of grid column entries and writes them back as gridCol children of one
 * element. The list is filled from each gridCol child of an XML element or through addGridColumn.
 * Both constructors create the list, so it is never null when reading, adding or writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableGrid extends ElementReader
{
    private List<GridColumn> gridColumns;
    private final static NameIndex attributeIndex = new NameIndex("gridCol");

    public TableGrid(XmlReader reader)
    {
        this.initGridColumns();
        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader element)
            {
                // Every gridCol child adds a new entry, so repeated children are all kept in
                // document order. Other child names are reported as unhandled.
                switch (attributeIndex.indexOf(reader.getLocalName()))
                {
                    case 0:
                        GridColumn gridColumn = new GridColumn(reader);
                        gridColumns.addItem(gridColumn);
                        return true;
                }

                return false;
            }
        });
    }

    public TableGrid()
    {
        this.initGridColumns();
    }

    private void initGridColumns()
    {
        this.gridColumns = new List<GridColumn>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        // Columns are written in list order, which is the order they were read or added. Each one
        // uses the prefix a.
        Iterator iterator = gridColumns.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((GridColumn) iterator.next()).writeTo("a", writer, "gridCol");
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable. Because this sits in
            // finally, disposal also happens when writing a column throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.endElement();
    }

    public final GridColumn addGridColumn()
    {
        // Each call appends a new empty column, which is written after the existing ones.
        GridColumn gc = new GridColumn();
        this.gridColumns.addItem(gc);
        return gc;
    }

    public final GridColumn[] getGridColumns()
    {
        // Returns the columns as an array in list order. The array is empty when no columns exist.
        return this.gridColumns.toArray(new GridColumn[]{});
    }
}
