package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * Origin, normal and up are owned by this object. Setters copy into them, so references returned
 * by the getters stay valid.
 */
public final class Orientation3D implements IGenericCloneable {

    /// <summary>
    /// Gets or sets the polar point representing the origin of the 3D orientation.
    /// </summary>
    public PolarPoint getOrigin() {
        return origin;
    }

    /**
     * Overwrites the existing origin instead of replacing it. A null value throws
     * NullPointerException.
     */
    public void setOrigin(PolarPoint value) {
        value.copyTo(origin);
    }

    private PolarPoint origin = new PolarPoint();

    /// <summary>
    /// Gets or sets the normal vector representing the orientation of the 3D object.
    /// </summary>
    public Triple getNormal() {
        return normal;
    }

    public void setNormal(Triple value) {
        value.copyTo(normal);
    }

    private Triple normal = new Triple();

    /// <summary>
    /// Gets or sets the up vector of the 3D object.
    /// </summary>
    public Triple getUp() {
        return up;
    }

    public void setUp(Triple value) {
        value.copyTo(up);
    }

    private Triple up = new Triple();

    /**
     * The defaults are origin (0, 0, 0), normal (0, 0, 1) and up (0, 1, 0).
     */
    public Orientation3D() {
        origin = new PolarPoint(0.0, 0.0, 0.0);
        normal = new Triple(0.0, 0.0, 1.0);
        up = new Triple(0.0, 1.0, 0.0);
    }

    /// <summary>
    /// Creates a deep copy of the <see cref="Orientation3D"/> object.
    /// </summary>
    /// <returns>A new instance of <see cref="Orientation3D"/> with copied values.</returns>
    public Orientation3D copy() {
        // The fresh instance already has its own points, so copying into them shares nothing with
        // this object.
        Orientation3D result = new Orientation3D();
        origin.copyTo(result.origin);
        normal.copyTo(result.normal);
        up.copyTo(result.up);

        return result;
    }

    /// <summary>
    /// Creates a deep copy of the <see cref="Orientation3D"/> object.
    /// </summary>
    /// <returns>A new instance of <see cref="Orientation3D"/> with copied values.</returns>
    @Override
    public Object cloneT() {
        return copy();
    }
}
