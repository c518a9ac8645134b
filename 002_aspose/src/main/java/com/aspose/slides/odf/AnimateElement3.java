/*
 * Holds the attributes of one animation element and round-trips them between XML and typed fields.
 * readElement captures the element name, hands attributes to readAttributes, then skips every
 * child element up to the matching end tag. readAttributes maps each qualified name to an index in
 * ATTRIBUTE_NAMES_B and stores the value either as text or as an int, double or boolean produced
 * by a converter. writeElement emits a start tag, then every attribute that differs from its
 * reset() default or from null, plus smil:type and smil:fadeColor, which are written
 * unconditionally. The nested MulticastDelegate subclasses run a handler, callback or provider for
 * an element through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.AccumulateConverter;
import com.aspose.slides.internal.odf.AdditiveConverter;
import com.aspose.slides.internal.odf.CalcModeConverter;
import com.aspose.slides.internal.odf.DirectionEnum;
import com.aspose.slides.internal.odf.FadeColorEnum;
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.FillDefaultEnum;
import com.aspose.slides.internal.odf.ModeEnum;
import com.aspose.slides.internal.odf.RestartEnum;
import com.aspose.slides.internal.odf.RestartDefaultEnum;

/**
 * Free-form SMIL values (timing, targets, from/to/by) stay as raw strings, while enumerated
 * attributes are kept as the int codes their converters return, so callers compare them against
 * converter-produced values rather than literals.
 */
public class AnimateElement3 extends ElementBase2 {
    private String targetElement;
    private String subItem;
    /**
     * The int and double fields below use the sentinel constants as "not set": writeElement omits
     * any attribute whose field still equals its sentinel.
     */
    private int accumulate;
    private int additive;
    private String values;
    private String formula;
    private String to;
    private String from;
    private String by;
    private int calcMode;
    private String type;
    private String subtype;
    private int direction;
    private int fadeColor;
    private int mode;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    /**
     * The sentinel constants serve two purposes: reset() assigns them and writeElement compares
     * against them. Changing one therefore changes both the default and whether that value is ever
     * emitted.
     */
    public static final int ZERO_INT_E=0;
    public static final int ZERO_INT_F=0;
    /**
     * Derived by running the literal through the same converter that readAttributes uses. A
     * document value of "discrete" therefore parses to exactly this code and is dropped again on
     * write.
     */
    public static final int CALC_MODE_DISCRETE=CalcModeConverter.parse("discrete");
    public static final int DIRECTION_FORWARD=DirectionEnum.parse("forward");
    public static final int MODE_IN=ModeEnum.parse("in");
    public static final int RESTART_DEFAULT_VALUE_B=RestartEnum.parse("default");
    public static final int RESTART_INHERIT_VALUE_B=RestartDefaultEnum.parse("inherit");
    public static final int ZERO_INT_G=0;
    public static final int ZERO_INT_H=0;
    public static final double ZERO_DOUBLE_C=0.0d;
    public static final double ZERO_DOUBLE_D=0.0d;
    public static final boolean FALSE_FLAG_B=false;
    
