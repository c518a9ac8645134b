/*
 * Keeps an ordered list of Control children and reads and writes them as one element. For each
 * child named control, readElement builds a Control from the reader and appends it; any other
 * child is skipped. writeElement emits every listed Control under the ssml prefix with the name
 * control. reset creates the list that reading, createControl and addControl all append to.
 * initCallbacks exposes createControl and addControl through a Control.Factory and a
 * Control.Reader so outside code can add entries.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/**
 * Element holding a list of {@code control} children.
 */
public class Controls extends ElementBase2 {

    /**
     * Created by reset. Every add path and writeElement rely on it existing, and it keeps
     * insertion order without checking for duplicates.
     */
    private List<Control> controls;


    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getName();
        this.parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // reads child elements until the end tag of this element
        boolean isObjectOfUnknownType = false;
        // Stops at the end tag named like startName. After a skip only isEof is tested, so hasMore
        // is not called before the node the skip left behind is examined.
        while (((isObjectOfUnknownType && !reader.isEof()) || reader.hasMore())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), startName))) {
            isObjectOfUnknownType = false;

            if (reader.getNodeType() == XmlNodeType.Element)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    case 0/*control*/:
                        // The child is built from the same reader while it is positioned on the
                        // control element, then appended, so document order is kept.
                        Control control = new Control(reader);
                        this.controls.addItem(control);
                        break;

                    default:
                        reader.skip();
                        isObjectOfUnknownType = true;
                        break;
                }
        }
    }

    /**
     * This element carries no attributes of its own, so nothing is read.
     */
    private void parseAttributes(XmlReader reader) {
    }


    public Controls(XmlReader reader) {
        super(reader);
    }


    public Controls() {
        
    }


    @Override
    protected void reset() {
        // Starts with an empty list that reading, createControl and addControl all append to.
        this.controls = new List<Control>();
    }

    @Override
    protected void initCallbacks() {
        // create returns a new Control that is already in the list, so the caller fills in an
        // entry that will be written.
        controlFactory = new Control.Factory() {
            @Override
            public Control create() { return Controls.this.createControl(); }
        };

        // handle appends a Control the caller has already built. It is stored in controlWriter and
        // returned by getControlWriter.
        controlWriter = new Control.Reader() {
            @Override
            public void handle(Control value) { Controls.this.addControl(value); }
        };
    }

    @Override
    protected void finish() {
    }


    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Each entry is written as control under the ssml prefix, in list order, whatever name it
        // was read under. An empty list gives an element with no children.
        for (Control item : this.controls) {
            item.writeElement("ssml", writer, "control");
        }

        writer.writeEndElement();
    }


    private static final AttributeNames ATTRIBUTE_NAMES
            = new AttributeNames(
                    "control");


    private Control.Factory controlFactory;

    public Control.Factory getControlFactory() { return controlFactory; }

    private Control.Reader controlWriter;

    public Control.Reader getControlWriter() { return controlWriter; }

    /**
     * Adds the item before returning it, so the caller needs no second call to register it, unlike
     * with addControl.
     */
    private Control createControl() {
        Control item = new Control();
        this.controls.addItem(item);
        return item;
    }

    private void addControl(Control item) {
        this.controls.addItem(item);
    }

    /**
     * Returns the entries as an array in list order.
     */
    public Control[]  getControls() { return this.controls.toArray(new Control[0]); }


    public static abstract class Writer extends MulticastDelegate {

        public abstract void handle(Controls controls);


        /**
         * Wraps handle(controls) in an AsyncCall started through AsyncInvoker.beginInvoke. Pass
         * the returned AsyncResult to finish to complete it.
         */
        public final AsyncResult start(final Controls controls, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Writer.this.handle(controls);
                }
            });
        }


        public final void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }

    }

    public static abstract class Reader extends MulticastDelegate {

        public abstract void handle(Controls controls);


        /**
         * Same wrapping as Writer.start, for a subclass whose handle receives the Controls.
         */
        public final AsyncResult start(final Controls controls, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Reader.this.handle(controls);
                }
            });
        }


        public final void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }

    }

    public static abstract class Factory extends MulticastDelegate {

        public abstract Controls create();


        public final AsyncResult start(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    // The created Controls is stored with pushResult inside the call, and finish
                    // reads it back with peekResult after endInvoke.
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }


        public final Controls finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
            return (Controls)peekResult();
        }

    }

}
