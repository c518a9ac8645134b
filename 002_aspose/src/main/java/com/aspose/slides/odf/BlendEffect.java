/*
 * Reads and writes one XML element that holds an integer blend mode attribute and a single "cont"
 * child, kept as an EffectContainer. readElement first takes the attributes through
 * parseAttributes, then walks the children up to the matching end tag, building the container from
 * "cont" and skipping any other element. writeElement emits the blend attribute and then the
 * container. The nested abstract classes wrap a callback on a BlendEffect so AsyncInvoker can run
 * it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.BlendModeConverter;

public class BlendEffect extends ElementBase2 {
    /**
     * Code from BlendModeConverter.parse; reset leaves it alone, so without a "blend" attribute it
     * keeps its previous value.
     */
    private int blend;
    private EffectContainer container;

    /**
     * One map serves both lookups: index 0 ("cont") is matched against child element names and
     * index 1 ("blend") against attribute names.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("cont", "blend");

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();

        // Set to 1 after an unrecognised child, so the next loop test calls reader.skip() before
        // anything else; at 0 only reader.read() is called.
        int state = 0;

        parseAttributes(reader);
        // An empty element has no children and no end tag, so reading stops after the attributes.
        if (reader.isEmptyElement()) {
            return;
        }

        // read child nodes up to the closing tag of this element; unknown elements are skipped
        while (state != 0 && !reader.skip() || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && (StringHelper.areEqual(reader.getLocalName(), name))) {
                break;
            }

            state = 0;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        container = new EffectContainer(reader);
                        break;
                    default:
                        state = 1;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    blend = BlendModeConverter.parse(reader.getValue());
                    break;
            }
        }

        // Moves back from the last attribute to the element node, which isEmptyElement and the
        // child loop rely on.
        reader.moveToElement();
    }

    public BlendEffect(XmlReader reader) {
        super(reader);
    }

    public BlendEffect() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
        container = new EffectContainer();
    }

    @Override
    public void writeElement(String nsAlias, XmlWriter writer, String name) {
        writer.writeStartElement(nsAlias, name, null);
        // The blend attribute is written every time, even if it was never read.
        writer.writeAttributeString("blend", BlendModeConverter.format(blend));
        // Dereferences container, so it must have been read or created by finish first.
        container.writeElement("a", writer, "cont");
        writer.writeEndElement();
    }

    public int getBlend() {
        return blend;
    }

    public void setBlend(int blend) {
        this.blend = blend;
    }

    public EffectContainer getContainer() {
        return container;
    }

	/**
	 * Each wrapper hands its callback to AsyncInvoker.beginInvoke inside an AsyncCall and passes
	 * the AsyncResult to endInvoke in finish; BlendFunction also pushes apply()'s result and
	 * returns it from finish through peekResult.
	 */
	public static abstract class BlendSetterAction extends MulticastDelegate { public abstract void set(BlendEffect blendEffect);public final AsyncResult run(final BlendEffect blendEffect, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {@Override public void invoke() {BlendSetterAction.this.set(blendEffect);}}); } public final void finish(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }}
	public static abstract class BlendVisitor extends MulticastDelegate { public abstract void visit(BlendEffect blendEffect);public final AsyncResult run(final BlendEffect blendEffect, StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {@Override public void invoke() {BlendVisitor.this.visit(blendEffect);}}); } public final void finish(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); }}
	public static abstract class BlendFunction extends MulticastDelegate { public abstract BlendEffect apply();public final AsyncResult run(StreamContext context, Object state) { return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {@Override public void invoke() {BlendFunction.this.pushResult(BlendFunction.this.apply());}}); } public final BlendEffect finish(AsyncResult asyncResult) { AsyncInvoker.endInvoke(this, asyncResult); return (BlendEffect)peekResult(); }}
}
