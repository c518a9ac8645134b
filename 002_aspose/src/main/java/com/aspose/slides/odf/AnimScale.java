/*
 * Holds one scale animation element with two optional attributes, a behavior child that writing
 * requires and optional by, from and to children, and reads it from XML and writes it back.
 * Reading takes attributes through parseAttributes and then children up to the element's end tag.
 * zoomContents is kept as a three-way byte, 1 or 0 from the parsed boolean and -1 when absent.
 * bounceEnd is rescaled on read, scaled back on write and NaN when absent. Each child has a
 * supplier that creates it once and a visitor that replaces it, and three nested delegate types
 * wrap calls taking or producing a scale element.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.SystemException;

public class AnimScale extends ElementBase2 {
    /**
     * 1 for true, 0 for false, and UNSET_BYTE (-1) when the attribute was not given.
     */
    private byte zoomContents;
    private float bounceEnd;
    private AnimationBehavior2 behavior;
    private ValueElement5 by;
    private ValueElement5 from;
    private ValueElement5 to;
    private ValueElement5.ChoiceProducer bySupplier;
    private ValueElement5.ChoiceAction byVisitor;
    private ValueElement5.ChoiceProducer fromSupplier;
    private ValueElement5.ChoiceAction fromVisitor;
    private ValueElement5.ChoiceProducer toSupplier;
    private ValueElement5.ChoiceAction toVisitor;

    public static final byte UNSET_BYTE = (byte) ~0;
    public static final float UNSET_FLOAT = Float.NaN;

    /**
     * Indices 0-3 are child element names and 4-5 are attribute names. A name from the wrong group
     * falls to a default branch, where an unknown child is skipped and an unknown attribute is
     * ignored.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
    /* 0*/ "cBhvr",
    /* 1*/ "by",
    /* 2*/ "from",
    /* 3*/ "to",
    /* 4*/ "zoomContents",
    /* 5*/ "p14:bounceEnd"
    );

    @Override
    protected void readElement(XmlReader reader) {
        // Saved before the attributes are visited so the loop can stop at the end tag carrying
        // this same name.
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no end tag to wait for, so reading further would consume the
        // parent's following nodes.
        if (reader.isEmptyElement()) return;
        boolean parserError = false;
        // after an unknown element the next read is skipped unless the input has ended;
        // node type 15 is an end element, 1 a start element
        while (((parserError && !reader.isEof()) || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName))) {
            // The flag is raised after skip(), which already advanced to the next node, so that
            // node is examined without another read.
            parserError = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0 /*cBhvr*/:
                        this.behavior = new AnimationBehavior2(reader);
                        break;
                    case 1 /*by*/:
                        // Repeated by, from or to children overwrite earlier ones here, while
                        // createBy, createFrom and createTo throw on duplicates.
                        this.by = new ValueElement5(reader);
                        break;
                    case 2 /*from*/:
                        this.from = new ValueElement5(reader);
                        break;
                    case 3 /*to*/:
                        this.to = new ValueElement5(reader);
                        break;
                    default:
                        reader.skip();
                        parserError = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations use the xmlns prefix and carry no data for this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 4 /*zoomContents*/:
                    // Any value XmlValueConverter reads as true is stored as 1, and any other
                    // value it accepts is stored as 0.
                    this.zoomContents = XmlValueConverter.toBoolean(reader.getValue()) ? (byte) 1 : (byte) 0;
                    break;
                // Example of the unscaled branch: "25000" gives 25.0. An empty value makes charAt
                // throw StringIndexOutOfBoundsException.
                case 5 /*p14:bounceEnd*/:
                    // values ending in '%' are taken as they are, others are scaled by 1/1000
                    this.bounceEnd =
                            (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                                    ? TypeConverter.toFloat(Double.valueOf(XmlValueConverter.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14)
                                    : XmlValueConverter.toFloat(reader.getValue())
                                    / 1000f;
                    break;
            }
        }
        // Puts the reader back on the element node so readElement's checks apply to the element
        // rather than to its last attribute.
        reader.moveToElement();
    }

    public AnimScale(XmlReader reader) {
        super(reader);
    }

    public AnimScale() {
    }

    @Override
    protected void reset() {
        // Explicit markers are needed because Java's default 0 is a real value and would be
        // written out.
        this.zoomContents = UNSET_BYTE;
        this.bounceEnd = UNSET_FLOAT;
    }

    @Override
    protected void initCallbacks() {
        // The suppliers refuse to create a child that already exists, and the visitors replace a
        // child with any value, null included.
        this.bySupplier = new ValueElement5.ChoiceProducer() {
            @Override
            public ValueElement5 supply() {
                return createBy();
            }
        };
        this.byVisitor = new ValueElement5.ChoiceAction() {
            @Override
            public void apply(ValueElement5 value) {
                setBy(value);
            }
        };
        this.fromSupplier = new ValueElement5.ChoiceProducer() {
            @Override
            public ValueElement5 supply() {
                return createFrom();
            }
        };
        this.fromVisitor = new ValueElement5.ChoiceAction() {
            @Override
            public void apply(ValueElement5 value) {
                setFrom(value);
            }
        };
        this.toSupplier = new ValueElement5.ChoiceProducer() {
            @Override
            public ValueElement5 supply() {
                return createTo();
            }
        };
        this.toVisitor = new ValueElement5.ChoiceAction() {
            @Override
            public void apply(ValueElement5 value) {
                setTo(value);
            }
        };
    }

    @Override
    protected void finish() {
        // writeElement calls behavior.writeElement without a null check, so behavior needs this
        // empty default before any write.
        this.behavior = new AnimationBehavior2();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Any set byte other than 1 is written as "0", so a value of 2 stored through
        // setZoomContents comes out as "0".
        if (zoomContents != UNSET_BYTE) {
            writer.writeAttributeString("zoomContents", (zoomContents == 1) ? "1" : "0");
        }
        if (!FloatUtils.isNaN(bounceEnd)) {
            // Example: 25.0 becomes round(25000.0) = 25000.
            writer.writeAttributeString("p14:bounceEnd", XmlValueConverter.format(TypeConverter.changeType(MathHelper.round((bounceEnd * 1000f)), 14)));
        }
        // Children always come out as behavior, by, from and then to, whatever order they were
        // read in.
        behavior.writeElement("p", writer, "cBhvr");
        if (by != null) {
            by.writeTo("p", writer, "by");
        }
        if (from != null) {
            from.writeTo("p", writer, "from");
        }
        if (to != null) {
            to.writeTo("p", writer, "to");
        }
        writer.writeEndElement();
    }

    public ValueElement5.ChoiceProducer getBySupplier() {
        return bySupplier;
    }

    public ValueElement5.ChoiceAction getByVisitor() {
        return byVisitor;
    }

    private ValueElement5 createBy() {
        // Only this creating path refuses a second child; setBy and readElement overwrite
        // silently.
        if (this.by != null) {
            throw new SystemException("Only one <by> element can be added.");
        }
        this.by = new ValueElement5();
        return this.by;
    }

    private void setBy(ValueElement5 by) {
        this.by = by;
    }

    public ValueElement5.ChoiceProducer getFromSupplier() {
        return fromSupplier;
    }

    public ValueElement5.ChoiceAction getFromVisitor() {
        return fromVisitor;
    }

    private ValueElement5 createFrom() {
        if (this.from != null) {
            throw new SystemException("Only one <from> element can be added.");
        }
        this.from = new ValueElement5();
        return this.from;
    }

    private void setFrom(ValueElement5 from) {
        this.from = from;
    }

    public ValueElement5.ChoiceProducer getToSupplier() {
        return toSupplier;
    }

    public ValueElement5.ChoiceAction getToVisitor() {
        return toVisitor;
    }

    private ValueElement5 createTo() {
        if (this.to != null) {
            throw new SystemException("Only one <to> element can be added.");
        }
        this.to = new ValueElement5();
        return this.to;
    }

    private void setTo(ValueElement5 to) {
        this.to = to;
    }

    public byte getZoomContents() {
        return zoomContents;
    }

    public void setZoomContents(byte zoomContents) {
        // Any byte is kept. Only UNSET_BYTE omits the attribute, and only 1 is written as "1".
        this.zoomContents = zoomContents;
    }

    public float getBounceEnd() {
        return bounceEnd;
    }

    public void setBounceEnd(float bounceEnd) {
        // Takes the scaled value that writeElement multiplies by 1000; NaN omits the attribute.
        this.bounceEnd = bounceEnd;
    }

    public AnimationBehavior2 getBehavior() {
        return behavior;
    }

    public ValueElement5 getBy() {
        return by;
    }

    public ValueElement5 getFrom() {
        return from;
    }

    public ValueElement5 getTo() {
        return to;
    }

    /**
     * beginApply gives AsyncInvoker a call that runs apply on the captured scale value with the
     * given context and state. endApply completes that call by passing its AsyncResult to
     * endInvoke.
     */
    public static abstract class ScaleAction extends MulticastDelegate {
        public abstract void apply(AnimScale value);

        public final AsyncResult beginApply(final AnimScale value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ScaleAction.this.apply(value);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as ScaleAction but a distinct type, so an instance of one is not accepted where
     * the other is expected.
     */
    public static abstract class ScaleCallback extends MulticastDelegate {
        public abstract void apply(AnimScale value);

        public final AsyncResult beginApply(final AnimScale value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ScaleCallback.this.apply(value);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * The asynchronous call stores supply's return value with pushResult. endSupply completes the
     * call through endInvoke before it reads that value with peekResult and casts it to AnimScale.
     */
    public static abstract class ScaleSupplier extends MulticastDelegate {
        public abstract AnimScale supply();

        public final AsyncResult beginSupply(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ScaleSupplier.this.pushResult(ScaleSupplier.this.supply());
                }
            });
        }

        public final AnimScale endSupply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (AnimScale) this.peekResult();
        }
    }
}
