/*
 * Builds the standard layout slides for a master slide out of fixed placeholder shapes.
 * createLayoutForType picks a routine by layout-type number. Each routine asks a fresh
 * LayoutShapeBuilder for the named LayoutSlide, then, for each placeholder, stages geometry, text
 * style and anchor on the builder and calls an add helper that creates the shape through addShape
 * and fills its text frame with prompt paragraphs. Geometry is written in base coordinates
 * multiplied by the builder's X and Y scale, and text styles come from createTextStyle by a
 * numeric id. Every routine except the custom one ends with the date, footer and slide-number
 * placeholders, and the date and footer helpers copy paragraphs from the builder's lastPlaceholder
 * when it is set.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.util.Iterator;

/**
 * Has only static methods and no fields. Everything one layout needs lives in the
 * LayoutShapeBuilder handed from method to method, so this class keeps nothing between calls.
 */
class LayoutFactory {
    /**
     * Entry point with no conversion context. Because ctx is null, every type in the unsupported
     * group throws NotImplementedException here instead of falling back to a blank layout.
     */
    static LayoutSlide createLayout(IMasterSlide master, byte layoutType) {
        return createLayoutForType(master, layoutType, null);
    }

    /**
     * Returns the LayoutSlide built by the routine for layoutType. Values -1, 0, 10, 11, 15, 24,
     * 26, 28 and 31 to 34 have routines. The grouped values 1 to 9, 12 to 14, 16 to 23, 25, 27, 29
     * and 30 are rejected or, when ctx is given, turned into Blank. Any other value, for example
     * 35 or -2, reaches the default branch and throws IndexOutOfRangeException.
     */
    static LayoutSlide createLayoutForType(IMasterSlide master, byte layoutType, ConversionContext ctx) {
        // A new builder is made for each call before the switch, so values staged for one layout
        // are never left on the builder used by another call. The builder is also created for
        // types that end in an exception.
        LayoutShapeBuilder lsb = new LayoutShapeBuilder(master, layoutType);
        switch (layoutType) {
            // -1 gives a layout with no placeholders at all, not even date, footer or slide
            // number.
            case -1:
                return createCustomLayout(lsb);
            // 0 is the only type whose title is centered, through the true flag passed in
            // createTitleSlideLayout.
            case 0:
                return createTitleSlideLayout(lsb);
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 25:
            case 27:
            case 29:
            case 30:
                // With a context, an unsupported type does not stop the conversion. A warning at
                // level 2 naming the type through EnumHelper is sent to ctx, and building goes on.
                if (ctx != null) {
                    ctx.warn(StringExtensions.concat("SlideLayoutType ", EnumHelper.getName(SlideLayoutType.class, layoutType), " PPT deserialization is not implemented yet."), 2);
                    // Unsupported layouts fall back to a blank layout
                    lsb.setLayoutType((byte) 11);
                    return createBlankLayout(lsb);
                }
                // Without a context, the same types stop the build with NotImplementedException
                // carrying the type name.
                throw new NotImplementedException(StringExtensions.concat("Layout type ", EnumHelper.getName(SlideLayoutType.class, layoutType), " is not supported now"));
            case 10:
                return createTitleOnlyLayout(lsb);
            // 11 is also the target of the fallback above, so Blank is built both on direct
            // request and for unsupported types.
            case 11:
                return createBlankLayout(lsb);
            case 15:
                return createTitleAndContentLayout(lsb);
            case 24:
                return createTitleAndVerticalTextLayout(lsb);
            case 26:
                return createVerticalTitleAndTextLayout(lsb);
            case 28:
                return createTwoContentLayout(lsb);
            case 31:
                return createSectionHeaderLayout(lsb);
            case 32:
                return createComparisonLayout(lsb);
            case 33:
                return createContentWithCaptionLayout(lsb);
            case 34:
                return createPictureWithCaptionLayout(lsb);
            // Values outside every case throw IndexOutOfRangeException, whether or not a context
            // is present.
            default:
                throw new IndexOutOfRangeException();
        }
    }

