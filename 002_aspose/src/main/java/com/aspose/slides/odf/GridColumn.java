/*
 * Models one table grid column element. readElement takes the "w" attribute and an optional extLst
 * child from an XmlReader, and writeElement writes the same element back out with the width and
 * the extensions. The width is stored divided by 12700 and multiplied by 12700 again on output, so
 * a "w" of 127000 reads as 10.0 and is written back as 127000. The extension list can come from
 * reading, from the factory delegate, which refuses to make a second list, or from the setter
 * delegate, which replaces the list. The nested abstract delegate classes run a column factory or
 * a per-column action through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 *  Represents a single Grid Column in a table.
 * 
 */
public class GridColumn extends ElementBase2
{
    /**
     * Holds the "w" attribute divided by 12700; reset sets it to NaN rather than zero.
     */
    private double width;
    /**
     *  Allows for storage of Extension elements used by protocol implementers
     * 
     */
    private ExtensionList extensions;

    // Delegates

    private ExtensionBase.ExtensionFactory extensionsFactory;
    /**
     * Both delegates stay null until initCallbacks assigns them, so their getters return null
     * before that call.
     */
    private ExtensionBase.ExtensionSetter extensionsSetter;

    public GridColumn(XmlReader reader)
    {
        super(reader);
    }

    public GridColumn()
    {
    }

    /**
     * One name table serves two lookups: index 0 "extLst" is matched against child element names
     * and index 1 "w" against attribute names.
     */
    private static final StringSwitchMap CHILD_ELEMENTS = new StringSwitchMap("extLst", "w");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved before the attributes are visited so the loop can stop at the end tag that has
        // this element's local name.
        String elementName = reader.getLocalName();

        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading stops once the
        // attributes are done.
        if (reader.isEmptyElement()) {
            return;
        }
        // reader.skip() already moves past an unknown child, so skipRead makes the next pass check
        // the current node without calling read(); otherwise the node after the skipped child
        // would be passed over.
        boolean skipRead = false;
        // node type 15 closes this element, node type 1 opens a child element
        while ((skipRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), elementName))) {
            skipRead = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_ELEMENTS.indexOf(reader.getLocalName())) {
                    case 0:
                    {
                        // A second extLst replaces the first one here, while createExtensions
                        // throws in the same situation.
                        extensions = new ExtensionList(reader);
                        break;
                    }
                    default:
                    {
                        reader.skip();
                        skipRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are passed over, and any attribute other than "w" falls through
        // the switch and is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            switch (CHILD_ELEMENTS.indexOf(getAttributeName(reader))) {
                case 1:
                {
                    // For example, w="254000" gives 254000 / 12700 = 20.0.
                    width = com.aspose.slides.ms.System.Xml.NumberParser.parseNumber(reader.getValue()) / 12700.0;
                    break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so isEmptyElement and
        // the child loop act on the element and not on an attribute.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        width = Double.NaN;
    }

    @Override
    protected void initCallbacks()
    {
        // The anonymous classes capture this instance, so the delegates that the getters hand out
        // always work on this column's own extensions field.
        this.extensionsFactory = new ExtensionBase.ExtensionFactory()
        {
            @Override
            public ExtensionBase create() { return GridColumn.this.createExtensions(); }
        };
        this.extensionsSetter = new ExtensionBase.ExtensionSetter()
        {
            @Override
            public void apply(ExtensionBase extensions) { GridColumn.this.setExtensions(extensions); }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String elementPrefix, XmlWriter writer, String securityToken)
    {
        // Start the Grid Column Element
        writer.writeStartElement(elementPrefix, securityToken, null);

        // The width is multiplied by 12700 and passed through MathHelper.round and changeType
        // before it is formatted, so 20.0 is written as "254000".
        writer.writeAttributeString("w", com.aspose.slides.ms.System.Xml.NumberParser.toText(com.aspose.slides.ms.lang.TypeConverter.changeType(com.aspose.slides.ms.convert.MathHelper.round(this.width * 12700), 14)));

        if (extensions != null) {
            // The extension list is written as an "a"-prefixed extLst child after the width
            // attribute.
            extensions.writeElement("a",writer,"extLst");
        }
        writer.writeEndElement();
    }

    public ExtensionBase.ExtensionFactory getExtensionsFactory()
    {
        return extensionsFactory;
    }

    public ExtensionBase.ExtensionSetter getExtensionsSetter()
    {
        return extensionsSetter;
    }

    /**
     * Throws when a list already exists, so the factory can add at most one extLst; only the
     * setter delegate can replace it.
     */
    private ExtensionBase createExtensions()
    {
        if (extensions != null)
            throw new SystemException("Only one <extLst> element can be added.");
        extensions = new ExtensionList();
        return extensions;
    }

    private void setExtensions(ExtensionBase extensions)
    {
        // The cast requires an ExtensionList; any other ExtensionBase subtype causes a
        // ClassCastException.
        this.extensions = (ExtensionList)extensions;
    }

    public double getWidth()
    {
        return width;
    }

    public void setWidth(double width)
    {
        this.width = width;
    }

    public ExtensionBase getExtensions()
    {
        return extensions;
    }

    // Delegate types

    public static abstract class GridColumnFactory extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract GridColumn create();

        /**
         * Runs create() through AsyncInvoker and stores its result with pushResult, where finish
         * later reads it.
         */
        public final com.aspose.slides.ms.convert.AsyncResult invoke(com.aspose.slides.ms.convert.StreamContext externalSource, Object __unusedState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, externalSource, __unusedState) {
@Override
public void invoke() {
                    GridColumnFactory.this.pushResult(GridColumnFactory.this.create());
                }
});
        }

        /**
         * endInvoke is called with the ticket before peekResult, and the stored result is cast
         * back to GridColumn.
         */
        public final GridColumn finish(com.aspose.slides.ms.convert.AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
            return (GridColumn)peekResult();
        }
    }

    public static abstract class GridColumnVisitor extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(GridColumn target);

        /**
         * Runs apply on the given column through AsyncInvoker; the matching finish only ends the
         * call and returns nothing.
         */
        public final com.aspose.slides.ms.convert.AsyncResult invoke(GridColumn target, final com.aspose.slides.ms.convert.StreamContext externalSource, Object __unusedState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, externalSource, __unusedState) {
@Override
public void invoke() {
                    GridColumnVisitor.this.apply(target);
                }
});
        }

        public final void finish(com.aspose.slides.ms.convert.AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }

    public static abstract class GridColumnApplier extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(GridColumn target);

        /**
         * Same pattern as GridColumnVisitor: apply runs on the target through AsyncInvoker, and
         * finish ends the call.
         */
        public final com.aspose.slides.ms.convert.AsyncResult invoke(GridColumn target, final com.aspose.slides.ms.convert.StreamContext externalSource, Object __unusedState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, externalSource, __unusedState) {
@Override
public void invoke() {
                    GridColumnApplier.this.apply(target);
                }
});
        }

        public final void finish(com.aspose.slides.ms.convert.AsyncResult ticket)
        {
            AsyncInvoker.endInvoke(this, ticket);
        }
    }
}
