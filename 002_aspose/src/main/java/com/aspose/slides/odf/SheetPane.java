package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.SheetPaneStateConverter;
import com.aspose.slides.internal.odf.PaneStateConverter;

/**
 * Represents a single pane (window area) within a spreadsheet window.
 */
public class SheetPane extends ElementBase2 {
    /**
     * Reads content.
     * 
     * @param reader The reader.
     */
    @Override
    protected void readElement(XmlReader reader) {
        // The tag name is taken first because the loop below compares each end tag against it to
        // find where this element closes.
        String elementTagName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag. Running the loop here would read on into the
        // parent's following content.
        if (reader.isEmptyElement()) {
            return;
        }
        boolean isSkipped = false;
        // Stops at the end tag of this element.
        while (((isSkipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementTagName))) {
            isSkipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // SheetPane defines no child elements, so every child start tag takes the default
                // branch and is marked skipped.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        isSkipped = true;
                        break;
                }
            }
        }
    }

    /**
     * Read the element attributes
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are reported as attributes. They are passed over so they
            // never match a name in ATTRIBUTE_NAMES.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Case numbers are positions in ATTRIBUTE_NAMES: 0 xSplit, 1 ySplit, 2 topLeftCell, 3
            // activePane, 4 state. Any other attribute matches no case and is ignored.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    splitX = parseDouble(reader.getValue());
                    break;
                case 1:
                    splitY = parseDouble(reader.getValue());
                    break;
                case 2:
                    topLeftCell = reader.getValue();
                    break;
                case 3:
                    activePane = PaneStateConverter.parse(reader.getValue());
                    break;
                case 4:
                    state = SheetPaneStateConverter.parse(reader.getValue());
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element, so isEmptyElement in
        // readContent tests the element itself.
        reader.moveToElement();
    }

    /**
     * Initializes a new instance.
     * 
     * @param context The XML reader of the element.
     */
    public SheetPane(XmlReader context) {
        super(context);
    }

    /**
     * Initializes a new instance of the {@link SheetPane} class.
     */
    public SheetPane() {
    }

    /**
     * Resets default attribute values.
     */
    @Override
    protected void reset() {
        // topLeftCell is not reset here. It stays null until an attribute or setSplitX-style
        // setter supplies it.
        splitX = DEFAULT_SPLIT_X;
        splitY = DEFAULT_SPLIT_Y;
        activePane = DEFAULT_ACTIVE_PANE;
        state = DEFAULT_STATE;
    }

    /**
     * Initializes accessors for nested elements; this element has none.
     */
    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    // String nsKey - Namespace key.
    // XmlWriter writer - Result document writer.
    // String elName - Element name.
    /**
     * Writes the element.
     * 
     * @param writer The writer.
     */
    @Override
    public void writeElement(String nsKey, XmlWriter writer, String elName) {
        writer.writeStartElement(nsKey, elName, null);
        // An attribute equal to its default is omitted, so reading the output back after
        // resetDefaults restores the same value. In Java -0.0 == 0.0, so a negative zero split is
        // omitted as well.
        if (splitX != 0.0) {
            writer.writeAttributeString("xSplit", XmlValueConverter.formatDouble(splitX));
        }
        if (splitY != 0.0) {
            writer.writeAttributeString("ySplit", XmlValueConverter.formatDouble(splitY));
        }
        // Null means the value was never set. An empty string is still written.
        if (topLeftCell != null) {
            writer.writeAttributeString("topLeftCell", topLeftCell);
        }
        // The pane and state constants are compared as parsed ints, so only values that differ
        // from the parsed defaults are written.
        if (activePane != DEFAULT_ACTIVE_PANE) {
            writer.writeAttributeString("activePane", PaneStateConverter.format(activePane));
        }
        if (state != DEFAULT_STATE) {
            writer.writeAttributeString("state", SheetPaneStateConverter.format(state));
        }
        writer.writeEndElement();
    }

    private double splitX;
    private double splitY;
    private String topLeftCell;
    private int activePane;
    private int state;

    /**
     * Represents the default value for SplitX.
     */
    public static final double DEFAULT_SPLIT_X = 0;
    /**
     * Represents the default value for SplitY.
     */
    public static final double DEFAULT_SPLIT_Y = 0;
    /**
     * Represents the default value for ActivePane.
     */
    public static final int DEFAULT_ACTIVE_PANE = PaneStateConverter.parse("topLeft");
    /**
     * Represents the default value for State.
     */
    public static final int DEFAULT_STATE = SheetPaneStateConverter.parse("split");
    /**
     * The order of these names fixes the case numbers in readAttributes. Inserting or reordering a
     * name shifts every later case.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("xSplit", "ySplit",
            "topLeftCell", "activePane", "state");

    /**
     * Gets the value of the double property split-x.
     * 
     */
    public double getSplitX() {
        return splitX;
    }

    /**
     * Sets the value of the double property split-x.
     * 
     */
    public void setSplitX(double value) {
        splitX = value;
    }

    /**
     * Gets the value of the double property split-y.
     * 
     */
    public double getSplitY() {
        return splitY;
    }

    /**
     * Sets the value of the double property split-y.
     * 
     */
    public void setSplitY(double value) {
        splitY = value;
    }

    /**
     * Gets the value of the String property top-left-cell.
     * 
     */
    public String getTopLeftCell() {
        return topLeftCell;
    }

    /**
     * Sets the value of the String property top-left-cell.
     * 
     */
    public void setTopLeftCell(String value) {
        topLeftCell = value;
    }

    /**
     * Gets the value of the int property active-pane.
     * 
     */
    public int getActivePane() {
        return activePane;
    }

    /**
     * Sets the value of the int property active-pane.
     * 
     */
    public void setActivePane(int value) {
        activePane = value;
    }

    /**
     * Gets the value of the int property state.
     * 
     */
    public int getState() {
        return state;
    }

    /**
     * Sets the value of the int property state.
     * 
     */
    public void setState(int value) {
        state = value;
    }


    /**
     * Provides custom code for updating {@link SheetPane} elements.
     */
    public static abstract class PaneUpdater extends MulticastDelegate {
        /**
         * Subclasses supply only update. createTask and await are final and drive the asynchronous
         * call.
         */
        public abstract void update(SheetPane pane);

        /**
         * The pane is captured by the runnable and update runs on it through AsyncInvoker. Pass
         * the returned result to await to wait for completion.
         */
        public final AsyncResult createTask(final SheetPane pane, StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    PaneUpdater.this.update(pane);
                }
            }
            );
        }

        /**
         * Blocks through endInvoke until the task returned by createTask has finished.
         */
        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Provides custom factory implementation for creating a {@link SheetPane} element.
     */
    public static abstract class PaneFactory extends MulticastDelegate {
        /**
         * Creates a {@link SheetPane} element instance.
         */
        public abstract SheetPane create();

        public final AsyncResult createTask(StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    // The runnable cannot return a value, so the created element is handed back
                    // through pushResult.
                    PaneFactory.this.pushResult(PaneFactory.this.create());
                }
            }
            );
        }

        public final SheetPane await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            // The result is read only after endInvoke returns, when the task has already pushed
            // its element.
            return (SheetPane)peekResult();
        }
    }

    /**
     * Provides custom applier implementation for the {@link SheetPane} element.
     */
    public static abstract class PaneApplier extends MulticastDelegate {
        /**
         * Apply custom code to the {@link SheetPane} element.
         * 
         * @param element The {@link SheetPane} element.
         */
        public abstract void apply(SheetPane element);

        public final AsyncResult createTask(final SheetPane pane, StreamContext arguments, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, arguments, state) {
                @Override
                public void invoke() {
                    PaneApplier.this.apply(pane);
                }
            }
            );
        }

        public final void await(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}
