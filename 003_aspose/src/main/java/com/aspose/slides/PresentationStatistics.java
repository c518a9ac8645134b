package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PresentationStatistics
{
    private int hiddenSlideCount = 0;

    private int notesSlideCount = 0;

    private int textParagraphCount = 0;

    private int mediaCount = 0;

    private int slideCount = 0;

    private List<String> slideTitles = new List<String>();

    private List<String> fontNames = new List<String>();

    PresentationStatistics(IPresentation presentation)
    {
        slideCount = presentation.getSlides().size();
        boolean slidesContainsMedia = presentation.getAudios().size() != 0 || presentation.getVideos().size() != 0;
        for (int i = 0; i < slideCount; i++)
        {
            ISlide sld = presentation.getSlides().get_Item(i);
            if (sld.getHidden())
            {
                hiddenSlideCount++;
            }
            if (sld.getNotesSlideManager().getNotesSlide() != null)
            {
                notesSlideCount++;
            }
            if (slidesContainsMedia)
            {
                mediaCount += countMediaShapes(sld.getShapes());
            }
            String title[] = new String[1];
            textParagraphCount += countParagraphs(sld.getShapes(), title);
            String t = title[0];
            slideTitles.addItem(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(t) ? "PowerPoint Presentation" : com.aspose.slides.internal.regex.Regex.replace(t, "[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F]", ""));
        }

		Iterator fontIterator = ((Presentation)presentation).getFontsManager()
				.getFontData().getUsedFonts().iterator();
		try {
			while (fontIterator.hasNext()) {
				IFontData data = (IFontData) fontIterator.next();
				fontNames.addItem(data.getFontName());
			}
		} finally {
			if (Operators.is(fontIterator, IDisposable.class)) {
				((IDisposable) fontIterator).dispose();
			}
		}
    }

    private int countMediaShapes(IShapeCollection shapes)
    {
        int res = 0;

		Iterator<IShape> shapeIterator = shapes.iterator();
		try {
			while (shapeIterator.hasNext()) {
				IShape shape = shapeIterator.next();
				if (Operators.isInstanceOf(shape, GroupShape.class))
				{
					GroupShape gs = (GroupShape)shape;
					res += countMediaShapes(gs.getShapes());
				}
				else if (Operators.isInstanceOf(shape, AudioFrame.class) || Operators.isInstanceOf(shape, VideoFrame.class))
				{
					res++;
				}
			}
		} finally {
			if (Operators.is(shapeIterator, IDisposable.class)) {
				((IDisposable) shapeIterator).dispose();
			}
		}

        return res;
    }

    private int countParagraphs(IShapeCollection shapes, String[] outTitle)
    {
        int res = 0;
        outTitle[0] = null;
		Iterator<IShape> shapeIterator = shapes.iterator();
		try {
			while (shapeIterator.hasNext()) {

				IShape shape = shapeIterator.next();
				AutoShape autoShape = Operators.<AutoShape> as(
						(Object) shape, AutoShape.class);
				if (autoShape != null) {
					ITextFrame txtFrame = autoShape.getTextFrame();
					if (txtFrame != null) {
						// Try to get title shape if it's not selected yet
						if (outTitle[0] == null
								&& autoShape.getPlaceholder() != null
								&& (autoShape.getPlaceholder().getType() == 0 || autoShape
										.getPlaceholder().getType() == 2)) {
							outTitle[0] = autoShape.getTextFrameInternal().getText();
						}

						res += countFrameParagraphs(txtFrame);
					}
				} else {
					GroupShape gs = Operators.<GroupShape> as((Object) shape,
							GroupShape.class);
					if (gs != null) {
						String[] tmp = new String[1];
						res += countParagraphs(gs.getShapes(), tmp);
						if (tmp[0] != null)
							outTitle[0] = tmp[0];
					} else {
						Chart chart = Operators.<Chart> as((Object) shape,
								Chart.class);
						if (chart != null && chart.getUserShapes() != null) {
							String[] tmp = new String[1];
							res += countParagraphs(chart.getUserShapes()
									.getShapes(), tmp);
							tmp[0] = tmp[0];
						} else {
							SmartArt smartArt = Operators.<SmartArt> as(
									(Object) shape, SmartArt.class);
							if (smartArt != null) {
								Iterator<ISmartArtNode> nodeIterator = smartArt
										.getAllNodes().iterator();
								try {
									while (nodeIterator.hasNext()) {
										SmartArtHierarchyNode node = (SmartArtHierarchyNode) nodeIterator
												.next();
										res += countFrameParagraphs(node
												.getNodeShape()
												.getTextFrame());
									}
								} finally {
									if (Operators.is(
											nodeIterator, IDisposable.class)) {
										((IDisposable) nodeIterator).dispose();
									}
								}
							}
						}
					}
				}
			}
		} finally {
			if (Operators.is(shapeIterator,
					IDisposable.class)) {
				((IDisposable) shapeIterator).dispose();
			}
		}

        return res;
    }

    private int countFrameParagraphs(ITextFrame txtFrame)
    {
        int res = 0;

		Iterator<IParagraph> paragraphIterator = txtFrame.getParagraphs()
				.iterator();
		try {
			while (paragraphIterator.hasNext()) {
				IParagraph p = paragraphIterator.next();
				if (p.getPortions().getCount() == 1)
				{
					if (((Portion)p.getPortions().get_Item(0)).hasText())
					{
						res++;
					}
				}
				else if (p.getPortions().getCount() != 0)
				{
					res++;
				}
			}
		} finally {
			if (Operators.is(paragraphIterator, IDisposable.class)) {
				((IDisposable) paragraphIterator).dispose();
			}
		}

        return res;
    }

    final int getHiddenSlideCount()
    {
        return hiddenSlideCount;
    }

    final int getSlideCount()
    {
        return slideCount;
    }

    final int getNotesSlideCount()
    {
        return notesSlideCount;
    }

    final int getTextParagraphCount()
    {
        return textParagraphCount;
    }

    final int getMediaCount()
    {
        return mediaCount;
    }

    final List<String> getFontNames()
    {
        return fontNames;
    }

    final List<String> getSlideTitles()
    {
        return slideTitles;
    }
}
