/*
 * Models the iteration-settings element, which holds an iteration status code, a step count and a
 * maximum difference, each with a default. readElement fills these from the attributes and skips
 * any child elements. reset loads the defaults, and writeElement leaves out every attribute whose
 * value still equals its default, so an instance at its defaults is written as an element with no
 * attributes. Nested delegate types wrap a callback on an instance, so it can be started through
 * AsyncInvoker and awaited later.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.StatusConverter;

/**
 * Iteration settings.
 * <p>The element contains the attributes <em>status</em> (default <code>disable</code>), <em>steps</em> (default 100)
 * and <em>maximum-difference</em> (default 0.001). Child elements are not read.</p>
 * <p>The status attribute contains the status of iteration.</p>
 * <p>The steps attribute contains the step count of iteration. </p>
 * <p>The maximum-difference attribute contains the maximum iteration difference. </p>
 */
public class IterationSettings extends ElementBase2 {

    // Consts
    /**
     * Default iteration status.
     */
    public static final int STATUS_DISABLED = StatusConverter.parse("disable");

    /**
     * The step count that writeElement omits. reset starts steps at this value.
     */
    public static final long DEFAULT_STEPS = 100;

    /**
     * writeElement compares against this with != on doubles, so only a value exactly equal to this
     * constant is omitted. A value such as 0.0010000001 is written out.
     */
    public static final double DEFAULT_MAX_DIFFERENCE = 0.001d;

    // Table Data

    /**
     * Iteration status.
     */
    private int status;

    /**
     * Iteration steps.
     */
    private long steps;

    /**
     * Maximum iteration difference.
     */
    private double maximumDifference;

    // Table Config

    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            "table:status",
            "table:steps",
            "table:maximum-difference");

    // Reading

    @Override
    protected void readElement(XmlReader reader) {
        // The child loop below ends at the end tag that has this local name.
        String elementPath = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;

        // As in the other elements, this becomes true after skip(), so that the loop inspects the
        // node skip() landed on instead of reading past it.
        boolean elementFinished = false;

        // Reads child nodes until the end tag of this element.
        while ((elementFinished && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementPath))) {
            elementFinished = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // The only branch is default, so every child element is discarded with its
                // subtree.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        elementFinished = true;
                        break;
                } //switch
            }

        } //while

    }

    /**
     * Converts each known attribute. status goes through StatusConverter, steps is parsed as an
     * unsigned 32-bit number and kept in a long, and maximum-difference goes through parseDouble.
     * Namespace declarations and unknown names are ignored.
     */
    private void readAttributes(XmlReader reader) {

        while (reader.moveToNextAttribute()) {

            if (!"xmlns".equals(reader.getPrefix())) {
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 0:
                        status = StatusConverter.parse(reader.getValue());
                        break;
                    case 1:
                        // For the text 250, steps becomes 250L. Because that differs from
                        // DEFAULT_STEPS, writeElement later writes it back with formatInt64.
                        steps = TypeConverter.castToInt64(ValueConverter.parseUInt32(reader.getValue()), 11);
                        break;
                    case 2:
                        maximumDifference = parseDouble(reader.getValue());
                        break;
                }
            }

        } //while

        // Moves back from the last attribute to the element node, so that isEmptyElement and the
        // read() calls in readElement act on the element.
        reader.moveToElement();


    }

    /**
     * Creates an instance from the given reader.
     *
     * @param reader         Element reader.
     */
    public IterationSettings(XmlReader reader) {
        // Passes the reader to the ElementBase2 constructor and does nothing else.
        super(reader);
    }

    public IterationSettings() {
    }

    @Override
    protected void reset() {
        // These three values are exactly the ones writeElement checks for and leaves out, so an
        // instance that still holds them is written with no attributes.
        this.status = STATUS_DISABLED;
        this.steps = DEFAULT_STEPS;
        this.maximumDifference = DEFAULT_MAX_DIFFERENCE;
    }

    @Override
    protected void initCallbacks() {
        /* no callbacks needed */
    }

    @Override
    protected void finish() {
        /* no child elements used */
    }

    @Override
    public void writeElement(String odNamespace, XmlWriter writer, String odName) {

        writer.writeStartElement(odNamespace, odName, null);

        // status is compared with the code parsed from "disable". Any other code is written as
        // text by StatusConverter.format.
        if (this.status != STATUS_DISABLED)
            writer.writeAttribute("table:status", StatusConverter.format(this.status));

        // Both sides are compared as long. With steps 100 nothing is written. With steps 250,
        // table:steps is written with formatInt64(250).
        if (TypeConverter.castToInt64(Long.valueOf(this.steps), 10) != TypeConverter.castToInt64(Long.valueOf(DEFAULT_STEPS), 10))
            writer.writeAttribute("table:steps", ValueConverter.formatInt64(this.steps));

        // NaN never equals the default, so a NaN difference is always written.
        if (this.maximumDifference != DEFAULT_MAX_DIFFERENCE)
            writer.writeAttribute("table:maximum-difference", ValueConverter.formatDouble(this.maximumDifference));

        writer.writeEndElement();
    }
    public int getStatus() {
        return this.status;
    }
    public void setStatus(int value) {
        this.status = value;
    }
    public long getSteps() {
        return this.steps;
    }
    public void setSteps(long value) {
        this.steps = value;
    }
    public double getMaximumDifference() {
        return this.maximumDifference;
    }
    public void setMaximumDifference(double value) {
        this.maximumDifference = value;
    }
    /**
     * Subclasses implement run. runAsync wraps run(obj) in an AsyncCall handed to
     * AsyncInvoker.beginInvoke, and await passes the AsyncResult to AsyncInvoker.endInvoke.
     */
    public static abstract class IterationSettingsAction extends MulticastDelegate
    {
        public abstract void run(IterationSettings obj);

        public final AsyncResult runAsync(final IterationSettings obj, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    IterationSettingsAction.this.run(obj);
                }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Same shape as IterationSettingsAction: an abstract run that is started through AsyncInvoker
     * and ended by await.
     */
    public static abstract class IterationSettingsVisitor extends MulticastDelegate
    {
        public abstract void run(IterationSettings obj);

        public final AsyncResult runAsync(final IterationSettings obj, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    IterationSettingsVisitor.this.run(obj);
                }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * compute runs inside the asynchronous call, and its result is stored with pushResult. await
     * calls endInvoke and then returns peekResult cast to IterationSettings, so the value passes
     * through this delegate.
     */
    public static abstract class IterationSettingsFactory extends MulticastDelegate
    {
        public abstract IterationSettings compute();

        public final AsyncResult computeAsync(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    IterationSettingsFactory.this.pushResult(IterationSettingsFactory.this.compute());
                }
            });
        }

        public final IterationSettings await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (IterationSettings) peekResult();
        }
    }
}
