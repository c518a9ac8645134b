/*
 * Holds a list of OleObjectFrame controls and moves it between XML and memory. readElement walks
 * the element's children, builds an OleObjectFrame for each child named control and skips every
 * other child, while writeElement emits a wrapper element and has each stored frame write itself
 * with the prefix "p" and the name "control". The producer and handler created in initCallbacks
 * let outside code add frames, and every path appends to the one list that reset creates, so reset
 * has to run before any read or add. The nested delegate classes run a call on a ControlList
 * through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitch;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class ControlList extends ElementBase2
{
    /**
     * Appended to by readElement, createControl and addControl; it stays null until reset runs, so
     * any of those called earlier fails.
     */
    private List<OleObjectFrame> controls;
    /**
     * Set only in initCallbacks; getControlFactory returns null before that.
     */
    private OleObjectFrame.OleFrameProducer controlFactory;
    private OleObjectFrame.PicHandler controlCallback;
    
    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop can tell this element's own end tag apart from the other nodes it
        // reads.
        String startTagName = reader.getName();
        skipAttributes(reader);
        // An empty element has no children and no end tag, so reading on would move the reader
        // past this element into the content that follows it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean mismatchFound = false;
        // After an unknown child, skip is called first and read runs only when skip returns true;
        // otherwise read alone advances the reader.
        while ((mismatchFound && !reader.skip()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), startTagName)) {
                break;
            }

            // Cleared on every node so that skip is used only straight after an unrecognised
            // child.
            mismatchFound = false;
            // 1: start element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // CONTROL_TAG has one entry, so only "control" reaches case 0 and every other
                // element name falls to default.
                switch (CONTROL_TAG.indexOf(reader.getName()))
                {
                    case 0: // control
                        // Frames are built from the reader while it sits on the control start tag
                        // and are appended in document order.
                        OleObjectFrame control = new OleObjectFrame(reader);
                        controls.addItem(control);
                        break;
                    default:
                        // The next loop condition will call skip on this child rather than read
                        // into it.
                        mismatchFound = true;
                        break;
                }
            }
        }
    }

    /**
     * Does nothing, so attributes of the list element are ignored and the reader stays on the
     * element itself.
     */
    private void skipAttributes(XmlReader reader) {
        // No attributes to skip
    }
    
    private static final StringSwitch CONTROL_TAG = new StringSwitch("control");
    
    public ControlList(XmlReader reader)
    {
        super(reader);
    }
    
    public ControlList()
    {
        // Default constructor
    }
    
    @Override
    protected void reset()
    {
        // A new empty list on every reset drops any controls read or added before.
        controls = new List<OleObjectFrame>();
    }
    
    @Override
    protected void initCallbacks()
    {
        // Each call of the producer creates an empty frame that is already in the list.
        controlFactory = new OleObjectFrame.OleFrameProducer()
        {
            @Override
            public OleObjectFrame produce()
            {
                return createControl();
            }
        };
        
        // The handler appends a frame that was built elsewhere.
        controlCallback = new OleObjectFrame.PicHandler()
        {
            @Override
            public void apply(OleObjectFrame item)
            {
                addControl(item);
            }
        };
    }
    
    @Override
    protected void finish()
    {
        // No default values needed for this class
    }
    
    @Override
    public void writeElement(String prefix, XmlWriter writer, String namespaceUri)
    {
        writer.writeStartElement(prefix, namespaceUri, null);
        
        // Write all controls
        for (OleObjectFrame control : controls)
        {
            // Output follows list order, which is the order of reading and adding.
            control.writeContent("p", writer, "control");
        }
        
        writer.writeEndElement();
    }

    // Factory and callback implementations
    public OleObjectFrame.OleFrameProducer getControlFactory()
    {
        return controlFactory;
    }
    
    public OleObjectFrame.PicHandler getControlCallback()
    {
        return controlCallback;
    }
    
    private OleObjectFrame createControl()
    {
        // The frame is registered before it is returned, so whatever the caller later sets on it
        // is what writeElement writes.
        OleObjectFrame control = new OleObjectFrame();
        controls.addItem(control);
        return control;
    }
    
    private void addControl(OleObjectFrame control)
    {
        controls.addItem(control);
    }
    
    public OleObjectFrame[] getControlsArray() {
        return controls.toArray(new OleObjectFrame[0]);
    }
    
    /**
     * Wraps a handler that takes a ControlList; beginInvoke queues it on AsyncInvoker with the
     * given context and data.
     */
    public abstract static class ControlVisitor extends MulticastDelegate {
        public abstract void invoke(ControlList controlList);

        public final AsyncResult beginInvoke(
            final ControlList controlList,
            StreamContext streamContext,
            Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    ControlVisitor.this.invoke(controlList);
                }
            });
        }
        /**
         * Must be given the AsyncResult that beginInvoke returned for this delegate.
         */
        public final void endInvoke(AsyncResult iasyncResult_1)
        {
            AsyncInvoker.endInvoke(this, iasyncResult_1);
        }
    }

    public abstract static class ControlCallback extends MulticastDelegate {
        public abstract void invoke(ControlList controlList);

        public final AsyncResult beginInvoke(
            final ControlList controlList,
            StreamContext streamContext,
            Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    ControlCallback.this.invoke(controlList);
                }
            });
        }
        public final void endInvoke(AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
        }
    }

    /**
     * Unlike the two void delegates, its call returns a ControlList, which is stored with
     * pushResult and read back in endInvoke.
     */
    public abstract static class ControlFactory extends MulticastDelegate {
        public abstract ControlList invoke();

        public final AsyncResult beginInvoke(StreamContext streamContext, Object data)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,streamContext,data)
            {
                @Override
                public void invoke()
                {
                    ControlFactory.this.pushResult(ControlFactory.this.invoke());
                }
            });
        }
        public final ControlList endInvoke(
            AsyncResult iasyncResult)
        {
            AsyncInvoker.endInvoke(this, iasyncResult);
            // peekResult holds whatever the AsyncCall pushed, so the value is only there once the
            // call inside beginInvoke has run.
            return (ControlList)peekResult();
        }
    }
}
