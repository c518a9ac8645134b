/*
 * Builds a fixed table of CSS property readers and hands it to callers as a generic list. One
 * static array creates a single instance of each SelectorReaderBase subclass when the class is
 * first loaded. The trailing comment on each entry gives the CSS property name that entry stands
 * for. The entries are sorted by that property name, not by class name or package, so the readers
 * from the two property packages are mixed together. getHandlers is the only way the table is
 * read, and every caller gets the same reader objects in the same order.
 */
package com.aspose.pf4dd765c.css;

import com.aspose.cssengine.css.parsers.SelectorReaderBase;
import com.aspose.css.engine.properties.ColumnRuleProperty;
import com.aspose.css.engine.properties.ColumnRuleStyleProperty;
import com.aspose.css.engine.properties.ColumnRuleWidthProperty;
import com.aspose.css.engine.properties.ColumnSpanProperty;
import com.aspose.css.engine.properties.ColumnWidthProperty;
import com.aspose.css.engine.properties.ColumnsProperty;
import com.aspose.css.engine.properties.ContentProperty;
import com.aspose.css.properties.AlignContentProperty;
import com.aspose.css.properties.AlignItemsProperty;
import com.aspose.css.properties.AlignSelfProperty;
import com.aspose.css.properties.AlignmentAdjustProperty;
import com.aspose.css.properties.AlignmentBaselineProperty;
import com.aspose.css.properties.AnimationDirectionProperty;
import com.aspose.css.properties.Azimuth;
import com.aspose.css.properties.BackfaceVisibilityProperty;
import com.aspose.css.properties.BackgroundAttachmentProperty;
import com.aspose.css.properties.BackgroundColorProperty;
import com.aspose.css.properties.BackgroundImageProperty;
import com.aspose.css.properties.BackgroundOrigin;
import com.aspose.css.properties.BackgroundPosition;
import com.aspose.css.properties.BackgroundRepeat;
import com.aspose.css.properties.BackgroundShorthand;
import com.aspose.css.properties.BackgroundSize;
import com.aspose.css.properties.BaselineShift;
import com.aspose.css.properties.BorderBottom;
import com.aspose.css.properties.BorderBottomColor;
import com.aspose.css.properties.BorderBottomLeftRadius;
import com.aspose.css.properties.BorderBottomRightRadius;
import com.aspose.css.properties.BorderBottomStyle;
import com.aspose.css.properties.BorderBottomWidth;
import com.aspose.css.properties.BorderCollapse;
import com.aspose.css.properties.BorderColor;
import com.aspose.css.properties.BorderImage;
import com.aspose.css.properties.BorderImageOutset;
import com.aspose.css.properties.BorderImageRepeat;
import com.aspose.css.properties.BorderImageSlice;
import com.aspose.css.properties.BorderImageSource;
import com.aspose.css.properties.BorderImageWidthProperty;
import com.aspose.css.properties.BorderLeftColorProperty;
import com.aspose.css.properties.BorderLeftProperty;
import com.aspose.css.properties.BorderLeftStyleProperty;
import com.aspose.css.properties.BorderLeftWidthProperty;
import com.aspose.css.properties.BorderProperty;
import com.aspose.css.properties.BorderRadiusProperty;
import com.aspose.css.properties.BorderRightColorProperty;
import com.aspose.css.properties.BorderRightProperty;
import com.aspose.css.properties.BorderRightStyleProperty;
import com.aspose.css.properties.BorderRightWidthProperty;
import com.aspose.css.properties.BorderSpacingProperty;
import com.aspose.css.properties.BorderStyleProperty;
import com.aspose.css.properties.BorderTopColorProperty;
import com.aspose.css.properties.BorderTopLeftRadiusProperty;
import com.aspose.css.properties.BorderTopProperty;
import com.aspose.css.properties.BorderTopRightRadiusProperty;
import com.aspose.css.properties.BorderTopStyleProperty;
import com.aspose.css.properties.BorderTopWidthProperty;
import com.aspose.css.properties.BorderWidthProperty;
import com.aspose.css.properties.BottomProperty;
import com.aspose.css.properties.BoxShadowProperty;
import com.aspose.css.properties.BoxSizingProperty;
import com.aspose.css.properties.BreakAfterProperty;
import com.aspose.css.properties.BreakBeforeProperty;
import com.aspose.css.properties.BreakInsideProperty;
import com.aspose.css.properties.CaptionSideProperty;
import com.aspose.css.properties.ClearProperty;
import com.aspose.css.properties.ClipProperty;
import com.aspose.css.properties.ColorProperty;
import com.aspose.css.properties.ColumnCountProperty;
import com.aspose.css.properties.ColumnFillProperty;
import com.aspose.css.properties.ColumnGapProperty;
import com.aspose.css.properties.ColumnRuleColorProperty;
import com.aspose.css.properties.CounterIncrementProperty;
import com.aspose.css.properties.CounterResetProperty;
import com.aspose.css.properties.CropProperty;
import com.aspose.css.properties.CueAfterProperty;
import com.aspose.css.properties.CueBeforeProperty;
import com.aspose.css.properties.CueProperty;
import com.aspose.css.properties.CursorProperty;
import com.aspose.css.properties.DirectionProperty;
import com.aspose.css.properties.DisplayProperty;
import com.aspose.css.properties.DominantBaselineProperty;
import com.aspose.css.properties.DropInitialAfterAdjustProperty;
import com.aspose.css.properties.DropInitialAfterAlign;
import com.aspose.css.properties.DropInitialBeforeAdjust;
import com.aspose.css.properties.DropInitialBeforeAlign;
import com.aspose.css.properties.DropInitialSize;
import com.aspose.css.properties.DropInitialValue;
import com.aspose.css.properties.Elevation;
import com.aspose.css.properties.EmptyCells;
import com.aspose.css.properties.FitPositionProperty;
import com.aspose.css.properties.FitProperty;
import com.aspose.css.properties.FlexBasisProperty;
import com.aspose.css.properties.FlexDirectionProperty;
import com.aspose.css.properties.FlexWrapProperty;
import com.aspose.css.properties.FloatProperty;
import com.aspose.css.properties.FontFamilyProperty;
import com.aspose.css.properties.FontLanguageOverrideProperty;
import com.aspose.css.properties.FontShorthandProperty;
import com.aspose.css.properties.FontSizeAdjustProperty;
import com.aspose.css.properties.FontSizeProperty;
import com.aspose.css.properties.FontStretchProperty;
import com.aspose.css.properties.FontStyleProperty;
import com.aspose.css.properties.FontVariantAlternatesProperty;
import com.aspose.css.properties.FontVariantCapsProperty;
import com.aspose.css.properties.FontVariantEastAsianProperty;
import com.aspose.css.properties.FontVariantLigaturesProperty;
import com.aspose.css.properties.FontVariantNumericProperty;
import com.aspose.css.properties.FontVariantPositionProperty;
import com.aspose.css.properties.FontVariantProperty;
import com.aspose.css.properties.FontWeightProperty;
import com.aspose.css.properties.HangingPunctuationProperty;
import com.aspose.css.properties.HeightProperty;
import com.aspose.css.properties.HyphensProperty;
import com.aspose.css.properties.ImageOrientationProperty;
import com.aspose.css.properties.ImageResolutionProperty;
import com.aspose.css.properties.InlineBoxAlignProperty;
import com.aspose.css.properties.JustifyContentProperty;
import com.aspose.css.properties.LeftProperty;
import com.aspose.css.properties.LetterSpacingProperty;
import com.aspose.css.properties.LineBreakProperty;
import com.aspose.css.properties.LineHeightProperty;
import com.aspose.css.properties.LineStackingRubyProperty;
import com.aspose.css.properties.LineStackingShiftProperty;
import com.aspose.css.properties.LineStackingStrategyProperty;
import com.aspose.css.properties.ListStyleImageProperty;
import com.aspose.css.properties.ListStylePositionProperty;
import com.aspose.css.properties.ListStyleShorthandProperty;
import com.aspose.css.properties.ListStyleTypeProperty;
import com.aspose.css.properties.MarginBottomProperty;
import com.aspose.css.properties.MarginLeftProperty;
import com.aspose.css.properties.MarginRightProperty;
import com.aspose.css.properties.MarginShorthandProperty;
import com.aspose.css.properties.MarginTopProperty;
import com.aspose.css.properties.MarqueeDirectionProperty;
import com.aspose.css.properties.MarqueePlayCountProperty;
import com.aspose.css.properties.MarqueeSpeedProperty;
import com.aspose.css.properties.MarqueeStyleProperty;
import com.aspose.css.properties.MaxHeightProperty;
import com.aspose.css.properties.MaxWidthProperty;
import com.aspose.css.properties.MinHeightProperty;
import com.aspose.css.properties.MinWidthProperty;
import com.aspose.css.properties.OrderProperty;
import com.aspose.css.properties.OrphansProperty;
import com.aspose.css.properties.OutlineColorProperty;
import com.aspose.css.properties.OutlineStyleProperty;
import com.aspose.css.properties.OutlineWidthProperty;
import com.aspose.css.properties.OverflowProperty;
import com.aspose.css.properties.OverflowWrapProperty;
import com.aspose.css.properties.OverflowXProperty;
import com.aspose.css.properties.OverflowYProperty;
import com.aspose.css.properties.PaddingBottomProperty;
import com.aspose.css.properties.PaddingLeftProperty;
import com.aspose.css.properties.PaddingProperty;
import com.aspose.css.properties.PaddingRightProperty;
import com.aspose.css.properties.PaddingTopProperty;
import com.aspose.css.properties.PageBreakAfterProperty;
import com.aspose.css.properties.PageBreakBeforeProperty;
import com.aspose.css.properties.PageBreakInsideProperty;
import com.aspose.css.properties.PageSizeProperty;
import com.aspose.css.properties.PitchProperty;
import com.aspose.css.properties.PitchRangeProperty;
import com.aspose.css.properties.PlayDuringProperty;
import com.aspose.css.properties.PositionProperty;
import com.aspose.css.properties.QuotesProperty;
import com.aspose.css.properties.RichnessProperty;
import com.aspose.css.properties.RightProperty;
import com.aspose.css.properties.RubyAlignProperty;
import com.aspose.css.properties.RubyOverhangProperty;
import com.aspose.css.properties.RubyPositionProperty;
import com.aspose.css.properties.SpeakAsProperty;
import com.aspose.css.properties.SpeakHeaderProperty;
import com.aspose.css.properties.SpeakNumeralProperty;
import com.aspose.css.properties.SpeakProperty;
import com.aspose.css.properties.SpeakPunctuationProperty;
import com.aspose.css.properties.SpeechRateProperty;
import com.aspose.css.properties.SrcProperty;
import com.aspose.css.properties.StressProperty;
import com.aspose.css.properties.TabSizeProperty;
import com.aspose.css.properties.TableLayoutProperty;
import com.aspose.css.properties.TargetNameProperty;
import com.aspose.css.properties.TargetNewProperty;
import com.aspose.css.properties.TargetPositionProperty;
import com.aspose.css.properties.TargetProperty;
import com.aspose.css.properties.TextAlignLastProperty;
import com.aspose.css.properties.TextAlignProperty;
import com.aspose.css.properties.TextCombineUprightProperty;
import com.aspose.css.properties.TextDecorationColorProperty;
import com.aspose.css.properties.TextDecorationLineProperty;
import com.aspose.css.properties.TextDecorationProperty;
import com.aspose.css.properties.TextDecorationSkipProperty;
import com.aspose.css.properties.TextDecorationStyleProperty;
import com.aspose.css.properties.TextEmphasis;
import com.aspose.css.properties.TextEmphasisColorProperty;
import com.aspose.css.properties.TextEmphasisPosition;
import com.aspose.css.properties.TextEmphasisStyle;
import com.aspose.css.properties.TextHeight;
import com.aspose.css.properties.TextIndent;
import com.aspose.css.properties.TextJustify;
import com.aspose.css.properties.TextOrientation;
import com.aspose.css.properties.TextOverflowProperty;
import com.aspose.css.properties.TextShadow;
import com.aspose.css.properties.TextSpaceCollapse;
import com.aspose.css.properties.TextTransform;
import com.aspose.css.properties.TextUnderlinePosition;
import com.aspose.css.properties.TransformStyleProperty;
import com.aspose.css.properties.UnicodeBidi;
import com.aspose.css.properties.VerticalAlign;
import com.aspose.css.properties.VerticalTop;
import com.aspose.css.properties.Visibility;
import com.aspose.css.properties.VoiceBalance;
import com.aspose.css.properties.VoiceDuration;
import com.aspose.css.properties.VoiceFamily;
import com.aspose.css.properties.Volume;
import com.aspose.css.properties.WhiteSpace;
import com.aspose.css.properties.Widows;
import com.aspose.css.properties.Width;
import com.aspose.css.properties.WordBreak;
import com.aspose.css.properties.WordSpacing;
import com.aspose.css.properties.WordWrap;
import com.aspose.css.properties.WritingMode;
import com.aspose.css.properties.ZIndex;
import com.aspose.css.properties.Zoom;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.ms.System.ArrayBase;

