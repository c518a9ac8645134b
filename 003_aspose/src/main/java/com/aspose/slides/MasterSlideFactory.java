/*
 * Builds a complete default master slide in code: a theme, a background, five placeholder shapes
 * and the title, body and other text styles. createMasterSlide drives the whole build. After it
 * has made the title and body placeholders, it calls each of the three static helpers once, and
 * each helper adds one placeholder of the bottom row to the master's root group. Every shape goes
 * through the same sequence: create it through the root group's shape collection, allocate an id,
 * set its position, size and placeholder data, lock grouping, build its text frame, and refresh
 * its cached hash last. All values are fixed literals, so each call yields the same layout.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Holds only static methods and no fields; each method works on the MasterSlide it is given or
 * creates, and keeps nothing between calls.
 */
class MasterSlideFactory
{
/**
 * Adds the date placeholder to the given master's root group and returns it, so slide.rootGroup
 * must already exist. Its text is one paragraph: a date-time field portion followed by an empty,
 * language-tagged portion. The name is passed straight to setName; this method does no check for
 * null or duplicates.
 */
static AutoShape createDatePlaceholder(MasterSlide slide, String name)
{
	// The cast assumes getShapes returns a ShapeCollection; any other type would throw
	// ClassCastException here, before anything is set.
	AutoShape shape = ((ShapeCollection) slide.rootGroup.getShapes()).createAutoShape();
	// The id is allocated right after creation and before any other property, the same order used
	// for every shape in this class.
	shape.allocateShapeId();
	// The three bottom-row placeholders share top 500.5 and height 28.75, so each ends at 529.25.
	// This one spans x 36 to 204 (36 + 168).
	shape.getTransform().setOffset(new PointD(36.000000, 500.5));
	shape.setSize(168.000000, 28.750000);
	// Shape type 5 is the value given to all five placeholders built in this class.
	shape.setShapeType(5);
	shape.setAlternativeText("");
	shape.setName(name);
	// The fourth argument is 2 here. The five placeholders get 0 to 4 in the order they are
	// created: title 0, body 1, date 2, footer 3, slide number 4.
	shape.createPlaceholder((byte) 4, (byte) 0, (byte) 1, 2L, false);
	// Grouping is locked on every placeholder this class builds.
	shape.getAutoShapeLock().setGroupingLocked(true);
	shape.addTextFrame("");
	// Clearing right after addTextFrame empties the frame, so its paragraph list ends up holding
	// only para1, added below.
	shape.getTextFrame().getParagraphs().clear();
	// One format reference serves the four frame settings below; the slide-number helper fetches
	// the format again on each line instead.
	TextFrameFormat textFrameFormat = ((TextFrameFormat) shape.getTextFrame().getTextFrameFormat());
	textFrameFormat.setTextVerticalType((byte) 0);
	// default insets converted from EMU to points
	textFrameFormat.setMargins(RectangleD.divide(NotesMasterSlideManager.defaultInsets, 12700.000000));
	textFrameFormat.setWrapText((byte) 0);
	textFrameFormat.setAnchoringType((byte) 1);
	
	// Level 0 of the frame's own text style gets a solid fill in scheme colour 1, a colour
	// transform entry of 0.75 and 12-point text. The footer and slide-number helpers apply the
	// same four values.
	textFrameFormat.getTextStyleInternal().getLevelFormat(0).getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
	textFrameFormat.getTextStyleInternal().getLevelFormat(0).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
	textFrameFormat.getTextStyleInternal().getLevelFormat(0).getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float)0.75);
	textFrameFormat.getTextStyleInternal().getLevelFormat(0).getDefaultPortionFormat().setFontHeight(12.000000f);
	
	// Alignment 0 here, against 1 in the footer and 2 in the slide-number helper, is the only
	// level-format value that differs among the three bottom-row placeholders.
	textFrameFormat.getTextStyleInternal().getLevelFormat(0).setAlignment(0);
	Paragraph para1 = new Paragraph();
	Portion portion = null;
	// The do-while(false) runs its body exactly once; it and the inner braces only scope the
	// portion blocks.
	do
	{
		{
			portion = new Portion();
			// getField on the next line reads the field that addField has just put on this
			// portion, so these two calls must stay in this order.
			portion.addField("datetimeFigureOut");
			// The identifier is a fixed literal, so every date placeholder made by this method
			// carries the same field id.
			portion.getField().setFieldId(new Guid("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
			portion.getPortionFormat().setLanguageId("en-US");
			portion.getPortionFormat().setSmartTagClean(false);
			// The raw text is a fixed literal stored with the field portion; nothing here computes
			// it from the current time.
			portion.setRawText("11/7/2009");
			para1.getPortions().add(portion);
		}
		{
			// A second portion with only a language and no text closes the paragraph. The
			// slide-number and title paragraphs end the same way, and so does the last body
			// paragraph.
			portion = new Portion();
			portion.getPortionFormat().setLanguageId("en-US");
			para1.getPortions().add(portion);
		}

	}
	while (false);
	// The paragraph goes into the frame only after both of its portions are in place.
	shape.getTextFrame().getParagraphs().add(para1);

	// The hash refresh comes last, after every property, style and paragraph change on the shape.
	shape.updateCachedHash();
	return shape;
}

/**
 * Adds the footer placeholder and returns it. Unlike the other two helpers, it keeps the
 * ITextFrame that addTextFrame returns, and it gives its single paragraph one empty,
 * language-tagged portion with no field.
 */
static AutoShape createFooterPlaceholder(MasterSlide slide, String name)
{
	AutoShape shape = ((ShapeCollection) slide.rootGroup.getShapes()).createAutoShape();
	shape.allocateShapeId();
	// Spans x 246 to 474 (246 + 228). That leaves a 42-unit gap after the date box, which ends at
	// 204, and another before the slide-number box, which starts at 516.
	shape.getTransform().setOffset(new PointD(246.000000, 500.5));
	shape.setSize(228.000000, 28.750000);
	shape.setShapeType(5);
	shape.setAlternativeText("");
	shape.setName(name);

	// The third argument is 2 here and in the slide-number helper, 1 for the date placeholder and
	// 0 for title and body; the fourth argument is 3.
	shape.createPlaceholder((byte) 6, (byte) 0, (byte) 2, 3L, false);
	shape.getAutoShapeLock().setGroupingLocked(true);
	// The rest of the method works through this returned textFrame instead of calling getTextFrame
	// on the shape again.
	ITextFrame textFrame = shape.addTextFrame("");
	textFrame.getParagraphs().clear();
	TextFrameFormat textFrameFormat = ((TextFrameFormat) textFrame.getTextFrameFormat());
	textFrameFormat.setTextVerticalType((byte) 0);
	textFrameFormat.setMargins(RectangleD.divide(NotesMasterSlideManager.defaultInsets, 12700.000000));
	textFrameFormat.setWrapText((byte) 0);
	textFrameFormat.setAnchoringType((byte) 1);

	// The level-0 format comes from getTextStyle cast to TextStyle, whereas the date helper
	// reaches it through getTextStyleInternal; the values applied to it match.
	IParagraphFormat para = ((TextStyle) textFrame.getTextFrameFormat().getTextStyle()).getLevelFormat(0);
	para.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
	para.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
	para.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float)0.75);
	para.getDefaultPortionFormat().setFontHeight(12.000000f);
	para.setAlignment(1);
	Paragraph para1 = new Paragraph();
	Portion portion = null;

	// Runs once. The paragraph gets a single portion with only the language set, so the footer
	// starts out with no text.
	do
	{
		{
			portion = new Portion();
			portion.getPortionFormat().setLanguageId("en-US");
			para1.getPortions().add(portion);
		}


	}
	while (false);
	textFrame.getParagraphs().add(para1);

	shape.updateCachedHash();
	return shape;
}

