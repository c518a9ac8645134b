/*
 * Holds a 3D scene's field of view, depth and light rig point, and maps light-rig preset names and
 * compass direction names to LightRigType and CompassPosition codes. Both parsers look names up in
 * the single lightRigNames index, and each accepts only its own range of positions. The light rig
 * point is always stored as the result of copy() on the point passed in. copy() rebuilds the
 * object through the three-argument constructor.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.conversion.NameIndex;

public final class Scene3D implements IGenericCloneable {
    /**
     * Field of view and depth are plain ints; neither the setters nor the constructors check their
     * range.
     */
    private int fieldOfView;
    private int depth;
    private Point3D lightRig;

    // Light rig preset names (indices 0-26) followed by light direction names (indices 27-34).
    private static final NameIndex lightRigNames = new NameIndex(
            "balanced",
            "brightRoom",
            "chilly",
            "contrasting",
            "flat",
            "flood",
            "freezing",
            "glow",
            "harsh",
            "legacyFlat1",
            "legacyFlat2",
            "legacyFlat3",
            "legacyFlat4",
            "legacyHarsh1",
            "legacyHarsh2",
            "legacyHarsh3",
            "legacyHarsh4",
            "legacyNormal1",
            "legacyNormal2",
            "legacyNormal3",
            "legacyNormal4",
            "morning",
            "soft",
            "sunrise",
            "sunset",
            "threePt",
            "twoPt",
            "b",
            "bl",
            "br",
            "l",
            "r",
            "t",
            "tl",
            "tr");

    public int getFieldOfView() {
        return fieldOfView;
    }

    public void setFieldOfView(int fieldOfView) {
        this.fieldOfView = fieldOfView;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public Point3D getLightRig() {
        return lightRig;
    }

    /**
     * Passing the reference already held does nothing; otherwise a null throws
     * ArgumentNullException, and any other value is stored as value.copy() rather than value
     * itself.
     */
    public void setLightRig(Point3D value) {
        if (lightRig != value) {
            if (null == value)
                throw new ArgumentNullException("value");
            lightRig = value.copy();
        }
    }

    /**
     * Defaults are a field of view of 25, a depth of 1 and the point from Point3D.zero().
     */
    public Scene3D() {
        this(25, 1, Point3D.zero());
    }

    /**
     * lightRig must not be null, because calling copy() on null throws NullPointerException and
     * construction fails.
     */
    public Scene3D(int fieldOfView, int depth, Point3D lightRig) {
        this.fieldOfView = fieldOfView;
        this.depth = depth;
        this.lightRig = lightRig.copy();
    }

    /**
     * Both strings are parsed before the three-argument constructor runs, so an unknown or null
     * name throws and no Scene3D is created.
     */
    public Scene3D(String name, String direction, Point3D lightRig) {
        this(parseLightRig(name), parseLightDirection(direction), lightRig);
    }

    /**
     * Passes the current point to the constructor, which takes its own copy() of it.
     */
    public Scene3D copy() {
        return new Scene3D(fieldOfView, depth, lightRig);
    }

    /**
     * Accepts only positions 0-26 of lightRigNames, each mapped to the LightRigType constant with
     * the same number; for example "threePt" is at 25 and returns THREE_POINT (25). Direction
     * names such as "tl", and any unknown string, throw ArgumentOutOfRangeException, and a null
     * name throws ArgumentNullException before the lookup.
     */
    public static int parseLightRig(String name) {
        if (null == name) {
            throw new ArgumentNullException(name);
        }

        switch (lightRigNames.indexOf(name)) {
            case 0:
                return LightRigType.BALANCED;
            case 1:
                return LightRigType.BRIGHT_ROOM;
            case 2:
                return LightRigType.CHILLY;
            case 3:
                return LightRigType.CONTRASTING;
            case 4:
                return LightRigType.FLAT;
            case 5:
                return LightRigType.FLOOD;
            case 6:
                return LightRigType.FREEZING;
            case 7:
                return LightRigType.GLOW;
            case 8:
                return LightRigType.HARSH;
            case 9:
                return LightRigType.LEGACY_FLAT1;
            case 10:
                return LightRigType.LEGACY_FLAT2;
            case 11:
                return LightRigType.LEGACY_FLAT3;
            case 12:
                return LightRigType.LEGACY_FLAT4;
            case 13:
                return LightRigType.LEGACY_HARSH1;
            case 14:
                return LightRigType.LEGACY_HARSH2;
            case 15:
                return LightRigType.LEGACY_HARSH3;
            case 16:
                return LightRigType.LEGACY_HARSH4;
            case 17:
                return LightRigType.LEGACY_NORMAL1;
            case 18:
                return LightRigType.LEGACY_NORMAL2;
            case 19:
                return LightRigType.LEGACY_NORMAL3;
            case 20:
                return LightRigType.LEGACY_NORMAL4;
            case 21:
                return LightRigType.MORNING;
            case 22:
                return LightRigType.SOFT;
            case 23:
                return LightRigType.SUNRISE;
            case 24:
                return LightRigType.SUNSET;
            case 25:
                return LightRigType.THREE_POINT;
            case 26:
                return LightRigType.TWO_POINT;
            default:
                throw new ArgumentOutOfRangeException("param");
        }
    }

    /**
     * Accepts only positions 27-34, and their order differs from CompassPosition's: "tl" is at 33
     * and returns TOP_LEFT (0), while "b" is at 27 and returns BOTTOM (5). Preset names and
     * unknown strings throw ArgumentOutOfRangeException.
     */
    public static int parseLightDirection(String name) {
        if (null == name) {
            throw new ArgumentNullException("param");
        }

        switch (lightRigNames.indexOf(name)) {
            case 27:
                return CompassPosition.BOTTOM;
            case 28:
                return CompassPosition.BOTTOM_LEFT;
            case 29:
                return CompassPosition.BOTTOM_RIGHT;
            case 30:
                return CompassPosition.LEFT;
            case 31:
                return CompassPosition.RIGHT;
            case 32:
                return CompassPosition.TOP;
            case 33:
                return CompassPosition.TOP_LEFT;
            case 34:
                return CompassPosition.TOP_RIGHT;
            default:
                throw new ArgumentOutOfRangeException("param");
        }
    }

    /**
     * Returns a new Scene3D from copy(), typed as Object to satisfy IGenericCloneable.
     */
    @Override
    public Object cloneT() {
        return copy();
    }
}