    /**
     * Each name's position in this list is the case number in readAttributes; for example
     * "smil:calcMode" is tenth, so it maps to case 9. Adding or reordering names means renumbering
     * those cases to match.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES_B=new StringSwitchMap(
            "smil:targetElement",
            "anim:sub-item",
            "smil:accumulate",
            "smil:additive",
            "smil:values",
            "anim:formula",
            "smil:to",
            "smil:from",
            "smil:by",
            "smil:calcMode",
            "smil:type",
            "smil:subtype",
            "smil:direction",
            "smil:fadeColor",
            "smil:mode",
            "smil:begin",
            "smil:end",
            "smil:dur",
            "smil:repeatDur",
            "smil:repeatCount",
            "smil:restart",
            "smil:restartDefault",
            "smil:fill",
            "smil:fillDefault",
            "smil:accelerate",
            "smil:decelerate",
            "smil:autoReverse");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before any reading moves the cursor, so the loop can recognise this
        // element's own end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so looping here would read past it into the
        // following siblings.
        if (reader.isEmptyElement()) return;
        boolean flag = false;
        // If flag is set, skip() has already advanced the reader, so the test only checks for end
        // of input instead of calling readNext again. The loop ends at the first EndElement
        // carrying this element's name.
        while ((flag && !reader.isEof() || reader.readNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSame(reader.getName(), elementName))) {
            flag = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element: // element node
                    // This switch has only a default branch, so every child element is skipped
                    // whatever its name. Because each child is consumed whole, a nested same-named
                    // end tag can never end the loop early.
                    switch (ATTRIBUTE_NAMES_B.indexOf(reader.getName())) {
                        default:
                            // skip() leaves the reader on the node after the skipped subtree;
                            // setting flag stops the loop from calling readNext and stepping over
                            // that node.
                            reader.skip();
                            flag = true;
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Walks the attributes in document order; each recognised one overwrites the value that
        // reset() or the constructor left in its field.
        while (reader.moveToNextAttribute()) {
            // Attributes named exactly "xmlns" are excluded before the name lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            switch (ATTRIBUTE_NAMES_B.indexOf(getAttributeName(reader))) {
                case (0): //smil:targetElement
                    targetElement = reader.getValue();
                    break;
                case (1): //anim:sub-item
                    subItem = reader.getValue();
                    break;
                case (2): //smil:accumulate
                    // The converter's result is stored unchecked; whatever code it returns for
                    // unrecognised text ends up in the field and is formatted back on write.
                    accumulate = AccumulateConverter.parse(reader.getValue());
                    break;
                case (3): //smil:additive
                    additive = AdditiveConverter.parse(reader.getValue());
                    break;
                case (4): //smil:values
                    values = reader.getValue();
                    break;
                case (5): //anim:formula
                    formula = reader.getValue();
                    break;
                case (6): //smil:to
                    to = reader.getValue();
                    break;
                case (7): //smil:from
                    from = reader.getValue();
                    break;
                case (8): //smil:by
                    by = reader.getValue();
                    break;
                case (9): //smil:calcMode
                    calcMode = CalcModeConverter.parse(reader.getValue());
                    break;
                case (10): //smil:type
                    type = reader.getValue();
                    break;
                case (11): //smil:subtype
                    subtype = reader.getValue();
                    break;
                case (12): //smil:direction
                    direction = DirectionEnum.parse(reader.getValue());
                    break;
                case (13): //smil:fadeColor
                    fadeColor = FadeColorEnum.parse(reader.getValue());
                    break;
                case (14): //smil:mode
                    mode = ModeEnum.parse(reader.getValue());
                    break;
                case (15): //smil:begin
                    begin = reader.getValue();
                    break;
                case (16): //smil:end
                    end = reader.getValue();
                    break;
                case (17): //smil:dur
                    dur = reader.getValue();
                    break;
                case (18): //smil:repeatDur
                    repeatDur = reader.getValue();
                    break;
                case (19): //smil:repeatCount
                    repeatCount = reader.getValue();
                    break;
                case (20): //smil:restart
                    restart = RestartEnum.parse(reader.getValue());
                    break;
                case (21): //smil:restartDefault
                    restartDefault = RestartDefaultEnum.parse(reader.getValue());
                    break;
                case (22): //smil:fill
                    fill = FillEnum.parse(reader.getValue());
                    break;
                case (23): //smil:fillDefault
                    fillDefault = FillDefaultEnum.parse(reader.getValue());
                    break;
                case (24): //smil:accelerate
                    // parseDouble is the inherited helper; a value such as "0.3" becomes 0.3,
                    // which writeElement emits because it is not 0.0.
                    accelerate = parseDouble(reader.getValue());
                    break;
                case (25): //smil:decelerate
                    decelerate = parseDouble(reader.getValue());
                    break;
                case (26): //smil:autoReverse
                    autoReverse = NumberParser.parseBoolean(reader.getValue());
                    break;
                // Unrecognised attributes are dropped here, so they do not survive a read followed
                // by a write.
                default:
                    break;
            }
        }
        // Returns the cursor from the last attribute to the element node. readElement's
        // isEmptyElement and getName calls rely on that position.
        reader.moveToElement();
    }


    /**
     * Passes the reader to the base constructor; the no-argument form below creates an element to
     * be filled through setters.
     */
    public AnimateElement3(XmlReader reader) {
        super(reader);
    }

    public AnimateElement3() {
    }

