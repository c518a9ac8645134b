/*
 * Holds two float arrays that can be swapped out through public setters until freeze() is called.
 * After that, the public setters silently ignore new arrays, while the package-private Direct
 * setters still replace them. The getters return the live arrays, so freezing does not stop
 * callers from changing elements in place.
 */
package com.aspose.slides.ms.convert.drawing.drawing2d;

public final class DualFloatBuffer
{
    private float[] firstValues;
    private float[] secondValues;
    boolean frozen;
    
    /**
     * Each array starts with one element.
     */
    public DualFloatBuffer() {
        this.frozen = false;
        this.firstValues = new float[1];
        this.secondValues = new float[1];
    }
    
    public DualFloatBuffer(final int bufferLength) {
        this.frozen = false;
        this.firstValues = new float[bufferLength];
        this.secondValues = new float[bufferLength];
    }
    
    void freeze() {
        this.frozen = true;
    }
    
    public float[] getSecondValues() {
        return this.secondValues;
    }
    
    public float[] getFirstValues() {
        return this.firstValues;
    }
    
    public void setSecondValues(final float[] value) {
        if (this.frozen) {
            return;
        }
        this.secondValues = value;
    }
    
    public void setFirstValues(final float[] value) {
        if (this.frozen) {
            return;
        }
        this.firstValues = value;
    }
    
    void setSecondValuesDirect(final float[] value) {
        this.secondValues = value;
    }
    
    void setFirstValuesDirect(final float[] value) {
        this.firstValues = value;
    }
}