    /**
     * Stages a title box from x 54 to 666 and y 167.75 to 283.5 in base units and adds a centered
     * title. It then stages a subtitle box from x 108 to 612 and y 306 to 444 with text style 0,
     * and closes with date, footer and slide number.
     */
    static LayoutSlide createTitleSlideLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Title Slide");
        // Left and width are multiplied by scaleX, and top and height by scaleY. With scaleX 2 and
        // scaleY 1, the title's left edge becomes 108, its width 1224 and its top stays 167.75.
        lsb.setPendingGeometry(54 * lsb.getScaleX(), 167.75 * lsb.getScaleY(), 612 * lsb.getScaleX(), 115.75 * lsb.getScaleY());
        // Geometry is staged right before the title add call, and the subtitle's geometry and
        // style are staged only after the title is added, so each set of values is in place when
        // its own addShape runs.
        addTitlePlaceholder(lsb, true);
        lsb.setPendingGeometry(108 * lsb.getScaleX(), 306 * lsb.getScaleY(), 504 * lsb.getScaleX(), 138 * lsb.getScaleY());
        // Style 0 removes bullets and centers all nine levels, so the subtitle stays centered at
        // every indent depth.
        lsb.setPendingTextStyle(createTextStyle(0));
        addSubtitlePlaceholder(lsb);
        // This routine stages nothing for the date, footer and slide-number placeholders.
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * Stages no geometry, style or anchor on this fresh builder, so the title and content shapes
     * get only what the builder supplies itself. The single content box passes body type 0.
     */
    static LayoutSlide createTitleAndContentLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Title and Content");
        addTitlePlaceholder(lsb, false);
        addContentPlaceholder(lsb, (byte) 0);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * Puts the text box above the title. The text runs from y about 228.875 to 347 with style 2
     * and anchor 2. The title runs from y 347 to 454.25 with style 1 and anchor 0. Both span x
     * about 56.875 to 668.875.
     */
    static LayoutSlide createSectionHeaderLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Section Header");
        lsb.setPendingGeometry(56.875038146972656 * lsb.getScaleX(), 347 * lsb.getScaleY(), 612 * lsb.getScaleX(), 107.25 * lsb.getScaleY());
        // Style 1 changes only level 0: 40 high, bold, all caps and left aligned.
        lsb.setPendingTextStyle(createTextStyle(1));
        // The anchor is staged right before each add call: 0 for the title, and 2 for the text box
        // at the next staging step.
        lsb.setPendingAnchor((byte) 0);
        addTitlePlaceholder(lsb, false);
        // The text box ends exactly at the title's top: 228.875 plus 118.125 gives 347.
        lsb.setPendingGeometry(56.875038146972656 * lsb.getScaleX(), 228.8750457763672 * lsb.getScaleY(), 612 * lsb.getScaleX(), 118.12496185302734 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(2));
        lsb.setPendingAnchor((byte) 2);
        // The text placeholder passes body type 0, the same value the Comparison left header uses.
        addTextPlaceholder(lsb, (byte) 0);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * The title is added with nothing staged. Two content boxes follow, each 318 wide and 12
     * apart: left x 36 to 354, right x 366 to 684, both y 126 to about 482.375.
     */
    static LayoutSlide createTwoContentLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Two Content");
        addTitlePlaceholder(lsb, false);
        lsb.setPendingGeometry(36 * lsb.getScaleX(), 126 * lsb.getScaleY(), 318 * lsb.getScaleX(), 356.3750305175781 * lsb.getScaleY());
        // Styles 3 and 4 set identical font heights, so the two columns differ only in position.
        lsb.setPendingTextStyle(createTextStyle(3));
        // Both content boxes pass body type 1, while the single content box of Title and Content
        // passes 0.
        addContentPlaceholder(lsb, (byte) 1);
        lsb.setPendingGeometry(366 * lsb.getScaleX(), 126 * lsb.getScaleY(), 318 * lsb.getScaleX(), 356.3750305175781 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(4));
        addContentPlaceholder(lsb, (byte) 1);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * Style 5 is staged for the title with no geometry. Then come two columns of a header above a
     * content box. The headers run from y about 120.875 to 171.25 and the contents from 171.25 to
     * 482.375. The left column spans x 36 to about 354.125 and the right column 365.75 to 684.
     */
    static LayoutSlide createComparisonLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Comparison");
        // createTextStyle returns style 5 without changing any level, so the title gets a
        // TextStyle with nothing set by this class.
        lsb.setPendingTextStyle(createTextStyle(5));
        addTitlePlaceholder(lsb, false);
        lsb.setPendingGeometry(36 * lsb.getScaleX(), 120.87503814697266 * lsb.getScaleY(), 318.1250305175781 * lsb.getScaleX(), 50.374961853027344 * lsb.getScaleY());
        // Style 6 makes the left header bold with no bullets, 24 high at level 0. Style 8 for the
        // right header is identical.
        lsb.setPendingTextStyle(createTextStyle(6));
        lsb.setPendingAnchor((byte) 2);
        // The left header passes body type 0 and the right header passes 2. The content boxes
        // below pass 1 and 2.
        addTextPlaceholder(lsb, (byte) 0);
        // The content box starts exactly where the header above ends, 120.875 plus 50.375 giving
        // 171.25, and its 311.125 height carries it to 482.375.
        lsb.setPendingGeometry(36 * lsb.getScaleX(), 171.25 * lsb.getScaleY(), 318.1250305175781 * lsb.getScaleX(), 311.1250305175781 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(7));
        addContentPlaceholder(lsb, (byte) 1);
        // The right column starts at 365.75, about 11.625 past the left column's right edge at
        // 354.125, and its 318.25 width ends it at 684.
        lsb.setPendingGeometry(365.75 * lsb.getScaleX(), 120.87503814697266 * lsb.getScaleY(), 318.25 * lsb.getScaleX(), 50.374961853027344 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(8));
        lsb.setPendingAnchor((byte) 2);
        addTextPlaceholder(lsb, (byte) 2);
        lsb.setPendingGeometry(365.75 * lsb.getScaleX(), 171.25 * lsb.getScaleY(), 318.25 * lsb.getScaleX(), 311.1250305175781 * lsb.getScaleY());
        // Styles 7 and 9 set the same font heights, 24 at level 0 down to 16, for the two content
        // boxes.
        lsb.setPendingTextStyle(createTextStyle(9));
        addContentPlaceholder(lsb, (byte) 2);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * Like Title and Content without the content box. Nothing is staged, so the title shape gets
     * only what the builder supplies.
     */
    static LayoutSlide createTitleOnlyLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Title Only");
        addTitlePlaceholder(lsb, false);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    static LayoutSlide createBlankLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Blank");
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * Puts a caption title at the top left and a caption text box below it, with a large content
     * box at the right. The title spans x 36 to about 272.875 and y 21.5 to 113, with style 10 and
     * anchor 2. The content spans x 281.5 to 684 and y 21.5 to about 482.375.
     */
    static LayoutSlide createContentWithCaptionLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Content with Caption");
        lsb.setPendingGeometry(36 * lsb.getScaleX(), 21.5 * lsb.getScaleY(), 236.8750457763672 * lsb.getScaleX(), 91.5 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(10));
        lsb.setPendingAnchor((byte) 2);
        addTitlePlaceholder(lsb, false);
        lsb.setPendingGeometry(281.5 * lsb.getScaleX(), 21.5 * lsb.getScaleY(), 402.5 * lsb.getScaleX(), 460.8750305175781 * lsb.getScaleY());
        // Style 11 sets font heights of 32, 28, 24 and then 20 for the content box.
        lsb.setPendingTextStyle(createTextStyle(11));
        // This content box passes body type 0, and the caption text below passes 1.
        addContentPlaceholder(lsb, (byte) 0);
        // The caption text starts at y 113, the title's bottom (21.5 plus 91.5), and shares the
        // title's left edge and width.
        lsb.setPendingGeometry(36 * lsb.getScaleX(), 113 * lsb.getScaleY(), 236.8750457763672 * lsb.getScaleX(), 369.3750305175781 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(12));
        addTextPlaceholder(lsb, (byte) 1);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * Stacks three boxes on the same column, x about 141.125 to 573.125. The picture runs from y
     * 48.25 to 372.25, the title from 378 to about 422.625, and the caption text from 422.625 to
     * 486. The title is added first even though it sits below the picture.
     */
    static LayoutSlide createPictureWithCaptionLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Picture with Caption");
        lsb.setPendingGeometry(141.1250457763672 * lsb.getScaleX(), 378 * lsb.getScaleY(), 432 * lsb.getScaleX(), 44.625038146972656 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(13));
        lsb.setPendingAnchor((byte) 2);
        addTitlePlaceholder(lsb, false);
        // Style 14 is staged for the picture placeholder, whose helper adds only an empty portion,
        // so the style's font heights apply to text typed there later.
        lsb.setPendingGeometry(141.1250457763672 * lsb.getScaleX(), 48.25 * lsb.getScaleY(), 432 * lsb.getScaleX(), 324 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(14));
        addPicturePlaceholder(lsb);
        // The caption text begins where the title ends: 378 plus 44.625 gives 422.625.
        lsb.setPendingGeometry(141.1250457763672 * lsb.getScaleX(), 422.6250305175781 * lsb.getScaleY(), 432 * lsb.getScaleX(), 63.374961853027344 * lsb.getScaleY());
        lsb.setPendingTextStyle(createTextStyle(15));
        // Body type 1 matches the caption text of Content with Caption.
        addTextPlaceholder(lsb, (byte) 1);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * A horizontal title is followed by a vertical text box. Nothing is staged, so both take only
     * what the builder supplies.
     */
    static LayoutSlide createTitleAndVerticalTextLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Title and Vertical Text");
        addTitlePlaceholder(lsb, false);
        addVerticalTextPlaceholder(lsb);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * The vertical title is a 162-wide column at the right, x 522 to 684, and the vertical text
     * fills x 36 to 510 beside it, leaving a 12 gap. Both span y 21.625 to 482.375.
     */
    static LayoutSlide createVerticalTitleAndTextLayout(LayoutShapeBuilder lsb) {
        LayoutSlide layoutSlide = lsb.getLayoutSlide("Vertical Title and Text");
        lsb.setPendingGeometry(522 * lsb.getScaleX(), 21.62504005432129 * lsb.getScaleY(), 162 * lsb.getScaleX(), 460.75 * lsb.getScaleY());
        // Each vertical helper gets geometry only. Neither receives a staged text style or anchor
        // here.
        addVerticalTitlePlaceholder(lsb);
        lsb.setPendingGeometry(36 * lsb.getScaleX(), 21.62504005432129 * lsb.getScaleY(), 474 * lsb.getScaleX(), 460.75 * lsb.getScaleY());
        addVerticalTextPlaceholder(lsb);
        addDatePlaceholder(lsb);
        addFooterPlaceholder(lsb);
        addSlideNumberPlaceholder(lsb);
        return layoutSlide;
    }

