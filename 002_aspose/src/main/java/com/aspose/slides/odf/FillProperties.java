/*
 * Holds one fill choice out of six (noFill, solidFill, gradFill, blipFill, pattFill, grpFill) as a
 * named StyleAttribute, read from the children of the current element and written back as a single
 * child. writeElement uses the name stored in the StyleAttribute, looked up in fillNames, to cast
 * the value back to its concrete type. Reading, the createFill factory and writing therefore all
 * depend on the same index order. createFill refuses to replace an existing fill, while setFill
 * replaces it freely. The nested delegate classes provide asynchronous accept and create wrappers.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/// <summary>Class derived from ElementBase.</summary>
public class FillProperties extends ElementBase2 {
    /**
     * Only one fill is kept: when several fill children appear, each replaces the one before, so
     * the last one read is written.
     */
    private StyleAttribute fill;

    @Override
    protected void readElement(XmlReader reader) {
        // Used as the stop marker for the loop over child nodes.
        String end = reader.getName();
        readAttributes(reader);
        // A self-closing element leaves fill null.
        if (reader.isEmptyElement()) return;
        // node type 15 is the end of an element; stop at the end of this element
        for (boolean forward = false; (forward && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), end)); ) {
            // Cleared each pass, so read() is only held back right after skip() has moved the
            // reader.
            forward = false;
            // node type 1 is the start of an element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Indexes: 0 noFill to EmptyEffect, 1 solidFill to ColorChoice4, 2 gradFill to
                // GradientFill, 3 blipFill to BlipFill, 4 pattFill to PatternFill, 5 grpFill to
                // Picture.
                switch (fillNames.indexOf(reader.getName())) {
                    case 0:
                        fill = StyleAttribute.ofElement("noFill", new EmptyEffect(reader));
                        break;
                    case 1:
                        fill = StyleAttribute.ofElement("solidFill", new ColorChoice4(reader));
                        break;
                    case 2:
                        fill = StyleAttribute.ofElement("gradFill", new GradientFill(reader));
                        break;
                    case 3:
                        fill = StyleAttribute.ofElement("blipFill", new BlipFill(reader));
                        break;
                    case 4:
                        fill = StyleAttribute.ofElement("pattFill", new PatternFill(reader));
                        break;
                    case 5:
                        fill = StyleAttribute.ofElement("grpFill", new Picture(reader));
                        break;
                    default:
                        // Unknown children are skipped with their whole subtree, and forward lets
                        // the loop test the following node.
                        reader.skip();
                        forward = true;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public FillProperties(XmlReader reader) {
        super(reader);
    }

    public FillProperties() {
    }

    /**
     * Nothing to reset; fill starts as null, the Java field default.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Forwards the requested local name to createFill, so the factory enforces the same
        // single-fill rule.
        fillFactory = new StyleAttribute.StyleAttributeSource() {

            @Override
            public StyleAttribute createStyle(String name) {
                return createFill(name);
            }
        };

    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // With no fill, the element is written with only its start and end tags.
        if (fill != null) {
            // The cast in each case must match the type that createFill and readElement store
            // under that name; a value set through setFill with another pairing would fail the
            // cast with ClassCastException.
            switch (fillNames.indexOf(fill.getName())) {
                case 0:
                    ((EmptyEffect) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 1:
                    ((ColorChoice4) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 2:
                    ((GradientFill) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 3:
                    ((BlipFill) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 4:
                    ((PatternFill) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
                case 5:
                    ((Picture) fill.readValue()).writeElement("a", writer, fill.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    private StyleAttribute.StyleAttributeSource fillFactory;

    public StyleAttribute.StyleAttributeSource getFillFactory() {
        return fillFactory;
    }

    /**
     * Example: createFill("gradFill") with no fill stores and returns a StyleAttribute named
     * gradFill that holds an empty GradientFill. Calling it again throws "already is initialized",
     * and a name outside fillNames throws Wrong element.
     */
    private StyleAttribute createFill(String localName) {
        if (fill != null)
            throw new SystemException("FillProperties already is initialized.");
        switch (fillNames.indexOf(localName)) {
            case 0:
                fill = StyleAttribute.ofElement("noFill", new EmptyEffect());
                break;
            case 1:
                fill = StyleAttribute.ofElement("solidFill", new ColorChoice4());
                break;
            case 2:
                fill = StyleAttribute.ofElement("gradFill", new GradientFill());
                break;
            case 3:
                fill = StyleAttribute.ofElement("blipFill", new BlipFill());
                break;
            case 4:
                fill = StyleAttribute.ofElement("pattFill", new PatternFill());
                break;
            case 5:
                fill = StyleAttribute.ofElement("grpFill", new Picture());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", localName));
        }
        return fill;
    }

    public StyleAttribute getFill() {
        return fill;
    }

    /**
     * No single-fill check, unlike createFill; passing null clears the fill, so nothing is written
     * inside the element.
     */
    public void setFill(StyleAttribute value) {
        fill = value;
    }

    /**
     * This index order is shared by readElement, writeElement and createFill.
     */
    private static final StringSwitchMap fillNames = new StringSwitchMap("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

    /// <summary>Async consumer for FillProperties</summary>
    public static abstract class FillConsumer extends MulticastDelegate {

        /**
         * Implemented by the caller to receive the fill element.
         */
        public abstract void accept(FillProperties target);

        /**
         * Runs accept(target) through AsyncInvoker; the returned AsyncResult goes to endInvoke.
         */
        public final AsyncResult beginInvoke(final FillProperties target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    FillConsumer.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async accessor for FillProperties</summary>
    public static abstract class FillHandler extends MulticastDelegate {

        public abstract void accept(FillProperties target);

        public final AsyncResult beginInvoke(final FillProperties target, StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    FillHandler.this.accept(target);
                }
            });
        }

        public final void endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }
    ;

    /// <summary>Async creator for FillProperties</summary>
    public static abstract class FillFactory extends MulticastDelegate {

        public abstract FillProperties create();

        public final AsyncResult beginInvoke(StreamContext continueBefore, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, continueBefore, asyncState) {

                @Override
                public void invoke() {
                    // The value from create() is pushed as the call's result.
                    FillFactory.this.pushResult(FillFactory.this.create());
                }
            });
        }

        public final FillProperties endInvoke(AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            // The cast relies on invoke having pushed a FillProperties from create().
            return (FillProperties) peekResult();
        }
    }
    ;
}
