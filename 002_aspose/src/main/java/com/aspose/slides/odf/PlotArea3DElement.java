/*
 * Holds a 3D chart plot area that is read from and written to XML. Most scalar attributes are kept
 * as raw strings, and a few are parsed into ints, a long or a boolean. Children are lists of
 * lights, axes and series plus single stock markers, a range line, a wall and a floor. readElement
 * parses the attributes first and then the children, and writeElement emits attributes and then
 * children in a fixed order. reset sets the defaults that writeElement treats as "leave out" and
 * creates the three lists that readElement and the add methods rely on. initCallbacks builds the
 * factory/adder delegate pairs through which other code creates or attaches children.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.odf.DataLabelsModes;
import com.aspose.slides.internal.odf.ProjectionConverter;
import com.aspose.slides.internal.odf.ShadeModeConverter;

public class PlotArea3DElement extends ElementBase2 {

    // ---------- Members ----------
    private String x;

    private String y;

    private String width;

    private String height;

    private String styleName;

    private String cellRangeAddress;

    /**
     * Mode code produced by DataLabelsModes.parseMode. The value HAS_LABELS_NONE means
     * writeElement leaves chart:data-source-has-labels out.
     */
    private int hasLabels;

    private String viewRefPoint;

    private String viewPlaneNormal;

    private String viewUp;

    /**
     * Code from ProjectionConverter.parse. reset sets 0, and writeElement writes dr3d:projection
     * only when the value is not 0.
     */
    private int projection;

    private String distance;

    private String focalLength;

    /**
     * Holds MAX_UINT32 after reset, and that value marks dr3d:shadow-slant as unset for
     * writeElement.
     */
    private long shadowSlant;

    /**
     * Code from ShadeModeConverter.parse. As with projection, 0 is both the reset default and the
     * "don't write" value.
     */
    private int shadeMode;

    private String ambientColor;

    /**
     * reset does not touch this field, and writeElement always writes it, so an element that never
     * read the attribute still gets dr3d:lighting-mode="false".
     */
    private boolean lightingMode;

    private String transform;

    /**
     * Created in reset. readElement and every light add path call addItem on it directly, so they
     * fail while it is still null.
     */
    private com.aspose.slides.Collections.Generic.List<Light> lights;

    private com.aspose.slides.Collections.Generic.List<ChartElement2> axes;

    private com.aspose.slides.Collections.Generic.List<ChartSeriesElement> seriesList;

    /**
     * A factory call refuses to create a second marker and throws. readElement and the setter,
     * however, replace the current value without a check.
     */
    private AxisStyleElement stockGainMarker;

    private LegendStyleElement stockLossMarker;

    private PlotStyleElement stockRangeLine;

    private FrameSizeElement wall;

    private FloorElement floor;

    /**
     * Null until initCallbacks runs, so its getter returns null before then. The same holds for
     * every delegate field below.
     */
    private Light.LightFactory lightFactory;

    private Light.LightAdder lightAdder;

    private ChartElement2.ChartFactory axisFactory;

    private ChartElement2.ChartCallback axisAdder;

    private ChartSeriesElement.SeriesSupplier seriesFactory;

    private ChartSeriesElement.SeriesAction seriesAdder;

    private AxisStyleElement.AxisStyleSupplier stockGainFactory;

    private AxisStyleElement.AxisStyleConsumer stockGainAdder;

    private LegendStyleElement.LegendStyleSupplier stockLossFactory;

    private LegendStyleElement.LegendStyleConsumer stockLossAdder;

    private PlotStyleElement.PlotStyleSupplier stockRangeFactory;

    private PlotStyleElement.PlotStyleConsumer stockRangeAdder;

    private FrameSizeElement.ElementFactory wallFactory;

    private FrameSizeElement.ElementAction wallAdder;

    private FloorElement.FloorFactory floorFactory;

    private FloorElement.FloorSetter floorAdder;

    /**
     * The value stored for "none". It serves as the reset default for hasLabels and as the value
     * that suppresses the attribute on write.
     */
    public static final int HAS_LABELS_NONE = DataLabelsModes.parseMode("none");

    public static final int INT_ZERO = 0;

    /**
     * Equals 2^32 − 1, the largest unsigned 32-bit value. Here it marks shadowSlant as unset.
     */
    public static final long MAX_UINT32 = 4294967295L;

    public static final int DEFAULT_INDEX = 0;

    // ---------- Attribute Keys & Parsing ----------
    private static final NameIndex ATTRIBUTE_KEYS = new NameIndex("light", "axis", "series", "stock-gain-marker",
            "stock-loss-marker", "stock-range-line", "wall", "floor", "svg:x", "svg:y", "svg:width", "svg:height",
            "chart:style-name", "table:cell-range-address", "chart:data-source-has-labels", "dr3d:vrp", "dr3d:vpn",
            "dr3d:vup", "dr3d:projection", "dr3d:distance", "dr3d:focal-length", "dr3d:shadow-slant",
            "dr3d:shade-mode", "dr3d:ambient-color", "dr3d:lighting-mode", "dr3d:transform");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmpty()) {
            return;
        }
        boolean anyError = false;
        // Same scan as in other elements. The loop stops at event type 15 carrying this element's
        // name. After a skip, isEof replaces hasNext for one pass, so the node reached by skip is
        // examined as is.
        while ((anyError && !reader.isEof() || reader.hasNext())
                && (reader.getEventType() != 15 || !StringHelper.isEqual(reader.getName(), elementName))) {
            anyError = false;
            // Only event type 1 is dispatched. Anything else just moves on, and because anyError
            // is already false, the next check calls hasNext.
            if (reader.getEventType() != 1) {
                continue;
            }
            // ATTRIBUTE_KEYS holds child element names at indexes 0–7 and attribute names at 8–25.
            // This switch handles only 0–7, so a child whose name matches an attribute key, such
            // as svg:x at 8, goes to default and is skipped.
            switch (ATTRIBUTE_KEYS.indexOf(reader.getName())) {
                case 0:
                    // Lights, axes and series can repeat. Each occurrence is parsed by its own
                    // reader constructor and appended in document order.
                    Light childLight = new Light(reader);
                    lights.addItem(childLight);
                    break;

                case 1:
                    ChartElement2 childAxis = new ChartElement2(reader);
                    axes.addItem(childAxis);
                    break;

                case 2:
                    ChartSeriesElement childSeries = new ChartSeriesElement(reader);
                    seriesList.addItem(childSeries);
                    break;

                case 3:
                    // A single-valued child. If the document repeats it, the later one replaces
                    // the earlier without any error.
                    stockGainMarker = new AxisStyleElement(reader);
                    break;
                case 4:
                    stockLossMarker = new LegendStyleElement(reader);
                    break;
                case 5:
                    stockRangeLine = new PlotStyleElement(reader);
                    break;

                case 6:
                    wall = new FrameSizeElement(reader);
                    break;

                case 7:
                    floor = new FloorElement(reader);
                    break;

                // Unknown children are skipped whole, and anyError keeps the loop from calling
                // hasNext before it looks at the node that follows.
                default:
                    reader.skip();
                    anyError = true;
                    break;
            }
        }
    }

    /**
     * Copies each recognized attribute into its field and leaves fields of absent attributes at
     * their reset defaults.
     */
    private void parseAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            // Only indexes 8–25 are handled here. For example, svg:width gives index 10 and is
            // stored raw in width, while a child name such as floor at index 7 falls to default
            // and is ignored.
            switch (ATTRIBUTE_KEYS.indexOf(getAttributeName(reader))) {
                case 8:
                    x = reader.getAttributeValue();
                    break;
                case 9:
                    y = reader.getAttributeValue();
                    break;
                case 10:
                    width = reader.getAttributeValue();
                    break;
                case 11:
                    height = reader.getAttributeValue();
                    break;
                case 12:
                    styleName = reader.getAttributeValue();
                    break;
                case 13:
                    cellRangeAddress = reader.getAttributeValue();
                    break;
                case 14:
                    // The text is turned into a mode code, and writeElement turns it back with
                    // formatMode unless it equals HAS_LABELS_NONE.
                    hasLabels = DataLabelsModes.parseMode(reader.getAttributeValue());
                    break;
                case 15:
                    viewRefPoint = reader.getAttributeValue();
                    break;
                case 16:
                    viewPlaneNormal = reader.getAttributeValue();
                    break;
                case 17:
                    viewUp = reader.getAttributeValue();
                    break;
                case 18:
                    projection = ProjectionConverter.parse(reader.getAttributeValue());
                    break;
                case 19:
                    distance = reader.getAttributeValue();
                    break;
                case 20:
                    focalLength = reader.getAttributeValue();
                    break;
                case 21:
                    // The text is parsed as a long and then passed through TypeConverter.convert
                    // before it is stored.
                    shadowSlant = TypeConverter.convert(NumberParser.parseLong(reader.getAttributeValue()), 11);
                    break;
                case 22:
                    shadeMode = ShadeModeConverter.parse(reader.getAttributeValue());
                    break;
                case 23:
                    ambientColor = reader.getAttributeValue();
                    break;
                case 24:
                    // A missing attribute leaves the field at false, and that value is still
                    // written out by writeElement.
                    lightingMode = NumberParser.parseBoolean(reader.getAttributeValue());
                    break;
                case 25:
                    transform = reader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        // Moves the reader back to the element, so isEmpty checks it and not the node after it.
        reader.moveToElement();
    }

    // ---------- Constructors ----------
    /**
     * Creates new instance of <b>PlotArea3DElement</b> and parse content from reader.
     */
    public PlotArea3DElement(XmlReader reader) {
        super(reader);
    }

    /**
     * Creates new instance of <b>PlotArea3DElement</b>.
     */
    public PlotArea3DElement() {
    }

    /**
     * Puts the fields into the state that writeElement treats as unset: hasLabels none, projection
     * 0, shadowSlant MAX_UINT32 and shadeMode 0. So a fresh reset element writes none of those
     * four attributes.
     */
    @Override
    protected void reset() {
        hasLabels = HAS_LABELS_NONE;
        projection = 0;
        shadowSlant = MAX_UINT32;
        shadeMode = 0;

        // The three repeatable-child lists start empty here. Read, add and write paths all
        // dereference them, and writeElement iterates them without a null check.
        lights = new com.aspose.slides.Collections.Generic.List<Light>();
        axes = new com.aspose.slides.Collections.Generic.List<ChartElement2>();
        seriesList = new com.aspose.slides.Collections.Generic.List<ChartSeriesElement>();
    }

    /**
     * Builds sixteen delegates in eight pairs: light, axis, series, stock gain marker, stock loss
     * marker, stock range line, wall and floor. Each factory forwards to a private method that
     * creates the child, attaches it and returns it. Each adder forwards to a private method that
     * attaches an instance the caller supplies.
     */
    @Override
    protected void initCallbacks() {
        lightFactory = new Light.LightFactory() {
            @Override
            public Light create() {
                return PlotArea3DElement.this.addNewLight();
            }
        };

        lightAdder = new Light.LightAdder() {
            @Override
            public void apply(Light light) {
                PlotArea3DElement.this.addLight(light);
            }
        };

        axisFactory = new ChartElement2.ChartFactory() {
            @Override
            public ChartElement2 create() {
                return PlotArea3DElement.this.addNewAxis();
            }
        };

        axisAdder = new ChartElement2.ChartCallback() {
            @Override
            public void apply(ChartElement2 axis) {
                PlotArea3DElement.this.addAxis(axis);
            }
        };

        seriesFactory = new ChartSeriesElement.SeriesSupplier() {
            @Override
            public ChartSeriesElement produce() {
                return PlotArea3DElement.this.addNewSeries();
            }
        };

        seriesAdder = new ChartSeriesElement.SeriesAction() {
            @Override
            public void apply(ChartSeriesElement series) {
                PlotArea3DElement.this.addSeries(series);
            }
        };

        // For the single-valued children, the factory throws SystemException when one is already
        // set. The adder paired with it replaces the value silently.
        stockGainFactory = new AxisStyleElement.AxisStyleSupplier() {
            @Override
            public AxisStyleElement produce() {
                return PlotArea3DElement.this.addStockGainMarker();
            }
        };

        stockGainAdder = new AxisStyleElement.AxisStyleConsumer() {
            @Override
            public void apply(AxisStyleElement stockGainMarker) {
                PlotArea3DElement.this.setStockGainMarker(stockGainMarker);
            }
        };

        stockLossFactory = new LegendStyleElement.LegendStyleSupplier() {
            @Override
            public LegendStyleElement produce() {
                return PlotArea3DElement.this.addStockLossMarker();
            }
        };

        stockLossAdder = new LegendStyleElement.LegendStyleConsumer() {
            @Override
            public void apply(LegendStyleElement stockLossMarker) {
                PlotArea3DElement.this.setStockLossMarker(stockLossMarker);
            }
        };

        stockRangeFactory = new PlotStyleElement.PlotStyleSupplier() {
            @Override
            public PlotStyleElement produce() {
                return PlotArea3DElement.this.addStockRangeLine();
            }
        };

        stockRangeAdder = new PlotStyleElement.PlotStyleConsumer() {
            @Override
            public void apply(PlotStyleElement stockRangeLine) {
                PlotArea3DElement.this.setStockRangeLine(stockRangeLine);
            }
        };

        wallFactory = new FrameSizeElement.ElementFactory() {
            @Override
            public FrameSizeElement create() {
                return PlotArea3DElement.this.addWall();
            }
        };

        wallAdder = new FrameSizeElement.ElementAction() {
            @Override
            public void apply(FrameSizeElement wall) {
                PlotArea3DElement.this.setWall(wall);
            }
        };

        floorFactory = new FloorElement.FloorFactory() {
            @Override
            public FloorElement create() {
                return PlotArea3DElement.this.addFloor();
            }
        };

        floorAdder = new FloorElement.FloorSetter() {
            @Override
            public void apply(FloorElement floor) {
                PlotArea3DElement.this.setFloor(floor);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes prefix s and localName with a null namespace, then the attributes that are set, then
     * all children. Children appear in a fixed order (lights, axes, series, gain marker, loss
     * marker, range line, wall, floor), whatever order they were read in.
     */
    @Override
    public void writeElement(String s, XmlWriter x, String localName) {
        // The parameter x is the XmlWriter and hides the field x, so the svg:x coordinate must be
        // read as this.x throughout this method.
        x.writeStartElement(s, localName, null);

        if (this.x != null)
            x.writeAttribute("svg:x", this.x);
        if (this.y != null)
            x.writeAttribute("svg:y", this.y);
        if (this.width != null)
            x.writeAttribute("svg:width", this.width);
        if (this.height != null)
            x.writeAttribute("svg:height", this.height);
        if (this.styleName != null)
            x.writeAttribute("chart:style-name", this.styleName);

        if (this.cellRangeAddress != null)
            x.writeAttribute("table:cell-range-address", this.cellRangeAddress);

        // Unlike the plain string attributes, which are left out when null, the coded ones are
        // left out when they equal their reset defaults.
        if (this.hasLabels != HAS_LABELS_NONE)
            x.writeAttribute("chart:data-source-has-labels", DataLabelsModes.formatMode(this.hasLabels));

        if (this.viewRefPoint != null)
            x.writeAttribute("dr3d:vrp", this.viewRefPoint);
        if (this.viewPlaneNormal != null)
            x.writeAttribute("dr3d:vpn", this.viewPlaneNormal);
        if (this.viewUp != null)
            x.writeAttribute("dr3d:vup", this.viewUp);

        if (this.projection != 0)
            x.writeAttribute("dr3d:projection", ProjectionConverter.format(this.projection));
        if (this.distance != null)
            x.writeAttribute("dr3d:distance", this.distance);
        if (this.focalLength != null)
            x.writeAttribute("dr3d:focal-length", this.focalLength);
        // Both sides go through the same TypeConverter.convert call before they are compared. A
        // shadowSlant still at MAX_UINT32 after reset is therefore not written, and any other
        // value goes out through NumberParser.format.
        if (TypeConverter.convert(this.shadowSlant, 10) != TypeConverter.convert(MAX_UINT32, 10))
            x.writeAttribute("dr3d:shadow-slant", NumberParser.format(this.shadowSlant));

        if (this.shadeMode != 0)
            x.writeAttribute("dr3d:shade-mode", ShadeModeConverter.format(this.shadeMode));

        if (this.ambientColor != null)
            x.writeAttribute("dr3d:ambient-color", this.ambientColor);

        // Written unconditionally as "true" or "false", because a boolean field has no unset
        // state.
        x.writeAttribute("dr3d:lighting-mode", this.lightingMode ? "true" : "false");

        if (this.transform != null)
            x.writeAttribute("dr3d:transform", this.transform);

        // Light children are written with the dr3d prefix, and every other child kind below uses
        // chart.
        for (Light light : lights) {
            light.writeElement("dr3d", x, "light");
        }

        for (ChartElement2 axis : axes) {
            axis.writeElement("chart", x, "axis");
        }

        for (ChartSeriesElement series : seriesList) {
            series.writeElement("chart", x, "series");
        }

        if (stockGainMarker != null) {
            stockGainMarker.writeElement("chart", x, "stock-gain-marker");
        }

        if (stockLossMarker != null) {
            stockLossMarker.writeElement("chart", x, "stock-loss-marker");
        }

        if (stockRangeLine != null) {
            stockRangeLine.writeElement("chart", x, "stock-range-line");
        }

        if (wall != null) {
            wall.writeElement("chart", x, "wall");
        }

        if (floor != null) {
            floor.writeElement("chart", x, "floor");
        }

        x.writeEndElement();
    }

    public Light.LightFactory getLightFactory() {
        return lightFactory;
    }

    public Light.LightAdder getLightAdder() {
        return lightAdder;
    }

    /**
     * Creates an empty Light, appends it to lights and returns it so the caller can fill it in.
     * Repeated calls each append a new one.
     */
    private Light addNewLight() {
        Light light = new Light();
        lights.addItem(light);
        return light;
    }

    /**
     * Appends the given light as is. Nothing checks it for null or for being in the list already.
     */
    private void addLight(Light light) {
        lights.addItem(light);
    }

    public ChartElement2.ChartFactory getAxisFactory() {
        return axisFactory;
    }

    public ChartElement2.ChartCallback getAxisAdder() {
        return axisAdder;
    }

    private ChartElement2 addNewAxis() {
        ChartElement2 axis = new ChartElement2();
        axes.addItem(axis);
        return axis;
    }

    private void addAxis(ChartElement2 axis) {
        axes.addItem(axis);
    }

    public ChartSeriesElement.SeriesSupplier getSeriesFactory() {
        return seriesFactory;
    }

    public ChartSeriesElement.SeriesAction getSeriesAdder() {
        return seriesAdder;
    }

    private ChartSeriesElement addNewSeries() {
        ChartSeriesElement series = new ChartSeriesElement();
        seriesList.addItem(series);
        return series;
    }

    private void addSeries(ChartSeriesElement series) {
        seriesList.addItem(series);
    }

    public AxisStyleElement.AxisStyleSupplier getStockGainFactory() {
        return stockGainFactory;
    }

    public AxisStyleElement.AxisStyleConsumer getStockGainAdder() {
        return stockGainAdder;
    }

    /**
     * Only one stock gain marker may be created this way. Calling again after one exists, whether
     * it was read, set or created, throws instead of replacing it.
     */
    private AxisStyleElement addStockGainMarker() {
        if (stockGainMarker != null) {
            throw new SystemException("Only one <stock_gain_marker> element can be added.");
        }
        stockGainMarker = new AxisStyleElement();
        return stockGainMarker;
    }

    /**
     * Replaces the marker with no check, and null is accepted, which makes writeElement leave the
     * child out.
     */
    private void setStockGainMarker(AxisStyleElement stockGainMarker) {
        this.stockGainMarker = stockGainMarker;
    }

    public LegendStyleElement.LegendStyleSupplier getStockLossFactory() {
        return stockLossFactory;
    }

    public LegendStyleElement.LegendStyleConsumer getStockLossAdder() {
        return stockLossAdder;
    }

    private LegendStyleElement addStockLossMarker() {
        if (stockLossMarker != null) {
            throw new SystemException("Only one <stock_loss_marker> element can be added.");
        }
        stockLossMarker = new LegendStyleElement();
        return stockLossMarker;
    }

    private void setStockLossMarker(LegendStyleElement stockLossMarker) {
        this.stockLossMarker = stockLossMarker;
    }

    public PlotStyleElement.PlotStyleSupplier getStockRangeFactory() {
        return stockRangeFactory;
    }

    public PlotStyleElement.PlotStyleConsumer getStockRangeAdder() {
        return stockRangeAdder;
    }

    private PlotStyleElement addStockRangeLine() {
        if (stockRangeLine != null) {
            throw new SystemException("Only one <stock_range_line> element can be added.");
        }
        stockRangeLine = new PlotStyleElement();
        return stockRangeLine;
    }

    private void setStockRangeLine(PlotStyleElement stockRangeLine) {
        this.stockRangeLine = stockRangeLine;
    }

    public FrameSizeElement.ElementFactory getWallFactory() {
        return wallFactory;
    }

    public FrameSizeElement.ElementAction getWallAdder() {
        return wallAdder;
    }

    private FrameSizeElement addWall() {
        if (wall != null) {
            throw new SystemException("Only one <wall> element can be added.");
        }
        wall = new FrameSizeElement();
        return wall;
    }

    private void setWall(FrameSizeElement wall) {
        this.wall = wall;
    }

    public FloorElement.FloorFactory getFloorFactory() {
        return floorFactory;
    }

    public FloorElement.FloorSetter getFloorAdder() {
        return floorAdder;
    }

    private FloorElement addFloor() {
        if (floor != null) {
            throw new SystemException("Only one <floor> element can be added.");
        }
        floor = new FloorElement();
        return floor;
    }

    private void setFloor(FloorElement floor) {
        this.floor = floor;
    }

    // ---------- Property Accessors ----------

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getCellRangeAddress() {
        return cellRangeAddress;
    }

    public void setCellRangeAddress(String cellRangeAddress) {
        this.cellRangeAddress = cellRangeAddress;
    }

    public int getHasLabels() {
        return hasLabels;
    }

    public void setHasLabels(int hasLabels) {
        this.hasLabels = hasLabels;
    }

    public String getViewRefPoint() {
        return viewRefPoint;
    }

    public void setViewRefPoint(String viewRefPoint) {
        this.viewRefPoint = viewRefPoint;
    }

    public String getViewPlaneNormal() {
        return viewPlaneNormal;
    }

    public void setViewPlaneNormal(String viewPlaneNormal) {
        this.viewPlaneNormal = viewPlaneNormal;
    }

    public String getViewUp() {
        return viewUp;
    }

    public void setViewUp(String viewUp) {
        this.viewUp = viewUp;
    }

    public int getProjection() {
        return projection;
    }

    public void setProjection(int projection) {
        this.projection = projection;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getFocalLength() {
        return focalLength;
    }

    public void setFocalLength(String focalLength) {
        this.focalLength = focalLength;
    }

    public long getShadowSlant() {
        return shadowSlant;
    }

    public void setShadowSlant(long shadowSlant) {
        this.shadowSlant = shadowSlant;
    }

    public int getShadeMode() {
        return shadeMode;
    }

    public void setShadeMode(int shadeMode) {
        this.shadeMode = shadeMode;
    }

    public String getAmbientColor() {
        return ambientColor;
    }

    public void setAmbientColor(String ambientColor) {
        this.ambientColor = ambientColor;
    }

    public boolean isLightingMode() {
        return lightingMode;
    }

    public void setLightingMode(boolean lightingMode) {
        this.lightingMode = lightingMode;
    }

    public String getTransform() {
        return transform;
    }

    public void setTransform(String transform) {
        this.transform = transform;
    }

    /**
     * Lists the lights in the order they were appended. The zero-length argument only gives
     * toArray the element type of the result.
     */
    public Light[] getLightArray() {
        return lights.toArray(new Light[0]);
    }

    public ChartElement2[] getAxisArray() {
        return axes.toArray(new ChartElement2[0]);
    }

    public ChartSeriesElement[] getSeriesArray() {
        return seriesList.toArray(new ChartSeriesElement[0]);
    }

    public AxisStyleElement getStockGainMarker() {
        return stockGainMarker;
    }

    public LegendStyleElement getStockLossMarker() {
        return stockLossMarker;
    }

    public PlotStyleElement getStockRangeLine() {
        return stockRangeLine;
    }

    public FrameSizeElement getWall() {
        return wall;
    }

    public FloorElement getFloor() {
        return floor;
    }

    /**
     * Delegate base for a handler that takes a PlotArea3DElement. createTask starts handle(target)
     * through AsyncInvoker.beginInvoke, and execute ends it with endInvoke. PlotArea3DAdder below
     * has the same shape.
     */
    public abstract static class PlotArea3DSetter extends MulticastDelegate {
        public abstract void handle(PlotArea3DElement element);

        public final AsyncResult createTask(final PlotArea3DElement target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    PlotArea3DSetter.this.handle(target);
                }
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class PlotArea3DAdder extends MulticastDelegate {
        public abstract void handle(PlotArea3DElement element);

        public final AsyncResult createTask(final PlotArea3DElement target, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    PlotArea3DAdder.this.handle(target);
                }
            });
        }

        public final void execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Delegate base for a builder of PlotArea3DElement. Its async call pushes the result of
     * build() with pushResult so that execute can return it.
     */
    public abstract static class PlotArea3DFactory extends MulticastDelegate {
        public abstract PlotArea3DElement build();

        public final AsyncResult createTask(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    PlotArea3DFactory.this.pushResult(PlotArea3DFactory.this.build());
                }
            });
        }

        /**
         * endInvoke must complete before peekResult is read, because the value comes from the
         * pushResult call made in invoke.
         */
        public final PlotArea3DElement execute(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (PlotArea3DElement) peekResult();
        }
    }
}
