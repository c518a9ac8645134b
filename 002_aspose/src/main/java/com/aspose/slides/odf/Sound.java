/*
 * Holds one sound element of a presentation: a play-full flag plus xlink href, type, actuate and
 * show values, read from an XML reader and written back out. readElement first passes the current
 * element's attributes to parseAttributes, which sets fields by matching each attribute name
 * against attributeNames, and then skips every child element up to the matching end tag.
 * writeElement always emits the href, but emits each other attribute only when it differs from the
 * value reset() assigns. The nested Handler, Callback and Getter types each wrap a call on a Sound
 * in an AsyncCall run through AsyncInvoker, and Transition uses Getter and Handler to create or
 * attach its sound.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class Sound extends ElementBase2
{
    /**
     * Three-state flag: unsetPlayFull (-1) means the attribute is absent, 1 means "true" and 0
     * means "false"; parseAttributes only ever stores 1 or 0.
     */
    private byte playFull;
    private String href;
    private int type;
    private int actuate;
    private int show;

    public static final byte unsetPlayFull = -1;
    /**
     * These defaults are what reset() assigns and what writeElement compares against to decide
     * whether to leave an attribute out, so changing one changes both the starting value and which
     * values are omitted on write.
     */
    public static final int defaultType = LinkTypeConverter.parse("simple");
    public static final int defaultActuate = 0;
    public static final int defaultShow = 0;

    /**
     * The position of each name here is the case number used in parseAttributes, so reordering
     * this list without renumbering those cases would store values in the wrong fields.
     */
    private static final com.aspose.slides.ms.lang.NameList attributeNames;

    @Override
    protected void readElement(
            final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The element's own name is kept so the loop below can stop at the end tag carrying this
        // name.
        final String end = reader.getName();
        parseAttributes(reader);
        // An empty element has no children and no end tag, so returning here keeps the loop from
        // reading on into the parent's content.
        if (reader.isEmptyElement()) return;

        // Node type 1 is an element, 15 the end of an element.
        for (boolean skipping = false; (skipping && !reader.isEof() || reader.hasNext())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.sameName(reader.getName(), end));) {
            // skipping is true only right after skip(); while it is true and the reader is not at
            // EOF, hasNext() is not evaluated for that pass, so the node skip() left current is
            // tested as it is.
            skipping = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element:
                    // Sound handles no child elements, so every child name, matched or not, falls
                    // to default and the child's whole subtree is skipped.
                    switch (attributeNames.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            skipping = true;
                    }
                    break;
            }
        }
    }

    /**
     * Walks the element's attributes with moveToNextAttribute, ignoring a plain xmlns declaration,
     * and sets the field whose name matches; unknown attributes are left alone, and a repeated
     * attribute overwrites the earlier value. The closing moveToElement puts the reader back on
     * the element so readElement can test isEmptyElement and go on to the children.
     */
    private void parseAttributes(
            final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        com.aspose.slides.ms.System.Xml.XmlReader traversalReader = reader;
        while (traversalReader.moveToNextAttribute()) {
            if ("xmlns".equals(traversalReader.getAttributeName())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:/*"presentation:play-full"*/
                    // Booleans are folded to 1 or 0 so that -1 stays free to mean unset; for
                    // example, "true" stores 1, and writeElement later writes "true".
                    playFull = NumberParser.parseBoolean(traversalReader.getValue()) ? (byte) 1 : (byte) 0;
                    break;
                case 1:/*"xlink:href"*/
                    href = traversalReader.getValue();
                    break;
                case 2:/*"xlink:type"*/
                    type = LinkTypeConverter.parse(traversalReader.getValue());
                    break;
                case 3:/*"xlink:actuate"*/
                    actuate = ActuateCodec.parse(traversalReader.getValue());
                    break;
                case 4:/*"xlink:show"*/
                    show = ShowCodec.parse(traversalReader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    public Sound(
            final com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super(reader);
    }

    public Sound()
    {
    }

    /**
     * Puts playFull back to unset and type, actuate and show back to their defaults; href is not
     * touched here.
     */
    @Override
    protected void reset()
    {
        this.playFull = unsetPlayFull;
        this.type = defaultType;
        this.actuate = defaultActuate;
        this.show = defaultShow;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(
            final String prefix,
            final com.aspose.slides.ms.System.Xml.XmlWriter writer,
            final String ns)
    {

        // Transition calls this with "presentation" as prefix and "sound" as ns.
        writer.writeStartElement(prefix, ns, null);
        // For example, playFull 0 writes "false", 1 writes "true" and -1 writes nothing; any other
        // byte also writes "false", because only 1 is tested.
        if (playFull != unsetPlayFull) {
            writer.writeAttribute("presentation:play-full", playFull == 1 ? "true" : "false");
        }
        // href is written on every call, whatever its value.
        writer.writeAttribute("xlink:href",href);
        // type, actuate and show are left out when they equal their defaults, so only values that
        // differ from the reset state appear in the output.
        if (this.type != defaultType) {
            writer.writeAttribute("xlink:type",LinkTypeConverter.format(type));
        }
        if (this.actuate != defaultActuate) {
            writer.writeAttribute("xlink:actuate",ActuateCodec.format(actuate));
        }
        if (this.show != defaultShow) {
            writer.writeAttribute("xlink:show", ShowCodec.format(show));
        }
        writer.writeEndElement();
    }

    public byte getPlayFull()
    {
        return this.playFull;
    }

    public void setPlayFull(
            final byte value)
    {
        this.playFull = value;
    }

    public String getHref()
    {
        return this.href;
    }

    public void setHref(
            final String value)
    {
        this.href = value;
    }

    public int getType()
    {
        return this.type;
    }

    public void setType(
            final int value)
    {
        this.type = value;
    }

    public int getActuate()
    {
        return this.actuate;
    }

    public void setActuate(
            final int value)
    {
        this.actuate = value;
    }

    public int getShow()
    {
        return this.show;
    }

    public void setShow(
            final int value)
    {
        this.show = value;
    }

    /**
     * Delegate that acts on a Sound: beginInvoke runs invoke(sender) inside an AsyncCall handed to
     * AsyncInvoker together with the mutex and state, and endInvoke passes the returned
     * AsyncResult back to AsyncInvoker.
     */
    public static abstract class Handler extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void invoke(
                Sound sender);

        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(
                final Sound sender,
                final com.aspose.slides.ms.convert.StreamContext mutex,
                final Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, mutex, state)
            {
                @Override
                public void invoke()
                {
                    Handler.this.invoke(sender);
                }
            });
        }

        public final void endInvoke(
                final com.aspose.slides.ms.convert.AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as Handler: beginInvoke runs invoke(sender) through AsyncInvoker, and endInvoke
     * completes it with the AsyncResult.
     */
    public static abstract class Callback extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void invoke(
                Sound sender);

        public final com.aspose.slides.ms.convert.AsyncResult beginInvoke(
                final Sound sender,
                final com.aspose.slides.ms.convert.StreamContext mutex,
                final Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, mutex, state)
            {
                @Override
                public void invoke()
                {
                    Callback.this.invoke(sender);
                }
            });
        }

        public final void endInvoke(
                final com.aspose.slides.ms.convert.AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate that produces a Sound: beginGet runs get() in an AsyncCall and stores the result
     * with pushResult, and endGet calls AsyncInvoker.endInvoke, then returns that stored value
     * read back with peekResult and cast to Sound. Transition's soundProvider is a Getter whose
     * get() creates the sound.
     */
    public static abstract class Getter extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract Sound get();

        public final com.aspose.slides.ms.convert.AsyncResult beginGet(
                final com.aspose.slides.ms.convert.StreamContext mutex,
                final Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, mutex, state)
            {
                @Override
                public void invoke()
                {
                    Getter.this.pushResult(Getter.this.get());
                }
            });
        }

        public final Sound endGet(
                final com.aspose.slides.ms.convert.AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (Sound)(peekResult());
        }
    }

    static {
        // This order fixes the case numbers in parseAttributes: 0 play-full, 1 href, 2 type, 3
        // actuate, 4 show.
        attributeNames = new com.aspose.slides.ms.lang.NameList(new String[] {
            "presentation:play-full",
            "xlink:href",
            "xlink:type",
            "xlink:actuate",
            "xlink:show" });
    }
}
