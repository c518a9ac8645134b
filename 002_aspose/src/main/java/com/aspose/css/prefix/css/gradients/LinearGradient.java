package com.aspose.css.prefix.css.gradients;

import com.aspose.css.prefix.GradientDirection;
import com.aspose.css.prefix.values.css.Angle;
import com.aspose.css.prefix.values.css.ColorStop;
import com.aspose.slides.Collections.Generic.IGenericList;

/**
 * A linear-gradient: its direction, an optional angle (null when none was given) and the colour
 * stops in order.
 */
public class LinearGradient extends Gradient
{
    private final GradientDirection direction;
    private final Angle angle;
    private final IGenericList<ColorStop> stops;

    public LinearGradient(GradientDirection direction, Angle angle, IGenericList<ColorStop> stops)
    {
        this.direction = direction;
        this.angle = angle;
        this.stops = stops;
    }
}
