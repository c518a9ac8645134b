package com.aspose.slides;

/**
 * Animation behavior that animates property values: from, to and by as text (null while unset),
 * or a list of keyframe points. Calc mode and value type are -1 until set (absent attribute).
 */
public class PropertyEffect extends Behavior implements IPropertyEffect {
    private final PointCollection points = new PointCollection();
    private String from;
    private String to;
    private String by;
    private byte calcMode = -1;
    private byte valueType = -1;

    public PropertyEffect() {
        super(new EffectEffectiveData());
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public void setFrom(String value) {
        from = value;
    }

    @Override
    public String getTo() {
        return to;
    }

    @Override
    public void setTo(String value) {
        to = value;
    }

    @Override
    public String getBy() {
        return by;
    }

    @Override
    public void setBy(String value) {
        by = value;
    }

    @Override
    public byte getCalcMode() {
        return calcMode;
    }

    @Override
    public void setCalcMode(byte value) {
        calcMode = value;
    }

    @Override
    public byte getValueType() {
        return valueType;
    }

    @Override
    public void setValueType(byte value) {
        valueType = value;
    }

    @Override
    public IPointCollection getPoints() {
        return points;
    }
}
