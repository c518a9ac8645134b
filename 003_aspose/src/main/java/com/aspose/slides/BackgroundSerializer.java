/*
 * Moves a slide background between an IBackground and its BackgroundProperties element, in both
 * directions. readBackground picks a branch by the name of the element's child: "bgPr" fills the
 * fill and effect formats and sets type 1, while "bgRef" stores the reference index and style
 * color and sets type 0. writeBackground reverses this by type. The Background's style tracker
 * holds the black-white mode, shade-to-title flag, extension list and index between the two calls,
 * so these values come back out on write.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.BackgroundProperties;
import com.aspose.slides.internal.odf.BackgroundReference;
import com.aspose.slides.internal.odf.FillEffectProperties;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.System.StringExtensions;

class BackgroundSerializer
{
	/**
	 * Maps child names to positions, set in the static block: "bgPr" is 0 and "bgRef" is 1;
	 * readBackground's switch depends on this order.
	 */
	private static final NameIndex backgroundTags;
	
	public static void readBackground(IBackground background, BackgroundProperties background2, ResourceRegistry resources)
	{
		BackgroundPictureHelper styleTracker;
		
		// With no source element, the background is left unchanged.
		if (background2 == null)
		{
			return;
		}
		
		// The cast requires the concrete Background type; any other IBackground implementation
		// throws ClassCastException here.
		styleTracker = ((Background) background).getStyleTracker();
		
		styleTracker.setStyleIndex(background2.getBlackWhiteMode());

		// For example, a child named "bgRef" gives 1 and takes the reference branch; any name
		// outside the index reaches default and throws with that name.
		switch (backgroundTags.indexOf(background2.getBackground().getName()))
		{
			case 0:
				FillEffectProperties fillEffectProperties = (FillEffectProperties) background2.getBackground().getContent();
				// Type 1 marks a background with its own fill and effects; writeBackground's case
				// 1 emits "bgPr" for it again.
				background.setType((byte) 1);
				
				FillPropertiesWriter.readFill(background.getFillFormat(), fillEffectProperties.getFillProperties(), resources);
				EffectListParser.parseEffectList(background.getEffectFormat(), fillEffectProperties.getEffectProperties(), resources);
				
				// These two values are kept only on the tracker so that writeBackground can copy
				// them onto the new "bgPr" element.
				styleTracker.setHasEffects(fillEffectProperties.isShadeToTitle());
				styleTracker.setBackgroundFill(fillEffectProperties.getExtensionList());
				
				break;
				
			case 1:
				BackgroundReference backgroundReference = (BackgroundReference) background2.getBackground().getContent();
				// Type 0 marks a style reference, written back as "bgRef".
				background.setType((byte) 0);
				
				styleTracker.setSequence(backgroundReference.getIndex());
				ColorTransformHelper.applyColorNode(background.getStyleColor(), backgroundReference.getColor());
				
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown element \"", background2.getBackground().getName(), "\""));
		}
	}

	public static void writeBackground(IBackground background, final Func<BackgroundProperties> factory, ChartLoadContext context)
	{
		// Type -1 means there is nothing to write, so the factory is not invoked and no element is
		// created.
		if (background == null || background.getType() == -1)
			return;
		
		BackgroundPictureHelper styleTracker = ((Background) background).getStyleTracker();
		
		BackgroundProperties background2 = factory.invoke();
		
		// The black-white mode is written for both branches.
		background2.setBlackWhiteMode(styleTracker.getStyleIndex());
		
		switch (background.getType())
		{
			case 1:

				// The cast to FillEffectProperties relies on initBackground("bgPr") giving content
				// of that type.
				final FillEffectProperties fillEffectProperties = (FillEffectProperties) background2
						.initBackground("bgPr").getContent();
				
				FillPropertiesWriter.writeFill(background.getFillFormat(), new NamedElement.XmlElementFactory()
				{
					@Override
					public String getDelegateId()
					{
						// The id joins the identity hash of the target element with fixed text, so
						// factories bound to different elements get different ids.
						return System.identityHashCode(fillEffectProperties)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddFillProperties(System.String)";
					}

					@Override
					public NamedElement createElement(String name)
					{
						return fillEffectProperties.addFillProperties(name);
					}
				}, context);
				
				EffectListParser.readEffectList(background.getEffectFormat(), new NamedElement.XmlElementFactory()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(fillEffectProperties)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_BackgroundPropertiesElementData.AddEffectProperties(System.String)";
					}

					@Override
					public NamedElement createElement(String name)
					{
						return fillEffectProperties.addEffectProperties(name);
					}

				}, context);
				
				// Restores the values that readBackground stored on the tracker.
				fillEffectProperties.setShadeToTitle(styleTracker.getHasEffects());
				fillEffectProperties.setExtensionList(styleTracker.getBackgroundFill());
				
				break;
				
			case 0:

				final BackgroundReference reference = (BackgroundReference) background2
						.initBackground("bgRef").getContent();
				
				ColorTransformHelper.applyColorDelegate(background.getStyleColor(), new NamedElement.XmlElementFactory()
				{
					@Override
					public String getDelegateId()
					{
						return System.identityHashCode(reference)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_StyleMatrixReferenceElementData.AddColor(System.String)";
					}

					@Override
					public NamedElement createElement(String name)
					{
						return reference.createColor(name);
					}

				});
				
				reference.setIndex(styleTracker.getSequence());
				
				break;

			default:
				// Any type other than 0 or 1 (and -1, handled above) has no element to write.
				throw new com.aspose.slides.exceptions.Exception();
		}
	}

	static
	{
		backgroundTags = new NameIndex("bgPr", "bgRef");
	}
}
