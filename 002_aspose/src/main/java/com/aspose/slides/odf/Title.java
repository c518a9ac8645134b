/*
 * Models a title element with six children (tx, layout, overlay, spPr, txPr, extLst), each held in
 * its own field that stays null until it is read or set. readElement fills the fields from an
 * XmlReader by matching child names against childNames. writeElement emits the non-null fields in
 * one fixed order under the "c" prefix. initCallbacks builds one supplier and one consumer per
 * child: each supplier calls a private create method that refuses a second instance, and each
 * consumer calls a private setter that overwrites. The three nested delegate classes run accept,
 * process and create through AsyncInvoker.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class Title extends ElementBase2 {
	/**
	 * Delegate that receives a Title. enqueue wraps accept in an AsyncCall and passes it to
	 * AsyncInvoker.beginInvoke; awaitResult hands the AsyncResult that enqueue returned to
	 * endInvoke.
	 */
	public abstract static class TitleConsumer extends MulticastDelegate {
        public abstract void accept(Title title);

        public final AsyncResult enqueue(Title title, StreamContext context, Object obj) {
            // The anonymous AsyncCall captures title, so accept receives the same Title that was
            // passed to enqueue when the call is invoked.
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    TitleConsumer.this.accept(title);
                }
            });
        }

        public final void awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Works the same way as TitleConsumer but dispatches to process. The two are separate delegate
     * types, so an instance of one cannot be used where the other is expected.
     */
    public abstract static class TitleProcessor extends MulticastDelegate {
        public abstract void process(Title title);

        public final AsyncResult enqueue(Title title, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    TitleProcessor.this.process(title);
                }
            });
        }

        public final void awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Delegate that produces a Title asynchronously. The created value travels through pushResult
     * and peekResult on this delegate, not through the AsyncResult.
     */
    public abstract static class TitleSupplier extends MulticastDelegate {
        public abstract Title create();

        public final AsyncResult enqueue(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    // Stores the return value of create() on the delegate with pushResult, where
                    // awaitResult later reads it.
                    TitleSupplier.this.pushResult(TitleSupplier.this.create());
                }
            });
        }

        public final Title awaitResult(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // peekResult returns Object, so this cast relies on a Title having been pushed. A null
            // result from create() comes back as null.
            return (Title) peekResult();
        }
    }

    /**
     * Child element fields. Each one is null when its child was absent, and writeElement leaves
     * null ones out.
     */
    private TextElement text;
    private ManualLayoutContainer layout;
    private BoolElement overlay;
    private ShapeProperties2 shapeProperties;
    private TextBody textProperties;
    private ExtensionList2 extensionList;

    /**
     * Supplier/consumer pairs returned by the getters below. They are null until initCallbacks
     * runs; after that, each pair forwards to this instance's create and set methods.
     */
    private TextElement.TextElementFactory textSupplier;
    private TextElement.TextElementSetter textConsumer;
    private ManualLayoutContainer.ResultAction layoutSupplier;
    private ManualLayoutContainer.AttributeAction layoutConsumer;
    private BoolElement.ValueFactory overlaySupplier;
    private BoolElement.ValueSetter overlayConsumer;
    private ShapeProperties2.ShapePropertiesFactory shapePropertiesSupplier;
    private ShapeProperties2.ShapePropertiesSetter shapePropertiesConsumer;
    private TextBody.BuilderAction textPropertiesSupplier;
    private TextBody.ParseAction textPropertiesConsumer;
    private ExtensionBase.ExtensionFactory extensionSupplier;
    private ExtensionBase.ExtensionSetter extensionConsumer;

    /**
     * readElement's switch uses a name's position in this list as its case number. Reordering or
     * inserting names here therefore requires renumbering the cases.
     */
    private static final NameIndex childNames = new NameIndex("tx", "layout", "overlay", "spPr", "txPr", "extLst");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // The title's own tag name is kept so the loop stops at the matching end node and not at
        // the end of a child.
        String name = xmlReader.getName();
        readStart(xmlReader);
        // A self-closing title has no children, so all fields stay null.
        if (xmlReader.isEmpty()) {
            return;
        }

        // Reads child elements until the closing tag of this element.
        boolean skip = false;
        // After the previous pass called skip(), the reader already stands on the next node, so
        // read() is bypassed and only isEnd is checked; otherwise read() advances. The loop stops
        // at an event type 15 node whose name equals this element's name.
        while (((skip && !xmlReader.isEnd()) || xmlReader.read())
                && (xmlReader.getEventType() != 15 || !StringHelper.equalsName(xmlReader.getName(), name))) {
            skip = false;
            // Only event type 1 nodes reach the switch; every other node is passed over by the
            // next read().
            if (xmlReader.getEventType() == 1) {
                // A repeated child replaces the earlier one because each case simply assigns its
                // field; reading throws nothing on duplicates, unlike the create methods. Example:
                // with children <tx>, <foo>, <layout>, the switch takes case 0, then default
                // (skip() sets the flag so the loop does not read past <layout>), then case 1.
                switch (childNames.indexOf(xmlReader.getName())) {
                    case 0:
                        text = new TextElement(xmlReader);
                        break;
                    case 1:
                        layout = new ManualLayoutContainer(xmlReader);
                        break;
                    case 2:
                        overlay = new BoolElement(xmlReader);
                        break;
                    case 3:
                        shapeProperties = new ShapeProperties2(xmlReader);
                        break;
                    case 4:
                        textProperties = new TextBody(xmlReader);
                        break;
                    case 5:
                        extensionList = new ExtensionList2(xmlReader);
                        break;
                    default:
                        xmlReader.skip();
                        skip = true;
                        break;
                }
            }
        }
    }

    /**
     * Does nothing; no attributes of the title element itself are read.
     */
    private void readStart(XmlReader xmlReader) {
    }

    public Title(XmlReader xmlReader) {
        super(xmlReader);
    }

    public Title() {
    }

    @Override
    protected void reset() {
    }

    /**
     * Each anonymous class binds Title.this, so a supplier or consumer obtained from one Title
     * acts on that Title even when it is passed elsewhere.
     */
    @Override
    protected void initCallbacks() {
        this.textSupplier = new TextElement.TextElementFactory() {
            @Override
            public TextElement create() {
                return Title.this.createText();
            }
        };
        this.textConsumer = new TextElement.TextElementSetter() {
            @Override
            public void assign(TextElement textElement) {
                Title.this.setText(textElement);
            }
        };
        this.layoutSupplier = new ManualLayoutContainer.ResultAction() {
            @Override
            public ManualLayoutContainer produce() {
                return Title.this.createLayout();
            }
        };
        this.layoutConsumer = new ManualLayoutContainer.AttributeAction() {
            @Override
            public void apply(ManualLayoutContainer manualLayoutContainer) {
                Title.this.setLayout(manualLayoutContainer);
            }
        };
        this.overlaySupplier = new BoolElement.ValueFactory() {
            @Override
            public BoolElement create() {
                return Title.this.createOverlay();
            }
        };
        this.overlayConsumer = new BoolElement.ValueSetter() {
            @Override
            public void apply(BoolElement boolElement) {
                Title.this.setOverlay(boolElement);
            }
        };
        this.shapePropertiesSupplier = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return Title.this.createShapeProperties();
            }
        };
        this.shapePropertiesConsumer = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 properties) {
                Title.this.setShapeProperties(properties);
            }
        };
        this.textPropertiesSupplier = new TextBody.BuilderAction() {
            @Override
            public TextBody create() {
                return Title.this.createTextProperties();
            }
        };
        this.textPropertiesConsumer = new TextBody.ParseAction() {
            @Override
            public void apply(TextBody textBody) {
                Title.this.setTextProperties(textBody);
            }
        };
        this.extensionSupplier = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return Title.this.createExtensionList();
            }
        };
        this.extensionConsumer = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extensionBase) {
                Title.this.setExtensionList(extensionBase);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Children are written in the order tx, layout, overlay, spPr, txPr, extLst, which is the
     * childNames order, whatever order they were read in. Each child uses the fixed prefix "c",
     * while the title's own prefix and local name come from the caller. Example: with only layout
     * and txPr set, the output is the start tag, c:layout, c:txPr, then the end tag.
     */
    @Override
    public void writeElement(String prefix, XmlWriter xmlWriter, String localName) {
        xmlWriter.writeStartElement(prefix, localName, null);
        if (this.text != null) {
            this.text.writeElement("c", xmlWriter, "tx");
        }
        if (this.layout != null) {
            this.layout.writeElement("c", xmlWriter, "layout");
        }
        if (this.overlay != null) {
            this.overlay.writeElement("c", xmlWriter, "overlay");
        }
        if (this.shapeProperties != null) {
            this.shapeProperties.writeElement("c", xmlWriter, "spPr");
        }
        if (this.textProperties != null) {
            this.textProperties.writeElement("c", xmlWriter, "txPr");
        }
        if (this.extensionList != null) {
            this.extensionList.writeElement("c", xmlWriter, "extLst");
        }
        xmlWriter.writeEndElement();
    }

    public TextElement.TextElementFactory getTextSupplier() {
        return this.textSupplier;
    }

    public TextElement.TextElementSetter getTextConsumer() {
        return this.textConsumer;
    }

    /**
     * Throws SystemException if tx already exists, whether it came from reading, an earlier create
     * or setText. Otherwise it stores and returns a new empty TextElement, which the caller fills
     * while the title already owns it.
     */
    private TextElement createText() {
        if (this.text != null) {
            throw new SystemException("Only one <tx> element can be added.");
        }
        this.text = new TextElement();
        return this.text;
    }

    /**
     * Overwrites without the one-instance check and accepts null, which removes tx from the
     * output.
     */
    private void setText(TextElement textElement) {
        this.text = textElement;
    }

    public ManualLayoutContainer.ResultAction getLayoutSupplier() {
        return this.layoutSupplier;
    }

    public ManualLayoutContainer.AttributeAction getLayoutConsumer() {
        return this.layoutConsumer;
    }

    /**
     * Applies the same one-instance rule as createText, for layout.
     */
    private ManualLayoutContainer createLayout() {
        if (this.layout != null) {
            throw new SystemException("Only one <layout> element can be added.");
        }
        this.layout = new ManualLayoutContainer();
        return this.layout;
    }

    private void setLayout(ManualLayoutContainer manualLayoutContainer) {
        this.layout = manualLayoutContainer;
    }

    public BoolElement.ValueFactory getOverlaySupplier() {
        return this.overlaySupplier;
    }

    public BoolElement.ValueSetter getOverlayConsumer() {
        return this.overlayConsumer;
    }

    private BoolElement createOverlay() {
        if (this.overlay != null) {
            throw new SystemException("Only one <overlay> element can be added.");
        }
        this.overlay = new BoolElement();
        return this.overlay;
    }

    private void setOverlay(BoolElement boolElement) {
        this.overlay = boolElement;
    }

    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesSupplier() {
        return this.shapePropertiesSupplier;
    }

    public ShapeProperties2.ShapePropertiesSetter getShapePropertiesConsumer() {
        return this.shapePropertiesConsumer;
    }

    private ShapeProperties2 createShapeProperties() {
        if (this.shapeProperties != null) {
            throw new SystemException("Only one <spPr> element can be added.");
        }
        this.shapeProperties = new ShapeProperties2();
        return this.shapeProperties;
    }

    private void setShapeProperties(ShapeProperties2 shapeProperties2) {
        this.shapeProperties = shapeProperties2;
    }

    public TextBody.BuilderAction getTextPropertiesSupplier() {
        return this.textPropertiesSupplier;
    }

    public TextBody.ParseAction getTextPropertiesConsumer() {
        return this.textPropertiesConsumer;
    }

    private TextBody createTextProperties() {
        if (this.textProperties != null) {
            throw new SystemException("Only one <txPr> element can be added.");
        }
        this.textProperties = new TextBody();
        return this.textProperties;
    }

    private void setTextProperties(TextBody textBody) {
        this.textProperties = textBody;
    }

    public ExtensionBase.ExtensionFactory getExtensionSupplier() {
        return this.extensionSupplier;
    }

    public ExtensionBase.ExtensionSetter getExtensionConsumer() {
        return this.extensionConsumer;
    }

    private ExtensionBase createExtensionList() {
        if (this.extensionList != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }
        this.extensionList = new ExtensionList2();
        return this.extensionList;
    }

    /**
     * The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList2. null
     * passes the cast and clears extLst.
     */
    private void setExtensionList(ExtensionBase extensionBase) {
        this.extensionList = (ExtensionList2) extensionBase;
    }

    public TextElement getText() {
        return this.text;
    }

    public ManualLayoutContainer getLayout() {
        return this.layout;
    }

    public BoolElement getOverlay() {
        return this.overlay;
    }

    public ShapeProperties2 getShapeProperties() {
        return this.shapeProperties;
    }

    public TextBody getTextProperties() {
        return this.textProperties;
    }

    /**
     * Returned as ExtensionBase even though the field is typed ExtensionList2.
     */
    public ExtensionBase getExtensionList() {
        return this.extensionList;
    }
}
