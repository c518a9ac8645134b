/*
 * Reads and writes up to six optional child elements (layout, tx, numFmt, spPr, txPr and extLst)
 * and writes them back in that fixed order under the "c" prefix. readElement walks the children
 * with the shared reader. It builds each known child by handing the reader to that child's
 * constructor and skips anything else. To build the object in code, initCallbacks makes factory
 * and setter delegates that call the private create and set methods. A create method refuses a
 * second instance of its child, while a set method replaces whatever is stored. The nested
 * DataLabel delegate types let other elements create, apply or assign a whole DataLabel2 through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DataLabel2 extends ElementBase2 {

    /**
     * Each child field stays null until it is read, created or set, and writeElement leaves out
     * any child that is still null.
     */
    private ManualLayoutContainer layout;
    private TextElement text;
    private NumberFormat numFormat;
    private ShapeProperties2 shapeProperties;
    private TextBody textProperties;
    private ExtensionList2 extensionList;

    /**
     * These are null until initCallbacks runs. Each factory calls the matching private create
     * method and each setter the matching private set method, so callers can fill this object
     * without reaching its fields.
     */
    private ManualLayoutContainer.ResultAction layoutFactory;
    private ManualLayoutContainer.AttributeAction layoutSetter;
    private TextElement.TextElementFactory textFactory;
    private TextElement.TextElementSetter textSetter;
    private NumberFormat.ReadTask numFormatFactory;
    private NumberFormat.ApplyTask numFormatSetter;
    private ShapeProperties2.ShapePropertiesFactory shapePropsFactory;
    private ShapeProperties2.ShapePropertiesSetter shapePropsSetter;
    private TextBody.BuilderAction textPropsFactory;
    private TextBody.ParseAction textPropsSetter;
    private ExtensionBase.ExtensionFactory extensionListFactory;
    private ExtensionBase.ExtensionSetter extensionListSetter;

    /**
     * The switch in readElement numbers these names by position: case 0 is layout, case 1 is tx,
     * and so on up to case 5 for extLst.
     */
    private static final StringSwitchMap CHILD_NAMES
            = new StringSwitchMap(
            "layout",
            "tx",
            "numFmt",
            "spPr",
            "txPr",
            "extLst");

    @Override
    protected void readElement(final XmlReader reader) {
        // Kept so the loop can tell this element's own end tag from the end tags of its children.
        String endElement = reader.getLocalName();

        // Attributes are read while the reader is still on the start tag; this element defines
        // none, so parseAttributes does nothing.
        parseAttributes(reader);

        // A self-closing tag has no children and no end tag, so reading on would run into the
        // parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after reader.skip(), which already leaves the reader on the node after the skipped
        // subtree. While the flag is set the loop condition does not call read(), which would pass
        // over that node. If skip() reached the end of input, read() is tried, returns false and
        // ends the loop.
        boolean skipped = false;
        // Node type 1 starts an element, node type 15 ends one.
        while ((skipped && (!reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement
                || !StringHelper.areEqual(reader.getLocalName(), endElement))) {
            skipped = false;
            // Only start tags are dispatched; text, whitespace and the end tags of children fall
            // through to the next read.
            if (reader.getNodeType() == XmlNodeType.Element) {
                // For example, <c:spPr> gives index 3 and is parsed as ShapeProperties2. A
                // repeated child here overwrites the earlier one, unlike the create methods, which
                // throw.
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        layout = new ManualLayoutContainer(reader);
                        break;
                    case 1:
                        text = new TextElement(reader);
                        break;
                    case 2:
                        numFormat = new NumberFormat(reader);
                        break;
                    case 3:
                        shapeProperties = new ShapeProperties2(reader);
                        break;
                    case 4:
                        textProperties = new TextBody(reader);
                        break;
                    case 5:
                        extensionList = new ExtensionList2(reader);
                        break;
                    // Unknown children are dropped here and so are not written back by
                    // writeElement.
                    default:
                        reader.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(final XmlReader reader) {
    }

    public DataLabel2(final XmlReader reader) {
        super(reader);
    }

    public DataLabel2() {
    }

    @Override
    protected void reset() {
    }

    /**
     * Builds all twelve delegates. Each anonymous class refers to DataLabel2.this so that it
     * reaches the private create and set methods of this instance.
     */
    @Override
    protected void initCallbacks() {
        layoutFactory = new ManualLayoutContainer.ResultAction() {
            @Override
            public ManualLayoutContainer produce() {
                return DataLabel2.this.createLayout();
            }
        };
        layoutSetter = new ManualLayoutContainer.AttributeAction() {
            @Override
            public void apply(ManualLayoutContainer layout) {
                DataLabel2.this.setLayout(layout);
            }
        };
        textFactory = new TextElement.TextElementFactory() {
            @Override
            public TextElement create() {
                return DataLabel2.this.createText();
            }
        };
        textSetter = new TextElement.TextElementSetter() {
            @Override
            public void assign(TextElement text) {
                DataLabel2.this.setText(text);
            }
        };
        numFormatFactory = new NumberFormat.ReadTask() {
            @Override
            public NumberFormat execute() {
                return DataLabel2.this.createNumFormat();
            }
        };
        numFormatSetter = new NumberFormat.ApplyTask() {
            @Override
            public void execute(NumberFormat numFormat) {
                DataLabel2.this.setNumFormat(numFormat);
            }
        };
        shapePropsFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return DataLabel2.this.createShapeProps();
            }
        };
        shapePropsSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 shapeProps) {
                DataLabel2.this.setShapeProps(shapeProps);
            }
        };
        textPropsFactory = new TextBody.BuilderAction() {
            @Override
            public TextBody create() {
                return DataLabel2.this.createTextProps();
            }
        };
        textPropsSetter = new TextBody.ParseAction() {
            @Override
            public void apply(TextBody textProps) {
                DataLabel2.this.setTextProps(textProps);
            }
        };
        extensionListFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return DataLabel2.this.createExtensionList();
            }
        };
        extensionListSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extensionList) {
                DataLabel2.this.setExtensionList(extensionList);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes the start tag with the caller's prefix and name. It then writes each non-null child
     * with prefix "c" and its own name, in the order layout, tx, numFmt, spPr, txPr, extLst, and
     * finally the end tag. No attributes are written, and a label with no children is written with
     * nothing inside.
     */
    @Override
    public void writeElement(
            final String prefix, final XmlWriter writer, final String localName) {
        writer.writeStartElement(prefix, localName, null);
        if (layout != null) {
            layout.writeElement("c", writer, "layout");
        }
        if (text != null) {
            text.writeElement("c", writer, "tx");
        }
        if (numFormat != null) {
            numFormat.writeElement("c", writer, "numFmt");
        }
        if (shapeProperties != null) {
            // ShapeProperties2 is written through write, not writeElement.
            shapeProperties.write("c", writer, "spPr");
        }
        if (textProperties != null) {
            textProperties.writeElement("c", writer, "txPr");
        }
        if (extensionList != null) {
            extensionList.writeElement("c", writer, "extLst");
        }
        writer.writeEndElement();
    }

    public ManualLayoutContainer.ResultAction getLayoutFactory() {
        return layoutFactory;
    }

    public ManualLayoutContainer.AttributeAction getLayoutSetter() {
        return layoutSetter;
    }

    /**
     * Reached through layoutFactory: it stores an empty ManualLayoutContainer and returns it for
     * the caller to fill. It throws SystemException while any layout is held, including one read
     * from XML.
     */
    private ManualLayoutContainer createLayout() {
        if (layout != null) {
            throw new SystemException(
                    "Only one <layout> element can be added.");
        }
        layout = new ManualLayoutContainer();
        return layout;
    }

    /**
     * Replaces any held layout without the check createLayout makes; passing null removes it, so
     * writeElement then omits <layout>.
     */
    private void setLayout(final ManualLayoutContainer layout) {
        this.layout = layout;
    }

    public TextElement.TextElementFactory getTextFactory() {
        return textFactory;
    }

    public TextElement.TextElementSetter getTextSetter() {
        return textSetter;
    }

    /**
     * Same one-instance rule as createLayout, for the tx child.
     */
    private TextElement createText() {
        if (text != null) {
            throw new SystemException("Only one <tx> element can be added.");
        }
        text = new TextElement();
        return text;
    }

    private void setText(final TextElement text) {
        this.text = text;
    }

    public NumberFormat.ReadTask getNumFormatFactory() {
        return numFormatFactory;
    }

    public NumberFormat.ApplyTask getNumFormatSetter() {
        return numFormatSetter;
    }

    /**
     * Same one-instance rule as createLayout, for the numFmt child.
     */
    private NumberFormat createNumFormat() {
        if (numFormat != null) {
            throw new SystemException(
                    "Only one <numFmt> element can be added.");
        }
        numFormat = new NumberFormat();
        return numFormat;
    }

    private void setNumFormat(final NumberFormat numFormat) {
        this.numFormat = numFormat;
    }

    public ShapeProperties2.ShapePropertiesFactory getShapePropsFactory() {
        return shapePropsFactory;
    }

    public ShapeProperties2.ShapePropertiesSetter getShapePropsSetter() {
        return shapePropsSetter;
    }

    /**
     * Same one-instance rule as createLayout, for the spPr child.
     */
    private ShapeProperties2 createShapeProps() {
        if (shapeProperties != null) {
            throw new SystemException(
                    "Only one <spPr> element can be added.");
        }
        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    private void setShapeProps(final ShapeProperties2 shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    public TextBody.BuilderAction getTextPropsFactory() {
        return textPropsFactory;
    }

    public TextBody.ParseAction getTextPropsSetter() {
        return textPropsSetter;
    }

    /**
     * Same one-instance rule as createLayout, for the txPr child.
     */
    private TextBody createTextProps() {
        if (textProperties != null) {
            throw new SystemException(
                    "Only one <txPr> element can be added.");
        }
        textProperties = new TextBody();
        return textProperties;
    }

    private void setTextProps(final TextBody textProperties) {
        this.textProperties = textProperties;
    }

    public ExtensionBase.ExtensionFactory getExtensionListFactory() {
        return extensionListFactory;
    }

    public ExtensionBase.ExtensionSetter getExtensionListSetter() {
        return extensionListSetter;
    }

    /**
     * Stores a new ExtensionList2 but returns it as ExtensionBase to match the ExtensionFactory
     * signature.
     */
    private ExtensionBase createExtensionList() {
        if (extensionList != null) {
            throw new SystemException(
                    "Only one <extLst> element can be added.");
        }
        extensionList = new ExtensionList2();
        return extensionList;
    }

    /**
     * Because of the cast, the argument must be an ExtensionList2 or null; any other ExtensionBase
     * subtype throws ClassCastException.
     */
    private void setExtensionList(final ExtensionBase extensionList) {
        this.extensionList = (ExtensionList2) extensionList;
    }

    /**
     * The getters return the stored child object itself or null, so changes made to a returned
     * child show up in the next writeElement.
     */
    public ManualLayoutContainer getLayout() {
        return layout;
    }

    public TextElement getText() {
        return text;
    }

    public NumberFormat getNumFormat() {
        return numFormat;
    }

    public ShapeProperties2 getShapeProps() {
        return shapeProperties;
    }

    public TextBody getTextProps() {
        return textProperties;
    }

    /**
     * Typed as ExtensionBase, although the field can only hold an ExtensionList2 or null.
     */
    public ExtensionBase getExtensionList() {
        return extensionList;
    }

    /**
     * Delegate whose create supplies a DataLabel2. createAsync hands AsyncInvoker.beginInvoke a
     * call that runs create and stores the result with pushResult. fetchResult takes the
     * AsyncResult that createAsync returned, calls endInvoke, then reads the stored result with
     * peekResult and casts it.
     */
    public static abstract class DataLabelFactory extends MulticastDelegate {

        public abstract DataLabel2 create();

        public final AsyncResult createAsync(
                StreamContext service, Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    DataLabelFactory.this.pushResult(DataLabelFactory.this.create());
                }
            });
        }

        public final DataLabel2 fetchResult(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (DataLabel2) peekResult();
        }

    }

    /**
     * Delegate that acts on a given DataLabel2. applyAsync captures the label in the call passed
     * to beginInvoke, and awaitDone only calls endInvoke, because apply returns nothing.
     */
    public static abstract class DataLabelAction extends MulticastDelegate {

        public abstract void apply(DataLabel2 dataLabel);

        public final AsyncResult applyAsync(
                final DataLabel2 dataLabel, StreamContext service,
                Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    DataLabelAction.this.apply(dataLabel);
                }
            });
        }

        public final void awaitDone(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

    /**
     * Same pattern as DataLabelAction, with assign as the operation that is run and awaited.
     */
    public static abstract class DataLabelSetter extends MulticastDelegate {

        public abstract void assign(DataLabel2 dataLabel);

        public final AsyncResult assignAsync(
                final DataLabel2 dataLabel, StreamContext service,
                Object context) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, service, context) {
                @Override
                public void invoke() {
                    DataLabelSetter.this.assign(dataLabel);
                }
            });
        }

        public final void awaitDone(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }

    }

}
