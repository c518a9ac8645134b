/*
 * Holds the optional text style and cell style of a table cell, read from the child elements
 * tcTxStyle and tcStyle and written back in that order. readElement fills the two fields directly
 * from a reader. The factory and callback objects built in initCallbacks give outside code another
 * way to create or replace each child, and the factories refuse a second instance. writeElement
 * then writes whichever children are set. The nested abstract classes wrap a create, apply or
 * handle step in an AsyncCall run through AsyncInvoker.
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

public class TableCellProperties3 extends ElementBase2 {
    /**
     * Null until a tcTxStyle child is read, created or set; writeElement skips it while null.
     */
    private TextCharacterProperties textStyle;
    private TableCellStyle cellStyle;
    private TextCharacterProperties.BuilderAction textStyleFactory;
    private TextCharacterProperties.ParseAction textStyleCallback;
    private TableCellStyle.CellFactory cellStyleFactory;
    private TableCellStyle.CellCallback cellStyleCallback;

    /**
     * Index 0 is tcTxStyle and index 1 is tcStyle; readElement switches on these positions, so
     * their order must match the case labels.
     */
    private static final StringSwitchMap tableStyleNames = new StringSwitchMap("tcTxStyle", "tcStyle");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is taken before attributes are read so the loop can recognise this element's
        // own end tag.
        String prevName = reader.getLocalName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // siblings that follow it.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // After an unknown child, the loop test calls reader.skip() first, so that child's subtree
        // is passed over rather than walked node by node.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (tableStyleNames.indexOf(reader.getLocalName())) {
                    case 0: textStyle = new TextCharacterProperties(reader); break;
                    case 1: cellStyle = new TableCellStyle(reader); break;
                    default:
                        skipped = true;
                        break;
                }
            } /* END ELEMENT */
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), prevName)) {
                // The reader has reached the closing tag that matches this element's name, so
                // parsing stops there.
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {

    }

    public TableCellProperties3(XmlReader reader) {
        super(reader);
    }

    public TableCellProperties3() {
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initCallbacks() {
        // Each factory and callback closes over this instance, so the values they produce or
        // receive land in its fields.
        textStyleFactory = new TextCharacterProperties.BuilderAction() {
            @Override
            public TextCharacterProperties create() {
                return createTextStyle();
            }
        };
        textStyleCallback = new TextCharacterProperties.ParseAction() {
            @Override
            public void apply(TextCharacterProperties obj) {
                setTextStyle(obj);
            }
        };
        cellStyleFactory = new TableCellStyle.CellFactory() {
            @Override
            public TableCellStyle create() {
                return createCellStyle();
            }
        };
        cellStyleCallback = new TableCellStyle.CellCallback() {
            @Override
            public void apply(TableCellStyle obj) {
                setCellStyle(obj);
            }
        };

    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String nsname, XmlWriter xwriter, String localName) {
        xwriter.writeStartElement(nsname, localName, null);

        // Children are written in a fixed order under prefix a, tcTxStyle before tcStyle; when
        // both are null, only an empty element is written.
        if (textStyle != null)
            textStyle.writeElement("a", xwriter, "tcTxStyle");

        if (cellStyle != null)
            cellStyle.writeElement("a", xwriter, "tcStyle");
        xwriter.writeEndElement();
    }

    public TextCharacterProperties.BuilderAction getTextStyleFactory() {
        return textStyleFactory;
    }

    public TextCharacterProperties.ParseAction getTextStyleCallback() {
        return textStyleCallback;
    }

    /**
     * Creates and stores a fresh style for the caller to fill in; a second call while one is
     * present throws, whereas setTextStyle simply overwrites.
     */
    private TextCharacterProperties createTextStyle() {
        if (textStyle != null)
            throw new SystemException("Only one <tcTxStyle> element can be added.");

        textStyle = new TextCharacterProperties();
        return textStyle;
    }

    private void setTextStyle(TextCharacterProperties obj) {
        textStyle = obj;
    }

    public TableCellStyle.CellFactory getCellStyleFactory() {
        return cellStyleFactory;
    }

    public TableCellStyle.CellCallback getCellStyleCallback() {
        return cellStyleCallback;
    }

    /**
     * Follows the same single-instance rule as createTextStyle: creating twice throws
     * SystemException, while setCellStyle replaces the value without checking.
     */
    private TableCellStyle createCellStyle() {
        if (cellStyle != null)
            throw new SystemException("Only one <tcStyle> element can be added.");

        cellStyle = new TableCellStyle();
        return cellStyle;
    }

    private void setCellStyle(TableCellStyle obj) {
        cellStyle = obj;
    }

    public TextCharacterProperties getTextStyle() {
        return textStyle;
    }

    public TableCellStyle getCellStyle() {
        return cellStyle;
    }

    //Async API
    public static abstract class TableCellPropertiesFactory extends MulticastDelegate {
        /**
         * Runs create() through AsyncInvoker and stores its return value with pushResult for
         * endCreate to fetch.
         */
        public final AsyncResult beginCreate(StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableCellPropertiesFactory.this.pushResult(TableCellPropertiesFactory.this.create()); }
            });
        }

        /**
         * Expects the handle returned by beginCreate; after endInvoke it returns peekResult() cast
         * to TableCellProperties3.
         */
        public final TableCellProperties3 endCreate(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
            return (TableCellProperties3)peekResult();
        }


        public abstract TableCellProperties3 create();
    }


    public static abstract class TableCellPropertiesAction extends MulticastDelegate {
        /**
         * The value is captured by the AsyncCall and passed to apply() when the call is invoked.
         */
        public final AsyncResult beginApply(TableCellProperties3 value, StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableCellPropertiesAction.this.apply(value); }
            });
        }

        public final void endApply(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
        }

        public abstract void apply(TableCellProperties3 value);
    }

    public static abstract class TableCellPropertiesHandler extends MulticastDelegate {
        /**
         * Follows the same pattern as beginApply, routing the value to handle().
         */
        public final AsyncResult beginHandle(TableCellProperties3 value, StreamContext threadPoolKey, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, threadPoolKey, asyncState) {
                @Override
                public void invoke() { TableCellPropertiesHandler.this.handle(value); }
            });
        }

        public final void endHandle(AsyncResult asyncHandler) {
            AsyncInvoker.endInvoke(this, asyncHandler);
        }

        public abstract void handle(TableCellProperties3 value);
    }

}