    /**
     * Returns the named slide as the builder gives it. No placeholders are added, including the
     * footer row.
     */
    static LayoutSlide createCustomLayout(LayoutShapeBuilder lsb) {
        return lsb.getLayoutSlide("Custom Layout");
    }

    /**
     * Adds the title shape with one paragraph: a prompt portion, then an empty portion that
     * carries only the language. titleIsCentered changes only the fourth addShape argument, 2
     * instead of 0. Title Slide passes true and every other caller passes false. If addShape
     * returns null, nothing more is done and the layout has no title shape.
     */
    private static void addTitlePlaceholder(LayoutShapeBuilder lsb, boolean titleIsCentered) {
        AutoShape shape = lsb.addShape("Title", (byte) 0, (byte) 0, titleIsCentered ? (byte) 2 : (byte) 0);
        if (shape != null) {
            Paragraph paragraph = new Paragraph();
            Portion portion = new Portion();
            // Every portion this class creates gets language en-US, including the empty trailing
            // ones.
            portion.getPortionFormat().setLanguageId("en-US");
            // SmartTagClean is set to false only on portions that receive text. Empty trailing
            // portions skip it.
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Click to edit Master title style");
            paragraph.getPortions().add(portion);
            // Only the prompt portion is passed to applyPlaceholderFormat. This happens after it
            // joins the paragraph and before the paragraph joins the shape. Among the text
            // helpers, only the title, date, footer and slide-number helpers make this call.
            lsb.applyPlaceholderFormat(portion);
            Portion portion2 = new Portion();
            portion2.getPortionFormat().setLanguageId("en-US");
            // The empty trailing portion follows the prompt in the same paragraph. The subtitle,
            // vertical title and the last level of the multi-level helpers follow the same
            // pattern.
            paragraph.getPortions().add(portion2);
            shape.getTextFrame().getParagraphs().add(paragraph);
            // updateCachedHash runs last, after every paragraph is in the text frame, so it sees
            // the finished text.
            shape.updateCachedHash();
        }
    }

