/*
 * Holds the resolved 3-D settings of one shape: contour and extrusion sizes and colors, bevels,
 * camera, light rig, material, a legacy render flag and transparency, and a backdrop. Fields start
 * unset (NaN or -1) and hasThemeChanged returns them to that state. Values are layered: copyFrom
 * takes an inherited base, readFormat overlays what the owner format sets explicitly, and
 * applyToSlide resolves colors and sub-data against a slide. resolveFor picks the base by parent
 * kind: a theme effect style for styled geometry shapes and charts, a base placeholder's data, or
 * a shared default.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.ObjectEquality;

import java.awt.Color;

/// <summary>
/// Contains the effective 3-D properties of a shape, such as bevel, contour, extrusion, camera and lighting.
/// </summary>
final class ThreeDEffectiveFormat extends ShapeEffectiveData<ThreeDFormat, ThreeDEffectiveFormat>
        implements IThreeDFormatEffectiveData {
    /**
     * NaN marks these as unresolved; readFormat keeps the inherited value whenever the format's
     * own value is NaN.
     */
    private double contourWidth = Double.NaN;
    private double extrusionHeight = Double.NaN;
    private double depth = Double.NaN;

    private final ShapeBevelEffectiveData bevelTop = new ShapeBevelEffectiveData(true);
    private final ShapeBevelEffectiveData bevelBottom = new ShapeBevelEffectiveData(false);
    private final ResolvedColor contourColor = new ResolvedColor();
    private final ResolvedColor extrusionColor = new ResolvedColor();
    private final EffectiveCameraData camera = new EffectiveCameraData();
    private final LightRigEffectiveData lightRig = new LightRigEffectiveData();

    /**
     * -1 means unset; readFormat overrides it only with a format value other than -1.
     */
    int material = -1;
    /**
     * Three states: -1 unset, 0 off, 1 on; isRenderFlag is true only for 1, so an unset flag reads
     * as false.
     */
    private byte renderFlag = -1;
    private float transparency = Float.NaN;

    Backdrop3DVectors backdrop = new Backdrop3DVectors();
    /**
     * Copied by copyFrom and compared by isEqualTo; this class itself sets it only to -1 on reset
     * and to 0 in the default.
     */
    int generation = -1;

    ThreeDEffectiveFormat(ThreeDFormat owner) {
        super(owner);
    }

    /**
     * Puts every scalar back to its unset marker and resets each sub-object, so the next
     * resolution starts from scratch.
     */
    final void hasThemeChanged() {
        contourWidth = Double.NaN;
        extrusionHeight = Double.NaN;
        depth = Double.NaN;

        bevelTop.reset();
        bevelBottom.reset();

        contourColor.reset();
        extrusionColor.reset();

        camera.reset();
        lightRig.reset();

        material = -1;
        renderFlag = -1;
        transparency = Float.NaN;

        backdrop.reset();
        generation = -1;
    }


    /// <summary>
    /// Gets contour width of an object.
    /// </summary>
    @Override
    public final double getContourWidth() {
        return contourWidth;
    }


    /// <summary>
    /// Gets extrusion height of an object.
    /// </summary>
    @Override
    public final double getExtrusionHeight() {
        return extrusionHeight;
    }


    /// <summary>
    /// Gets depth of an object.
    /// </summary>
    @Override
    public final double getDepth() {
        return depth;
    }


    /// <summary>
    /// Gets bevel data associated with the top portion of a shape.
    /// </summary>
    @Override
    public final IShapeBevelEffectiveData getBevelTop() {
        return bevelTop;
    }


    /// <summary>
    /// Gets bevel data associated with the bottom portion of a shape.
    /// </summary>
    @Override
    public final IShapeBevelEffectiveData getBevelBottom() {
        return bevelBottom;
    }


    /// <summary>
    /// Gets color associated with the contour of a shape.
    /// </summary>
    @Override
    public final Color getContourColor() {
        // Converts whatever the color's resolution produced; the default instance has CaseOption's
        // default attached.
        return CaseOption.toColor(contourColorData());
    }

    CaseOption contourColorData() {
        return contourColor.getResolvedOutput();
    }


    /// <summary>
    /// Gets color associated with the extrusion of a shape.
    /// </summary>
    @Override
    public final Color getExtrusionColor() {
        return CaseOption.toColor(extrusionColorData());
    }

    CaseOption extrusionColorData() {
        return extrusionColor.getResolvedOutput();
    }


    /// <summary>
    /// Gets camera data that controls the rotation and perspective.
    /// </summary>
    @Override
    public final ICameraEffectiveData getCamera() {
        return camera;
    }


    /// <summary>
    /// Gets light rig data that controls the lighting.
    /// </summary>
    @Override
    public final ILightRigEffectiveData getLightRig() {
        return lightRig;
    }


    /// <summary>
    /// Gets the material type.
    /// </summary>
    @Override
    public final int getMaterial() {
        return material;
    }


    final boolean isRenderFlag() {
        return renderFlag == 1;
    }


    final float getTransparency() {
        return transparency;
    }


    /**
     * The nearest holder of a theme up the parent chain of fmt, or null.
     */
    private static IThemeable findThemeData(ThreeDFormat fmt) {
        // One-element array used as an out parameter; it stays null when no themeable holder is
        // found.
        IThemeable[] themeable = {null};
        ComponentLookup.findThemeable(fmt, themeable);
        return themeable[0];
    }

    /**
     * Picks the base effective data for a format from the type of its parent; several branches
     * return the shared default instead of a new instance.
     */
    static ThreeDEffectiveFormat resolveFor(ThreeDFormat fmt) {
        IPresentationComponent parent = fmt.getParent_IPresentationComponent();

        if (ValueConverter.isInstanceOf(parent, Shape.class)) {
            Shape shape = (Shape) parent;

            // A geometry shape with a style uses the theme's 3-D style at its effect style index,
            // and falls back to the default when there is no theme or no style at that index.
            if (ValueConverter.isInstanceOf(shape, GeometryShape.class) &&
                    (((GeometryShape) shape).getShapeStyle() != null)) {
                IShapeStyle shapeStyle = ((GeometryShape) shape).getShapeStyle();
                IThemeable themeData = findThemeData(fmt);
                ThemeEffectiveData ted = themeData != null ? (ThemeEffectiveData) themeData.createThemeEffective() : null;
                if (ted != null) {
                    ThreeDEffectiveFormat eff = ted.getThreeDStyle(shapeStyle.getEffectStyleIndex());
                    return eff != null ? eff : defaultEffect;
                }

                return defaultEffect;
            } else {
                // Other shapes inherit from their base placeholder's own effective data, which may
                // in turn come from that placeholder's base; with no placeholder the default is
                // used.
                Shape basePhShape = shape.getBasePlaceholder();

                if (basePhShape == null) {
                    return defaultEffect;
                } else {
                    return ((ThreeDFormat) basePhShape.getThreeDFormat()).getEffectiveData();
                }
            }
        } else if (ValueConverter.isInstanceOf(parent, FormatScheme.class)) {
            return defaultEffect;
        } else if (ValueConverter.isInstanceOf(parent, TextFrame.class)) {
            return defaultEffect;
        } else if (ValueConverter.isInstanceOf(parent, ChartSeries.class)) {
            // Series and series groups use the chart's style number mapped to a theme effect index
            // by toThemeStyleKey.
            int style = ((ChartSeries) parent).getChart().getStyle();
            long themeStyle = toThemeStyleKey(style);
            IThemeable themeData = findThemeData(fmt);
            ThemeEffectiveData ted = themeData != null ? (ThemeEffectiveData) themeData.createThemeEffective() : null;
            if (ted != null) {
                ThreeDEffectiveFormat eff = ted.getThreeDStyle(themeStyle);
                return eff != null ? eff : defaultEffect;
            }

            return defaultEffect;
        } else if (ValueConverter.isInstanceOf(parent, ChartSeriesGroup.class)) {
            int style = ((ChartSeriesGroup) parent).getChart().getStyle();
            long themeStyle = toThemeStyleKey(style);
            IThemeable themeData = findThemeData(fmt);
            ThemeEffectiveData ted = themeData != null ? (ThemeEffectiveData) themeData.createThemeEffective() : null;
            if (ted != null) {
                ThreeDEffectiveFormat eff = ted.getThreeDStyle(themeStyle);
                return eff != null ? eff : defaultEffect;
            }

            return defaultEffect;
        }

        // Any other parent type is rejected with NotImplementedException.
        throw new NotImplementedException();
    }


    // Maps a chart style number to the theme effect style index.
    private static long toThemeStyleKey(int style) {
        // Example: style 10 gives 1, 20 gives 2, 30 gives 3, 35 gives 1 and 45 gives 3; values
        // below 16, including negatives, give 1.
        long themeStyle;
        if (style < 16) {
            themeStyle = 1;
        } else if (style < 24) {
            themeStyle = 2;
        } else if (style < 32) {
            themeStyle = 3;
        } else if (style < 40) {
            themeStyle = 1;
        } else {
            themeStyle = 3;
        }

        return themeStyle;
    }


    /**
     * Sets sizes to 0, both colors to CaseOption's default, material 14, render flag off,
     * transparency 0 and generation 0; bevels, camera, light rig and backdrop keep their
     * constructed state.
     */
    private static ThreeDEffectiveFormat createDefault() {
        ThreeDEffectiveFormat effectiveData = new ThreeDEffectiveFormat(null);
        effectiveData.contourWidth = 0.0;
        effectiveData.extrusionHeight = 0.0;
        effectiveData.depth = 0.0;

        effectiveData.contourColor.attachListeners(CaseOption.getDefault());
        effectiveData.extrusionColor.attachListeners(CaseOption.getDefault());

        effectiveData.material = 14;
        effectiveData.renderFlag = 0;
        effectiveData.transparency = 0.0F;
        effectiveData.generation = 0;

        return effectiveData;
    }

    /**
     * One shared instance is returned by resolveFor to many formats, so any change made to it
     * would be seen by all of them.
     */
    private static final ThreeDEffectiveFormat defaultEffect = createDefault();

    /**
     * src must be a ThreeDEffectiveFormat or the cast throws; colors are linked with inheritFrom
     * while the other sub-objects use copyFrom.
     */
    final void copyFrom(BackgroundDataSource src) {
        ThreeDEffectiveFormat source = (ThreeDEffectiveFormat) src;
        contourWidth = source.contourWidth;
        extrusionHeight = source.extrusionHeight;
        depth = source.depth;
        bevelTop.copyFrom(source.bevelTop);
        bevelBottom.copyFrom(source.bevelBottom);
        contourColor.inheritFrom(source.contourColor);
        extrusionColor.inheritFrom(source.extrusionColor);
        camera.copyFrom(source.camera);
        lightRig.copyFrom(source.lightRig);

        material = source.material;
        renderFlag = source.renderFlag;
        transparency = source.transparency;
        backdrop.copyFrom(source.backdrop);
        generation = source.generation;
    }

    @Override
    void copyFrom(BackgroundDataSource src, ThreeDFormat format) {
        // The base is copied first and the format overlaid second; reversing the order would let
        // inherited values overwrite the format's explicit ones.
        copyFrom(src);
        readFormat(format);
    }

    final void readFormat(ThreeDFormat fmt) {
        // Only a format value other than NaN replaces the inherited one.
        if (!ObjectEquality.areEqual(fmt.getContourWidth(), Double.NaN)) {
            contourWidth = fmt.getContourWidth();
        }

        if (!ObjectEquality.areEqual(fmt.getExtrusionHeight(), Double.NaN)) {
            extrusionHeight = fmt.getExtrusionHeight();
        }

        if (!ObjectEquality.areEqual(fmt.getDepth(), Double.NaN)) {
            depth = fmt.getDepth();
        }

        bevelTop.loadFrom((ShapeBevel) fmt.getBevelTop());
        bevelBottom.loadFrom((ShapeBevel) fmt.getBevelBottom());

        contourColor.setDirectColor((ColorFormat) fmt.getContourColor());
        extrusionColor.setDirectColor((ColorFormat) fmt.getExtrusionColor());

        camera.loadFromCamera((Camera) fmt.getCamera());
        lightRig.loadFrom((LightRig) fmt.getLightRig());

        if (fmt.getMaterial() != -1) {
            material = fmt.getMaterial();
        }

        // Unlike the neighbouring fields, the render flag is always overwritten from the legacy
        // data, never inherited.
        renderFlag = fmt.getLegacyData().isEnabled() ? (byte) 1 : (byte) 0;

        // Transparency comes from the legacy weight only when that weight is not NaN.
        if (!ObjectEquality.areEqual(fmt.getLegacyData().getWeight(), Float.NaN)) {
            transparency = fmt.getLegacyData().getWeight();
        }

        backdrop.readScene(
                (Backdrop3DSceneImpl) fmt.getLegacyData().getBackdrop());
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext context) {
        bevelTop.applyToSlide(slide, context);
        bevelBottom.applyToSlide(slide, context);

        contourColor.resolve(slide, context);
        extrusionColor.resolve(slide, context);

        camera.applyToSlide(slide, context);
        lightRig.applyToSlide(slide, context);

        backdrop.applyToSlide(slide, context);
    }

    @Override
    boolean isEqualTo(ThreeDEffectiveFormat other) {
        if (other == null) {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, other)) {
            return true;
        }

        return contourWidth == other.contourWidth
                && extrusionHeight == other.extrusionHeight
                && depth == other.depth
                && bevelTop.isEqualTo(other.bevelTop)
                && bevelBottom.isEqualTo(other.bevelBottom)
                && contourColor.isResolvedEqual(other.contourColor)
                && extrusionColor.isResolvedEqual(other.extrusionColor)
                && camera.isEqualTo(other.camera)
                && lightRig.isEqualTo(other.lightRig)
                && material == other.material
                && renderFlag == other.renderFlag
                && transparency == other.transparency
                && backdrop.isEqualTo(other.backdrop)
                && generation == other.generation;
    }

    /**
     * The copy is owned by the given format; with a null source it stays in the unset state, and
     * readFormat is not applied here.
     */
    static ThreeDEffectiveFormat createCopy(ThreeDFormat format,
                                            ThreeDEffectiveFormat copyFrom) {
        ThreeDEffectiveFormat copy = new ThreeDEffectiveFormat(format);
        if (copyFrom != null) {
            copy.copyFrom(copyFrom);
        }

        return copy;
    }
}
