package com.aspose.slides;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.StreamContext;

import java.util.Arrays;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.FloatColor;
import com.aspose.slides.gradientfill.CharClassifier;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.gradientfill.TextNormalizer;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.gradientfill.RenderState;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.convert.StringComparer;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.Pen;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;
import com.aspose.slides.ms.convert.text.TextBuilder;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.Struct;

final class TextParagraphLayout implements ParentComponent
{
    static final float MAX_LAYOUT_HEIGHT = 11520.0f;

    private static final float       BLEND_WEIGHT             = 0.112f;
    private static final float       QUARTER_RATIO            = 0.25f;
    private static final float       UNDERLINE_THIN_RATIO     = 0.07f;
    private static final float       UNDERLINE_THICK_RATIO    = 0.13f;
    private static final float       HAIRLINE_RATIO           = 0.01f;
    private static final float       LIGHT_GAP_RATIO          = 0.02f;

    private static final float[]     DASH_PATTERN             = {1.0f, 1.0f};
    private static final float[]     DOT_PATTERN              = {0.5f, 0.5f};
    private static final float[]     LONG_DASH_PATTERN        = {3.0f, 2.0f};
    private static final float[]     DASH_DOT_PATTERN         = {1.5f, 1.0f};
    private static final float[]     DASH_LONG_PATTERN        = {8.0f, 4.0f};
    private static final float[]     DASH_SHORT_PATTERN       = {4.0f, 2.0f};
    private static final float[]     DASH_DOT_COMPOUND        = {1.0f, 2.0f, 3.0f, 2.0f};
    private static final float[]     DOT_DASH_COMPOUND        = {0.5f, 1.0f, 1.5f, 1.0f};
    private static final float[]     DASH_DOT_DOT_COMPOUND    = {1.0f, 2.0f, 1.0f, 2.0f, 3.0f, 2.0f};
    private static final float[]     DOT_DOT_DASH_COMPOUND    = {0.5f, 1.0f, 0.5f, 1.0f, 1.5f, 1.0f};

    private static final float[]     WAVE_PHASES_A            = {0.0f, 0.333333f, 0.666667f, 1.0f};
    private static final float[]     WAVE_PHASES_B            = {0.0f, 0.1f, 0.9f, 1.0f};
    private static final float[]     WAVE_PHASES_C            = {0.0f, 0.333333f, 0.666667f, 1.0f};

    private static final float       TEXT_HEIGHT_FACTOR       = 1.6f;
    private       TextRenderFont     latestBulletFont;
    static final char[]              LINE_BREAK_CHARS         = {'\n'};

    private static final String[]    NUMBERING_FORMATS        = {"{0}.", "{0}.", "{0})", "{0}.", "({0})", "{0})", "{0}.",
        "{0}.", "({0})", "{0})", "({0})", "{0})", "({0})", "{0}", "({0})", "{0})", "{0}", "{0}.", "{0}", "{0}", "{0}",
        "{0}", "{0}.", "{0}-", "{0}-", "{0}-", "{0}", "{0}.", "{0}", "{0}.", "{0}.", "{0})", "({0})", "{0}.", "{0})",
        "({0})", "{0}.", "{0}."};

