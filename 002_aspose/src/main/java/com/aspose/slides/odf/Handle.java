/*
 * Holds one draw:handle element of an enhanced geometry as eleven attribute strings: its position,
 * mirroring, switching, polar centre and the ranges for its position and radius. readElement
 * copies the attributes it knows into fields and passes over every child element, and writeElement
 * puts them back, with position written every time and each other attribute only when it was set.
 * The values stay the raw strings read from the document and are never parsed here. The factory
 * and adder delegates let other code make a handle or hand one over, directly or through an
 * asynchronous begin and end pair.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A draw:handle element of an enhanced geometry: its position, whether it is mirrored or
 * switched, its polar centre, and the ranges its position and radius keep to.
 */
public class Handle extends ElementBase2
{
    // draw:handle-mirror-vertical
    private String mirrorVertical;
    // draw:handle-mirror-horizontal
    private String mirrorHorizontal;
    // draw:handle-switched
    private String switched;
    // draw:handle-position
    private String position;
    // draw:handle-range-x-minimum
    private String rangeXMinimum;
    // draw:handle-range-x-maximum
    private String rangeXMaximum;
    // draw:handle-range-y-minimum
    private String rangeYMinimum;
    // draw:handle-range-y-maximum
    private String rangeYMaximum;
    // draw:handle-polar
    private String polar;
    // draw:handle-radius-range-minimum
    private String radiusRangeMinimum;
    // draw:handle-radius-range-maximum
    private String radiusRangeMaximum;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("draw:handle-mirror-vertical",
            "draw:handle-mirror-horizontal", "draw:handle-switched", "draw:handle-position",
            "draw:handle-range-x-minimum", "draw:handle-range-x-maximum", "draw:handle-range-y-minimum",
            "draw:handle-range-y-maximum", "draw:handle-polar", "draw:handle-radius-range-minimum",
            "draw:handle-radius-range-maximum");

    /**
     * Builds the handle and reads it from the reader, which must be on the draw:handle start tag.
     */
    public Handle(XmlReader reader)
    {
        super(reader);
    }

    /**
     * Builds an empty handle; every attribute is null until set, so only position is written.
     */
    public Handle()
    {
    }

    /**
     * The fields are plain strings that read fills and nothing else, so there is nothing to clear
     * or allocate.
     */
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
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        // Saved before the attributes are read, so the loop can find this element's own end tag
        // even when a child has the same name.
        String localName = reader.getLocalName();
        readAttributes(reader);
        // An empty tag has no children, so reading stops with the reader still on the start tag.
        if (reader.isEmptyElement())
            return;
        // After skip the reader already sits on the node following the child; this flag makes the
        // next loop test check for the end of input instead of calling read, which would pass over
        // that node.
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            // Text, comments and end tags of children pass through; only start tags of children
            // are acted on.
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // No child element is kept.
            reader.skip();
            skip = true;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Attributes are visited in document order; if one appears twice, the later value wins.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            // Matched with the prefix included, so "draw:handle-polar" gives index 8 and fills
            // polar, while an unknown name gives the default case and is dropped.
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    mirrorVertical = reader.getValue();
                    break;
                case 1:
                    mirrorHorizontal = reader.getValue();
                    break;
                case 2:
                    switched = reader.getValue();
                    break;
                case 3:
                    position = reader.getValue();
                    break;
                case 4:
                    rangeXMinimum = reader.getValue();
                    break;
                case 5:
                    rangeXMaximum = reader.getValue();
                    break;
                case 6:
                    rangeYMinimum = reader.getValue();
                    break;
                case 7:
                    rangeYMaximum = reader.getValue();
                    break;
                case 8:
                    polar = reader.getValue();
                    break;
                case 9:
                    radiusRangeMinimum = reader.getValue();
                    break;
                case 10:
                    radiusRangeMaximum = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        // Moves back from the last attribute to the element, so isEmptyElement and the child loop
        // work from the start tag.
        reader.moveToElement();
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        // The element name and prefix come from the caller, so the same object can be written
        // under any name that owner wants.
        writer.writeStartElement(prefix, name, null);
        if (this.mirrorVertical != null)
            writer.writeAttributeString("draw:handle-mirror-vertical", this.mirrorVertical);
        if (this.mirrorHorizontal != null)
            writer.writeAttributeString("draw:handle-mirror-horizontal", this.mirrorHorizontal);
        if (this.switched != null)
            writer.writeAttributeString("draw:handle-switched", this.switched);
        // Written whether or not a value was read, unlike every other attribute here.
        writer.writeAttributeString("draw:handle-position", this.position);
        if (this.rangeXMinimum != null)
            writer.writeAttributeString("draw:handle-range-x-minimum", this.rangeXMinimum);
        if (this.rangeXMaximum != null)
            writer.writeAttributeString("draw:handle-range-x-maximum", this.rangeXMaximum);
        if (this.rangeYMinimum != null)
            writer.writeAttributeString("draw:handle-range-y-minimum", this.rangeYMinimum);
        if (this.rangeYMaximum != null)
            writer.writeAttributeString("draw:handle-range-y-maximum", this.rangeYMaximum);
        if (this.polar != null)
            writer.writeAttributeString("draw:handle-polar", this.polar);
        if (this.radiusRangeMinimum != null)
            writer.writeAttributeString("draw:handle-radius-range-minimum", this.radiusRangeMinimum);
        if (this.radiusRangeMaximum != null)
            writer.writeAttributeString("draw:handle-radius-range-maximum", this.radiusRangeMaximum);
        writer.writeEndElement();
    }

    /**
     * Produces a Handle; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class HandleFactory extends MulticastDelegate
    {
        /**
         * Makes a new handle; begin and end run it through the invoker.
         */
        public abstract Handle create();

        /**
         * Wraps create in a call that pushes its result, so end can return it afterwards.
         */
        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    HandleFactory.this.pushResult(HandleFactory.this.create());
                }
            });
        }

        /**
         * Must get the result that begin returned; after endInvoke it reads the pushed handle back
         * with peekResult and casts it.
         */
        public final Handle end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (Handle) peekResult();
        }
    }

    /**
     * Receives a Handle; the async pair runs add on the invoker.
     */
    public abstract static class HandleAdder extends MulticastDelegate
    {
        /**
         * Takes a handle for its owner; begin and end run this same call through the invoker.
         */
        public abstract void add(Handle value);

        /**
         * The handle is captured as a final parameter, so the call made later gets the value given
         * here.
         */
        public final AsyncResult begin(final Handle value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    HandleAdder.this.add(value);
                }
            });
        }

        /**
         * Ends the call that begin started; there is no result to return.
         */
        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