/**
 * Holds no per-instance state, so every ActionRegistry returns the same readers. Any state a
 * reader keeps is shared by all callers, and none of them gets a separate copy of it. Keep the
 * array sorted by the property name in each entry's comment, not by class name. For example,
 * PageSizeProperty is listed under "size", between ruby-position and speak, and VerticalTop is
 * listed under "top", between text-underline-position and transform-style. Sorting this way also
 * puts a shorthand just before its longhands, such as background before background-attachment,
 * because its name is a prefix of theirs.
 */
public class ActionRegistry {
    // Readers in the order in which they are tried
    private static SelectorReaderBase[] handlers = new SelectorReaderBase[]
            {
                    new AlignContentProperty(), // align-content
                    new AlignItemsProperty(), // align-items
                    new AlignSelfProperty(), // align-self
                    new AlignmentAdjustProperty(), // alignment-adjust
                    new AlignmentBaselineProperty(), // alignment-baseline
                    new AnimationDirectionProperty(), // animation-direction
                    new Azimuth(), // azimuth
                    new BackfaceVisibilityProperty(), // backface-visibility
                    new BackgroundShorthand(), // background
                    new BackgroundAttachmentProperty(), // background-attachment
                    new BackgroundColorProperty(), // background-color
                    new BackgroundImageProperty(), // background-image
                    new BackgroundOrigin(), // background-origin
                    new BackgroundPosition(), // background-position
                    new BackgroundRepeat(), // background-repeat
                    new BackgroundSize(), // background-size
                    new BaselineShift(), // baseline-shift
                    new BorderProperty(), // border
                    new BorderBottom(), // border-bottom
                    new BorderBottomColor(), // border-bottom-color
                    new BorderBottomLeftRadius(), // border-bottom-left-radius
                    new BorderBottomRightRadius(), // border-bottom-right-radius
                    new BorderBottomStyle(), // border-bottom-style
                    new BorderBottomWidth(), // border-bottom-width
                    new BorderCollapse(), // border-collapse
                    new BorderColor(), // border-color
                    new BorderImage(), // border-image
                    new BorderImageOutset(), // border-image-outset
                    new BorderImageRepeat(), // border-image-repeat
                    new BorderImageSlice(), // border-image-slice
                    new BorderImageSource(), // border-image-source
                    new BorderImageWidthProperty(), // border-image-width
                    new BorderLeftProperty(), // border-left
                    new BorderLeftColorProperty(), // border-left-color
                    new BorderLeftStyleProperty(), // border-left-style
                    new BorderLeftWidthProperty(), // border-left-width
                    new BorderRadiusProperty(), // border-radius
                    new BorderRightProperty(), // border-right
                    new BorderRightColorProperty(), // border-right-color
                    new BorderRightStyleProperty(), // border-right-style
                    new BorderRightWidthProperty(), // border-right-width
                    new BorderSpacingProperty(), // border-spacing
                    new BorderStyleProperty(), // border-style
                    new BorderTopProperty(), // border-top
                    new BorderTopColorProperty(), // border-top-color
                    new BorderTopLeftRadiusProperty(), // border-top-left-radius
                    new BorderTopRightRadiusProperty(), // border-top-right-radius
                    new BorderTopStyleProperty(), // border-top-style
                    new BorderTopWidthProperty(), // border-top-width
                    new BorderWidthProperty(), // border-width
                    new BottomProperty(), // bottom
                    new BoxShadowProperty(), // box-shadow
                    new BoxSizingProperty(), // box-sizing
                    new BreakAfterProperty(), // break-after
                    new BreakBeforeProperty(), // break-before
                    new BreakInsideProperty(), // break-inside
                    new CaptionSideProperty(), // caption-side
                    new ClearProperty(), // clear
                    new ClipProperty(), // clip
                    new ColorProperty(), // color
                    new ColumnCountProperty(), // column-count
                    new ColumnFillProperty(), // column-fill
                    new ColumnGapProperty(), // column-gap
                    new ColumnRuleProperty(), // column-rule
                    new ColumnRuleColorProperty(), // column-rule-color
                    new ColumnRuleStyleProperty(), // column-rule-style
                    new ColumnRuleWidthProperty(), // column-rule-width
                    new ColumnSpanProperty(), // column-span
                    new ColumnWidthProperty(), // column-width
                    new ColumnsProperty(), // columns
                    new ContentProperty(), // content
                    new CounterIncrementProperty(), // counter-increment
                    new CounterResetProperty(), // counter-reset
                    new CropProperty(), // crop
                    new CueProperty(), // cue
                    new CueAfterProperty(), // cue-after
                    new CueBeforeProperty(), // cue-before
                    new CursorProperty(), // cursor
                    new DirectionProperty(), // direction
                    new DisplayProperty(), // display
                    new DominantBaselineProperty(), // dominant-baseline
                    new DropInitialAfterAdjustProperty(), // drop-initial-after-adjust
                    new DropInitialAfterAlign(), // drop-initial-after-align
                    new DropInitialBeforeAdjust(), // drop-initial-before-adjust
                    new DropInitialBeforeAlign(), // drop-initial-before-align
                    new DropInitialSize(), // drop-initial-size
                    new DropInitialValue(), // drop-initial-value
                    new Elevation(), // elevation
                    new EmptyCells(), // empty-cells
                    new FitProperty(), // fit
                    new FitPositionProperty(), // fit-position
                    new FlexBasisProperty(), // flex-basis
                    new FlexDirectionProperty(), // flex-direction
                    new FlexWrapProperty(), // flex-wrap
                    new FloatProperty(), // float
                    new FontShorthandProperty(), // font
                    new FontFamilyProperty(), // font-family
                    new FontLanguageOverrideProperty(), // font-language-override
                    new FontSizeProperty(), // font-size
                    new FontSizeAdjustProperty(), // font-size-adjust
                    new FontStretchProperty(), // font-stretch
                    new FontStyleProperty(), // font-style
                    new FontVariantProperty(), // font-variant
                    new FontVariantAlternatesProperty(), // font-variant-alternates
                    new FontVariantCapsProperty(), // font-variant-caps
                    new FontVariantEastAsianProperty(), // font-variant-east-asian
                    new FontVariantLigaturesProperty(), // font-variant-ligatures
                    new FontVariantNumericProperty(), // font-variant-numeric
                    new FontVariantPositionProperty(), // font-variant-position
                    new FontWeightProperty(), // font-weight
                    new HangingPunctuationProperty(), // hanging-punctuation
                    new HeightProperty(), // height
                    new HyphensProperty(), // hyphens
                    new ImageOrientationProperty(), // image-orientation
                    new ImageResolutionProperty(), // image-resolution
                    new InlineBoxAlignProperty(), // inline-box-align
                    new JustifyContentProperty(), // justify-content
                    new LeftProperty(), // left
                    new LetterSpacingProperty(), // letter-spacing
                    new LineBreakProperty(), // line-break
                    new LineHeightProperty(), // line-height
                    new LineStackingRubyProperty(), // line-stacking-ruby
                    new LineStackingShiftProperty(), // line-stacking-shift
                    new LineStackingStrategyProperty(), // line-stacking-strategy
                    new ListStyleShorthandProperty(), // list-style
                    new ListStyleImageProperty(), // list-style-image
                    new ListStylePositionProperty(), // list-style-position
                    new ListStyleTypeProperty(), // list-style-type
                    new MarginShorthandProperty(), // margin
                    new MarginBottomProperty(), // margin-bottom
                    new MarginLeftProperty(), // margin-left
                    new MarginRightProperty(), // margin-right
                    new MarginTopProperty(), // margin-top
                    new MarqueeDirectionProperty(), // marquee-direction
                    new MarqueePlayCountProperty(), // marquee-play-count
                    new MarqueeSpeedProperty(), // marquee-speed
                    new MarqueeStyleProperty(), // marquee-style
                    new MaxHeightProperty(), // max-height
                    new MaxWidthProperty(), // max-width
                    new MinHeightProperty(), // min-height
                    new MinWidthProperty(), // min-width
                    new OrderProperty(), // order
                    new OrphansProperty(), // orphans
                    new OutlineColorProperty(), // outline-color
                    new OutlineStyleProperty(), // outline-style
                    new OutlineWidthProperty(), // outline-width
                    new OverflowProperty(), // overflow
                    new OverflowWrapProperty(), // overflow-wrap
                    new OverflowXProperty(), // overflow-x
                    new OverflowYProperty(), // overflow-y
                    new PaddingProperty(), // padding
                    new PaddingBottomProperty(), // padding-bottom
                    new PaddingLeftProperty(), // padding-left
                    new PaddingRightProperty(), // padding-right
                    new PaddingTopProperty(), // padding-top
                    new PageBreakAfterProperty(), // page-break-after
                    new PageBreakBeforeProperty(), // page-break-before
                    new PageBreakInsideProperty(), // page-break-inside
                    new PitchProperty(), // pitch
                    new PitchRangeProperty(), // pitch-range
                    new PlayDuringProperty(), // play-during
                    new PositionProperty(), // position
                    new QuotesProperty(), // quotes
                    new RichnessProperty(), // richness
                    new RightProperty(), // right
                    new RubyAlignProperty(), // ruby-align
                    new RubyOverhangProperty(), // ruby-overhang
                    new RubyPositionProperty(), // ruby-position
                    new PageSizeProperty(), // size
                    new SpeakProperty(), // speak
                    new SpeakAsProperty(), // speak-as
                    new SpeakHeaderProperty(), // speak-header
                    new SpeakNumeralProperty(), // speak-numeral
                    new SpeakPunctuationProperty(), // speak-punctuation
                    new SpeechRateProperty(), // speech-rate
                    new SrcProperty(), // src
                    new StressProperty(), // stress
                    new TabSizeProperty(), // tab-size
                    new TableLayoutProperty(), // table-layout
                    new TargetProperty(), // target
                    new TargetNameProperty(), // target-name
                    new TargetNewProperty(), // target-new
                    new TargetPositionProperty(), // target-position
                    new TextAlignProperty(), // text-align
                    new TextAlignLastProperty(), // text-align-last
                    new TextCombineUprightProperty(), // text-combine-upright
                    new TextDecorationProperty(), // text-decoration
                    new TextDecorationColorProperty(), // text-decoration-color
                    new TextDecorationLineProperty(), // text-decoration-line
                    new TextDecorationSkipProperty(), // text-decoration-skip
                    new TextDecorationStyleProperty(), // text-decoration-style
                    new TextEmphasis(), // text-emphasis
                    new TextEmphasisColorProperty(), // text-emphasis-color
                    new TextEmphasisPosition(), // text-emphasis-position
                    new TextEmphasisStyle(), // text-emphasis-style
                    new TextHeight(), // text-height
                    new TextIndent(), // text-indent
                    new TextJustify(), // text-justify
                    new TextOrientation(), // text-orientation
                    new TextOverflowProperty(), // text-overflow
                    new TextShadow(), // text-shadow
                    new TextSpaceCollapse(), // text-space-collapse
                    new TextTransform(), // text-transform
                    new TextUnderlinePosition(), // text-underline-position
                    new VerticalTop(), // top
                    new TransformStyleProperty(), // transform-style
                    new UnicodeBidi(), // unicode-bidi
                    new VerticalAlign(), // vertical-align
                    new Visibility(), // visibility
                    new VoiceBalance(), // voice-balance
                    new VoiceDuration(), // voice-duration
                    new VoiceFamily(), // voice-family
                    new Volume(), // volume
                    new WhiteSpace(), // white-space
                    new Widows(), // widows
                    new Width(), // width
                    new WordBreak(), // word-break
                    new WordSpacing(), // word-spacing
                    new WordWrap(), // word-wrap
                    new WritingMode(), // writing-mode
                    new ZIndex(), // z-index
                    new Zoom() // zoom
            };

    /**
     * Builds the list from the same static array on every call. Index 0 holds the align-content
     * reader and index 221 the zoom reader, in the order the array is written. A new
     * reader takes its turn from where it is placed in that array.
     */
    public IGenericList<SelectorReaderBase> getHandlers() {
        // Wraps the shared static array in the IGenericList type the callers use, so its order
        // carries straight into the list. The readers inside are the instances made when the class
        // was loaded, not new ones for each call. Code that iterates the result sees one entry for
        // each array slot. Putting a reader earlier or later in the array changes when callers
        // reach it.
        return ArrayBase.asGenericList(handlers);
    }
}
