/*
 * Models a formatting record with up to seven optional parts: font, number format, fill,
 * alignment, border, protection and an extension list. Each part is read from, and written to, a
 * child element of matching name. readElement sends each recognized child to the constructor of
 * its part type and skips unknown children; writeElement emits only the non-null parts, always in
 * a fixed order. Parts can also be attached through factory and setter callbacks built in
 * initCallbacks: a factory creates and stores an empty part but refuses a second one, while a
 * setter replaces the part outright. The nested delegate classes adapt compute, load and store
 * calls to the AsyncInvoker begin/end pattern.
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

public class Dxf extends ElementBase2 {
    /**
     * Indices 0 to 6 match the case labels in readElement: font, numFmt, fill, alignment, border,
     * protection, extLst.
     */
    private static final StringSwitchMap ELEMENT_NAMES;
    /**
     * Each part field stays null until it is read, created or set, and a null part is left out by
     * writeElement.
     */
    private FontElement3 font;
    private NumberFormat2 numberFormat;
    private FillPropertiesChoice fill;
    private CellAlignment alignment;
    private BorderElement border;
    private CellProtection protection;
    private ExtensionList5 extensionList;
    /**
     * One factory and one setter callback per part, all null until initCallbacks assigns them.
     */
    private FontElement3.Producer fontFactory;
    private FontElement3.Handler fontSetter;
    private NumberFormat2.NumberFormatFactory numberFormatFactory;
    private NumberFormat2.NumberFormatSetter numberFormatSetter;
    private FillPropertiesChoice.FillPropertiesChoiceFactory fillFactory;
    private FillPropertiesChoice.FillPropertiesChoiceConsumer fillSetter;
    private CellAlignment.AlignmentSupplier alignmentFactory;
    private CellAlignment.AlignmentUpdater alignmentSetter;
    private BorderElement.BorderFactory borderFactory;
    private BorderElement.BorderAction borderSetter;
    private CellProtection.CellProtectionCreator protectionFactory;
    private CellProtection.CellProtectionApplier protectionSetter;
    private ExtensionList5.ExtensionFactory extensionListFactory;
    private ExtensionList5.ExtensionProcessor extensionListSetter;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop stops at this element's own closing tag rather than at a child's.
        String elementName = reader.getLocalName();
        // Dxf recognizes no attributes, so this call does nothing and the reader stays on the
        // element node for the isEmptyElement test.
        this.readAttributes(reader);
        if (!reader.isEmptyElement()) {
            // Marks the last child as unrecognized, so the next loop test skips it before reading
            // on.
            boolean foundUnknownElement = false;

            // read child nodes until the end of this element
            while(((foundUnknownElement && !reader.skip()) || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
                foundUnknownElement = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    // A repeated child replaces the earlier value without error. With two font
                    // children, the second FontElement3 is kept, whereas createFont throws when a
                    // font already exists.
                    switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                        case 0:
                            this.font = new FontElement3(reader);
                            break;
                        case 1:
                            this.numberFormat = new NumberFormat2(reader);
                            break;
                        case 2:
                            this.fill = new FillPropertiesChoice(reader);
                            break;
                        case 3:
                            this.alignment = new CellAlignment(reader);
                            break;
                        case 4:
                            this.border = new BorderElement(reader);
                            break;
                        case 5:
                            this.protection = new CellProtection(reader);
                            break;
                        case 6:
                            this.extensionList = new ExtensionList5(reader);
                            break;
                        default:
                            // Any name outside the seven, such as a misspelled tag, lands here,
                            // and the whole child is skipped.
                            foundUnknownElement = true;
                    }
                }
            }

        }
    }

    /**
     * Empty because no attribute is recognized. It never moves the reader off the element, so,
     * unlike the collection classes, no moveToElement call is needed.
     */
    private void readAttributes(XmlReader reader) {
    }

    public Dxf(XmlReader reader) {
        super(reader);
    }

    public Dxf() {
    }

    /**
     * Nothing to clear: every part field starts as null.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Each factory forwards to a private create method that enforces the one-part rule. Each
        // setter forwards to a private set method that overwrites without checks.
        this.fontFactory = new FontElement3.Producer() {
            @Override
            public FontElement3 produce() {
                return Dxf.this.createFont();
            }
        };
        this.fontSetter = new FontElement3.Handler() {
            @Override
            public void run(FontElement3 argument) {
                Dxf.this.setFont(argument);
            }
        };
        this.numberFormatFactory = new NumberFormat2.NumberFormatFactory() {
            @Override
            public NumberFormat2 create() {
                return Dxf.this.createNumberFormat();
            }
        };
        this.numberFormatSetter = new NumberFormat2.NumberFormatSetter() {
            @Override
            public void set(NumberFormat2 argument) {
                Dxf.this.setNumberFormat(argument);
            }
        };
        this.fillFactory = new FillPropertiesChoice.FillPropertiesChoiceFactory() {
            @Override
            public FillPropertiesChoice create() {
                return Dxf.this.createFill();
            }
        };
        this.fillSetter = new FillPropertiesChoice.FillPropertiesChoiceConsumer() {
            @Override
            public void accept(FillPropertiesChoice argument) {
                Dxf.this.setFill(argument);
            }
        };
        this.alignmentFactory = new CellAlignment.AlignmentSupplier() {
            @Override
            public CellAlignment get() {
                return Dxf.this.createAlignment();
            }
        };
        this.alignmentSetter = new CellAlignment.AlignmentUpdater() {
            @Override
            public void apply(CellAlignment argument) {
                Dxf.this.setAlignment(argument);
            }
        };
        this.borderFactory = new BorderElement.BorderFactory() {
            @Override
            public BorderElement produce() {
                return Dxf.this.createBorder();
            }
        };
        this.borderSetter = new BorderElement.BorderAction() {
            @Override
            public void apply(BorderElement argument) {
                Dxf.this.setBorder(argument);
            }
        };
        this.protectionFactory = new CellProtection.CellProtectionCreator() {
            @Override
            public CellProtection create() {
                return Dxf.this.createProtection();
            }
        };
        this.protectionSetter = new CellProtection.CellProtectionApplier() {
            @Override
            public void apply(CellProtection argument) {
                Dxf.this.setProtection(argument);
            }
        };
        this.extensionListFactory = new ExtensionList5.ExtensionFactory() {
            @Override
            public ExtensionList5 create() {
                return Dxf.this.createExtensionList();
            }
        };
        this.extensionListSetter = new ExtensionList5.ExtensionProcessor() {
            @Override
            public void process(ExtensionList5 argument) {
                Dxf.this.setExtensionList(argument);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        // Children go inside the start and end tags in a fixed order, whatever order they were
        // read or added in, each with the "ssml" prefix.
        writer.writeStartElement(ns, name, (String)null);
        // Null parts are skipped, so a Dxf holding only a border writes a single border child.
        if (this.font != null) {
            this.font.writeElement("ssml", writer, "font");
        }

        if (this.numberFormat != null) {
            this.numberFormat.writeElement("ssml", writer, "numFmt");
        }

        if (this.fill != null) {
            this.fill.writeElement("ssml", writer, "fill");
        }

        if (this.alignment != null) {
            this.alignment.writeElement("ssml", writer, "alignment");
        }

        if (this.border != null) {
            this.border.writeElement("ssml", writer, "border");
        }

        if (this.protection != null) {
            this.protection.writeElement("ssml", writer, "protection");
        }

        if (this.extensionList != null) {
            this.extensionList.writeElement("ssml", writer, "extLst");
        }

        writer.writeEndElement();
    }

    public FontElement3.Producer getFontFactory() {
        return this.fontFactory;
    }

    public FontElement3.Handler getFontSetter() {
        return this.fontSetter;
    }

    private FontElement3 createFont() {
        if (this.font != null) {
            // A second create call throws SystemException rather than replacing the font. Calling
            // the factory on a record that already read a font therefore fails.
            throw new SystemException("Only one <font> element can be added.");
        } else {
            this.font = new FontElement3();
            return this.font;
        }
    }

    /**
     * Replaces the font unconditionally. Passing null clears it, after which the factory can
     * create a new one.
     */
    private void setFont(FontElement3 element) {
        this.font = element;
    }

    public NumberFormat2.NumberFormatFactory getNumberFormatFactory() {
        return this.numberFormatFactory;
    }

    public NumberFormat2.NumberFormatSetter getNumberFormatSetter() {
        return this.numberFormatSetter;
    }

    private NumberFormat2 createNumberFormat() {
        if (this.numberFormat != null) {
            // The check is on the field itself, so a number format that came from readElement also
            // blocks creation.
            throw new SystemException("Only one <numFmt> element can be added.");
        } else {
            this.numberFormat = new NumberFormat2();
            return this.numberFormat;
        }
    }

    /**
     * Overwrites any existing number format, including one made by the factory.
     */
    private void setNumberFormat(NumberFormat2 element) {
        this.numberFormat = element;
    }

    public FillPropertiesChoice.FillPropertiesChoiceFactory getFillFactory() {
        return this.fillFactory;
    }

    public FillPropertiesChoice.FillPropertiesChoiceConsumer getFillSetter() {
        return this.fillSetter;
    }

    private FillPropertiesChoice createFill() {
        if (this.fill != null) {
            // Throws once a fill exists, whether it was read, created or set.
            throw new SystemException("Only one <fill> element can be added.");
        } else {
            this.fill = new FillPropertiesChoice();
            return this.fill;
        }
    }

    private void setFill(FillPropertiesChoice element) {
        // A null argument removes the fill, and writeElement then omits the fill child.
        this.fill = element;
    }

    public CellAlignment.AlignmentSupplier getAlignmentFactory() {
        return this.alignmentFactory;
    }

    public CellAlignment.AlignmentUpdater getAlignmentSetter() {
        return this.alignmentSetter;
    }

    private CellAlignment createAlignment() {
        if (this.alignment != null) {
            // Same one-only rule. After setAlignment(null), creation works again because the field
            // is null.
            throw new SystemException("Only one <alignment> element can be added.");
        } else {
            this.alignment = new CellAlignment();
            return this.alignment;
        }
    }

    private void setAlignment(CellAlignment element) {
        // Unlike createAlignment, this never throws; a later call simply wins.
        this.alignment = element;
    }

    public BorderElement.BorderFactory getBorderFactory() {
        return this.borderFactory;
    }

    public BorderElement.BorderAction getBorderSetter() {
        return this.borderSetter;
    }

    private BorderElement createBorder() {
        if (this.border != null) {
            // Fails if a border was already parsed from a border child or added earlier.
            throw new SystemException("Only one <border> element can be added.");
        } else {
            this.border = new BorderElement();
            return this.border;
        }
    }

    private void setBorder(BorderElement element) {
        // Replaces or clears the border; a null value means no border element is written.
        this.border = element;
    }

    public CellProtection.CellProtectionCreator getProtectionFactory() {
        return this.protectionFactory;
    }

    public CellProtection.CellProtectionApplier getProtectionSetter() {
        return this.protectionSetter;
    }

    private CellProtection createProtection() {
        if (this.protection != null) {
            // A record may hold at most one protection part created this way; the existing one
            // must first be cleared through the setter.
            throw new SystemException("Only one <protection> element can be added.");
        } else {
            this.protection = new CellProtection();
            return this.protection;
        }
    }

    private void setProtection(CellProtection element) {
        // Unchecked overwrite, so this is the way to swap a protection part that the factory would
        // refuse.
        this.protection = element;
    }

    public ExtensionList5.ExtensionFactory getExtensionListFactory() {
        return this.extensionListFactory;
    }

    public ExtensionList5.ExtensionProcessor getExtensionListSetter() {
        return this.extensionListSetter;
    }

    private ExtensionList5 createExtensionList() {
        if (this.extensionList != null) {
            // Throws if an extension list is present from reading, creating or setting.
            throw new SystemException("Only one <extLst> element can be added.");
        } else {
            this.extensionList = new ExtensionList5();
            return this.extensionList;
        }
    }

    private void setExtensionList(ExtensionList5 element) {
        // Overwrites the extension list; null drops the extLst child from output.
        this.extensionList = element;
    }

    /**
     * Each getter returns the stored part or null and never creates one.
     */
    public FontElement3 getFont() {
        return this.font;
    }

    public NumberFormat2 getNumberFormat() {
        return this.numberFormat;
    }

    public FillPropertiesChoice getFill() {
        return this.fill;
    }

    public CellAlignment getAlignment() {
        return this.alignment;
    }

    public BorderElement getBorder() {
        return this.border;
    }

    public CellProtection getProtection() {
        return this.protection;
    }

    public ExtensionList5 getExtensionList() {
        return this.extensionList;
    }

    static {
        ELEMENT_NAMES = new StringSwitchMap("font", "numFmt", "fill", "alignment", "border", "protection", "extLst");
    }

    public abstract static class ComputeOperation extends MulticastDelegate {
        public abstract Dxf compute();

        public final AsyncResult beginCompute(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // Runs compute() and pushes the Dxf it returns, which endCompute then reads
                    // back through peekResult.
                    ComputeOperation.this.pushResult(ComputeOperation.this.compute());
                }
            });
        }

        /**
         * Pass the AsyncResult from beginCompute. The cast expects the pushed result to be the Dxf
         * produced by compute().
         */
        public final Dxf endCompute(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (Dxf)this.peekResult();
        }
    }

    public abstract static class LoadOperation extends MulticastDelegate {
        public abstract void load(Dxf dxf);

        /**
         * dxf is final so the anonymous call can capture it and hand it to load when it is
         * invoked.
         */
        public final AsyncResult beginLoad(final Dxf dxf, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    LoadOperation.this.load(dxf);
                }
            });
        }

        public final void endLoad(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class StoreOperation extends MulticastDelegate {
        public abstract void store(Dxf dxf);

        /**
         * Same capture as beginLoad, forwarding the record to store.
         */
        public final AsyncResult beginStore(final Dxf dxf, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, state) {
                @Override
                public void invoke() {
                    StoreOperation.this.store(dxf);
                }
            });
        }

        public final void endStore(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
