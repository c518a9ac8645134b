/*
 * Holds one shape's 3D settings: three scalar sizes, a material code, six nested parts (two
 * bevels, two colours, camera, light rig), legacy backdrop data and text-flat settings. Setters
 * and the copy and reset methods bump a private counter, and getVersion adds that counter to the
 * nested parts' versions so that a change anywhere shows up in one number. Nested parts are final
 * and handed out directly, so copy and reset write into them instead of replacing them. The parent
 * link is used to find and cache the owning presentation component.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Nullable;

class ThreeDFormatImpl implements IThreeDFormat, IVersionedComponent, ParentComponent {
	private final ShapeBevel bevelTop;

	private final ShapeBevel bevelBottom;

	private final ColorFormat contourColor;

	private final ColorFormat extrusionColor;

	private final Camera camera;

	private final LightRig lightRig;

	private double contourWidth = 0.0;

	private double extrusionHeight = 0.0;

	private double depth = 0.0;

	/**
	 * All bits set is -1 as an int, the "not set" value that resetToDefaults writes and that
	 * hasLegacyProperties and the save code test against.
	 */
	private int material = 0xFFFFFFFF;

	private final BackdropState legacyData;

	/**
	 * Empty until needsLegacyFormat first runs; after that it holds the computed answer.
	 */
	private Nullable<Boolean> cachedNeedsLegacy = new Nullable<>();

	private IPresentationComponent presentationComponent;

	/// <summary>
	/// Version of 3DFormat content.
	/// </summary>
	private long version;

	/// <summary>
	/// Immediate parent of the <see cref="IThreeDFormat" /> object.
	/// </summary>
	private ParentComponent parent;

	/**
	 * Uses the nested parts it is given as they are; the scalar sizes start at 0, the material at
	 * -1, and a new TextFlatSettings is made for this object.
	 */
	ThreeDFormatImpl(ParentComponent parent, ShapeBevel bevelTop, ShapeBevel bevelBottom, ColorFormat contourColor, ColorFormat extrusionColor, Camera camera,
			LightRig lightRig, BackdropState legacyData) {
		this.parent = parent;
		this.bevelTop = bevelTop;
		this.bevelBottom = bevelBottom;
		this.contourColor = contourColor;
		this.extrusionColor = extrusionColor;
		this.camera = camera;
		this.lightRig = lightRig;
		this.legacyData = legacyData;
	}

	/// <summary>
	/// Called on initialization to create a <see cref="ThreeDFormatImpl"/> from default values.
	/// </summary>
	/**
	 * 3D settings at their defaults, with new nested parts, held by the given parent.
	 */
	ThreeDFormatImpl(ParentComponent parent) {
		// this() builds every nested part with this object as its owner before the parent link is
		// set.
		this();
		this.parent = parent;
	}

	private ThreeDFormatImpl() {
		contourColor = new ColorFormat(this);
		extrusionColor = new ColorFormat(this);
		bevelTop = new ShapeBevel(this, true);
		bevelBottom = new ShapeBevel(this, false);
		camera = new Camera(this);
		lightRig = new LightRig();
		legacyData = new BackdropState(this);
	}

	/**
	 * Built with the private constructor, so it has no parent; resetToDefaults copies its nested
	 * parts to restore defaults.
	 */
	static final ThreeDFormatImpl defaultInstance = new ThreeDFormatImpl();

	@Override
	public final double getContourWidth() {
		return contourWidth;
	}

	@Override
	public final void setContourWidth(double value) {
		contourWidth = value;
		incrementVersion();
	}

	@Override
	public final double getExtrusionHeight() {
		return extrusionHeight;
	}

	@Override
	public final void setExtrusionHeight(double value) {
		extrusionHeight = value;
		incrementVersion();
	}

	@Override
	public final double getDepth() {
		return depth;
	}

	@Override
	public final void setDepth(double value) {
		depth = value;
		incrementVersion();
	}

	@Override
	public final IShapeBevel getBevelTop() {
		return bevelTop;
	}

	@Override
	public final IShapeBevel getBevelBottom() {
		return bevelBottom;
	}

	@Override
	public final IColorFormat getContourColor() {
		return contourColor;
	}

	@Override
	public final IColorFormat getExtrusionColor() {
		return extrusionColor;
	}

	@Override
	public final ICamera getCamera() {
		return camera;
	}

	@Override
	public final ILightRig getLightRig() {
		return lightRig;
	}

	@Override
	public final int getMaterial() {
		return material;
	}

	@Override
	public final void setMaterial(int value) {
		material = value;
		incrementVersion();
	}

	@Override
	public IThreeDFormatEffectiveData getEffective() {
		throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
	}

	final BackdropState getLegacyData() {
		return legacyData;
	}

	private final TextFlatSettings textFlatSettings = new TextFlatSettings(this);

	/**
	 * Whether text held by a frame with these settings is kept flat.
	 */
	final TextFlatSettings getTextFlatSettings() {
		return textFlatSettings;
	}

	/**
	 * Sets the cache to false, then, since it now has a value, replaces it with false OR the
	 * checks. It is true when either bevel type is not -1, or when the material is 0, 1, 2 or
	 * above 6; for example material 4 with no bevels gives false. The result is computed on the
	 * first call and reused afterwards.
	 */
	boolean needsLegacyFormat() {
		if (!cachedNeedsLegacy.hasValue()) {
			cachedNeedsLegacy = new Nullable<Boolean>(Boolean.valueOf(false));
			(cachedNeedsLegacy.hasValue()
					? new Nullable<Boolean>(Boolean.valueOf(cachedNeedsLegacy.getValueOrDefault(boolean.class).booleanValue()
						|| getBevelTop().getBevelType() != -1
						|| getBevelBottom().getBevelType() != -1
						|| (getMaterial() > -1 && getMaterial() < 3)
						|| (getMaterial() > 6)))
					: new Nullable<Boolean>()).copyTo(cachedNeedsLegacy);
		}

		return cachedNeedsLegacy.getValue().booleanValue();
	}

	final boolean hasLegacyProperties(boolean includingLegacyMaterial) {
		// The material counts only when asked for and when it is neither -1 nor 14; a camera or
		// light rig type other than -1 counts either way.
		return (includingLegacyMaterial && getMaterial() != -1 && getMaterial() != 14)
				|| camera.getCameraType() != -1
				|| lightRig.getLightType() != -1;
	}

	/**
	 * True when any 3D setting is set: a bevel, a contour width, an extrusion height, a depth, a
	 * camera or light rig preset, or (when asked for) the material, counted as in
	 * hasLegacyProperties.
	 */
	final boolean isDefined(boolean includingMaterial) {
		return hasLegacyProperties(includingMaterial)
				|| bevelTop.getBevelType() != -1
				|| bevelBottom.getBevelType() != -1
				|| contourWidth != 0.0
				|| extrusionHeight != 0.0
				|| depth != 0.0;
	}

	/**
	 * Copies from defaultInstance into the existing parts, so references already handed out by the
	 * getters see the reset; the colours are reset directly and the scalars zeroed.
	 */
	final void resetToDefaults() {
		ThreeDFormatImpl defaultFormat = defaultInstance;

		getLegacyData().copyFrom(defaultFormat.getLegacyData());
		camera.copyFrom(defaultFormat.getCamera());
		contourColor.reset();
		contourWidth = 0.0;
		depth = 0.0;
		extrusionColor.reset();
		extrusionHeight = 0.0;
		lightRig.copyFromLightRig(defaultFormat.getLightRig());
		material = -1;
		bevelBottom.copyFrom(defaultFormat.getBevelBottom());
		bevelTop.copyFrom(defaultFormat.getBevelTop());
		incrementVersion();
	}

	final void copyFrom(IThreeDFormat source) {
		// Legacy backdrop data is copied only from these two classes; any other source leaves this
		// object's legacy data as it was.
		if (ValueConverter.isInstanceOf(source, ThreeDFormatImpl.class)) {
			getLegacyData().copyFrom(((ThreeDFormatImpl)source).getLegacyData());
		} else if (ValueConverter.isInstanceOf(source, ThreeDFormat.class)) {
			getLegacyData().copyFrom(((ThreeDFormat)source).getLegacyData());
		}

		camera.copyFrom(source.getCamera());
		contourColor.copyFrom(source.getContourColor());
		contourWidth = source.getContourWidth();
		depth = source.getDepth();
		extrusionColor.copyFrom(source.getExtrusionColor());
		extrusionHeight = source.getExtrusionHeight();
		lightRig.copyFromLightRig(source.getLightRig());
		material = source.getMaterial();
		bevelBottom.copyFrom(source.getBevelBottom());
		bevelTop.copyFrom(source.getBevelTop());
		// Keep-text-flat is read only from this class, so other sources leave it unchanged.
		if (source instanceof ThreeDFormatImpl)
			textFlatSettings.setKeepTextFlat(((ThreeDFormatImpl)source).textFlatSettings.isKeepTextFlat());
		incrementVersion();
	}

	final void copyFromEffective(IThreeDFormatEffectiveData effective) {
		// The colour data is read through a cast to ThreeDEffectiveFormat, so effective must be
		// that class for these lines to run.
		camera.copyFromEffective(effective.getCamera());
		contourColor.setColorValue(((ThreeDEffectiveFormat)effective).contourColorData().copy());
		contourWidth = effective.getContourWidth();
		depth = effective.getDepth();
		extrusionColor.setColorValue(((ThreeDEffectiveFormat)effective).extrusionColorData().copy());
		extrusionHeight = effective.getExtrusionHeight();
		lightRig.copyFromEffective(effective.getLightRig());
		material = effective.getMaterial();
		bevelBottom.copyFromEffective(effective.getBevelBottom());
		bevelTop.copyFromEffective(effective.getBevelTop());

		// The render flag becomes the legacy enabled state and the transparency becomes its
		// weight; the backdrop anchor point and both vectors are copied across.
		if (ValueConverter.isInstanceOf(effective, ThreeDEffectiveFormat.class)) {
			getLegacyData().setEnabled(((ThreeDEffectiveFormat)effective).isRenderFlag());
			getLegacyData().setWeight(((ThreeDEffectiveFormat)effective).getTransparency());
			getLegacyData().getBackdrop().setAnchorPoint(((ThreeDEffectiveFormat)effective).backdrop.getAnchorPoint());
			getLegacyData().getBackdrop().setNormalVector(((ThreeDEffectiveFormat)effective).backdrop.getNormalVector());
			getLegacyData().getBackdrop().setUpVector(((ThreeDEffectiveFormat)effective).backdrop.getUpVector());
		} else {
			throw new NotImplementedException();
		}

		incrementVersion();
	}

	//#region IVersionedComponent

	/// <summary>
	/// Gets the version of 3D format content.
	/// </summary>
	/// <returns>The version of 3D format content.</returns>
	@Override
	public final long getVersion() {
		// Each term is masked to its unsigned 32-bit value and every partial sum is masked again,
		// so the result wraps modulo 2^32: for example 0xFFFFFFFF plus 2 gives 1. The nested
		// parts' versions change without this object's counter moving, so summing them lets
		// callers detect any change through this one value.
		return (((((((version & 0xFFFFFFFFL)
			+ (legacyData.getVersionKey() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
			+ (bevelTop.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
			+ (bevelBottom.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
			+ (contourColor.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
			+ (extrusionColor.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
			+ (camera.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
			+ (lightRig.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
	}

	/**
	 * Called after every change made through this class.
	 */
	final void incrementVersion() {
		version++;
	}

	/// <summary>
	/// Gets the immediate parent object.
	/// </summary>
	/// <returns>The immediate parent object.</returns>
	@Override
	public final ParentComponent getParent_Immediate() {
		return parent;
	}

	@Override
	public final IPresentationComponent getParent_IPresentationComponent() {
		// The one-element array serves as an out parameter for findAncestor; a found ancestor is
		// cached, while a null result is looked up again on the next call.
		if (presentationComponent == null) {
			IPresentationComponent[] components = {presentationComponent};
			ComponentLookup.findAncestor(IPresentationComponent.class, parent, components);
			presentationComponent = components[0];
		}

		return presentationComponent;
	}

	//#endregion

	@Override
	public boolean equals(Object obj) {
		// Any IThreeDFormat can compare equal, not only this class; the scalars use exact == on
		// the doubles and the nested parts use their own equals.
		IThreeDFormat other = ValueConverter.castTo(obj, IThreeDFormat.class);
		if (other == null)
			return false;
		return contourWidth == other.getContourWidth()
			&& extrusionHeight == other.getExtrusionHeight()
			&& depth == other.getDepth()
			&& material == other.getMaterial()
			&& bevelTop.equals(other.getBevelTop())
			&& bevelBottom.equals(other.getBevelBottom())
			&& contourColor.equals(other.getContourColor())
			&& extrusionColor.equals(other.getExtrusionColor())
			&& camera.equals(other.getCamera())
			&& lightRig.equals(other.getLightRig());
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
}
