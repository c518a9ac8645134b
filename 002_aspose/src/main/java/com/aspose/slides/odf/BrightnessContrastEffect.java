package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Both values are held as the attribute number divided by 1000, and both default to 0.
 */
public class BrightnessContrastEffect extends ElementBase2 {

    /// <summary>Default value of the attribute.</summary>
    public final static float DEFAULT_BRIGHTNESS = 0f;

    /// <summary>Brightness.</summary>
    private float brightness;

    /// <summary>Default value of the attribute.</summary>
    public final static float DEFAULT_CONTRAST = 0f;

    /// <summary>Contrast.</summary>
    private float contrast;


    public BrightnessContrastEffect(XmlReader reader) {
        super(reader);
    }


    public BrightnessContrastEffect() {
    }

    /// <summary>Resets object properties to its default values.</summary>
    @Override
    protected void reset() {
        brightness = DEFAULT_BRIGHTNESS;
        contrast = DEFAULT_CONTRAST;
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
        // Zero is never written, so an explicit bright="0" read in is dropped on output. Because
        // -0f equals 0f, negative zero is dropped too.
        if (brightness != DEFAULT_BRIGHTNESS) {
            // Multiplied by 1000 on output, e.g. a brightness of 0.25 is written as 250.
            writer.writeAttributeString("bright",
                    NumberParser.formatNumber(
                            TypeConverter.box(
                                    MathHelper.toInt(brightness *
                                            1000), 14)));
        }

        if (contrast != DEFAULT_CONTRAST) {
            // Same scaling as brightness, e.g. a contrast of -0.4 is written as -400.
            writer.writeAttributeString("contrast",
                    NumberParser.formatNumber(
                            TypeConverter.box(
                                    MathHelper.toInt(contrast *
                                            1000), 14)));
        }
        writer.writeEndElement();
    }


    /// <summary>NameIndex of attribute and tag names.</summary>
    private final static NameIndex attrNames = new NameIndex(
            "bright", "contrast");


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
                    // A value ending in '%' is parsed without the '%' and is not divided, so "25%"
                    // stores 25.0. Any other value is divided by 1000, so "25000" also stores
                    // 25.0. An empty value fails at charAt with index -1.
                    brightness = (reader.getAttributeValue()).charAt((reader.getAttributeValue()).length() - 1) == '%' ?
                            TypeConverter.toFloat(
                                    NumberParser.parseDouble(StringHelper.substring(reader.getAttributeValue(), 0,
                                            (reader.getAttributeValue()).length() - 1)),
                                    14) :
                            (NumberParser.parseFloat(reader.getAttributeValue())) / 1000f;
                    break;
                }
                case 1: {
                    // Same rule as brightness: "40%" and "40000" both store 40.0, and a stored
                    // 40.0 is written back as 40000.
                    contrast = (reader.getAttributeValue()).charAt((reader.getAttributeValue()).length() - 1) == '%' ?
                            TypeConverter.toFloat(
                                    NumberParser.parseDouble(StringHelper.substring(reader.getAttributeValue(), 0,
                                            (reader.getAttributeValue()).length() - 1)),
                                    14) :
                            (NumberParser.parseFloat(reader.getAttributeValue())) / 1000f;
                    break;
                }

            }
        }
        // Called once, after the last attribute and before readElement checks isEmptyElement and
        // children.
        reader.finishAttributes();
    }

    /// <summary>Brightness.</summary>
    public float getBrightness() {
        // Returns DEFAULT_BRIGHTNESS when nothing was read or set.
        return brightness;
    }

    /// <summary>Brightness.</summary>
    public void setBrightness(float value) {
        // A value of exactly 0 means the attribute is left out when writing.
        brightness = value;
    }

    /// <summary>Contrast.</summary>
    public float getContrast() {
        return contrast;
    }

    /// <summary>Contrast.</summary>
    public void setContrast(float value) {
        contrast = value;
    }

    /**
     * Wraps apply on a given element into a Task. It runs only when run is called with that task.
     */
    public static abstract class Updater extends MulticastDelegate {
        public abstract void apply(BrightnessContrastEffect element);

        /**
         Schedules an update operation.
         @param element {@code BrightnessContrastEffect} object.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(final BrightnessContrastEffect element,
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
        public abstract void apply(BrightnessContrastEffect element);

        /**
         Schedules an add operation.
         @param element {@code BrightnessContrastEffect} object.
         @param context Stream context.
         @param state An object containing data to be used by the callback method.
         @return {@link AsyncResult} object representing the operation.*/
        public final AsyncResult schedule(final BrightnessContrastEffect element,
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
        public abstract com.aspose.slides.odf.BrightnessContrastEffect create();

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
        public final com.aspose.slides.odf.BrightnessContrastEffect run(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (com.aspose.slides.odf.BrightnessContrastEffect) peekResult();
        }
    }
}
