/*
 * Converts a camera element between its attribute encoding and working units: a preset through
 * ShapeCameraPreset, field of view in degrees, zoom in percent, and an optional rot child held as
 * a GeoPosition. Reading scales the raw attribute values down and writeTo scales them back up. It
 * leaves out fov and zoom when they equal the defaults set by resetDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CameraProperties extends ElementReader
{
    private int preset; // prst
    private float fieldOfView; // fov 0..1, degrees (attribute in 1/60000 of a degree)
    private float zoom; // zoom 0..1, percentage (attribute in 1/1000 of a percent unless written with '%')
    private GeoPosition rotation; // <rot> 0..1

    private final static NameIndex NAMES = new NameIndex(
            "prst",
            "fov",
            "zoom",
            "rot"
    );

    public CameraProperties(XmlReader reader)
    {
        resetDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String key, String value)
            {
                switch (NAMES.indexOf(key))
                {
                    case 0:
                        preset = ShapeCameraPreset.parse(value);
                        return true;
                    case 1:
                        // The attribute is in 1/60000 of a degree, so "2700000" gives 45.0.
                        fieldOfView = NumberParser.parseInt(value) / 60000.0f;
                        return true;
                    case 2:
                        // A value ending in '%' is parsed as a percentage directly, so "150%"
                        // gives 150.0. Otherwise it is in thousandths of a percent, so "150000"
                        // also gives 150.0. An empty value makes charAt throw.
                        zoom = value.charAt(value.length() - 1) == '%' ? (float)NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseLong(value) / 1000.0f;
                        return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2()
        {
            @Override
            public boolean handle(XmlReader child)
            {
                switch (NAMES.indexOf(reader.getLocalName()))
                {
                    case 3:
                        rotation = new GeoPosition(reader);
                        return true;
                }
                return false;
            }
        });
    }

    public CameraProperties()
    {
        resetDefaults();
    }

    /**
     * The defaults of 45 degrees and 100 percent match the comparisons in writeTo, so unchanged
     * values are not written. preset stays -1 when no prst attribute was read.
     */
    private void resetDefaults()
    {
        preset = -1;
        fieldOfView = 45.0f;
        zoom = 100.0f;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("prst", ShapeCameraPreset.format(preset));
        if (fieldOfView != 45.0f)
            writer.writeUriAttribute("fov", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(fieldOfView * 60000.0f), 14)));
        // With mapUris set, the zoom is written as a percent string such as "150%"; otherwise it
        // is scaled back to thousandths, so 150.0 becomes 150000.
        if (zoom != 100.0f)
            if (writer.mapUris)
                writer.writeUriAttribute("zoom", StringExtensions.concat(NumberParser.formatFloat(zoom), "%"));
            else
                writer.writeUriAttribute("zoom", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(zoom * 1000.0f), 14)));
        if (rotation != null)
            rotation.writeTo("a", writer, "rot");
        writer.endElement();
    }

    /**
     * Creates the single rot child for the caller to fill; a second call throws instead of
     * replacing the existing one.
     */
    public final GeoPosition addRotation()
    {
        if (rotation != null)
            throw new Exception("Only one <rot> element can be added.");
        rotation = new GeoPosition();
        return rotation;
    }

    public final int getPreset()
    {
        return preset;
    }

    public final void setPreset(int preset)
    {
        this.preset = preset;
    }

    public final float getFieldOfView()
    {
        return fieldOfView;
    }

    public final void setFieldOfView(float fieldOfView)
    {
        this.fieldOfView = fieldOfView;
    }

    public final float getZoom()
    {
        return zoom;
    }

    public final void setZoom(float zoom)
    {
        this.zoom = zoom;
    }

    public final GeoPosition getRotation()
    {
        return rotation;
    }
}
