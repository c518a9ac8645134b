package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class RotationEffect extends ElementBase2 {

    /// <summary>Angle.</summary>
    private float angle;

    /**
     * NaN marks the angle as unset. NaN never equals itself, so test for it with isNaN, never with
     * ==.
     */
    public static final float UNSET_ANGLE = Float.NaN;

    /// <summary>Scaled.</summary>
    private byte scaled;

    /**
     * -1 marks scaled as unset. Read values are stored as 0 or 1.
     */
    public static final byte UNSET_SCALED = -1;


    public RotationEffect(XmlReader reader) {
        super(reader);
    }


    public RotationEffect() {
    }

    /// <summary>Resets object properties to its default values.</summary>
    @Override
    protected void reset() {
        angle = UNSET_ANGLE;
        scaled = UNSET_SCALED;
    }

    /// <summary>Creates child handlers for current element.</summary>
    @Override
    protected void initCallbacks() {
    }

    /// <summary>Method that is called when current element has ended.</summary>
    @Override
    protected void finish() {
    }


    /// <summary>Writes XML element.</summary>
    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Only a set angle is written. The angle is held in degrees and written in 60000ths of a
        // degree, e.g. 90 becomes 5400000.
        if (!(FloatUtils.isNaN(angle))) {
            writer.writeAttributeString("ang",
                    NumberParser.formatNumber(
                            TypeConverter.box(
                                    MathHelper.toInt(angle *
                                            60000), 14)));
        }

        if (scaled != UNSET_SCALED) {
            // Any value other than -1 and 1 is written as "0". For example, a scaled of 2 set
            // through setScaled comes out as "0".
            writer.writeAttributeString("scaled", (scaled == ((byte) (1)) ? "1" : "0"));
        }
        writer.writeEndElement();
    }


    /// <summary>NameIndex of attribute and tag names.</summary>
    private final static NameIndex attrNames = new NameIndex(
            "ang", "scaled");


    /// <summary>Reads content.</summary>
    @Override
    protected void readElement(XmlReader reader) {
        java.lang.String endTagName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean forward = false;
        while ((forward && !reader.isEndOfElement()) || reader.hasNextNode()) {

            // 15: end element node
            if (!(reader.getNodeType() != XmlNodeType.EndElement || (
                    !(StringHelper.equals(reader.getLocalName(), endTagName))))) {
                break;
            }

            forward = false;
            // 1: start element node
            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element sets forward and
                // none is kept.
                switch (attrNames.indexOf(reader.getLocalName())) {
                    default: {
                        reader.skip();
                        forward = true;
                        break;
                    }
                }

            }
        }
    }


    /// <summary>Reads element attributes.</summary>
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not effect attributes, so they are skipped.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;

            switch (attrNames.indexOf(getAttributeName(reader))) {
                case 0: {
                    // Converts 60000ths of a degree back to degrees, e.g. "5400000" gives 90.0.
                    angle = (NumberParser.parseFloat(reader.getAttributeValue())) / 60000f;
                    break;
                }
                case 1: {
                    // Stores the parsed boolean as 1 or 0, so -1 stays only when the attribute is
                    // absent.
                    scaled = NumberParser.parseBoolean(reader.getAttributeValue()) ? (byte) 1 : (byte) 0;
                    break;
                }

            }
        }
        // Called once, after the last attribute and before readElement checks isEmptyElement and
        // children.
        reader.finishAttributes();
    }

    /// <summary>Angle.</summary>
    public float getAngle() {
        // Returns NaN when the angle was neither read nor set.
        return angle;
    }

    /// <summary>Angle.</summary>
    public void setAngle(float value) {
        angle = value;
    }

    /// <summary>Scaled.</summary>
    public byte getScaled() {
        return scaled;
    }

    /// <summary>Scaled.</summary>
    public void setScaled(byte value) {
        // Takes any byte. On writing, -1 is treated as unset, 1 as true and all other values as
        // false.
        scaled = value;
    }

    /**
     * Wraps apply on a given element into a Task. It runs only when run is called with that task.
     */
    public static abstract class Updater extends MulticastDelegate {
        public abstract void apply(RotationEffect element);

        /**
         Schedules an update operation.
         @param element {@code RotationEffect} object.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(final RotationEffect element,
                                   StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Updater.this.apply(element);
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class Adder extends MulticastDelegate {
        public abstract void apply(RotationEffect element);

        /**
         Schedules an add operation.
         @param element {@code RotationEffect} object.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(final RotationEffect element,
                                   StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    Adder.this.apply(element);
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         */
        public final void run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class Creator extends MulticastDelegate {
        public abstract com.aspose.slides.odf.RotationEffect create();

        /**
         Schedules a create operation.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(
                StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Pushes the new element so that run can return it through peekResult.
                    Creator.this.pushResult(Creator.this.create());
                }
            });
        }

        /**
         Runs the given task.
         @param task A {@link AsyncResult} to be run.
         @return Result of execution.
         */
        public final com.aspose.slides.odf.RotationEffect run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (com.aspose.slides.odf.RotationEffect) peekResult();
        }
    }
}
