/*
 * Applies the properties of an ODF style element to formats. Graphic-properties go to line, fill
 * and effect formats; drawing-page properties go to fills; paragraph-properties,
 * graphic-properties and text-properties go to paragraph and text frame formats. Picture frames
 * also get crop, opacity and mirroring. Each entry point finds the child it needs by name and
 * hands it to ShapeFormatApplier, ShapePropertiesApplier or PortionStyleApplier. A missing child
 * means that part is skipped. styleCache is passed through so that colours and fonts can be
 * resolved against the presentation.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.odf.DrawPageProperties;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.ImageShape;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.TextProperties2;
import com.aspose.slides.ms.System.StringExtensions;

class ShapeStyleApplier
{
	/**
	 * Line and fill are applied together from the one graphic-properties child. If that child is
	 * absent, neither format changes.
	 */
	public static void applyLineAndFillStyle(ILineFormat lineFormat, IFillFormat fillFormat, OdfStyle styleElement,
			SlideStyleCache styleCache)
	{
		if (lineFormat == null)
		{
			throw new ArgumentNullException("lineFormat");
		}
		if (fillFormat == null)
		{
			throw new ArgumentNullException("fillFormat");
		}
		if (styleElement == null)
		{
			throw new ArgumentNullException("style");
		}

		GraphicStyle graphicStyle = CssValues.<GraphicStyle>findNamed(
				GraphicStyle.class, "graphic-properties", styleElement.getChildren());

		if (graphicStyle != null)
		{
			ShapeFormatApplier.applyShapeProperties(lineFormat, fillFormat, graphicStyle, styleCache);
		}
	}

	public static void applyLineStyle(ILineFormat lineFormat, OdfStyle styleElement, SlideStyleCache styleCache)
	{
		if (lineFormat == null)
		{
			throw new ArgumentNullException("lineFormat");
		}
		if (styleElement == null)
		{
			throw new ArgumentNullException("style");
		}

		GraphicStyle graphicStyle = CssValues.<GraphicStyle>findNamed(
				GraphicStyle.class, "graphic-properties", styleElement.getChildren());

		if (graphicStyle != null)
		{
			ShapeFormatApplier.applyLineFormat(lineFormat, graphicStyle, styleCache);
		}
	}

	/**
	 * Graphic-properties fill is applied first and drawing-page fill second, so when both are
	 * present the page properties run last on the same fill.
	 */
	public static void applyFillStyle(IFillFormat fillFormat, OdfStyle styleElement, SlideStyleCache styleCache)
	{
		if (fillFormat == null)
		{
			throw new ArgumentNullException("fillFormat");
		}
		if (styleElement == null)
		{
			throw new ArgumentNullException("style");
		}

		GraphicStyle graphicStyle = CssValues.<GraphicStyle>findNamed(
				GraphicStyle.class, "graphic-properties", styleElement.getChildren());

		if (graphicStyle != null)
		{
			ShapeFormatApplier.applyFillFormat(fillFormat, graphicStyle, styleCache);
		}

		DrawPageProperties pageProps = CssValues.<DrawPageProperties>findNamed(
				DrawPageProperties.class, "drawing-page-properties", styleElement.getChildren());

		if (pageProps != null)
		{
			ShapeFormatApplier.applyPagePropertiesFill(fillFormat, pageProps, styleCache);

			// Only a fill owned by a Background that belongs to a LayoutSlide controls master
			// shapes. There, any non-zero background-objects-visible value shows them and 0 hides
			// them.
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(((FillFormat) fillFormat).getParent_Immediate(), Background.class)
				&& com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(((FillFormat) fillFormat).getParent_Immediate().getParent_Immediate(), LayoutSlide.class))
			{
				((LayoutSlide) ((FillFormat) fillFormat).getParent_Immediate().getParent_Immediate()).setShowMasterShapes(pageProps.getBackgroundObjectsVisible() != 0);
			}
		}
	}

	public static void applyEffectStyle(IEffectFormat effectFormat, OdfStyle styleElement, SlideStyleCache styleCache)
	{
		if (effectFormat == null)
		{
			throw new ArgumentNullException("effectFormat");
		}
		if (styleElement == null)
		{
			throw new ArgumentNullException("style");
		}

		GraphicStyle graphicStyle = CssValues.<GraphicStyle>findNamed(
				GraphicStyle.class, "graphic-properties", styleElement.getChildren());

		if (graphicStyle != null)
		{
			ShapeFormatApplier.applyEffectFormat(effectFormat, graphicStyle, styleCache);
		}
	}

	/**
	 * Unlike the other entry points, this one does not check styleElement for null. Either format
	 * may be null, and each null target is skipped. Paragraph-properties go to both targets, and
	 * graphic-properties go only to the text frame.
	 */
	public static void applyParagraphStyle(ParagraphFormat paragraphFormat, TextFrameFormat textFrameFormat,
		OdfStyle styleElement, SlideStyleCache styleCache)
	{
		ParagraphProperties paraProps = CssValues.<ParagraphProperties>findNamed(
			ParagraphProperties.class, "paragraph-properties", styleElement.getChildren());

		if (paraProps != null)
		{
			if (paragraphFormat != null)
			{
				ShapePropertiesApplier.applyParagraphProperties(paragraphFormat, paraProps, styleCache);
			}
			if (textFrameFormat != null)
			{
				ShapePropertiesApplier.applyTextFrameProperties(textFrameFormat, paraProps, styleCache);
			}
		}

		GraphicStyle graphicStyle = CssValues.<GraphicStyle>findNamed(GraphicStyle.class, "graphic-properties", styleElement.getChildren());
		if (graphicStyle != null)
		{
			if (textFrameFormat != null)
			{
				ShapePropertiesApplier.applyGraphicProperties(textFrameFormat, graphicStyle, styleCache);
			}
		}

		// Text-properties set the text frame's default paragraph format first and then the
		// paragraph's own format, so both receive the same defaults.
		com.aspose.slides.internal.odf.TextProperties2 textProps = CssValues.<TextProperties2>findNamed(TextProperties2.class, "text-properties", styleElement.getChildren());
		if (textProps != null)
		{
			if (textFrameFormat != null)
			{
				applyParagraphDefaults((ParagraphFormat)textFrameFormat.getTextStyleInternal().getDefaultParagraphFormat(), textProps, styleCache);
			}
			if (paragraphFormat != null)
			{
				applyParagraphDefaults(paragraphFormat, textProps, styleCache);
			}
		}
	}

	public static void applyPortionStyle(PortionFormat portionFormat, OdfStyle portionStyle,
		SlideStyleCache styleCache)
	{
		PortionStyleApplier.applyStyle(portionFormat, portionStyle, styleCache);
	}

	/**
	 * Every step depends on a graphic-properties child. applyLineAndFillStyle and applyEffectStyle
	 * look that child up again from styleElement.
	 */
	public static void applyPictureFrameStyle(PictureFrame pictureFrame, ImageShape pictureFrameElement,
		OdfStyle styleElement, SlideStyleCache styleCache)
	{
		if (pictureFrame == null)
		{
			throw new ArgumentNullException("pictureFrame");
		}
		if (styleElement == null)
		{
			throw new ArgumentNullException("style");
		}

		GraphicStyle graphicStyle = CssValues.<GraphicStyle>findNamed(
				GraphicStyle.class, "graphic-properties", styleElement.getChildren());

		if (graphicStyle != null)
		{
			applyLineAndFillStyle(pictureFrame.getLineFormat(), pictureFrame.getFillFormat(), styleElement, styleCache);
			applyEffectStyle(pictureFrame.getEffectFormat(), styleElement, styleCache);

			// A clip value is parsed as margins. An empty result leaves the crop untouched.
			if (CssValues.hasText(graphicStyle.getClip()))
			{
				MarginParser textareaMargin = new MarginParser(graphicStyle.getClip());

				if (!textareaMargin.isEmpty())
				{
					PictureFillFormat imageFillFormat = pictureFrame.getPictureFormat();

					// A linked picture with no loaded image is loaded from its link path and
					// stored first, because the crop needs the pixel size and resolution.
					if (imageFillFormat.getPicture().getImage() == null && !StringExtensions.isNullOrEmpty(imageFillFormat.getPicture().getLinkPathLong()))
					{
						imageFillFormat.getPicture().setImage(imageFillFormat.getPicture().getPresentation().getImages().addFromLink(pictureFrame.getPictureFormat().getPicture().getLinkPathLong(), null));
					}

					PPImage image = com.aspose.slides.internal.conversion.ValueConverter.castTo(imageFillFormat.getPicture().getImage(), PPImage.class);
					if (image != null)
					{
						// shapeSize is the image size in inches. For example, 800 by 600 pixels at
						// 200 dpi gives 4 by 3.
						Rectangle2 imageRect = new Rectangle2(0, 0, image.getWidth(), image.getHeight());
						Rectangle2 textareaRect = getInnerBounds(imageRect.copy(), textareaMargin).copy();
						ShapeContext shapeSize = new ShapeContext(image.getWidth() / image.getResolutionInfo().getHorizontalDpi(), image.getHeight() / image.getResolutionInfo().getVerticalDpi());

						// The crop is set only when the inner bounds fit inside the image and have
						// positive width and height; otherwise the picture stays uncropped.
						if (imageRect.getHeight() >= textareaRect.getHeight()
							&& imageRect.getWidth() >= textareaRect.getWidth()
							&& textareaRect.getHeight() > 0
							&& textareaRect.getWidth() > 0)
						{
							// Each margin is scaled by 100 and divided by the image's inch size
							// along its axis, times 2.54 when that margin is not in inches. On a 4
							// inch wide image, 1 inch gives 100 / 4 = 25, and 2.54 in another unit
							// gives 254 / (4 × 2.54) = 25.
							RectangleF cutRect = RectangleF.scale(new RectangleF(
								(float)textareaMargin.getBottom(), (float)textareaMargin.getLeft(), (float)textareaMargin.getRight(), (float)textareaMargin.getTop()), 100.0F)
								.copy();

							// Values not given in inches are divided by 2.54 as well
							cutRect.left /= shapeSize.getWidth() * (textareaMargin.isBottomInInches() ? 1.0F : 2.54F);
							cutRect.top /= shapeSize.getHeight() * (textareaMargin.isLeftInInches() ? 1.0F : 2.54F);
							cutRect.right /= shapeSize.getWidth() * (textareaMargin.isRightInInches() ? 1.0F : 2.54F);
							cutRect.bottom /= shapeSize.getHeight() * (textareaMargin.isTopInInches() ? 1.0F : 2.54F);
							imageFillFormat.setCropRect(cutRect.copy());

						}
					}
				}
			}

			// The parsed percentage is added to the picture's image transform as an alpha modulate
			// fixed effect.
			if (CssValues.hasText(graphicStyle.getImageOpacity()))
			{
				int transparency = CssValues.parsePercent(graphicStyle.getImageOpacity());
				pictureFrame.getPictureFormat().getPicture().getImageTransform().addAlphaModulateFixedEffect(transparency);
			}

			// Within this step, -1 means a flip stays unset, 0 clears it and 1 sets it. "none"
			// clears both flips.
			if (CssValues.hasText(graphicStyle.getMirror()))
			{
				byte flipH = -1;
				byte flipV = -1;
				if (StringExtensions.equals("none", graphicStyle.getMirror()))
				{
					flipH = 0;
					flipV = 0;
				}
				else
				{
					// isEvenSlideNumber stays null when the frame's slide is not an ISlide. In
					// that case the odd and even tokens never match.
					Boolean isEvenSlideNumber = null;
					ISlide slide = com.aspose.slides.internal.conversion.ValueConverter.castTo(pictureFrame.getSlide(), ISlide.class);
					if (slide != null)
					{
						isEvenSlideNumber = slide.getSlideNumber() % 2 == 0;
					}
					// Tokens are split on spaces and commas. "horizontal" and "vertical" set their
					// own flip and clear the other one if it is still unset. "horizontal-on-even"
					// on slide 2 sets only flipH and leaves flipV at -1.
					for (String firstChar : StringExtensions.split(graphicStyle.getMirror(), new char[] { ' ', ',' }))
					{
						if (StringExtensions.equals("horizontal", firstChar))
						{
							flipH = 1;
							if (flipV == -1)
							{
								flipV = 0;
							}
						}
						else if (StringExtensions.equals("vertical", firstChar))
						{
							flipV = 1;
							if (flipH == -1)
							{
								flipH = 0;
							}
						}
						else if ((StringExtensions.equals("horizontal-on-odd", firstChar)
							&& Boolean.FALSE.equals(isEvenSlideNumber))
							|| (StringExtensions.equals("horizontal-on-even", firstChar) && Boolean.TRUE.equals(isEvenSlideNumber)))
						{
							flipH = 1;
						}
					}
				}

				// A new frame replaces the old one only when a decided flip differs from the
				// current frame. Position, size and rotation are copied unchanged.
				IShapeFrame frame = pictureFrame.getFrame();
				if ((flipH != -1 && frame.getFlipH() != flipH)
					|| (flipV != -1 && frame.getFlipV() != flipV))
				{
					pictureFrame.setFrame(new ShapeFrame(frame.getX(), frame.getY(), frame.getWidth(), frame.getHeight(), flipH, flipV, frame.getRotation()));
				}
			}
		}
	}

	/**
	 * Writes text-properties into the paragraph's default portion format. Empty or absent values
	 * are skipped, except font weight, whose table lookup is always applied. Unlike
	 * PortionStyleApplier, font size is applied even when it is a percentage, and font name is not
	 * used in place of font family.
	 */
	public static void applyParagraphDefaults(IParagraphFormat paragraphFormat, TextProperties2 textProps, SlideStyleCache styleCache)
	{
		if (paragraphFormat == null)
		{
			throw new ArgumentNullException("paragraphFormat");
		}
		if (textProps == null)
		{
			throw new ArgumentNullException("textProperties");
		}

		if (CssValues.hasText(textProps.getColor()))
		{
			paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
			((ColorFormat)paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor()).setColor(CssValues.parseColor(textProps.getColor()).toColor());
		}

		if (CssValues.hasText(textProps.getFontFamily()))
		{
			String path = StringExtensions.replace(textProps.getFontFamily(), "'", "");
			paragraphFormat.getDefaultPortionFormat().setLatinFont(new FontData(path));

			// The family is looked up in the presentation font catalog. If it has a face it also
			// becomes the symbol font; otherwise the default font is used.
			FontInfo symbolFont = com.aspose.slides.internal.conversion.ValueConverter.castTo(styleCache.getHost().getPresentation(), Presentation.class)
				.getFontCatalog().getFont(path, (byte)2, 0, 18.0F, 0, false);
			if (symbolFont.hasFace())
			{
				paragraphFormat.getDefaultPortionFormat().setSymbolFont(new FontData(path));
			}
			else
			{
				paragraphFormat.getDefaultPortionFormat().setSymbolFont(FontTable.defaultFont);
			}
		}

		if (CssValues.hasText(textProps.getFontFamilyAsian()))
		{
			String path = StringExtensions.replace(textProps.getFontFamilyAsian(), "'", "");
			paragraphFormat.getDefaultPortionFormat().setEastAsianFont(new FontData(path));
		}

		if (CssValues.hasText(textProps.getFontFamilyComplex()))
		{
			String path = StringExtensions.replace(textProps.getFontFamilyComplex(), "'", "");
			paragraphFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData(path));
		}

		if (CssValues.hasText(textProps.getTextPosition()))
		{
			paragraphFormat.getDefaultPortionFormat().setEscapement(CssValues.parseBaselineShift(textProps.getTextPosition()));
		}

		if (CssValues.hasText(textProps.getFontSize()))
		{
			paragraphFormat.getDefaultPortionFormat().setFontHeight((float)CssValues.parseLengthInPoints(textProps.getFontSize()));
		}

		if (CssValues.hasText(textProps.getLetterSpacing()))
		{
			if (StringExtensions.equals("normal", textProps.getLetterSpacing()))
			{
				paragraphFormat.getDefaultPortionFormat().setSpacing((float)0);
			}
			else
			{
				paragraphFormat.getDefaultPortionFormat().setSpacing((float)CssValues.parseAbsoluteLength(textProps.getLetterSpacing()));
			}
		}

		paragraphFormat.getDefaultPortionFormat().setFontBold(LookupTables2.primaryCodes.get_Item(textProps.getFontWeight()));
	}

	/**
	 * The inner rectangle starts at (bottom, left) of the margins. Its width is the image width
	 * minus right and bottom, and its height is the image height minus left and top. For an 800 by
	 * 600 image with bottom 10, left 20, right 30 and top 40, that gives a width of 760 and a
	 * height of 540.
	 */
	private static Rectangle2 getInnerBounds(Rectangle2 mediaRect, MarginParser textareaMargin)
	{
		return new Rectangle2(
			com.aspose.slides.internal.conversion.ValueConverter.toInt32(Double.valueOf(textareaMargin.getBottom()), 14),
			com.aspose.slides.internal.conversion.ValueConverter.toInt32(Double.valueOf(textareaMargin.getLeft()), 14),
			com.aspose.slides.internal.conversion.ValueConverter.toInt32(Double.valueOf(mediaRect.getWidth() - (textareaMargin.getRight() + textareaMargin.getBottom())), 14),
			com.aspose.slides.internal.conversion.ValueConverter.toInt32(Double.valueOf(mediaRect.getHeight() - (textareaMargin.getLeft() + textareaMargin.getTop())), 14)
		);
	}

}
