/*
 * Holds one motion animation element with six optional attributes, a behavior child that writing
 * requires and four optional ValueElement5 children (by, from, to, and center read from rCtr), and
 * reads it from XML and writes it back. readElement visits the attributes through parseAttributes
 * first, then reads children until this element's end tag. Two numeric attributes are rescaled on
 * the way in and scaled back on the way out. reset marks absent numbers with a -1 byte or NaN, and
 * writeElement omits any field that still holds its marker. Each of the four children has its own
 * supplier and visitor pair, and three nested delegate types wrap calls on a motion element.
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
import com.aspose.slides.internal.odf.OriginConverter;
import com.aspose.slides.internal.odf.PathEditModeConverter;

public class AnimMotion extends ElementBase2 {
    /**
     * origin and pathEditMode hold codes from their converters, and -1 when the attribute is
     * absent.
     */
    private byte origin;
    private String path;
    private byte pathEditMode;
    /**
     * Stored as the attribute value divided by 60000, or NaN when the attribute is absent.
     */
    private float rAng;
    private String ptsTypes;
    /**
     * Stored after the scaling done in parseAttributes, or NaN when the attribute is absent.
     */
    private float bounceEnd;
    private AnimationBehavior2 behavior;
    private ValueElement5 by;
    private ValueElement5 from;
    private ValueElement5 to;
    private ValueElement5 center;
    private ValueElement5.ChoiceProducer bySupplier;
    private ValueElement5.ChoiceAction byVisitor;
    private ValueElement5.ChoiceProducer fromSupplier;
    private ValueElement5.ChoiceAction fromVisitor;
    private ValueElement5.ChoiceProducer toSupplier;
    private ValueElement5.ChoiceAction toVisitor;
    private ValueElement5.ChoiceProducer centerSupplier;
    private ValueElement5.ChoiceAction centerVisitor;

    public static final byte UNSET_BYTE = (byte) ~0;
    public static final byte UNSET_BYTE_VALUE = (byte) (~0);
    /**
     * NaN never equals itself, so writeElement tests with isNaN instead of comparing against this
     * constant.
     */
    public static final float UNSET_FLOAT = Float.NaN;
    public static final float UNSET_FLOAT_VALUE = Float.NaN;

    /**
     * Indices 0-4 are child element names and 5-10 are attribute names. The bounceEnd entry
     * includes its prefix, so it matches only if getAttributeName yields the prefixed form.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
    /* 0*/ "cBhvr",
    /* 1*/ "by",
    /* 2*/ "from",
    /* 3*/ "to",
    /* 4*/ "rCtr",
    /* 5*/ "origin",
    /* 6*/ "path",
    /* 7*/ "pathEditMode",
    /* 8*/ "rAng",
    /* 9*/ "ptsTypes",
    /*10*/ "p14:bounceEnd"
    );

    @Override
    protected void readElement(XmlReader reader) {
        // The element's own name is kept so the loop below can recognise its closing tag among
        // nested end tags.
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // A self-closing element has no children and no end tag, so the method returns before
        // reading past it.
        if (reader.isEmptyElement()) return;
        boolean parserError = false;
        // after an unknown element the next read is skipped unless the input has ended;
        // node type 15 is an end element, 1 a start element
        while (((parserError && !reader.isEof()) || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName))) {
            // After skip() the reader already sits on the next node, and the flag stops the
            // condition from reading again and losing that node.
            parserError = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0 /*cBhvr*/:
                        this.behavior = new AnimationBehavior2(reader);
                        break;
                    case 1 /*by*/:
                        // A repeated by, from, to or rCtr child replaces the earlier one here;
                        // only the create methods refuse duplicates.
                        this.by = new ValueElement5(reader);
                        break;
                    case 2 /*from*/:
                        this.from = new ValueElement5(reader);
                        break;
                    case 3 /*to*/:
                        this.to = new ValueElement5(reader);
                        break;
                    case 4 /*rCtr*/:
                        // The rCtr child is stored in center and written back under the rCtr name.
                        this.center = new ValueElement5(reader);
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
            // Attributes with the xmlns prefix are namespace declarations and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 5 /*origin*/:
                    this.origin = OriginConverter.parse(reader.getValue());
                    break;
                case 6 /*path*/:
                    this.path = reader.getValue();
                    break;
                case 7 /*pathEditMode*/:
                    this.pathEditMode = PathEditModeConverter.parse(reader.getValue());
                    break;
                case 8 /*rAng*/:
                    // Example: rAng="5400000" gives 5400000 / 60000 = 90.0.
                    this.rAng = XmlValueConverter.toFloat(reader.getValue()) / 60000f;
                    break;
                case 9 /*ptsTypes*/:
                    this.ptsTypes = reader.getValue();
                    break;
                // Example of the unscaled branch: "50000" gives 50.0. If the value is empty,
                // charAt throws StringIndexOutOfBoundsException before either branch runs.
                case 10 /*p14:bounceEnd*/:
                    // values ending in '%' are taken as they are, others are scaled by 1/1000
                    this.bounceEnd =
                            (reader.getValue().charAt(reader.getValue().length() - 1) == '%')
                                    ? TypeConverter.toFloat(Double.valueOf(XmlValueConverter.toDouble(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))), 14)
                                    : XmlValueConverter.toFloat(reader.getValue())
                                    / 1000f;
                    break;
            }
        }
        // Returns the reader to the element node so that readElement's isEmptyElement and read
        // apply to the element, not to its last attribute.
        reader.moveToElement();
    }

    public AnimMotion(XmlReader reader) {
        super(reader);
    }

    public AnimMotion() {
    }

    @Override
    protected void reset() {
        // All four markers are set here because the Java defaults of 0 are real values that
        // writeElement would write out.
        this.origin = UNSET_BYTE;
        this.pathEditMode = UNSET_BYTE;
        this.rAng = UNSET_FLOAT;
        this.bounceEnd = UNSET_FLOAT;
    }

    @Override
    protected void initCallbacks() {
        // Each supplier creates its child once and throws if that child already exists. Each
        // visitor replaces its child unconditionally.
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
        this.centerSupplier = new ValueElement5.ChoiceProducer() {
            @Override
            public ValueElement5 supply() {
                return createCenter();
            }
        };
        this.centerVisitor = new ValueElement5.ChoiceAction() {
            @Override
            public void apply(ValueElement5 value) {
                setCenter(value);
            }
        };
    }

    @Override
    protected void finish() {
        // writeElement calls behavior.writeElement with no null check, so this empty default must
        // be in place before writing.
        this.behavior = new AnimationBehavior2();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (origin != UNSET_BYTE) {
            writer.writeAttributeString("origin", OriginConverter.format(origin));
        }
        if (path != null) {
            writer.writeAttributeString("path", path);
        }
        if (pathEditMode != UNSET_BYTE) {
            writer.writeAttributeString("pathEditMode", PathEditModeConverter.format(pathEditMode));
        }
        if (!FloatUtils.isNaN(rAng)) {
            // The stored angle is multiplied back and rounded: 90.0 gives 5400000 again, and 1.5
            // gives 90000.
            writer.writeAttributeString("rAng", XmlValueConverter.format(TypeConverter.changeType(MathHelper.round((rAng * 60000f)), 14)));
        }
        if (ptsTypes != null) {
            writer.writeAttributeString("ptsTypes", ptsTypes);
        }
        if (!FloatUtils.isNaN(bounceEnd)) {
            // Example: bounceEnd 50.0 is written as round(50000.0) = 50000.
            writer.writeAttributeString("p14:bounceEnd", XmlValueConverter.format(TypeConverter.changeType(MathHelper.round((bounceEnd * 1000f)), 14)));
        }
        // Children are written as behavior, by, from, to and then rCtr, whatever order they were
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
        if (center != null) {
            center.writeTo("p", writer, "rCtr");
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
        if (this.by != null) {
            // Only this path refuses a duplicate; setBy and readElement overwrite without
            // complaint.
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

    public ValueElement5.ChoiceProducer getCenterSupplier() {
        return centerSupplier;
    }

    public ValueElement5.ChoiceAction getCenterVisitor() {
        return centerVisitor;
    }

    private ValueElement5 createCenter() {
        if (this.center != null) {
            // The message names rCtr because that is the element name used for center in XML.
            throw new SystemException("Only one <rCtr> element can be added.");
        }
        this.center = new ValueElement5();
        return this.center;
    }

    private void setCenter(ValueElement5 center) {
        this.center = center;
    }

    public byte getOrigin() {
        return origin;
    }

    public void setOrigin(byte origin) {
        // No validation: any byte is kept, and only UNSET_BYTE suppresses the attribute on write.
        this.origin = origin;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public byte getPathEditMode() {
        return pathEditMode;
    }

    public void setPathEditMode(byte pathEditMode) {
        this.pathEditMode = pathEditMode;
    }

    public float getRAng() {
        return rAng;
    }

    /**
     * Takes the already divided angle, which writeElement multiplies by 60000, so pass 90 rather
     * than 5400000; NaN leaves the attribute out.
     */
    public void setRAng(float rAng) {
        this.rAng = rAng;
    }

    public String getPtsTypes() {
        return ptsTypes;
    }

    public void setPtsTypes(String ptsTypes) {
        this.ptsTypes = ptsTypes;
    }

    public float getBounceEnd() {
        return bounceEnd;
    }

    public void setBounceEnd(float bounceEnd) {
        // Takes the scaled value that writeElement multiplies by 1000; NaN leaves the attribute
        // out.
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

    public ValueElement5 getCenter() {
        return center;
    }

    /**
     * beginApply gives AsyncInvoker a call bound to this delegate, the motion value, context and
     * state, and returns its AsyncResult. endApply hands that result to endInvoke to complete the
     * call.
     */
    public static abstract class MotionAction extends MulticastDelegate {
        public abstract void apply(AnimMotion value);

        public final AsyncResult beginApply(final AnimMotion value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    MotionAction.this.apply(value);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same call pattern as MotionAction, but a separate type, so neither can stand in for the
     * other.
     */
    public static abstract class MotionCallback extends MulticastDelegate {
        public abstract void apply(AnimMotion value);

        public final AsyncResult beginApply(final AnimMotion value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    MotionCallback.this.apply(value);
                }
            });
        }

        public final void endApply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * The asynchronous call keeps supply's return value with pushResult. endSupply first completes
     * the call through endInvoke, then reads that value with peekResult and casts it to
     * AnimMotion.
     */
    public static abstract class MotionSupplier extends MulticastDelegate {
        public abstract AnimMotion supply();

        public final AsyncResult beginSupply(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    MotionSupplier.this.pushResult(MotionSupplier.this.supply());
                }
            });
        }

        public final AnimMotion endSupply(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (AnimMotion) this.peekResult();
        }
    }
}
