package com.aspose.slides.drawing.paint;

/**
 * How an area of the page model is filled. The type code tells the kind: 0 solid color, 1 image
 * drawn from media, 2 picture (texture), 3 radial gradient.
 */
public abstract class FillSpec {
    public static final int SOLID = 0;
    public static final int IMAGE = 1;
    public static final int PICTURE = 2;
    public static final int RADIAL = 3;

    private final int type;

    protected FillSpec(int type) {
        this.type = type;
    }

    /**
     * The kind of fill: one of SOLID, IMAGE, PICTURE or RADIAL.
     */
    public int getType() {
        return this.type;
    }
}
