/*
 * Keeps up to eight optional visual effects of a format: blur, fill overlay, glow, inner, outer
 * and preset shadow, reflection and soft edge. Each effect is held as a concrete effect object
 * created with this format as its parent. Change tracking rests on one counter: every setter,
 * reset and copy bumps it, and getVersion adds each present effect's own version to it. When a
 * setter removes an effect, that effect's version is first folded into the counter so the total
 * does not fall back. A separate flag records an explicitly empty effect list, which hasAnyEffects
 * reports even when no effect is present.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;

// Plain IEffectFormat implementation whose version tracks its effects.
class EffectFormatImpl implements IEffectFormat, IVersionedComponent, ParentComponent
{
	/**
	 * Only stores the parent, and every effect starts absent, so isNoEffects is true and
	 * hasAnyEffects false until an effect is set or the format is marked cleared. The parent is
	 * returned by getParent_Immediate and is where the ancestor lookup starts.
	 */
	EffectFormatImpl(ParentComponent parent)
	{ 
		this.parent = parent;
		noEffectsFlag = false;
	}
	
	@Override
	public final boolean isNoEffects()
	{
		// Looks only at the eight effect fields and does not consult the empty-list flag, so a
		// format marked cleared still answers true here.
		return blurEffect == null && fillOverlayEffect == null && glowEffect == null &&
				innerShadowEffect == null && outerShadowEffect == null && presetShadowEffect == null &&
				reflectionEffect == null && softEdgeEffect == null;
	}

	@Override
	public final IBlur getBlurEffect()
	{
		return blurEffect;
	}
	@Override
	public final void setBlurEffect(IBlur value)
	{
		// On removal the departing effect's version is added to the own counter before the field
		// is cleared, so getVersion cannot drop. Example: a counter of 5 and a blur version of 3
		// give getVersion 8; setting null makes the counter 8, the increment below makes it 9, and
		// with no blur getVersion returns 9.
		if (value == null) 
		{
			if (blurEffect != null)
			{
				version = (version & 0xffffffffL) + (blurEffect.getVersion() & 0xffffffffL) & 0xffffffffL;
			}
			
		}
		// The cast needs the package's Blur class, so any other IBlur implementation throws
		// ClassCastException. The field is assigned whether or not the value differs from the
		// current one.
		blurEffect = (Blur)value;
		// Runs on every call, including null on an already absent effect, so each set counts as a
		// change.
		incrementVersion();
	}

	@Override
	public final IFillOverlay getFillOverlayEffect()
	{
		return fillOverlayEffect;
	}
	@Override
	public final void setFillOverlayEffect(IFillOverlay value)
	{
		if (value == null) 
		{
			if (fillOverlayEffect != null) 
			{
				version = (version & 0xffffffffL) + (fillOverlayEffect.getVersion() & 0xffffffffL) & 0xffffffffL;
			}
		}
		fillOverlayEffect = (FillOverlay)value;
		incrementVersion();
	}

	@Override
	public final IGlow getGlowEffect()
	{
		return glowEffect;
	}
	@Override
	public final void setGlowEffect(IGlow value)
	{
		if (value == null) 
		{
			if (glowEffect != null) version = (version & 0xffffffffL) + (glowEffect.getVersion() & 0xffffffffL) & 0xffffffffL;
		}
		glowEffect = (Glow)value;
		incrementVersion();
	}

	@Override
	public final IInnerShadow getInnerShadowEffect()
	{
		return innerShadowEffect;
	}
	@Override
	public final void setInnerShadowEffect(IInnerShadow value)
	{
		if (value == null) 
		{
			if (innerShadowEffect != null) version = (version & 0xffffffffL) + (innerShadowEffect.getVersion() & 0xffffffffL) & 0xffffffffL;
		}
		innerShadowEffect = (InnerShadow)value;
		incrementVersion();
	}

	@Override
	public final IOuterShadow getOuterShadowEffect()
	{
		return outerShadowEffect;
	}
	@Override
	public final void setOuterShadowEffect(IOuterShadow value)
	{
		if (value == null) 
		{
			if (outerShadowEffect != null) version = (version & 0xffffffffL) + (outerShadowEffect.getVersion() & 0xffffffffL) & 0xffffffffL;
		}
		outerShadowEffect = (OuterShadow)value;
		incrementVersion();
	}

	@Override
	public final IPresetShadow getPresetShadowEffect()
	{
		return presetShadowEffect;
	}
	@Override
	public final void setPresetShadowEffect(IPresetShadow value)
	{
		if (value == null) 
		{
			if (presetShadowEffect != null) version = (version & 0xffffffffL) + (presetShadowEffect.getVersion() & 0xffffffffL) & 0xffffffffL;
		}
		presetShadowEffect = (PresetShadow)value;
		incrementVersion();
	}

	@Override
	public final IReflection getReflectionEffect()
	{
		return reflectionEffect;
	}
	@Override
	public final void setReflectionEffect(IReflection value)
	{
		if (value == null) 
		{
			if (reflectionEffect != null) version = (version & 0xffffffffL) + (reflectionEffect.getVersion() & 0xffffffffL) & 0xffffffffL;
		}
		reflectionEffect = (Reflection)value;
		incrementVersion();
	}

	@Override
	public final ISoftEdge getSoftEdgeEffect()
	{
		return softEdgeEffect;
	}
	@Override
	public final void setSoftEdgeEffect(ISoftEdge value)
	{
		if (value == null) 
		{
			if (softEdgeEffect != null) version = (version & 0xffffffffL) + (softEdgeEffect.getVersion() & 0xffffffffL) & 0xffffffffL;
		}
		softEdgeEffect = (SoftEdge)value;
		incrementVersion();
	}

	/**
	 * True when at least one effect is present or the empty-list flag is set. Example: after
	 * markCleared all effects are null, so isNoEffects is true, yet the flag keeps this true;
	 * after reset both the effects and the flag are gone, so this is false.
	 */
	public final boolean hasAnyEffects() { return !isNoEffects() || noEffectsFlag; }

	/**
	 * Creates the blur effect with its defaults when it is not there yet, then sets its values.
	 */
	@Override
	public final void setBlurEffect(double radius, boolean grow) 
	{ 
		// Goes through the setter, so the version is bumped and the new blur gets this format as
		// parent; an existing blur is reused and only its radius and grow change.
		if (blurEffect == null) setBlurEffect(new Blur(this));
		blurEffect.setRadius(radius);
		blurEffect.setGrow(grow);
	}
	// Enabling makes the effect with its defaults when it is not there yet; disabling removes it
	// through its setter, so the version keeps the removed effect's count.
	@Override
	public final void enableFillOverlayEffect() { if (fillOverlayEffect == null) setFillOverlayEffect(new FillOverlay(this)); }
	@Override
	public final void enableGlowEffect() { if (glowEffect == null) setGlowEffect(new Glow(this)); }
	@Override
	public final void enableInnerShadowEffect() { if (innerShadowEffect == null) setInnerShadowEffect(new InnerShadow(this)); }
	@Override
	public final void enableOuterShadowEffect() { if (outerShadowEffect == null) setOuterShadowEffect(new OuterShadow(this)); }
	@Override
	public final void enablePresetShadowEffect() { if (presetShadowEffect == null) setPresetShadowEffect(new PresetShadow(this)); }
	@Override
	public final void enableReflectionEffect() { if (reflectionEffect == null) setReflectionEffect(new Reflection(this)); }
	@Override
	public final void enableSoftEdgeEffect() { if (softEdgeEffect == null) setSoftEdgeEffect(new SoftEdge(this)); }
	/**
	 * Each disable passes null to the matching setter, so disabling an effect that is already
	 * absent still raises the version by one.
	 */
	@Override
	public final void disableBlurEffect() { setBlurEffect(null); }
	@Override
	public final void disableFillOverlayEffect() { setFillOverlayEffect(null); }
	@Override
	public final void disableGlowEffect() { setGlowEffect(null); }
	@Override
	public final void disableInnerShadowEffect() { setInnerShadowEffect(null); }
	@Override
	public final void disableOuterShadowEffect() { setOuterShadowEffect(null); }
	@Override
	public final void disablePresetShadowEffect() { setPresetShadowEffect(null); }
	@Override
	public final void disableReflectionEffect() { setReflectionEffect(null); }
	@Override
	public final void disableSoftEdgeEffect() { setSoftEdgeEffect(null); }

	@Override
	public IEffectFormatEffectiveData getEffective()
	{
		// Always throws InvalidOperationException, so callers must not ask this class for
		// effective data.
		throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
	}

	final void reset() {
		// Folding getVersion into the own counter before dropping the effects keeps the total from
		// falling once their versions stop being added; the increment then marks the reset itself.
		version = getVersion();
		incrementVersion();
		blurEffect = null;
		fillOverlayEffect = null;
		glowEffect = null;
		innerShadowEffect = null;
		outerShadowEffect = null;
		presetShadowEffect = null;
		reflectionEffect = null;
		softEdgeEffect = null;
		// Unlike markCleared, reset leaves the format plainly empty, so hasAnyEffects becomes
		// false.
		noEffectsFlag = false;
	}	
	final void copyFrom(IEffectFormat effectFormat) {
		// Same folding as in reset: the current effects' versions are absorbed first, because the
		// effects below may be replaced or dropped.
		version = getVersion();
		incrementVersion();

		// Every effect follows one pattern. When the source has the effect, the object here is
		// reused, or a new one is made with this format as parent, and the source values are
		// copied field by field. When the source lacks it, the field here is cleared. Fields are
		// assigned directly rather than through the setters, so the version is not bumped once per
		// effect.
		if (effectFormat.getBlurEffect() != null) {
			if (blurEffect == null)
				blurEffect = new Blur(this);
			blurEffect.setRadius(effectFormat.getBlurEffect().getRadius());
			blurEffect.setGrow(effectFormat.getBlurEffect().getGrow());
		} else {
			blurEffect = null;
		}

		if (effectFormat.getFillOverlayEffect() != null) {
			if (fillOverlayEffect == null)
				fillOverlayEffect = new FillOverlay(this);
			// Blend is set directly, and the fill is handed to assignFrom on this overlay's own
			// fill format after a cast to FillFormat.
			fillOverlayEffect.setBlend(effectFormat.getFillOverlayEffect().getBlend());
			((FillFormat)fillOverlayEffect.getFillFormat()).assignFrom(effectFormat.getFillOverlayEffect().getFillFormat());
		} else {
			fillOverlayEffect = null;
		}

		if (effectFormat.getGlowEffect() != null) {
			if (glowEffect == null)
				glowEffect = new Glow(this);
			// The color is copied into this effect's own ColorFormat through copyFrom; the shadow
			// colors below are handled the same way.
			glowEffect.setRadius(effectFormat.getGlowEffect().getRadius());
			((ColorFormat)glowEffect.getColor()).copyFrom(effectFormat.getGlowEffect().getColor());
		} else {
			glowEffect = null;
		}

		if (effectFormat.getInnerShadowEffect() != null) {
			if (innerShadowEffect == null)
				innerShadowEffect = new InnerShadow(this);
			innerShadowEffect.setBlurRadius(effectFormat.getInnerShadowEffect().getBlurRadius());
			innerShadowEffect.setDirection(effectFormat.getInnerShadowEffect().getDirection());
			innerShadowEffect.setDistance(effectFormat.getInnerShadowEffect().getDistance());
			((ColorFormat)innerShadowEffect.getShadowColor()).copyFrom(effectFormat.getInnerShadowEffect().getShadowColor());
		} else {
			innerShadowEffect = null;
		}

		if (effectFormat.getOuterShadowEffect() != null) {
			if (outerShadowEffect == null)
				outerShadowEffect = new OuterShadow(this);
			outerShadowEffect.setBlurRadius(effectFormat.getOuterShadowEffect().getBlurRadius());
			outerShadowEffect.setDirection(effectFormat.getOuterShadowEffect().getDirection());
			outerShadowEffect.setDistance(effectFormat.getOuterShadowEffect().getDistance());
			outerShadowEffect.setRectangleAlign(effectFormat.getOuterShadowEffect().getRectangleAlign());
			outerShadowEffect.setRotateShadowWithShape(effectFormat.getOuterShadowEffect().getRotateShadowWithShape());
			outerShadowEffect.setScaleHorizontal(effectFormat.getOuterShadowEffect().getScaleHorizontal());
			outerShadowEffect.setScaleVertical(effectFormat.getOuterShadowEffect().getScaleVertical());
			((ColorFormat)outerShadowEffect.getShadowColor()).copyFrom(effectFormat.getOuterShadowEffect().getShadowColor());
			outerShadowEffect.setSkewHorizontal(effectFormat.getOuterShadowEffect().getSkewHorizontal());
			outerShadowEffect.setSkewVertical(effectFormat.getOuterShadowEffect().getSkewVertical());
		} else {
			outerShadowEffect = null;
		}

		if (effectFormat.getPresetShadowEffect() != null) {
			if (presetShadowEffect == null) 
				presetShadowEffect = new PresetShadow(this);
			presetShadowEffect.setDirection(effectFormat.getPresetShadowEffect().getDirection());
			presetShadowEffect.setDistance(effectFormat.getPresetShadowEffect().getDistance());
			presetShadowEffect.setPreset(effectFormat.getPresetShadowEffect().getPreset());
			((ColorFormat)presetShadowEffect.getShadowColor()).copyFrom(effectFormat.getPresetShadowEffect().getShadowColor());
		} else {
			presetShadowEffect = null;
		}

		if (effectFormat.getReflectionEffect() != null) {
			if (reflectionEffect == null)
				reflectionEffect = new Reflection(this);
			reflectionEffect.setBlurRadius(effectFormat.getReflectionEffect().getBlurRadius());
			reflectionEffect.setDirection(effectFormat.getReflectionEffect().getDirection());
			reflectionEffect.setDistance(effectFormat.getReflectionEffect().getDistance());
			reflectionEffect.setEndPosAlpha(effectFormat.getReflectionEffect().getEndPosAlpha());
			reflectionEffect.setEndReflectionOpacity(effectFormat.getReflectionEffect().getEndReflectionOpacity());
			reflectionEffect.setFadeDirection(effectFormat.getReflectionEffect().getFadeDirection());
			reflectionEffect.setRectangleAlign(effectFormat.getReflectionEffect().getRectangleAlign());
			reflectionEffect.setRotateShadowWithShape(effectFormat.getReflectionEffect().getRotateShadowWithShape());
			reflectionEffect.setScaleHorizontal(effectFormat.getReflectionEffect().getScaleHorizontal());
			reflectionEffect.setScaleVertical(effectFormat.getReflectionEffect().getScaleVertical());
			reflectionEffect.setSkewHorizontal(effectFormat.getReflectionEffect().getSkewHorizontal());
			reflectionEffect.setSkewVertical(effectFormat.getReflectionEffect().getSkewVertical());
			reflectionEffect.setStartPosAlpha(effectFormat.getReflectionEffect().getStartPosAlpha());
			reflectionEffect.setStartReflectionOpacity(effectFormat.getReflectionEffect().getStartReflectionOpacity());
		} else {
			reflectionEffect = null;
		}

		if (effectFormat.getSoftEdgeEffect() != null) {
			if (softEdgeEffect == null)
				softEdgeEffect = new SoftEdge(this);
			softEdgeEffect.setRadius(effectFormat.getSoftEdgeEffect().getRadius());
		} else {
			softEdgeEffect = null;
		}

		// Decides the empty-list flag. If the source is an EffectFormat or EffectFormatImpl whose
		// hasAnyEffects is false, the flag is cleared. Otherwise, if the source holds no effects,
		// the flag is set; that covers a source marked cleared and any other IEffectFormat type
		// without effects. When the source holds any effect, neither branch runs and the flag
		// keeps its previous value.
		if ((ValueConverter.isInstanceOf(effectFormat, EffectFormat.class) && !((EffectFormat)effectFormat).hasAnyEffects())
			|| (ValueConverter.isInstanceOf(effectFormat, EffectFormatImpl.class) && !((EffectFormatImpl)effectFormat).hasAnyEffects())) {
			noEffectsFlag = false;
		} else if (effectFormat.isNoEffects()) {
			noEffectsFlag = true;
		}
	}

	/**
	 * Fills the effects from resolved effective data, using the same reuse-or-create and clear
	 * pattern as copyFrom. It does not fold the current versions first and does not touch the
	 * empty-list flag. The only change to the own counter is the single increment at the end.
	 */
	final void copyFromEffective(IEffectFormatEffectiveData effectFormat) {
		if (effectFormat.getBlurEffect() != null) {
			if (blurEffect == null)
				blurEffect = new Blur(this);
			blurEffect.setRadius(effectFormat.getBlurEffect().getRadius());
			blurEffect.setGrow(effectFormat.getBlurEffect().getGrow());
		} else {
			blurEffect = null;
		}

		if (effectFormat.getFillOverlayEffect() != null) {
			if (fillOverlayEffect == null)
				fillOverlayEffect = new FillOverlay(this);
			fillOverlayEffect.setBlend(effectFormat.getFillOverlayEffect().getBlend());
			((FillFormat)fillOverlayEffect.getFillFormat()).loadFromEffective(effectFormat.getFillOverlayEffect().getFillFormat());
		} else {
			fillOverlayEffect = null;
		}

		if (effectFormat.getGlowEffect() != null) {
			if (glowEffect == null)
				glowEffect = new Glow(this);
			// The color comes from casting the effective glow to GlowEffectImpl and copying its
			// raw color, so a source of another implementation throws ClassCastException. The
			// shadow colors below follow the same rule with their own data classes.
			glowEffect.setRadius(effectFormat.getGlowEffect().getRadius());
			((ColorFormat)glowEffect.getColor()).setColorValue(((GlowEffectImpl)effectFormat.getGlowEffect()).getRawColor().copy());
		} else {
			glowEffect = null;
		}

		if (effectFormat.getInnerShadowEffect() != null) {
			if (innerShadowEffect == null)
				innerShadowEffect = new InnerShadow(this);
			innerShadowEffect.setBlurRadius(effectFormat.getInnerShadowEffect().getBlurRadius());
			innerShadowEffect.setDirection(effectFormat.getInnerShadowEffect().getDirection());
			innerShadowEffect.setDistance(effectFormat.getInnerShadowEffect().getDistance());
			((ColorFormat)innerShadowEffect.getShadowColor()).setColorValue(((InnerShadowData)effectFormat.getInnerShadowEffect()).getShadowColorValue().copy());
		} else {
			innerShadowEffect = null;
		}

		if (effectFormat.getOuterShadowEffect() != null) {
			if (outerShadowEffect == null) 
				outerShadowEffect = new OuterShadow(this);
			outerShadowEffect.setBlurRadius(effectFormat.getOuterShadowEffect().getBlurRadius());
			outerShadowEffect.setDirection(effectFormat.getOuterShadowEffect().getDirection());
			outerShadowEffect.setDistance(effectFormat.getOuterShadowEffect().getDistance());
			outerShadowEffect.setRectangleAlign(effectFormat.getOuterShadowEffect().getRectangleAlign());
			outerShadowEffect.setRotateShadowWithShape(effectFormat.getOuterShadowEffect().getRotateShadowWithShape());
			outerShadowEffect.setScaleHorizontal(effectFormat.getOuterShadowEffect().getScaleHorizontal());
			outerShadowEffect.setScaleVertical(effectFormat.getOuterShadowEffect().getScaleVertical());
			((ColorFormat)outerShadowEffect.getShadowColor()).setColorValue(((OuterShadowEffectData)effectFormat.getOuterShadowEffect()).buildShadowColor().copy());
			outerShadowEffect.setSkewHorizontal(effectFormat.getOuterShadowEffect().getSkewHorizontal());
			outerShadowEffect.setSkewVertical(effectFormat.getOuterShadowEffect().getSkewVertical());
		} else {
			outerShadowEffect = null;
		}

		if (effectFormat.getPresetShadowEffect() != null) {
			if (presetShadowEffect == null) 
				presetShadowEffect = new PresetShadow(this);
			presetShadowEffect.setDirection(effectFormat.getPresetShadowEffect().getDirection());
			presetShadowEffect.setDistance(effectFormat.getPresetShadowEffect().getDistance());
			presetShadowEffect.setPreset(effectFormat.getPresetShadowEffect().getPreset());
			((ColorFormat)presetShadowEffect.getShadowColor()).setColorValue(((PresetShadowData)effectFormat.getPresetShadowEffect()).getColorValue().copy());
		} else {
			presetShadowEffect = null;
		}

		if (effectFormat.getReflectionEffect() != null) {
			if (reflectionEffect == null)
				reflectionEffect = new Reflection(this);
			reflectionEffect.setBlurRadius(effectFormat.getReflectionEffect().getBlurRadius());
			reflectionEffect.setDirection(effectFormat.getReflectionEffect().getDirection());
			reflectionEffect.setDistance(effectFormat.getReflectionEffect().getDistance());
			reflectionEffect.setEndPosAlpha(effectFormat.getReflectionEffect().getEndPosAlpha());
			reflectionEffect.setEndReflectionOpacity(effectFormat.getReflectionEffect().getEndReflectionOpacity());
			reflectionEffect.setFadeDirection(effectFormat.getReflectionEffect().getFadeDirection());
			reflectionEffect.setRectangleAlign(effectFormat.getReflectionEffect().getRectangleAlign());
			reflectionEffect.setRotateShadowWithShape(effectFormat.getReflectionEffect().getRotateShadowWithShape());
			reflectionEffect.setScaleHorizontal(effectFormat.getReflectionEffect().getScaleHorizontal());
			reflectionEffect.setScaleVertical(effectFormat.getReflectionEffect().getScaleVertical());
			reflectionEffect.setSkewHorizontal(effectFormat.getReflectionEffect().getSkewHorizontal());
			reflectionEffect.setSkewVertical(effectFormat.getReflectionEffect().getSkewVertical());
			reflectionEffect.setStartPosAlpha(effectFormat.getReflectionEffect().getStartPosAlpha());
			reflectionEffect.setStartReflectionOpacity(effectFormat.getReflectionEffect().getStartReflectionOpacity());
		} else {
			reflectionEffect = null;
		}

		if (effectFormat.getSoftEdgeEffect() != null) {
			if (softEdgeEffect == null)
				softEdgeEffect = new SoftEdge(this);
			softEdgeEffect.setRadius(effectFormat.getSoftEdgeEffect().getRadius());
		} else {
			softEdgeEffect = null;
		}

		// Runs after all effects are in place, once per call however many effects changed.
		incrementVersion();
	}

	/**
	 * True when the format was marked as explicitly holding an empty effect list (an empty
	 * effectLst or effectDag element was read, or the effects were cleared).
	 */
	final boolean hasEffectDag() { return noEffectsFlag; }

	final void markCleared() { 
		// Drops every effect and sets the empty-list flag, so afterwards isNoEffects and
		// hasAnyEffects are both true.
		resetEffects(true); 
	}

	// Version sums wrap around at 32 bits.
	@Override
	public final long getVersion() 
	{
		// Each term is masked to its low 32 bits, absent effects count as zero, and the sum is
		// masked again. Example: an own counter of 0xFFFFFFFF plus a glow at 2 gives 0x100000001,
		// which masks to 1.
		return ((version & 0xffffffffL)
			+ ((blurEffect != null ? blurEffect.getVersion() : 0) & 0xffffffffL)
			+ ((fillOverlayEffect != null ? fillOverlayEffect.getVersion() : 0) & 0xffffffffL)
			+ ((glowEffect != null ? glowEffect.getVersion() : 0) & 0xffffffffL)
			+ ((innerShadowEffect != null ? innerShadowEffect.getVersion() : 0) & 0xffffffffL)
			+ ((outerShadowEffect != null ? outerShadowEffect.getVersion() : 0) & 0xffffffffL)
			+ ((presetShadowEffect != null ? presetShadowEffect.getVersion() : 0) & 0xffffffffL)
			+ ((reflectionEffect != null ? reflectionEffect.getVersion() : 0) & 0xffffffffL)
			+ ((softEdgeEffect != null ? softEdgeEffect.getVersion() : 0) & 0xffffffffL))
			& 0xffffffffL;
	}	
	private void incrementVersion() { version++; }

	/**
	 * A null field means the effect is absent. The setters cast their interface arguments to these
	 * concrete types.
	 */
	private Blur blurEffect;
	private FillOverlay fillOverlayEffect;
	private Glow glowEffect;
	private InnerShadow innerShadowEffect;
	private OuterShadow outerShadowEffect;
	private PresetShadow presetShadowEffect;
	private Reflection reflectionEffect;
	private SoftEdge softEdgeEffect;

	/**
	 * Marks an explicitly empty effect list. markCleared and copyFrom can set it, reset and
	 * copyFrom can clear it, and hasAnyEffects and hasEffectDag read it.
	 */
	private boolean noEffectsFlag;

	/**
	 * Own change counter, read in its low 32 bits. The setters add removed effects' versions into
	 * it so the total does not drop.
	 */
	private long version;

	private ParentComponent parent;
	/**
	 * Cache for the ancestor lookup; it stays null until a lookup finds an ancestor.
	 */
	private IPresentationComponent parentComponent;

	@Override
	public final ParentComponent getParent_Immediate()
	{
		return parent;
	}
	@Override
	public final IPresentationComponent getParent_IPresentationComponent()
	{
		// The lookup runs while the cache is null, so a failed lookup is tried again on the next
		// call. The one-element array carries the result back from findAncestor.
		if (parentComponent == null)
		{
			IPresentationComponent[] holder = {parentComponent};
			ComponentLookup.findAncestor(IPresentationComponent.class, parent, holder);
			parentComponent = holder[0];
		}
		return parentComponent;
	}
	@Override
	public boolean equals(Object o)
	{
		IEffectFormat other = ValueConverter.castTo(o, IEffectFormat.class);
		// When castTo gives null, equality falls back to Object identity.
		if (other == null) return super.equals(o);

		// Compares the eight effects pairwise: two formats match only where both lack an effect,
		// or where the effect here equals the other's by its own equals. The version and the
		// empty-list flag take no part.
		return 
			(blurEffect == null && other.getBlurEffect() == null ||
				blurEffect != null && blurEffect.equals(other.getBlurEffect()))
			&&
			(fillOverlayEffect == null && other.getFillOverlayEffect() == null ||
				fillOverlayEffect != null && fillOverlayEffect.equals(other.getFillOverlayEffect()))
			&&
			(glowEffect == null && other.getGlowEffect() == null ||
				glowEffect != null && glowEffect.equals(other.getGlowEffect()))
			&&
			(innerShadowEffect == null && other.getInnerShadowEffect() == null ||
				innerShadowEffect != null && innerShadowEffect.equals(other.getInnerShadowEffect()))
			&&
			(outerShadowEffect == null && other.getOuterShadowEffect() == null ||
				outerShadowEffect != null && outerShadowEffect.equals(other.getOuterShadowEffect()))
			&&
			(presetShadowEffect == null && other.getPresetShadowEffect() == null ||
				presetShadowEffect != null && presetShadowEffect.equals(other.getPresetShadowEffect()))
			&&
			(reflectionEffect == null && other.getReflectionEffect() == null ||
				reflectionEffect != null && reflectionEffect.equals(other.getReflectionEffect()))
			&&
			(softEdgeEffect == null && other.getSoftEdgeEffect() == null ||
				softEdgeEffect != null && softEdgeEffect.equals(other.getSoftEdgeEffect()));
	}

	@Override
	public int hashCode() { return super.hashCode(); }

	private void resetEffects(boolean noEffects)
	{
		blurEffect = null;
		fillOverlayEffect = null;
		glowEffect = null;
		innerShadowEffect = null;
		outerShadowEffect = null;
		presetShadowEffect = null;
		reflectionEffect = null;
		softEdgeEffect = null;

		noEffectsFlag = noEffects;

		incrementVersion();
	}
}
