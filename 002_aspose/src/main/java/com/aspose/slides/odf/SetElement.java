/*
 * Holds the attributes of one animation element that targets a named attribute and maps them
 * between XML and typed fields. readElement records the element name, reads attributes through
 * readAttributes, then skips every child element until the matching end tag. Each attribute name
 * is resolved to an index in SET_ATTRIBUTE_NAMES and stored either as text or as a
 * converter-produced int, a double or a boolean. writeElement emits a start tag, writes each
 * attribute that is non-null or differs from its reset() value, writes smil:attributeName
 * unconditionally, then closes the tag. Nested MulticastDelegate types run handlers, callbacks and
 * providers through AsyncInvoker.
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
import com.aspose.slides.internal.odf.FillEnum;
import com.aspose.slides.internal.odf.FillDefaultEnum;
import com.aspose.slides.internal.odf.RestartEnum;
import com.aspose.slides.internal.odf.RestartDefaultEnum;

/**
 * Timing and target values stay as raw strings; restart, fill, accumulate and additive are kept as
 * the int codes their converters return.
 */
public class SetElement extends ElementBase2 {
    private String targetElement;
    private String subItem;
    private String attributeName;
    private String to;
    private String begin;
    private String end;
    private String dur;
    private String repeatDur;
    private String repeatCount;

    /**
     * Each of these fields is paired with a sentinel constant below; writeElement omits the
     * attribute while the field equals that sentinel.
     */
    private int restart;
    private int restartDefault;
    private int fill;
    private int fillDefault;
    private double accelerate;
    private double decelerate;
    private boolean autoReverse;
    private int accumulate;
    private int additive;
    /**
     * Parsed from literals with the same converters as readAttributes, so a document containing
     * restart="default" yields this exact code and is omitted on write.
     */
    public static final int RESTART_DEFAULT_VALUE=RestartEnum.parse("default");
    public static final int RESTART_INHERIT_VALUE=RestartDefaultEnum.parse("inherit");
    public static final int ZERO_INT_A=0;
    public static final int ZERO_INT_B=0;
    public static final double ZERO_DOUBLE_A=0.0d;
    public static final double ZERO_DOUBLE_B=0.0d;
    public static final boolean FALSE_FLAG_A=false;
    public static final int ZERO_INT_C=0;
    public static final int ZERO_INT_D=0;
    
