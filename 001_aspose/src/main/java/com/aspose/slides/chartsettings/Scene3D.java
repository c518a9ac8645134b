/*
 * Reads and writes a 3D scene element holding a camera preset, a field of view, a zoom and an
 * optional rot child. Parsing sets defaults (preset -1, field of view 45, zoom 100) and reads the
 * attributes into those fields, converting from their stored units. It then reads a rot child as a
 * GeoLocation and skips any other child. Writing always emits prst, emits fov and zoom only when
 * they differ from their defaults (converted back with half-even rounding), and writes rot when
 * present.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.runtime.system.MathUtils;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.odf.GeoLocation;
import com.aspose.slides.odf.ProjectionTypes;

public class Scene3D extends XmlElementBase {
    /**
     * -1 marks no preset until parsing or a setter gives one.
     */
    private Integer preset;
    private Float fieldOfView;
    private Float zoom;
    private GeoLocation rotation;

    /**
     * Both callback objects are created by initSettings in each constructor and hold a reference
     * to this scene.
     */
    public GeoLocation.GeoValueCallback presetSetting;
    public GeoLocation.GeoApplyCallback perspectiveSetting;

    public static final float DEFAULT_FOV = 45;
    public static final float DEFAULT_ZOOM = 100;

    /**
     * Index 0 names the child element and indexes 1 to 3 name attributes; any other attribute is
     * ignored.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap attributeNames = new com.aspose.slides.ms.lang.StringSwitchMap("rot", "prst", "fov", "zoom");

    @Override
    protected void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        if (preset == null) {
            preset = -1;
        }

        if (fieldOfView == null) {
            fieldOfView = DEFAULT_FOV;
        }

        if (zoom == null) {
            zoom = DEFAULT_ZOOM;
        }

        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipGetTagName = false;
        while ((skipGetTagName && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }

            skipGetTagName = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        rotation = new GeoLocation(reader);
                        break;
                    }
                    default:
                        reader.skip();
                        skipGetTagName = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (attributeNames.indexOf(readLocalName(reader))) {
                case 1:
                    preset = ProjectionTypes.parseType(reader.getValue());
                    continue;
                case 2:
                    // Stored in sixty-thousandths, so "2700000" divides to 45, the default.
                    fieldOfView = NumberParser.toFloat(reader.getValue()) / 60000f;
                    continue;
                case 3:
                    // A value ending in '%' is read as a plain number, so "150%" gives 150;
                    // otherwise the value is divided by 1000, so "150000" also gives 150.
                    zoom = reader.getValue().charAt(reader.getValue().length() - 1) == '%'
                            ? (float) NumberParser.parseNumber(StringHelper.substring(reader.getValue(), 0, reader.getValue().length() - 1))
                            : NumberParser.toFloat(reader.getValue()) / 1000f;
                    continue;
                default:
                    continue;
            }
        }

        // Moves the reader from the last attribute back to the element.
        reader.moveToElement();
    }

    public Scene3D(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        super(reader);
        initSettings();
    }

    public Scene3D() {
        preset = -1;
        fieldOfView = DEFAULT_FOV;
        zoom = DEFAULT_ZOOM;
        initSettings();
    }

    private void initSettings() {
        presetSetting = new PresetSettingImpl(this);
        perspectiveSetting = new PerspectiveSettingImpl(this);
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.ms.System.Xml.XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        writer.writeAttribute("prst", ProjectionTypes.formatType(preset));

        // Compares the unboxed float, so fov is omitted only when the value is exactly 45.
        if (fieldOfView != DEFAULT_FOV) {
            // Example: 30.5 times 60000 gives 1830000.
            writer.writeAttribute("fov", NumberParser.formatInt((int) MathUtils.roundHalfEvenDouble(fieldOfView * 60000)));
        }

        if (zoom != DEFAULT_ZOOM) {
            // Example: zoom 150 times 1000 gives "150000", the form the parser divides back by
            // 1000.
            writer.writeAttribute("zoom", NumberParser.formatInt((int) MathUtils.roundHalfEvenDouble(zoom * 1000)));
        }

        if (rotation != null) {
            rotation.writeContent("a", writer, "rot");
        }

        writer.writeEndElement();
    }

    final GeoLocation addRotation() {
        if (rotation != null) {
            // Only one rot child is allowed; setRotation replaces it instead.
            throw new com.aspose.slides.exceptions.InvalidOperationException("Only one <rot> element can be added.");
        }

        rotation = new GeoLocation();
        return rotation;
    }

    final void setRotation(GeoLocation rotation) {
        this.rotation = rotation;
    }

    public int getPreset() {
        return preset;
    }

    public void setPreset(int preset) {
        this.preset = preset;
    }

    public float getFieldOfView() {
        return fieldOfView;
    }

    public void setFieldOfView(float fieldOfView) {
        this.fieldOfView = fieldOfView;
    }

    public float getZoom() {
        return zoom;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public GeoLocation getRotation() {
        return rotation;
    }
}
