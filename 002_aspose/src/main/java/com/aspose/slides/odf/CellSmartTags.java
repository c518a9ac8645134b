package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.odf.CellSmartTagPr.CellSmartTagPrCreator;
import com.aspose.slides.odf.CellSmartTagPr.CellSmartTagPrProcessor;

/**
 * A collection of cell smart tags.
 */
public class CellSmartTags extends ElementBase2 {
    /**
     * Relationship id (the r attribute).
     */
    private String relationshipId;

    /**
     * Smart tag properties of the cell.
     */
    private List<CellSmartTagPr> smartTags;

    /**
     * Factory to create the object.
     */
    private CellSmartTagPrCreator smartTagFactory;

    /**
     * Additional callback fired upon parse completion.
     */
    private CellSmartTagPrProcessor smartTagAdder;

    /**
     * Reads the content node.
     * 
     * @param reader
     * 
     */

    @Override
    protected void readElement(XmlReader reader) {
        // The name is kept before the attributes are read, so the loop can recognise this
        // element's own end tag.
        final String parentElWrapper = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag. Reading on from here would consume nodes that
        // belong to the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean unknownElSkipped = false;
        while ((unknownElSkipped && !reader.isEof()) || reader.read()) {
            // Node type 15 is the end of an element; stop at the end of this one.
            if (((reader.getNodeType() == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getName(), parentElWrapper))) {
                // Child content ends at the first end tag with this element's name, so smart tag
                // properties are collected only from inside this element.
                return;
            }
            unknownElSkipped = false;

            // Node type 1 is the start of an element.
            if ((reader.getNodeType() == XmlNodeType.Element)) {
                // One NameIndex serves both element and attribute names. Index 0 is the
                // cellSmartTag child and index 1 is the r attribute, so reordering the names
                // changes both switches.
                switch (nameIndex.indexOf(reader.getName())) {
                    case 0: {
                        // Each cellSmartTag child becomes one entry, added in document order, and
                        // writeTo emits them in that same order.
                        CellSmartTagPr smartTags = new CellSmartTagPr(reader);
                        this.smartTags.addItem(smartTags);
                        break;
                    }
                    default: {
                        // Skip unknown element.
                        reader.skip();
                        unknownElSkipped = true;
                        break;
                    }

                }
            }
        }
    }

    /**
     * Reads element attributes.
     * 
     * @param reader
     */

    private void readAttributes(XmlReader reader) {
        // Only the r attribute is kept; all other attributes are passed over.
        while (reader.moveToNextAttribute()) {
            // Skip namespace declaration attributes
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Attribute names are looked up in the same index as the child element, so only index
            // 1 (r) matches here.
            switch (nameIndex.indexOf(getAttributeName(reader))) {
                case 1: {
                    this.relationshipId = reader.getValue();
                    break;
                }
            }
        }

        // Returns the reader from the attributes to the element, so that isEmptyElement and the
        // child loop work on the element node.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance of the CellSmartTags class.
     * 
     * @param reader
     */
    public CellSmartTags(XmlReader reader) {
        super(reader);
    }

    /**
     * Initializes a new instance of the CellSmartTags class.
     */
    public CellSmartTags() {
    }

    /**
     * Initializes members.
     */

    @Override
    protected void reset() {
        // The reader and both handlers append to this list, so it must exist before any of them
        // runs.
        smartTags = new List<CellSmartTagPr>();
    }

    /**
     * Names of the child element and attributes of this element.
     */
    private static final NameIndex nameIndex = new NameIndex("cellSmartTag", "r");

    /**
     * Initializes create and add handlers.
     */

    @Override
    protected void initCallbacks() {
        // The factory makes an empty smart tag and appends it; the adder appends one built by the
        // caller. Passing an object from the factory to the adder as well would list it twice.
        smartTagFactory = new CellSmartTagPrCreator() {

            @Override
            public CellSmartTagPr create() {
                return createSmartTag();
            }
        };
        smartTagAdder = new CellSmartTagPrProcessor() {

            @Override
            public void process(CellSmartTagPr smartTags) {
                addSmartTag(smartTags);
            }
        };
    }

    /**
     * Nothing to reset.
     */

    @Override
    protected void finish() {
    }

    /**
     * Save in xml representation
     * 
     * @param prefix
     * @param writer
     * @param name
     */

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // attributes
        writer.writeAttribute("r", relationshipId);

        for (CellSmartTagPr item : smartTags) {
            // Children are always written with the ssml prefix and the cellSmartTag name, whatever
            // prefix this element itself was given.
            item.writeElement("ssml", writer, "cellSmartTag");
        }

        // Close element
        writer.writeEndElement();
    }

    /**
     * Gets the factory that creates and adds smart tags.
     * 
     * @return The smart tag factory.
     */
    public CellSmartTagPrCreator getSmartTagFactory() {
        return this.smartTagFactory;
    }

    /**
     * Gets the handler that adds smart tags.
     * 
     * @return The smart tag handler.
     */
    public CellSmartTagPrProcessor getSmartTagAdder() {
        return this.smartTagAdder;
    }

    /**
     * Creates a smart tag and adds it to the list.
     * 
     * @return created smart tag.
     */
    private CellSmartTagPr createSmartTag() {
        // The new tag is in the list before it is returned, so the caller fills it in place and
        // does not add it again.
        CellSmartTagPr smartTags = new CellSmartTagPr();
        this.smartTags.addItem(smartTags);
        return smartTags;
    }

    /**
     * Adds a smart tag.
     * 
     * @param smartTags
     *            The smart tag.
     */
    private void addSmartTag(CellSmartTagPr smartTags) {
        this.smartTags.addItem(smartTags);
    }

    /**
     * Gets value of relationshipId attribute.
     * 
     * @return String value or null if attribute is not set.
     */
    public String getRelationshipId() {
        return relationshipId;
    }

    /**
     * Sets new value of relationshipId attribute.
     * 
     * @param value
     *            String value.
     */
    public void setRelationshipId(String value) {
        relationshipId = value;
    }

    /**
     * Gets smartTags.
     * 
     */
    public CellSmartTagPr[] getSmartTags() {
        return smartTags.toArray(new CellSmartTagPr[0]);
    }

    /**
     * Runs invoke(target) as a BitState work item. Each beginInvoke is paired with endInvoke on
     * the same delegate.
     */
    public static abstract class SmartTagsVoidCall extends MulticastDelegate {
        public abstract void invoke(CellSmartTags target);

        /**
         * target is final so the anonymous work item can capture it.
         */
        public final AsyncResult beginInvoke(final CellSmartTags target, StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    SmartTagsVoidCall.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class SmartTagsCall extends MulticastDelegate {
        public abstract void invoke(CellSmartTags target);

        public final AsyncResult beginInvoke(final CellSmartTags target, StreamContext callback,
                Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    SmartTagsCall.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * The result travels through the delegate: execute stores it with pushResult and endInvoke
     * reads it back with peekResult.
     */
    public static abstract class SmartTagsResultCall extends MulticastDelegate {
        public abstract CellSmartTags invoke();

        public final AsyncResult beginInvoke(StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    SmartTagsResultCall.this.pushResult(SmartTagsResultCall.this.invoke());
                }
            });
        }

        public final CellSmartTags endInvoke(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            // The result is read only after BitState.endInvoke, because pushResult runs inside the
            // work item.
            return (CellSmartTags) peekResult();
        }
    }
}
