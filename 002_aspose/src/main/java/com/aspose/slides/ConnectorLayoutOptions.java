/*
 * Reads the circle layout settings from an algorithm's parameters: placement along the path,
 * rotation, angle limit, transition flag, first-node flag, alignment and direction. Parameters are
 * matched by numeric type, and a later one of the same type overrides an earlier one.
 */
package com.aspose.slides;

import com.aspose.slides.odf.AlgorithmElement;
import com.aspose.slides.odf.Param;

class ConnectorLayoutOptions extends ShapeAdjustment {
    public boolean isAlongPath() {
        return alongPath;
    }

    private boolean alongPath;

    public double getRotation() {
        return rotation;
    }

    private double rotation;

    public double getAngleLimit() {
        return angleLimit;
    }

    private double angleLimit;

    public boolean isTransitional() {
        return transitional;
    }

    private boolean transitional;

    public boolean isFirstNode() {
        return firstNode;
    }

    private boolean firstNode;

    public ConnectorLayoutOptions(AlgorithmElement alg)
    {
        // Defaults to a full circle, with direction and alignment both set to 2.
        angleLimit = 360.0;
        setDirection(2);
        setAlignment(2);

        for (Param param : alg.getParams())
        {
            if (param.getType() == 37)
                alongPath = "alongPath".equals(param.getVal());
            if (param.getType() == 45)
                rotation = parseDoubleOrDefault(param.getVal(), 0.0) % 360.0;
            if (param.getType() == 43)
                angleLimit = parseDoubleOrDefault(param.getVal(), 0.0) % 360.0;
            if (param.getType() == 47)
                transitional = "trans".equals(param.getVal());
            if (param.getType() == 12)
                firstNode = "fNode".equals(param.getVal());
            if (param.getType() == 54)
                setAlignment(parseAlignment(param.getVal()));
            if (param.getType() == 21)
                setDirection(parseDirection(param.getVal()));
        }
    }
}
