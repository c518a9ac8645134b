/*
 * Holds one chart element: three attributes (dimension, name, style name) and child elements for
 * one title, one categories element and any number of grids. readElement fills these from an
 * XmlReader, matching child and attribute names against one shared name table, and writeElement
 * emits them in a fixed order with the children under the "chart" prefix. initCallbacks builds
 * delegate objects that let outside code create or attach children, and the create paths for title
 * and categories refuse a second instance. reset() must run before reading, writing or adding
 * grids, because it is the only place the grid list is created.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class ChartElement2 extends ElementBase2 {
    /**
     * Converted to and from text by DimensionConverter; reset() sets it to 0, and writeElement
     * always emits it.
     */
    private int dimension;
    private String name;
    private String styleName;
    private CellRangeTextElement title;
    private ChartCategories categories;
    /**
     * Created only in reset(); readElement, writeElement, createGrid, addGrid and getGrids all use
     * it without a null check.
     */
    private List<ChartClass> grids;
    /**
     * This and the five delegate fields below stay null until initCallbacks() runs, and the
     * getters return them as they are.
     */
    private com.aspose.slides.odf.CellRangeTextElement.ElementFactory titleFactory;
    private com.aspose.slides.odf.CellRangeTextElement.ElementAction   titleSetter;
    private com.aspose.slides.odf.ChartCategories.CategoriesFactory    categoriesFactory;
    private com.aspose.slides.odf.ChartCategories.CategoriesAction     categoriesSetter;
    private com.aspose.slides.odf.ChartClass.ChartClassCreator         gridFactory;
    private com.aspose.slides.odf.ChartClass.ChartClassConsumer        gridSetter;
    
    /**
     * Indices 0 to 2 are child element names and 3 to 5 are attribute names; readElement handles
     * only 0 to 2 and readAttributes only 3 to 5, so an attribute called "title" or a child called
     * "chart:name" goes to default.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "title", "categories", "grid",
            "chart:dimension", "chart:name", "chart:style-name");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skipping = false;
        // reader.skip() leaves the reader on the next node, so the skipping flag has that node
        // examined without another moveNext(), unless it is an end element.
        while (skipping && !reader.isEndElement() || reader.moveNext()) {
            skipping = false;
            // node type 15: end element
            if (reader.getEventType() == 15
                    && StringHelper.isEqual(reader.getName(), elementName))
                break;

            // node type 1: element
            if (reader.getEventType() == 1) {
                switch (ELEMENT_NAMES.indexOf(reader.getName())) {
                    case 0:
                        // A repeated title replaces the earlier one without error, unlike
                        // createTitle, which throws.
                        title = new CellRangeTextElement(reader);
                        break;
                    case 1:
                        // A second categories child likewise overwrites the first.
                        categories = new ChartCategories(reader);
                        break;
                    case 2:
                        // Grids accumulate in the order they appear, and writeElement writes them
                        // back in list order.
                        ChartClass chartClass = new ChartClass(reader);
                        grids.addItem(chartClass);
                        break;
                    default:
                        // Unknown children and their content are dropped and are not written back.
                        reader.skip();
                        skipping = true;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        while (reader.moveNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            // The lookup key comes from the inherited getAttributeName(reader), not from the raw
            // name compared with "xmlns" above.
            switch (ELEMENT_NAMES.indexOf(getAttributeName(reader))) {
                case 3:
                    // If the attribute is absent, dimension keeps its earlier value, which is 0
                    // after reset().
                    dimension = DimensionConverter.parse(reader.getAttributeValue());
                    break;
                case 4:
                    name = reader.getAttributeValue();
                    break;
                case 5:
                    styleName = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToContent();
    }

    
    public ChartElement2(XmlReader reader) {
        super(reader);
    }
    
    public ChartElement2() {
    }

    @Override
    protected void reset() {
        dimension = 0;
        // A fresh list on each reset discards any grids read or added before.
        grids = new List<ChartClass>();
    }

    @Override
    protected void initCallbacks() {
        // Each factory creates a new child through a private create method, which also attaches
        // it; each setter attaches one supplied by the caller, by replacing it or, for grids,
        // appending it. The grid pair uses ChartClassCreator and ChartClassConsumer, whose setter
        // method is handle rather than apply.
        titleFactory = new com.aspose.slides.odf.CellRangeTextElement.ElementFactory() {
            @Override
            public CellRangeTextElement create() {
                return createTitle();
            }
        };
        titleSetter = new com.aspose.slides.odf.CellRangeTextElement.ElementAction() {
            @Override
            public void apply(CellRangeTextElement value) {
                setTitle(value);
            }
        };
        categoriesFactory = new com.aspose.slides.odf.ChartCategories.CategoriesFactory() {
            @Override
            public ChartCategories create() {
                return createCategories();
            }
        };
        categoriesSetter = new com.aspose.slides.odf.ChartCategories.CategoriesAction() {
            @Override
            public void apply(ChartCategories value) {
                setCategories(value);
            }
        };
        gridFactory = new com.aspose.slides.odf.ChartClass.ChartClassCreator() {
            @Override
            public ChartClass create() {
                return createGrid();
            }
        };
        gridSetter = new com.aspose.slides.odf.ChartClass.ChartClassConsumer() {
            @Override
            public void handle(ChartClass value) {
                addGrid(value);
            }
        };

    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // The parameter name is the tag to write, while this.name below is the chart:name
        // attribute; dimension is written even when it is 0.
        writer.writeAttribute("chart:dimension", DimensionConverter.format(dimension));
        if (this.name != null)
            writer.writeAttribute("chart:name", this.name);
        if (styleName != null) 
            writer.writeAttribute("chart:style-name", styleName);

        // Children are written in a fixed order (title, categories, then each grid), always with
        // the "chart" prefix, whatever prefix this element itself was given.
        if (title != null)
            title.writeElement("chart", writer, "title");
        if (categories != null)
            categories.writeElement("chart", writer, "categories");
        for (ChartClass grid : grids)
            grid.writeElement("chart", writer, "grid");

        
        writer.writeEndElement();

    }
    
    
    public CellRangeTextElement.ElementFactory getTitleFactory() {
        return titleFactory;
    }

    public CellRangeTextElement.ElementAction getTitleSetter() {
        return titleSetter;
    }

    /**
     * Throws SystemException if a title is already present, whether it came from reading, an
     * earlier create or setTitle.
     */
    private CellRangeTextElement createTitle() {
        if (title != null)
            throw new SystemException("Only one <title> element can be added.");
           
        title = new CellRangeTextElement();
        return title;
    }

    /**
     * Never throws: it replaces any existing title, and null removes the title from the written
     * output.
     */
    private void setTitle(CellRangeTextElement title) {
        this.title = title;
    }

    public ChartCategories.CategoriesFactory getCategoriesFactory() {
        return categoriesFactory;
    }

    public ChartCategories.CategoriesAction getCategoriesSetter() {
        return categoriesSetter;
    }

    /**
     * Same one-instance rule as createTitle.
     */
    private ChartCategories createCategories() {
        if (categories != null)
            throw new SystemException("Only one <categories> element can be added.");

        categories = new ChartCategories();
        return categories;
    }

    private void setCategories(ChartCategories categories) {
        this.categories = categories;
    }

    public ChartClass.ChartClassCreator getGridFactory() {
        return gridFactory;
    }

    public ChartClass.ChartClassConsumer getGridSetter() {
        return gridSetter;
    }

    /**
     * There is no limit on the count; each call appends a new empty grid and returns it for the
     * caller to fill.
     */
    private ChartClass createGrid() {
        ChartClass grid = new ChartClass();
        grids.addItem(grid);
        return grid;
    }

    /**
     * Appends without a duplicate check, so adding the same grid twice makes writeElement write it
     * twice.
     */
    private void addGrid(ChartClass grid) {
        grids.addItem(grid);
    }

 

    public int getDimension() {
        return dimension;
    }

    public void setDimension(int dimension) {
        this.dimension = dimension;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public CellRangeTextElement getTitle() {
        return title;
    }

    public ChartCategories getCategories() {
        return categories;
    }

    public ChartClass[] getGrids() {
        return grids.toArray(new ChartClass[0]);
    }
    /**
     * ChartCallback and ChartAction run apply() on the given element through AsyncInvoker, and
     * endApply only finishes the call.
     */
    public static abstract class  ChartCallback extends com.aspose.slides.ms.convert.MulticastDelegate 
    {
        public abstract void  apply(ChartElement2 parameter);

        public final AsyncResult beginApply(ChartElement2 parameter, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                this, context, state)
            {
                @Override
                public void invoke()
                {
                    ChartCallback.this.apply(parameter);
                }
            } );
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
    /**
     * beginCreate runs create() inside an AsyncCall and keeps the new element with pushResult, so
     * endCreate must be given the AsyncResult returned by beginCreate.
     */
    public static abstract class  ChartFactory extends com.aspose.slides.ms.convert.MulticastDelegate 
    {
        public abstract ChartElement2  create();

        public final AsyncResult beginCreate(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                this, context, state)
            {
                @Override
                public void invoke()
                {
                    ChartFactory.this.pushResult(ChartFactory.this.create());
                }
            } );
        }

        /**
         * Finishes the call with endInvoke, then casts the stored result back to ChartElement2 via
         * peekResult.
         */
        public final ChartElement2 endCreate(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ChartElement2)peekResult();
        }
    }
    public static abstract class  ChartAction extends com.aspose.slides.ms.convert.MulticastDelegate 
    {
        public abstract void  apply(ChartElement2 parameter);

        public final AsyncResult beginApply(ChartElement2 parameter, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(
                this, context, state)
            {
                @Override
                public void invoke()
                {
                    ChartAction.this.apply(parameter);
                }
            } );
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }
}