    /**
     * List position equals the case number in readAttributes; for example "smil:attributeName" is
     * third and maps to case 2. Any change here means renumbering those cases.
     */
    private static final StringSwitchMap SET_ATTRIBUTE_NAMES=new StringSwitchMap(
            "smil:targetElement",
            "anim:sub-item",
            "smil:attributeName",
            "smil:to",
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
            "smil:autoReverse",
            "smil:accumulate",
            "smil:additive");

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before readAttributes moves the cursor, so the loop below can match this
        // element's end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no content or end tag, so reading further would consume the
        // following siblings.
        if (reader.isEmptyElement()) return;
        boolean flag = false;
        // After a skip() the reader already sits on the next node, so the flag replaces the
        // readNext call with an end-of-input check. The first EndElement with this name stops the
        // loop.
        while ((flag && !reader.isEof() || reader.readNext())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.isSame(reader.getName(), elementName))) {
            flag = false;
            switch (reader.getNodeType()) {
                case XmlNodeType.Element: // element node
                    // Only a default branch exists, so every child element is skipped; consuming
                    // each subtree whole keeps nested same-named end tags from stopping the loop.
                    switch (SET_ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            // Marks that skip() has already advanced the reader, so the loop test
                            // must not call readNext and pass over a node.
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
        while (reader.moveToNextAttribute()) {
            // Attributes named exactly "xmlns" are excluded before the lookup.
            if ("xmlns".equals(reader.getAttributeName())) continue;
            switch (SET_ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case (0): //smil:targetElement
                    targetElement = reader.getValue();
                    break;
                case (1): //anim:sub-item
                    subItem = reader.getValue();
                    break;
                case (2): //smil:attributeName
                    attributeName = reader.getValue();
                    break;
                case (3): //smil:to
                    to = reader.getValue();
                    break;
                case (4): //smil:begin
                    begin = reader.getValue();
                    break;
                case (5): //smil:end
                    end = reader.getValue();
                    break;
                case (6): //smil:dur
                    dur = reader.getValue();
                    break;
                case (7): //smil:repeatDur
                    repeatDur = reader.getValue();
                    break;
                case (8): //smil:repeatCount
                    repeatCount = reader.getValue();
                    break;
                case (9): //smil:restart
                    // The converter's code is stored as returned; a value that parses to
                    // RESTART_DEFAULT_VALUE is dropped on the next write.
                    restart = RestartEnum.parse(reader.getValue());
                    break;
                case (10): //smil:restartDefault
                    restartDefault = RestartDefaultEnum.parse(reader.getValue());
                    break;
                case (11): //smil:fill
                    fill = FillEnum.parse(reader.getValue());
                    break;
                case (12): //smil:fillDefault
                    fillDefault = FillDefaultEnum.parse(reader.getValue());
                    break;
                case (13): //smil:accelerate
                    // Uses the inherited parseDouble; a result of exactly 0.0 is indistinguishable
                    // from the default and is omitted on write.
                    accelerate = parseDouble(reader.getValue());
                    break;
                case (14): //smil:decelerate
                    decelerate = parseDouble(reader.getValue());
                    break;
                case (15): //smil:autoReverse
                    autoReverse = NumberParser.parseBoolean(reader.getValue());
                    break;
                case (16): //smil:accumulate
                    accumulate = AccumulateConverter.parse(reader.getValue());
                    break;
                case (17): //smil:additive
                    additive = AdditiveConverter.parse(reader.getValue());
                    break;
                // Unknown attribute names are ignored and are lost in a read-then-write round
                // trip.
                default:
                    break;
            }
        }
        // Moves from the last attribute back to the element node; readElement's isEmptyElement and
        // getName depend on that position.
        reader.moveToElement();
    }


    /**
     * Passes the reader to the base constructor; the no-argument form creates an element to be
     * populated through setters.
     */
    public SetElement(XmlReader reader) {
        super(reader);
    }

    public SetElement() {
    }

    @Override
    protected void reset() {
        // Each value here must equal the constant that writeElement compares against, so a freshly
        // reset element writes none of these attributes.
        restart = RESTART_DEFAULT_VALUE;
        restartDefault = RESTART_INHERIT_VALUE;
        fill = ZERO_INT_A;
        fillDefault = ZERO_INT_B;
        accelerate = ZERO_DOUBLE_A;
        decelerate = ZERO_DOUBLE_B;
        autoReverse = FALSE_FLAG_A;
        accumulate = ZERO_INT_C;
        additive = ZERO_INT_D;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        // The namespace URI is null, so the caller's prefix and local name alone qualify the
        // element.
        writer.writeStartElement(prefix, localName, null);
        if (targetElement != null) {
            writer.writeAttributeString("smil:targetElement", targetElement);
        }
        if (subItem != null) {
            writer.writeAttributeString("anim:sub-item", subItem);
        }

        // Written without a null check, unlike the other string attributes, so it appears in every
        // output.
        writer.writeAttributeString("smil:attributeName", attributeName);
        if (to != null) {
            writer.writeAttributeString("smil:to", to);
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
        // For example, restart="always" parses to a code other than RESTART_DEFAULT_VALUE and is
        // formatted back here.
        if (restart != RESTART_DEFAULT_VALUE) {
            writer.writeAttributeString("smil:restart", RestartEnum.format(restart));
        }
        if (restartDefault != RESTART_INHERIT_VALUE) {
            writer.writeAttributeString("smil:restartDefault", RestartDefaultEnum.format(restartDefault));
        }
        if (fill != ZERO_INT_A) {
            writer.writeAttributeString("smil:fill", FillEnum.format(fill));
        }
        if (fillDefault != ZERO_INT_B) {
            writer.writeAttributeString("smil:fillDefault", FillDefaultEnum.format(fillDefault));
        }
        // Exact comparison with 0.0: any other value is written through NumberParser.formatDouble.
        if (accelerate != ZERO_DOUBLE_A) {
            writer.writeAttributeString("smil:accelerate", NumberParser.formatDouble(accelerate));
        }
        if (decelerate != ZERO_DOUBLE_B) {
            writer.writeAttributeString("smil:decelerate", NumberParser.formatDouble(decelerate));
        }
        // Reached only when the flag is true, so the text is "true"; false is expressed by leaving
        // the attribute out.
        if (autoReverse) {
            writer.writeAttributeString("smil:autoReverse", (autoReverse ? "true" : "false"));
        }
        // accumulate and additive come after the timing attributes in the output, matching their
        // order in SET_ATTRIBUTE_NAMES.
        if (accumulate != ZERO_INT_C) {
            writer.writeAttributeString("smil:accumulate", AccumulateConverter.format(accumulate));
        }
        if (additive != ZERO_INT_D) {
            writer.writeAttributeString("smil:additive", AdditiveConverter.format(additive));
        }

        // Closes the element with no child content between the tags.
        writer.writeEndElement();
    }


    public String getTargetElement() {
        return targetElement;
    }

    public void setTargetElement(String value) {
        targetElement = value;
    }

    public String getSubItem() {
        return subItem;
    }

    public void setSubItem(String value) {
        subItem = value;
    }

    public String getAttributeName() {
        return attributeName;
    }

    /**
     * Whatever is set here, including null, is written as smil:attributeName on every writeElement
     * call.
     */
    public void setAttributeName(String value) {
        attributeName = value;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String value) {
        to = value;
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
     * Takes a RestartEnum code; RESTART_DEFAULT_VALUE makes writeElement omit smil:restart.
     */
    public void setRestart(int value) {
        restart = value;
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
     * Setting false makes writeElement leave smil:autoReverse out.
     */
    public void setAutoReverse(boolean value) {
        autoReverse = value;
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

    /**
     * A delegate type taking a SetElement; beginInvoke/endInvoke run the abstract invoke through
     * AsyncInvoker.
     */
    public static abstract class SetElementHandler extends MulticastDelegate {
        public abstract void invoke(SetElement sender);


        /**
         * The element is declared final so the anonymous AsyncCall can capture it for the deferred
         * invoke.
         */
        public final AsyncResult beginInvoke(final SetElement element, StreamContext astate, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, astate, state) {
                @Override
                public void invoke() {
                    SetElementHandler.this.invoke(element);
                }
            });
        }

        /**
         * Expects the AsyncResult that beginInvoke returned from this same delegate.
         */
        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Same shape as SetElementHandler, kept as a separate type so the two delegate roles stay
     * distinct.
     */
    public static abstract class SetElementCallback extends MulticastDelegate {
        public abstract void invoke(SetElement sender);


        public final AsyncResult beginInvoke(final SetElement element, StreamContext astate, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, astate, state) {
                @Override
                public void invoke() {
                    SetElementCallback.this.invoke(element);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }

    }

    /**
     * Yields a SetElement instead of receiving one; the asynchronous path returns the value
     * through pushResult and peekResult.
     */
    public static abstract class SetElementProvider extends MulticastDelegate {
        public abstract SetElement produce();


        public final AsyncResult beginProduce(StreamContext astate, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, astate, state) {
                @Override
                public void invoke() {
                    // Stores the produced element so that endProduce can retrieve it after
                    // completion.
                    SetElementProvider.this.pushResult(SetElementProvider.this.produce());
                }
            });
        }

        /**
         * Call only with the result of beginProduce. endInvoke runs first so the pushed value is
         * present before peekResult reads it and casts it back.
         */
        public final SetElement endProduce(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (SetElement) peekResult();
        }

    }

}
