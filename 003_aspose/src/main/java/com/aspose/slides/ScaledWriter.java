/*
 * Wraps an animation step and rescales its time: getDuration reports the scale, seek divides
 * positions by it before forwarding, and play and dispose pass through, the latter only for a
 * disposable target.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

class ScaledWriter implements Animation {
    public ScaledWriter(IAnimationStep target, double scale)
    {
        this.target = target;
        lastValue = 0;
        setScale(scale);
    }

    public final IAnimationStep target;

    @Override
    public final void dispose()
    {
        if (ValueConverter.isInstanceOf(target, IDisposable.class))
        {
            ValueConverter.castTo(target, IDisposable.class).dispose();
        }
    }

    private double scale = 1.0;

    @Override
    public final double getDuration()
    {
        return scale;
    }

    /**
     * A positive value stores its reciprocal for seek, e.g. scale 2 turns seek(1.0) into
     * target.seek(0.5); zero leaves inverseScale at 0, so there is no division by zero.
     */
    public final void setScale(double value)
    {
        scale = value;
        inverseScale = scale;
        if (inverseScale > 0)
        {
            inverseScale = 1 / inverseScale;
        }
    }

    private float lastValue;

    private double inverseScale = 1;

    @Override
    public final void seek(double value)
    {
        lastValue = (float)(value * inverseScale);
        target.seek(lastValue);
    }

    @Override
    public final void play()
    {
        target.play();
    }
}
