/*
 * Builds a complete default master slide for a presentation in one static call, with no state kept
 * between calls. The presentation supplies only its masters collection and its document defaults.
 * The method then sets the slide background and base-slide basics, and appends five auto-shape
 * placeholders through the base slide's shape collection. Each placeholder follows the same order:
 * create, initialize, geometry, placeholder info, text frame, paragraphs, cached hash. Last, it
 * fills the title style (level 0 only), all nine body style levels and all nine other-style levels
 * before returning the slide.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.lang.TypeConverter;

/**
    This class has utility methods for manipulating <see cref="com.aspose.slides.MasterSlide" /> objects

*/
class MasterSlideFactory {
    // Builds a master slide with the default placeholders and text styles.
    static MasterSlide createDefaultMasterSlide(Presentation presentation) {
        // The MasterSlide is constructed against the presentation's masters collection, cast to
        // MasterSlideCollection. A null presentation throws NullPointerException here, and a
        // masters object of another class throws ClassCastException before anything is built.
        MasterSlide masterSlide = new MasterSlide((MasterSlideCollection)presentation.getMasters());
        // Hands the slide data the presentation's document-level defaults object. Besides
        // getMasters above, this is the only value read from the presentation; everything else in
        // the method is a fixed literal.
        masterSlide.getSlideData().setDefaults(presentation.getDocumentData().getDefaults());
        // Background uses type code 0 with style index 1 and style color scheme color 0. It is the
        // only place the method uses scheme color 0; every text fill below uses scheme color 1.
        masterSlide.getBackground().setType((byte)0);
        masterSlide.getBackground().setStyleIndex(1);
        masterSlide.getBackground().getStyleColor().setSchemeColor(0);
        // The padding is zeroed twice: once through the four-float frame and once through a Bounds
        // object. This leaves neither form of the padding holding a nonzero value.
        masterSlide.baseSlide.getPadding().setFrame(0,0,0,0);
        masterSlide.baseSlide.getPadding().setFrameBounds(new Bounds(0,0,0,0));
        // Replaces the base slide's effect format with a fresh EffectFormat whose owner is the
        // base slide itself, so effects start from that constructor's state.
        masterSlide.baseSlide.effectFormat = new EffectFormat(masterSlide.baseSlide);
        // The alternative text and name of the slide are both set to empty strings, matching the
        // empty alternative text given to every placeholder below.
        masterSlide.baseSlide.setAlternativeText("");
        masterSlide.baseSlide.setName("");
        {
            // Title placeholder, the first of five shapes. The creation order is title, body,
            // date, footer, slide number, and it matches the long index passed to
            // setPlaceholderInfo, which counts 0, 1, 2, 3, 4 in that same order.
            AutoShape shape = ((ShapeCollection)masterSlide.baseSlide.getShapes()).createAutoShape();
            // initialize runs right after createAutoShape and before any bounds, placeholder or
            // text setting. All five blocks keep this order, so new property calls belong after
            // it.
            shape.initialize();
            // Frame is x 36, y about 21.625, width 648, height 90. The right edge is 36 + 648 =
            // 684 and the bottom is about 111.625, which leaves about 14.375 before the body box
            // starts at 126.
            shape.getBounds().setFrame(36,(float)21.62504005432129,648,90);
            // Placeholder mode 5 is used for all five shapes in this method.
            shape.getPlaceholder().setMode(5);
            shape.setAlternativeText("");
            shape.setName("Title Placeholder 1");
            // Title info is 0, 0, 0, index 0, false. Across the five shapes the first argument
            // stays 0 and the last stays false. The second goes 0, 0, 1, 2, 2 and the third goes
            // 0, 1, 4, 6, 5, so those middle codes are what set the placeholders apart.
            shape.setPlaceholderInfo((byte)0, (byte)0, (byte)0, (long)0, false);
            // Grouping is locked on each of the five placeholders.
            shape.getAutoShapeLock().setGroupingLocked(true);
            // An empty-text frame is added and its paragraph list cleared at once. The frame then
            // holds only the paragraphs appended below, with no leftover from addTextFrame.
            shape.addTextFrame("");
            shape.getTextFrame().getParagraphs().clear();
            // Autofit type 1 is set only on the title and body placeholders; the date, footer and
            // slide-number frames never call setAutofitType.
            shape.getTextFrame().getTextFrameFormat().setAutofitType((byte)1);
            // Text vertical type 0 and the same inset set are applied to all five frames. Left and
            // right are 7.2 and top and bottom are 3.6, so the title text area is 648 - 14.4 =
            // 633.6 wide and 90 - 7.2 = 82.8 high.
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte)0);
            shape.getTextFrame().getTextFrameFormat().setMarginLeft(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginTop(3.6);
            shape.getTextFrame().getTextFrameFormat().setMarginRight(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginBottom(3.6);
            ((TextFrameFormat)shape.getTextFrame().getTextFrameFormat()).setOverflowMode((byte)0);
            // Anchoring type 1 is set on the title, date, footer and slide-number frames; the body
            // frame is the one placeholder that gets no anchoring call.
            shape.getTextFrame().getTextFrameFormat().setAnchoringType((byte)1);
            {
                // The title paragraph sets no depth, unlike the body paragraphs below. It gets one
                // text portion with language en-US, smart-tag clean false and the prompt text.
                Paragraph paragraph = new Paragraph();
                Portion portion = new Portion();
                portion.getPortionFormat().setLanguageId("en-US");
                portion.getPortionFormat().setSmartTagClean(false);
                portion.setRawText("Click to edit Master title style");
                paragraph.getPortions().add(portion);
                // A second portion with only the language set and no raw text closes the
                // paragraph. The same trailing portion appears in the title, in the last body
                // paragraph and in the date and slide-number paragraphs.
                Portion ph = new Portion();
                ph.getPortionFormat().setLanguageId("en-US");
                paragraph.getPortions().add(ph);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            // The cached hash is refreshed as the last step of each shape block, after all its
            // text and formatting are in place; later edits to this shape should go before this
            // call.
            shape.updateCachedHash();
        }
        {
            // Body placeholder, second shape created, index 1 in its placeholder info.
            AutoShape shape = ((ShapeCollection)masterSlide.baseSlide.getShapes()).createAutoShape();
            shape.initialize();
            // Frame is x 36, y 126, width 648, height about 356.375, so the bottom is about
            // 482.375. That leaves about 18.125 above the footer row at y 500.5 and the same 36 to
            // 684 horizontal span as the title.
            shape.getBounds().setFrame(36,126,648,356.3750305175781);
            shape.getPlaceholder().setMode(5);
            shape.setAlternativeText("");
            shape.setName("Text Placeholder 2");
            // Body info uses second code 0 like the title but third code 1.
            shape.setPlaceholderInfo((byte)0, (byte)0, (byte)1, (long)1, false);
            shape.getAutoShapeLock().setGroupingLocked(true);
            shape.addTextFrame("");
            shape.getTextFrame().getParagraphs().clear();
            shape.getTextFrame().getTextFrameFormat().setAutofitType((byte)1);
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte)0);
            shape.getTextFrame().getTextFrameFormat().setMarginLeft(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginTop(3.6);
            shape.getTextFrame().getTextFrameFormat().setMarginRight(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginBottom(3.6);
            ((TextFrameFormat)shape.getTextFrame().getTextFrameFormat()).setOverflowMode((byte)0);
            {
                // Five sample paragraphs follow with depths 0, 1, 2, 3, 4 in order, one per block.
                // The body style configured below defines levels 0 to 8, so levels 5 to 8 have
                // styles but no sample paragraph.
                Paragraph paragraph = new Paragraph();
                paragraph.getParagraphFormat().setDepth((short)0);
                Portion portion = new Portion();
                portion.getPortionFormat().setLanguageId("en-US");
                portion.getPortionFormat().setSmartTagClean(false);
                portion.setRawText("Click to edit Master text styles");
                paragraph.getPortions().add(portion);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            {
                // Depth 1 paragraph: built exactly like the depth 0 one apart from the depth value
                // and its text.
                Paragraph paragraph = new Paragraph();
                paragraph.getParagraphFormat().setDepth((short)1);
                Portion portion = new Portion();
                portion.getPortionFormat().setLanguageId("en-US");
                portion.getPortionFormat().setSmartTagClean(false);
                portion.setRawText("Second level");
                paragraph.getPortions().add(portion);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            {
                // Depth 2 paragraph, same pattern as the one above.
                Paragraph paragraph = new Paragraph();
                paragraph.getParagraphFormat().setDepth((short)2);
                Portion portion = new Portion();
                portion.getPortionFormat().setLanguageId("en-US");
                portion.getPortionFormat().setSmartTagClean(false);
                portion.setRawText("Third level");
                paragraph.getPortions().add(portion);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            {
                // Depth 3 paragraph, same pattern.
                Paragraph paragraph = new Paragraph();
                paragraph.getParagraphFormat().setDepth((short)3);
                Portion portion = new Portion();
                portion.getPortionFormat().setLanguageId("en-US");
                portion.getPortionFormat().setSmartTagClean(false);
                portion.setRawText("Fourth level");
                paragraph.getPortions().add(portion);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            {
                // Depth 4 is the last body paragraph. It is the only body paragraph that also
                // receives the trailing language-only portion.
                Paragraph paragraph = new Paragraph();
                paragraph.getParagraphFormat().setDepth((short)4);
                Portion portion = new Portion();
                portion.getPortionFormat().setLanguageId("en-US");
                portion.getPortionFormat().setSmartTagClean(false);
                portion.setRawText("Fifth level");
                paragraph.getPortions().add(portion);
                Portion ph = new Portion();
                ph.getPortionFormat().setLanguageId("en-US");
                paragraph.getPortions().add(ph);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            // Hash refresh for the body shape after all five paragraphs are added.
            shape.updateCachedHash();
        }
        {
            // Date placeholder, third shape, the left box of the bottom row.
            AutoShape shape = ((ShapeCollection)masterSlide.baseSlide.getShapes()).createAutoShape();
            shape.initialize();
            // Frame is x 36, y 500.5, width 168, height 28.75, spanning 36 to 204 horizontally and
            // ending at 529.25. The footer box starts 42 later at 246.
            shape.getBounds().setFrame(36,500.5,168,28.75);
            shape.getPlaceholder().setMode(5);
            shape.setAlternativeText("");
            shape.setName("Date Placeholder 3");
            // Date info is 0, 1, 4, index 2.
            shape.setPlaceholderInfo((byte)0, (byte)1, (byte)4, (long)2, false);
            shape.getAutoShapeLock().setGroupingLocked(true);
            shape.addTextFrame("");
            shape.getTextFrame().getParagraphs().clear();
            // No autofit call here, unlike title and body; vertical type, insets, overflow mode
            // and anchoring match the title.
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte)0);
            shape.getTextFrame().getTextFrameFormat().setMarginLeft(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginTop(3.6);
            shape.getTextFrame().getTextFrameFormat().setMarginRight(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginBottom(3.6);
            ((TextFrameFormat)shape.getTextFrame().getTextFrameFormat()).setOverflowMode((byte)0);
            shape.getTextFrame().getTextFrameFormat().setAnchoringType((byte)1);
            {
                // These overrides go on level 0 of the shape's own frame text style, not on a
                // master style. They set fill type 1, scheme color 1, a color transform entry
                // added with 0 and 0.75, font height 12 and alignment code 0. Footer and slide
                // number repeat the identical block and differ only in alignment, 1 and 2.
                int level = 0;
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)12);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).setAlignment(0);
            }
            {
                // The date portion gets a datetimeFigureOut field through addField. The field
                // returned by getField is cast to Field to set a fixed GUID, so every master built
                // here carries the same field id, and the cast throws if getField yields another
                // type.
                Paragraph paragraph = new Paragraph();
                Portion portion = new Portion();
                portion.addField("datetimeFigureOut");
                ((Field)portion.getField()).setFieldId(new Guid("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
                portion.getPortionFormat().setLanguageId("en-US");
                portion.getPortionFormat().setSmartTagClean(false);
                // The raw text is a fixed literal written into the portion; nothing in this method
                // reads the clock or formats a current date.
                portion.setRawText("11/7/2009");
                paragraph.getPortions().add(portion);
                Portion ph = new Portion();
                ph.getPortionFormat().setLanguageId("en-US");
                paragraph.getPortions().add(ph);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            // Hash refresh for the date shape.
            shape.updateCachedHash();
        }
        {
            // Footer placeholder, fourth shape, the middle box of the bottom row.
            AutoShape shape = ((ShapeCollection)masterSlide.baseSlide.getShapes()).createAutoShape();
            shape.initialize();
            // Frame is x 246, y 500.5, width 228, height 28.75, spanning 246 to 474. Its centre
            // 246 + 114 = 360 matches the title's centre 36 + 324 = 360, and the gap to the
            // slide-number box at 516 is 42, the same as on the left.
            shape.getBounds().setFrame(246,500.5,228,28.75);
            shape.getPlaceholder().setMode(5);
            shape.setAlternativeText("");
            shape.setName("Footer Placeholder 4");
            // Footer info is 0, 2, 6, index 3, sharing second code 2 with the slide-number
            // placeholder.
            shape.setPlaceholderInfo((byte)0, (byte)2, (byte)6, (long)3, false);
            shape.getAutoShapeLock().setGroupingLocked(true);
            shape.addTextFrame("");
            shape.getTextFrame().getParagraphs().clear();
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte)0);
            shape.getTextFrame().getTextFrameFormat().setMarginLeft(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginTop(3.6);
            shape.getTextFrame().getTextFrameFormat().setMarginRight(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginBottom(3.6);
            ((TextFrameFormat)shape.getTextFrame().getTextFrameFormat()).setOverflowMode((byte)0);
            shape.getTextFrame().getTextFrameFormat().setAnchoringType((byte)1);
            {
                // Same level 0 overrides as the date frame but with alignment code 1.
                int level = 0;
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)12);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).setAlignment(1);
            }
            {
                // The footer paragraph holds a single portion with only the language set. It has
                // no raw text, no field and no smart-tag call, so the footer starts empty.
                Paragraph paragraph = new Paragraph();
                Portion portion = new Portion();
                portion.getPortionFormat().setLanguageId("en-US");
                paragraph.getPortions().add(portion);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            // Hash refresh for the footer shape.
            shape.updateCachedHash();
        }
        {
            // Slide-number placeholder, fifth and last shape, the right box of the bottom row.
            AutoShape shape = ((ShapeCollection)masterSlide.baseSlide.getShapes()).createAutoShape();
            shape.initialize();
            // Frame is x 516, y 500.5, width 168, height 28.75. Its right edge is 516 + 168 = 684,
            // the same right edge as title and body, and it mirrors the date box, which is also
            // 168 wide.
            shape.getBounds().setFrame(516,500.5,168,28.75);
            shape.getPlaceholder().setMode(5);
            shape.setAlternativeText("");
            shape.setName("Slide Number Placeholder 5");
            // Slide-number info is 0, 2, 5, index 4.
            shape.setPlaceholderInfo((byte)0, (byte)2, (byte)5, (long)4, false);
            shape.getAutoShapeLock().setGroupingLocked(true);
            shape.addTextFrame("");
            shape.getTextFrame().getParagraphs().clear();
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte)0);
            shape.getTextFrame().getTextFrameFormat().setMarginLeft(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginTop(3.6);
            shape.getTextFrame().getTextFrameFormat().setMarginRight(7.2);
            shape.getTextFrame().getTextFrameFormat().setMarginBottom(3.6);
            ((TextFrameFormat)shape.getTextFrame().getTextFrameFormat()).setOverflowMode((byte)0);
            shape.getTextFrame().getTextFrameFormat().setAnchoringType((byte)1);
            {
                // Same level 0 overrides as the date and footer frames but with alignment code 2.
                int level = 0;
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)12);
                ((TextStyle)shape.getTextFrame().getTextFrameFormat().getTextStyle()).getLevel(level).setAlignment(2);
            }
            {
                Paragraph paragraph = new Paragraph();
                Portion portion = new Portion();
                // The slidenum field is added, then its id is set through the same Field cast to
                // another fixed GUID that is repeated on every call.
                portion.addField("slidenum");
                ((Field)portion.getField()).setFieldId(new Guid("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));
                portion.getPortionFormat().setLanguageId("en-US");
                portion.getPortionFormat().setSmartTagClean(false);
                // The raw text is the three literal pieces joined by StringHelper.concat, giving a
                // three-character string stored as the portion text.
                portion.setRawText(StringHelper.concat("‹","#","›"));
                paragraph.getPortions().add(portion);
                Portion ph = new Portion();
                ph.getPortionFormat().setLanguageId("en-US");
                paragraph.getPortions().add(ph);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            // Hash refresh for the slide-number shape; all five placeholders now exist.
            shape.updateCachedHash();
        }
        {
            // Only level 0 of the title style is configured; levels 1 to 8 keep whatever TextStyle
            // starts with. Space before is 0 and the bullet type code is 0, where body levels use
            // 1. Font height is 44 and kerning minimum 12. The latin, east-asian and
            // complex-script fonts take the "+mj-" references, while body and other styles use
            // "+mn-". Alignment code is 1 and the tab size 72.
            int level = 0;
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).setSpaceBefore(0);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).getBullet().setType((byte)0);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)44);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mj-lt"));
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mj-ea"));
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mj-cs"));
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).setAlignment(1);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getTitleStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Body level 0 starts a block that repeats for levels 0 to 8. Each level has space
            // before 20, a hard-font Arial bullet with pitch family 34 and charset 0, bullet type
            // 1, scheme color 1 text, kerning 12 and "+mn-" fonts. Font height here is 32, and
            // margin 27 with indent -27 puts the first line at 27 - 27 = 0.
            int level = 0;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(8226, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)32);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)27);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-27);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 1 has font height 28 and a different bullet character code from level 0,
            // shared with level 3. Margin 58.5 with indent -22.5 puts the bullet line at 36 while
            // wrapped text aligns at 58.5.
            int level = 1;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(8211, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)28);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)58.5);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-22.5);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 2 has font height 24 and the level 0 bullet code again. Margin 90 with indent
            // -18 gives a first line at 72, so from here on the first line starts at 36 times the
            // level.
            int level = 2;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(8226, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)24);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)90);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-18);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 3 has font height 20, the level 1 bullet code, and margin 126 with indent -18,
            // giving a first line at 108.
            int level = 3;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(8211, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)126);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-18);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 4 uses a third bullet code, found at no other level. Margin 162 with indent
            // -18 gives a first line at 144, and font height stays 20 from here to level 8.
            int level = 4;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(187, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)162);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-18);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 5 returns to the level 0 bullet code; margin 198 with indent -18 gives a first
            // line at 180.
            int level = 5;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(8226, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)198);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-18);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 6 has margin 234 with indent -18, giving a first line at 216; the other values
            // match level 5.
            int level = 6;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(8226, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)234);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-18);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 7 has margin 270 with indent -18, giving a first line at 252.
            int level = 7;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(8226, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)270);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-18);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 8 is the last index passed to getLevel, so the body TextStyle must accept
            // indices 0 to 8. Margin 306 with indent -18 gives a first line at 288.
            int level = 8;
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setSpaceBefore((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setBulletHardFont((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setFont(new FontData("Arial"));
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setPitchFamily((byte)34);
            ((FontData)((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().getFont()).setCharset((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getBullet().setChar(TypeConverter.toChar(8226, 9));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)20);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setMarginLeft((float)306);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setIndent((float)-18);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getBodyStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        // Sets the language on the other style's default paragraph format once, before its
        // per-level blocks; it is the same en-US value the placeholder portions use.
        masterSlide.getOtherStyle().getDefaultParagraphFormat().getDefaultPortionFormat().setLanguageId("en-US");
        {
            // Other-style level 0 starts nine blocks that set no bullet, no space before and no
            // indent. Each has font height 18, scheme color 1, kerning 12, "+mn-" fonts, alignment
            // 0 and tab size 72, and its left margin is 36 times the level, here 0.
            int level = 0;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Other-style level 1 has left margin 36 = 36 × 1; the rest matches level 0.
            int level = 1;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)36);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 2 has left margin 72 = 36 × 2.
            int level = 2;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 3 has left margin 108 = 36 × 3.
            int level = 3;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)108);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 4 has left margin 144, matching where body level 4's first line starts.
            int level = 4;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)144);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 5 has left margin 180 = 36 × 5.
            int level = 5;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)180);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 6 has left margin 216 = 36 × 6.
            int level = 6;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)216);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 7 has left margin 252 = 36 × 7.
            int level = 7;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)252);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        {
            // Level 8 has left margin 288 = 36 × 8, the final level touched, which again requires
            // the other TextStyle to accept index 8.
            int level = 8;
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setFontHeight((float)18);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setKerningMinimalSize((float)12);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setAlignment(0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setMarginLeft((float)288);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setDefaultTabSize((float)72);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setRightToLeft((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setEastAsianLineBreak((byte)1);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setLatinLineBreak((byte)0);
            ((TextStyle)masterSlide.getOtherStyle()).getLevel(level).setHangingPunctuation((byte)1);
        }
        // Returns the built slide. The class stores nothing between calls, so repeated calls give
        // masters with identical geometry, text, styles and field GUIDs.
        return masterSlide;
    }
}