    private static final NumberFormatter[] NUMBERING_CONVERTERS = {
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toLowerLetters(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toUpperLetters(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toCharacterNumber(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toCharacterNumber(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toRomanLower(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toRomanLower(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toRomanLower(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toRomanUpper(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toLowerLetters(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toLowerLetters(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toUpperLetters(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toUpperLetters(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toCharacterNumber(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toCharacterNumber(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toRomanUpper(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toRomanUpper(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toChineseNumeral(number); } },
        new NumberFormatter() { @Override public String convert(int number) { return TextParagraphLayout.toChineseNumeral(number); } }
    };

    private static final NumberFormatter FALLBACK_CONVERTER = new NumberFormatter()
    {
        @Override
        public String convert(int number)
        {
            return TextParagraphLayout.toLowerLetters(number);
        }
    };

    private static final char[]      CJK_DIGITS               = {'\u25cb', '\u4e00', '\u4e8c', '\u4e09', '\u56db',
        '\u4e94', '\u516d', '\u4e03', '\u516b', '\u4e5d', '\u5341'};

    private final ParagraphBlock[]   paragraphs;
    private       float              lineSpacing;
    private       float              layoutWidth;
    private       float              frameHeight;
    private       float              maxLineAscent;
    private       float              baselineY;
    private       float              longestLineWidth;
    private       float              longestClampedWidth;
    private       float              fontScale                = 1.0f;
    private       float              firstLineOffset;
    private       float              verticalOffset;
    private final byte               verticalAlign;
    private final boolean            autoSpacing;
    private final int                columnCount;
    private final float              columnSpacing;
    private final FloatColor         backColor;
    private final IFontsEffectiveData effectiveFonts;
    private final byte               rangeMode;
    private       LineBox[]          lines;
    private       int                visibleLineCount;
    private final int[]              columnStarts;
    private final ShapeFrame         frame;
    private final BaseSlide          slide;
    private final ShapeComponent     emptyTextMeasurer        = new ShapeBitmapCanvas(
        new Bitmap(32, 32), 32.0f, 32.0f);
    private final boolean            wrapEnabled;
    private final String[]           bulletTexts;
    private       IFontSchemeEffectiveData fontScheme;
    private final LoadOptions        loadOptions;
    private       TextFrame          textFrame;
    long layoutVersion;
    private       boolean            hasOverflow;
    private       int                lineBreakCount;
    private static String[]          THEME_FONT_NAMES         = {"+mn-lt", "+mn-ea", "+mn-cs", "+mn-lt", "+mn-ea",
        "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs"};
    private static final FontData[]  THEME_FONTS              = {new FontData("+mn-lt"), new FontData("+mj-lt")};
    private static final Dictionary<String, GlyphRunMap> symbolFontTable =
        new Dictionary<String, GlyphRunMap>(StringComparer.ordinalIgnoreCase());
    int firstSlideNumber;
    private static final StringSwitchMap themeFontMap;

    static
    {
        symbolFontTable.addItem("wingdings", new GlyphRunMap(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5f, Float.NaN}));
        symbolFontTable.addItem("wingdings 2", new GlyphRunMap(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5f, Float.NaN}));
        symbolFontTable.addItem("wingdings 3", new GlyphRunMap(new int[]{0, 128, 256}, new float[]{Float.NaN, 0.5f, Float.NaN}));
        themeFontMap = new StringSwitchMap("+mn-lt", "+mn-ea", "+mn-cs", "+mj-lt", "+mj-ea", "+mj-cs");
    }

    TextParagraphLayout(TextFrame textFrame, TextFrameFormat textFrameFormat, ParagraphCollection paragraphs,
                    float frameHeight, float layoutWidth, IBaseSlide iBaseSlide, FloatColor backColor,
                    IFontsEffectiveData effectiveFonts, byte rangeMode, ShapeRenderContext context)
    {
        this.textFrame = textFrame;

        EffectiveTextFrameFormat effectiveFormat = textFrameFormat.getEffectiveData();
        fontScale = effectiveFormat.getAutofitType() == 1 ? effectiveFormat.getFontScale() : 1.0f;
        float lineSpaceReduction = effectiveFormat.getAutofitType() == 1 ? effectiveFormat.getSpacingAfter() : 0.0f;
        this.layoutWidth = layoutWidth;
        this.frameHeight = frameHeight;
        columnCount = effectiveFormat.getColumnCount();
        columnStarts = new int[columnCount];
        columnStarts[0] = 0;
        columnSpacing = effectiveFormat.getColumnSpacing();
        lineSpacing  = (frameHeight - columnSpacing * (columnCount - 1)) / columnCount;
        wrapEnabled = effectiveFormat.getWrapText() || columnCount > 1;

        IThemeEffectiveData themeEffective = iBaseSlide.createThemeEffective();
        if (themeEffective != null)
            fontScheme = themeEffective.getFontScheme();

        if (backColor == null)
            backColor = new FloatColor(0.0f, 0.0f, 0.0f);
        this.backColor = backColor;
        this.effectiveFonts = effectiveFonts;
        frame = new ShapeFrame(0.0f, 0.0f, frameHeight, layoutWidth, (byte) 0, (byte) 0, 0.0f);

        this.slide = (BaseSlide) iBaseSlide;
        loadOptions = ((Presentation) iBaseSlide.getPresentation()).getLoadOptions();
        this.rangeMode = rangeMode == 0 ? (byte) 1 : rangeMode;
        Slide ownerSlide = null;
        if (context != null)
        {
            ownerSlide = Operators.as(context.getSourceObject(), Slide.class);
            if (ownerSlide != null)
                firstSlideNumber = ownerSlide.getSlideNumber();
            else
            {
                NotesSlide notesSlide = Operators.as(context.getSourceObject(), NotesSlide.class);
                if (notesSlide != null)
                    firstSlideNumber = notesSlide.getParentSlide().getSlideNumber();
            }
        }

        boolean renderSlideNumber = true;
        if (ownerSlide != null && ownerSlide.getLayoutSlideInternal() != null)
        {
            renderSlideNumber = ownerSlide.getLayoutSlideInternal() != iBaseSlide.getPresentation().getLayoutSlides().get_Item(0)
                || ((Presentation) iBaseSlide.getPresentation()).getHeaderFooterManager().isSlideNumberVisible();
        }

        List<ParagraphBlock> allBlocks = new List<ParagraphBlock>();
        for (int i = 0; i < paragraphs.getCount(); ++i)
        {
            allBlocks.addRange(Arrays.asList(buildParagraphBlocks((Paragraph) paragraphs.get_Item(i),
                iBaseSlide.getPresentation(), renderSlideNumber, firstSlideNumber)));
        }
        this.paragraphs = allBlocks.toArray(new ParagraphBlock[0]);
        bulletTexts = getBulletTexts();

        verticalAlign = effectiveFormat.getAnchoringType();
        autoSpacing = effectiveFormat.getCenterText();

        buildLines();
        layoutLines(layoutWidth, lineSpaceReduction);
        if (autoSpacing && columnCount < 2)
            firstLineOffset = (this.frameHeight - maxLineAscent) / 2.0f;
    }

    ParagraphBlock[] buildParagraphBlocks(Paragraph paragraph, IPresentation presentation, boolean renderSlideNumber,
                                          int slideNumber)
    {
        List<ParagraphBlock> blocks = new List<ParagraphBlock>();

        if (paragraph.getPortions().getCount() > 0)
        {
            ParagraphBlock currentBlock = new ParagraphBlock();
            blocks.addItem(currentBlock);
            currentBlock.paragraphFormat = paragraph.getParagraphFormat().getEffectiveData();

            for (int i = 0; i < paragraph.getPortions().getCount(); ++i)
            {
                Portion portion = (Portion) paragraph.getPortions().get_Item(i);
                String[] lineParts = StringHelper.split(portion.getRawText(), LINE_BREAK_CHARS);
                if (lineParts.length > 1)
                {
                    for (int j = 0; j < lineParts.length - 1; ++j)
                    {
                        String text = lineParts[j];
                        TextRun run = createRun(portion, presentation, renderSlideNumber, slideNumber);
                        run.text = text;
                        currentBlock.runs.addItem(run);
                        currentBlock.hasLineBreak = true;

                        currentBlock = new ParagraphBlock();
                        blocks.addItem(currentBlock);
                        currentBlock.paragraphFormat = paragraph.getParagraphFormat().getEffectiveData();
                    }

                    String text = lineParts[lineParts.length - 1];
                    TextRun run = createRun(portion, presentation, renderSlideNumber, slideNumber);
                    run.text = text;
                    currentBlock.runs.addItem(run);
                }
                else
                {
                    TextRun run = createRun(portion, presentation, renderSlideNumber, slideNumber);
                    currentBlock.runs.addItem(run);
                }
            }
        }
        else
        {
            ParagraphBlock currentBlock = new ParagraphBlock();
            blocks.addItem(currentBlock);
            currentBlock.paragraphFormat = paragraph.getParagraphFormat().getEffectiveData();

            TextRun run = new TextRun();
            run.format = currentBlock.paragraphFormat.defaultPortionFormat;
            currentBlock.runs.addItem(run);
        }

        return blocks.toArray(new ParagraphBlock[0]);
    }

    TextRun createRun(Portion portion, IPresentation presentation, boolean renderSlideNumber, int slideNumber)
    {
        TextRun run = new TextRun();
        run.format = portion.getPortionFormat().getEffectiveInternal();
        run.text = portion.getDisplayText((Presentation) presentation, renderSlideNumber, slideNumber);
        return run;
    }

    void layoutLines(float layoutWidth, float lineSpaceReduction)
    {
        float currentBottom = 0.0f;
        maxLineAscent = 0.0f;
        ParagraphBlock previousBlock = null;

        if (lines.length > 0)
            previousBlock = lines[0].block;

        for (int lineIndex = 0; lineIndex < lines.length; ++lineIndex)
        {
            LineBox line = lines[lineIndex];
            ParagraphBlock paragraph = line.block;
            float spaceWithin = computeSpaceRatio(paragraph.getParagraphFormat().getSpaceWithin(),
                lineSpaceReduction, line.height, 100);

            line.descentSpace = (spaceWithin * 0.888f + line.height * BLEND_WEIGHT) * line.ratio;
            line.spaceAfter = spaceWithin - line.descentSpace;

            float y = currentBottom + line.descentSpace;
            if (paragraph != previousBlock)
            {
                float spaceBefore = computeSpaceRatio(paragraph.getParagraphFormat().getSpaceBefore(), 0.0f,
                    line.height, 0);
                float prevSpaceAfter = computeSpaceRatio(previousBlock.getParagraphFormat().getSpaceAfter(), 0.0f,
                    lines[lineIndex - 1].height, 0);

                line.descentSpace += spaceBefore;
                lines[lineIndex - 1].spaceAfter += prevSpaceAfter;
                y += prevSpaceAfter + spaceBefore;
            }

            line.baseline = y;
            currentBottom = y + line.spaceAfter;
            previousBlock = paragraph;
            if (maxLineAscent < line.ascent)
                maxLineAscent = line.ascent;
        }

        baselineY = autoSpacing ? maxLineAscent : lineSpacing;

        boolean allCentered = true;
        for (int lineIndex = 0; lineIndex < lines.length; ++lineIndex)
        {
            if (lines[lineIndex].block.getParagraphFormat().getAlignment() != 1)
            {
                allCentered = false;
                break;
            }
        }

        for (int lineIndex = 0; lineIndex < lines.length; ++lineIndex)
        {
            LineBox line = lines[lineIndex];
            ParagraphBlock paragraph = line.block;
            float offset = 0.0f;

            switch (paragraph.getParagraphFormat().getAlignment())
            {
                case -1:
                case 0:
                    offset = 0.0f;
                    break;

                case 1:
                    offset = (baselineY - (allCentered ? line.fontAscent : line.ascent)) / 2.0f;
                    break;

                case 2:
                    offset = baselineY - line.ascent;
                    break;

                default:
                    break;
            }

            line.leftOffset = offset;
        }

        this.layoutWidth = layoutWidth;
        boolean columnsFit = false;

        if (lines.length > 0 && columnCount > 1)
        {
            float columnHeight = (lines[lines.length - 1].getBottom() - lines[0].getTop()) / columnCount;
            if (columnHeight < this.layoutWidth)
                columnHeight = this.layoutWidth;

            // grow the column height until all lines fit into the columns
            do
            {
                int lineIndex = 0;
                float minExcess = Float.MAX_VALUE;

                for (int columnIndex = 0; columnIndex < columnCount; ++columnIndex)
                {
                    columnStarts[columnIndex] = lineIndex;

                    if (lineIndex < lines.length)
                    {
                        float columnTop = lines[columnStarts[columnIndex]].getTop();

                        while (lineIndex < lines.length
                                && lines[lineIndex].getBottom() - columnTop < columnHeight)
                            ++lineIndex;

                        if (lineIndex < lines.length)
                        {
                            float excess = lines[lineIndex].getBottom() - columnTop - columnHeight;
                            if (excess > 0.0f && excess < minExcess)
                                minExcess = lines[lineIndex].getBottom() - columnTop - columnHeight;
                        }
                    }
                }

                if (lineIndex < lines.length)
                    columnHeight += minExcess;
                else
                    columnsFit = true;
            } while (!columnsFit);
        }

        longestLineWidth = 0.0f;
        longestClampedWidth = 0.0f;

        for (int columnIndex = 0; columnIndex < columnCount; ++columnIndex)
        {
            int startLine = columnStarts[columnIndex];
            int endLine = columnIndex < columnCount - 1 ? columnStarts[columnIndex + 1] : lines.length;

            if (startLine < endLine)
            {
                float width = lines[endLine - 1].getBottom() - lines[startLine].getTop();
                if (longestLineWidth < width)
                    longestLineWidth = width;
            }

            if (visibleLineCount < endLine)
                endLine = visibleLineCount;

            if (startLine < endLine)
            {
                float width = lines[endLine - 1].getBottom() - lines[startLine].getTop();
                if (longestClampedWidth < width)
                    longestClampedWidth = width;
            }
        }

        switch (verticalAlign)
        {
            case 1:
                verticalOffset = (this.layoutWidth - longestLineWidth) / 2.0f;
                break;

            case 2:
                verticalOffset = this.layoutWidth - longestLineWidth;
                break;

            default:
                break;
        }
    }

    void relayout(float fontScale, float lineSpaceReduction)
    {
        this.fontScale = fontScale;
        buildLines();
        layoutLines(layoutWidth, lineSpaceReduction);
        if (autoSpacing && columnCount < 2)
            firstLineOffset = (frameHeight - maxLineAscent) / 2.0f;
    }

    private static boolean hasBullet(ParagraphBlock paragraph)
    {
        return paragraph.getParagraphFormat().getBullet().getType() > 0
            && (paragraph.joinRunText().length() > 0 || paragraph.hasLineBreakFlag());
    }

    private float measureBulletWidth(int paragraphIndex, TextRun run)
    {
        ParagraphBlock paragraph = paragraphs[paragraphIndex];

        if (hasBullet(paragraph))
        {
            IFontData bulletFont = null;

            if (paragraph.getParagraphFormat().bullet.isBulletHardFont())
                bulletFont = paragraph.getParagraphFormat().getBullet().getFont();

            TextRenderFont font = bulletFont == null ? createDefaultBulletFont(null, run)
                : createBulletFontFrom(null, run, bulletFont, loadOptions.getDefaultRegularFont(), false);

            if (!FloatHelper.isNaN(paragraph.getParagraphFormat().getBullet().getHeight()))
            {
                if (paragraph.getParagraphFormat().getBullet().getHeight() < 0.0f)
                    font.setFontSize(-paragraph.getParagraphFormat().getBullet().getHeight());
                else
                    font.setFontSize(
                        font.getFontSize() * paragraph.getParagraphFormat().getBullet().getHeight() / 100.0f + 0.5f);
            }

            if (paragraph.getParagraphFormat().getBullet().getType() == BulletType.Picture)
            {
                IPPImage image = paragraph.getParagraphFormat().bullet.getPicture().getImage();

                if (image != null)
                {
                    float height = font.getFontAtDpi(96.0f).getHeight() * 0.7f;
                    return computeLineOffset(paragraph, (float) image.getWidth() / image.getHeight() * height);
                }

                return computeLineOffset(paragraph, 0.0f);
            }

            String text = bulletTexts[paragraphIndex];
            if (paragraph.getParagraphFormat().getRightToLeft())
            {
                String[] texts = {text};
                CharClassifier.reverseRuns(texts);
                text = texts[0];
            }

            return computeLineOffset(paragraph, measureText(text, font).getWidth());
        }

        return computeFirstLineX(paragraph);
    }

    void buildLines()
    {
        if (paragraphs == null)
            return;

        List<LineBox> lineBoxes = new List<LineBox>();
        List<TabStop> pendingTabs = new List<TabStop>();
        hasOverflow = false;
        lineBreakCount = 0;

        for (int paragraphIndex = 0; paragraphIndex < paragraphs.length; ++paragraphIndex)
        {
            boolean atWrappedLineStart = false;
            boolean endOfBlock = false;
            boolean paragraphStart = true;
            float lineHeight = 0.0f;
            float lineDescent = 0.0f;
            float segmentWidth = 0.0f;
            float segmentHeight = 0.0f;
            float segmentDescent = 0.0f;

            ParagraphBlock paragraph = paragraphs[paragraphIndex];
            ParagraphCharMap charMap = new ParagraphCharMap(paragraph);
            TextCursor cursor = TextCursor.start(charMap).duplicate();
            TextCursor pos = cursor.duplicate();
            TextCursor lineStart = cursor.duplicate();
            TextCursor wordStart = cursor.duplicate();
            TextCursor breakCandidate = cursor.duplicate();
            TextCursor paragraphEnd = cursor.paragraphEnd().duplicate();
            float maxLayoutWidth = wrapEnabled ? lineSpacing : MAX_LAYOUT_HEIGHT;
            float lineWidth = measureBulletWidth(paragraphIndex, cursor.getRun());
            float x = lineWidth;
            float tabOrigin = lineWidth;
            float tabPosition = lineWidth;
            int tabType = 0;
            TextCursor tabCursor = cursor.duplicate();
            TextCursor decimalEnd = paragraphEnd.duplicate();
            float decimalX = 0.0f;
            boolean awaitingDecimal = false;

            do
            {
                boolean lineComplete = false;
                TextCursor runEnd = pos.toEndOfRun().duplicate();

                do
                {
                    boolean cjkBreak = false;
                    float initialHeight = 0.0f;
                    float initialDescent = 0.0f;

                    if (endOfBlock)
                    {
                        pos.next();
                        pos.copyTo(breakCandidate);
                        pos.copyTo(wordStart);
                        pos.copyTo(lineStart);
                    }

                    TextCursor segStart = pos.duplicate();
                    if (awaitingDecimal && TextCursor.isAfter(runEnd, decimalEnd))
                        decimalEnd.copyTo(runEnd);

                    float advance;
                    float height;
                    float descent;
                    if (TextCursor.isBefore(pos, runEnd) && pos.currentChar() == '\t')
                    {
                        float[] xBox = {x};
                        addTabStop(pendingTabs, tabType, tabCursor.duplicate(), tabPosition, tabOrigin, decimalX,
                            maxLayoutWidth, xBox);
                        x = xBox[0];
                        tabOrigin = x;

                        int[] tabTypeBox = {tabType};
                        advance = computeTabAdvance(pos.duplicate(), x, tabTypeBox);
                        tabType = tabTypeBox[0];
                        DrawingFont fontMetrics = createDefaultBulletFont(null, pos.getRun()).getFontInstance()
                            .getFontMetrics();
                        float[] heightBox = {initialHeight};
                        float[] descentBox = {initialDescent};
                        computeBulletMetrics(fontMetrics, heightBox, descentBox);
                        height = heightBox[0];
                        descent = descentBox[0];
                        tabPosition = x + advance;
                        if (tabType != 0)
                            advance = 0.0f;

                        pos.next();
                        pos.copyTo(tabCursor);
                        pos.paragraphEnd().copyTo(decimalEnd);
                        if (tabType == 3)
                        {
                            // decimal tab: find the end of the number that follows
                            pos.copyTo(decimalEnd);
                            while (TextCursor.isBefore(decimalEnd, pos.paragraphEnd())
                                && (decimalEnd.currentChar() < '0' || decimalEnd.currentChar() > '9'))
                                decimalEnd.next();

                            while (TextCursor.isBefore(decimalEnd, pos.paragraphEnd())
                                && (decimalEnd.currentChar() >= '0' && decimalEnd.currentChar() <= '9'
                                || CharClassifier.isSpace(decimalEnd.currentChar())))
                                decimalEnd.next();

                            if (TextCursor.areSame(decimalEnd, pos.paragraphEnd()))
                                tabType = 2;
                            else
                                awaitingDecimal = true;
                        }
                    }
                    else
                    {
                        if (!CharClassifier.isIdeograph(pos.currentChar()) && !pos.isDash())
                        {
                            while (TextCursor.isBefore(pos, runEnd)
                                && !CharClassifier.isSpace(pos.currentChar())
                                && pos.currentChar() != '\n'
                                && pos.currentChar() != '\u000b'
                                && pos.currentChar() != '\t'
                                && !CharClassifier.isIdeograph(pos.currentChar()) && !pos.isDash())
                                pos.next();
                        }
                        else
                        {
                            boolean eastAsian = Fonts.getScriptKind(pos.getRun().getFormat().getLanguageId()) == 1;
                            pos.next();
                            cjkBreak = true;

                            if (pos.getParagraphBlock().getParagraphFormat().getHangingPunctuation()
                                && eastAsian && CharClassifier.isHangingPunctuation(pos.currentChar()))
                                pos.next();
                        }

                        float[] heightBox = {initialHeight};
                        float[] descentBox = {initialDescent};
                        advance = measureRangeDetailed(segStart.duplicate(), pos.duplicate(), segStart.getRun(),
                            heightBox, descentBox);
                        height = heightBox[0];
                        descent = descentBox[0];
                    }

                    TextCursor segEnd = pos.duplicate();

                    segmentHeight = MathHelper.max(segmentHeight, height);
                    segmentDescent = MathHelper.max(segmentDescent, descent);
                    segmentWidth += advance;
                    endOfBlock = pos.currentChar() == '\n' || pos.currentChar() == '\u000b';
                    if (endOfBlock)
                        ++lineBreakCount;

                    boolean hardBreak = pos.currentChar() == '\n';
                    boolean paragraphDone = TextCursor.areSame(pos, paragraphEnd) || endOfBlock;
                    boolean segmentComplete = cjkBreak || paragraphDone
                        || CharClassifier.isSpace(pos.currentChar())
                        || pos.currentChar() == '\t' || CharClassifier.isIdeograph(pos.currentChar())
                        || pos.isDash();

                    while (TextCursor.isBefore(pos, runEnd) && CharClassifier.isSpace(pos.currentChar()))
                        pos.next();

                    if (TextCursor.areSame(pos, paragraphEnd))
                        paragraphDone = true;

                    if (awaitingDecimal && TextCursor.areSame(pos, decimalEnd))
                    {
                        decimalX = x + segmentWidth;
                        pos.toEndOfRun().copyTo(runEnd);
                        awaitingDecimal = false;
                    }

                    if (x + segmentWidth > maxLayoutWidth)
                    {
                        endOfBlock = false;
                        if (TextCursor.areSame(lineStart, wordStart))
                        {
                            // a single word is wider than the line: break it inside
                            TextCursor breakPos = breakAt(segStart.duplicate(), segEnd.duplicate(),
                                maxLayoutWidth - x - (segmentWidth - advance)).duplicate();

                            if (TextCursor.areSame(lineStart, breakPos))
                                breakPos.next();

                            breakPos.copyTo(pos);
                            breakPos.copyTo(breakCandidate);
                            breakPos.copyTo(wordStart);
                            lineWidth += segmentWidth - advance + measureRange(segStart.duplicate(),
                                breakPos.duplicate(), segStart.getRun());
                            lineHeight = MathHelper.max(lineHeight, segmentHeight);
                            lineDescent = MathHelper.max(lineDescent, segmentDescent);
                            segmentHeight = 0.0f;
                            segmentDescent = 0.0f;
                            lineComplete = true;
                            segmentComplete = false;
                            segmentWidth = 0.0f;
                            hasOverflow = true;
                        }
                        else
                        {
                            boolean fitsHanging = false;

                            if (pos.getParagraphBlock().getParagraphFormat().getHangingPunctuation())
                            {
                                TextCursor hangingCursor = TextCursor.minus(pos, 1).duplicate();
                                while (CharClassifier.isSpace(hangingCursor.currentChar()) && !hangingCursor.isStart())
                                    hangingCursor.previous();

                                if (CharClassifier.isHangingPunctuation(hangingCursor.currentChar())
                                    && !hangingCursor.isStart())
                                {
                                    hangingCursor.previous();
                                    if (hangingCursor.currentChar() > ' '
                                        && !CharClassifier.isHangingPunctuation(hangingCursor.currentChar()))
                                    {
                                        hangingCursor.next();
                                        fitsHanging = x + segmentWidth
                                            + measureRange(hangingCursor.duplicate(), pos.duplicate(),
                                                hangingCursor.getRun()) <= maxLayoutWidth;
                                        segmentComplete = true;
                                    }
                                }
                            }

                            if (!fitsHanging)
                            {
                                lineComplete = true;
                                breakCandidate.copyTo(pos);
                                pos.toEndOfRun().copyTo(runEnd);
                                segmentWidth = 0.0f;
                                segmentComplete = false;
                            }
                        }
                    }

                    if (segmentComplete)
                    {
                        lineHeight = MathHelper.max(lineHeight, segmentHeight);
                        lineDescent = MathHelper.max(lineDescent, segmentDescent);
                        segmentHeight = 0.0f;
                        segmentDescent = 0.0f;
                        float segmentTotal = segmentWidth + measureRange(segEnd.duplicate(), pos.duplicate(),
                            segStart.getRun());

                        if (atWrappedLineStart && TextCursor.areSame(lineStart, wordStart)
                            && TextCursor.areSame(segStart, segEnd))
                        {
                            pos.copyTo(lineStart);
                            x = 0.0f;
                            lineWidth = 0.0f;
                            lineHeight = 0.0f;
                            lineDescent = 0.0f;
                        }
                        else
                        {
                            if (TextCursor.isBefore(segStart, segEnd))
                                lineWidth = x + segmentWidth;
                            x += segmentTotal;
                        }

                        pos.copyTo(breakCandidate);
                        segmentWidth = 0.0f;
                        segEnd.copyTo(wordStart);

                        if (paragraphDone)
                            lineComplete = true;
                    }

                    if (lineComplete)
                    {
                        float[] lineWidthBox = {lineWidth};
                        addTabStop(pendingTabs, tabType, tabCursor.duplicate(), tabPosition, tabOrigin, decimalX,
                            maxLayoutWidth, lineWidthBox);
                        float effectiveLineWidth = lineWidthBox[0];
                        if (wrapEnabled)
                        {
                            if (TextCursor.areSame(lineStart, wordStart) && TextCursor.isBefore(lineStart, paragraphEnd)
                                && CharClassifier.isSpace(lineStart.currentChar()))
                                TextCursor.plus(lineStart, 1).copyTo(wordStart);
                        }
                        else
                        {
                            effectiveLineWidth = MathHelper.max(effectiveLineWidth, x);
                        }

                        float hangingOffset = 0.0f;
                        if (lineStart.getParagraphBlock().getParagraphFormat().getHangingPunctuation())
                        {
                            TextCursor hangingCursor = TextCursor.minus(pos, 1).duplicate();
                            if (CharClassifier.isHangingPunctuation(hangingCursor.currentChar()))
                                hangingOffset = measureRange(hangingCursor.duplicate(), pos.duplicate(),
                                    hangingCursor.getRun());
                        }

                        TabStop[] tabsSnapshot = null;
                        if (pendingTabs.size() > 0)
                        {
                            tabsSnapshot = new TabStop[pendingTabs.size()];
                            for (int i = 0; i < tabsSnapshot.length; ++i)
                                tabsSnapshot[i] = new TabStop();

                            for (int i = 0; i < pendingTabs.size(); ++i)
                                pendingTabs.get_Item(i).copyTo(tabsSnapshot[i]);
                        }

                        pendingTabs.clear();
                        LineBox lineBox = new LineBox(charMap, lineStart.duplicate(), pos.duplicate(), 0.0f, 0.0f,
                            effectiveLineWidth - hangingOffset, effectiveLineWidth, lineHeight, lineDescent,
                            tabsSnapshot, paragraphStart);
                        paragraphStart = hardBreak;
                        lineBoxes.addItem(lineBox);

                        lineHeight = 0.0f;
                        lineDescent = 0.0f;
                        pos.copyTo(wordStart);
                        pos.copyTo(lineStart);
                        segmentWidth = 0.0f;
                        lineWidth = x = paragraph.getParagraphFormat().getMarginLeft();
                        atWrappedLineStart = wrapEnabled && !endOfBlock;
                        lineComplete = false;
                        tabType = 0;
                        lineStart.copyTo(tabCursor);
                        tabPosition = 0.0f;
                    }
                } while (TextCursor.isBefore(pos, runEnd));
            } while (TextCursor.isBefore(pos, paragraphEnd));
        }

        lines = new LineBox[lineBoxes.size()];
        for (int i = 0; i < lines.length; ++i)
            lines[i] = lineBoxes.get_Item(i);

        visibleLineCount = lines.length;
        while (visibleLineCount > 0)
        {
            LineBox line = lines[visibleLineCount - 1];
            if (TextCursor.notSame(line.start, line.end))
                break;

            --visibleLineCount;
        }
    }

    public void render(ShapeComponent shape, ShapeRenderContext renderContext)
    {
        ParagraphBlock lastParagraph = null;
        int bulletIndex = 0;
        Hyperlink hyperlink = null;
        RenderState hyperlinkBrush = defaultFill();

        for (int column = 0; column < columnCount; ++column)
        {
            int columnEnd = column < columnCount - 1 ? columnStarts[column + 1] : lines.length;
            float x = (lineSpacing + columnSpacing) * column;
            float columnY = 0.0f;

            if (columnStarts[column] < columnEnd)
                columnY = -(lines[columnStarts[column]].baseline - lines[columnStarts[0]].descentSpace);

            for (int lineIndex = columnStarts[column]; lineIndex < columnEnd; ++lineIndex)
            {
                LineBox line = lines[lineIndex];
                boolean lastLineOfBlock = lineIndex == lines.length - 1
                    || line.block != lines[lineIndex + 1].block;
                ParagraphBlock paragraph = line.block;

                try
                {
                    if (paragraph == lastParagraph && TextCursor.minus(line.start, 1).currentChar() == '\u000b')
                        shape.newLine();
                }
                catch (IndexOutOfRangeException ex)
                {
                    Util.ignoreException(ex);
                }

                if (lastParagraph != paragraph && TextCursor.isBefore(line.start, line.end) && lastParagraph != null)
                    shape.newParagraph();

                Hyperlink[] hyperlinkBox = {hyperlink};
                int[] bulletIndexBox = {bulletIndex};
                renderLine(shape, renderContext, true, line, x, columnY, hyperlinkBox, lastLineOfBlock,
                    bulletIndexBox, hyperlinkBrush);
                hyperlink = hyperlinkBox[0];
                bulletIndex = bulletIndexBox[0];
                lastParagraph = paragraph;
            }
        }
    }

    private RenderState defaultFill()
    {
        FloatColor color = new FloatColor(0.0f, 0.6f, 0.6f);
        if (lines.length > 0 && slide != null)
            color = new ColorFormat(null, SchemeColor.Hyperlink, true).resolveRgbForSlide(slide);

        return new RenderState(color.toColorValue().copy());
    }

    private void renderLine(ShapeComponent shape, ShapeRenderContext renderContext, boolean draw, LineBox line,
                            float x, float y, Hyperlink[] hyperlinks, boolean lastLineOfBlock, int[] bulletIndex,
                            RenderState hyperlinkBrush)
    {
        TextRun lastRun = null;
        TextRenderFont[] fonts = new TextRenderFont[4];
        ParagraphBlock paragraph = line.block;
        boolean rightToLeft = paragraph.getParagraphFormat().getRightToLeft();
        DeferredRunQueue runsToReorder = new DeferredRunQueue();
        TextCursor lineStartCursor = line.start.duplicate();
        TextCursor lineEnd = line.end.duplicate();
        EffectivePortionFormat firstPortionFormat = lineStartCursor.getRun().getFormat();
        byte underlineType = -1;
        IFillFormatEffectiveData underlineFillFormat = firstPortionFormat.getUnderlineFillFormat();
        ILineFormatEffectiveData underlineLineFormat = firstPortionFormat.getUnderlineLineFormat();
        ColorValue shadowColor = firstPortionFormat.getEffectFormat().getOuterShadowEffect() != null
            ? ColorValue.fromAwtColor(firstPortionFormat.getEffectFormat().getOuterShadowEffect().getShadowColor())
            : ColorValue.EMPTY.copy();
        float decoratedHeightSum = 0.0f;
        int decoratedCharCount = 0;
        byte strikethroughType = -1;
        TextCursor current = lineStartCursor.duplicate();
        float penX = paragraph.getParagraphFormat().getMarginLeft();

        if (line.isLastOfParagraph)
        {
            penX = computeFirstLineX(paragraph);
            if (hasBullet(paragraph))
            {
                TextRun bulletRun = current.getRun();
                if (paragraph.getParagraphFormat().getBullet().getType() == BulletType.Picture)
                {
                    try
                    {
                        PPImage image = (PPImage) paragraph.getParagraphFormat().bullet.getPicture().getImage();
                        float height = (paragraph.getParagraphFormat().getBullet().getHeight() < 0.0f
                            ? scaleFontSize(-paragraph.getParagraphFormat().getBullet().getHeight())
                            : scaleFontSize(bulletRun.getFormat().getFontHeight())
                                * paragraph.getParagraphFormat().getBullet().getHeight() / 100.0f) * 0.7f;
                        float width = 0.0f;
                        if (image != null)
                        {
                            width = image.getWidth() / Operators.toFloat(image.getHeight(), 9) * height;
                            if (draw)
                            {
                                shape.drawPicture(image, new RectangleF(x + firstLineOffset + line.leftOffset
                                    + computeHangingIndent(paragraph), y + verticalOffset + line.baseline - height,
                                    width, height), null);
                            }
                        }

                        penX = computeLineOffset(paragraph, width);
                    }
                    catch (RuntimeException ex)
                    {
                        if (!Operators.is(ex, OutOfMemoryException.class) && !Operators.is(ex, IndexOutOfRangeException.class))
                            throw ex;
                        Util.ignoreException(ex);
                    }
                }
                else
                {
                    IFontData bulletNumberFont = null;
                    if (paragraph.getParagraphFormat().bullet.isBulletHardFont()
                        && paragraph.getParagraphFormat().getBullet().getType() != BulletType.Numbered)
                        bulletNumberFont = paragraph.getParagraphFormat().getBullet().getFont();

                    TextRenderFont font = bulletNumberFont == null ? createDefaultBulletFont(renderContext, bulletRun)
                        : createBulletFontFrom(renderContext, bulletRun, bulletNumberFont,
                            loadOptions.getDefaultRegularFont(), false);

                    if (!FloatHelper.isNaN(paragraph.getParagraphFormat().getBullet().getHeight()))
                    {
                        if (paragraph.getParagraphFormat().getBullet().getHeight() < 0.0f)
                            font.setFontSize(-paragraph.getParagraphFormat().getBullet().getHeight());
                        else
                            font.setFontSize(font.getFontSize()
                                * paragraph.getParagraphFormat().getBullet().getHeight() / 100.0f + 0.5f);
                    }

                    font.setUnderlined(false);

                    if (paragraph.getParagraphFormat().bullet.isBulletHardColor())
                        font.setFillFormat(paragraph.getParagraphFormat().getBullet().getFillFormat());
                    else
                        font.setBrush(new RenderState(new ShapeFillSource(frame, shape.getStyle(), null, slide,
                            renderContext), bulletRun.getFormat().getFillFormat(), (byte) 1));

                    String text = bulletTexts[bulletIndex[0]];
                    if (rightToLeft)
                    {
                        String[] texts = {text};
                        CharClassifier.reverseRuns(texts);
                        text = texts[0];
                    }

                    Dimension2 size = measureText(text, font).copy();
                    penX = computeLineOffset(paragraph, size.getWidth());
                    float bulletX = x + firstLineOffset + line.leftOffset + computeHangingIndent(paragraph);

                    if (rightToLeft)
                    {
                        bulletX = line.leftOffset + line.ascent - (bulletX - line.leftOffset) - size.getWidth();
                        if (paragraph.getParagraphFormat().getAlignment() == 3)
                            bulletX += baselineY - line.ascent;
                    }

                    if (draw)
                        renderText(shape, text, new RectangleF(bulletX, y + verticalOffset + line.baseline,
                            size.getWidth(), size.getHeight()), font);
                }
            }

            bulletIndex[0]++;
        }

        float bulletEndX = penX;
        float textStartX = penX;
        TextCursor justifyStart = lineEnd.duplicate();
        float spacingPerSpace = 0.0f;
        float spacingPerHeight = 0.0f;

        if (paragraph.getParagraphFormat().getAlignment() == 3 && !lastLineOfBlock)
        {
            // justified line: spread the free space over the spaces after the last tab
            current.copyTo(justifyStart);
            TextCursor scan = current.duplicate();
            while (TextCursor.isBefore(scan, lineEnd))
            {
                char ch = scan.currentChar();
                scan.next();
                if (ch == '\t')
                    scan.copyTo(justifyStart);
            }

            justifyStart.copyTo(scan);
            int spaceCount = 0;
            float spaceHeightSum = 0.0f;

            while (TextCursor.isBefore(scan, lineEnd))
            {
                if (CharClassifier.isSpace(scan.currentChar()))
                {
                    spaceCount++;
                    spaceHeightSum += scan.getRun().getFormat().getFontHeight();
                }

                scan.next();
            }

            if (spaceCount > 0)
            {
                spacingPerSpace = (baselineY - (line.ascent + line.leftOffset)) * 0.75f / spaceCount;
                spacingPerHeight = (baselineY - (line.ascent + line.leftOffset)) * 0.25f / spaceHeightSum;
            }
        }

        float leftOffset = line.leftOffset;
        CharByCharCanvas charCanvas = Operators.as(shape, CharByCharCanvas.class);
        while (TextCursor.isBefore(current, lineEnd))
        {
            TextCursor runEnd = current.toEndOfRun().duplicate();

            if (TextCursor.isAfter(runEnd, lineEnd))
                lineEnd.copyTo(runEnd);

            TextRun run = current.getRun();

            if (!Hyperlink.op_Equality((Hyperlink) run.getFormat().getHyperlinkClick(), hyperlinks[0]))
            {
                if (hyperlinks[0] != null)
                    shape.closeHyperlink();
                hyperlinks[0] = (Hyperlink) run.getFormat().getHyperlinkClick();
                if (hyperlinks[0] != null)
                    shape.setHyperlink(hyperlinks[0]);
            }

            byte[] underlineTypeBox = {underlineType};
            ILineFormatEffectiveData[] underlineLineFormatBox = {underlineLineFormat};
            IFillFormatEffectiveData[] underlineFillFormatBox = {underlineFillFormat};
            readUnderlineStyle(run.getFormat(), underlineTypeBox, underlineLineFormatBox, underlineFillFormatBox);
            underlineType = underlineTypeBox[0];
            underlineLineFormat = underlineLineFormatBox[0];
            underlineFillFormat = underlineFillFormatBox[0];

            if (underlineType > 0 || strikethroughType > 0)
            {
                decoratedCharCount = 0;
                decoratedHeightSum = 0.0f;
            }

            while (TextCursor.notSame(current, runEnd) && current.currentChar() == '\t')
            {
                current.next();
                int[] tabAlignmentBox = {0};
                float tabAdvance = computeTabAdvance(current.duplicate(), penX, tabAlignmentBox);

                if (tabAlignmentBox[0] != 0 && line.tabs != null)
                {
                    int k;
                    for (k = 0; k < line.tabs.length && TextCursor.isBefore(line.tabs[k].position, current); ++k)
                    {
                    }

                    if (k < line.tabs.length && TextCursor.areSame(line.tabs[k].position, current))
                    {
                        penX = line.tabs[k].offset;
                        continue;
                    }
                }

                penX += tabAdvance;
            }

            TextCursor segmentCursor = current.duplicate();
            boolean pastJustifyStart = TextCursor.isNotBefore(current, justifyStart);

            if (charCanvas != null)
            {
                if (TextCursor.isBefore(segmentCursor, runEnd) && segmentCursor.currentChar() != '\t')
                    segmentCursor.next();
            }
            else if (pastJustifyStart)
            {
                runEnd.copyTo(segmentCursor);
            }
            else
            {
                while (TextCursor.isBefore(segmentCursor, runEnd) && segmentCursor.currentChar() != '\t')
                    segmentCursor.next();
            }

            segmentCursor.copyTo(runEnd);
            TextCursor wordEnd = runEnd.duplicate();
            if (pastJustifyStart)
                current.copyTo(wordEnd);

            do
            {
                if (TextCursor.isNotAfter(wordEnd, current))
                {
                    while (TextCursor.isBefore(wordEnd, runEnd) && !CharClassifier.isSpace(wordEnd.currentChar()))
                        wordEnd.next();

                    if (TextCursor.isBefore(wordEnd, runEnd))
                        wordEnd.next();
                }

                boolean runRtl = current.isRtlChar() || current.isLtrChar();
                TextCursor[] currentBox = {current};
                byte[] fontTypeBox = {(byte) 0};
                String text = TextCursor.readText(currentBox, wordEnd.duplicate(), fontTypeBox,
                    Operators.is(shape, GlyphLevelCanvas.class));
                currentBox[0].copyTo(current);
                byte fontType = fontTypeBox[0];

                if (line.block != null && "\t".equals(line.block.getPlainText()))
                    text = " ";

                if (run.getFormat().getTextCapType() == 2)
                    text = StringHelper.toUpperInvariant(text);

                if (!ObjectHelper.referenceEquals(run, lastRun))
                {
                    ArrayHelper.clear(ArrayHelper.wrap(fonts), 0, fonts.length);
                    lastRun = run;
                }

                byte fontIndex = fontType;
                boolean isHyperlink = run.getFormat().getHyperlinkClick() != null
                    || run.getFormat().getHyperlinkMouseOver() != null;
                if (fonts[fontIndex] == null)
                {
                    switch (fontType)
                    {
                        case 0:
                            fonts[fontIndex] = createDefaultBulletFont(renderContext, run);
                            if (isHyperlink)
                                fonts[fontIndex].setBrush(hyperlinkBrush);
                            break;
                        case 1:
                            fonts[fontIndex] = createAsianBulletFont(renderContext, run);
                            if (isHyperlink)
                                fonts[fontType].setBrush(hyperlinkBrush);
                            break;
                        case 2:
                            fonts[fontIndex] = createComplexBulletFont(renderContext, run);
                            if (isHyperlink)
                                fonts[fontIndex].setBrush(hyperlinkBrush);
                            break;
                        case 3:
                            fonts[fontIndex] = createSymbolBulletFont(renderContext, run);
                            if (isHyperlink)
                                fonts[fontIndex].setBrush(hyperlinkBrush);
                            break;
                        default:
                            break;
                    }
                }

                TextRenderFont font = fonts[fontIndex];
                boolean usedShadow = font.hasShadow();
                if (usedShadow)
                    font.getShadow().setColor(shadowColor);

                if (strikethroughType == -1)
                    strikethroughType = font.getUnderlineStyle();

                PointF pos = new PointF(firstLineOffset + x + leftOffset + penX,
                    verticalOffset + y + line.baseline);
                Dimension2 size = measureText(text, font).copy();

                byte verticalType = textFrame.getTextFrameFormat().getTextVerticalType();
                boolean isVertText = false;
                switch (((Presentation) textFrame.getPresentation()).getSourceFormat())
                {
                    case 0:
                        isVertText = verticalType == 1;
                        break;
                    case 1:
                        isVertText = verticalType == 4;
                        break;
                    default:
                        break;
                }

                boolean isEastAsianFontWithVertText = fontType == 1 && isVertText;
                boolean charInEastAsianFontWithVertText = isEastAsianFontWithVertText
                    && CharClassifier.isUprightChar(text.charAt(0));
                boolean segmentInVertText = isEastAsianFontWithVertText
                    || isVertText && line.charMap.getBlock().containsCharType((byte) 1);

                if (isEastAsianFontWithVertText)
                {
                    if (!charInEastAsianFontWithVertText)
                    {
                        float rotatedY = size.getWidth() + verticalOffset + y
                            + Operators.toInt((line.getBottom() - line.height) / line.height, 13) * line.height * 2.0f;
                        float freeSpace = frame.getHeight() - size.getHeight() * lines.length;

                        if (verticalAlign == 1)
                            freeSpace /= 2.0f;
                        else if (verticalAlign == 0)
                            freeSpace = 0.0f;

                        AffineMatrix pathBuilder = new AffineMatrix(1.0f, 0.0f, 0.0f, 1.0f, size.getWidth(),
                            size.getHeight() + rotatedY + freeSpace);
                        pathBuilder.rotate(270.0f);
                        shape.drawPathBuilder(pathBuilder);

                        float oldX = pos.getX();
                        pos.setX(pos.getY());
                        pos.setY(oldX);
                    }
                    else
                    {
                        pos.setX(pos.getX() + size.getWidth() / 4.0f);
                    }

                    font.setTextOrientation((byte) 0);
                }

                if (rightToLeft)
                {
                    float rtlX = line.leftOffset + line.ascent - (pos.getX() - line.leftOffset) - size.getWidth();

                    if (paragraph.getParagraphFormat().getAlignment() == 3)
                        rtlX += baselineY - line.ascent;

                    pos = new PointF(rtlX, pos.getY());
                }

                if (run.getFormat().getHighlightColor().getAlpha() != 0)
                {
                    shape.renderRect(new RectangleF(pos.getX(),
                        pos.getY() + font.getEscapementOffset() * 2.0f - size.getHeight(),
                        size.getWidth(), size.getHeight()).copy(),
                        null, new RenderState(ColorValue.fromAwtColor(run.getFormat().getHighlightColor())));
                }

                decoratedCharCount += text.length();
                decoratedHeightSum += text.length() * run.getFormat().getFontHeight();
                if (rightToLeft != runRtl)
                {
                    if (draw && (!TextCursor.areSame(current, lineEnd) || !" ".equals(text)))
                        runsToReorder.add(new TextChunk(text, new RectangleF(pos.getX(), pos.getY(), size.getWidth(), size.getHeight()), font));
                }
                else
                {
                    if (runsToReorder.isPending())
                        runsToReorder.flush(shape, this, rightToLeft);
                    if (draw)
                        renderText(shape, text, new RectangleF(pos.getX(), pos.getY(), size.getWidth(), size.getHeight()), font);
                }

                if (isEastAsianFontWithVertText && !charInEastAsianFontWithVertText)
                {
                    shape.flush();

                    float oldX = pos.getX();
                    pos.setX(pos.getY());
                    pos.setY(oldX);
                }

                if (draw && underlineType > 0)
                {
                    float startX = pos.getX();
                    float endX = pos.getX() + size.getWidth();
                    float underlineY = verticalOffset + y + line.baseline;

                    if (segmentInVertText)
                    {
                        underlineY -= line.descentSpace;
                        startX += size.getHeight() / 10.0f;
                        endX += size.getHeight() / 10.0f;

                        if (charInEastAsianFontWithVertText)
                        {
                            startX -= size.getWidth() / 4.0f;
                            endX -= size.getWidth() / 4.0f;
                        }
                    }

                    if (TextCursor.areSame(current, wordEnd))
                    {
                        if (rightToLeft && text.charAt(0) == ' ')
                            startX += measureText(" ", font).getWidth();
                        else if (!rightToLeft && text.charAt(text.length() - 1) == ' ')
                            endX -= measureText(" ", font).getWidth();
                    }

                    if (endX > startX)
                        renderUnderlineStyle(shape, renderContext, underlineType, decoratedCharCount,
                            decoratedHeightSum, underlineFillFormat, underlineLineFormat, hyperlinkBrush, startX, endX,
                            underlineY, usedShadow, shadowColor.copy());
                }

                if (draw && segmentInVertText && (strikethroughType == 1 || strikethroughType == 2))
                {
                    float startX = pos.getX();
                    float endX = pos.getX() + size.getWidth();
                    float strikeY = verticalOffset + y + line.baseline - line.descentSpace / 2.5f;
                    float fromX = startX + size.getHeight() / 10.0f;
                    float toX = endX + size.getHeight() / 10.0f;

                    if (charInEastAsianFontWithVertText)
                    {
                        fromX -= size.getWidth() / 4.0f;
                        toX -= size.getWidth() / 4.0f;
                    }

                    if (TextCursor.areSame(current, wordEnd))
                    {
                        if (rightToLeft && CharHelper.areEqual(text.charAt(0), ' '))
                            fromX += measureText(" ", font).getWidth();
                        else if (!rightToLeft && CharHelper.areEqual(text.charAt(text.length() - 1), ' '))
                            toX -= measureText(" ", font).getWidth();
                    }

                    if (toX > fromX)
                        renderUnderlineStyle(shape, renderContext, strikethroughType == 1 ? (byte) 2 : (byte) 3,
                            decoratedCharCount, decoratedHeightSum, firstPortionFormat.getFillFormat(),
                            firstPortionFormat.getLineFormat(), font.getBrush(), fromX, toX, strikeY, usedShadow,
                            shadowColor.copy());
                }

                penX += size.getWidth();

                if (TextCursor.areSame(current, wordEnd) && TextCursor.isBefore(current, runEnd))
                    penX += spacingPerSpace + spacingPerHeight * run.getFormat().getFontHeight();

                if (hyperlinks[0] != null && TextCursor.areSame(current, runEnd))
                {
                    shape.closeHyperlink();
                    hyperlinks[0] = null;
                }
            } while (TextCursor.isBefore(current, runEnd));
        }

        if (runsToReorder.isPending())
            runsToReorder.flush(shape, this, rightToLeft);
    }

    private void renderWave(ShapeComponent shape, ShapeRenderContext renderContext, float width,
                            float[] compoundArray, float[] dashPattern, float gap, IFillFormatEffectiveData fillFormat,
                            ILineFormatEffectiveData lineFormat, RenderState fallbackFill, float x1, float x2, float y)
    {
        GraphicsPath path = new GraphicsPath();
        Pen pen = new Pen(ColorValue.fromArgb(255, 0, 0, 0), width);

        if (compoundArray != null)
            pen.setCompoundArray(compoundArray);
        if (dashPattern != null)
            pen.setDashPattern(dashPattern);

        if (FloatHelper.isNaN(gap))
        {
            path.addLine(x1, y, x2, y);
        }
        else
        {
            float offset = gap / 2.0f;
            float chunk = gap * 2.0f;
            for (float px = x1; px < x2; px += chunk)
            {
                path.addLine(px, y - offset, px + gap, y + offset);
                path.addLine(px + gap, y + offset, px + chunk, y - offset);
            }
        }

        path.widen(pen);

        RenderState fill = fallbackFill;
        if (fillFormat != null)
            fill = new RenderState(new ShapeFillSource(frame, shape.getStyle(), null, slide, renderContext), fillFormat,
                (byte) 1);

        shape.drawPath(path,
            lineFormat != null && lineFormat.getFillFormat().getFillType() > 0
                ? new LayoutContext(new ShapeFillSource(frame, shape.getStyle(), null, slide, renderContext), lineFormat)
                : null, fill);
    }

    private void renderUnderlineStyle(ShapeComponent shape, ShapeRenderContext renderContext, byte underlineType,
                                      int charCount, float heightSum, IFillFormatEffectiveData fillFormat,
                                      ILineFormatEffectiveData lineFormat, RenderState renderState, float x1, float x2,
                                      float y, boolean usedShadow, ColorValue shadowColor)
    {
        if (underlineType > 0 && charCount > 0)
        {
            float averageHeight = heightSum / charCount;

            if (usedShadow)
            {
                PointF scale = shape.getScale();
                float shadowXOffset = scale.getX() * averageHeight / 15.0f;
                float shadowYOffset = scale.getY() * averageHeight / 15.0f;
                renderUnderlineStyle(shape, renderContext, underlineType, charCount, heightSum, null, lineFormat,
                    new RenderState(shadowColor.copy()), x1 + shadowXOffset, x2 + shadowXOffset,
                    y + shadowYOffset, false, ColorValue.EMPTY.copy());
            }

            float width = averageHeight / 20.0f;
            float[] compoundArray = null;
            float[] dashPattern = null;
            float gap = Float.NaN;
            switch (underlineType)
            {
                case 1:
                case 2:
                    width = averageHeight * 0.07f;
                    break;
                case 3:
                    width = averageHeight * 0.13f;
                    compoundArray = WAVE_PHASES_A;
                    break;
                case 4:
                    width = averageHeight * 0.13f;
                    break;
                case 5:
                    width = averageHeight * 0.07f;
                    dashPattern = DASH_PATTERN;
                    break;
                case 6:
                    width = averageHeight * 0.13f;
                    dashPattern = DOT_PATTERN;
                    break;
                case 7:
                    width = averageHeight * 0.07f;
                    dashPattern = LONG_DASH_PATTERN;
                    break;
                case 8:
                    width = averageHeight * 0.13f;
                    dashPattern = DASH_DOT_PATTERN;
                    break;
                case 9:
                    width = averageHeight * 0.07f;
                    dashPattern = DASH_LONG_PATTERN;
                    break;
                case 10:
                    width = averageHeight * 0.13f;
                    dashPattern = DASH_SHORT_PATTERN;
                    break;
                case 11:
                    width = averageHeight * 0.07f;
                    dashPattern = DASH_DOT_COMPOUND;
                    break;
                case 12:
                    width = averageHeight * 0.13f;
                    dashPattern = DOT_DASH_COMPOUND;
                    break;
                case 13:
                    width = averageHeight * 0.07f;
                    dashPattern = DASH_DOT_DOT_COMPOUND;
                    break;
                case 14:
                    width = averageHeight * 0.13f;
                    dashPattern = DOT_DOT_DASH_COMPOUND;
                    break;
                case 15:
                    width = averageHeight * 0.01f;
                    gap = averageHeight * 0.13f - width;
                    break;
                case 16:
                    width = averageHeight * 0.02f;
                    gap = averageHeight * 0.13f - width;
                    break;
                case 17:
                    width = averageHeight * 0.07f;
                    compoundArray = WAVE_PHASES_B;
                    gap = averageHeight * 0.13f - width;
                    break;
                default:
                    break;
            }

            renderWave(shape, renderContext, width, compoundArray, dashPattern, gap, fillFormat, lineFormat,
                renderState, x1, x2, y + averageHeight / 10.0f);
        }
    }

    private void renderDecoration(ShapeComponent shape, ShapeRenderContext renderContext, byte decorationStyle,
                                  int charCount, float heightSum, ColorValue color, float x1, float x2, float y,
                                  boolean shadow)
    {
        if (decorationStyle < 1)
            return;

        IFillFormatEffectiveData fillFormat = null;
        ILineFormatEffectiveData lineFormat = null;
        float averageHeight = heightSum / charCount;

        if (shadow)
        {
            PointF scale = shape.getScale();
            float shadowXOffset = scale.getX() * averageHeight / 15.0f;
            float shadowYOffset = scale.getY() * averageHeight / 15.0f;

            renderDecoration(shape, renderContext, decorationStyle, charCount, heightSum, color.copy(),
                x1 + shadowXOffset, x2 + shadowXOffset, y + shadowYOffset, false);
        }

        float width = Float.NaN;
        float[] compoundArray = null;

        switch (decorationStyle)
        {
            case 1:
                width = averageHeight * 0.07f;
                break;

            case 2:
                width = averageHeight * 0.07f * 3.0f;
                compoundArray = WAVE_PHASES_C;
                break;

            default:
                break;
        }

        renderWave(shape, renderContext, width, compoundArray, null, Float.NaN, fillFormat, lineFormat,
            new RenderState(color.copy()), x1, x2, y - averageHeight / 4.0f);
    }

    private void renderText(ShapeComponent g, String text, RectangleF layout, TextRenderFont font)
    {
        FontInstance fontInstance = font.getFontInstance();
        int supportedEnd = fontInstance.skipSupportedPrefix(text, 0, text.length());

        // symbol fonts keep their glyphs in the private use area
        if (text.length() == 1 && text.charAt(0) < '\uf000'
            && (fontInstance.getFamilyName().equalsIgnoreCase("Wingdings")
                || fontInstance.getFamilyName().equalsIgnoreCase("Wingdings 2")
                || fontInstance.getFamilyName().equalsIgnoreCase("Webdings")))
        {
            text = String.valueOf((char) (text.charAt(0) + 61440));
        }

        if (supportedEnd == text.length())
        {
            drawGlyphs(g, text, layout.copy(), font);
        }
        else
        {
            String[] fonts = fontInstance.isResolved()
                ? fontInstance.getFallbackFonts(text.charAt(supportedEnd),
                    fontInstance.getFontMetrics().getCharSet() & 0xff, font.getLanguageId(),
                    fontInstance.getPitchAndFamily())
                : fontInstance.getFallbackFonts(text.charAt(supportedEnd), font.getCharSet(), font.getLanguageId(),
                    font.getPitchFamily());

            boolean bidiSupport = !StringHelper.isNullOrEmpty(font.getBidiFontName());
            TextRenderFont[] runProps = new TextRenderFont[fonts.length + (bidiSupport ? 2 : 1)];

            if (fonts.length > 0)
            {
                FontSubstitutionRegistry.registerFallback(font.getFontName(), fonts[0]);

                FontData[] fontSubstitutionSequence = new FontData[fonts.length];
                for (int i = 0; i < fontSubstitutionSequence.length; ++i)
                {
                    fontSubstitutionSequence[i] = new FontData(fonts[i]);
                }

                FontSubstitutionRegistry.warnSubstitution(loadOptions, new FontData(font.getFontName()),
                    fontSubstitutionSequence);
            }

            runProps[0] = font;
            if (bidiSupport)
            {
                runProps[runProps.length - 1] = font.cloneFont();
                runProps[runProps.length - 1].setFontName(font.getBidiFontName());
            }

            int pos = 0;
            int runPos = 0;
            float x = 0.0f;
            while (runPos < text.length())
            {
                while (pos < text.length() && text.charAt(pos) != '\u202e' && text.charAt(pos) != '\u202d')
                    ++pos;

                if (runPos < pos)
                {
                    x += measureRangeSegment(g, text, 0, runPos, pos - runPos,
                        new RectangleF(layout.getX() + x, layout.getY(), layout.getWidth() - x, layout.getHeight()),
                        0, runProps, fonts, null);
                }

                runPos = pos;
                while (pos < text.length() && text.charAt(pos) != '\u202c')
                    ++pos;
                if (pos < text.length())
                    ++pos;

                if (runPos < pos)
                {
                    List<BidiRun> rtlRuns = new List<BidiRun>();
                    measureRangeSegment(g, text, text.charAt(runPos) == '\u202e' ? -1 : 1, runPos + 1,
                        pos - runPos - 2, layout.copy(), 0, runProps, fonts, rtlRuns);
                    runPos = pos;
                    while (rtlRuns.size() > 0)
                    {
                        BidiRun chunk = rtlRuns.get_Item(rtlRuns.size() - 1);
                        rtlRuns.removeAt(rtlRuns.size() - 1);

                        String usedText = StringHelper.format("\u202e{0}\u202c",
                            StringHelper.substring(chunk.text, chunk.start, chunk.end - chunk.start));
                        Dimension2 size = measureGlyphs(usedText, runProps[0]).copy();
                        drawGlyphs(g, usedText,
                            new RectangleF(layout.getX() + x, layout.getY(), layout.getWidth() - x, layout.getHeight()),
                            chunk.font);

                        x += size.getWidth();
                    }
                }
            }
        }
    }

    private float measureRangeSegment(ShapeComponent g, String text, int level, int runPos, int runLen,
                                      RectangleF layout, int runPropsIndex, TextRenderFont[] runProps, String[] fonts,
                                      List<BidiRun> rtlRuns)
    {
        TextRenderFont font = runProps[runPropsIndex];
        if (font == null)
        {
            TextRenderFont fallbackFont = runProps[0].cloneFont();
            font = fallbackFont;
            runProps[runPropsIndex] = fallbackFont;
            font.setFontName(fonts[runPropsIndex - 1]);
        }

        FontInstance fontInstance = font.getFontInstance();
        int end = runPos + runLen;
        float x = layout.getX();
        float width = 0.0f;

        while (runPos < end)
        {
            int supportedEnd = fontInstance.skipSupportedPrefix(text, runPos, end - runPos);

            if (runPos < supportedEnd)
            {
                if (runPos > 0 && text.charAt(runPos - 1) == '\u200d')
                    --runPos;

                if (level == 0)
                {
                    String str = StringHelper.substring(text, runPos, supportedEnd - runPos);
                    Dimension2 size = measureGlyphs(str, font).copy();
                    width += size.getWidth();
                    drawGlyphs(g, str, new RectangleF(x, layout.getY(), size.getWidth(), layout.getHeight()), font);
                    x += size.getWidth();
                }
                else if (level > 0)
                {
                    String str = StringHelper.format("\u202d{0}\u202c",
                        StringHelper.substring(text, runPos, supportedEnd - runPos));
                    Dimension2 size = measureGlyphs(str, font).copy();
                    width += size.getWidth();
                    drawGlyphs(g, str, new RectangleF(x, layout.getY(), size.getWidth(), layout.getHeight()), font);
                    x += size.getWidth();
                }
                else
                {
                    rtlRuns.addItem(new BidiRun(text, runPos, supportedEnd, font));
                }

                runPos = supportedEnd;
            }

            if (runPos < end)
            {
                int unsupportedEnd = fontInstance.skipUnsupportedPrefix(text, runPos, end - runPos);
                if (runPropsIndex + 1 < runProps.length)
                {
                    float fragWidth = measureRangeSegment(g, text, level, runPos, unsupportedEnd - runPos,
                        new RectangleF(x, layout.getY(), layout.getWidth() - width, layout.getHeight()),
                        runPropsIndex + 1, runProps, fonts, rtlRuns);
                    x += fragWidth;
                    width += fragWidth;
                }
                else if (level == 0)
                {
                    String str = StringHelper.substring(text, runPos, unsupportedEnd - runPos);
                    Dimension2 size = measureGlyphs(str, runProps[0]).copy();
                    width += size.getWidth();
                    drawGlyphs(g, str, new RectangleF(x, layout.getY(), size.getWidth(), layout.getHeight()),
                        runProps[0]);
                    x += size.getWidth();
                }
                else if (level > 0)
                {
                    String str = StringHelper.format("\u202d{0}\u202c",
                        StringHelper.substring(text, runPos, unsupportedEnd - runPos));
                    Dimension2 size = measureGlyphs(str, runProps[0]).copy();
                    width += size.getWidth();
                    drawGlyphs(g, str, new RectangleF(x, layout.getY(), size.getWidth(), layout.getHeight()),
                        runProps[0]);
                    x += size.getWidth();
                }
                else
                {
                    rtlRuns.addItem(new BidiRun(text, runPos, unsupportedEnd, runProps[0]));
                }

                runPos = unsupportedEnd;
            }
        }

        return width;
    }

    private void drawGlyphs(ShapeComponent g, String text, RectangleF layout, TextRenderFont font)
    {
        GlyphRunMap[] glyphMapBox = {null};
        symbolFontTable.tryGetValue(font.getFontName(), glyphMapBox);
        GlyphRunMap glyphMap = glyphMapBox[0];
        float x = layout.getX();

        if (glyphMap != null)
        {
            int pos = 0;
            while (pos < text.length())
            {
                int[] posBox = {pos};
                String chunk = glyphMap.readRun(text, posBox);
                pos = posBox[0];

                float shift = glyphMap.getValueFor(chunk.charAt(0)) * font.getFontSize();
                TextRenderFont chunkFont = font;
                if (!FloatHelper.isNaN(shift))
                {
                    chunkFont = font.cloneFont();
                    chunkFont.setBaselineShift(shift);
                }

                Dimension2 size = emptyTextMeasurer.measure(chunk, new PointF(0.0f, 0.0f), chunkFont).copy();
                g.drawString(chunk, new RectangleF(x, layout.getY(), size.getWidth(), layout.getHeight()), chunkFont);
                x += size.getWidth();
            }
        }
        else
        {
            g.drawString(text, layout.copy(), font);
        }
    }

    private Dimension2 measureText(String text, TextRenderFont font)
    {
        float[] descentBox = {0.0f};
        Dimension2 result = measureTextWithAscent(text, font, descentBox);
        float descent = descentBox[0];
        return result;
    }

    private Dimension2 measureTextWithAscent(String text, TextRenderFont font, float[] descent)
    {
        FontInstance fontInstance = font.getFontInstance();
        int supportedEnd = fontInstance.skipSupportedPrefix(text, 0, text.length());

        if (text.length() == 1 && text.charAt(0) < '\uf000'
            && (fontInstance.getFamilyName().equalsIgnoreCase("Wingdings")
                || fontInstance.getFamilyName().equalsIgnoreCase("Wingdings 2")
                || fontInstance.getFamilyName().equalsIgnoreCase("Webdings")))
        {
            text = String.valueOf((char) (text.charAt(0) + 61440));
        }

        if (supportedEnd == text.length())
        {
            float[] heightBox = {0.0f};
            computeFontMetrics(fontInstance, heightBox, descent);
            float height = heightBox[0];
            return new Dimension2(measureGlyphs(text, font).getWidth(), height);
        }

        descent[0] = 0.0f;
        String[] fonts = fontInstance.isResolved()
            ? fontInstance.getFallbackFonts(text.charAt(supportedEnd),
                fontInstance.getFontMetrics().getCharSet() & 0xff, font.getLanguageId(),
                fontInstance.getPitchAndFamily())
            : fontInstance.getFallbackFonts(text.charAt(supportedEnd), font.getCharSet(), font.getLanguageId(),
                font.getPitchFamily());

        boolean bidiSupport = !StringHelper.isNullOrEmpty(font.getBidiFontName());
        TextRenderFont[] runProps = new TextRenderFont[fonts.length + (bidiSupport ? 2 : 1)];
        runProps[0] = font;
        if (bidiSupport)
        {
            runProps[runProps.length - 1] = font.cloneFont();
            runProps[runProps.length - 1].setFontName(font.getBidiFontName());
        }

        int pos = 0;
        int runPos = 0;
        float width = 0.0f;
        float height = 0.0f;
        while (runPos < text.length())
        {
            while (pos < text.length() && text.charAt(pos) != '\u202e' && text.charAt(pos) != '\u202d')
                ++pos;

            if (runPos < pos)
            {
                Dimension2 size = measureSegment(text, runPos, pos - runPos, 0, runProps, fonts).copy();
                width += size.getWidth();
                if (size.getHeight() > height)
                    height = size.getHeight();
            }

            runPos = pos;
            while (pos < text.length() && text.charAt(pos) != '\u202c')
                ++pos;

            if (pos < text.length())
                ++pos;

            if (runPos < pos)
            {
                Dimension2 size = measureSegment(text, runPos + 1, pos - runPos - 2, 0, runProps, fonts).copy();
                width += size.getWidth();
                if (size.getHeight() > height)
                    height = size.getHeight();

                runPos = pos;
            }
        }

        for (int i = 0; i < runProps.length; ++i)
        {
            if (runProps[i] != null)
            {
                FontInstance runFontInstance = runProps[i].getFontInstance();
                if (runFontInstance.isResolved())
                {
                    float[] heightBox = {height};
                    computeFontMetrics(runFontInstance, heightBox, descent);
                    float resolvedHeight = heightBox[0];
                    return new Dimension2(width, resolvedHeight);
                }
            }
        }

        float[] heightBox = {height};
        computeFontMetrics(font.getFontInstance(), heightBox, descent);
        float resolvedHeight = heightBox[0];
        return new Dimension2(width, resolvedHeight);
    }

    private Dimension2 measureSegment(String text, int runPos, int runLen, int level, TextRenderFont[] runProps,
                                 String[] fonts)
    {
        TextRenderFont font = runProps[level];
        if (font == null)
        {
            TextRenderFont fallbackFont = runProps[0].cloneFont();
            font = fallbackFont;
            runProps[level] = fallbackFont;
            font.setFontName(fonts[level - 1]);
        }

        FontInstance fontInstance = font.getFontInstance();
        int end = runPos + runLen;
        float width = 0.0f;
        float height = 0.0f;

        while (runPos < end)
        {
            int supportedEnd = fontInstance.skipSupportedPrefix(text, runPos, end - runPos);

            if (runPos < supportedEnd)
            {
                width += measureGlyphs(StringHelper.substring(text, runPos, supportedEnd - runPos), font).copy()
                    .getWidth();
                runPos = supportedEnd;
            }

            if (runPos < end)
            {
                int unsupportedEnd = fontInstance.skipUnsupportedPrefix(text, runPos, end - runPos);
                if (level + 1 < runProps.length)
                {
                    width += measureSegment(text, runPos, unsupportedEnd - runPos, level + 1, runProps, fonts).copy()
                        .getWidth();
                }
                else
                {
                    width += measureGlyphs(StringHelper.substring(text, runPos, unsupportedEnd - runPos), runProps[0])
                        .copy().getWidth();
                }

                runPos = unsupportedEnd;
            }
        }

        return new Dimension2(width, height);
    }

    private Dimension2 measureGlyphs(String text, TextRenderFont font)
    {
        GlyphRunMap glyphMap = null;
        if (font.getFontName() != null)
        {
            GlyphRunMap[] glyphMapBox = {glyphMap};
            symbolFontTable.tryGetValue(font.getFontName(), glyphMapBox);
            glyphMap = glyphMapBox[0];
        }

        if (glyphMap != null)
        {
            Dimension2 result = new Dimension2(0.0f, 0.0f);
            int pos = 0;
            while (pos < text.length())
            {
                int[] posBox = {pos};
                String chunk = glyphMap.readRun(text, posBox);
                pos = posBox[0];

                float shift = glyphMap.getValueFor(chunk.charAt(0)) * font.getFontSize();
                TextRenderFont chunkFont = font;
                if (!FloatHelper.isNaN(shift))
                {
                    chunkFont = font.cloneFont();
                    chunkFont.setBaselineShift(shift);
                }

                Dimension2 size = emptyTextMeasurer.measure(chunk, new PointF(0.0f, 0.0f), chunkFont).copy();
                result.setWidth(result.getWidth() + size.getWidth());
                result.setHeight(MathHelper.max(result.getHeight(), size.getHeight()));
            }

            return result;
        }

        return emptyTextMeasurer.measure(text, new PointF(0.0f, 0.0f), font);
    }

    private float measureRange(TextCursor from, TextCursor to, TextRun run)
    {
        float[] metricsBox = {0.0f};
        float width = measureRangeDetailed(from.duplicate(), to.duplicate(), run, metricsBox, metricsBox);
        float metrics = metricsBox[0];
        return width;
    }

    private float measureRangeDetailed(TextCursor from, TextCursor to, TextRun run, float[] textHeight,
                                       float[] textDescent)
    {
        TextRenderFont latinFont = null;
        TextRenderFont asianFont = null;
        TextRenderFont complexFont = null;
        TextRenderFont symbolFont = null;
        textDescent[0] = 0.0f;
        textHeight[0] = 0.0f;
        float width = 0.0f;

        do
        {
            TextCursor[] fromBox = {from};
            byte[] fontTypeBox = {(byte) 0};
            String chunkText = run.getFormat().getTextCapType() == 2
                ? StringHelper.toUpperInvariant(TextCursor.readText(fromBox, to.duplicate(), fontTypeBox, false))
                : TextCursor.readText(fromBox, to.duplicate(), fontTypeBox, false);
            fromBox[0].copyTo(from);

            TextRenderFont font;
            switch (fontTypeBox[0])
            {
                case 0:
                    if (latinFont == null)
                        latinFont = createDefaultBulletFont(null, run);
                    font = latinFont;
                    break;
                case 1:
                    if (asianFont == null)
                        asianFont = createAsianBulletFont(null, run);
                    font = asianFont;
                    break;
                case 2:
                    if (complexFont == null)
                        complexFont = createComplexBulletFont(null, run);
                    font = complexFont;
                    break;
                case 3:
                    if (symbolFont == null)
                        symbolFont = createSymbolBulletFont(null, run);
                    font = symbolFont;
                    break;
                default:
                    if (latinFont == null)
                        latinFont = createDefaultBulletFont(null, run);
                    font = latinFont;
                    break;
            }

            float[] descentBox = {0.0f};
            Dimension2 size = measureTextWithAscent(chunkText, font, descentBox).copy();
            float descent = descentBox[0];

            if (textHeight[0] < size.getHeight())
                textHeight[0] = size.getHeight();
            if (textDescent[0] < descent)
                textDescent[0] = descent;
            width += size.getWidth();
        } while (TextCursor.isBefore(from, to));

        return width;
    }

    static void computeBulletMetrics(DrawingFont fontMetrics, float[] textHeight, float[] textDescent)
    {
        FontEntry family = fontMetrics.getFamily2();
        textHeight[0] = fontMetrics.getSize() * TEXT_HEIGHT_FACTOR;
        float ascent = family.getCellAscent(fontMetrics.getStyle());
        float descent = family.getCellDescent(fontMetrics.getStyle());
        textDescent[0] = textHeight[0] * descent / (ascent + descent);
    }

    static void computeFontMetrics(FontInstance fontInstance, float[] textHeight, float[] textDescent)
    {
        textHeight[0] = fontInstance.getFontMetrics().getSize() * TEXT_HEIGHT_FACTOR;
        float ascent = fontInstance.getMetrics().getAscent();
        float descent = fontInstance.getMetrics().getDescent();
        textDescent[0] = textHeight[0] * descent / (ascent + descent);
    }

    private float computeTabAdvance(TextCursor it, float x, int[] tabAlignment)
    {
        ParagraphBlock paragraph = it.getParagraphBlock();
        tabAlignment[0] = 0;

        ITabEffectiveData[] tabStops = it.getParagraphBlock().getParagraphFormat().getTabs();

        float defaultTabSize = it.getParagraphBlock().getParagraphFormat().getDefaultTabSize() <= 0.0f
            ? 1e-05f : it.getParagraphBlock().getParagraphFormat().getDefaultTabSize();
        if (tabStops == null)
        {
            if (x < paragraph.getParagraphFormat().getMarginLeft())
                return paragraph.getParagraphFormat().getMarginLeft() + paragraph.getParagraphFormat().getIndent() - x;

            return Operators.toFloat(MathHelper.floor(1.0f + x / defaultTabSize), 14) * defaultTabSize - x;
        }

        int k = 0;
        if (tabStops.length > 0 && (tabStops[0].getPosition() != 0.0 || x != 0.0f))
        {
            while (k < tabStops.length && (float) tabStops[k].getPosition() <= x + 1e-05f)
                ++k;
        }

        if (k < tabStops.length)
        {
            if (x < paragraph.getParagraphFormat().getMarginLeft()
                && tabStops[k].getPosition() > paragraph.getParagraphFormat().getMarginLeft())
                return paragraph.getParagraphFormat().getMarginLeft() - x;
            tabAlignment[0] = tabStops[k].getAlignment();
            if (tabStops[k].getPosition() == 0.0 && x == 0.0f)
                return Float.MIN_VALUE;
            return (float) (tabStops[k].getPosition() - x);
        }

        if (k > 0 && k == tabStops.length
            && MathHelper.round(tabStops[k - 1].getPosition()) >= MathHelper.round(x))
            return (float) (tabStops[k - 1].getPosition() - x);

        if (x < paragraph.getParagraphFormat().getMarginLeft())
            return paragraph.getParagraphFormat().getMarginLeft() - x;

        return Operators.toFloat(MathHelper.floor(1.0f + x / defaultTabSize), 14) * defaultTabSize - x;
    }

    private TextCursor breakAt(TextCursor start, TextCursor end, float lineWidth)
    {
        TextRun run = start.getRun();
        boolean hangingPunctuation = start.getParagraphBlock().getParagraphFormat().getHangingPunctuation();
        TextRenderFont font = createDefaultBulletFont(null, run);
        TextCursor it = start.duplicate();
        boolean previousHanging = false;

        if (TextCursor.isBefore(it, end) && it.currentChar() == '\t')
            it.next();

        while (TextCursor.isBefore(it, end))
        {
            lineWidth -= measureText(StringHelper.repeat(it.currentChar(), 1), font).getWidth();
            boolean isHanging = hangingPunctuation && CharClassifier.isHangingPunctuation(it.currentChar());
            if (lineWidth < -0.5)
            {
                if (!isHanging)
                    return it;
                if (previousHanging)
                {
                    it.previous();
                    return it;
                }
            }

            previousHanging = isHanging;
            it.next();
        }

        return it;
    }

    String getFontName2(IFontData font)
    {
        if (font == null)
            return "Arial";

        String name = font.getFontName();
        if (StringHelper.isNullOrEmpty(name))
            return "Arial";

        if (name.charAt(0) == '+')
        {
            IFontData themeFont = null;
            switch (themeFontMap.indexOf(name))
            {
                case 0:
                    themeFont = fontScheme.getMinor().getLatinFont();
                    break;
                case 1:
                    themeFont = fontScheme.getMinor().getEastAsianFont();
                    break;
                case 2:
                    themeFont = fontScheme.getMinor().getComplexScriptFont();
                    break;
                case 3:
                    themeFont = fontScheme.getMajor().getLatinFont();
                    break;
                case 4:
                    themeFont = fontScheme.getMajor().getEastAsianFont();
                    break;
                case 5:
                    themeFont = fontScheme.getMajor().getComplexScriptFont();
                    break;
                default:
                    break;
            }

            name = themeFont != null ? themeFont.getFontName() : "Arial";
        }

        return name;
    }

    int getFontStyleFlags(IPortion portion)
    {
        int result = 0;
        if (portion.getPortionFormat().getFontBold() == 1)
            result |= 1;
        if (portion.getPortionFormat().getFontItalic() == 1)
            result |= 2;
        if (portion.getPortionFormat().getFontUnderline() > 0)
            result |= 4;
        return result;
    }

    float getFontHeight2(IPortion portion)
    {
        return scaleFontSize(portion.getPortionFormat().getFontHeight());
    }

    float scaleFontSize(float value)
    {
        float fontHeight = value * fontScale;
        if (fontScale != 1.0f)
            fontHeight = Operators.toFloat(MathHelper.round(fontHeight), 14);
        return fontHeight;
    }

    DrawingFont getBulletFont(Paragraph paragraph)
    {
        IPortion portion = paragraph.getPortions().get_Item(0);
        IParagraphFormat format = paragraph.getParagraphFormat();
        DrawingFont font;
        if (format.getBullet().isBulletHardFont() == 1 && format.getBullet().getType() == BulletType.Symbol)
        {
            font = getFontMetrics(portion, format.getBullet().getFont(), format.getBullet().getHeight() / 100.0f, true);
        }
        else
        {
            font = getFontMetrics(portion, portion.getPortionFormat().getLatinFont(),
                format.getBullet().getHeight() / 100.0f, false);
            if (font.getStyle() != 0)
            {
                if (format.getBullet().getType() == BulletType.Symbol)
                    return new DrawingFont(font.getFamily2(), font.getSize(), 0, 3);
                return new DrawingFont(font.getFamily2(), font.getSize(), font.getStyle() & ~3, 3);
            }
        }

        return font;
    }

    DrawingFont getLatinFont2(Portion portion)
    {
        return getFontMetrics(portion, portion.getPortionFormat().getLatinFont(), 1.0f, false);
    }

    DrawingFont getSymbolFont2(Portion portion)
    {
        return getFontMetrics(portion, portion.getPortionFormat().getSymbolFont(), 1.0f, false);
    }

    private DrawingFont getFontMetricsByName(String name, float heightPoints, int styles)
    {
        return new DrawingFont(name, heightPoints, styles, 3);
    }

    private DrawingFont getFontMetrics(IPortion portion, IFontData fontData, float factor, boolean ignoreStyles)
    {
        int styles = ignoreStyles ? 0 : getFontStyleFlags(portion);
        float fs = getFontHeight2(portion) * factor
            * (portion.getPortionFormat().getEscapement() == 0.0f ? 1.0f : 0.7f);

        if (factor < 0.0f)
            fs = scaleFontSize((short) (int) (-factor * 100.0f + 0.5));

        float height = scaleHeight(fs);
        if (height < 1.0f)
            height = 1.0f;

        DrawingFont value;
        try
        {
            if (fontData != null)
                value = getFontMetricsByName(getFontName2(fontData), height, styles);
            else
                value = getFontMetricsByName(
                    ((FontsEffectiveData) effectiveFonts).resolveFontName(portion.getPortionFormat().getLanguageId()),
                    height, styles);
        }
        catch (RuntimeException ex)
        {
            Util.ignoreException(ex);
            value = getFontMetricsByName("Arial", height, styles);
        }

        return value;
    }

    private TextRenderFont createDefaultBulletFont(ShapeRenderContext renderContext, TextRun run)
    {
        int[] charSetBox = {0};
        byte[] pitchFamilyBox = {(byte) 0};
        byte[][] panoseBox = {null};
        String fontName = readLatinFont(run, charSetBox, pitchFamilyBox, panoseBox);
        int charSet = charSetBox[0];
        byte pitchFamily = pitchFamilyBox[0];
        byte[] panose = panoseBox[0];
        EffectivePortionFormat pfd = run.getFormat();
        latestBulletFont = new TextRenderFont(pfd, fontName, charSet, pitchFamily, panose,
            loadOptions.getDefaultRegularFont(), scaleHeight(pfd.getFontHeight()), frame, slide, renderContext);
        return latestBulletFont;
    }

    private TextRenderFont createAsianBulletFont(ShapeRenderContext renderContext, TextRun run)
    {
        int[] charSetBox = {0};
        byte[] pitchFamilyBox = {(byte) 0};
        byte[][] panoseBox = {null};
        String fontName = readEastAsianFont(run, charSetBox, pitchFamilyBox, panoseBox);
        int charSet = charSetBox[0];
        byte pitchFamily = pitchFamilyBox[0];
        byte[] panose = panoseBox[0];
        EffectivePortionFormat pfd = run.getFormat();
        return new TextRenderFont(pfd, fontName, charSet, pitchFamily, panose, loadOptions.getDefaultAsianFont(),
            scaleHeight(pfd.getFontHeight()), frame, slide, renderContext);
    }

    private TextRenderFont createComplexBulletFont(ShapeRenderContext renderContext, TextRun run)
    {
        int[] charSetBox = {0};
        byte[] pitchFamilyBox = {(byte) 0};
        byte[][] panoseBox = {null};
        String fontName = readComplexScriptFont(run, charSetBox, pitchFamilyBox, panoseBox);
        int charSet = charSetBox[0];
        byte pitchFamily = pitchFamilyBox[0];
        byte[] panose = panoseBox[0];
        EffectivePortionFormat pfd = run.getFormat();
        return new TextRenderFont(pfd, fontName, charSet, pitchFamily, panose, loadOptions.getDefaultAsianFont(),
            scaleHeight(pfd.getFontHeight()), frame, slide, renderContext);
    }

    private TextRenderFont createSymbolBulletFont(ShapeRenderContext renderContext, TextRun run)
    {
        EffectivePortionFormat pfd = run.getFormat();
        if (pfd.getSymbolFont() != null)
        {
            return new TextRenderFont(pfd, pfd.getSymbolFont().getFontName(),
                Operators.toInt(Byte.valueOf(((FontData) pfd.getSymbolFont()).getCharset()), 6),
                ((FontData) pfd.getSymbolFont()).getPitchFamily(), ((FontData) pfd.getSymbolFont()).getPanoseBytes(),
                loadOptions.getDefaultSymbolFont(), scaleHeight(pfd.getFontHeight()), frame, slide, renderContext);
        }

        return new TextRenderFont(pfd, "Wingdings", 2, (byte) 0, null, loadOptions.getDefaultSymbolFont(),
            scaleHeight(pfd.getFontHeight()), frame, slide, renderContext);
    }

    private float scaleHeight(float value)
    {
        if (fontScale == 1.0f)
            return value;
        return Operators.toFloat(MathHelper.round(value * fontScale), 14);
    }

    private String readLatinFont(TextRun run, int[] charSet, byte[] pitchFamily, byte[][] panose)
    {
        FontData latinFont = (FontData) run.getFormat().getLatinFont();
        String fontName = latinFont.getFontName();
        charSet[0] = Operators.toInt(latinFont.getCharset(), 6);
        pitchFamily[0] = latinFont.getPitchFamily();
        panose[0] = latinFont.getPanoseBytes();
        return fontName;
    }

    private String readEastAsianFont(TextRun run, int[] charSet, byte[] pitchFamily, byte[][] panose)
    {
        FontData eastAsianFont = (FontData) run.getFormat().getEastAsianFont();
        String fontName = eastAsianFont.getFontName();
        charSet[0] = Operators.toInt(eastAsianFont.getCharset(), 6);
        pitchFamily[0] = eastAsianFont.getPitchFamily();
        panose[0] = eastAsianFont.getPanoseBytes();
        return fontName;
    }

    private String readComplexScriptFont(TextRun run, int[] charSet, byte[] pitchFamily, byte[][] panose)
    {
        FontData complexScriptFont = (FontData) run.getFormat().getComplexScriptFont();
        String fontName = complexScriptFont.getFontName();
        charSet[0] = Operators.toInt(complexScriptFont.getCharset(), 6);
        pitchFamily[0] = complexScriptFont.getPitchFamily();
        panose[0] = complexScriptFont.getPanoseBytes();
        return fontName;
    }

    private String resolveThemeFontName(String name, TextRun run)
    {
        if (name.charAt(0) == '+')
        {
            if (StringHelper.startsWith(name, "+mn"))
                return ((FontsEffectiveData) fontScheme.getMinor()).getOverrideName(run.getFormat().getLanguageId());
            if (StringHelper.startsWith(name, "+mj"))
                return ((FontsEffectiveData) fontScheme.getMajor()).getOverrideName(run.getFormat().getLanguageId());
        }

        return null;
    }

    private TextRenderFont createBulletFontFrom(ShapeRenderContext renderContext, TextRun run, IFontData fontData,
                                                String defaultFontName, boolean plainStyle)
    {
        EffectivePortionFormat pfd = run.getFormat();
        TextRenderFont result;
        if (fontData != null)
        {
            FontData font = (FontData) fontData;
            result = new TextRenderFont(pfd, getFontName2(fontData), font.getCharset() & 0xff,
                font.getPitchFamily(), font.getPanoseBytes(), defaultFontName, scaleHeight(pfd.getFontHeight()), frame,
                slide, renderContext);
        }
        else
        {
            result = new TextRenderFont(pfd, "", 0, (byte) 0, null, defaultFontName,
                scaleHeight(pfd.getFontHeight()), frame, slide, renderContext);
        }

        if (plainStyle)
        {
            result.setBold(false);
            result.setItalic(false);
        }

        return result;
    }

    static float computeLineOffset(ParagraphBlock paragraph, float offset)
    {
        float result = MathHelper.max(computeHangingIndent(paragraph) + offset, computeFirstLineX(paragraph));
        return result > 0.0f ? result : 0.0f;
    }

    static float computeFirstLineX(ParagraphBlock paragraph)
    {
        ParagraphEffectiveData paragraphFormat = paragraph.getParagraphFormat();
        float offset;

        if (hasBullet(paragraph))
        {
            float firstLine = paragraphFormat.getMarginLeft() + paragraphFormat.getIndent();
            if (paragraphFormat.getIndent() >= 0.0f)
                offset = firstLine;
            else
                offset = firstLine >= 0.0f ? paragraphFormat.getMarginLeft() : -paragraphFormat.getIndent();
        }
        else
        {
            offset = paragraphFormat.getMarginLeft() + paragraphFormat.getIndent();
        }

        return offset > 0.0f ? offset : 0.0f;
    }

    static float computeHangingIndent(ParagraphBlock paragraph)
    {
        ParagraphEffectiveData paragraphFormat = paragraph.getParagraphFormat();
        if (paragraphFormat.getIndent() >= 0.0f)
            return paragraphFormat.getMarginLeft();

        float offset = paragraphFormat.getMarginLeft() + paragraphFormat.getIndent();
        return offset >= 0.0f ? offset : 0.0f;
    }

    private static void addTabStop(List<TabStop> tabs, int type, TextCursor position, float tabPosition,
                                   float origin, float decimalX, float maxWidth, float[] curRight)
    {
        if (type != 0)
        {
            float x0 = origin;
            switch (type)
            {
                case 1:
                    x0 = tabPosition - (curRight[0] - origin) / 2.0f;
                    if (x0 + (curRight[0] - origin) > maxWidth)
                        x0 = maxWidth - (curRight[0] - origin);
                    break;

                case 2:
                    x0 = tabPosition - (curRight[0] - origin);
                    break;

                case 3:
                    x0 = tabPosition - (decimalX - origin);
                    if (x0 + (curRight[0] - origin) > maxWidth)
                        x0 = maxWidth - (curRight[0] - origin);
                    break;

                default:
                    break;
            }

            if (x0 < origin)
                x0 = origin;
            tabs.addItem(new TabStop(position.duplicate(), x0));
            curRight[0] += x0 - origin;
        }
    }

    String[] getBulletTexts()
    {
        return computeBulletTexts(paragraphs);
    }

    static String[] computeBulletTexts(ParagraphBlock[] paragraphs)
    {
        List<String> list = new List<String>(paragraphs.length);
        int[] numbers = new int[10];
        ParagraphBlock[] lastAtDepth = new ParagraphBlock[10];
        ParagraphBlock prevParagraph = null;

        for (int i = 0; i < paragraphs.length; ++i)
        {
            ParagraphBlock paragraph = paragraphs[i];
            ParagraphEffectiveData pfd = paragraph.getParagraphFormat();

            if (!hasBullet(paragraph))
            {
                list.addItem(null);
                if (pfd.getBullet().getType() == BulletType.None)
                {
                    prevParagraph = null;
                    lastAtDepth[paragraph.getParagraphFormat().getDepth()] = null;
                }
            }
            else
            {
                switch (pfd.getBullet().getType())
                {
                    case BulletType.Symbol:
                    {
                        list.addItem(StringHelper.repeat(pfd.getBullet().getChar(), 1));
                        break;
                    }
                    case BulletType.Numbered:
                    {
                        ParagraphBlock sameDepthParagraph = lastAtDepth[paragraph.getParagraphFormat().getDepth()];
                        if (sameDepthParagraph != null && prevParagraph != null && hasBullet(sameDepthParagraph)
                            && paragraph.getParagraphFormat().getDepth()
                                <= prevParagraph.getParagraphFormat().getDepth()
                            && sameDepthParagraph.getParagraphFormat().bullet.hasBullet()
                            && BulletType.Numbered == sameDepthParagraph.getParagraphFormat().getBullet().getType()
                            && pfd.getBullet().getNumberedBulletStyle()
                                == sameDepthParagraph.getParagraphFormat().getBullet().getNumberedBulletStyle()
                            && pfd.getBullet().getNumberedBulletStartWith()
                                == sameDepthParagraph.getParagraphFormat().getBullet().getNumberedBulletStartWith())
                        {
                            numbers[paragraph.getParagraphFormat().getDepth()]++;
                        }
                        else
                        {
                            numbers[paragraph.getParagraphFormat().getDepth()] =
                                pfd.getBullet().getNumberedBulletStartWith();
                        }

                        TextBuilder builder = new TextBuilder();
                        NumberFormatter converter = TextParagraphLayout.FALLBACK_CONVERTER;
                        byte bulletStyle = pfd.getBullet().getNumberedBulletStyle();
                        if (bulletStyle < 0)
                            bulletStyle = 0;

                        if (bulletStyle >= 0 && bulletStyle < NUMBERING_CONVERTERS.length)
                            converter = NUMBERING_CONVERTERS[bulletStyle];

                        if (bulletStyle >= 0 && bulletStyle < NUMBERING_FORMATS.length)
                        {
                            int number = numbers[paragraph.getParagraphFormat().getDepth()];
                            switch (pfd.getBullet().getNumberedBulletStyle())
                            {
                                case 18:
                                {
                                    // circled numbers exist only up to 10
                                    if (number <= 10)
                                    {
                                        number += 9311;
                                        builder.appendFormat(NUMBERING_FORMATS[bulletStyle],
                                            Operators.box((char) number));
                                        break;
                                    }

                                    builder.appendFormat(NUMBERING_FORMATS[bulletStyle], converter.convert(number));
                                    break;
                                }
                                case 19:
                                {
                                    int digit = number % 10 == 0 ? 10 : number % 10;
                                    digit += 9311;
                                    builder.appendFormat(NUMBERING_FORMATS[bulletStyle],
                                        Operators.box((char) digit));
                                    break;
                                }
                                case 20:
                                {
                                    int digit = number % 10 == 0 ? 10 : number % 10;
                                    digit += 10101;
                                    builder.appendFormat(NUMBERING_FORMATS[bulletStyle],
                                        Operators.box((char) digit));
                                    break;
                                }
                                default:
                                {
                                    builder.appendFormat(NUMBERING_FORMATS[bulletStyle], converter.convert(number));
                                    break;
                                }
                            }
                        }
                        else
                        {
                            builder.append(converter.convert(numbers[paragraph.getParagraphFormat().getDepth()]));
                        }

                        list.addItem(builder.toString());
                        break;
                    }
                    default:
                        list.addItem(null);
                        break;
                }

                if (paragraph.hasLineBreakFlag())
                    numbers[paragraph.getParagraphFormat().getDepth()]--;

                prevParagraph = paragraph;
                lastAtDepth[paragraph.getParagraphFormat().getDepth()] = paragraph;
            }
        }

        return list.toArray(new String[0]);
    }

    private static String toLowerLetters(int number)
    {
        number--;
        return StringHelper.repeat(Operators.toChar(97 + number % 26, 9), number / 26 + 1);
    }

    private static String toUpperLetters(int number)
    {
        number--;
        return StringHelper.repeat(Operators.toChar(65 + number % 26, 9), number / 26 + 1);
    }

    private static String toCharacterNumber(int number)
    {
        return Integer.toString(number);
    }

    private static String toRomanLower(int number)
    {
        if (number < 0)
            throw new ArgumentOutOfRangeException("Roman numbering for a negative number called");
        TextBuilder result = new TextBuilder();
        if (number >= 1000)
        {
            result.appendRepeated('m', number / 1000);
            number %= 1000;
        }

        if (number >= 900)
        {
            result.append("cm");
            number -= 900;
        }

        if (number >= 500)
        {
            result.appendChar('d');
            number -= 500;
        }

        if (number >= 400)
        {
            result.append("cd");
            number -= 400;
        }

        if (number >= 100)
        {
            result.appendRepeated('c', number / 100);
            number %= 100;
        }

        if (number >= 90)
        {
            result.append("xc");
            number -= 90;
        }

        if (number >= 50)
        {
            result.appendChar('l');
            number -= 50;
        }

        if (number >= 40)
        {
            result.append("xl");
            number -= 40;
        }

        if (number >= 10)
        {
            result.appendRepeated('x', number / 10);
            number %= 10;
        }

        if (number >= 9)
        {
            result.append("ix");
            number -= 9;
        }

        if (number >= 5)
        {
            result.appendChar('v');
            number -= 5;
        }

        if (number >= 4)
        {
            result.append("iv");
            number -= 4;
        }

        if (number >= 1)
            result.appendRepeated('i', number);
        return result.toString();
    }

    private static String toRomanUpper(int number)
    {
        if (number < 0)
            throw new ArgumentOutOfRangeException("Roman numbering for a negative number called");
        TextBuilder result = new TextBuilder();
        if (number >= 1000)
        {
            result.appendRepeated('M', number / 1000);
            number %= 1000;
        }

        if (number >= 900)
        {
            result.append("CM");
            number -= 900;
        }

        if (number >= 500)
        {
            result.appendChar('D');
            number -= 500;
        }

        if (number >= 400)
        {
            result.append("CD");
            number -= 400;
        }

        if (number >= 100)
        {
            result.appendRepeated('C', number / 100);
            number %= 100;
        }

        if (number >= 90)
        {
            result.append("XC");
            number -= 90;
        }

        if (number >= 50)
        {
            result.appendChar('L');
            number -= 50;
        }

        if (number >= 40)
        {
            result.append("XL");
            number -= 40;
        }

        if (number >= 10)
        {
            result.appendRepeated('X', number / 10);
            number %= 10;
        }

        if (number >= 9)
        {
            result.append("IX");
            number -= 9;
        }

        if (number >= 5)
        {
            result.appendChar('V');
            number -= 5;
        }

        if (number >= 4)
        {
            result.append("IV");
            number -= 4;
        }

        if (number >= 1)
            result.appendRepeated('I', number);
        return result.toString();
    }

    private static String toChineseNumeral(int number)
    {
        String result;
        if (number >= 100)
        {
            char[] numChars = StringHelper.toCharArray(toCharacterNumber(number));
            for (int i = 0; i < numChars.length; ++i)
            {
                numChars[i] = CJK_DIGITS[numChars[i] - 48];
            }

            result = StringHelper.fromChars(numChars);
        }
        else
        {
            int tens = number / 10;
            if (tens > 1)
            {
                result = StringHelper.concatObjects(CharHelper.charToString(CJK_DIGITS[tens]),
                    Operators.box(CJK_DIGITS[10]));
            }
            else if (tens == 1)
            {
                result = CharHelper.charToString(CJK_DIGITS[10]);
            }
            else
            {
                result = "";
            }

            int units = number % 10;
            if (units > 0)
                result = StringHelper.concatWith(result, Operators.box(CJK_DIGITS[units]));
        }

        return result;
    }

    private static float computeSpaceRatio(float spacing, float reduction, float height, int unused)
    {
        if (spacing >= 0.0f)
            return height * Util.clampFloat(spacing / 100.0f - reduction, 0.0f, Float.POSITIVE_INFINITY);

        return -spacing;
    }

    private static void readUnderlineStyle(EffectivePortionFormat fd, byte[] result,
                                           ILineFormatEffectiveData[] strokeFormat,
                                           IFillFormatEffectiveData[] fillFormat)
    {
        if (fd.getHyperlinkClick() == null && fd.getHyperlinkMouseOver() == null)
            result[0] = fd.getFontUnderline();
        else if (fd.getHyperlinkClick() != null && !((Hyperlink) fd.getHyperlinkClick()).isEmptyLink())
            result[0] = 2;
        else
            result[0] = 0;

        if (fd.getHyperlinkClick() == null && fd.getHyperlinkMouseOver() == null)
        {
            fillFormat[0] = fd.getUnderlineFillFormat();
            strokeFormat[0] = fd.getUnderlineLineFormat();
        }
        else
        {
            fillFormat[0] = null;
            strokeFormat[0] = null;
        }
    }

    private static void readStrikethrough(IPortionFormat format, byte[] strikethroughType, ColorValue[] color)
    {
        strikethroughType[0] = format.getStrikethroughType();
        color[0] = ColorValue.fromAwtColor(format.getFillFormat().getSolidFillColor().getColor());
    }

    float getLongestLineWidth()
    {
        return longestLineWidth;
    }

    float getLongestClampedWidth()
    {
        return longestClampedWidth;
    }

    float getMaxLineWidth()
    {
        return maxLineAscent;
    }

    boolean isWrapEnabled()
    {
        return wrapEnabled;
    }

    float getFrameHeight()
    {
        return frameHeight;
    }

    boolean isOverflowed()
    {
        return hasOverflow;
    }

    /**
     * The laid-out lines, in order.
     */
    LineBox[] getLines()
    {
        return lines;
    }

    boolean hasWrappedLines()
    {
        return lines != null && lines.length != lineBreakCount + 1;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return textFrame;
    }

    static class TabStop extends Struct
    {
        public TextCursor position = new TextCursor();
        public float offset;

        public TabStop()
        {
        }

        public TabStop(TextCursor position, float offset)
        {
            position.copyTo(this.position);
            this.offset = offset;
        }

        public void copyTo(TabStop target)
        {
            position.copyTo(target.position);
            target.offset = offset;
        }

        public TabStop duplicate()
        {
            TabStop result = new TabStop();
            copyTo(result);
            return result;
        }

        @Override
        public Object clone()
        {
            return duplicate();
        }

        private boolean equalsTabStop(TabStop other)
        {
            return ObjectHelper.areEqual(other.position, position) && other.offset == offset;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (ObjectHelper.referenceEquals(null, obj))
                return false;
            if (ObjectHelper.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof TabStop))
                return false;
            return equalsTabStop((TabStop) obj);
        }

        public static boolean areEqual(TabStop first, TabStop second)
        {
            return first.equals(second);
        }

        @Override
        public Object Clone()
        {
            return duplicate();
        }

        @Override
        public void CloneTo(Object target)
        {
            copyTo((TabStop) target);
        }
    }

    final class TextRun
    {
        String text = "";
        public EffectivePortionFormat format;

        public EffectivePortionFormat getFormat()
        {
            return format;
        }

        String getText()
        {
            return text;
        }
    }

    final class ParagraphBlock
    {
        ParagraphEffectiveData paragraphFormat;
        boolean hasLineBreak;
        final List<TextRun> runs = new List<TextRun>();

        ParagraphEffectiveData getParagraphFormat()
        {
            return paragraphFormat;
        }

        boolean hasLineBreakFlag()
        {
            return hasLineBreak;
        }

        public List<TextRun> getRuns()
        {
            return runs;
        }

        public String getPlainText()
        {
            return TextNormalizer.normalize(joinRunText());
        }

        String joinRunText()
        {
            String plainText = "";
            for (int i = 0; i < runs.size(); ++i)
                plainText = StringHelper.concat(plainText, runs.get_Item(i).text);
            return plainText;
        }

        boolean containsCharType(byte charType)
        {
            String plainText = joinRunText();
            for (int i = 0; i < plainText.length(); ++i)
            {
                if (CharClassifier.getFontType(plainText.charAt(i)) == charType)
                    return true;
            }
            return false;
        }
    }

    static class GlyphRunMap
    {
        private final int[] keys;
        private final float[] values;

        public GlyphRunMap(int[] keys, float[] values)
        {
            this.keys = keys;
            this.values = values;
        }

        public float getValueFor(char key)
        {
            int index = Arrays.binarySearch(keys, key);
            // not found: take the range that starts below the key
            if (index < 0)
                index = ~index - 1;
            return values[index];
        }

        public String readRun(String textToRead, int[] pos)
        {
            int start = pos[0];
            if (pos[0] < textToRead.length())
            {
                float value = getValueFor(textToRead.charAt(pos[0]));
                pos[0]++;
                if (FloatHelper.isNaN(value))
                {
                    while (pos[0] < textToRead.length()
                        && FloatHelper.isNaN(getValueFor(textToRead.charAt(pos[0]))))
                        pos[0]++;
                }
                else
                {
                    while (pos[0] < textToRead.length() && value == getValueFor(textToRead.charAt(pos[0])))
                        pos[0]++;
                }

                return start == 0 && pos[0] == textToRead.length() ? textToRead
                    : StringHelper.substring(textToRead, start, pos[0] - start);
            }

            return "";
        }
    }

    final class LineBox
    {
        ParagraphBlock block;
        ParagraphCharMap charMap;
        TextCursor start = new TextCursor();
        TextCursor end = new TextCursor();
        float leftOffset;
        float baseline;
        float ascent;
        float fontAscent;
        float height;
        float ratio;
        float descentSpace = 0.0f;
        float spaceAfter = 0.0f;
        TabStop[] tabs;
        boolean isLastOfParagraph;

        LineBox(ParagraphCharMap charMap, TextCursor start, TextCursor end, float leftOffset, float baseline,
                float ascent, float fontAscent, float height, float spaceAfter, TabStop[] tabs,
                boolean isLastOfParagraph)
        {
            this.charMap = charMap;
            block = charMap.getBlock();
            start.copyTo(this.start);
            end.copyTo(this.end);
            this.leftOffset = leftOffset;
            this.baseline = baseline;
            this.ascent = ascent;
            this.fontAscent = fontAscent;
            this.height = height;
            descentSpace = height - spaceAfter;
            if (this.height == 0.0f)
                ratio = 0.0f;
            else
                ratio = descentSpace / this.height;
            this.spaceAfter = spaceAfter;
            this.tabs = tabs;
            this.isLastOfParagraph = isLastOfParagraph;
        }

        float getHeight()
        {
            return height;
        }

        float getTop()
        {
            return baseline - descentSpace;
        }

        float getBottom()
        {
            return baseline + spaceAfter;
        }
    }

    final class DeferredRunQueue
    {
        private List<TextChunk> pending = new List<TextChunk>();
        private boolean hasPending = false;

        public void add(TextChunk run)
        {
            if (run == null)
                return;

            if (pending.size() < 1)
                hasPending = true;

            pending.addItem(run);
        }

        public void flush(ShapeComponent g, TextParagraphLayout layout, boolean rightToLeft)
        {
            if (layout == null)
                return;

            if (g == null)
                return;

            if (pending.size() < 1)
                return;

            float x = pending.get_Item(0).getRect().getX();
            if (rightToLeft)
                x = pending.get_Item(0).getRect().getX() + pending.get_Item(0).getRect().getWidth();

            int index = pending.size();
            while (index > 0)
            {
                index--;
                TextChunk run = pending.get_Item(index);
                if (rightToLeft)
                    x -= run.getRect().getWidth();

                RectangleF glyphRect = new RectangleF(new PointF(x, run.getRect().getY()),
                    run.getRect().getSize().copy());
                layout.renderText(g, run.getText(), glyphRect.copy(), run.getFont2());

                if (!rightToLeft)
                    x += run.getRect().getWidth();
            }

            pending.clear();
            hasPending = false;
        }

        public void clear()
        {
            pending.clear();
            hasPending = false;
        }

        public boolean isPending()
        {
            return hasPending;
        }
    }

    final class TextChunk
    {
        private String text;
        private RectangleF rect = new RectangleF();
        private TextRenderFont font;

        public TextChunk(String text, RectangleF rect, TextRenderFont font)
        {
            this.text = text;
            rect.copyTo(this.rect);
            this.font = font;
        }

        public String getText()
        {
            return text;
        }

        public RectangleF getRect()
        {
            return rect;
        }

        public TextRenderFont getFont2()
        {
            return font;
        }
    }

    private abstract static class NumberFormatter extends MulticastDelegate
    {
        public abstract String convert(int value);

        public final AsyncResult convertAsync(int value, StreamContext callback, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state)
            {
                @Override
                public void invoke()
                {
                    NumberFormatter.this.pushResult(NumberFormatter.this.convert(value));
                }
            });
        }

        public final String endConvert(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return Operators.cast(peekResult(), String.class);
        }
    }

    private static class BidiRun
    {
        public final String text;
        public final int start;
        public final int end;
        public final TextRenderFont font;

        public BidiRun(String text, int start, int end, TextRenderFont font)
        {
            this.text = text;
            this.start = start;
            this.end = end;
            this.font = font;
        }
    }

    static class TextCursor extends Struct implements Comparable
    {
        private ParagraphCharMap charMap;
        public int paragraphIndex;
        public int charIndex;

        public TextCursor()
        {
        }

        public TextCursor(ParagraphCharMap charMap, int paragraphIndex, int charIndex)
        {
            this.charMap = charMap;
            this.paragraphIndex = paragraphIndex;
            this.charIndex = charIndex;
            while (this.paragraphIndex < getParagraphBlock().getRuns().size() - 1 && getRun().getText().length() == 0)
            {
                this.paragraphIndex++;
            }

            normalize();
        }

        public ParagraphBlock getParagraphBlock()
        {
            return charMap.getBlock();
        }

        public ParagraphCharMap getCharMap()
        {
            return charMap;
        }

        public TextRun getRun()
        {
            return charMap.getBlock() == null ? null
                : charMap.getBlock().getRuns().get_Item(paragraphIndex);
        }

        public char currentChar()
        {
            if (charIndex >= 0 && getRun() != null && charIndex < getRun().getText().length())
                return getRun().getText().charAt(charIndex);

            return '\0';
        }

        public boolean isStart()
        {
            return paragraphIndex == 0 && charIndex == 0;
        }

        public int getCharOffset()
        {
            return charMap.runOffsets[paragraphIndex] + charIndex;
        }

        public byte getCharType()
        {
            int charOffset = charMap.runOffsets[paragraphIndex] + charIndex;
            if (charOffset < charMap.charTypes.length)
                return charMap.charTypes[charOffset];
            return 0;
        }

        public boolean isRtlChar()
        {
            return (Operators.toInt(Byte.valueOf(getCharType()), 6) & 1) != 0;
        }

        public boolean isLtrChar()
        {
            return (Operators.toInt(Byte.valueOf(getCharType()), 6) & 2) != 0;
        }

        public byte getBidiLevel()
        {
            return (byte) (Operators.toInt(getCharType(), 6) >> 2 & 3);
        }

        public byte getNumberType()
        {
            return (byte) (Operators.toInt(getCharType(), 6) >> 4 & 3);
        }

        public boolean isSymbolChar()
        {
            return Operators.toLong(Long.valueOf(Operators.toLong(Long.valueOf(currentChar()), 10) & 0xff00L), 10)
                == 61440L;
        }

        public byte getCharClass()
        {
            return CharClassifier.getFontType(currentChar());
        }

        public boolean isDash()
        {
            char ch = currentChar();
            return ch == '\u2013' || ch == '\u2014' || ch == '-';
        }

        private int nextParagraphIndex()
        {
            if (getParagraphBlock() != null && paragraphIndex < getParagraphBlock().getRuns().size() - 1)
                return paragraphIndex + 1;

            return paragraphIndex;
        }

        private int previousParagraphIndex()
        {
            if (paragraphIndex > 0)
                return paragraphIndex - 1;
            return 0;
        }

        private void normalize()
        {
            while (charIndex < 0)
            {
                if (previousParagraphIndex() >= paragraphIndex)
                {
                    charIndex = -1;
                    break;
                }

                paragraphIndex--;
                charIndex += getRun().getText().length();
            }

            while (nextParagraphIndex() > paragraphIndex && charIndex >= getRun().getText().length())
            {
                charIndex -= getRun().getText().length();
                paragraphIndex++;
            }

            if (nextParagraphIndex() <= paragraphIndex && charIndex >= getRun().getText().length())
            {
                paragraphIndex = getParagraphBlock().getRuns().size() - 1;
                charIndex = getRun().getText().length();
            }
        }

        public static TextCursor plus(TextCursor iter, int delta)
        {
            TextCursor newCursor = new TextCursor(iter.charMap, iter.paragraphIndex, iter.charIndex + delta);
            newCursor.normalize();
            return newCursor;
        }

        public static TextCursor minus(TextCursor iter, int delta)
        {
            TextCursor newCursor = new TextCursor(iter.charMap, iter.paragraphIndex, iter.charIndex - delta);
            newCursor.normalize();
            return newCursor;
        }

        public int compareCursor(TextCursor another)
        {
            if (charMap != another.charMap)
                throw new ArgumentException("iterators mismatch");

            normalize();
            another.normalize();

            if (paragraphIndex == another.paragraphIndex)
            {
                if (charIndex == another.charIndex)
                    return 0;
                if (charIndex < another.charIndex)
                    return -1;

                return 1;
            }

            if (paragraphIndex < another.paragraphIndex)
                return -1;
            return 1;
        }

        public boolean sameCursor(TextCursor another)
        {
            if (charMap != another.charMap)
                throw new ArgumentException("iterators mismatch");

            normalize();
            another.normalize();

            return paragraphIndex == another.paragraphIndex && charIndex == another.charIndex;
        }

        public static int distance(TextCursor to, TextCursor from)
        {
            int order = to.compareCursor(from.duplicate());
            if (order < 0)
            {
                TextCursor tmp = to.duplicate();
                from.copyTo(to);
                tmp.copyTo(from);
            }

            int result = to.charIndex - from.charIndex;
            for (int i = from.paragraphIndex; i < to.paragraphIndex; ++i)
            {
                result += from.getParagraphBlock().getRuns().get_Item(i).getText().length();
            }

            if (order < 0)
                result = -result;
            return result;
        }

        public void advance(int delta)
        {
            charIndex += delta;
            normalize();
        }

        public void retreat(int delta)
        {
            charIndex -= delta;
            normalize();
        }

        public void next()
        {
            advance(1);
        }

        public void previous()
        {
            retreat(1);
        }

        public static TextCursor nextOf(TextCursor iter)
        {
            return plus(iter, 1);
        }

        public static TextCursor previousOf(TextCursor iter)
        {
            return minus(iter, 1);
        }

        @Override
        public boolean equals(Object anObject)
        {
            if (Operators.is(anObject, TextCursor.class))
                return compareCursor(Operators.cast(anObject, TextCursor.class).duplicate()) == 0;
            return false;
        }

        @Override
        public int hashCode()
        {
            return charMap.getBlock().hashCode() + (paragraphIndex << 16) + (paragraphIndex >> 16) + charIndex;
        }

        public static boolean areSame(TextCursor first, TextCursor second)
        {
            return first.sameCursor(second.duplicate());
        }

        public static boolean notSame(TextCursor first, TextCursor second)
        {
            return !first.sameCursor(second.duplicate());
        }

        public static boolean isBefore(TextCursor first, TextCursor second)
        {
            return first.compareCursor(second.duplicate()) < 0;
        }

        public static boolean isAfter(TextCursor first, TextCursor second)
        {
            return first.compareCursor(second.duplicate()) > 0;
        }

        public static boolean isNotAfter(TextCursor first, TextCursor second)
        {
            return first.compareCursor(second.duplicate()) <= 0;
        }

        public static boolean isNotBefore(TextCursor first, TextCursor second)
        {
            return first.compareCursor(second.duplicate()) >= 0;
        }

        static TextCursor start(ParagraphCharMap charMap)
        {
            return new TextCursor(charMap, 0, 0);
        }

        static TextCursor end(ParagraphCharMap charMap)
        {
            ParagraphBlock block = charMap.getBlock();
            if (block.getRuns().size() < 1)
                return start(charMap);

            return new TextCursor(charMap, block.getRuns().size() - 1,
                block.getRuns().get_Item(block.getRuns().size() - 1).getText().length());
        }

        static TextCursor lastPosition(ParagraphCharMap charMap)
        {
            return minus(end(charMap), 1);
        }

        static TextCursor beforeStart(ParagraphCharMap charMap)
        {
            return new TextCursor(charMap, 0, -1);
        }

        TextCursor paragraphEnd()
        {
            return getParagraphBlock() == null ? this : end(charMap);
        }

        TextCursor toEndOfRun()
        {
            return new TextCursor(charMap, paragraphIndex, getRun().getText().length());
        }

        TextCursor toRunStart()
        {
            return new TextCursor(charMap, paragraphIndex, 0);
        }

        public static String textBetween(TextCursor from, TextCursor to)
        {
            if (areSame(from, to))
                return "";

            char[] textBuffer = new char[distance(to, from)];
            int textBufferIndex = 0;
            TextCursor it = from.duplicate();
            while (notSame(it, to))
            {
                char ch = it.currentChar();
                textBuffer[textBufferIndex++] = ch;
                it.next();
            }

            return StringHelper.fromChars(textBuffer);
        }

        public static String readText(TextCursor[] cursorBox, TextCursor limit, byte[] fontType, boolean glyphLevel)
        {
            if (areSame(cursorBox[0], limit))
            {
                fontType[0] = 0;
                return "";
            }

            fontType[0] = cursorBox[0].getCharClass();
            TextCursor start = cursorBox[0].duplicate();
            TextCursor segmentEnd = cursorBox[0].duplicate();
            boolean startRtl = start.isRtlChar();

            do
            {
                segmentEnd.next();
            }
            while (segmentEnd.getCharClass() == fontType[0] && notSame(segmentEnd, limit)
                && segmentEnd.isRtlChar() == startRtl && fontType[0] != 1);

            // keep a number that crosses the segment end in one piece
            TextCursor numberCursor = minus(segmentEnd, 1).duplicate();
            byte numberType = numberCursor.getNumberType();
            if (Operators.toInt(Byte.valueOf(numberType), 6) != 0
                && (Operators.toInt(Byte.valueOf(numberType), 6) & 1) != 0)
            {
                do
                {
                    numberCursor.next();
                }
                while ((Operators.toInt(Byte.valueOf(numberCursor.getNumberType()), 6) & 1) != 0);

                plus(numberCursor, 1).copyTo(segmentEnd);
            }

            char[] textBuffer = new char[distance(segmentEnd, cursorBox[0])];
            int textBufferIndex = 0;

            while (notSame(cursorBox[0], segmentEnd))
            {
                char ch = cursorBox[0].currentChar();
                if (CharClassifier.isSkippable(ch))
                {
                    cursorBox[0].next();
                    if (areSame(cursorBox[0], segmentEnd))
                        break;
                }

                textBuffer[textBufferIndex++] = ch;
                cursorBox[0].next();
            }

            return CharClassifier.reorderChars(textBuffer, textBufferIndex, start.getCharMap().charTypes,
                start.getCharOffset());
        }

        public void copyTo(TextCursor dest)
        {
            dest.charMap = charMap;
            dest.paragraphIndex = paragraphIndex;
            dest.charIndex = charIndex;
        }

        public TextCursor duplicate()
        {
            TextCursor result = new TextCursor();
            copyTo(result);
            return result;
        }

        @Override
        public Object clone()
        {
            return duplicate();
        }

        public static boolean sameCursorDirect(TextCursor first, TextCursor second)
        {
            return first.sameCursor(second);
        }

        @Override
        public Object Clone()
        {
            return duplicate();
        }

        @Override
        public void CloneTo(Object target)
        {
            copyTo((TextCursor) target);
        }

        @Override
        public int compareTo(Object another)
        {
            return compareCursor((TextCursor) another);
        }
    }

    final class ParagraphCharMap
    {
        private ParagraphBlock block;
        byte[] charTypes;
        int[] runOffsets;

        public ParagraphBlock getBlock()
        {
            return block;
        }

        public ParagraphCharMap(ParagraphBlock block)
        {
            this.block = block;
            runOffsets = new int[block.getRuns().size()];
            buildMap();
        }

        void buildMap()
        {
            if (block.getRuns().size() < 1)
                return;

            TextBuilder paragraphText = new TextBuilder();
            for (int i = 0; i < block.getRuns().size(); ++i)
                paragraphText.append(block.getRuns().get_Item(i).text);

            int charCount = paragraphText.length();
            if (charCount < 1)
                return;

            charTypes = new byte[charCount];
            byte[] bidiClasses = new byte[charCount];
            int charIndex = 0;

            for (int runIndex = 0; runIndex < block.getRuns().size(); ++runIndex)
            {
                runOffsets[runIndex] = charIndex;
                int runLength = block.getRuns().get_Item(runIndex).text.length();
                int type = Fonts.getScriptKind(block.getRuns().get_Item(runIndex).getFormat()
                    .getLanguageId()) == 2 ? 3 : 0;

                while (runLength > 0)
                {
                    bidiClasses[charIndex] = CharClassifier.getBidiClass(paragraphText.charAt(charIndex));
                    charTypes[charIndex] = (byte) type;
                    runLength--;
                    charIndex++;
                }
            }

            byte[][] typesBox = {charTypes};
            CharClassifier.resolveBidiLevels(bidiClasses, typesBox);
            charTypes = typesBox[0];
            typesBox[0] = charTypes;
            CharClassifier.resolveRuns(paragraphText.toString(), typesBox);
            charTypes = typesBox[0];
        }
    }
}
