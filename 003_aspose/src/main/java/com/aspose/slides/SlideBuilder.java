/*
 * Reads a slide part's XML into a Slide and writes a Slide back out as an "sld" element. Reading
 * walks the reader node by node. For each "sld" element it parses an element model and copies into
 * the slide the color map, override theme, common data, transition, visibility flags, the first
 * part of two comment relationship types, and timing. Writing builds a fresh model from the slide
 * in a fixed order, from shapes to transition. It may then append a locked text box of notice
 * lines before serializing. Each direction is bracketed by the inherited begin and end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.licensing.ErrorLog;
import com.aspose.slides.internal.licensing.LicenseInfo;
import com.aspose.slides.internal.licensing.LicenseRegistry;
import com.aspose.slides.internal.odf.EffectList;
import com.aspose.slides.internal.odf.GroupShapeBase;
import com.aspose.slides.internal.odf.PresetColor;
import com.aspose.slides.internal.odf.PresetGeometry;
import com.aspose.slides.internal.odf.SpacingPercent;
import com.aspose.slides.internal.odf.ScaleValue;
import com.aspose.slides.internal.odf.ShapeElement2;
import com.aspose.slides.internal.odf.ColorChoice4;
import com.aspose.slides.internal.odf.TextRun2;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class SlideBuilder extends SlideElementBase2
{
	final void readSlide(Slide slide)
	{
		beginRead();
		// Every "sld" element found is applied to the same slide; all other nodes are skipped.
		while (getReader().read())
		{
			if (getReader().getNodeType() == XmlNodeType.Element && "sld".equals(getReader().getLocalName()))
			{
				com.aspose.slides.internal.odf.Slide oSlide = new com.aspose.slides.internal.odf.Slide(getReader());

				ColorMappingHelper.readThemeClrMap(slide.getThemeManager(), oSlide.getColorMapOverride());

				ThemeOverrideHelper.loadOverrideTheme(slide.getThemeManager(), getReadContext());

				SlideBackgroundLoader.readCommonSlideData(slide, oSlide.getCommonSlideData(), getReadContext());

				SlideTransitionConverter.readTransition(slide.getSlideShowTransition(), oSlide.getTransition(), getLoadContext());

				// Hidden is stored as the inverse of the show attribute, and writeSlideContent
				// inverts it back when writing.
				slide.setHidden(!oSlide.isShow());
				slide.setShowMasterShapes(oSlide.isShowMasterShapes());

				applyCustomShapes(slide);
				applyFooterShapes(slide);
				applySlideProperties(slide, oSlide);
			}
		}
		endRead();
	}

	private void applyCustomShapes(Slide slide)
	{
		Relationship[] urns;
		// Only the first relationship of the comments type is used; later ones are ignored, and a
		// slide with none skips this step.
		urns = getPart().getRelationships().getByType(new com.aspose.slides.internal.packaging2.CommentsContentType().getRelationshipType());
		if (urns.length > 0)
		{
			HeaderApplier sa =
					new HeaderApplier(urns[0].getTargetPart(), getRegistry());
			sa.apply(slide);
		}
	}

	private void applyFooterShapes(Slide slide)
	{
		Relationship[] urns;
		// Same pattern as applyCustomShapes but for the modern comments relationship type, again
		// using only the first match.
		urns = getPart().getRelationships().getByType(new com.aspose.slides.internal.packaging2.ModernCommentsContentType().getRelationshipType());
		if (urns.length > 0)
		{
			FooterApplier applier = new FooterApplier(urns[0].getTargetPart(), getRegistry());
			applier.apply(slide);
		}
	}

	private void applySlideProperties(ISlide slide, com.aspose.slides.internal.odf.Slide oSlide)
	{
		SlideData data = ((Slide) slide).getSlideData();
		// The resolver looks up timeline targets in the read context's name-keyed component map.
		ComponentResolver resolver = new ComponentResolver(getReadContext()
				.getContext(), getReadContext().getComponentsByName());

		// A slide without a timing element gets an empty one here, so the timeline loader and the
		// node and build list copies below always receive a timing object.
		if (oSlide.getTiming() == null)
		{
			oSlide.createTiming();
		}

		data.setTiming(oSlide.getTiming());

		TimeLineLoader.loadTimeLine(slide.getTimeline(), oSlide.getTiming(), resolver);

		Diagnostics.assertTrue((oSlide.getTiming() != null));
		data.setTimeNodeList(oSlide.getTiming().getTimeNodeList());

		data.setBuildList(oSlide.getTiming().getBuildList());

		data.setExtensionList(oSlide.getExtensionList());
		data.setShowMasterPlaceholderAnimations(oSlide.isShowMasterPlaceholderAnimations());
	}

	final void writeSlideContent(ISlide slide)
	{
		beginWrite();

		com.aspose.slides.internal.odf.Slide oSlide = new com.aspose.slides.internal.odf.Slide();
		SlideData data = ((Slide) slide).getSlideData();

		// The slide is registered against this part in the save context before any of its shapes
		// are written.
		getSaveContext().getSlideParts().addItem(slide, getPart());

		writeShapes(slide.getShapes(), getWriteContext());

		SlideBackgroundLoader.writeCommonSlideData(slide, oSlide.getCommonSlideData(), getWriteContext());

		if (oSlide.getTiming() == null)
		{
			oSlide.createTiming();
		}

		// The timeline is written after the shapes, and its audio registry uses the write
		// context's shape ids.
		AudioRegistry audioRegistry = new AudioRegistry(getWriteContext().getWriteContext(), getWriteContext().getShapeIds());

		TimeLineLoader.writeTimeLine(slide.getTimeline(), slide.getShapes(), oSlide.getTiming(), audioRegistry);

		// Timing extension data comes from SlideData and replaces whatever the newly created
		// timing held.
		oSlide.getTiming().setExtLst((data.getTimingData()));

		ColorMappingHelper.readOverride(((BaseThemeManager) slide.getThemeManager()).getColorMapping(), oSlide.createColorMapOverride());

		SlideTransitionConverter.writeTransition(slide.getSlideShowTransition(), oSlide.createTransition(), getSaveContext());

		oSlide.setShow(!slide.getHidden());

		oSlide.setShowMasterShapes(slide.getShowMasterShapes());

		oSlide.setExtensionList(data.getExtensionList());
		oSlide.setShowMasterPlaceholderAnimations(data.getShowMasterPlaceholderAnimations());

		// The slide size is copied, so reading width and height here works on a separate object.
		ShapeContext size = ((SlideSize)slide.getPresentation().getSlideSize()).getSizeF().copy();

		// This runs after the slide's own shapes, timing and transition are set, so any text box
		// is added to the shape tree after them.
		addTextShape(oSlide.getCommonSlideData().getShapeTree(), size.getWidth(), size.getHeight(), "TextBox", getWriteContext());

		oSlide.writeTo(null, getWriter(), "sld");

		endWrite();
	}

	public SlideBuilder(Part part, ResourceRegistry context)
	{
		super(part, context);
	}

	public SlideBuilder(Part part, ChartLoadContext context,
			IBaseSlide chartParentSlide)
	{
		super(part, context, chartParentSlide);
	}

	/**
	 * Chooses the lines for an optional centered text box, then adds it through setShapeProperties
	 * unless one of the skip conditions holds.
	 */
	private static void addTextShape(GroupShapeBase gs, float width, float
	height, String name, SlideRenderContext2 context)
	{
		String[] content = null;
		Presentation presentation = (Presentation)context.getWriteContext().getPresentation();

		// Single-element arrays act as out parameters: getTextData fills bytes[0], and its status
		// is stored in __bRetVal[0].
		String[][] __content = {content};
		int[] __bRetVal = {0};
		byte[][] bytes = {null};
		__bRetVal[0] = Presentation.getTextData(presentation.getContextToken(),
				bytes);
		byte[] bContent = bytes[0];

		// Notice lines are the default. They are replaced only when the status is 1 and non-empty
		// data came back; that data is split on CR LF, LF, CR or LF CR.
		__content[0] = LicenseInfo.getNoticeLines();
		if (__bRetVal[0] == 1 && bContent != null && bContent.length > 0)
		{
			__content[0] = Strings.split(Presentation.decodeText(bContent),
					new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
		}

		Integer meteredStatus = 0;
		MeteredState.getInstance();
		// Metered status 1 triggers an update followed by a fresh read. An IllegalStateException
		// from the update is logged and the status falls back to 0, which alone does not skip the
		// shape.
		if (MeteredState.getStatus() == 1)
		{
			try
			{
				MeteredState.getInstance().update();
				MeteredState.getInstance();
				meteredStatus = MeteredState.getStatus();
			}
			catch (IllegalStateException e)
			{
				meteredStatus = 0;
				ErrorLog.log(e);
			}
		}

		boolean hasLicense = LicenseRegistry.getCurrent() != null
				&& LicenseRegistry.getCurrent() instanceof LicenseInfo;
		// the text shape is left out when any of these checks holds
		boolean skip = !LicenseInfo.isEvaluation() && hasLicense || __bRetVal[0] == 2
				|| meteredStatus.intValue() == 1;
		String[] lines = __content[0];

		// Because && binds tighter than ||, skip is true when a LicenseInfo is registered outside
		// evaluation mode, when the text status is 2, or when the metered status is 1.
		if (skip)
		{
			return;
		}
		// The box is centered using its rounded size of 504.8 by 123.6. On a 960 by 540 slide, the
		// offset is (960 - 504.8) / 2 = 227.6 and (540 - 123.6) / 2 = 208.2.
		setShapeProperties(gs, (width - 504.8f)
				/ 2.0, (height - 123.6f) / 2.0, name, lines, context);
	}

	/**
	 * Fills a new "sp" child of the shape tree with a locked, unfilled text box of fixed extent
	 * and one paragraph per line; every run shares the level-one defaults set here.
	 */
	private static void setShapeProperties(GroupShapeBase gs, double x,
			double y, String name, String[] lines, SlideRenderContext2 context)
	{
		final String TEXT_FONT = "Calibri";
		final float TEXT_FONT_SIZE = 32f;

		ShapeElement2 sp = (ShapeElement2)gs.createChild("sp")
				.getValue();

		// Takes the next id from the render context, so each text box uses up one shape id.
		sp.getOverrideFill().getNonVisualDrawingProps().setShapeId(context.nextShapeId());
		sp.getOverrideFill().getNonVisualDrawingProps().setShapeName(name);

		sp.getOverrideFill().getNonVisualShapeProps().setTextBox(true);
		sp.getOverrideFill().getNonVisualShapeProps().createShapeLocks();

		// All four locks are set, so the box is marked as not groupable, selectable, movable or
		// resizable.
		sp.getOverrideFill().getNonVisualShapeProps().getShapeLocks().setNoGroup(true);
		sp.getOverrideFill().getNonVisualShapeProps().getShapeLocks().setNoSelect(true);
		sp.getOverrideFill().getNonVisualShapeProps().getShapeLocks().setNoMove(true);
		sp.getOverrideFill().getNonVisualShapeProps().getShapeLocks().setNoResize(true);

		sp.getOverrideLine().addXfrm();
		sp.getOverrideLine().getXfrm().createOffset();
		sp.getOverrideLine().getXfrm().getOffset().setX(x);
		sp.getOverrideLine().getXfrm().getOffset().setY(y);

		sp.getOverrideLine().getXfrm().createExtent();
		// The extent is the exact size whose rounded form addTextShape used for centering.
		sp.getOverrideLine().getXfrm().getExtent()
				.setCx(504.8324409448819);
		sp.getOverrideLine().getXfrm().getExtent().setCy(123.59527559055118);

		PresetGeometry prstGeom = (PresetGeometry)sp
				.getOverrideLine().addGeometry("prstGeom").getValue();

		prstGeom.setPreset(5);

		prstGeom.createAvList();

		sp.getOverrideLine().addFill("noFill");
		sp.getOverrideStyle();

		sp.getOverrideTextBody().getBodyProperties().setWrap(1);
		sp.getOverrideTextBody().getBodyProperties().setVert((byte)0);
		sp.getOverrideTextBody().getBodyProperties().setAnchor((byte)1);
		sp.getOverrideTextBody().getBodyProperties().setVertOverflow((byte)1);
		sp.getOverrideTextBody().getBodyProperties().createAutofit("spAutoFit");
		sp.getOverrideTextBody().createListStyle();
		sp.getOverrideTextBody().getListStyle().createLevel1();

		sp.getOverrideTextBody().getListStyle().getLevel1().setAlignment(1);

		// The level-one style sets 150 percent line spacing and zero space before and after for
		// every paragraph that uses it.
		sp.getOverrideTextBody().getListStyle().getLevel1().addLineSpacing();
		((SpacingPercent)sp.getOverrideTextBody().getListStyle()
				.getLevel1().getLineSpacing().createSpacing("spcPct").getValue())
				.setPercent(150f);
		sp.getOverrideTextBody().getListStyle().getLevel1().addSpaceBefore();
		((SpacingPercent)sp.getOverrideTextBody().getListStyle()
				.getLevel1().getSpaceBefore().createSpacing("spcPct").getValue())
				.setPercent(0f);
		sp.getOverrideTextBody().getListStyle().getLevel1().addSpaceAfter();
		((SpacingPercent)sp.getOverrideTextBody().getListStyle()
				.getLevel1().getSpaceAfter().createSpacing("spcPct")
				.getValue()).setPercent(0f);
		sp.getOverrideTextBody().getListStyle().getLevel1().addDefaultRunProperties();

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().setLang("en-US");

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().setFontSize(TEXT_FONT_SIZE);

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().setUnderline((byte)1);

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().setBold((byte)0);

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().setItalic((byte)0);

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().setStrike((byte)1);

		// Run text is filled with preset color 113, with a luminance offset of 30 and alpha of 40;
		// the outer shadow below uses preset color 7 with alpha 80.
		PresetColor prstClr = (PresetColor)((ColorChoice4)sp
				.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().createFillProperties("solidFill").getValue())
				.addColor("prstClr").getValue();

		prstClr.setValue(113);

		ScaleValue lumOff = (ScaleValue)
				prstClr.createModifier("lumOff").getElement();
		lumOff.setValue(30f);

		ScaleValue alpha = (ScaleValue)prstClr.createModifier("alpha").getElement();
		alpha.setValue(40f);

		EffectList effectLst = (EffectList)sp
				.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().createEffectProperties("effectLst").getValue();

		effectLst.createOuterShadow();
		effectLst.getOuterShadow().setBlurRadius(4d);
		effectLst.getOuterShadow().setDistance(3.0);
		effectLst.getOuterShadow().setAlignment((byte)2);
		effectLst.getOuterShadow().setRotateWithShape(false);
		PresetColor prstColor = (PresetColor)effectLst.getOuterShadow().createColor("prstClr").getValue();

		prstColor.setValue(7);

		ScaleValue alpha0 = (ScaleValue)prstColor.createModifier("alpha").getElement();
		alpha0.setValue(80f);

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().addLatin();

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().getLatin().setTypeface(TEXT_FONT);

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().getLatin().setPitchFamily((byte)34);

		sp.getOverrideTextBody().getListStyle().getLevel1()
				.getDefaultRunProperties().getLatin().setCharset((byte)0);

		// Indexing by i requires the body to have no paragraphs before this loop, so that
		// paragraph i is the one just added. Each paragraph gets its own alignment value 2 and one
		// run holding its line. An empty lines array leaves the box without paragraphs.
		for (int i = 0; i < lines.length; i++)
		{
			String str = lines[i];
			sp.getOverrideTextBody().addParagraph();

			sp.getOverrideTextBody().getParagraphs()[i].addParagraphProperties().setAlignment(2);

			((TextRun2)sp.getOverrideTextBody().getParagraphs()[i]
					.addElement("r").getValue()).setText(str);
		}
	}
}
