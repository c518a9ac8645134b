/*
 * Plain mutable holder that ties an IShape to a kind byte, odf style options, lock extension data,
 * an enabled flag and a sequence number. Every member is a getter or setter with no checks, so any
 * value, null included, is stored as given.
 */
package com.aspose.slides;

class ShapeEffectiveData extends AdjustmentBase {

    /**
     * Starts at 9 rather than 0 until setKind changes it.
     */
    private byte kind = 9;

    private com.aspose.slides.odf.StyleAttribute options;

    /**
     * This is the same ExtensionBase type that ShapeLockConverter passes between odf lock records
     * and lock collections.
     */
    private com.aspose.slides.odf.ExtensionBase shapeLockInfo;

    private boolean enabled = false;

    private IShape shape;

    /**
     * Defaults to 0; nothing here assigns or checks order.
     */
    private long sequence;

    public byte getKind() {
        return kind;
    }

    public void setKind(byte kind) {
        this.kind = kind;
    }

    public com.aspose.slides.odf.StyleAttribute getOptions() {
        return options;
    }

    public void setOptions(com.aspose.slides.odf.StyleAttribute options) {
        this.options = options;
    }

    public com.aspose.slides.odf.ExtensionBase getShapeLockInfo() {
        return shapeLockInfo;
    }

    public void setShapeLockInfo(com.aspose.slides.odf.ExtensionBase shapeLockInfo) {
        this.shapeLockInfo = shapeLockInfo;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public IShape getShape() {
        return shape;
    }

    public void setShape(IShape shape) {
        this.shape = shape;
    }

    public long getSequence() {
        return sequence;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

}