/**
 * Adds the slide-number placeholder and returns it. Its paragraph has the same shape as the date
 * helper's, a field portion and then an empty portion, but with a different field kind, id and raw
 * text.
 */
static AutoShape createSlideNumberPlaceholder(MasterSlide slide, String name)
{
	AutoShape shape = ((ShapeCollection) slide.rootGroup.getShapes()).createAutoShape();
	shape.allocateShapeId();
	// Spans x 516 to 684 (516 + 168), the same right edge as the title and body boxes, which start
	// at 36 and are 648 wide (36 + 648 = 684).
	shape.getTransform().setOffset(new PointD(516.000000, 500.5));
	shape.setSize(168.000000, 28.750000);
	shape.setShapeType(5);
	shape.setAlternativeText("");
	shape.setName(name);

	// The fourth argument is 4, the highest among the five placeholders.
	shape.createPlaceholder((byte) 5, (byte) 0, (byte) 2, 4L, false);
	shape.getAutoShapeLock().setGroupingLocked(true);
	shape.addTextFrame("");
	// Each formatting line below fetches the text frame and its format again through the shape.
	// The values match the date helper except for alignment 2.
	shape.getTextFrame().getParagraphs().clear();
	((TextFrameFormat) shape.getTextFrame().getTextFrameFormat()).setTextVerticalType((byte) 0);
	((TextFrameFormat) shape.getTextFrame().getTextFrameFormat()).setMargins(RectangleD.divide(NotesMasterSlideManager.defaultInsets, 12700.000000));
	((TextFrameFormat) shape.getTextFrame().getTextFrameFormat()).setWrapText((byte) 0);
	((TextFrameFormat) shape.getTextFrame().getTextFrameFormat()).setAnchoringType((byte) 1);

	((TextStyle) shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevelFormat(0).getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
	((TextStyle) shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevelFormat(0).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
	((TextStyle) shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevelFormat(0).getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, (float)0.75);
	((TextStyle) shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevelFormat(0).getDefaultPortionFormat().setFontHeight(12.000000f);
	
	((TextStyle) shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevelFormat(0).setAlignment(2);

	Paragraph para1 = new Paragraph();
	Portion portion = null;

	do
	{
		{
			portion = new Portion();
			// The field kind string differs from the date helper's. getField on the next line
			// again depends on this call having created the field.
			portion.addField("slidenum");
			portion.getField().setFieldId(new Guid("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));
			portion.getPortionFormat().setLanguageId("en-US");
			portion.getPortionFormat().setSmartTagClean(false);
			// The raw text joins three one-character strings into a fixed literal; nothing in this
			// method computes a number for it.
			portion.setRawText(StringExtensions.concat("‹", "#", "›"));
            para1.getPortions().add(portion);
		}
		{
			// This trailing portion carries only a language, as in the date helper.
			portion = new Portion();
			portion.getPortionFormat().setLanguageId("en-US");
			para1.getPortions().add(portion);
		}


	}
	while (false);
	shape.getTextFrame().getParagraphs().add(para1);

	shape.updateCachedHash();
	return shape;
}

/**
 * Builds and returns a new master with the default layout, in this order: theme and background,
 * root-group reset, title and body placeholders, the three bottom-row helpers, then the title,
 * body and other text styles. The helpers add their shapes to slide1.rootGroup, so they run only
 * after that group has been set up.
 */
static MasterSlide createMasterSlide(Presentation presentation)
{
	// The constructor receives the presentation's masters cast to MasterSlideCollection; nothing
	// in this method adds the returned slide to that collection.
	MasterSlide slide1 = new MasterSlide((MasterSlideCollection) presentation.getMasters());
	// The override theme is built from slide1 itself and is set before any shape or style is
	// created.
	slide1.getThemeManager().setOverrideTheme(ThemeDefaults.createOfficeTheme(slide1));
	// Background type 0, style index 1 and scheme colour 0 define the background; the text fills
	// below all use scheme colour 1 instead.
	slide1.getBackground().setType((byte) 0);
	slide1.getBackground().setStyleIndex(1);
	slide1.getBackground().getStyleColor().setSchemeColor(0);
	// Here shape is the master's root group, not a single shape; every placeholder below is
	// created in its collection.
	GroupShape shape = slide1.rootGroup;
	// Offset, group size, child offset and child extents each start from their own
	// PointD.Zero.copy() call.
	shape.getTransform().setOffset(PointD.Zero.copy());
	shape.setGroupSize(PointD.Zero.copy());
	shape.setChildOffset(PointD.Zero.copy());
	shape.setChildExtents(PointD.Zero.copy());
	// The group gets a new EffectFormat bound to it, assigned directly to the field.
	shape.effectFormat = new EffectFormat(shape);
	shape.setAlternativeText("");
	shape.setName("");

	// This outer block runs once and holds the title and body builds, each inside its own brace
	// scope.
	do
	{
		{
			// The title placeholder is created, and gets its id, before the body placeholder.
			AutoShape shape1 = ((ShapeCollection) shape.getShapes()).createAutoShape();
			shape1.allocateShapeId();
			// Vertically the box runs from about 21.625 to 111.625 (offset + 90); horizontally
			// from 36 to 684.
			shape1.getTransform().setOffset(new PointD(36.000000, 21.62504005432129));
			shape1.setSize(648.000000, 90.000000);
			shape1.setShapeType(5);
			shape1.setAlternativeText("");
			shape1.setName("Title Placeholder 1");
			// The first and fourth arguments are 0 here and 1 for the body; the third argument is
			// 0 for both.
			shape1.createPlaceholder((byte) 0, (byte) 0, (byte) 0, 0L, false);
			shape1.getAutoShapeLock().setGroupingLocked(true);
			shape1.addTextFrame("");
			// Cleared so that only para1 remains. The frame settings that follow include autofit
			// type 1, which only the title and body frames receive.
			shape1.getTextFrame().getParagraphs().clear();
			((TextFrameFormat) shape1.getTextFrame().getTextFrameFormat()).setAutofitType((byte) 1);
			((TextFrameFormat) shape1.getTextFrame().getTextFrameFormat()).setTextVerticalType((byte) 0);
			((TextFrameFormat) shape1.getTextFrame().getTextFrameFormat()).setMargins(RectangleD.divide(NotesMasterSlideManager.defaultInsets, 12700.000000));
			((TextFrameFormat) shape1.getTextFrame().getTextFrameFormat()).setWrapText((byte) 0);
			((TextFrameFormat) shape1.getTextFrame().getTextFrameFormat()).setAnchoringType((byte) 1);

			// One portion variable is reused: each new Portion is added to the paragraph before
			// the variable is reassigned.
			Portion portion = null;

			Paragraph para1 = new Paragraph();

			do
			{
				{
					portion = new Portion();
					portion.getPortionFormat().setLanguageId("en-US");
					portion.getPortionFormat().setSmartTagClean(false);
					portion.setRawText("Click to edit Master title style");
					para1.getPortions().add(portion);
				}
				{
					// An empty portion tagged with a language ends the title paragraph.
					portion = new Portion();
					portion.getPortionFormat().setLanguageId("en-US");
					para1.getPortions().add(portion);
				}

			}
			while (false);
			shape1.getTextFrame().getParagraphs().add(para1);

			shape1.updateCachedHash();
		}


		{
			AutoShape shape2 = ((ShapeCollection) shape.getShapes()).createAutoShape();
			shape2.allocateShapeId();
			// The body box spans x 36 to 684 and y 126 to about 482.375 (126 + 356.375). It starts
			// about 14.4 below the title's bottom and ends about 18.1 above the bottom row at
			// 500.5.
			shape2.getTransform().setOffset(new PointD(36.000000, 126.000000));
			shape2.setSize(648.000000, 356.3750305175781);
			shape2.setShapeType(5);
			shape2.setAlternativeText("");
			shape2.setName("Text Placeholder 2");
			// The first and fourth arguments are 1, one above the title's 0.
			shape2.createPlaceholder((byte) 1, (byte) 0, (byte) 0, 1L, false);
			shape2.getAutoShapeLock().setGroupingLocked(true);
			shape2.addTextFrame("");
			// Cleared like the title frame, but the settings that follow set no anchoring type for
			// the body frame.
			shape2.getTextFrame().getParagraphs().clear();
			((TextFrameFormat) shape2.getTextFrame().getTextFrameFormat()).setAutofitType((byte) 1);
			((TextFrameFormat) shape2.getTextFrame().getTextFrameFormat()).setTextVerticalType((byte) 0);
			((TextFrameFormat) shape2.getTextFrame().getTextFrameFormat()).setMargins(RectangleD.divide(NotesMasterSlideManager.defaultInsets, 12700.000000));
			((TextFrameFormat) shape2.getTextFrame().getTextFrameFormat()).setWrapText((byte) 0);

			// para1 is reassigned for each sample paragraph, and each is added to the frame before
			// the next is made. The frame ends with five paragraphs at depths 0 to 4, in that
			// order.
			Paragraph para1;

			Portion portion = null;

			do
			{
				{
					// Depth 0 is the first sample level; each following paragraph raises the depth
					// by one.
					para1 = new Paragraph();
					para1.getParagraphFormat().setDepth((short)0);
					do
					{
						{
							portion = new Portion();
							portion.getPortionFormat().setLanguageId("en-US");
							portion.getPortionFormat().setSmartTagClean(false);
							portion.setRawText("Click to edit Master text styles");
							para1.getPortions().add(portion);
						}


					}
					while (false);
					shape2.getTextFrame().getParagraphs().add(para1);

					// Second paragraph, depth 1, built and added the same way as the first.
					para1 = new Paragraph();
					para1.getParagraphFormat().setDepth((short)1);
					do
					{
						{
							portion = new Portion();
							portion.getPortionFormat().setLanguageId("en-US");
							portion.getPortionFormat().setSmartTagClean(false);
							portion.setRawText("Second level");
							para1.getPortions().add(portion);
						}


					}
					while (false);
					shape2.getTextFrame().getParagraphs().add(para1);

					// Third paragraph, depth 2.
					para1 = new Paragraph();
					para1.getParagraphFormat().setDepth((short)2);
					do
					{
						{
							portion = new Portion();
							portion.getPortionFormat().setLanguageId("en-US");
							portion.getPortionFormat().setSmartTagClean(false);
							portion.setRawText("Third level");
							para1.getPortions().add(portion);
						}


					}
					while (false);

					shape2.getTextFrame().getParagraphs().add(para1);

					// Fourth paragraph, depth 3.
					para1 = new Paragraph();
					para1.getParagraphFormat().setDepth((short)3);
					do
					{
						{
							portion = new Portion();
							portion.getPortionFormat().setLanguageId("en-US");
							portion.getPortionFormat().setSmartTagClean(false);
							portion.setRawText("Fourth level");
							para1.getPortions().add(portion);
						}

					}
					while (false);

					shape2.getTextFrame().getParagraphs().add(para1);

					// Depth 4 is the deepest sample level. Only this paragraph gets a trailing
					// empty portion after its text.
					para1 = new Paragraph();
					para1.getParagraphFormat().setDepth((short)4);
					do
					{
						{
							portion = new Portion();
							portion.getPortionFormat().setLanguageId("en-US");
							portion.getPortionFormat().setSmartTagClean(false);
							portion.setRawText("Fifth level");
							para1.getPortions().add(portion);
						}

						{
							portion = new Portion();
							portion.getPortionFormat().setLanguageId("en-US");
							para1.getPortions().add(portion);
						}

					}
					while (false);

					shape2.getTextFrame().getParagraphs().add(para1);
				}


			}
			while (false);
			// The hash is refreshed once, after all five paragraphs are in the frame.
			shape2.updateCachedHash();
		}

	}
	while (false);

	// The helpers run after the title and body shapes, so the five placeholders get their ids in
	// the order title, body, date, footer, slide number. The shapes they return are not used here.
	createDatePlaceholder(slide1, "Date Placeholder 3");
	createFooterPlaceholder(slide1, "Footer Placeholder 4");
	createSlideNumberPlaceholder(slide1, "Slide Number Placeholder 5");

	do
	{
		// Title style level 0 has bullet type 0, where the body levels use 1, space-before 0, and
		// 44-point text in scheme colour 1.
		IParagraphFormat para0 = ((TextStyle) slide1.getTitleStyle()).getLevelFormat(0);
		para0.setSpaceBefore(0.000000f);
		para0.getBullet().setType((byte) 0);
		para0.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para0.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para0.getDefaultPortionFormat().setFontHeight(44.000000f);
		para0.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		// +mj-lt, +mj-ea and +mj-cs are theme font references to the major Latin, East Asian and
		// complex-script fonts; the body and other styles use the +mn minor set instead.
		para0.getDefaultPortionFormat().setLatinFont(new FontData("+mj-lt"));
		para0.getDefaultPortionFormat().setEastAsianFont(new FontData("+mj-ea"));
		para0.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mj-cs"));
		// Alignment 1 for the title, where every body and other-style level uses 0.
		para0.setAlignment(1);
		para0.setDefaultTabSize(72.000000f);
		para0.setRightToLeft((byte) 0);
		para0.setEastAsianLineBreak((byte) 1);
		para0.setLatinLineBreak((byte) 0);
		para0.setHangingPunctuation((byte) 1);

	}
	while (false);
	do
	{
		// All nine body levels, 0 to 8, share space-before 20, an Arial bullet font, bullet type
		// 1, scheme colour 1, kerning 12, tab size 72 and the minor theme fonts. They differ only
		// in bullet character, font height, left margin and indent.
		IParagraphFormat para1 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(0);
		para1.setSpaceBefore(20.000000f);
		para1.getBullet().setBulletHardFont((byte) 1);
		para1.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para1.getBullet().setType((byte) 1);
		// Bullet characters by level run •, –, •, –, », and then • for levels 5 to 8.
		para1.getBullet().setChar('•');
		para1.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para1.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		// Font heights step down 32, 28, 24, and then stay at 20 for levels 3 to 8.
		para1.getDefaultPortionFormat().setFontHeight(32.000000f);
		para1.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para1.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para1.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para1.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para1.setAlignment(0);
		// Margin 27 with indent -27 puts the first line, where the bullet sits, at 0 and wrapped
		// lines at 27.
		para1.setMarginLeft(27.000000f);

		para1.setIndent(-27.000000f);

		para1.setDefaultTabSize(72.000000f);
		para1.setRightToLeft((byte) 0);
		para1.setEastAsianLineBreak((byte) 1);
		para1.setLatinLineBreak((byte) 0);
		para1.setHangingPunctuation((byte) 1);

	}
	while (false);

	do
	{
		// Level 1 uses margin 58.5 and indent -22.5, which puts the first line at 36.
		IParagraphFormat para2 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(1);
		para2.setSpaceBefore(20.000000f);
		para2.getBullet().setBulletHardFont((byte) 1);
		para2.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para2.getBullet().setType((byte) 1);
		para2.getBullet().setChar('–');
		para2.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para2.getDefaultPortionFormat().setFontHeight(28.000000f);
		para2.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para2.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para2.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para2.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para2.setAlignment(0);
		para2.setMarginLeft(58.500000f);

		// The -22.5 indent is the only one between -27 and -18; from level 2 on it stays at -18.
		para2.setIndent(-22.500000f);

		para2.setDefaultTabSize(72.000000f);
		para2.setRightToLeft((byte) 0);
		para2.setEastAsianLineBreak((byte) 1);
		para2.setLatinLineBreak((byte) 0);
		para2.setHangingPunctuation((byte) 1);

	}
	while (false);

	do
	{
		// Level 2: margin 90 minus 18 puts the first line at 72. From here each level adds 36 to
		// the margin, so first lines fall at 72, 108, 144 and onward, 36 apart.
		IParagraphFormat para3 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(2);
		para3.setSpaceBefore(20.000000f);
		para3.getBullet().setBulletHardFont((byte) 1);
		para3.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para3.getBullet().setType((byte) 1);
		para3.getBullet().setChar('•');
		para3.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para3.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para3.getDefaultPortionFormat().setFontHeight(24.000000f);
		para3.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para3.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para3.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para3.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para3.setAlignment(0);
		para3.setMarginLeft(90.000000f);

		para3.setIndent(-18.000000f);

		para3.setDefaultTabSize(72.000000f);
		para3.setRightToLeft((byte) 0);
		para3.setEastAsianLineBreak((byte) 1);
		para3.setLatinLineBreak((byte) 0);
		para3.setHangingPunctuation((byte) 1);

	}
	while (false);

	do
	{
		// Level 3: margin 126, first line at 108.
		IParagraphFormat para4 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(3);
		para4.setSpaceBefore(20.000000f);
		para4.getBullet().setBulletHardFont((byte) 1);
		para4.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para4.getBullet().setType((byte) 1);
		para4.getBullet().setChar('–');
		para4.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para4.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para4.getDefaultPortionFormat().setFontHeight(20.000000f);
		para4.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para4.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para4.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para4.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para4.setAlignment(0);
		para4.setMarginLeft(126.000000f);
		para4.setIndent(-18.000000f);

		para4.setDefaultTabSize(72.000000f);

		para4.setRightToLeft((byte) 0);
		para4.setEastAsianLineBreak((byte) 1);
		para4.setLatinLineBreak((byte) 0);
		para4.setHangingPunctuation((byte) 1);

	}
	while (false);

	do
	{
		// Level 4: margin 162, first line at 144, and the only » bullet.
		IParagraphFormat para5 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(4);
		para5.setSpaceBefore(20.000000f);
		para5.getBullet().setBulletHardFont((byte) 1);
		para5.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para5.getBullet().setType((byte) 1);
		para5.getBullet().setChar('»');
		para5.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para5.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para5.getDefaultPortionFormat().setFontHeight(20.000000f);
		para5.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para5.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para5.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para5.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para5.setAlignment(0);
		para5.setMarginLeft(162.000000f);
		para5.setIndent(-18.000000f);

		para5.setDefaultTabSize(72.000000f);

		para5.setRightToLeft((byte) 0);
		para5.setEastAsianLineBreak((byte) 1);
		para5.setLatinLineBreak((byte) 0);
		para5.setHangingPunctuation((byte) 1);

	}
	while (false);

	do
	{
		// Level 5: margin 198, first line at 180.
		IParagraphFormat para6 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(5);
		para6.setSpaceBefore(20.000000f);
		para6.getBullet().setBulletHardFont((byte) 1);
		para6.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para6.getBullet().setType((byte) 1);
		para6.getBullet().setChar('•');
		para6.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para6.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para6.getDefaultPortionFormat().setFontHeight(20.000000f);
		para6.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para6.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para6.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para6.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para6.setAlignment(0);
		para6.setMarginLeft(198.000000f);

		para6.setIndent(-18.000000f);

		para6.setDefaultTabSize(72.000000f);
		para6.setRightToLeft((byte) 0);
		para6.setEastAsianLineBreak((byte) 1);
		para6.setLatinLineBreak((byte) 0);
		para6.setHangingPunctuation((byte) 1);

	}
	while (false);

	do
	{
		// Level 6: margin 234, first line at 216.
		IParagraphFormat para7 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(6);
		para7.setSpaceBefore(20.000000f);
		para7.getBullet().setBulletHardFont((byte) 1);
		para7.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para7.getBullet().setType((byte) 1);
		para7.getBullet().setChar('•');
		para7.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para7.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para7.getDefaultPortionFormat().setFontHeight(20.000000f);
		para7.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para7.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para7.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para7.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para7.setAlignment(0);
		para7.setMarginLeft(234.000000f);

		para7.setIndent(-18.000000f);

		para7.setDefaultTabSize(72.000000f);

		para7.setRightToLeft((byte) 0);
		para7.setEastAsianLineBreak((byte) 1);
		para7.setLatinLineBreak((byte) 0);
		para7.setHangingPunctuation((byte) 1);

	}
	while (false);

	do
	{
		// Level 7: margin 252 + 18 = 270, first line at 252.
		IParagraphFormat para8 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(7);
		para8.setSpaceBefore(20.000000f);
		para8.getBullet().setBulletHardFont((byte) 1);
		para8.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para8.getBullet().setType((byte) 1);
		para8.getBullet().setChar('•');
		para8.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para8.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para8.getDefaultPortionFormat().setFontHeight(20.000000f);
		para8.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para8.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para8.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para8.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para8.setAlignment(0);
		para8.setMarginLeft(270.000000f);

		para8.setIndent(-18.000000f);

		para8.setDefaultTabSize(72.000000f);

		para8.setRightToLeft((byte) 0);
		para8.setEastAsianLineBreak((byte) 1);
		para8.setLatinLineBreak((byte) 0);
		para8.setHangingPunctuation((byte) 1);

	}
	while (false);

	do
	{
		// Level 8, the last body level: margin 306, first line at 288.
		IParagraphFormat para9 = ((TextStyle) slide1.getBodyStyle()).getLevelFormat(8);
		para9.setSpaceBefore(20.000000f);
		para9.getBullet().setBulletHardFont((byte) 1);
		para9.getBullet().setFont(new FontData("Arial", (byte) 0, (byte) 34));
		para9.getBullet().setType((byte) 1);
		para9.getBullet().setChar('•');
		para9.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		para9.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		para9.getDefaultPortionFormat().setFontHeight(20.000000f);
		para9.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		para9.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		para9.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		para9.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		para9.setAlignment(0);
		para9.setMarginLeft(306.000000f);
		para9.setIndent(-18.000000f);
		para9.setDefaultTabSize(72.000000f);
		para9.setRightToLeft((byte) 0);
		para9.setEastAsianLineBreak((byte) 1);
		para9.setLatinLineBreak((byte) 0);
		para9.setHangingPunctuation((byte) 1);
	}
	while (false);

	// The language is set on the other style's default paragraph format before its nine levels are
	// filled; the title and body styles get no such default here.
	slide1.getOtherStyle().getDefaultParagraphFormat().getDefaultPortionFormat().setLanguageId("en-US");

	do
	{
		// All nine other-style levels use 18-point minor theme fonts, scheme colour 1 and
		// alignment 0. Only the left margin changes, starting at 0 and rising by 36 per level. No
		// bullet or indent is set on any of them.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(0);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(0.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);
	}
	while (false);


	do
	{
		// Level 1: margin 36.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(1);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(36.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);

	}
	while (false);


	do
	{
		// Level 2: margin 72.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(2);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(72.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);
	}
	while (false);


	do
	{
		// Level 3: margin 108.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(3);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(108.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);
	}
	while (false);


	do
	{
		// Level 4: margin 144.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(4);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(144.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);
	}
	while (false);


	do
	{
		// Level 5: margin 180.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(5);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(180.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);
	}
	while (false);


	do
	{
		// Level 6: margin 216.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(6);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(216.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);
	}
	while (false);


	do
	{
		// Level 7: margin 252.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(7);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(252.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);
	}
	while (false);


	do
	{
		// Level 8: margin 288 (8 × 36), the widest of the other-style levels.
		IParagraphFormat lstStyle = ((TextStyle) slide1.getOtherStyle()).getLevelFormat(8);
		lstStyle.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
		lstStyle.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		lstStyle.getDefaultPortionFormat().setFontHeight(18.000000f);
		lstStyle.getDefaultPortionFormat().setKerningMinimalSize(12.000000f);
		lstStyle.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
		lstStyle.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
		lstStyle.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
		lstStyle.setAlignment(0);
		lstStyle.setMarginLeft(288.000000f);
		lstStyle.setDefaultTabSize(72.000000f);
		lstStyle.setRightToLeft((byte) 0);
		lstStyle.setEastAsianLineBreak((byte) 1);
		lstStyle.setLatinLineBreak((byte) 0);
		lstStyle.setHangingPunctuation((byte) 1);
	}
	while (false);

	// The slide is returned with all shapes and styles set; placing it in the presentation is left
	// to the caller.
	return slide1;
}
}