    /**
     * Differs from the horizontal title in three ways: the second addShape argument is 1, the text
     * frame's vertical type is set to 4 before any paragraph is added, and applyPlaceholderFormat
     * is not called.
     */
    private static void addVerticalTitlePlaceholder(LayoutShapeBuilder lsb) {
        AutoShape shape = lsb.addShape("Vertical Title", (byte) 1, (byte) 0, (byte) 0);
        if (shape != null) {
            // The vertical type is set on the frame's format, not on a paragraph, so it covers all
            // text added afterwards.
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte) 4);
            Paragraph paragraph = new Paragraph();
            Portion portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Click to edit Master title style");
            paragraph.getPortions().add(portion);
            Portion portion1 = new Portion();
            portion1.getPortionFormat().setLanguageId("en-US");
            paragraph.getPortions().add(portion1);
            shape.getTextFrame().getParagraphs().add(paragraph);
            shape.updateCachedHash();
        }
    }

    /**
     * Same paragraph pattern as the title, a prompt plus an empty trailing portion. It uses fourth
     * argument 3 and does not call applyPlaceholderFormat.
     */
    private static void addSubtitlePlaceholder(LayoutShapeBuilder lsb) {
        AutoShape shape = lsb.addShape("Subtitle", (byte) 0, (byte) 0, (byte) 3);
        if (shape != null) {
            Paragraph paragraph = new Paragraph();
            Portion portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Click to edit Master subtitle style");
            paragraph.getPortions().add(portion);
            Portion portion1 = new Portion();
            portion1.getPortionFormat().setLanguageId("en-US");
            paragraph.getPortions().add(portion1);
            shape.getTextFrame().getParagraphs().add(paragraph);
            shape.updateCachedHash();
        }
    }

    /**
     * bodyType is passed on as the third addShape argument, and the fourth is fixed at 1. Callers
     * pass 0, 1 or 2. Only one paragraph at depth 0 is added, with no empty trailing portion.
     */
    private static void addTextPlaceholder(LayoutShapeBuilder lsb, byte bodyType) {
        AutoShape shape = lsb.addShape("Text Placeholder", (byte) 0, bodyType, (byte) 1);
        if (shape != null) {
            Paragraph paragraph = new Paragraph();
            // The depth is set explicitly to 0 so the prompt sits at the first style level.
            paragraph.getParagraphFormat().setDepth((short) ((0)));
            Portion portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Click to edit Master text styles");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            shape.updateCachedHash();
        }
    }

    /**
     * Builds five prompt paragraphs at depths 0 to 4. Only the last paragraph ends with an empty
     * portion. It uses addShape arguments 1, 0 and 1, and text vertical type 4.
     */
    private static void addVerticalTextPlaceholder(LayoutShapeBuilder lsb) {
        AutoShape shape = lsb.addShape("Vertical Text Placeholder", (byte) 1, (byte) 0, (byte) 1);
        if (shape != null) {
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType((byte) 4);
            Paragraph paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) ((0)));
            Portion portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Click to edit Master text styles");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            // paragraph and portion are reassigned to new objects before each level, so no object
            // is added to the frame twice. Reusing a paragraph would put the same instance in the
            // list again.
            paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) ((1)));
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Second level");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) ((2)));
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Third level");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            paragraph = new Paragraph();
            // Depth rises by one per paragraph. Each depth selects the matching style level, whose
            // left margin grows by 36 per level in the styles built below.
            paragraph.getParagraphFormat().setDepth((short) ((3)));
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Fourth level");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) ((4)));
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Fifth level");
            paragraph.getPortions().add(portion);
            // A fresh empty portion closes the fifth paragraph, matching the trailing portion in
            // the title helpers.
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            shape.updateCachedHash();
        }
    }

    /**
     * Has the same five-level prompt structure as the vertical text helper, but in a horizontal
     * frame. The fourth addShape argument is 8, and bodyType is passed on: Title and Content and
     * Content with Caption pass 0, and Two Content and Comparison pass 1 or 2.
     */
    private static void addContentPlaceholder(LayoutShapeBuilder lsb, byte bodyType) {
        AutoShape shape = lsb.addShape("Content Placeholder", (byte) 0, bodyType, (byte) 8);
        if (shape != null) {
            Paragraph paragraph = new Paragraph();
            // Depth 0 is the first of five levels. Each later paragraph adds one, up to depth 4
            // for "Fifth level".
            paragraph.getParagraphFormat().setDepth((short) ((0)));
            Portion portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Click to edit Master text styles");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) ((1)));
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Second level");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) ((2)));
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Third level");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) ((3)));
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Fourth level");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) ((4)));
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            portion.getPortionFormat().setSmartTagClean(false);
            portion.setRawText("Fifth level");
            paragraph.getPortions().add(portion);
            // Only the fifth paragraph gets an empty trailing portion. The first four end with
            // their prompt text.
            portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            shape.updateCachedHash();
        }
    }

    /**
     * Uses fourth argument 15 and adds one paragraph holding one empty portion. There is no prompt
     * text, no SmartTagClean setting and no applyPlaceholderFormat call.
     */
    private static void addPicturePlaceholder(LayoutShapeBuilder lsb) {
        AutoShape shape = lsb.addShape("Picture Placeholder", (byte) 0, (byte) 0, (byte) 15);
        if (shape != null) {
            Paragraph paragraph = new Paragraph();
            Portion portion = new Portion();
            portion.getPortionFormat().setLanguageId("en-US");
            paragraph.getPortions().add(portion);
            shape.getTextFrame().getParagraphs().add(paragraph);
            shape.updateCachedHash();
        }
    }

    /**
     * Adds the date shape with addShape arguments 0, 1 and 4. Its text comes from one of two
     * sources, chosen by whether the builder's lastPlaceholder is set when this runs.
     */
    private static void addDatePlaceholder(LayoutShapeBuilder lsb) {
        Paragraph paragraph;
        Portion c;
        AutoShape shape = lsb.addShape("Date Placeholder", (byte) 0, (byte) 1, (byte) 4);
        if (shape != null) {
            // lastPlaceholder is read only after addShape has returned a shape, so any change
            // addShape makes to it is already visible here.
            if (lsb.lastPlaceholder != null) {
                // For each paragraph in lastPlaceholder's text frame, a new Paragraph is created,
                // filled with copyFrom and added, so the date shape holds its own Paragraph
                // objects. If that frame has no paragraphs, this helper adds none.
                Iterator iterator = lsb.lastPlaceholder.getTextFrame().getParagraphs().iterator();
                try {
                    while (iterator.hasNext()) {
                        Paragraph p = (Paragraph) iterator.next();
                        paragraph = new Paragraph();
                        paragraph.copyFrom(p);
                        shape.getTextFrame().getParagraphs().add(paragraph);
                    }
                } finally {
                    // The finally block disposes the iterator if it implements IDisposable, even
                    // when copying throws partway through.
                    if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            } else {
                // Without a source shape, builds a date field portion with the prompt "Date",
                // followed by an empty trailing portion.
                paragraph = new Paragraph();
                c = new Portion();
                // addField comes before getField, since the field object is set up through
                // getField right after the field is added. The identifier is a fixed constant.
                c.addField("datetimeFigureOut");
                c.getField().setFieldId(new Guid("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
                c.getPortionFormat().setLanguageId("en-US");
                c.getPortionFormat().setSmartTagClean(false);
                c.setRawText("Date");
                paragraph.getPortions().add(c);
                // The field portion is passed to applyPlaceholderFormat before the paragraph joins
                // the shape, the same order the title helper uses.
                lsb.applyPlaceholderFormat(c);
                c = new Portion();
                c.getPortionFormat().setLanguageId("en-US");
                paragraph.getPortions().add(c);
                shape.getTextFrame().getParagraphs().add(paragraph);
            }
            // The hash is updated in both branches, after copied or newly built paragraphs are in
            // place.
            shape.updateCachedHash();
        }
    }

    /**
     * Adds the footer shape with arguments 0, 2 and 6. Like the date helper, it copies
     * lastPlaceholder's paragraphs when that is set. Otherwise it adds a paragraph holding one
     * empty portion with no prompt text.
     */
    private static void addFooterPlaceholder(LayoutShapeBuilder lsb) {
        Paragraph paragraph;
        AutoShape shape = lsb.addShape("Footer Placeholder", (byte) 0, (byte) 2, (byte) 6);
        if (shape != null) {
            if (lsb.lastPlaceholder != null) {
                // Copies paragraphs the same way as the date helper, with a new Paragraph per
                // source paragraph and the iterator disposed in finally.
                Iterator iterator = lsb.lastPlaceholder.getTextFrame().getParagraphs().iterator();
                try {
                    while (iterator.hasNext()) {
                        Paragraph p = (Paragraph) iterator.next();
                        paragraph = new Paragraph();
                        paragraph.copyFrom(p);
                        shape.getTextFrame().getParagraphs().add(paragraph);
                    }
                } finally {
                    if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            } else {
                paragraph = new Paragraph();
                Portion c = new Portion();
                c.getPortionFormat().setLanguageId("en-US");
                paragraph.getPortions().add(c);
                shape.getTextFrame().getParagraphs().add(paragraph);
                // Here applyPlaceholderFormat runs after the paragraph is already in the shape,
                // later than in the date and title helpers. Moving it would change what state the
                // portion is in when it is formatted.
                lsb.applyPlaceholderFormat(c);
            }
            shape.updateCachedHash();
        }
    }

    /**
     * Unlike the date and footer helpers, this one never reads lastPlaceholder and always builds
     * its own slide-number field. It shares third argument 2 with the footer and uses fourth
     * argument 5.
     */
    private static void addSlideNumberPlaceholder(LayoutShapeBuilder lsb) {
        AutoShape shape = lsb.addShape("Slide Number Placeholder", (byte) 0, (byte) 2, (byte) 5);
        if (shape != null) {
            Paragraph paragraph = new Paragraph();

            Portion c = new Portion();
            // The field type "slidenum" is added first so getField on the next line returns a
            // field to stamp with the fixed identifier.
            c.addField("slidenum");
            c.getField().setFieldId(new Guid("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));
            c.getPortionFormat().setLanguageId("en-US");
            c.getPortionFormat().setSmartTagClean(false);
            // The prompt is three characters: a single left-pointing angle quotation mark, "#",
            // and a single right-pointing one.
            c.setRawText(StringExtensions.concat("\u2039", "#", "\u203a"));
            paragraph.getPortions().add(c);
            // The field portion gets placeholder formatting, and the empty trailing portion added
            // next does not.
            lsb.applyPlaceholderFormat(c);
            c = new Portion();
            c.getPortionFormat().setLanguageId("en-US");
            paragraph.getPortions().add(c);
            shape.getTextFrame().getParagraphs().add(paragraph);
            shape.updateCachedHash();
        }
    }

    /**
     * Returns a new TextStyle for ids 0 to 15 and null for any other id. Every call in this class
     * passes 0 to 15, so null never reaches setPendingTextStyle from here. Where a case sets left
     * margins, they grow by 36 per level with indent 0, for example 0 at level 0, 36 at level 1
     * and 288 at level 8.
     */
    private static TextStyle createTextStyle(int textStyleId) {
        // Each call builds a new TextStyle, so layouts never share a style instance through this
        // method.
        TextStyle textStyle = new TextStyle(null);
        IParagraphFormat paragraphFormat;
        switch (textStyleId) {
            // Used for the Title Slide subtitle. All nine levels get no bullet, a solid fill of
            // scheme color 1 with one color-transform entry added as (0, 0.75), centered
            // alignment, and a left margin of 36 times the level.
            case 0:
            {
                paragraphFormat = textStyle.getLevel(0);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                // The transform entry is added to the fill of each level separately, so each of
                // the nine levels ends with one entry from this call.
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                paragraphFormat.setMarginLeft(0.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(1);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                // Level 1 has margin 36, and each following level adds 36 more: 72, 108 and so on
                // up to 288 at level 8.
                paragraphFormat.setMarginLeft(36.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(2);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                paragraphFormat.setMarginLeft(72.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(3);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                paragraphFormat.setMarginLeft(108.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(4);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                paragraphFormat.setMarginLeft(144.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(5);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                paragraphFormat.setMarginLeft(180.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(6);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                paragraphFormat.setMarginLeft(216.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(7);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                paragraphFormat.setMarginLeft(252.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(8);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat.setAlignment(TextAlignment.CENTER);
                paragraphFormat.setMarginLeft(288.0f);
                paragraphFormat.setIndent(0.0f);
                return textStyle;
            }

            // Used for the Section Header title. Only level 0 is changed: height 40, bold, all
            // caps and left aligned. Levels 1 to 8 keep what the new TextStyle had.
            case 1: {
                paragraphFormat = textStyle.getLevel(0);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(40.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.getDefaultPortionFormat().setTextCapType(TextCapType.ALL);
                paragraphFormat.setAlignment(TextAlignment.LEFT);
            }
            return textStyle;


            // Used for the Section Header text. It has the same bullet, fill and margin settings
            // as style 0 but no alignment. Font heights are 20, 18 and 16 for levels 0 to 2, then
            // 14 for levels 3 to 8.
            case 2:
            {
                IParagraphFormat paragraphFormat2 = textStyle.getLevel(0);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(20f);
                paragraphFormat2.setMarginLeft(0.0f);
                paragraphFormat2.setIndent(0.0f);
                paragraphFormat2 = textStyle.getLevel(1);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                // Heights fall by 2 per level until level 3, then stay at 14 for every remaining
                // level.
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(18f);
                paragraphFormat2.setMarginLeft(36.0f);
                paragraphFormat2.setIndent(0.0f);
                paragraphFormat2 = textStyle.getLevel(2);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(16f);
                paragraphFormat2.setMarginLeft(72.0f);
                paragraphFormat2.setIndent(0.0f);
                paragraphFormat2 = textStyle.getLevel(3);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(14f);
                paragraphFormat2.setMarginLeft(108.0f);
                paragraphFormat2.setIndent(0.0f);
                paragraphFormat2 = textStyle.getLevel(4);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(14f);
                paragraphFormat2.setMarginLeft(144.0f);
                paragraphFormat2.setIndent(0.0f);
                paragraphFormat2 = textStyle.getLevel(5);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(14f);
                paragraphFormat2.setMarginLeft(180.0f);
                paragraphFormat2.setIndent(0.0f);
                paragraphFormat2 = textStyle.getLevel(6);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(14f);
                paragraphFormat2.setMarginLeft(216.0f);
                paragraphFormat2.setIndent(0.0f);
                paragraphFormat2 = textStyle.getLevel(7);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(14f);
                paragraphFormat2.setMarginLeft(252.0f);
                paragraphFormat2.setIndent(0.0f);
                paragraphFormat2 = textStyle.getLevel(8);
                paragraphFormat2.getBullet().setType(BulletType.None);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
                paragraphFormat2.getDefaultPortionFormat().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.75f);
                paragraphFormat2.getDefaultPortionFormat().setFontHeight(14f);
                paragraphFormat2.setMarginLeft(288.0f);
                paragraphFormat2.setIndent(0.0f);
            }
            return textStyle;



            // Used for the left content box of Two Content. It sets font heights only: 28, 24 and
            // 20 for levels 0 to 2, then 18 for levels 3 to 8. Bullets and margins are left
            // untouched.
            case 3: {

                textStyle.getLevel(0).getDefaultPortionFormat().setFontHeight(28.0f);
                textStyle.getLevel(1).getDefaultPortionFormat().setFontHeight(24.0f);
                textStyle.getLevel(2).getDefaultPortionFormat().setFontHeight(20.0f);
                textStyle.getLevel(3).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(4).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(5).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(6).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(7).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(8).getDefaultPortionFormat().setFontHeight(18.0f);
            }
            return textStyle;


            // Used for the right content box of Two Content. The heights are identical to style 3.
            case 4:{
                textStyle.getLevel(0).getDefaultPortionFormat().setFontHeight(28.0f);

                textStyle.getLevel(1).getDefaultPortionFormat().setFontHeight(24.0f);
                textStyle.getLevel(2).getDefaultPortionFormat().setFontHeight(20.0f);
                textStyle.getLevel(3).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(4).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(5).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(6).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(7).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(8).getDefaultPortionFormat().setFontHeight(18.0f);
            }
            return textStyle;



            // Used for the Comparison title. It fetches level 0 but changes nothing, so the
            // returned style has no values set by this method.
            case 5:
            {
                paragraphFormat = textStyle.getLevel(0);
            }
            return textStyle;


            // Used for the Comparison left header. Every level gets no bullet, bold text, a left
            // margin of 36 times the level and indent 0. Heights are 24, 20 and 18 for levels 0 to
            // 2, then 16 for the rest.
            case 6:
            {
                paragraphFormat = textStyle.getLevel(0);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(24.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(0.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(1);

                paragraphFormat.getBullet().setType(BulletType.None);

                // Level 1 is 20 high with margin 36. Level 2 below drops to 18 with margin 72.
                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(36.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(2);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(18.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(72.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(3);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(108.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(4);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(144.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(5);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(180.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(6);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(216.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(7);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(252.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(8);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);

                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(288.0f);
                paragraphFormat.setIndent(0.0f);
            }
            return textStyle;


            // Used for the Comparison left content box. It sets font heights only: 24, 20 and 18,
            // then 16 for levels 3 to 8.
            case 7: {

                textStyle.getLevel(0).getDefaultPortionFormat().setFontHeight(24.0f);

                textStyle.getLevel(1).getDefaultPortionFormat().setFontHeight(20.0f);
                textStyle.getLevel(2).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(3).getDefaultPortionFormat().setFontHeight(16.0f);
                textStyle.getLevel(4).getDefaultPortionFormat().setFontHeight(16.0f);
                textStyle.getLevel(5).getDefaultPortionFormat().setFontHeight(16.0f);
                textStyle.getLevel(6).getDefaultPortionFormat().setFontHeight(16.0f);
                textStyle.getLevel(7).getDefaultPortionFormat().setFontHeight(16.0f);
                textStyle.getLevel(8).getDefaultPortionFormat().setFontHeight(16.0f);
            }
            return textStyle;

            // Used for the Comparison right header. Its settings are the same as style 6, level
            // for level: no bullet, bold, the same heights and the same margins.
            case 8:{
                paragraphFormat = textStyle.getLevel(0);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(24.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(0.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(1);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(36.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(2);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(18.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(72.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(3);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(108.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(4);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(144.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(5);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(180.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(6);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(216.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(7);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(252.0f);
                paragraphFormat.setIndent(0.0f);
                paragraphFormat = textStyle.getLevel(8);
                paragraphFormat.getBullet().setType(BulletType.None);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(16.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setMarginLeft(288.0f);
                paragraphFormat.setIndent(0.0f);
            }
            return textStyle;


            // Used for the Comparison right content box. The heights are the same as style 7.
            case 9: {

                textStyle.getLevel(0).getDefaultPortionFormat().setFontHeight(24.0f);

                textStyle.getLevel(1).getDefaultPortionFormat().setFontHeight(20.0f);
                textStyle.getLevel(2).getDefaultPortionFormat().setFontHeight(18.0f);
                textStyle.getLevel(3).getDefaultPortionFormat().setFontHeight(16.0f);

                textStyle.getLevel(4).getDefaultPortionFormat().setFontHeight(16.0f);
                textStyle.getLevel(5).getDefaultPortionFormat().setFontHeight(16.0f);

                textStyle.getLevel(6).getDefaultPortionFormat().setFontHeight(16.0f);
                textStyle.getLevel(7).getDefaultPortionFormat().setFontHeight(16.0f);
                textStyle.getLevel(8).getDefaultPortionFormat().setFontHeight(16.0f);
            }
            return textStyle;

            // Used for the Content with Caption title. Only level 0 is set: height 20, bold and
            // left aligned.
            case 10:
            {
                paragraphFormat = textStyle.getLevel(0);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setAlignment(TextAlignment.LEFT);
            }
            return textStyle;

            // Used for the Content with Caption content box. It sets heights only: 32, 28 and 24,
            // then 20 for levels 3 to 8.
            case 11:
            {

                textStyle.getLevel(0).getDefaultPortionFormat().setFontHeight(32.0f);

                textStyle.getLevel(1).getDefaultPortionFormat().setFontHeight(28.0f);

                textStyle.getLevel(2).getDefaultPortionFormat().setFontHeight(24.0f);

                textStyle.getLevel(3).getDefaultPortionFormat().setFontHeight(20.0f);

                textStyle.getLevel(4).getDefaultPortionFormat().setFontHeight(20.0f);
                textStyle.getLevel(5).getDefaultPortionFormat().setFontHeight(20.0f);
                textStyle.getLevel(6).getDefaultPortionFormat().setFontHeight(20.0f);
                textStyle.getLevel(7).getDefaultPortionFormat().setFontHeight(20.0f);
                textStyle.getLevel(8).getDefaultPortionFormat().setFontHeight(20.0f);
            }
            return textStyle;


            // Used for the Content with Caption text box. Every level gets no bullet, a margin of
            // 36 times the level and indent 0. Heights are 14, 12 and 10 for levels 0 to 2, then 9
            // for the rest.
            case 12: {

                paragraphFormat = textStyle.getLevel(0);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(14.0f);
                paragraphFormat.setMarginLeft(0.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(1);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(12.0f);
                paragraphFormat.setMarginLeft(36.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(2);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(10.0f);
                paragraphFormat.setMarginLeft(72.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(3);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(108.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(4);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(144.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(5);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(180.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(6);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(216.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(7);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(252.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(8);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(288.0f);
                paragraphFormat.setIndent(0.0f);
            }
            return textStyle;

            // Used for the Picture with Caption title. Its settings are the same as style 10:
            // level 0 only, 20 high, bold and left aligned.
            case 13:
            {
                paragraphFormat = textStyle.getLevel(0);
                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.getDefaultPortionFormat().setFontBold((byte)1);
                paragraphFormat.setAlignment(TextAlignment.LEFT);
            }
            return textStyle;


            // Used for the picture placeholder. Every level gets no bullet, a margin of 36 times
            // the level and indent 0. Heights are 32, 28 and 24, then 20 for levels 3 to 8.
            case 14: {

                paragraphFormat = textStyle.getLevel(0);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(32.0f);
                paragraphFormat.setMarginLeft(0.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(1);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(28.0f);
                paragraphFormat.setMarginLeft(36.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(2);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(24.0f);
                paragraphFormat.setMarginLeft(72.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(3);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.setMarginLeft(108.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(4);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.setMarginLeft(144.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(5);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.setMarginLeft(180.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(6);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.setMarginLeft(216.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(7);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.setMarginLeft(252.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(8);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(20.0f);
                paragraphFormat.setMarginLeft(288.0f);
                paragraphFormat.setIndent(0.0f);
            }
            return textStyle;


            // Used for the Picture with Caption text box. Its settings are the same as style 12:
            // no bullets, heights 14, 12 and 10 then 9, and margins of 36 times the level.
            case 15:
            {

                paragraphFormat = textStyle.getLevel(0);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(14.0f);
                paragraphFormat.setMarginLeft(0.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(1);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(12.0f);
                paragraphFormat.setMarginLeft(36.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(2);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(10.0f);
                paragraphFormat.setMarginLeft(72.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(3);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(108.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(4);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(144.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(5);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(180.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(6);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(216.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(7);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(252.0f);
                paragraphFormat.setIndent(0.0f);

                paragraphFormat = textStyle.getLevel(8);

                paragraphFormat.getBullet().setType(BulletType.None);

                paragraphFormat.getDefaultPortionFormat().setFontHeight(9.0f);
                paragraphFormat.setMarginLeft(288.0f);
                paragraphFormat.setIndent(0.0f);
            }
            return textStyle;


            // Any id outside 0 to 15 returns null instead of a style.
            default:
                return null;
        }
    }

}
