package com.aspose.slides;

import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.encryption.RecordType1021;
import com.aspose.slides.internal.encryption.RecordType1022;

/**
 * Moves the zoom of the slide or notes view between the binary view settings and the view
 * properties. The view atom is handed in; the zoom (scale and fit-to-window flag) sits in the zoom
 * atom beside it in the same view settings container.
 */
final class CommonViewPropertiesMapper
{
    private CommonViewPropertiesMapper()
    {
    }

    /**
     * Fills the view properties from the zoom atom beside the given view atom; when there is none
     * they are left as they are.
     */
    static void readViewProperties(RecordType1022 atom, ICommonSlideViewProperties properties)
    {
        RecordType1021 zoom = findZoom(atom, false);
        if (zoom == null)
        {
            return;
        }
        properties.setScale(zoom.getScale());
        properties.setVariableScale(zoom.isVariableScale());
    }

    /**
     * Writes the view properties into the zoom atom beside the given view atom, adding the zoom
     * atom to the container when it has none.
     */
    static void writeViewProperties(ICommonSlideViewProperties properties, RecordType1022 atom)
    {
        RecordType1021 zoom = findZoom(atom, true);
        if (zoom == null)
        {
            return;
        }
        zoom.setScale(properties.getScale());
        zoom.setVariableScale(properties.getVariableScale());
    }

    private static RecordType1021 findZoom(RecordType1022 atom, boolean create)
    {
        if (atom == null || !(atom.getParent() instanceof RecordList))
        {
            return null;
        }
        RecordList container = (RecordList) atom.getParent();
        RecordType1021 zoom = (RecordType1021) container.findChild(0x03FD);
        if (zoom == null && create)
        {
            zoom = new RecordType1021();
            container.addRecord(zoom);
        }
        return zoom;
    }
}
