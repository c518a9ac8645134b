/*
 * Reads and writes one XML element whose only data are its "script" and "typeface" attributes.
 * readElement stores those two attribute values, then walks to the element's closing tag, skipping
 * every child element because the name lookup has no case for children. writeElement writes the
 * start tag, both attributes and the end tag, so child content is not kept. The nested delegate
 * classes run an action, producer or callback on an instance through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class FontElement2 extends ElementBase2 {
    public FontElement2(XmlReader parser) {
        super(parser);
    }

    public FontElement2() {
    }

    private String script;
    private String typeface;

    @Override
    protected void readElement(XmlReader reader0) {
        // Captured before readAttributes moves the reader, so the loop can stop at this element's
        // own closing tag.
        String endTagName0 = reader0.getLocalName();


        readAttributes(reader0);


        // The reader is back on the element after readAttributes, so a self-closing element ends
        // reading here with only its attributes stored.
        if (reader0.isEmptyElement())
            return;


        boolean skiping0 = false;
        // After an unknown child the flag makes the next pass call skip() first, so the child's
        // content is passed over instead of read node by node.
        while ((skiping0 && !reader0.skip()) || reader0.read()) {
            skiping0 = false;

            // node type 15: closing tag of this element
            if (reader0.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader0.getLocalName(), endTagName0))
                break;


            // node type 1: opening tag of a child element
            if (reader0.getNodeType() == XmlNodeType.Element) {
                // The switch has no cases, so every child element takes the default and is
                // skipped; script and typeface are only ever taken from attributes.
                switch (ELEMENT_NAMES.indexOf(reader0.getLocalName())) {

                    default:
                        skiping0 = true;
                        break;
                }
            }
        }

    }

    /**
     * The lookup lists only attribute names, and positions 0 and 1 must match the cases in
     * readAttributes.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap(
            new String[]
                    {

                            "script",
                            "typeface",

                    }
    );

    private void readAttributes(XmlReader reader0) {
        while (reader0.moveToNextAttribute()) {
            String localName0 = reader0.getName();
            if ("xmlns".equals(localName0))
                continue;

            // Any attribute not named script or typeface falls to the default and is ignored.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader0))) {
                case 0: // "script"
                    script = reader0.getValue();
                    break;
                case 1: // "typeface"
                    typeface = reader0.getValue();
                    break;
                default:
                    break;
            }
        }

        // Returning to the element node is needed before readElement checks isEmptyElement.
        reader0.moveToElement();
    }


    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {

    }

    @Override
    protected void finish() {

    }


    @Override
    public void writeElement(String prefix0, XmlWriter writer0, String tagName0) {
        writer0.writeStartElement(prefix0, tagName0, null);

        // Both attributes are written on each call, including when they were never read or set.
        writer0.writeAttributeString("script", script);
        writer0.writeAttributeString("typeface", typeface);

        writer0.writeEndElement();
    }


    public String getScript() {
        return this.script;
    }

    public void setScript(String value) {
        this.script = value;
    }

    public String getTypeface() {
        return this.typeface;
    }

    public void setTypeface(String value) {
        this.typeface = value;
    }


    /**
     * applyAsync starts apply on the given instance through AsyncInvoker with the given context
     * and state; await ends that call through endInvoke.
     */
    abstract public static class FontAction extends MulticastDelegate {
        public abstract void apply(FontElement2 instance);

        public final AsyncResult applyAsync(final FontElement2 instance,
                                            StreamContext context,
                                            Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FontAction.this.apply(instance);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * createAsync pushes the result of create onto the delegate, and await ends the call and
     * returns it through peekResult, cast to FontElement2.
     */
    abstract public static class FontProducer extends MulticastDelegate {
        public abstract FontElement2 create();

        public final AsyncResult createAsync(StreamContext context,
                                             Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FontProducer.this.pushResult(FontProducer.this.create());
                }
            });
        }

        public final FontElement2 await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (FontElement2) peekResult();
        }
    }

    /**
     * Same shape as FontAction: apply runs through AsyncInvoker and await ends the call, with no
     * result returned.
     */
    abstract public static class FontCallback extends MulticastDelegate {
        public abstract void apply(FontElement2 instance);

        public final AsyncResult applyAsync(final FontElement2 instance,
                                            StreamContext context,
                                            Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FontCallback.this.apply(instance);
                }
            });
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
