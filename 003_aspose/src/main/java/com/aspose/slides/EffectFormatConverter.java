/*
 * Moves shape effects between an effect format object and a shape's property bag, in both
 * directions. applyEffectList reads the bag's effect flags. When the effect-list bit is on, it has
 * each per-effect converter fill the format, then either marks the format cleared or loads one
 * shadow. fillShapeEffects writes the theme effect style referenced by the shape into the bag, and
 * writeShapeEffects writes the container's own effect format. Both of those set the flags, run the
 * per-effect writers, and finish with a pattern-reference check on properties 521 to 524.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.properties.EffectFlags;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.ShapeTextProperties;

class EffectFormatConverter
{
	static void applyEffectList(IEffectFormat format, DrawingWriteContext context)
	{
		ShapeProperties shapeProperties = context.getDataRecord();
		ShapeTextProperties textProperties = shapeProperties.getTextProperties();
		// With no text properties, a fresh empty bag is used for the flag lookup instead of
		// dereferencing null.
		PropertyBag propertyBag = (textProperties != null) ? textProperties.getPropertyBag() : new PropertyBag();
		// 575 holds the effect flags
		EffectFlags effectFlags = ValueConverter.castTo(propertyBag.getProperty(575), EffectFlags.class);
		// Nothing is read unless the flags exist and have the effect-list bit set, so a shape
		// without flags leaves the format untouched.
		if (effectFlags == null || !effectFlags.isEffectLst())
		{
			return;
		}

		BlurConverter.readBlur(format.getBlurEffect(), textProperties, context);
		FillOverlayConverter.readFillOverlay(format.getFillOverlayEffect(), textProperties, context);
		GlowSerializer.readGlow(format.getGlowEffect(), textProperties, context);
		InnerShadowSerializer.readInnerShadow(format.getInnerShadowEffect(), textProperties, context);
		ReflectionConverter.readReflection(format.getReflectionEffect(), textProperties, context);
		SoftEdgeConverter.readSoftEdge(format.getSoftEdgeEffect(), textProperties, context);

		// A format that still reports no effects after the readers ran, with the DAG bit off, is
		// marked cleared and gets no shadow. Otherwise exactly one shadow source is loaded: a
		// preset shadow when the text properties hold one, an outer shadow otherwise.
		if (effectFlags.isEffectLst() && !effectFlags.isEffectDag() && format.isNoEffects())
		{
			((EffectFormat) format).markCleared();
		}
		else
		{
			if (PresetShadowConverter.isPresetShadow(textProperties))
			{
				PresetShadowConverter.applyPresetShadow(format, shapeProperties);
			}
			else
			{
				OuterShadowPptConverter.loadOuterShadow(format, context);
			}
		}
	}

	/**
	 * Stops early when the container skips effects, the shape is not a GeometryShape, the shape
	 * has no style, or the style index is zero or resolves to no theme entry.
	 */
	static void fillShapeEffects(Container container)
	{
		if (container.isSkipEffects())
		{
			return;
		}

		GeometryShape geometryShape = ValueConverter.castTo(container.getShape(), GeometryShape.class);
		if (geometryShape == null)
		{
			return;
		}

		ColorMapOwner colorMapOwner = container.getContext();

		IShapeStyle shapeStyle = geometryShape.getShapeStyle();
		if (shapeStyle == null)
		{
			return;
		}

		ThemeEffectiveData themeData = (ThemeEffectiveData)colorMapOwner.getSlide().createThemeEffective();

		EffectFormatData2 effectFormat = null;
		// the effect style index is compared as unsigned
		if ((shapeStyle.getEffectStyleIndex() & 0xffffffffL) > 0L)
		{
			// Index 0 leaves effectFormat null and ends the method. A negative int such as -1
			// reads as 4294967295, which passes the test, so it is still looked up.
			effectFormat = themeData.getEffectStyle(shapeStyle.getEffectStyleIndex());
		}

		if (effectFormat == null)
		{
			return;
		}

		ShapeTextProperties textProperties = container.getShapeProperties().getTextProperties();
		PropertyBag propertyBag = textProperties.getPropertyBag();
		EffectFlags effectFlags = ValueConverter.castTo(propertyBag.getProperty(575), EffectFlags.class);

		// Missing flags get a new object that is added to the bag here.
		if (effectFlags == null)
		{
			effectFlags = new EffectFlags();
			propertyBag.setProperty(effectFlags);
		}

		// A theme style with no effects sets only the enabled bit and writes no shadows. Any other
		// style turns all three bits on and writes inner, outer and preset shadows. The remaining
		// effects below are written in both cases.
		if (effectFormat.isNoEffects())
		{
			effectFlags.setEnabled(true);
			effectFlags.setEffectLst(false);
			effectFlags.setEffectDag(false);
		}
		else
		{
			effectFlags.setEnabled(true);
			effectFlags.setEffectLst(true);
			effectFlags.setEffectDag(true);

			InnerShadowSerializer.writeEffectiveData(effectFormat.getInnerShadowEffect(), container);
			OuterShadowPptConverter.saveEffectiveOuterShadow(effectFormat.getOuterShadowEffect(), container);
			PresetShadowConverter.writeEffect(effectFormat.getPresetShadowEffect(), container);
		}

		BlurConverter.writeEffectiveBlur(effectFormat.getBlurEffect(), container);
		FillOverlayConverter.writeEffectiveFillOverlay(effectFormat.getFillOverlayEffect(), container);
		GlowSerializer.writeEffectiveGlow(effectFormat.getGlowEffect(), container);
		ReflectionConverter. writeEffectiveReflection(effectFormat.getReflectionEffect(), container);
		SoftEdgeConverter.writeEffectiveSoftEdge(effectFormat.getSoftEdgeEffect(), container);

		// This check follows all the writers so that any of properties 521 to 524 they added is
		// seen. Finding one adds a PatternRef for 512 with value 2.
		if (propertyBag.containsProperty(521) || propertyBag.containsProperty(524) || 
			propertyBag.containsProperty(522) || propertyBag.containsProperty(523))
		{
			propertyBag.setProperty(new PatternRef(512, 2L));
		}
	}

	static void writeShapeEffects(Container container)
	{
		if (!container.isSkipEffects())
		{
			return;
		}

		IEffectFormat effectFormat = container.getEffectFormat();
		PropertyBag propertyBag = container.getShapeProperties().getTextProperties().getPropertyBag();
		EffectFlags effectFlags = new EffectFlags();
		// Only a format that has some effect yet reports no effects gets the list bits cleared.
		// Every other format, including one with no effects at all, gets all bits on and its
		// shadows written.
		if (((EffectFormat)effectFormat).hasAnyEffects() && effectFormat.isNoEffects())
		{
			effectFlags.setEnabled(true);
			effectFlags.setEffectLst(false);
			effectFlags.setEffectDag(false);
		}
		else
		{
			effectFlags.setEnabled(true);
			effectFlags.setEffectLst(true);
			effectFlags.setEffectDag(true);

			InnerShadowSerializer.writeInnerShadow(effectFormat.getInnerShadowEffect(), container);
			OuterShadowPptConverter.saveOuterShadow(effectFormat.getOuterShadowEffect(), container);
			PresetShadowConverter.writeShadow(effectFormat.getPresetShadowEffect(), container);
		}

		// The flags are stored after the shadow writers and before the other effect writers run.
		propertyBag.setProperty(effectFlags);

		BlurConverter.writeBlur(effectFormat.getBlurEffect(), container);
		FillOverlayConverter.writeFillOverlay(effectFormat.getFillOverlayEffect(), container);
		GlowSerializer.writeGlow(effectFormat.getGlowEffect(), container);
		ReflectionConverter.writeReflection(effectFormat.getReflectionEffect(), container);
		SoftEdgeConverter.writeSoftEdge(effectFormat.getSoftEdgeEffect(), container);

		if (propertyBag.containsProperty(521) || propertyBag.containsProperty(524) ||
			propertyBag.containsProperty(522) || propertyBag.containsProperty(523))
		{
			propertyBag.setProperty(new PatternRef(512, 2L));
		}
	}

}
