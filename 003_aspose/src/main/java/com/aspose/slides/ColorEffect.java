package com.aspose.slides;

/**
 * Animation behavior that changes a color of the target from one color to another, or by an
 * offset, in the RGB or HSL color space. Color space and direction are -1 until set (absent
 * attribute); the from and to colors and the offset are owned by the effect and start unset.
 */
public class ColorEffect extends Behavior implements IColorEffect {
    private final ColorFormat from = new ColorFormat(this);
    private final ColorFormat to = new ColorFormat(this);
    private final ColorOffset by = new ColorOffset();
    private byte colorSpace = -1;
    private byte direction = -1;

    public ColorEffect() {
        super(new EffectEffectiveData());
    }

    @Override
    public IColorFormat getFrom() {
        return from;
    }

    @Override
    public IColorFormat getTo() {
        return to;
    }

    @Override
    public ColorOffset getBy() {
        return by;
    }

    @Override
    public byte getColorSpace() {
        return colorSpace;
    }

    @Override
    public void setColorSpace(byte value) {
        colorSpace = value;
    }

    @Override
    public byte getDirection() {
        return direction;
    }

    @Override
    public void setDirection(byte value) {
        direction = value;
    }
}
