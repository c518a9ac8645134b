package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

/**
 * An element holding an ordered list of rgbColor children and no attributes. Children with other
 * names are treated as unknown while reading.
 */
public class ColorList2 extends ElementBase2 {
    /**
     * Created fresh in resetFields. Reading, adding and writing all use it without a null check.
     */
    private List<RgbColor2> colors;
    /**
     * Built in initialize. Both callbacks append to this element's list rather than a detached
     * one.
     */
    private RgbColor2.FuncAction colorFactory;
    private RgbColor2.WriteAction colorSetter;

    /**
     * The index of each name is its case number in readElement.
     */
    private static final NameIndex childNames = new NameIndex(
            "rgbColor"); //0

    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read, so the loop can tell this element's own end tag
        // from a nested one.
        String endTagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmpty()) {
            return;
        }

        boolean hasUnknown = false;
        // After an unknown child, the loop keeps running until the reader reports the end of an
        // element. Otherwise it runs only while the reader sits on a start element.
        while ((hasUnknown && !reader.isEndOfElement()) || reader.isStartElement()) {
            hasUnknown = false;
            // 15: end element
            if (reader.getEventType() == 15 &&
                    StringHelper.sameString(reader.getName(), endTagName)) {
                break;
            }
            // 1: start element
            if (reader.getEventType() == 1) {
                // Colors are appended in document order, and writeElement writes them back in that
                // same order.
                switch (childNames.indexOf(reader.getName())) {
                    case 0:
                        RgbColor2 rgbColor = new RgbColor2(reader);
                        colors.addItem(rgbColor);
                        continue;
                    default:
                        hasUnknown = true;
                        continue;
                }
            }
        }
    }

    /**
     * No attributes belong to this element, so nothing is read here.
     */
    private void readAttributes(XmlReader reader) {
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ColorList2"/> class from an XML reader.
    public ColorList2(XmlReader reader) {
        super(reader);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="ColorList2"/> class.
    public ColorList2() {
    }

    @Override
    protected void reset() {
        // Replaces the list with an empty one, dropping any colors held before.
        colors = new List<RgbColor2>();
    }

    @Override
    protected void initCallbacks() {
        // The factory appends a new RgbColor2 and returns it for the caller to fill in. The setter
        // appends one built elsewhere.
        colorFactory = new RgbColor2.FuncAction() {
            @Override
            public RgbColor2 execute() {
                return ColorList2.this.addNewColor();
            }
        };
        colorSetter = new RgbColor2.WriteAction() {
            @Override
            public void execute(RgbColor2 instance) {
                ColorList2.this.addColor(instance);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /// <summary>
    /// Writes this element with the given prefix and node name.
    /// </summary>
    @Override
    public void writeElement(String parentPrefix, XmlWriter writer, String nodeName) {
        writer.writeStartElement(parentPrefix, nodeName, null);
        // Every color is written with the fixed ssml prefix and rgbColor name, whatever
        // parentPrefix is.
        for (RgbColor2 color : colors) {
            color.writeElement("ssml", writer, "rgbColor");
        }
        writer.writeEndElement();
    }

    public RgbColor2.FuncAction getColorFactory() {
        return colorFactory;
    }

    public RgbColor2.WriteAction getColorSetter() {
        return colorSetter;
    }

    private RgbColor2 addNewColor() {
        RgbColor2 addition = new RgbColor2();
        colors.addItem(addition);
        return addition;
    }

    /**
     * There is no null or duplicate check, so adding the same instance twice writes it twice.
     */
    private void addColor(RgbColor2 value) {
        colors.addItem(value);
    }

    /// <summary>
    /// Gets the list of <c>rgbColor</c> entries. (Read-only)
    /// </summary>
    /// <value>
    /// An array of <see cref="RgbColor2"/> objects.
    /// </value>
    /// <remarks>
    /// The returned array is a snapshot of the internal state.
    /// To add colors, use <see cref="getColorFactory"/> or <see cref="getColorSetter"/>.
    public RgbColor2[] getColors() {
        return colors.toArray(new RgbColor2[0]);
    }

    /// <summary>
    /// Callback that takes a <see cref="ColorList2"/> instance.
    /// </summary>
    public static abstract class ColorListApplier extends MulticastDelegate {
        /// <summary>
        /// Invokes the callback with the given instance.
        /// </summary>
        public abstract void apply(ColorList2 instance);

        /// <summary>
        /// Begins an asynchronous call of <see cref="apply"/>.
        /// </summary>
        public final AsyncResult beginApply(final ColorList2 instance, StreamContext context, Object callback) {
            // The instance is captured as a final local so the queued action can pass it to apply
            // when it runs.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    ColorListApplier.this.apply(instance);
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous call of <see cref="apply"/>.
        /// </summary>
        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary>
    /// Callback that receives a <see cref="ColorList2"/> instance.
    /// </summary>
    public static abstract class ColorListSetter extends MulticastDelegate {
        /// <summary>
        /// Invokes the callback with the given instance.
        /// </summary>
        public abstract void accept(ColorList2 instance);

        /// <summary>
        /// Begins an asynchronous call of <see cref="accept"/>.
        /// </summary>
        public final AsyncResult beginAccept(final ColorList2 instance, StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    ColorListSetter.this.accept(instance);
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous call of <see cref="accept"/>.
        /// </summary>
        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /// <summary>
    /// Represents a method that returns a <see cref="ColorList2"/> instance.
    /// </summary>
    public static abstract class ColorListFactory extends MulticastDelegate {
        /// <summary>
        /// Returns a <see cref="ColorList2"/> instance.
        /// </summary>
        public abstract ColorList2 get();

        /// <summary>
        /// Begins an asynchronous factory operation.
        /// </summary>
        public final AsyncResult beginGet(StreamContext context, Object callback) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, callback) {
                @Override
                public void invoke() {
                    // pushResult stores what get() returned, and endGet reads it back through
                    // peekResult after AsyncHelper.end.
                    ColorListFactory.this.pushResult(ColorListFactory.this.get());
                }
            });
        }

        /// <summary>
        /// Completes an asynchronous factory operation and returns the result.
        /// </summary>
        public final ColorList2 endGet(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ColorList2) peekResult();
        }
    }
}