    @Override
    protected void reset() {
        // These assignments must stay in step with the comparisons in writeElement, otherwise
        // freshly reset elements would emit default-valued attributes.
        accumulate = ZERO_INT_E;
        additive = ZERO_INT_F;
        calcMode = CALC_MODE_DISCRETE;
        direction = DIRECTION_FORWARD;
        fadeColor = ZERO_INT_G;
        mode = MODE_IN;
        restart = RESTART_DEFAULT_VALUE_B;
        restartDefault = RESTART_INHERIT_VALUE_B;
        fill = ZERO_INT_H;
        // fillDefault shares ZERO_INT_G with fadeColor; writeElement compares fillDefault against
        // that same constant.
        fillDefault = ZERO_INT_G;
        accelerate = ZERO_DOUBLE_C;
        decelerate = ZERO_DOUBLE_D;
        autoReverse = FALSE_FLAG_B;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // Passes null for the namespace URI, so only the prefix and local name given by the caller
        // qualify the element.
        writer.writeStartElement(prefix, localName, null);
        // String attributes are omitted only when null; an empty string is still written.
        if (targetElement != null) {
            writer.writeAttributeString("smil:targetElement", targetElement);
        }
        if (subItem != null) {
            writer.writeAttributeString("anim:sub-item", subItem);
        }
        if (accumulate != ZERO_INT_E) {
            writer.writeAttributeString("smil:accumulate", AccumulateConverter.format(accumulate));
        }
        if (additive != ZERO_INT_F) {
            writer.writeAttributeString("smil:additive", AdditiveConverter.format(additive));
        }
        if (values != null) {
            writer.writeAttributeString("smil:values", values);
        }
        if (formula != null) {
            writer.writeAttributeString("anim:formula", formula);
        }
        if (to != null) {
            writer.writeAttributeString("smil:to", to);
        }
        if (from != null) {
            writer.writeAttributeString("smil:from", from);
        }
        if (by != null) {
            writer.writeAttributeString("smil:by", by);
        }
        // For example, smil:calcMode="linear" parses to a code other than CALC_MODE_DISCRETE, so
        // it is formatted back here, while "discrete" is left out.
        if (calcMode != CALC_MODE_DISCRETE) {
            writer.writeAttributeString("smil:calcMode", CalcModeConverter.format(calcMode));
        }

        // Unlike its neighbours, this attribute has no null check, so it is emitted whether or not
        // type was ever set.
        writer.writeAttributeString("smil:type", type);
        if (subtype != null) {
            writer.writeAttributeString("smil:subtype", subtype);
        }
        if (direction != DIRECTION_FORWARD) {
            writer.writeAttributeString("smil:direction", DirectionEnum.format(direction));
        }
        // Written unconditionally through FadeColorEnum.format, even while fadeColor still
        // holds ZERO_INT_G from initCollections, unlike the other converted ints.
        writer.writeAttributeString("smil:fadeColor", FadeColorEnum.format(fadeColor));
        if (mode != MODE_IN) {
            writer.writeAttributeString("smil:mode", ModeEnum.format(mode));
        }
        if (begin != null) {
            writer.writeAttributeString("smil:begin", begin);
        }
        if (end != null) {
            writer.writeAttributeString("smil:end", end);
        }
        if (dur != null) {
            writer.writeAttributeString("smil:dur", dur);
        }
        if (repeatDur != null) {
            writer.writeAttributeString("smil:repeatDur", repeatDur);
        }
        if (repeatCount != null) {
            writer.writeAttributeString("smil:repeatCount", repeatCount);
        }
        // restart and restartDefault are compared against codes parsed from "default" and
        // "inherit", not against zero like fill.
        if (restart != RESTART_DEFAULT_VALUE_B) {
            writer.writeAttributeString("smil:restart", RestartEnum.format(restart));
        }
        if (restartDefault != RESTART_INHERIT_VALUE_B) {
            writer.writeAttributeString("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
        }
        if (fill != ZERO_INT_H) {
            writer.writeAttributeString("smil:fill", FillEnum.format(fill));
        }
        if (fillDefault != ZERO_INT_G) {
            writer.writeAttributeString("smil:fillDefault", FillDefaultEnum.format(fillDefault));
        }
        // Exact comparison with 0.0: any non-zero value, however small, is formatted through
        // NumberParser.formatDouble and written.
        if (accelerate != ZERO_DOUBLE_C) {
            writer.writeAttributeString("smil:accelerate", NumberParser.formatDouble(accelerate));
        }
        if (decelerate != ZERO_DOUBLE_D) {
            writer.writeAttributeString("smil:decelerate", NumberParser.formatDouble(decelerate));
        }
        // This branch runs only when the flag is true, so the text written is "true"; false is
        // represented by leaving the attribute out.
        if (autoReverse) {
            writer.writeAttributeString("smil:autoReverse", (autoReverse ? "true" : "false"));
        }

        // Closes the element opened above; no child content is ever written between the tags.
        writer.writeEndElement();
    }


    public String getTargetElement() {
        return targetElement;
    }

    /**
     * A null value removes smil:targetElement from the next writeElement output.
     */
    public void setTargetElement(String value) {
        targetElement = value;
    }

    public String getSubItem() {
        return subItem;
    }

    public void setSubItem(String value) {
        subItem = value;
    }

    public int getAccumulate() {
        return accumulate;
    }

    public void setAccumulate(int value) {
        accumulate = value;
    }

    public int getAdditive() {
        return additive;
    }

    public void setAdditive(int value) {
        additive = value;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String value) {
        values = value;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String value) {
        formula = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        to = value;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String value) {
        from = value;
    }

    public String getBy() {
        return by;
    }

    public void setBy(String value) {
        by = value;
    }

    public int getCalcMode() {
        return calcMode;
    }

    /**
     * Takes a CalcModeConverter code; passing CALC_MODE_DISCRETE makes writeElement omit the
     * attribute.
     */
    public void setCalcMode(int value) {
        calcMode = value;
    }

    public String getType() {
        return type;
    }

    /**
     * Whatever is set here is written as smil:type on every writeElement call, including null.
     */
    public void setType(String value) {
        type = value;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String value) {
        subtype = value;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int value) {
        direction = value;
    }

    public int getFadeColor() {
        return fadeColor;
    }

    /**
     * The code is formatted through FadeColorEnum and written on every writeElement call,
     * including when it equals ZERO_INT_G.
     */
    public void setFadeColor(int value) {
        fadeColor = value;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String value) {
        begin = value;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String value) {
        end = value;
    }

    public String getDur() {
        return dur;
    }

    public void setDur(String value) {
        dur = value;
    }

    public String getRepeatDur() {
        return repeatDur;
    }

    public void setRepeatDur(String value) {
        repeatDur = value;
    }

    public String getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(String value) {
        repeatCount = value;
    }

    public int getRestart() {
        return restart;
    }

    /**
     * The parameter shadows the field, so the assignment needs this. to reach the field.
     */
    public void setRestart(int restart) {
        this.restart = restart;
    }

    public int getRestartDefault() {
        return restartDefault;
    }

    public void setRestartDefault(int value) {
        restartDefault = value;
    }

    public int getFill() {
        return fill;
    }

    public void setFill(int value) {
        fill = value;
    }

    public int getFillDefault() {
        return fillDefault;
    }

    public void setFillDefault(int value) {
        fillDefault = value;
    }

    public double getAccelerate() {
        return accelerate;
    }

    /**
     * 0.0 makes writeElement leave smil:accelerate out.
     */
    public void setAccelerate(double value) {
        accelerate = value;
    }

    public double getDecelerate() {
        return decelerate;
    }

    public void setDecelerate(double value) {
        decelerate = value;
    }

    public boolean getAutoReverse() {
        return autoReverse;
    }

    /**
     * Setting false makes writeElement omit smil:autoReverse.
     */
    public void setAutoReverse(boolean value) {
        autoReverse = value;
    }


    /**
     * A delegate type taking an element as its argument. invoke is the synchronous entry point,
     * and beginInvoke/endInvoke run it through AsyncInvoker.
     */
    public static abstract class AnimateElementHandler extends MulticastDelegate {
        public abstract void invoke(AnimateElement3 sender);


        /**
         * The element is declared final so the anonymous AsyncCall can capture it and pass it to
         * invoke once the call runs.
         */
        public final AsyncResult beginInvoke(final AnimateElement3 element, StreamContext astate, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, astate, state) {
                @Override
                public void invoke() {
                    AnimateElementHandler.this.invoke(element);
                }
            });
        }

