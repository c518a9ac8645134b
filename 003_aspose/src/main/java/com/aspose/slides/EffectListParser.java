/*
 * Maps between an effect format and the effect-list elements of a document tree. Reading goes
 * through parseEffectListElement, which obtains the target format from a supplier and copies each
 * child effect of an effectLst element into it; an effectDag element is accepted but ignored.
 * Writing starts in readEffectList, which creates an effectLst element from a factory only when
 * the format holds effects. writeEffectList then fills that element, handing most effects to their
 * serializers through delegates that create the matching child element on demand.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.ms.System.StringExtensions;

class EffectListParser
{
	/**
	 * Supplies the format to fill. getFormat is called once per parse, and only after the element
	 * is known to be non-null.
	 */
	abstract static class EffectFormatSupplier extends com.aspose.slides.ms.convert.MulticastDelegate
	{
		public abstract IEffectFormat getFormat();
	}

	public static void parseEffectList(IEffectFormat format, com.aspose.slides.internal.odf.NamedElement effectListElement, ResourceRegistry context)
	{
		// Wraps an already known format so the shared parse routine can be reused.
		parseEffectListElement(new EffectFormatSupplier() 
		{
			@Override
			public IEffectFormat getFormat()
			{
				return format;
			}
		}
		, effectListElement, context);
	}

	public static void parseEffectListElement(EffectFormatSupplier formatSupplier, com.aspose.slides.internal.odf.NamedElement effectListElement, ResourceRegistry context)
	{
		if (effectListElement == null)
		{
			return;
		}

		final IEffectFormat effectFormat = formatSupplier.getFormat();

		// The index follows the order in effectListTags: 0 for effectLst, 1 for effectDag. Any
		// other name reaches the default case and throws with the element name.
		switch (effectListTags.indexOf(effectListElement.getName()))
		{
			case 0:
				com.aspose.slides.internal.odf.EffectList effectList = (com.aspose.slides.internal.odf.EffectList)effectListElement.getContent();
				if (effectList.getBlur() != null)
				{
					// Blur is set in one call from radius and grow. Every other effect is first
					// enabled on the format, then its getter's result is filled by the matching
					// serializer.
					effectFormat.setBlurEffect(effectList.getBlur().getRadius(), effectList.getBlur().getGrow());
				}
				if (effectList.getFillOverlay() != null)
				{
					effectFormat.enableFillOverlayEffect();
					FillOverlaySerializer.readOverlay(effectFormat.getFillOverlayEffect(), effectList.getFillOverlay(), context);
				}
				if (effectList.getGlow() != null)
				{
					effectFormat.enableGlowEffect();
					GlowConverter.applyGlow(effectFormat.getGlowEffect(), effectList.getGlow());
				}
				if (effectList.getInnerShadow() != null)
				{
					effectFormat.enableInnerShadowEffect();
					InnerShadowXmlMapper.loadFrom(effectFormat.getInnerShadowEffect(), effectList.getInnerShadow());
				}
				if (effectList.getOuterShadow() != null)
				{
					effectFormat.enableOuterShadowEffect();
					OuterShadowDataConverter.readOuterShadow(effectFormat.getOuterShadowEffect(), effectList.getOuterShadow());
				}
				if (effectList.getPrstShadow() != null)
				{
					effectFormat.enablePresetShadowEffect();
					ShadowEffectConverter.applyPresetShadow(effectFormat.getPresetShadowEffect(), effectList.getPrstShadow());
				}
				if (effectList.getReflection() != null)
				{
					effectFormat.enableReflectionEffect();
					ReflectionEffectSerializer.readEffect(effectFormat.getReflectionEffect(), effectList.getReflection());
				}
				if (effectList.getSoftEdge() != null)
				{
					effectFormat.enableSoftEdgeEffect();
					SoftEdgeEffectSerializer.readEffect(effectFormat.getSoftEdgeEffect(), effectList.getSoftEdge());
				}
				// An effectLst whose children left the format with no effects marks the format
				// cleared.
				if (effectFormat.isNoEffects())
				{
					((EffectFormat) effectFormat).markCleared();
				}

				break;
			case 1:
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown element \"", effectListElement.getName(), "\""));

		}
	}

	/**
	 * The switch above depends on this order: effectLst must stay at index 0 and effectDag at
	 * index 1.
	 */
	private static final com.aspose.slides.internal.conversion.NameIndex effectListTags = new com.aspose.slides.internal.conversion.NameIndex("effectLst", "effectDag");

	/**
	 * Writes the format into a new effectLst element. A null format returns at once. A format with
	 * a DAG and no effects is marked cleared first, and after that a format without any effects
	 * produces no element at all.
	 */
	public static void readEffectList(IEffectFormat format, com.aspose.slides.internal.odf.NamedElement.XmlElementFactory factory, ChartLoadContext context)
	{
		if (format == null)
		{
			return;
		}

		if (((EffectFormat)format).hasEffectDag() && format.isNoEffects())
		{
			((EffectFormat)format).markCleared();
		}

		if (!((EffectFormat)format).hasAnyEffects())
		{
			return;
		}
		com.aspose.slides.internal.odf.NamedElement namedElement = factory.createElement("effectLst");
		writeEffectList(format, (com.aspose.slides.internal.odf.EffectList)namedElement.getContent(), context);
	}

	public static void writeEffectList(IEffectFormat format, final com.aspose.slides.internal.odf.EffectList effectList, ChartLoadContext context)
	{
		// Returns without touching effectList when the format is null or has no effects.
		if (format == null || !((EffectFormat)format).hasAnyEffects())
		{
			return;
		}
		if (format.getBlurEffect() != null)
		{
			com.aspose.slides.internal.odf.BlurEffect blur = effectList.createBlur();
			blur.setRadius(format.getBlurEffect().getRadius());
			blur.setGrow(format.getBlurEffect().getGrow());
		}

		// Each delegate's invoke calls the list's create method for its child, so a child element
		// appears only if the serializer invokes the delegate. The id joins the list's identity
		// hash with a fixed per-child suffix, tying it to this effectList instance.
		FillOverlaySerializer.writeOverlay(format.getFillOverlayEffect(), new Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(effectList)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddFillOverlay()";
			}

			public com.aspose.slides.internal.odf.BlendFillProperties getFillOverlay()
			{
				return effectList.createFillOverlay();
			}

			@Override
			public Object invoke()
			{
				return getFillOverlay();
			}
		}
		, context);

		GlowConverter.applyGlowDeferred(format.getGlowEffect(), new Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(effectList)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddGlow()";
			}

			public com.aspose.slides.internal.odf.AngleColor getGlow()
			{
				return effectList.createGlow();
			}

			@Override
			public Object invoke()
			{
				return getGlow();
			}
		});
		InnerShadowXmlMapper.saveTo(format.getInnerShadowEffect(), new Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(effectList)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddInnerShdw()";
			}

			public com.aspose.slides.internal.odf.OuterShadowEffect getInnerShadow()
			{
				return effectList.createInnerShadow();
			}

			@Override
			public Object invoke()
			{
				return getInnerShadow();
			}
		});
		OuterShadowDataConverter.writeOuterShadow(format.getOuterShadowEffect(), new Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(effectList)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddOuterShdw()";
			}

			public com.aspose.slides.internal.odf.OuterShadow getOuterShadow()
			{
				return effectList.createOuterShadow();
			}

			@Override
			public Object invoke()
			{
				return getOuterShadow();
			}
		});
		ShadowEffectConverter.extractPresetShadow(format.getPresetShadowEffect(), new Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(effectList)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddPrstShdw()";
			}

			public com.aspose.slides.internal.odf.ShadowEffect getPrstShadow()
			{
				return effectList.createPrstShadow();
			}

			@Override
			public Object invoke()
			{
				return getPrstShadow();
			}
		});

		ReflectionEffectSerializer.writeEffect(format.getReflectionEffect(), new Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(effectList)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectListElementData.AddReflection()";
			}

			public com.aspose.slides.internal.odf.ReflectionEffect getReflection()
			{
				return effectList.createReflection();
			}

			@Override
			public Object invoke()
			{
				return getReflection();
			}
		});

		// Soft edge is written directly when present, as blur is above, with its radius passed to
		// setRotation on the created element.
		if (format.getSoftEdgeEffect() != null)
		{
			effectList.createSoftEdge().setRotation(format.getSoftEdgeEffect().getRadius());
		}
	}
}
