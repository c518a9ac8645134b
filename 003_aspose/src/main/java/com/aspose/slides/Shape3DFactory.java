/*
 * Builds the lighting for a 3D preset described by a Shape3DBaseSettings: an ambient level, a
 * specular level, a shininess and a unit light direction. createShape3D picks a preset method from
 * the settings' type and, for type 26, its variant. Each preset starts from createDefaultShape3D,
 * overwrites the material values and then picks a direction from the settings' index; in most
 * presets an index outside 0 to 7 keeps the preset's base direction. The beam, cylinder, sphere,
 * cube, cone and plate presets then turn that direction with the matrix from createRotation. The
 * round, cap and rod presets never read the rotation.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.Lighting;
import com.aspose.slides.internal.geometry.Vector3;

/**
 * There are no fields and every method is static, so calls share no state and can run in any
 * order.
 */
class Shape3DFactory {

    /**
     * Every preset method starts from this result and overwrites some of its values, so a value a
     * preset does not set keeps the value given here.
     */
    static Lighting createDefaultShape3D() {
        Lighting shape3D = Lighting.create();
        shape3D.setAmbient(new Vector3(0.3f, 0.3f, 0.3f));
        // The vector (1.5, -1, -2) has length sqrt(2.25 + 1 + 4) = sqrt(7.25), about 2.693, so the
        // stored direction is about (0.557, -0.371, -0.743).
        shape3D.setDirection(new Vector3(1.5f, -1, -2).normalized().copy());
        shape3D.setSpecular(new Vector3(0.3f));
        shape3D.setShininess(5);

        return shape3D;
    }

    // Picks the preset matching the settings' type; unknown types get the default preset.
    static Lighting createShape3D(Shape3DBaseSettings settings) {
        // The type is read once and compared against disjoint ranges; a null settings fails here
        // with a NullPointerException before any preset runs.
        int type = settings.getType();

        if (type >= 17 && type <= 20) {
            return createCapShape(settings);
        }

        if (type >= 13 && type <= 16) {
            return createRoundShape(settings);
        }

        if (type >= 10 && type <= 12) {
            return createRodShape(settings);
        }

        if (type == 3) {
            return createConeShape(settings);
        }

        // This check must stay ahead of the plain type 26 check below, or variant 7 would also
        // take the cube branch and the sphere preset could not be reached.
        if (type == 26 && settings.getVariant() == 7) {
            return createSphereShape(settings);
        }

        if (type == 26) {
            return createCubeShape(settings);
        }

        if (type == 22) {
            return createCylinderShape(settings);
        }

        if (type == 8) {
            return createBeamShape(settings);
        }

        if (type == 0) {
            return createPlateShape(settings);
        }

        // A type matching no branch, for example 1, 2 or 21, gets the untouched default lighting.
        return createDefaultShape3D();
    }

    /**
     * Beam preset: a fixed material, a direction taken from the index, and then an optional
     * rotation.
     */
    private static Lighting createBeamShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        shape3D.setAmbient(new Vector3(0.3f, 0.3f, 0.3f));
        shape3D.setSpecular(new Vector3(0.7f));
        shape3D.setShininess(12f);
        // This straight-on direction stays only when the index is outside 0 to 7. Each of the
        // eight cases below keeps z at -0.8 and moves x and y around a ring.
        shape3D.setDirection(new Vector3(0, 0, -1).normalized().copy());

        switch (settings.getIndex()) {
            case 0:
                // (1, 1, -0.8) has length sqrt(2.64), about 1.625, which gives about (0.615,
                // 0.615, -0.492).
                shape3D.setDirection(new Vector3(1, 1, -0.8f).normalized().copy());
                break;
            case 1:
                shape3D.setDirection(new Vector3(0.8f, -0.8f, -0.8f).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(1, -1, -0.8f).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(0, -1, -0.8f).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(-1, -1, -0.8f).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(-1, 0, -0.8f).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(-1, 1, -0.8f).normalized().copy());
                break;
            case 7:
                shape3D.setDirection(new Vector3(0, 1, -0.8f).normalized().copy());
                break;
            default:
                break;
        }

