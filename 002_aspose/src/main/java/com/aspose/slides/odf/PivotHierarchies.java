/*
 * Reads and writes an XML element that holds a count attribute and a sequence of pivotHierarchy
 * children, each parsed into and written from a PivotField3. readElement takes the attributes
 * through readAttributes, then walks the children up to its own closing tag, appending each
 * hierarchy to the shared list and skipping other elements. writeElement emits count only when it
 * is not the 4294967295 unset marker, then writes the list in order. The provider and action
 * callbacks feed the same list, either with a new empty PivotField3 or with one built elsewhere.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class PivotHierarchies extends ElementBase2 {
    /**
     * Represents child elements:
     * - pivotHierarchy
     */

    private long count;
    /**
     * Holds the hierarchies in the order they were read or added; its length is not tied to count.
     */
    private List<PivotField3> pivotHierarchies;
    private PivotField3.PivotFieldProvider hierarchyFactory;
    private PivotField3.PivotFieldAction hierarchySetter;

    /**
     * Corresponds to unset UInt32Value constant.
     */
    public static final long UNSET_COUNT = 4294967295L;

    /**
     * Index 0 is the child element name and is used only by readElement; index 1 is the attribute
     * name and is used only by readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("pivotHierarchy", "count");

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own name is kept so the loop can tell this element's closing tag from
        // those of nested children.
        String start_name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean unhandled = false;
        // Because && binds tighter than ||, read() is not called right after reader.skip(), which
        // has already moved to the next node; that node is examined instead, and the loop ends
        // when read() returns false.
        while (unhandled && !reader.isEof() || reader.read()) {
            // node type 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), start_name))
                break;

            unhandled = false;

            // node type 1: element
            if (reader.getNodeType() == XmlNodeType.Element)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case /* PivotHierarchy */ 0:
                        // Each pivotHierarchy child is parsed by the PivotField3 constructor from
                        // the current reader position and appended, so repeated children are all
                        // kept.
                        PivotField3 hierarchy = new PivotField3(reader);
                        pivotHierarchies.addItem(hierarchy);
                        break;
                    default:
                        // Unknown children are passed over with their subtree, and the flag stops
                        // the next pass from reading past the node skip() lands on.
                        reader.skip();
                        unhandled = true;
                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case /* count */ 1:
                    // The text is parsed as a long and passed through castToUInt32 before it is
                    // stored.
                    count = TypeConverter.castToUInt32(NumberParser.parseLong(reader.getValue()), 11);
                    break;
                default:
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, which the
        // isEmptyElement check and the child loop rely on.
        reader.moveToElement();
    }

    public PivotHierarchies(XmlReader reader) {
        super(reader);
    }

    public PivotHierarchies() {
    }

    /**
     * Sets default values to fields
     */
    @Override
    protected void reset() {
        // Unlike AutoFilters, count starts at the 4294967295 marker rather than 0, so an object in
        // this state writes no count attribute.
        count = UNSET_COUNT;
        pivotHierarchies = new List<PivotField3>();
    }

    /**
     * Creates and sets action callbacks
     */
    @Override
    protected void initCallbacks() {
        // Both callbacks act on the enclosing instance, so every hierarchy provided or handed in
        // through them lands in this object's list.
        hierarchyFactory = new PivotField3.PivotFieldProvider() {
            @Override
            public PivotField3 provide() {
                return PivotHierarchies.this.createHierarchy();
            }
        };
        hierarchySetter = new PivotField3.PivotFieldAction() {
            @Override
            public void run(PivotField3 hierarchy) {
                PivotHierarchies.this.addHierarchy(hierarchy);
            }
        };
    }

    /**
     * Initializes fields with required elements or elements with default values
     */
    @Override
    protected void finish() {
    }

    /**
     * Writes element into the specified XML writer.
     *
     * @param prefix    Namespace prefix of the element name.
     * @param writer    Writer the element is written to.
     * @param localName Name of the element within current namespace scope.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Both sides pass through castToUInt32 before they are compared; the marker 4294967295 is
        // omitted, while 0 writes count="0".
        if (TypeConverter.castToUInt32(Long.valueOf(count), 10) != TypeConverter.castToUInt32(Long.valueOf(UNSET_COUNT), 10))
            writer.writeAttributeString("count", NumberParser.formatLong(count));

        // Hierarchies are written as ssml:pivotHierarchy in list order, after the count attribute.
        for (PivotField3 pivotHierarchie : pivotHierarchies)
        {
            pivotHierarchie.writeElement("ssml", writer, "pivotHierarchy");
        }

        writer.writeEndElement();
    }

    /**
     * Returns the callback that creates and adds a new pivot hierarchy.
     */

    public PivotField3.PivotFieldProvider getHierarchyFactory() {
        return hierarchyFactory;
    }

    /**
     * Returns the callback that adds a given pivot hierarchy.
     */

    public PivotField3.PivotFieldAction getHierarchySetter() {
        return hierarchySetter;
    }

    /**
     * The new empty hierarchy is appended before it is returned, so the caller fills in an object
     * that is already part of the output.
     */
    private PivotField3 createHierarchy() {
        PivotField3 hierarchy = new PivotField3();
        pivotHierarchies.addItem(hierarchy);
        return hierarchy;
    }

    /**
     * Duplicates are not checked, so passing the same hierarchy twice writes it twice.
     */
    private void addHierarchy(PivotField3 hierarchy) {
        pivotHierarchies.addItem(hierarchy);
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) { this.count = count; }

    public PivotField3[] getPivotHierarchies() { return pivotHierarchies.toArray(new PivotField3[0]); }

    public static abstract class PivotHierarchiesHandler extends MulticastDelegate {
        public abstract void applyTo(PivotHierarchies target);

        public final AsyncResult invokeAsync(final PivotHierarchies target, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    PivotHierarchiesHandler.this.applyTo(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class PivotHierarchiesSetter extends MulticastDelegate {
        public abstract void applyTo(PivotHierarchies target);

        public final AsyncResult invokeAsync(final PivotHierarchies target, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    PivotHierarchiesSetter.this.applyTo(target);
                }
            });
        }

        public final void awaitResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The invoked call pushes the created object as this delegate's result, and awaitCreated ends
     * the call, then casts the peeked result to PivotHierarchies.
     */
    public static abstract class PivotHierarchiesFactory extends MulticastDelegate {
        public abstract PivotHierarchies create();

        public final AsyncResult invokeAsync(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    PivotHierarchiesFactory.this.pushResult(PivotHierarchiesFactory.this.create());
                }
            });
        }

        public final PivotHierarchies awaitCreated(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (PivotHierarchies) peekResult();
        }
    }
}
