/*
 * Reads and writes a table cell style element that holds at most one border set, one fill and one
 * 3-D cell setting, each in its own field. readElement walks the children by local name and builds
 * each part from the reader. writeElement emits the parts in the order borders, fill, cell3D.
 * initCallbacks wraps the private create and set methods in delegate objects, which callers get
 * through the getters, so a builder can add parts without touching the fields. The create methods
 * refuse a second instance, while the setters replace whatever is held.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TableCellStyle extends ElementBase2
{
    private TableCellBorders borders;
    /**
     * Holds either a "fill" or a "fillRef" child, and the stored name decides which concrete type
     * readValue is cast to when writing.
     */
    private StyleAttribute fill;
    private Cell3D cell3D;

    private TableCellBorders.BorderFactoryTask bordersFactory;
    private TableCellBorders.BorderApplyTask bordersSetter;

    private StyleAttribute.StyleAttributeSource fillFactory;
    private Cell3DBase.Cell3DFactory cell3DFactory;

    private Cell3DBase.Cell3DSetter cell3DSetter;
    /**
     * The index positions matter: 0 is tcBdr, 1 fill, 2 fillRef and 3 cell3D. The reader, the
     * writer and createFill all switch on these numbers.
     */
    private static final StringSwitchMap childNames =
        new StringSwitchMap(new String[] {"tcBdr", "fill", "fillRef", "cell3D"});

    @Override
    protected void readElement(XmlReader reader)
    {
        // The element's own name is kept so the loop can stop at the end tag bearing that name.
        String name = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag to wait for, so reading stops here.
        if (reader.isEmptyElement())
            return;

        // After an unhandled element the reader skips it instead of reading on.
        boolean flag = false;
        while ((flag && !reader.skip()) || reader.read()) {
            // Node type 15 is an end element, 1 a start element.
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), name))
                return;

            // The flag is cleared on each node, so only the element just handled by the default or
            // cell3D branch affects the next loop condition.
            flag = false;
            // Text, whitespace and other non-element nodes are passed over.
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    borders = new TableCellBorders(reader);
                    break;

                case 3:
                    cell3D = new Cell3D(reader);
                    flag = true;
                    break;

                // A fill and a fillRef share one field, so whichever appears later in the document
                // replaces the earlier one.
                case 1:
                    fill = StyleAttribute.ofElement("fill",
                        new FillProperties2(reader));
                    break;

                case 2:
                    fill = StyleAttribute.ofElement("fillRef",
                        new ColorChoice5(reader));
                    break;

                // Unknown children are not parsed; the flag makes the next loop condition call
                // skip on them.
                default:
                    flag = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public TableCellStyle(XmlReader reader)
    {
        super(reader);
    }

    public TableCellStyle()
    {
        super();
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Each callback forwards to a private method of this instance, so the same checks apply
     * whether parts are added directly or through a handed-out delegate.
     */
    @Override
    protected void initCallbacks()
    {
        bordersFactory = new TableCellBorders.BorderFactoryTask() {
            @Override
            public TableCellBorders create()
            {
                return createBorders();
            }
        };

        bordersSetter = new TableCellBorders.BorderApplyTask() {
            @Override
            public void apply(TableCellBorders item)
            {
                setBorders(item);
            }
        };

        fillFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name)
            {
                return createFill(name);
            }
        };

        cell3DFactory = new Cell3DBase.Cell3DFactory() {
            @Override
            public Cell3DBase create()
            {
                return createCell3D();
            }
        };

        cell3DSetter = new Cell3DBase.Cell3DSetter() {
            @Override
            public void apply(Cell3DBase item)
            {
                setCell3D(item);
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
        // Children are written under the fixed prefix "a", whatever rootPrefix was used for this
        // element.
        writer.writeStartElement(rootPrefix, name, null);
        if (borders != null) {
            borders.writeElement("a", writer, "tcBdr");
        }

        if (fill != null) {
            // The stored name picks the cast: "fill" holds FillProperties2 and "fillRef" holds
            // ColorChoice5. Any other name, such as one given through setFill, writes nothing.
            switch (childNames.indexOf(fill.getName())) {
                case 1:
                    ((FillProperties2) fill.readValue()).writeElement("a",
                        writer, fill.getName());
                    break;

                case 2:
                    ((ColorChoice5) fill.readValue()).writeElement("a",
                        writer, fill.getName());
                    break;
            }
        }

        if (cell3D != null) {
            cell3D.write("a", writer, "cell3D");
        }

        writer.writeEndElement();
    }

    public TableCellBorders.BorderFactoryTask getBordersFactory()
    {
        return bordersFactory;
    }

    public TableCellBorders.BorderApplyTask getBordersSetter()
    {
        return bordersSetter;
    }

    private TableCellBorders createBorders()
    {
        // Only this factory path guards against a second border set; setBorders below overwrites
        // without a check.
        if (borders != null)
            throw new SystemException("Only one <tcBdr> element can be added.");

        borders = new TableCellBorders();
        return borders;
    }

    private void setBorders(TableCellBorders value)
    {
        borders = value;
    }

    public Cell3DBase.Cell3DFactory getCell3DFactory()
    {
        return cell3DFactory;
    }

    public Cell3DBase.Cell3DSetter getCell3DSetter()
    {
        return cell3DSetter;
    }

    private Cell3DBase createCell3D()
    {
        // A second cell3D through the factory throws; setCell3D replaces the value without this
        // check.
        if (cell3D != null)
            throw new SystemException("Only one <cell3D> element can be added.");

        cell3D = new Cell3D();
        return cell3D;
    }

    private void setCell3D(Cell3DBase value)
    {
        // The cast throws ClassCastException for any Cell3DBase that is not a Cell3D.
        cell3D = (Cell3D) value;
    }

    public StyleAttribute.StyleAttributeSource getFillFactory()
    {
        return fillFactory;
    }

    private StyleAttribute createFill(String name)
    {
        if (fill != null)
            throw new SystemException("ThemeableFillStyle already is initialized.");

        // Only "fill" or "fillRef" are accepted. For example, createFill("cell3D") maps to index 3
        // and reaches the default branch, which throws.
        switch (childNames.indexOf(name)) {
            case 1:
                fill = StyleAttribute.ofElement("fill",
                    new FillProperties2());

                break;

            case 2:
                fill = StyleAttribute.ofElement("fillRef",
                    new ColorChoice5());

                break;

            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return fill;
    }

    public TableCellBorders getBorders()
    {
        return borders;
    }

    public StyleAttribute getFill()
    {
        return fill;
    }

    /**
     * Replaces the fill without the single-instance check that createFill applies.
     */
    public void setFill(StyleAttribute value)
    {
        fill = value;
    }

    public Cell3D getCell3D()
    {
        return cell3D;
    }



    /**
     * A delegate run against a given style. schedule starts apply through AsyncInvoker with the
     * caller's context and state, and await passes the returned AsyncResult to endInvoke.
     */
    public static abstract class CellCallback extends MulticastDelegate
    {

        public abstract void apply(TableCellStyle obj);

        public final AsyncResult schedule(final TableCellStyle cell, StreamContext context, Object userState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {

                @Override
                public void invoke()
                {
                    CellCallback.this.apply(cell);
                }

            });
        }

        public final void await(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    /**
     * Same shape as CellCallback: schedule captures the cell in the async call, and await ends
     * that call.
     */
    public static abstract class CellOperation extends MulticastDelegate
    {

        public abstract void apply(TableCellStyle obj);

        public final AsyncResult schedule(final TableCellStyle cell, StreamContext context, Object userState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {

                @Override
                public void invoke()
                {
                    CellOperation.this.apply(cell);
                }

            });
        }

        public final void await(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }


    /**
     * create runs inside the async call and its result is stored with pushResult. complete ends
     * the call and then reads that result back with peekResult, casting it to TableCellStyle.
     */
    public static abstract class CellFactory extends MulticastDelegate
    {

        public abstract TableCellStyle create();

        public final AsyncResult scheduleCreate(StreamContext context, Object userState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, userState) {

                @Override
                public void invoke()
                {
                    CellFactory.this.pushResult(CellFactory.this.create());
                }

            });
        }

        public final TableCellStyle complete(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (TableCellStyle) peekResult();
        }
    }

}
