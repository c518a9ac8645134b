/*
 * Models the graphic part an animation can build, with one optional child: a diagram point (dgm)
 * or a chart part (chart). The child is stored as a named StyleAttribute so that writing can
 * dispatch on the name. Reading creates the child from the reader through the Diagram or Chart
 * constructors, while code that builds a document goes through getElementFactory, which calls
 * createElement and allows only one child. Both nested types read only attributes, drop any
 * content through skipContent, and write only non-default values, except Chart's build step, which
 * is always written.
 */
package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.DiagramBuildStepConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The graphic part an animation targets (graphicEl): at most one child, either a diagram element
 * (dgm) or a chart element (chart), kept with its name in a StyleAttribute.
 */
public class GraphicElement extends ElementBase2 {
    /**
     * The single child with its element name; when null, writeElement emits only the start and end
     * tags.
     */
    private StyleAttribute element;
    /**
     * Built in initCallbacks; it hands out the child through createElement, so it cannot replace a
     * child that is already there.
     */
    private StyleAttribute.StyleAttributeSource elementFactory;

    /**
     * Index 0 is "dgm" and 1 is "chart" in reading, writing and createElement.
     */
    private static final StringSwitchMap ELEMENT_NAMES = new StringSwitchMap("dgm", "chart");

    @Override
    protected void readElement(XmlReader reader) {
        // Captured so the loop can stop at this element's own end tag; GraphicElement has no
        // attributes of its own to read.
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // A later child replaces an earlier one.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        element = StyleAttribute.ofElement("dgm", new Diagram(reader));
                        break;
                    case 1:
                        element = StyleAttribute.ofElement("chart", new Chart(reader));
                        break;
                    // A child other than dgm or chart is flagged, so the next pass skips it whole
                    // instead of reading into it.
                    default:
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public GraphicElement(XmlReader reader) {
        super(reader);
    }

    public GraphicElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The anonymous source forwards to createElement, which throws once a child exists, so
        // each GraphicElement yields at most one child through the factory.
        elementFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createElement(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (element != null) {
            // Dispatches on the stored name; a StyleAttribute set through setElement under any
            // other name is left out of the output.
            switch (ELEMENT_NAMES.indexOf(element.getName())) {
                case 0:
                // Both names share one path: the value is cast to ElementBase2 and written with
                // the prefix "a" under its stored name, whatever prefix the graphic element itself
                // was given.
                case 1:
                    ((ElementBase2) element.readValue()).writeElement("a", writer, element.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getElementFactory() {
        return elementFactory;
    }

    /**
     * Makes the child named "dgm" or "chart"; throws when a child is already there or for any
     * other name.
     */
    private StyleAttribute createElement(String name) {
        // A call made after a child is in place, whether read or created, throws instead of
        // overwriting it.
        if (element != null)
            throw new SystemException("Element already is initialized.");
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0:
                element = StyleAttribute.ofElement("dgm", new Diagram());
                break;
            case 1:
                element = StyleAttribute.ofElement("chart", new Chart());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return element;
    }

    public StyleAttribute getElement() {
        return element;
    }

    /**
     * Bypasses the one-child check of createElement and replaces any child directly.
     */
    public void setElement(StyleAttribute value) {
        element = value;
    }

    /**
     * Skips the content of the element the reader is on, up to its end tag.
     */
    private static void skipContent(XmlReader reader, String elementName) {
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // Child elements are flagged for skip, and the end tag whose local name equals elementName
        // ends the loop.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element)
                skipped = true;
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                break;
        }
    }

    /**
     * A diagram element (dgm): the id of the diagram point and the build step ("sp" or "bg"),
     * each written only when it differs from its default.
     */
    public static class Diagram extends ElementBase2 {
        private String id;
        /**
         * A code from DiagramBuildStepConverter; DEFAULT_BUILD_STEP is the code it gives for "sp".
         */
        private byte buildStep;

        public static final String DEFAULT_ID = "{00000000-0000-0000-0000-000000000000}";
        public static final byte DEFAULT_BUILD_STEP = DiagramBuildStepConverter.parse("sp");

        private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("id", "bldStep");

        @Override
        protected void readElement(XmlReader reader) {
            String elementName = reader.getLocalName();
            while (reader.moveToNextAttribute()) {
                if ("xmlns".equals(reader.getPrefix()))
                    continue;
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 0:
                        id = reader.getValue();
                        break;
                    case 1:
                        // The bldStep text goes through DiagramBuildStepConverter, and its format
                        // call turns the code back into text when written.
                        buildStep = DiagramBuildStepConverter.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
            reader.moveToElement();
            // Content is discarded after the attributes are read, leaving the reader on the end
            // tag (or on the empty element) for the parent's loop to move on from.
            skipContent(reader, elementName);
        }

        public Diagram(XmlReader reader) {
            super(reader);
        }

        public Diagram() {
        }

        @Override
        protected void reset() {
            // These are the defaults writeElement compares against; with both in place the element
            // is written with no attributes.
            id = DEFAULT_ID;
            buildStep = DEFAULT_BUILD_STEP;
        }

        @Override
        protected void initCallbacks() {
        }

        @Override
        protected void finish() {
        }

        @Override
        public void writeElement(String prefix, XmlWriter writer, String name) {
            writer.writeStartElement(prefix, name, null);
            if (!DEFAULT_ID.equals(id))
                writer.writeAttribute("id", id);
            if (buildStep != DEFAULT_BUILD_STEP)
                writer.writeAttribute("bldStep", DiagramBuildStepConverter.format(buildStep));
            writer.writeEndElement();
        }

        public String getId() {
            return id;
        }

        public void setId(String value) {
            id = value;
        }

        public void setBuildStep(byte value) {
            buildStep = value;
        }
    }

    /**
     * A chart element (chart): the series and category indexes, written only when not -1, and
     * the build step, always written. Build step codes are the positions in BUILD_STEPS.
     */
    public static class Chart extends ElementBase2 {
        /**
         * UNSET_INDEX (-1) means no index, so a seriesIdx="-1" that is read in is also treated as
         * unset and omitted on write.
         */
        private int seriesIndex;
        private int categoryIndex;
        private byte buildStep;

        public static final int UNSET_INDEX = -1;

        private static final StringSwitchMap BUILD_STEPS = new StringSwitchMap("category", "ptInCategory",
                "series", "ptInSeries", "allPts", "gridLegend");

        /**
         * "allPts" is at position 4 in BUILD_STEPS, so the default code is 4.
         */
        public static final byte DEFAULT_BUILD_STEP = (byte) BUILD_STEPS.indexOf("allPts");

        private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("seriesIdx", "categoryIdx",
                "bldStep");

        @Override
        protected void readElement(XmlReader reader) {
            String elementName = reader.getLocalName();
            while (reader.moveToNextAttribute()) {
                if ("xmlns".equals(reader.getPrefix()))
                    continue;
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 0:
                        seriesIndex = NumberParser.parseInt32(reader.getValue());
                        break;
                    case 1:
                        categoryIndex = NumberParser.parseInt32(reader.getValue());
                        break;
                    case 2:
                        // The text is looked up by position in BUILD_STEPS, so "series" gives 2
                        // and "gridLegend" gives 5; text not in the list throws instead of keeping
                        // the default.
                        int step = BUILD_STEPS.indexOf(reader.getValue());
                        if (step < 0)
                            throw new SystemException(StringHelper.concat("Wrong build step: ", reader.getValue()));
                        buildStep = (byte) step;
                        break;
                    default:
                        break;
                }
            }
            reader.moveToElement();
            skipContent(reader, elementName);
        }

        public Chart(XmlReader reader) {
            super(reader);
        }

        public Chart() {
        }

        @Override
        protected void reset() {
            // With these values, writeElement emits only bldStep="allPts".
            seriesIndex = UNSET_INDEX;
            categoryIndex = UNSET_INDEX;
            buildStep = DEFAULT_BUILD_STEP;
        }

        @Override
        protected void initCallbacks() {
        }

        @Override
        protected void finish() {
        }

        @Override
        public void writeElement(String prefix, XmlWriter writer, String name) {
            writer.writeStartElement(prefix, name, null);
            if (seriesIndex != UNSET_INDEX)
                writer.writeAttribute("seriesIdx", NumberParser.toString(seriesIndex));
            if (categoryIndex != UNSET_INDEX)
                writer.writeAttribute("categoryIdx", NumberParser.toString(categoryIndex));
            // Unlike the two indexes, bldStep is written even at its default; the code is turned
            // back into text by position, so 2 becomes "series".
            writer.writeAttribute("bldStep", BUILD_STEPS.getName(buildStep));
            writer.writeEndElement();
        }

        public int getSeriesIndex() {
            return seriesIndex;
        }

        public void setSeriesIndex(int value) {
            seriesIndex = value;
        }

        public void setCategoryIndex(int value) {
            categoryIndex = value;
        }

        /**
         * The code is used as a position in BUILD_STEPS when writing.
         */
        public void setBuildStep(byte value) {
            buildStep = value;
        }
    }
}
