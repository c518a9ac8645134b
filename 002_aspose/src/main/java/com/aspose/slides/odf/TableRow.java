/*
 * Reads and writes a table row element made of a height attribute, an ordered list of cells and an
 * optional extension list. readAttributes converts the "h" attribute from EMUs to points, and
 * readElement appends each "tc" child to the cell list in document order. writeElement reverses
 * both steps, turning points back into rounded EMUs. reset sets up the cell list and leaves the
 * height as NaN until a value is read or set. initCallbacks exposes cell and extension creation
 * through delegate objects, with no limit on cells but only one extension list allowed through the
 * factory.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.lang.StringSwitchMap;

import java.util.Iterator;

public class TableRow extends ElementBase2
{
    /**
     * The height is kept in points rather than EMUs and starts as NaN from reset.
     */
    private double height;
    /**
     * Cells are kept in document order, and each tc or addCell call appends, so duplicates are
     * allowed.
     */
    private List<TableCellProperties> cells;
    private ExtensionList extLst;

    private TableCellProperties.CellFactoryTask cellFactory;

    private TableCellProperties.CellSetterTask cellSetter;
    private ExtensionBase.ExtensionFactory extFactory;
    private ExtensionBase.ExtensionSetter  extSetter;

    /**
     * Index 2, "h", is used only for the attribute check; a child element named h falls to the
     * default branch and is skipped.
     */
    private static final StringSwitchMap childNames =
        new StringSwitchMap(new String[] {"tc", "extLst", "h"});

    @Override
    protected void readElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // After an unhandled element the reader skips it instead of reading on.
        boolean flag = false;
        while ((flag && !reader.skip()) || reader.read()) {
            // Node type 15 is an end element, 1 a start element.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
                return;

            flag = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    // Each tc is appended, so the order of cells matches their order in the
                    // document.
                    cells.addItem(new TableCellProperties(reader));
                    break;

                case 1:
                    extLst = new ExtensionList(reader);
                    break;

                default:
                    flag = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are passed over so only real attributes are checked. For example,
        // h="381000" gives 381000 / 12700.0 = 30.0 points.
        while (reader.moveToNextAttribute())
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            else if (childNames.indexOf(getAttributeName(reader)) == 2) {
                // The height is stored in EMUs, 12700 per point.
                height = NumberParser.parseLong(reader.getValue()) / 12700.0;
            }

        // Returns the reader to the element node, so isEmptyElement and the read loop in
        // readElement see the element and not its last attribute.
        reader.moveToElement();
    }

    public TableRow(XmlReader reader)
    {
        super(reader);
    }

    public TableRow()
    {
    }

    @Override
    protected void reset()
    {
        // NaN marks the height as unset. The list must be created here because readElement and
        // addNewCell add to it without a null check.
        height = Double.NaN;
        cells  = new List<TableCellProperties>();
    }

    @Override
    protected void initCallbacks()
    {
        cellFactory = new TableCellProperties.CellFactoryTask() {
            @Override
            public TableCellProperties create()
            {
                return addNewCell();
            }
        };

        cellSetter = new TableCellProperties.CellSetterTask() {
            @Override
            public void apply(TableCellProperties item)
            {
                addCell(item);
            }
        };

        extFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create()
            {
                return createExtLst();
            }
        };

        extSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase item)
            {
                setExtLst(item);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String rootPrefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(rootPrefix, name, null);
        // The height goes out in EMUs, rounded to a whole number: 20.5 points gives 20.5 * 12700 =
        // 260350. The attribute is written on every call, whether or not a height was set.
        writer.writeAttributeString("h",
            NumberParser.toString(Operators.castToInt64(MathHelper.round(height * 12700.0), 14)));
        // Cells are written in list order under the prefix "a".
        for (Iterator iterator = cells.iterator(); iterator.hasNext(); ) {
            TableCellProperties item = (TableCellProperties) iterator.next();
            item.writeElement("a", writer, "tc");
        }

        if (extLst != null) {
            extLst.writeElement("a", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public TableCellProperties.CellFactoryTask getCellFactory()
    {
        return cellFactory;
    }

    public TableCellProperties.CellSetterTask getCellSetter()
    {
        return cellSetter;
    }

    /**
     * Creates and appends an empty cell, then returns it so the caller can fill it in; no limit is
     * placed on the number of cells.
     */
    private TableCellProperties addNewCell()
    {
        TableCellProperties item = new TableCellProperties();
        cells.addItem(item);
        return item;
    }

    /**
     * Appends the given cell as it is, so a cell already in the list would appear twice.
     */
    private void addCell(TableCellProperties item)
    {
        cells.addItem(item);
    }

    public ExtensionBase.ExtensionFactory getExtFactory()
    {
        return extFactory;
    }

    public ExtensionBase.ExtensionSetter getExtSetter()
    {
        return extSetter;
    }

    private ExtensionBase createExtLst()
    {
        // Only the factory path checks for an existing list; setExtLst simply replaces it.
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extLst = new ExtensionList();
        return extLst;
    }

    private void setExtLst(ExtensionBase value)
    {
        // Any ExtensionBase that is not an ExtensionList fails this cast with ClassCastException.
        extLst = (ExtensionList) value;
    }

    public double getHeight()
    {
        return height;
    }

    public void setHeight(double value)
    {
        height = value;
    }

    /**
     * Returns the cells as an array in list order.
     */
    public TableCellProperties[] getCells()
    {
        return cells.toArray(new TableCellProperties[0]);
    }

    public ExtensionBase getExtLst()
    {
        return extLst;
    }



    /**
     * RowCallback, RowOperation and RowFactory mirror the cell delegates: schedule hands the row
     * to the abstract method inside an AsyncInvoker call, and await ends that call with the
     * returned AsyncResult.
     */
    public static abstract class RowCallback extends MulticastDelegate
    {

        public abstract void run(TableRow obj);

        public final AsyncResult schedule(final TableRow row, StreamContext context, Object userState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {

                @Override
                public void invoke()
                {
                    RowCallback.this.run(row);
                }

            });
        }

        public final void await(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    public static abstract class RowOperation extends MulticastDelegate
    {

        public abstract void apply(TableRow obj);

        public final AsyncResult schedule(final TableRow row, StreamContext context, Object userState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {

                @Override
                public void invoke()
                {
                    RowOperation.this.apply(row);
                }

            });
        }

        public final void await(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    /**
     * The created row is stored with pushResult during the async call. complete ends the call
     * started by scheduleCreate and then reads the stored row with peekResult.
     */
    public static abstract class RowFactory extends MulticastDelegate
    {

        public abstract TableRow create();

        public final AsyncResult scheduleCreate(StreamContext context, Object userState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {

                @Override
                public void invoke()
                {
                    RowFactory.this.pushResult(RowFactory.this.create());
                }

            });
        }

        public final TableRow complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (TableRow) peekResult();
        }
    }

}
