/*
 * Holds the four arc attributes of an arcTo path command as raw strings and moves them between XML
 * and the object. readElement copies wR, hR, stAng and swAng into the fields through
 * readAttributes and then skips every child element. writeElement emits the same four attributes
 * in that order. The values are never parsed or checked, so the text that was read is written back
 * unchanged unless a setter replaced it. The nested Action, Callback and Producer types run an
 * operation on an ArcTo, or produce one, through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * <p>Specifies the addition of an arc to the current path, given by the wR, hR, stAng
 * and swAng attributes.</p>
 */
public class ArcTo extends ElementBase2
{
    private String width;
    private String height;
    private String startAngle;
    private String swingAngle;

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is saved so the loop below can stop at the matching end tag.
        String name = reader.getLocalName();
        // Attributes are read before the empty check, so an empty element still fills the four
        // fields.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // After skip, the reader already stands on the next node, so read is not called again
        // unless the reader is at end of file. Otherwise read advances one node, and the loop ends
        // when read returns false.
        for (boolean isNodeRead = false; isNodeRead && !reader.isEof() || reader.read(); )
        {
            if (reader.getNodeType() == XmlNodeType.EndElement /* EndElement */ && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), name))
                break;
            
            isNodeRead = false;

            if (reader.getNodeType() == XmlNodeType.Element /* Element */)
            {
                // No case exists here, so every child element is skipped with its subtree; the
                // attribute map serves only as a lookup.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        isNodeRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they are never taken for one of the four
            // attributes.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // The map position picks the field: wR is 0 and goes to width, and swAng is 3 and goes
            // to swingAngle. A name outside the map matches no case and is dropped, and a repeated
            // attribute overwrites the earlier value.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    width = reader.getValue();
                    break;
                case 1:
                    height = reader.getValue();
                    break;
                case 2:
                    startAngle = reader.getValue();
                    break;
                case 3:
                    swingAngle = reader.getValue();
                    break;
            }
        }

        // Returns from the last attribute to the element node, which readElement needs before it
        // calls isEmptyElement and reads children.
        reader.moveToElement(); //move to element
    }

    public ArcTo(XmlReader reader) {
        super(reader);
    }

    public ArcTo() {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    /**
     * The order matters, because each name's index is its case number in readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("wR", "hR", "stAng", "swAng");

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeAttribute("wR", width);
        writer.writeAttribute("hR", height);
        writer.writeAttribute("stAng", startAngle);
        writer.writeAttribute("swAng", swingAngle);
        writer.writeEndElement();
    }

    public String getWidth(){
        return width;
    }

    public void setWidth(String value){
        this.width = value;
    }

    public String getHeight(){
        return height;
    }

    public void setHeight(String value){
        this.height = value;
    }

    /**
     * @return the start angle
     */
    public String getStartAngle(){
        return startAngle;
    }

    /**
     * @param value the start angle
     */
    public void setStartAngle(String value){
        this.startAngle = value;
    }

    /**
     * @return the swing angle
     */
    public String getSwingAngle(){
        return swingAngle;
    }

    /**
     * @param value the swing angle
     */
    public void setSwingAngle(String value){
        this.swingAngle = value;
    }

    /**
     * Runs invoke on a given ArcTo through AsyncInvoker. createTask starts the call and returns
     * its AsyncResult, and execute with that result ends it.
     */
    public abstract static class Action extends MulticastDelegate
    {
        public abstract void invoke(ArcTo obj);

        public final AsyncResult createTask(ArcTo obj, StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Action.this.invoke(obj);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class Callback extends MulticastDelegate
    {
        public abstract void invoke(ArcTo obj);

        public final AsyncResult createTask(ArcTo obj, StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Callback.this.invoke(obj);
                }
            });
        }

        public final void execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Wraps produce in an async call that stores its result with pushResult. execute takes the
     * task from createTask, ends the call, and returns the stored result cast to ArcTo, so it must
     * follow createTask.
     */
    public abstract static class Producer extends MulticastDelegate
    {
        public abstract ArcTo produce();

        public final AsyncResult createTask(StreamContext streamContext, Object parameter)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, parameter) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final ArcTo execute(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return ((ArcTo)peekResult());
        }
    }

}
