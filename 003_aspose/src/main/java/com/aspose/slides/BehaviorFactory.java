package com.aspose.slides;

/**
 * Makes new, empty animation behaviors of each kind (motion, set, filter, property, color, scale,
 * rotation, command) for readers and converters that fill them in.
 */
class BehaviorFactory implements IBehaviorFactory {
    public IMotionEffect createMotionEffect() {
        return new MotionEffect();
    }

    public ISetEffect createSetEffect() {
        return new SetEffect();
    }

    public IFilterEffect createFilterEffect() {
        return new FilterEffect();
    }

    public IPropertyEffect createPropertyEffect() {
        return new PropertyEffect();
    }

    public IColorEffect createColorEffect() {
        return new ColorEffect();
    }

    public IScaleEffect createScaleEffect() {
        return new ScaleEffect();
    }

    public IRotationEffect createRotationEffect() {
        return new RotationEffect();
    }

    public ICommandEffect createCommandEffect() {
        return new CommandEffect();
    }
}