        // Any non-null rotation array is applied, even one holding only zeros. The direction is
        // turned by the matrix and normalized again, so the stored vector stays unit length.
        if (settings.getRotation() != null) {
            Matrix4x4 matrix4x4 = createRotation(settings.getRotation());
            shape3D.setDirection(matrix4x4.copy().transformPoint(shape3D.getDirection().copy()).normalized().copy());
        }

        return shape3D;
    }

    /**
     * Cylinder preset: a brighter ambient and a weaker specular than the beam. Its directions
     * follow the same index-then-rotation pattern.
     */
    private static Lighting createCylinderShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        shape3D.setAmbient(new Vector3(0.55f, 0.55f, 0.55f));
        shape3D.setSpecular(new Vector3(0.2f));
        shape3D.setShininess(8f);
        shape3D.setDirection(new Vector3(0, 0, -1).normalized().copy());

        switch (settings.getIndex()) {
            case 0:
                shape3D.setDirection(new Vector3(0, -1, -1).normalized().copy());
                break;
            case 1:
                shape3D.setDirection(new Vector3(0, -1, -1.2f).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(-1, 0, -1.2f).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(-1, 0, -1.2f).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(0, 1, -1).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(0, 1, -1).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(1, 0, -1.2f).normalized().copy());
                break;
            case 7:
                shape3D.setDirection(new Vector3(1, 0, -1.2f).normalized().copy());
                break;
            default:
                break;
        }

        // The index-chosen direction is turned by the rotation matrix, so the rotation is applied
        // on top of the index rather than replacing it.
        if (settings.getRotation() != null) {
            Matrix4x4 matrix4x4 = createRotation(settings.getRotation());
            shape3D.setDirection(matrix4x4.copy().transformPoint(shape3D.getDirection().copy()).normalized().copy());
        }

        return shape3D;
    }

    /**
     * Sphere preset, reached only for type 26 with variant 7. It shares the cube's material
     * values.
     */
    private static Lighting createSphereShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        shape3D.setAmbient(new Vector3(0.5f, 0.5f, 0.5f));
        shape3D.setSpecular(new Vector3(0.4f));
        shape3D.setShininess(12f);
        shape3D.setDirection(new Vector3(0, 0, -1).normalized().copy());

        // Index 1 is the only index that changes the direction; every other index keeps (0, 0, -1)
        // before the rotation.
        if (settings.getIndex() == 1) {
            shape3D.setDirection(new Vector3(0.35f, 1f, -0.6f).normalized().copy());
        }

        if (settings.getRotation() != null) {
            Matrix4x4 matrix4x4 = createRotation(settings.getRotation());
            shape3D.setDirection(matrix4x4.copy().transformPoint(shape3D.getDirection().copy()).normalized().copy());
        }

        return shape3D;
    }

    /**
     * Cube preset for type 26 with any variant other than 7. Indexes 0 to 7 walk round the eight
     * compass points, starting at +Y and going clockwise through +X.
     */
    private static Lighting createCubeShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        shape3D.setAmbient(new Vector3(0.5f, 0.5f, 0.5f));
        shape3D.setSpecular(new Vector3(0.4f));
        shape3D.setShininess(12f);
        shape3D.setDirection(new Vector3(0, 0, -1).normalized().copy());

        switch (settings.getIndex()) {
            case 0:
                shape3D.setDirection(new Vector3(0, 1, -1).normalized().copy());
                break;
            case 1:
                // Each component of the normalized (1, 1, -1) is 1 / sqrt(3), about 0.577 in size.
                shape3D.setDirection(new Vector3(1, 1, -1).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(1, 0, -1).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(1, -1, -1).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(0, -1, -1).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(-1, 0, -1).normalized().copy());
                break;
            case 7:
                shape3D.setDirection(new Vector3(-1, 1, -1).normalized().copy());
                break;
            default:
                break;
        }

        if (settings.getRotation() != null) {
            Matrix4x4 matrix4x4 = createRotation(settings.getRotation());
            shape3D.setDirection(matrix4x4.copy().transformPoint(shape3D.getDirection().copy()).normalized().copy());
        }

        return shape3D;
    }

    /**
     * Cone preset: the highest ambient (0.85) and shininess (20) of all the presets.
     */
    private static Lighting createConeShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        shape3D.setAmbient(new Vector3(0.85f, 0.85f, 0.85f));
        shape3D.setSpecular(new Vector3(0.45f));
        shape3D.setShininess(20);
        shape3D.setDirection(new Vector3(0, 0, -1).normalized().copy());

        // With a rotation the direction is derived from a fixed vector and the index is ignored.
        if (settings.getRotation() != null) {
            // Before rotation this vector normalizes to about (0.743, 0, -0.669), since its length
            // is sqrt(1 + 0.81), about 1.345.
            Vector3 vector3 = new Vector3(1, 0, -0.9f);
            Matrix4x4 matrix4x4 = createRotation(settings.getRotation());
            shape3D.setDirection(matrix4x4.copy().transformPoint(vector3.copy()).normalized().copy());
            return shape3D;
        }

        // Reached only when the rotation is null. An index outside 0 to 7 keeps (0, 0, -1).
        switch (settings.getIndex()) {
            case 0:
                shape3D.setDirection(new Vector3(1, 1, -0.5f).normalized().copy());
                break;
            case 1:
                shape3D.setDirection(new Vector3(1.5f, 0, -1).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(1, -0.5f, -1).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(0, -1, -1).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(-1, 0, -1).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(-1, 1, -1).normalized().copy());
                break;
            case 7:
                // Index 7 completes the ring on the +Y side.
                shape3D.setDirection(new Vector3(0, 1, -1).normalized().copy());
                break;
            default:
                break;
        }

        return shape3D;
    }

    /**
     * Round preset for types 13 to 16. Only types 14 and 15 have direction tables, so types 13 and
     * 16 keep (0, 0, -1) whatever the index. No rotation is applied.
     */
    private static Lighting createRoundShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        shape3D.setAmbient(new Vector3(0.2f, 0.2f, 0.2f));
        shape3D.setSpecular(new Vector3(0.35f));
        shape3D.setShininess(8f);
        shape3D.setDirection(new Vector3(0, 0, -1).normalized().copy());

        int type = settings.getType();
        int index = settings.getIndex();

        // A switch without a default, so any other index keeps the straight-on direction.
        if (type == 14) {

            switch (index) {
                case 0:
                    shape3D.setDirection(new Vector3(1.5f, 0, -1).normalized().copy());
                    break;
                case 1:
                    shape3D.setDirection(new Vector3(0.8f, -1, -1).normalized().copy());
                    break;
                case 2:
                    shape3D.setDirection(new Vector3(0, -1.5f, -1).normalized().copy());
                    break;
                case 3:
                    shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                    break;
                case 4:
                    shape3D.setDirection(new Vector3(-1.5f, 0, -1).normalized().copy());
                    break;
                case 5:
                    shape3D.setDirection(new Vector3(-0.5f, 0.5f, -1).normalized().copy());
                    break;
                case 6:
                    shape3D.setDirection(new Vector3(0, 1.5f, -1).normalized().copy());
                    break;
                case 7:
                    shape3D.setDirection(new Vector3(1, 1, -1).normalized().copy());
                    break;
            }
        }

        // Type 15 uses a second table. Its index 0 has a positive z component, unlike every other
        // entry in this method.
        if (type == 15) {
            switch (index) {
                case 0:
                    shape3D.setDirection(new Vector3(1, 1, 1).normalized().copy());
                    break;
                case 1:
                    shape3D.setDirection(new Vector3(1.4f, 0, -1).normalized().copy());
                    break;
                case 2:
                    shape3D.setDirection(new Vector3(1, -1, -1).normalized().copy());
                    break;
                case 3:
                    shape3D.setDirection(new Vector3(0, -0.7f, -1.3f).normalized().copy());
                    break;
                case 4:
                    shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                    break;
                case 5:
                    shape3D.setDirection(new Vector3(-1, 0, -1).normalized().copy());
                    break;
                case 6:
                    shape3D.setDirection(new Vector3(-1, 1, -1).normalized().copy());
                    break;
                case 7:
                    shape3D.setDirection(new Vector3(0, 1.5f, -1).normalized().copy());
                    break;
            }
        }

        return shape3D;
    }

    /**
     * Cap preset for types 17 to 20. Types 17 and 20 keep (0, 0, -1), and no rotation is applied.
     */
    private static Lighting createCapShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        shape3D.setAmbient(new Vector3(0.35f, 0.35f, 0.35f));
        shape3D.setSpecular(new Vector3(0.35f));
        shape3D.setShininess(15f);
        // (0, 0, -1) is already unit length, so it is stored without normalizing.
        shape3D.setDirection(new Vector3(0, 0, -1));

        int type = settings.getType();
        int index = settings.getIndex();

        // This table holds the same vectors as the type 14 table in createRoundShape but is a
        // separate copy, so a change to one does not reach the other.
        if (type == 18) {
            switch (index) {
                case 0:
                    shape3D.setDirection(new Vector3(1.5f, 0, -1).normalized().copy());
                    break;
                case 1:
                    shape3D.setDirection(new Vector3(0.8f, -1, -1).normalized().copy());
                    break;
                case 2:
                    shape3D.setDirection(new Vector3(0, -1.5f, -1).normalized().copy());
                    break;
                case 3:
                    shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                    break;
                case 4:
                    shape3D.setDirection(new Vector3(-1.5f, 0, -1).normalized().copy());
                    break;
                case 5:
                    shape3D.setDirection(new Vector3(-0.5f, 0.5f, -1).normalized().copy());
                    break;
                case 6:
                    shape3D.setDirection(new Vector3(0, 1.5f, -1).normalized().copy());
                    break;
                case 7:
                    shape3D.setDirection(new Vector3(1, 1, -1).normalized().copy());
                    break;
                default:
                    break;
            }

            return shape3D;
        }

        // Same vectors as the type 15 table in createRoundShape. Unlike type 18, this branch falls
        // through to the shared return below.
        if (type == 19) {
            switch (index) {
                case 0:
                    shape3D.setDirection(new Vector3(1, 1, 1).normalized().copy());
                    break;
                case 1:
                    shape3D.setDirection(new Vector3(1.4f, 0, -1).normalized().copy());
                    break;
                case 2:
                    shape3D.setDirection(new Vector3(1, -1, -1).normalized().copy());
                    break;
                case 3:
                    shape3D.setDirection(new Vector3(0, -0.7f, -1.3f).normalized().copy());
                    break;
                case 4:
                    shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                    break;
                case 5:
                    shape3D.setDirection(new Vector3(-1, 0, -1).normalized().copy());
                    break;
                case 6:
                    shape3D.setDirection(new Vector3(-1, 1, -1).normalized().copy());
                    break;
                case 7:
                    shape3D.setDirection(new Vector3(0, 1.5f, -1).normalized().copy());
                    break;
            }
        }

        return shape3D;
    }

    /**
     * Passes types 10 to 12 on to their own presets; the default lighting built above is returned
     * only for a type outside those three.
     */
    private static Lighting createRodShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();

        int type = settings.getType();

        // Type 10 splits on the variant: variant 3 gets the point preset, and any other variant
        // gets the small preset.
        if (type == 10) {
            if (settings.getVariant() == 3) {
                return createPointShape(settings);
            }

            return createSmallShape(settings);
        }

        if (type == 11) {
            return createTubeShape(settings);
        }

        if (type == 12) {
            return createCurvedShape(settings);
        }

        return shape3D;
    }

    /**
     * The small, tube, curved and point presets set no base direction before their switch, so the
     * direction comes only from the switch or from the default lighting.
     */
    private static Lighting createSmallShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        int index = settings.getIndex();

        shape3D.setAmbient(new Vector3(0.2f, 0.2f, 0.2f));
        shape3D.setSpecular(new Vector3(0.1f));
        shape3D.setShininess(8f);

        switch (index) {
            case 0:
                shape3D.setDirection(new Vector3(1.5f, 0, -1).normalized().copy());
                break;
            case 1:
                shape3D.setDirection(new Vector3(0.8f, 0.7f, -0.7f).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(0, -1.5f, -1).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(-1.5f, 0, -1).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(-0.8f, -0.5f, -0.7f).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(0, 1.5f, -1).normalized().copy());
                break;
            case 7:
                shape3D.setDirection(new Vector3(1, 1, -1).normalized().copy());
                break;
            // An index outside 0 to 7 gets a straight-on direction instead of keeping the default
            // lighting's tilted one.
            default:
                shape3D.setDirection(new Vector3(0, 0, -1));
                break;
        }

        return shape3D;
    }

    /**
     * Tube preset for type 11. It uses the same material values as the small and curved presets.
     */
    private static Lighting createTubeShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        int index = settings.getIndex();

        shape3D.setAmbient(new Vector3(0.2f, 0.2f, 0.2f));
        shape3D.setSpecular(new Vector3(0.1f));
        shape3D.setShininess(8f);

        // There is no default case, so an index outside 0 to 7 keeps the default lighting's
        // direction of about (0.557, -0.371, -0.743).
        switch (index) {
            case 0:
                shape3D.setDirection(new Vector3(1, 1, -1).normalized().copy());
                break;
            case 1:
                shape3D.setDirection(new Vector3(1.3f, 0.4f, -1).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(0.8f, -1, -1).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(0, -1.5f, -1).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(-1.2f, -0.5f, -1).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(-0.5f, 0.5f, -1).normalized().copy());
                break;
            case 7:
                shape3D.setDirection(new Vector3(0, 1.5f, -1).normalized().copy());
                break;
        }

        return shape3D;
    }

    /**
     * Curved preset for type 12. Its table starts at +Y for index 0, where the small and point
     * tables start at +X.
     */
    private static Lighting createCurvedShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        int index = settings.getIndex();

        shape3D.setAmbient(new Vector3(0.2f, 0.2f, 0.2f));
        shape3D.setSpecular(new Vector3(0.1f));
        shape3D.setShininess(8f);

        switch (index) {
            case 0:
                shape3D.setDirection(new Vector3(0, 1.5f, -1).normalized().copy());
                break;
            case 1:
                shape3D.setDirection(new Vector3(1, -0.6f, -1).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(1.5f, 0, -1).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(0.8f, -1, -1).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(0, -1.5f, -1).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(-0.8f, 0.5f, -0.7f).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(-1.5f, 0, -1).normalized().copy());
                break;
            case 7:
                shape3D.setDirection(new Vector3(-0.5f, 0.5f, -1).normalized().copy());
                break;
            default:
                shape3D.setDirection(new Vector3(0, 0, -1));
                break;
        }

        return shape3D;
    }

    /**
     * Point preset for type 10 with variant 3: near-black ambient, no specular and zero shininess.
     */
    private static Lighting createPointShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        int index = settings.getIndex();

        shape3D.setAmbient(new Vector3(0.05f, 0.05f, 0.05f));
        shape3D.setSpecular(new Vector3(0));
        shape3D.setShininess(0f);

        switch (index) {
            case 0:
                shape3D.setDirection(new Vector3(1.5f, 0, -1).normalized().copy());
                break;
            case 1:
                // Normalizing removes the vector's scale: (0.2, 0.15, -0.25) has length
                // sqrt(0.125), about 0.354, and becomes about (0.566, 0.424, -0.707).
                shape3D.setDirection(new Vector3(0.2f, 0.15f, -0.25f).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(0, -1.5f, -1).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(-1.5f, 0, -1).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(-0.8f, -0.5f, -0.7f).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(0, 1.5f, -1).normalized().copy());
                break;
            case 7:
                shape3D.setDirection(new Vector3(1, 1, -1).normalized().copy());
                break;
            default:
                shape3D.setDirection(new Vector3(0, 0, -1));
                break;
        }

        return shape3D;
    }

    /**
     * Plate preset for type 0. It is the only preset that checks the angles before it rotates.
     */
    private static Lighting createPlateShape(Shape3DBaseSettings settings) {
        Lighting shape3D = createDefaultShape3D();
        shape3D.setAmbient(new Vector3(0.7f, 0.7f, 0.7f));
        shape3D.setSpecular(new Vector3(0.5f));
        shape3D.setShininess(8f);
        // This base direction is the same as index 3's, so any index outside 0 to 7 ends up lit as
        // index 3 is.
        shape3D.setDirection(new Vector3(1, -1, -1).normalized().copy());

        switch (settings.getIndex()) {
            case 0:
                shape3D.setDirection(new Vector3(1, 1, -1).normalized().copy());
                break;
            case 1:
                shape3D.setDirection(new Vector3(1, 0.7f, -1).normalized().copy());
                break;
            case 2:
                shape3D.setDirection(new Vector3(-1, -0.5f, -1).normalized().copy());
                break;
            case 3:
                shape3D.setDirection(new Vector3(1, -1, -1).normalized().copy());
                break;
            case 4:
                shape3D.setDirection(new Vector3(0, -1, -1).normalized().copy());
                break;
            case 5:
                shape3D.setDirection(new Vector3(-1, -1, -1).normalized().copy());
                break;
            case 6:
                shape3D.setDirection(new Vector3(-1, 0, -1).normalized().copy());
                break;
            case 7:
                shape3D.setDirection(new Vector3(-1, 1, -1).normalized().copy());
                break;
            default:
                break;
        }

        // A null rotation, or one holding only zeros, leaves the index-chosen direction untouched,
        // with no matrix built.
        if (!hasAngles(settings)) {
            return shape3D;
        }

        shape3D.setDirection(createRotation(settings.getRotation()).copy().transformPoint(shape3D.getDirection().copy()).normalized().copy());

        return shape3D;
    }

    // True when the settings carry at least one non-zero rotation angle.
    private static boolean hasAngles(Shape3DBaseSettings shape3DBaseSettings) {
        // Throws for null settings before the rotation is read.
        if (shape3DBaseSettings == null) {
            throw new ArgumentNullException("shape3DBaseSettings");
        }

        if (shape3DBaseSettings.getRotation() == null) {
            return false;
        }

        // For example, {0, 0, 15} returns true when i reaches 2, and {0, 0, 0} runs the whole loop
        // and returns false.
        for (int i = 0; i < shape3DBaseSettings.getRotation().length; i++) {
            if (shape3DBaseSettings.getRotation()[i] != 0) {
                return true;
            }
        }

        return false;
    }

    // Combines the rotations about the three axes; the Z angle is applied negated.
    private static Matrix4x4 createRotation(float[] rotation) {
        // The array must hold at least three entries, X, Y and Z in that order, or this throws
        // ArrayIndexOutOfBoundsException. Each angle goes through GeometryHelper.toRadians before
        // its matrix is built.
        Matrix4x4 X = Matrix4x4.rotationX(GeometryHelper.toRadians(rotation[0])).copy();
        Matrix4x4 Y = Matrix4x4.rotationY(GeometryHelper.toRadians(rotation[1])).copy();
        Matrix4x4 Z = Matrix4x4.rotationZ(-GeometryHelper.toRadians(rotation[2])).copy();

        // The product is formed as Y times X, and that result times Z. Matrix multiplication does
        // not commute, so swapping the operands changes the resulting direction.
        return Matrix4x4.multiply(Matrix4x4.multiply(Y, X), Z);
    }
}
