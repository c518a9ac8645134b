/*
 * Reads, holds and writes the bldSub choice of a graphic build, plus its chart variant. On
 * reading, the last recognised child (bldDgm or bldChart) becomes the single build, stored with
 * its element name in a StyleAttribute. Writing looks that name up again to emit the child.
 * createBuild is reached through the factory made in initCallbacks; it creates an empty child on
 * demand but refuses to replace an existing one. ChartBuild keeps bld and animBg and leaves each
 * out of its output when it equals its default.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * How a graphic object is built (bldSub): at most one child, either the diagram build (bldDgm,
 * a BuildSettings) or the chart build (bldChart), kept with its name in a StyleAttribute.
 */
public class BuildSubElement extends ElementBase2 {
    private StyleAttribute build;
    private StyleAttribute.StyleAttributeSource buildFactory;

    /**
     * Index 0 is "bldDgm" and 1 is "bldChart" in reading, writing and createBuild.
     */
    private static final StringSwitchMap BUILD_NAMES = new StringSwitchMap("bldDgm", "bldChart");

    /**
     * Returns at once for an empty element; otherwise it reads nodes until the end tag whose local
     * name matches the one captured at entry.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // An unknown child sets skipped, so the next loop test calls reader.skip() on it before
        // reading on; known children are given the reader through their constructors.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // A later child replaces an earlier one.
                switch (BUILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        build = StyleAttribute.ofElement("bldDgm", new BuildSettings(reader));
                        break;
                    case 1:
                        build = StyleAttribute.ofElement("bldChart", new ChartBuild(reader));
                        break;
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

    public BuildSubElement(XmlReader reader) {
        super(reader);
    }

    public BuildSubElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // The factory forwards every requested name to createBuild, so that method's checks and
        // exceptions apply to callers of the factory.
        buildFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createBuild(name);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        if (build != null) {
            // Only the two known names are written; a build given to setBuild under any other name
            // leaves this element empty.
            switch (BUILD_NAMES.indexOf(build.getName())) {
                case 0:
                case 1:
                    ((ElementBase2) build.readValue()).writeElement("a", writer, build.getName());
                    break;
                default:
                    break;
            }
        }
        writer.writeEndElement();
    }

    /**
     * Makes the child named "bldDgm" or "bldChart"; throws when a child is already there or for
     * any other name.
     */
    private StyleAttribute createBuild(String name) {
        // Example: after a bldChart child has been read, createBuild("bldDgm") throws rather than
        // replacing it; setBuild(null) clears the slot first.
        if (build != null)
            throw new SystemException("Build already is initialized.");
        switch (BUILD_NAMES.indexOf(name)) {
            case 0:
                build = StyleAttribute.ofElement("bldDgm", new BuildSettings());
                break;
            case 1:
                build = StyleAttribute.ofElement("bldChart", new ChartBuild());
                break;
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", name));
        }
        return build;
    }

    public StyleAttribute getBuild() {
        return build;
    }

    /**
     * Replaces the child without the checks in createBuild; null clears it, so only the bare start
     * and end tags are written.
     */
    public void setBuild(StyleAttribute value) {
        build = value;
    }

    /**
     * The chart build (bldChart): the bld string, kept as read, and the animBg flag; each is
     * written only when it differs from its default.
     */
    public static class ChartBuild extends ElementBase2 {
        private String buildType;
        private boolean animateBackground;

        public static final String DEFAULT_BUILD_TYPE = "allAtOnce";
        public static final boolean DEFAULT_ANIMATE_BACKGROUND = true;

        private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("bld", "animBg");

        @Override
        protected void readElement(XmlReader reader) {
            String elementName = reader.getLocalName();
            while (reader.moveToNextAttribute()) {
                // Only attributes with the xmlns prefix are excluded here; a plain xmlns
                // declaration matches neither name and so falls to the default case.
                if ("xmlns".equals(reader.getPrefix()))
                    continue;
                switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                    case 0:
                        buildType = reader.getValue();
                        break;
                    case 1:
                        // animBg is converted with NumberParser.parseBoolean, while bld is kept as
                        // the raw string that was read.
                        animateBackground = NumberParser.parseBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
            reader.moveToElement();
            if (reader.isEmptyElement())
                return;
            // Any child content is skipped up to this element's end tag.
            boolean skipped = false;
            while ((skipped && !reader.skip()) || reader.read()) {
                skipped = false;
                // No child is kept: an element only marks skipped, so the next loop test skips it
                // before the search for the end tag continues.
                if (reader.getNodeType() == XmlNodeType.Element)
                    skipped = true;
                else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName))
                    break;
            }
        }

        public ChartBuild(XmlReader reader) {
            super(reader);
        }

        public ChartBuild() {
        }

        @Override
        protected void reset() {
            // These are the same constants that writeElement compares against, so right after
            // reset the element writes as an empty tag with no attributes.
            buildType = DEFAULT_BUILD_TYPE;
            animateBackground = DEFAULT_ANIMATE_BACKGROUND;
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
            // Example: buildType "series" is written as bld="series", while "allAtOnce" is left
            // out.
            if (!DEFAULT_BUILD_TYPE.equals(buildType))
                writer.writeAttribute("bld", buildType);
            // Because true is the default, animBg can only appear as "0"; for example,
            // setAnimateBackground(false) gives animBg="0".
            if (animateBackground != DEFAULT_ANIMATE_BACKGROUND)
                writer.writeAttribute("animBg", animateBackground ? "1" : "0");
            writer.writeEndElement();
        }

        public String getBuildType() {
            return buildType;
        }

        public void setBuildType(String value) {
            buildType = value;
        }

        public void setAnimateBackground(boolean value) {
            animateBackground = value;
        }
    }
}
