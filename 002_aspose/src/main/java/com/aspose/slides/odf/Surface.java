/*
 * Holds the XML for a chart surface: an optional thickness, shape properties, picture options and
 * extension list. readElement walks the child elements and builds each known one from the reader,
 * and writeElement writes back only the children that are non-null, always under the "c" prefix.
 * initCallbacks turns the private create and set methods into delegate objects that the getters
 * hand out, so outside code can add or replace children. Each create method throws if its child
 * already exists. The nested factory, setter and action delegates let callers produce or receive a
 * Surface, directly or through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class Surface extends ElementBase2 {
    /**
     * Unlike the series index, thickness is optional here; finish leaves it null, and writeElement
     * checks it.
     */
    private LongValue thickness;
    private ShapeProperties2 shapeProperties;
    private PictureOptions pictureOptions;
    private ExtensionList2 extLst;

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the loop can recognise the end tag of this same element.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // when set, the next pass does not advance the reader unless it is at the end
        boolean have = false;
        // have marks that the reader already sits on an unread node after skip, so read is not
        // called again. For example, in <surface><x/><spPr/></surface>, skipping x leaves the
        // reader on spPr, which the next pass handles without advancing.
        while ((have && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            have = false;

            // Only element nodes are matched; text and whitespace between children are passed
            // over.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // The index into childNames picks the child type; a name outside the list goes to
            // default.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: thickness = new LongValue(reader); break;
                case 1: shapeProperties = new ShapeProperties2(reader); break;
                case 2: pictureOptions = new PictureOptions(reader); have = true; break;
                case 3: extLst = new ExtensionList2(reader); break;
                // Unknown children and their content are skipped and are not kept for writing.
                default: reader.skip(); have = true; break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public Surface(XmlReader reader) {
        super(reader);
    }

    public Surface() {
    }

    @Override
    protected void reset() {
    }

    /**
     * Each factory or setter calls back into this instance's private methods. Until this runs, the
     * getters for them return null.
     */
    @Override
    protected void initCallbacks() {
        thicknessFactory = new LongValue.LongValueFactory() {
            @Override
            public LongValue create() {
                return createThickness();
            }
        };
        thicknessSetter = new LongValue.LongValueSetter() {
            @Override
            public void assign(LongValue thickness) {
                setThickness(thickness);
            }
        };
        shapePropertiesFactory = new ShapeProperties2.ShapePropertiesFactory() {
            @Override
            public ShapeProperties2 create() {
                return createShapeProperties();
            }
        };
        shapePropertiesSetter = new ShapeProperties2.ShapePropertiesSetter() {
            @Override
            public void apply(ShapeProperties2 shapeProperties) {
                setShapeProperties(shapeProperties);
            }
        };
        pictureOptionsFactory = new ChartItem.ChartItemFactory() {
            @Override
            public ChartItem create() {
                return createPictureOptions();
            }
        };
        pictureOptionsSetter = new ChartItem.ChildSetter() {
            @Override
            public void apply(ChartItem item) {
                setPictureOptions(item);
            }
        };
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase extLst) {
                setExtLst(extLst);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // The outer tag uses the caller's prefix and name; children always use "c" and the order
        // thickness, spPr, pictureOptions, extLst.
        writer.writeStartElement(prefix, name, null);
        if (thickness != null) thickness.writeElement("c", writer, "thickness");
        if (shapeProperties != null) shapeProperties.writeElement("c", writer, "spPr");
        if (pictureOptions != null) pictureOptions.writeElement("c", writer, "pictureOptions");
        if (extLst != null) extLst.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    // LongValue

    private LongValue.LongValueFactory thicknessFactory;

    public LongValue.LongValueFactory getThicknessFactory() {
        return thicknessFactory;
    }

    private LongValue.LongValueSetter thicknessSetter;

    public LongValue.LongValueSetter getThicknessSetter() {
        return thicknessSetter;
    }

    /**
     * Fails with SystemException if thickness is already set; otherwise it stores and returns a
     * new empty value for the caller to fill.
     */
    private LongValue createThickness() {
        if (thickness != null)
            throw new SystemException("Only one <thickness> element can be added.");

        thickness = new LongValue();
        return thickness;
    }

    /**
     * Replaces the value without the one-only check, and null removes <thickness> from the output.
     */
    private void setThickness(LongValue thickness) {
        this.thickness = thickness;
    }

    // ShapeProperties

    private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;

    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory() {
        return shapePropertiesFactory;
    }

    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

    public ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter() {
        return shapePropertiesSetter;
    }

    private ShapeProperties2 createShapeProperties() {
        if (shapeProperties != null)
            throw new SystemException("Only one <spPr> element can be added.");

        shapeProperties = new ShapeProperties2();
        return shapeProperties;
    }

    private void setShapeProperties(ShapeProperties2 shapeProperties) {
        this.shapeProperties = shapeProperties;
    }

    // PictureOptions

    private ChartItem.ChartItemFactory pictureOptionsFactory;

    public ChartItem.ChartItemFactory getPictureOptionsFactory() {
        return pictureOptionsFactory;
    }

    private ChartItem.ChildSetter pictureOptionsSetter;

    public ChartItem.ChildSetter getPictureOptionsSetter() {
        return pictureOptionsSetter;
    }

    /**
     * The factory is typed as ChartItem, but the object it creates and stores is a PictureOptions.
     */
    private ChartItem createPictureOptions() {
        if (pictureOptions != null)
            throw new SystemException("Only one <pictureOptions> element can be added.");

        pictureOptions = new PictureOptions();
        return pictureOptions;
    }

    private void setPictureOptions(ChartItem item) {
        // Throws ClassCastException unless the item is a PictureOptions or null.
        pictureOptions = (PictureOptions)item;
    }

    // ExtensionList

    private ExtensionBase.ExtensionFactory extLstFactory;

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    private ExtensionBase.ExtensionSetter extLstSetter;

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionBase createExtLst() {
        if (extLst != null)
            throw new SystemException("Only one <extLst> element can be added.");

        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ExtensionBase element) {
        // Only an ExtensionList2, or null, can be stored; any other ExtensionBase fails the cast.
        extLst = (ExtensionList2)element;
    }

    public LongValue getThickness() { return thickness; }

    public ShapeProperties2 getShapeProperties() { return shapeProperties; }

    public PictureOptions getPictureOptions() { return pictureOptions; }

    public ExtensionBase getExtLst() { return extLst; }

    /**
     * Positions here are the case numbers used in readElement, so the list order must stay in step
     * with them.
     */
    private static final StringSwitchMap childNames = new StringSwitchMap(
            "thickness",
            "spPr",
            "pictureOptions",
            "extLst"
    );

    public static abstract class SurfaceFactory extends MulticastDelegate {
        public abstract Surface create();

        /**
         * Runs create through AsyncInvoker and stores its result with pushResult, so endCreate can
         * return it.
         */
        public final AsyncResult beginCreate(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SurfaceFactory.this.pushResult(SurfaceFactory.this.create());
                }
            });
        }

        /**
         * endInvoke completes the call first, then the stored result is read back and cast to
         * Surface.
         */
        public final Surface endCreate(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (Surface)peekResult();
        }
    }

    public static abstract class SurfaceSetter extends MulticastDelegate {
        public abstract void assign(Surface value);

        /**
         * Wraps assign in an AsyncCall carrying the given context and state.
         */
        public final AsyncResult beginAssign(Surface value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SurfaceSetter.this.assign(value);
                }
            });
        }

        public final void endAssign(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class SurfaceAction extends MulticastDelegate {
        public abstract void perform(Surface value);

        /**
         * Same pattern as beginAssign, but it calls perform.
         */
        public final AsyncResult beginPerform(Surface value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    SurfaceAction.this.perform(value);
                }
            });
        }

        public final void endPerform(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