        /**
         * Takes the AsyncResult returned by beginInvoke on this same delegate.
         */
        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same shape as AnimateElementHandler, kept as a separate type so the two delegate kinds
     * cannot be mixed up.
     */
    public static abstract class AnimateElementCallback extends MulticastDelegate {
        public abstract void invoke(AnimateElement3 sender);


        public final AsyncResult beginInvoke(final AnimateElement3 element, StreamContext astate, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, astate, state) {
                @Override
                public void invoke() {
                    AnimateElementCallback.this.invoke(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Produces an element instead of consuming one; the asynchronous path hands the produced value
     * back through the delegate's result slot.
     */
    public static abstract class AnimateElementProvider extends MulticastDelegate {
        public abstract AnimateElement3 produce();


        public final AsyncResult beginProduce(StreamContext astate, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, astate, state) {
                @Override
                public void invoke() {
                    // The produced element is stored with pushResult so that endProduce can fetch
                    // it later.
                    AnimateElementProvider.this.pushResult(AnimateElementProvider.this.produce());
                }
            });
        }

        /**
         * endInvoke must come first so the pushed result is available. peekResult is then cast
         * back, since the slot holds an Object.
         */
        public final AnimateElement3 endProduce(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (AnimateElement3) peekResult();
        }

    }

}
