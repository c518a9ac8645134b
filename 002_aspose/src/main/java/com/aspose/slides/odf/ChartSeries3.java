/*
 * Holds one chart series as XML: an index, an order and, when present, text, shape properties,
 * category data, numeric values and an extension list. readElement scans the children of the
 * current element and passes each recognised one to the reader constructor of its type.
 * writeElement writes them back in a fixed order under the "c" prefix. initCallbacks wraps the
 * private create and set methods in delegate objects that the getters expose, so outside code can
 * add or replace a child. Each create method refuses a second instance of its child.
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

public class ChartSeries3 extends SeriesBase {
    /**
     * writeElement writes idx and order with no null check, so both must be non-null before it
     * runs; finish assigns fresh instances.
     */
    private LongValue index;
    private LongValue order;
    private SeriesTextSerializer text;
    private ShapeProperties2 shapeProperties;
    private AxisDataSource categories;
    private NumDataSource values;
    private ExtensionList2 extLst;

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before attributes are read so the loop can find this element's own
        // end tag, which stops the scan.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // when set, the next pass does not advance the reader unless it is at the end
        boolean have = false;
        // An unknown child is consumed by skip, which leaves the reader already on the following
        // node, so the next pass must examine that node instead of calling read. For example, in
        // <ser><foo/><idx/></ser>, skipping foo lands on idx, and have keeps read from stepping
        // past it. The loop also stops when read returns false at the end of input.
        while ((have && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            have = false;

            // Text, whitespace and other non-element nodes between children are ignored.
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }

            // The case numbers are positions in childNames, so reordering that list changes which
            // type each tag is parsed into; any name not in the list falls to default.
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0: index = new LongValue(reader); break;
                case 1: order = new LongValue(reader); break;
                case 2: text = new SeriesTextSerializer(reader); break;
                case 3: shapeProperties = new ShapeProperties2(reader); break;
                case 4: categories = new AxisDataSource(reader); break;
                case 5: values = new NumDataSource(reader); break;
                case 6: extLst = new ExtensionList2(reader); break;
                // Unrecognised children, with everything nested in them, are dropped and are not
                // written out again.
                default: reader.skip(); have = true; break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public ChartSeries3(XmlReader reader) {
        super(reader);
    }

    public ChartSeries3() {
    }

    @Override
    protected void reset() {
    }

    /**
     * Each delegate only forwards to a private method of this instance. The factory and setter
     * getters return null until this has run.
     */
    @Override
    protected void initCallbacks() {
        textFactory = new SeriesTextSerializer.TextChildFactory() {
            @Override
            public SeriesTextSerializer create() {
                return createText();
            }
        };
        textSetter = new SeriesTextSerializer.TextChildWriter() {
            @Override
            public void apply(SeriesTextSerializer value) {
                setText(value);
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
            public void apply(ShapeProperties2 value) {
                setShapeProperties(value);
            }
        };
        categoriesFactory = new AxisDataSource.AxisDataFactory() {
            @Override
            public AxisDataSource create() {
                return createCategories();
            }
        };
        categoriesSetter = new AxisDataSource.AxisDataHandler() {
            @Override
            public void apply(AxisDataSource value) {
                setCategories(value);
            }
        };
        valuesFactory = new NumDataSource.ReadTask() {
            @Override
            public NumDataSource execute() {
                return createValues();
            }
        };
        valuesSetter = new NumDataSource.WriteTask() {
            @Override
            public void execute(NumDataSource value) {
                setValues(value);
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
            public void apply(ExtensionBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void finish() {
        // Replaces idx and order with new empty values, whatever was there before, so writeElement
        // never meets null for them.
        index = new LongValue();
        order = new LongValue();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // The outer element takes the caller's prefix and name, but every child is written with
        // the "c" prefix in the order idx, order, tx, spPr, cat, val, extLst. Null optional
        // children are omitted.
        writer.writeStartElement(prefix, name, null);
        index.writeElement("c", writer, "idx");
        order.writeElement("c", writer, "order");
        if (text != null) text.writeElement("c", writer, "tx");
        if (shapeProperties != null) shapeProperties.writeElement("c", writer, "spPr");
        if (categories != null) categories.writeElement("c", writer, "cat");
        if (values != null) values.writeElement("c", writer, "val");
        if (extLst != null) extLst.writeElement("c", writer, "extLst");
        writer.writeEndElement();
    }

    // SeriesText

    private SeriesTextSerializer.TextChildFactory textFactory;

    @Override
    public SeriesTextSerializer.TextChildFactory getTextFactory() {
        return textFactory;
    }

    private SeriesTextSerializer.TextChildWriter textSetter;

    @Override
    public SeriesTextSerializer.TextChildWriter getTextSetter() {
        return textSetter;
    }

    /**
     * Creating a second <tx> throws SystemException; setText is the way to replace one that
     * already exists.
     */
    private SeriesTextSerializer createText() {
        if (text != null)
            throw new SystemException("Only one <tx> element can be added.");

        text = new SeriesTextSerializer();
        return text;
    }

    /**
     * No duplicate check here, and passing null clears the text so that writeElement leaves out
     * <tx>.
     */
    private void setText(SeriesTextSerializer text) {
        this.text = text;
    }

    // ShapeProperties

    private ShapeProperties2.ShapePropertiesFactory shapePropertiesFactory;

    @Override
    public ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory() {
        return shapePropertiesFactory;
    }

    private ShapeProperties2.ShapePropertiesSetter shapePropertiesSetter;

    @Override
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

    // Categories

    private AxisDataSource.AxisDataFactory categoriesFactory;

    public AxisDataSource.AxisDataFactory getCategoriesFactory() {
        return categoriesFactory;
    }

    private AxisDataSource.AxisDataHandler categoriesSetter;

    public AxisDataSource.AxisDataHandler getCategoriesSetter() {
        return categoriesSetter;
    }

    /**
     * Same one-only rule as createText: it fails once categories is set, whether by reading or by
     * an earlier create.
     */
    private AxisDataSource createCategories() {
        if (categories != null)
            throw new SystemException("Only one <cat> element can be added.");

        categories = new AxisDataSource();
        return categories;
    }

    private void setCategories(AxisDataSource categories) {
        this.categories = categories;
    }

    // Values

    private NumDataSource.ReadTask valuesFactory;

    public NumDataSource.ReadTask getValuesFactory() {
        return valuesFactory;
    }

    private NumDataSource.WriteTask valuesSetter;

    public NumDataSource.WriteTask getValuesSetter() {
        return valuesSetter;
    }

    /**
     * Throws if a <val> child was already read or created; otherwise it stores and returns the new
     * empty source.
     */
    private NumDataSource createValues() {
        if (values != null)
            throw new SystemException("Only one <val> element can be added.");

        values = new NumDataSource();
        return values;
    }

    private void setValues(NumDataSource values) {
        this.values = values;
    }

    // ExtensionList

    private ExtensionBase.ExtensionFactory extLstFactory;

    @Override
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    private ExtensionBase.ExtensionSetter extLstSetter;

    @Override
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
        // The cast throws ClassCastException for any ExtensionBase that is not an ExtensionList2;
        // null passes and clears the list.
        extLst = (ExtensionList2)element;
    }

    @Override
    public LongValue getIndex() { return index; }

    @Override
    public LongValue getOrder() { return order; }

    @Override
    public SeriesTextSerializer getText() { return text; }

    @Override
    public ShapeProperties2 getShapeProperties() { return shapeProperties; }

    public AxisDataSource getCategories() { return categories; }

    public NumDataSource getValues() { return values; }

    @Override
    public ExtensionBase getExtLst() { return extLst; }

    /**
     * The order of these names must match the case numbers in readElement.
     */
    private static final StringSwitchMap childNames = new StringSwitchMap(
            "idx",
            "order",
            "tx",
            "spPr",
            "cat",
            "val",
            "extLst"
    );

    /**
     * Delegate type that receives a series. beginAssign runs assign through AsyncInvoker with the
     * given context and state, and endAssign completes that call through endInvoke.
     */
    public static abstract class ChartSeriesSetter extends MulticastDelegate {
        public abstract void assign(ChartSeries3 value);

        public final AsyncResult beginAssign(ChartSeries3 value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ChartSeriesSetter.this.assign(value);
                }
            });
        }

        public final void endAssign(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}
