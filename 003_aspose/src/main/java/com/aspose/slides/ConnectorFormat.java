/*
 * Exposes a SmartArt shape definition as connector and fill properties. Most getters read the
 * underlying SmartArtShape on each call. The connected flag and the line style are fixed in the
 * constructor from the shape's type string. addNode passes this object and the engine's SmartArt
 * to the layout node's stats through applyLayout.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AdjustValue;
import com.aspose.slides.internal.odf.SmartArtShape;

class ConnectorFormat extends SmartArtAlgorithmBase {
    private boolean connected;

    public final int getLineStyle() {
        return lineStyle;
    }

    /**
     * -1 for the types "conn" and "none"; otherwise the value PresetGeometryMapper.parse returns
     * for the type string.
     */
    private int lineStyle;

    public final boolean isConnected() {
        return connected;
    }

    public final boolean isHidden() {
        return getSource().getHideGeometry();
    }

    /**
     * True for a definition of type "none": the node gets no shape, so nothing is filled.
     */
    public final boolean isNoFill() {
        return "none".equals(getSource().getType());
    }

    /**
     * Returns the source shape's rotation value unchanged.
     */
    public final double getOpacity() {
        return getSource().getRotation();
    }

    public final int getPattern() {
        return getSource().getZOrderOffset();
    }

    public final boolean isSolid() {
        return getSource().getBlipPlaceholder();
    }

    /**
     * Returns null, not an empty array, when the shape has no adjust list, so callers must check
     * for null.
     */
    public final AdjustValue[] getGradientStops() {
        if (getSource().getAdjustList() != null) {
            return getSource().getAdjustList().getAdjustValues();
        }

        return null;
    }

    public ConnectorFormat(SmartArtShape shape) {
        // "conn" is tested first, so it never reaches the parser. Calling equals on the literal
        // tolerates a null type, which fails both tests and is handed to the parser.
        if ("conn".equals(shape.getType())) {
            connected = true;
            lineStyle = -1;
        } else {
            if (!"none".equals(shape.getType())) {
                lineStyle = com.aspose.slides.internal.odf.PresetGeometryMapper.parse(shape.getType());
            } else {
                lineStyle = -1;
            }
        }
    }

    /**
     * Gives the layout node its shape: its level, angle and flags, and the shape type of this
     * definition.
     */
    @Override
    public void addNode(com.aspose.slides.LayoutNode point, ChartNode origin) {
        point.getStats().applyLayout(getEngine().getSmartArt(), this);
    }

    private SmartArtShape getSource() {
        return (SmartArtShape) getDefinition();
    }


}
