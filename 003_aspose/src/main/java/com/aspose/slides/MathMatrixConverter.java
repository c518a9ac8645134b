/*
 * Converts a matrix equation between its parsed element data and the MathMatrix model, in both
 * directions. fromElementData reads the column groups, matrix properties and cells into a new
 * MathMatrix. toElementData writes a matrix back: runs of columns with equal alignment are merged
 * into groups, and only properties that differ from a fresh 1x1 matrix are written. Cells go
 * through MathElementConverter2 in row-major order, with a ResourceRegistry when reading and a
 * ChartLoadContext when writing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Has no fields; both converters are static and act only on their arguments.
 */
class MathMatrixConverter
{
    /**
     * Builds a matrix from parsed data. The row count comes from the rows. The column count is 1
     * unless a column list is present, in which case it is the sum of the column counts; it is
     * then raised to the number of cells in the widest row.
     */
    public static MathMatrix fromElementData(com.aspose.slides.internal.odf.MathMatrix elementData, ResourceRegistry registry)
    {
        // A null source fails at once, before any matrix is built.
        if (elementData == null)
            throw new ArgumentNullException("elementData");

        // The row count is fixed by the stored rows alone; rows are never added or dropped later.
        int rowCount = elementData.getRowArray().length;
        // Stays 1 when there is no column list, so a matrix whose rows are all empty still gets
        // one column.
        int columnCount = 1;

        // One entry per column described by the column list, in column order; columns added later
        // by the widest-row step get no entry here.
        List<Integer> columnAlignments = new List<Integer>();

        if (elementData.getProperties() != null)
        {
            com.aspose.slides.internal.odf.MathMatrixProperties properties = elementData.getProperties();

            if (properties.getMcs() != null)
            {
                // A column list exists, so the count is rebuilt from its groups instead of the
                // default 1.
                columnCount = 0;

                // Column count needs to be known before extra columns can be added afterwards
                // Column properties are stored in a list -> Execute in two steps
                for (com.aspose.slides.internal.odf.MathMc column : properties.getMcs().getMcArray())
                {
                    // A group without a count is taken as a single column with alignment 2.
                    if (column.getMcPr() != null && column.getMcPr().getCount() != null)
                    {
                        // The count is a signed byte; masking with 0xFF reads it as 0..255, so a
                        // stored -56 means 200 columns. A count of 0 adds no column and no
                        // alignment.
                        byte count = column.getMcPr().getCount().getValue();
                        // Alignment 2 is used when the group has no justification of its own.
                        int align = column.getMcPr().getMcJc() != null
                            ? UnitConverter.toColumnAlignment(column.getMcPr().getMcJc().getValue()) : 2;

                        // Store extra columns
                        columnCount += (count & 0xFF);
                        for (int i = 0; i < (count & 0xFF); i++)
                        {
                            columnAlignments.addItem(align);
                        }
                    }
                    else
                    {
                        columnCount += 1;
                        columnAlignments.addItem(2);
                    }
                }
            }
        }

        // Example: the column list gives 2 columns and one row has 3 cells, so columnCount becomes
        // 3 and alignments are set only for columns 0 and 1. If the list is wider than every row,
        // the larger count is kept.
        for (com.aspose.slides.internal.odf.MathMatrixRow row : elementData.getRowArray())
            columnCount = Math.max(columnCount, row.getElementArray().length);

        MathMatrix matrix = new MathMatrix(rowCount, columnCount);

        // Alignments are applied to columns 0, 1, 2, ... in the order they were collected.
        int alignIndex = 0;
        Iterator iterator = columnAlignments.iterator();
        try
        {
            while (iterator.hasNext())
            {
                int align = TypeHelper.castTo(iterator.next(), int.class).intValue();
                matrix.setColumnAlignment(alignIndex++, align);
            }
        }
        finally
        {
            // The iterator is disposed only if it implements IDisposable.
            if (TypeHelper.isInstance(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // Each property is applied only when present; an absent one leaves the value MathMatrix
        // set when it was built.
        if (elementData.getProperties() != null)
        {
            com.aspose.slides.internal.odf.MathMatrixProperties properties = elementData.getProperties();

            if (properties.getBaseJc() != null)
                matrix.setBaseJustification(UnitConverter.toBaseJustification(properties.getBaseJc().getValue()));
            if (properties.getPlcHide() != null)
                matrix.setHidePlaceholders(MathValueConverter.toBoolean(properties.getPlcHide()));
            // Gap rules are stored as bytes and masked to 0..255, matching the byte cast in
            // toElementData.
            if (properties.getRSpRule() != null)
                matrix.setRowGapRule(properties.getRSpRule().getValue() & 0xFF);
            if (properties.getRSp() != null)
                matrix.setRowGap(properties.getRSp().getValue());
            if (properties.getCGpRule() != null)
                matrix.setColumnGapRule(properties.getCGpRule().getValue() & 0xFF);
            if (properties.getCGp() != null)
                matrix.setColumnGap(properties.getCGp().getValue());
            if (properties.getCSp() != null)
                matrix.setMinColumnWidth(properties.getCSp().getValue());

            // Applies the control properties to the matrix's own portion format.
            PortionFormatApplier.applyPortionFormat(matrix.portionFormat, properties.getCtrlPr(), registry);
        }

        // Cells keep the position they have in their row, so a row shorter than columnCount leaves
        // its trailing columns unset here.
        int i = 0;
        for (com.aspose.slides.internal.odf.MathMatrixRow row : elementData.getRowArray())
        {
            int j = 0;
            for (com.aspose.slides.internal.odf.MathContainer cell : row.getElementArray())
            {
                // Cells are filled in the order they are stored. columnCount covers the widest
                // row, so every cell has a column.
                matrix.set_Item(i, j++, MathElementConverter2.toElement(cell, registry));
            }
            i++;
        }

        return matrix;
    }

    /**
     * Fills the given elementData in place: its properties are replaced with a new object, and
     * rows are appended with addRow.
     */
    public static void toElementData(MathMatrix matrix, com.aspose.slides.internal.odf.MathMatrix elementData, final ChartLoadContext context)
    {
        if (matrix == null)
            throw new ArgumentNullException("matrix");
        if (elementData == null)
            throw new ArgumentNullException("elementData");

        final com.aspose.slides.internal.odf.MathMatrixProperties properties = new com.aspose.slides.internal.odf.MathMatrixProperties();
        // The properties object and its column list are always written, even when every other
        // property keeps its default.
        elementData.setProperties(properties);
        {
            final com.aspose.slides.internal.odf.MathMcList list = new com.aspose.slides.internal.odf.MathMcList();
            properties.setMcs(list);

            // Merge sequences of columns with same alignment
            for (int i = 0; i < matrix.getColumnCount(); )
            {
                // i moves past the first column of the run, so the inner loop counts only the
                // columns that follow it.
                int align = matrix.getColumnAlignment(i++);
                int count = 1;
                while (i < matrix.getColumnCount() && matrix.getColumnAlignment(i) == align)
                {
                    i++;
                    count++;
                }

                // Store column properties
                com.aspose.slides.internal.odf.MathMcPr columnProperties = list.addMc().addMcPr();
                {
                    com.aspose.slides.internal.odf.MathByteValue value = new com.aspose.slides.internal.odf.MathByteValue();
                    // The count is cast to a signed byte; fromElementData reads it back with &
                    // 0xFF, so counts of 128..255 survive the trip.
                    value.setValue((byte)count);
                    columnProperties.setCount(value);
                }
                {
                    com.aspose.slides.internal.odf.MathColumnAlignmentValue value = new com.aspose.slides.internal.odf.MathColumnAlignmentValue();
                    value.setValue(UnitConverter.fromColumnAlignment(align));
                    columnProperties.setMcJc(value);
                }
            }
        }

        // A fresh 1x1 matrix supplies the defaults. A property is written only when it differs; on
        // read, an absent property leaves the default, so both directions agree.
        final MathMatrix def = new MathMatrix(1, 1);
        if (matrix.getBaseJustification() != def.getBaseJustification())
        {
            com.aspose.slides.internal.odf.MathBaseJustification value = new com.aspose.slides.internal.odf.MathBaseJustification();
            value.setValue(UnitConverter.fromBaseJustification(matrix.getBaseJustification()));
            properties.setBaseJc(value);
        }
        if (matrix.getHidePlaceholders() != def.getHidePlaceholders())
            properties.setPlcHide(MathValueConverter.toOdfValue(matrix.getHidePlaceholders()));
        if (matrix.getRowGapRule() != def.getRowGapRule())
        {
            com.aspose.slides.internal.odf.MathByteValue value = new com.aspose.slides.internal.odf.MathByteValue();
            // The rule is stored as a byte and read back with & 0xFF.
            value.setValue((byte)matrix.getRowGapRule());
            properties.setRSpRule(value);
        }
        if (matrix.getRowGap() != def.getRowGap())
        {
            com.aspose.slides.internal.odf.MathLongValue value = new com.aspose.slides.internal.odf.MathLongValue();
            value.setValue(matrix.getRowGap());
            properties.setRSp(value);
        }
        if (matrix.getColumnGapRule() != def.getColumnGapRule())
        {
            com.aspose.slides.internal.odf.MathByteValue value = new com.aspose.slides.internal.odf.MathByteValue();
            value.setValue((byte)matrix.getColumnGapRule());
            properties.setCGpRule(value);
        }
        if (matrix.getColumnGap() != def.getColumnGap())
        {
            com.aspose.slides.internal.odf.MathLongValue value = new com.aspose.slides.internal.odf.MathLongValue();
            value.setValue(matrix.getColumnGap());
            properties.setCGp(value);
        }
        if (matrix.getMinColumnWidth() != def.getMinColumnWidth())
        {
            com.aspose.slides.internal.odf.MathLongValue value = new com.aspose.slides.internal.odf.MathLongValue();
            value.setValue(matrix.getMinColumnWidth());
            properties.setCSp(value);
        }

        // Control properties are applied lazily. The delegate creates them with addCtrlPr only
        // when invoked, and its id includes the identity hash of this properties object, tying it
        // to this one matrix.
        PortionFormatApplier.applyPortionFormatLazy(matrix.portionFormat, new com.aspose.slides.internal.delegates.Func()
        {
            @Override
            public String getDelegateId()
            {
                return System.identityHashCode(properties)
                    + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_MPrElementData.AddCtrlPr()";
            }

            public com.aspose.slides.internal.odf.MathControlProperties buildCtrlPr()
            {
                return properties.addCtrlPr();
            }

            @Override
            public Object invoke()
            {
                return buildCtrlPr();
            }
        }, context);

        // Every row gets exactly columnCount cells, so a row that was shorter when read is padded
        // to the full width when written.
        for (int i = 0; i < matrix.getRowCount(); i++)
        {
            com.aspose.slides.internal.odf.MathMatrixRow row = elementData.addRow();
            for (int j = 0; j < matrix.getColumnCount(); j++)
            {
                com.aspose.slides.internal.odf.MathContainer container = row.addElement();
                IMathElement adapter = matrix.get_Item(i, j);
                MathElementConverter2.appendElement(container, adapter, context);
            }
        }
    }
}
