/*
 * Breaks a paragraph's characters into lines by walking a character cursor through segments,
 * measuring each segment and deciding where each line ends. compose repeatedly cuts a segment (a
 * word, one break character, a combining cluster or tab text), adds its width to the pending run,
 * and commits the run when a break opportunity is reached or it no longer fits the text width.
 * When a line ends, the collected tab items and spacing go into a new LineLayoutInfo in the shared
 * line list. findBreak splits a word that is too long to fit, and addTabItem places text after
 * centred, right or decimal tabs. All cursors and widths live in fields, so successive compose
 * calls continue from the same state.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.boxing.ProjectionFunction;
import com.aspose.slides.internal.text.CharClassifier;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The fields below carry the pending run, line spacing, tab data and the afterBreak flag between
 * iterations and between compose calls, so a new paragraph needs a new instance.
 */
class LineComposer {

    /**
     * Every character cursor starts at sc and every horizontal position starts at indent, so the
     * first line begins already indented; items and lines are the caller's lists, which compose
     * fills.
     */
    public LineComposer(FontResolverUtils param, TextRunLayout tl, BulletParameters pi,
                        CharacterInfo sc, CharacterInfo ec, List<LineItem> items,
                        List<LineLayoutInfo> lines, float indent) {
        presetParam = param;
        textLayout = tl;
        paraInfo = pi;
        end = ec;
        start = sc;
        lineItems = items;
        lineArray = lines;
        segStart = sc;
        s2 = sc;
        lastSpace = sc;
        lineWidth = indent;
        xPos = indent;
        segStartPos = indent;
        tabTempEnd = indent;
        tabStep = 0;
        tabTextStart = sc;
        tabTextEnd = ec;
        tabTempStart = 0f;
        tabEndDetected = false;
        // Wrapping with a positive frame width uses the column width as the right limit; otherwise
        // the fixed 11520 limit is used, and the paragraph's right margin is taken off in both
        // cases.
        textWidth = param.isWrapText() && param.getFrameWidth() > 0 ? param.columnWidth : 11520.0F;

        float marginR = paraInfo.format.getMarginRight();
        textWidth -= marginR;

        latinLineBreak = paraInfo.format.getLatinLineBreak();
        hangingPunctuation = paraInfo.format.getHangingPunctuation();
        // The one-element array receives the ancestor cell, if there is one, from findAncestor.
        Cell[] outCell = {null};
        boolean inCell = ComponentLookup.findAncestor(Cell.class, param.textFrame, outCell);
        Cell cell = outCell[0];
        if (inCell) {
            hangingPunctuation = false;
            // The cell's left and right margins are summed and divided by 150 before being
            // subtracted, e.g. margins 300 and 450 narrow the text by 750 / 150 = 5.
            textWidth -= (float) (cell.getMarginLeft() + cell.getMarginRight()) / 150;
        }

        Chart[] outChart = {null};
        // Inside a chart, Latin line breaking is forced on, which disables the soft-break split
        // tests in compose, and the limit is widened by 0.6.
        if (ComponentLookup.findAncestor(Chart.class, param.textFrame, outChart)) {
            latinLineBreak = true;
            textWidth += 0.6f;
        }
    }

    /**
     * limit[0] is an in/out cursor: compose advances it and leaves it where composition stopped,
     * and fixedLineBreaks[0] is set to true when a word had to be split inside itself. The loop
     * keeps running only while limit[0] is still before runStart, which the tab and wrap-back
     * paths move.
     */
    public final void compose(CharacterInfo[] limit, boolean[] fixedLineBreaks) {
        boolean lineBreak = false;
        boolean verticalMeasured = false;
        CharacterInfo runStart = limit[0];
        boolean bold = limit[0].getPortionContext().format.getFontBold();
        // Both script checks use the language of the first character only and are not updated
        // inside the loop; the Hangul check turns off soft-break splitting and the Arabic check
        // changes the overflow tolerance.
        boolean isHangulOrIdeograph = "Hang".equals(Fonts.getScriptCode(limit[0].getPortionContext().format.getLanguageId()));
        boolean isArabic = "Arab".equals(Fonts.getScriptCode(limit[0].getPortionContext().format.getLanguageId()));
        byte bidiLevel = limit[0].getScriptType();
        TextRunStyle runStyle = presetParam.createRunWithChar(limit[0].getPortionContext(), bidiLevel, limit[0].getChar());
        FontInfo font = runStyle.getFont();

        while (true) {
            boolean br = false;
            LineSpacing effect = new LineSpacing();
            CharacterInfo s1;

            // afterBreak is set by the previous iteration when it stopped on a line feed (10) or
            // vertical tab (11). Stepping over that character and resetting the cursors makes the
            // new line start after it.
            if (afterBreak) {
                limit[0] = limit[0].next();
                lastSpace = limit[0];
                s2 = limit[0];
                segStart = limit[0];
            }

            // The run style and font are rebuilt only when the bidi level, bold or line start
            // changes, so measurement always uses the style of the current character.
            if (bidiLevel != limit[0].getScriptType() || afterBreak || bold != limit[0].getPortionContext().format.getFontBold()) {
                bidiLevel = limit[0].getScriptType();
                runStyle = presetParam.createRunWithChar(limit[0].getPortionContext(), bidiLevel, limit[0].getChar());
                font = runStyle.getFont();
                bold = limit[0].getPortionContext().format.getFontBold();
            }

            // limit0 keeps the segment's first character for later measuring, for findBreak and
            // for the leading-blank checks, because limit[0] moves on.
            CharacterInfo limit0 = limit[0];

            if (tabEndDetected && tabTextEnd.isBefore(runStart))
                runStart = tabTextEnd;

            float advance;

            // A tab before runStart first places the previous aligned segment via addTabItem, then
            // starts a new segment at the next tab stop.
            if (limit[0].isBefore(runStart) && limit[0].getChar() == '\t') {
                float[] xPos1 = {xPos};
                addTabItem(lineItems, tabStep, tabTextStart, tabTempEnd, segStartPos, tabTempStart, textWidth, xPos1);
                xPos = xPos1[0];
                segStartPos = xPos;
                int[] tabStepTemp = {tabStep};
                // getNextTabStop returns the distance to the stop and writes the stop's alignment
                // kind into the array; zero means left-aligned.
                advance = TextRunLayout.getNextTabStop(paraInfo, xPos, tabStepTemp);
                tabStep = tabStepTemp[0];
                presetParam.measureRunWidth(limit[0].getPortionContext()).addTo(effect);
                tabTempEnd = xPos + advance;
                // For an aligned stop the text does not move by the tab width yet; addTabItem
                // shifts it later once the text width is known.
                if (tabStep != 0)
                    advance = 0f;

                limit[0] = limit[0].next();
                tabTextStart = limit[0];

                // Scanning "\t12,345.67" skips to '1', takes "12,345" because a comma followed by
                // a digit is kept, and stops at '.', so the decimal position is found.
                if (tabStep == 3) {
                    // decimal tab: find where the number after the tab ends
                    tabTextEnd = limit[0];
                    while (tabTextEnd.isBefore(end) && tabTextEnd.getChar() != '\t' &&
                           (tabTextEnd.getChar() < '0' || tabTextEnd.getChar() > '9'))
                        tabTextEnd = tabTextEnd.next();

                    while (tabTextEnd.isBefore(end) &&
                           ((tabTextEnd.getChar() >= '0' && tabTextEnd.getChar() <= '9') ||
                            CharClassifier.isBlank(tabTextEnd.getChar()))) {
                        tabTextEnd = tabTextEnd.next();
                        if (tabTextEnd.getChar() == ',' && tabTextEnd.isBefore(end) &&
                            CharHelper.isDigit(tabTextEnd.next().getChar()))
                            tabTextEnd = tabTextEnd.next();
                    }

                    // If the number ran to the end or to another tab, there is no decimal
                    // separator, and the stop falls back to kind 2.
                    if (!tabTextEnd.isAt(end) && tabTextEnd.getChar() != '\t')
                        tabEndDetected = true;
                    else
                        tabStep = 2;
                } else {
                    tabTextEnd = end;
                }
            } else if (!verticalMeasured && presetParam.isVerticalLayout() && limit[0].getPortionContext().format.getKumimoji() &&
                       limit[0].getPortionContext().text.length() > 0) {
                float width = 0f;
                float widthTemp;
                float[] xPos1 = {0f};
                float xPosTemp = xPos;

                for (int i = 0; i < limit[0].getPortionContext().text.length(); ++i) {
                    char ch = limit[0].getPortionContext().text.charAt(i);
                    xPos1[0] = 0f;
                    widthTemp = textLayout.measureTextWithHeight(StringExtensions.fromChar(ch, 1), font, runStyle, xPos1).getWidth();
                    // width keeps only the last character's width, which sets the tolerance below.
                    width = widthTemp;
                    xPosTemp += widthTemp + xPos1[0];
                }

                // The overflow tolerance is 6.3% of that width, capped at 3: a width of 20 allows
                // 1.26, and a width of 60 allows 3.
                if (xPosTemp > textWidth + IndexMath.min(width * 0.063F, 3.0f))
                    lineBreak = true;

                LineSpacing.EMPTY.addTo(effect);
                advance = 0f;
                verticalMeasured = true;
            } else {
                boolean isCjk = false;
                boolean thailand = "th-TH".equals(limit[0].getPortionContext().format.getLanguageId());
                advance = 0f;
                s1 = limit0;
                char ch1 = limit[0].getChar();

                // Soft breaks (unless the script is Hangul or Latin line breaking is on), hard
                // breaks, Thai text and vertical layout each make a one-character segment, unless
                // the character is closing punctuation.
                if (((CharClassifier.isSoftBreak(ch1) && !isHangulOrIdeograph && !latinLineBreak) || CharClassifier.isHardBreak(ch1) || thailand || presetParam.isVerticalLayout()) && !CharClassifier.isClosingPunct(limit[0].getChar())) {
                    short ch0 = (short) limit[0].getChar();
                    limit[0] = limit[0].next();
                    br = true;

                    String languageId0 = limit[0].getPortionContext().format.getLanguageId();
                    int langKind0 = 0;
                    Fonts.LocaleEntry[] outTracker0 = {null};
                    boolean track0 = !StringExtensions.isNullOrEmpty(languageId0) &&
                                     Fonts.localeTable.tryGetValue(languageId0, outTracker0);
                    Fonts.LocaleEntry languageTracker0 = outTracker0[0];
                    if (track0)
                        langKind0 = languageTracker0.kind;
                    // CJK is chosen by the script category of the next character or by a
                    // locale-table kind of 1 for its language.
                    isCjk = CharClassifier.getScriptCategory(limit[0].getChar()) == 1 || langKind0 == 1;

                    if (isCjk) {
                        // A pair that must stay together pulls in the following character, and a
                        // character that forbids a break before it following one that forbids a
                        // break after it pulls in one more.
                        if (CharClassifier.isPairBreak(ch0, (short) limit[0].getChar())) {
                            ch0 = (short) limit[0].getChar();
                            limit[0] = limit[0].next();
                        }

                        if (CharClassifier.isNoBreakAfter(limit[0].getChar()) && CharClassifier.isNoBreakBefore((char) ch0))
                            limit[0] = limit[0].next();
                    }
                } else if (CharClassifier.isCombiningMark(limit[0].getCodePoint())) {
                    do {
                        if (CharClassifier.isIgnorable(limit[0].getChar())) {
                            limit[0] = limit[0].next();
                        }

                        limit[0] = limit[0].next();
                    }
                    while (CharClassifier.isCombiningMark(limit[0].getCodePoint()) ||
                           limit[0].getChar() == 0x200d || CharClassifier.isJoiner(limit[0].getChar()));

                    br = true;
                } else if (!CharClassifier.isIgnorable(limit[0].getChar())) {
                    advance = 0.0F;
                    EffectivePortionFormat characterProperties = limit[0].getPortionContext().format;
                    float baseline = characterProperties.getFontHeight();
                    float escapement = characterProperties.getEscapement();
                    float spacing = characterProperties.getSpacing();

                    do {
                        if ((limit[0].getChar() == 0 || CharClassifier.isBlank(limit[0].getChar()) || limit[0].getChar() == 10 ||
                             limit[0].getChar() == 11 || limit[0].getChar() == '\t' || CharClassifier.isSoftBreak(limit[0].getChar()) &&
                             !latinLineBreak && !isHangulOrIdeograph) && !CharClassifier.isClosingPunct(limit[0].getChar()) &&
                            !CharClassifier.isOpeningPunct(limit[0].getChar())) {
                            break;
                        }

                        // A hard-break character is taken into the word before the word ends, so
                        // the break opportunity follows it.
                        if (CharClassifier.isHardBreak(limit[0].getChar())) {
                            limit[0] = limit[0].next();
                            break;
                        }

                        limit[0] = limit[0].next();
                        EffectivePortionFormat characterProperties2 = limit[0].getPortionContext().format;

                        // The word also ends where the decimal-tab text ends or where font height,
                        // escapement or spacing changes, so that each segment is measured with a
                        // single set of these values.
                        if (tabEndDetected && limit[0].isAt(tabTextEnd) || baseline != characterProperties2.getFontHeight() ||
                            escapement != characterProperties2.getEscapement() ||
                            spacing != characterProperties2.getSpacing())
                            break;

                        // A change in bold inside the word measures the part so far with the old
                        // style, adds it to advance, and starts a new sub-run at limit[0] with the
                        // new font.
                        if (bold != characterProperties2.getFontBold() && limit[0].getChar() != 0) {
                            LineSpacing[] effect1 = {effect};
                            // The projection maps each character to its run style through
                            // createRunAt; its delegate id joins presetParam's identity hash with
                            // a fixed signature string.
                            advance += textLayout.layoutLines(paraInfo, s1, limit[0], font, runStyle, s1.getPortionContext().getStartIndex() + s1.getOffset(),
                                                          presetParam.isVerticalLayout(), new ProjectionFunction() {
                                                              @Override
                                                              public String getDelegateId() {
                                                                  return System.identityHashCode(presetParam)
                                                                          + "Aspose.Slides.TextLayout.CreateTextParam(Aspose.Slides.TextLayoutParts.ICharIterator)";
                                                              }

                                                              public TextRunStyle resolveStyle(CharacterInfo ch) {
                                                                  return presetParam.createRunAt(ch);
                                                              }

                                                              @Override
                                                              public Object invoke(Object o) {
                                                                  return resolveStyle((CharacterInfo) o);
                                                              }
                                                          }, effect1);
                            effect1[0].addTo(effect);
                            s1 = limit[0];
                            bold = characterProperties2.getFontBold();
                            bidiLevel = limit[0].getScriptType();
                            runStyle = presetParam.createRunWithChar(limit[0].getPortionContext(), bidiLevel, limit[0].getChar());
                            font = runStyle.getFont();
                        }
                    } while (!CharClassifier.isCombiningMark(limit[0].getCodePoint()));
                } else {
                    limit[0] = limit[0].next();
                    limit[0] = limit[0].next();
                    br = true;
                }

                LineSpacing[] effect1 = {effect};
                // The remaining part s1 to limit[0] is measured, with the absolute index of
                // segStart passed as the text position, and its line spacing is added to effect.
                advance += textLayout.layoutLines(paraInfo, s1, limit[0], font, runStyle, segStart.getPortionContext().getStartIndex() + segStart.getOffset(),
                                              presetParam.isVerticalLayout(), new ProjectionFunction() {
                                                  @Override
                                                  public String getDelegateId() {
                                                      return System.identityHashCode(presetParam)
                                                              + "Aspose.Slides.TextLayout.CreateTextParam(Aspose.Slides.TextLayoutParts.ICharIterator)";
                                                  }

                                                  public TextRunStyle resolveStyle(CharacterInfo ch) {
                                                      return presetParam.createRunAt(ch);
                                                  }

                                                  @Override
                                                  public Object invoke(Object o) {
                                                      return resolveStyle((CharacterInfo) o);
                                                  }
                                              }, effect1);
                effect1[0].addTo(effect);
                // Vertically, a segment advances by its measured height rather than its width.
                if (presetParam.isVerticalLayout())
                    advance = effect.height;

                // For CJK in vertical flow, unless rotated by 270, the advance is the run width of
                // the segment's first character plus the spacing offset.
                if (isCjk && presetParam.isFlowVertical() && presetParam.rotation != 270.0F)
                    advance = presetParam.getRunPropertiesFor(limit0, limit0.getPortionContext()).getWidth() + effect.offset;
            }

            s1 = limit[0];
            // The segment's spacing is merged into the pending word, and its advance into the
            // pending run.
            LineSpacing.combine(wordSpan.copy(), effect.copy()).addTo(wordSpan);
            runWidth += advance;
            // Only a line feed marks a paragraph break; a vertical tab ends the line but keeps the
            // paragraph.
            afterBreak = limit[0].getChar() == 10 || limit[0].getChar() == 11;
            boolean paragraphBreak = limit[0].getChar() == 10;

            boolean flag = limit[0].isAt(end) || afterBreak;
            // flag5 marks a break opportunity after this segment: an explicit break segment, line
            // end, blank, tab, soft break, or a hard break just consumed.
            boolean flag5 = br || flag || CharClassifier.isBlank(limit[0].getChar()) || limit[0].getChar() == '\t' ||
                    CharClassifier.isSoftBreak(limit[0].getChar()) || CharClassifier.isHardBreak(limit[0].previous().getChar());

            // Trailing blanks are skipped but are not in runWidth, so they never cause an overflow
            // by themselves.
            while (limit[0].isBefore(end) && CharClassifier.isBlank(limit[0].getChar()))
                limit[0] = limit[0].next();

            if (limit[0].isAt(end))
                flag = true;

            // The kumimoji measurement is cleared once the cursor leaves a kumimoji portion, so
            // the next such portion is measured again.
            verticalMeasured &= limit[0].getPortionContext().format.getKumimoji();

            // When the decimal-tab text ends here, tabTempStart records the x of the decimal point
            // for addTabItem, e.g. xPos 100 plus runWidth 40 gives 140.
            if (tabEndDetected && limit[0].isAt(tabTextEnd)) {
                tabTempStart = xPos + runWidth;
                runStart = limit[0];
                tabEndDetected = false;
            }

            float xPos2 = 0f;

            // On overflow, a tolerance xPos2 is computed from the last character of the run, s3 is
            // moved to two characters before s1, and s1 ends up where it started.
            if (runWidth > 0.0F && xPos + runWidth > textWidth) {
                CharacterInfo s3 = s1.previous();
                char ch = s3.getChar();
                CharacterInfo s4 = s3.previous();
                s3 = s4;
                s1 = s4.next().next();

                float font3 = textLayout.measureText(StringExtensions.fromChar(ch, 1), font, runStyle).getHeight();

                // A character with zero measured height, such as a space, is replaced by the
                // character before it when sizing the tolerance.
                if (font3 == 0f) {
                    font3 = textLayout.measureText(StringExtensions.fromChar(s3.getChar(), 1), font, runStyle).getHeight();
                }

                boolean flag3 = CharClassifier.getScriptCategory(ch) == 1;
                boolean flag4 = CharClassifier.getScriptCategory(ch) == 2;

                if (flag3 || flag4 || (runStyle.getCapType() == 2 && IndexMath.abs(runStyle.getSpacing()) < 0.005)) {
                    // For category 2 the tolerance is 30% of the height, compressed above 4.5: a
                    // height of 20 gives 6 and then 1.5 + 3 / 2 = 3.0; a height of 40 gives 12,
                    // then 6, capped at 4.5.
                    if (flag4 && font.getStyle() != -78 && (!isArabic || paraInfo.format.getIndent() < 0.0F)) {
                        xPos2 = font3 * 0.3F;

                        if (xPos2 > 4.5f) {
                            xPos2 = IndexMath.min(1.5F + (xPos2 - 3f) / 2f, 4.5f);
                        }

                        // A character of category 6 as reported by CharHelper may overhang by its
                        // full height.
                        if (CharHelper.getUnicodeCategory(ch) == 6)
                            xPos2 = font3;
                    } else if (!flag4 && !flag3) {
                        // For the cap-type case the factor is 1 at line end, otherwise the frame's
                        // right margin rounded to one decimal, multiplied by 9.8% of the word
                        // height capped at 3, e.g. a height of 20 gives 1.96.
                        xPos2 = flag ? 1.0f : (float) IndexMath.round(presetParam.textFrame.getTextFrameFormat()
                                .getEffective().getMarginRight(), 1);
                        xPos2 = IndexMath.min(wordSpan.height * 0.098F, 3.0f) * xPos2;
                    }
                }
            }

            // The 0.0001 epsilon keeps float rounding from breaking a run that fits exactly.
            boolean flag6 = xPos + runWidth > textWidth + xPos2 + 0.0001;

            if (flag6) {
                afterBreak = false;

                // While segStart still equals s2, the run is split inside itself. The first limit
                // is the room left for the current segment; the second is the room after lineWidth
                // and the tab end.
                if (segStart.isAt(s2)) {
                    CharacterInfo breakAt = findBreak(limit0, s1, bidiLevel, textWidth - xPos - (runWidth - advance),
                                                      textWidth - lineWidth - tabTempEnd);

                    // The comparison is by reference to end; when the split point is the end,
                    // right after trailing punctuation, the run is kept whole and committed as a
                    // break opportunity.
                    if (breakAt == end && CharClassifier.isTrailingPunct(breakAt.previous().getChar())) {
                        flag5 = true;
                    } else {
                        // A split at segStart moves on one character so that every line holds at
                        // least one character and the loop always advances.
                        if (segStart.isAt(breakAt))
                            breakAt = breakAt.next();

                        limit[0] = breakAt;
                        lastSpace = breakAt;
                        s2 = breakAt;
                        // The line width is the run before this segment plus the measured part of
                        // the segment up to the split.
                        lineWidth += runWidth - advance + measureRange(limit0, breakAt, font, runStyle);
                        LineSpacing.combine(lineSpan.copy(), wordSpan.copy()).addTo(lineSpan);
                        LineSpacing.EMPTY.addTo(wordSpan);
                        lineBreak = true;
                        flag5 = false;
                        runWidth = 0f;
                        fixedLineBreaks[0] = true;
                    }
                } else {
                    // In the wrap-back case, the line ends at lastSpace unless trailing
                    // punctuation may hang past the margin, which flag8 decides.
                    boolean flag8 = false;

                    String languageId1 = limit[0].previous().getPortionContext().format.getLanguageId();
                    int langKind1 = 0;
                    Fonts.LocaleEntry[] outTracker1 = {null};
                    boolean track1 = !StringExtensions.isNullOrEmpty(languageId1) &&
                                     Fonts.localeTable.tryGetValue(languageId1, outTracker1);
                    Fonts.LocaleEntry languageTracker1 = outTracker1[0];
                    if (track1)
                        langKind1 = languageTracker1.kind;
                    // CJK here needs both the script category of the previous character and a
                    // locale kind of 1.
                    boolean isCkj1 = CharClassifier.getScriptCategory(limit[0].previous().getChar()) == 1 && langKind1 == 1;
                    // Hanging is tried for CJK, or for complex paragraphs with hanging
                    // punctuation, non-italic text, zero spacing and an alignment other than 1.
                    boolean flag10 = (isCkj1 || (!ParagraphTextBuilder.isSimple(paraInfo) && hangingPunctuation &&
                                                 !runStyle.isItalic() && IndexMath.abs(runStyle.getSpacing()) < 0.005 &&
                                                 !(paraInfo.format.getAlignment() == 1)));

                    if (flag10) {
                        CharacterInfo s3 = limit[0].previous();

                        // Walk back over blanks, then over the run of trailing punctuation, unless
                        // the punctuation follows a surrogate, to reach the printable character it
                        // belongs to.
                        while (CharClassifier.isBlank(s3.getChar()) && !s3.isAt(start)) {
                            s3 = s3.previous();
                        }

                        if (CharClassifier.isTrailingPunct(s3.getChar()) && !CharHelper.isSurrogate(s3.previous().getChar())) {
                            while (CharClassifier.isTrailingPunct(s3.getChar()) && !s3.isAt(start))
                                s3 = s3.previous();

                            if (s3.getChar() > ' ' && !CharClassifier.isTrailingPunct(s3.getChar())) {
                                if (isCkj1) {
                                    if (CharClassifier.isSeparator(s3.getChar())) {
                                        CharacterInfo s4 = s3.next();
                                        // The hang is tried only when the width exceeds twice the
                                        // run, or the room left is over 20% of xPos; e.g.
                                        // textWidth 500 and xPos 400 give (500 - 400) / 400 =
                                        // 0.25.
                                        if (textWidth > runWidth * 2.0F || (textWidth - xPos) / xPos > 0.2F) {
                                            float xPos3 = xPos + runWidth - measureRange(s4, s4.next(), font, runStyle);
                                            // The punctuation hangs only if the line fits without
                                            // its last character and the character lies after the
                                            // line's first one.
                                            flag8 = xPos3 <= textWidth && (segStart.next().isBefore(s4) || segStart.next().isAt(s4));
                                            flag5 = true;
                                        }
                                    } else if (s3.getPortionContext().format.getEscapement() == 0.0f) {
                                        // Without escapement, the wrap point moves back to s3, so
                                        // the character moves to the next line with its
                                        // punctuation.
                                        lastSpace = s3;
                                    }
                                } else {
                                    CharacterInfo s4 = s3.next();

                                    String languageId2 = limit[0].getPortionContext().format.getLanguageId();
                                    int langKind2 = 0;
                                    Fonts.LocaleEntry[] outTracker2 = {null};
                                    boolean track2 = !StringExtensions.isNullOrEmpty(languageId2) &&
                                                     Fonts.localeTable.tryGetValue(languageId2, outTracker2);
                                    Fonts.LocaleEntry languageTracker2 = outTracker2[0];
                                    if (track2)
                                        langKind2 = languageTracker2.kind;

                                    // For non-CJK text, the same hang test is used unless the
                                    // current character's language has locale kind 1.
                                    if (langKind2 != 1) {
                                        float xPos3 = xPos + runWidth - measureRange(s4, s4.next(), font, runStyle);
                                        flag8 = xPos3 <= textWidth && (segStart.next().isBefore(s4) || segStart.next().isAt(s4));
                                        flag5 = true;
                                    }
                                }
                            }
                        }
                    }

                    // A closing punctuation run just before the wrap point is moved to the next
                    // line with its word, and its first character's width comes off lineWidth.
                    if (!flag8) {
                        CharacterInfo s3 = limit[0].previous().previous();
                        if (CharClassifier.isClosingPunct(s3.getChar())) {
                            while (CharClassifier.isClosingPunct(s3.getChar())) {
                                s3 = s3.previous();
                            }

                            CharacterInfo s4 = s3.next();

                            if (segStart.isBefore(s4)) {
                                lastSpace = s4;
                                lineWidth -= measureRange(s4, s4.next(), font, runStyle);
                            }
                        } else if (limit[0].getChar() == 11 && limit[0].isAt(lastSpace)) {
                            afterBreak = true;
                        }
                        // The cursor returns to lastSpace and runStart is moved there, so the
                        // wrapped text is read again for the new line.
                        lineBreak = true;
                        limit[0] = lastSpace;
                        runStart = limit[0];
                        runWidth = 0f;
                        flag5 = false;
                    }
                }
            }

            // Committing the run merges the word spacing into the line, measures the skipped
            // trailing blanks with s1's own style, and advances xPos past the run and blanks.
            if (flag5) {
                LineSpacing.combine(lineSpan.copy(), wordSpan.copy()).addTo(lineSpan);
                LineSpacing.EMPTY.addTo(wordSpan);
                TextRunStyle segmentStyle = presetParam.createRunWithChar(s1.getPortionContext(), s1.getScriptType(), s1.getChar());
                float segmentWidth = runWidth + measureRange(s1, limit[0], font, segmentStyle);

                // On a line begun by automatic wrapping, a segment of only leading blanks is
                // dropped: segStart moves past it and xPos goes back to the left margin.
                if (autoWrap && segStart.isAt(s2) && limit0.isAt(s1)) {
                    segStart = limit[0];
                    LineSpacing.EMPTY.addTo(lineSpan);
                    xPos = paraInfo.format.getMarginLeft();
                } else {
                    // lineWidth excludes the trailing blanks whenever the segment had text.
                    if (limit0.isBefore(s1))
                        lineWidth = xPos + runWidth;

                    String languageId3 = limit[0].getPortionContext().format.getLanguageId();
                    int langKind3 = 0;
                    Fonts.LocaleEntry[] outTracker3 = {null};
                    boolean track3 = !StringExtensions.isNullOrEmpty(languageId3) &&
                                     Fonts.localeTable.tryGetValue(languageId3, outTracker3);
                    Fonts.LocaleEntry languageTracker3 = outTracker3[0];
                    if (track3)
                        langKind3 = languageTracker3.kind;

                    // In vertical layout, outside locale kind 1, the position advances by the line
                    // height plus offset rather than by width.
                    if (presetParam.isVerticalLayout() && langKind3 != 1) {
                        xPos += lineSpan.height + effect.offset;
                    } else {
                        xPos += segmentWidth;
                    }
                }

                lastSpace = limit[0];
                runWidth = 0f;
                s2 = s1;

                if (flag)
                    lineBreak = true;
            }

            // Ending a line places any pending tab text into lineWidth, moves the items into an
            // array (null when none) and clears the shared list for the next line.
            if (lineBreak) {
                float[] lineWidth1 = {lineWidth};
                addTabItem(lineItems, tabStep, tabTextStart, tabTempEnd, segStartPos, tabTempStart, textWidth, lineWidth1);
                lineWidth = lineWidth1[0];

                float width = lineWidth;
                // Without wrapping, trailing blanks beyond lineWidth still count toward the line
                // width.
                if (!presetParam.isWrapText())
                    width = IndexMath.max(width, xPos);

                LineItem[] states = null;

                if (lineItems.size() > 0) {
                    states = lineItems.toArray(new LineItem[0]);
                    lineItems.clear();
                }

                // flag0 is true for the paragraph's first line, and afterwards it tells whether
                // the previous line ended with a line feed.
                LineLayoutInfo lineInfo = new LineLayoutInfo(paraInfo, segStart, limit[0], width, width, lineSpan.copy(), states, flag0);
                flag0 = paragraphBreak;
                lineArray.addItem(lineInfo);
                LineSpacing.EMPTY.addTo(lineSpan);
                s2 = limit[0];
                segStart = limit[0];
                runWidth = 0f;
                lineWidth = xPos = paraInfo.format.getMarginLeft();
                // Leading blanks are dropped only on lines begun by wrapping, not after an
                // explicit line feed or vertical tab.
                autoWrap = presetParam.isWrapText() && !afterBreak;
                lineBreak = false;
                tabStep = 0;
                tabTextStart = segStart;
                tabTempEnd = 0f;
            }

            if (!limit[0].isBefore(runStart))
                break;
        }
    }

    /**
     * Returns the first character from start whose inclusion makes the width from start exceed
     * maxLimit, or end if all fit. It returns start at once when maxLimit is more than 0.01 below
     * minLimit.
     */
    private CharacterInfo findBreak(CharacterInfo start, CharacterInfo end, byte bidiLevel, float maxLimit, float minLimit) {
        if (maxLimit + 0.01 < minLimit)
            return start;

        PortionContext portion = start.getPortionContext();
        boolean flag = paraInfo.format.getHangingPunctuation();
        boolean hasWideJapaneseFont = paraInfo.format.getEastAsianLineBreak();
        CharacterInfo breakChar = start;
        CharacterInfo s = breakChar;
        boolean flag0 = false;

        // A leading tab is stepped over and not measured, and s keeps its position as a fallback
        // result.
        if (breakChar.isBefore(end) && breakChar.getChar() == '\t') {
            s = breakChar;
            breakChar = breakChar.next();
        }

        TextRunStyle runStyle = presetParam.createRunWithChar(breakChar.getPortionContext(), breakChar.getScriptType(), breakChar.getChar());
        FontInfo font = runStyle.getFont();
        float fontSize = 0f;
        float codePoint2 = 0f;
        boolean bold = runStyle.isBold();
        float fontWidth = 0f;

        while (breakChar.isBefore(end)) {
            // A bold change restyles, keeps the width so far in fontSize and restarts measuring
            // from this character, so widths in each style are added up separately.
            if (bold != breakChar.getPortionContext().format.getFontBold()) {
                bold = breakChar.getPortionContext().format.getFontBold();
                runStyle = presetParam.createRunWithChar(breakChar.getPortionContext(), breakChar.getScriptType(), breakChar.getChar());
                font = runStyle.getFont();
                fontSize = fontWidth;
                start = breakChar;
                continue;
            }

            String text = StringExtensions.fromChar(breakChar.getChar(), 1);
            CharacterInfo last = breakChar;
            // A high surrogate is measured with its pair, and last points to the low half so the
            // next step skips it.
            if (CharHelper.isHighSurrogate(breakChar.getChar())) {
                text = StringExtensions.fromChars(new char[]{breakChar.getChar(), breakChar.next().getChar()});
                last = breakChar.next();
            }

            if (portion.format.getTextCapType() == 2)
                text = StringExtensions.toUpper(text);

            // width is the height of the character's measured size; the previous value in
            // codePoint2 is used by the bidi test.
            float width = textLayout.measureTextSize(text, runStyle).getHeight();
            LineSpacing effect = new LineSpacing();
            CharacterInfo next = last.next();
            LineSpacing[] effectArray = {effect};
            fontWidth = fontSize + measureRangeWithEffect(start, next, font, runStyle, effectArray);
            effectArray[0].addTo(effect);
            boolean flag2 = flag && CharClassifier.isTrailingPunct(breakChar.getChar());

            if (maxLimit - fontWidth < 0) {
                if (flag2) {
                    // Hanging trailing punctuation may exceed the limit, except after another
                    // hanging mark, or at bidi level 1 when two widths exceed the limit, the width
                    // fits the column and East Asian breaking is off; then the break goes before
                    // it.
                    if (flag0 || bidiLevel == 1 && codePoint2 + width > maxLimit &&
                        width <= presetParam.columnWidth && !hasWideJapaneseFont)
                        return s;
                } else {
                    return breakChar;
                }
            }

            flag0 = flag2;
            codePoint2 = width;
            s = breakChar;
            breakChar = next;
        }

        return breakChar;
    }

    /**
     * Measures the width from start to end with per-character styles from createRunAt; the spacing
     * computed on the way is discarded.
     */
    private float measureRange(CharacterInfo start, CharacterInfo end, FontInfo font, TextRunStyle runStyle) {
        LineSpacing effect = new LineSpacing();
        LineSpacing[] effectArray = {effect};
        float width1 = textLayout.layoutLines(paraInfo, start, end,
                                              font, runStyle, Integer.MIN_VALUE, presetParam.isVerticalLayout(), new ProjectionFunction() {
                            @Override
                            public String getDelegateId() {
                                return System.identityHashCode(presetParam)
                                        + "Aspose.Slides.TextLayout.CreateTextParam(Aspose.Slides.TextLayoutParts.ICharIterator)";
                            }

                            public TextRunStyle resolveStyle(CharacterInfo ch) {
                                return presetParam.createRunAt(ch);
                            }

                            @Override
                            public Object invoke(Object o) {
                                return resolveStyle((CharacterInfo) o);
                            }
                        },
                effectArray);
        effectArray[0].addTo(effect);
        return width1;
    }

    /**
     * Same as measureRange, but the spacing result is returned through the caller's array.
     */
    private float measureRangeWithEffect(CharacterInfo start, CharacterInfo end, FontInfo font, TextRunStyle runStyle, LineSpacing[] effect) {
        return textLayout.layoutLines(paraInfo, start, end, font,
                                      runStyle, Integer.MIN_VALUE, presetParam.isVerticalLayout(), new ProjectionFunction() {
                                          @Override
                                          public String getDelegateId() {
                                              return System.identityHashCode(presetParam)
                                                      + "Aspose.Slides.TextLayout.CreateTextParam(Aspose.Slides.TextLayoutParts.ICharIterator)";
                                          }

                                          public TextRunStyle resolveStyle(CharacterInfo ch) {
                                              return presetParam.createRunAt(ch);
                                          }

                                          @Override
                                          public Object invoke(Object o) {
                                              return resolveStyle((CharacterInfo) o);
                                          }
                                      },
                effect);
    }


    /**
     * Shifts text after an aligned tab so that it lines up with the stop at tabTempEnd, records
     * where the text starts, and widens lineWidth by the shift. Left-aligned stops (tabStep 0) add
     * nothing.
     */
    private static void addTabItem(List<LineItem> lineItems, int tabStep, CharacterInfo tabTextStart, float tabTempEnd, float segStartPos, float tabTempStart, float textWidth, float[] lineWidth) {
        if (tabStep != 0) {
            float xPosition = segStartPos;
            switch (tabStep) {
                case 1: // 中心對齊
                    // For a segment from 100 to 160 with the stop at 300, x = 300 - 30 = 270; with
                    // textWidth 320, 270 + 60 exceeds it, so x = 260.
                    xPosition = tabTempEnd - (lineWidth[0] - segStartPos) / 2f;
                    if (xPosition + (lineWidth[0] - segStartPos) > textWidth) {
                        xPosition = textWidth - (lineWidth[0] - segStartPos);
                    }
                    break;

                case 2: // 右對齊
                    // With the same numbers, x = 300 - 60 = 240, so the text ends at the stop.
                    xPosition = tabTempEnd - (lineWidth[0] - segStartPos);
                    break;

                case 3: // 小數點對齊
                    // The decimal point, at tabTempStart, is placed on the stop: a point 40 past
                    // segStartPos gives x = 260.
                    xPosition = tabTempEnd - (tabTempStart - segStartPos);
                    if (xPosition + (lineWidth[0] - segStartPos) > textWidth) {
                        xPosition = textWidth - (lineWidth[0] - segStartPos);
                    }
                    break;

                default:
                    break;
            }

            // 確保 xPosition 不會小於 segStartPos
            if (xPosition < segStartPos) {
                xPosition = segStartPos;
            }
            lineItems.addItem(new LineItem(tabTextStart, xPosition));
            // The shift is added so the line width includes the gap before the aligned text; in
            // the right-aligned case 160 + 140 = 300.
            lineWidth[0] += xPosition - segStartPos;
        }
    }

    private final FontResolverUtils presetParam;
    private final TextRunLayout textLayout;
    private final BulletParameters paraInfo;
    private final CharacterInfo end;
    private final CharacterInfo start;
    /**
     * Set after each line ends when wrapping is on and the line did not end at a line feed or
     * vertical tab; it lets leading blanks on the next line be dropped.
     */
    private boolean autoWrap = false;
    private boolean afterBreak = false;
    /**
     * Passed to each new line as the paragraph-start mark, then replaced by whether that line
     * ended with a line feed.
     */
    private boolean flag0 = true;
    /**
     * Spacing of the committed segments on the current line; emptied when a line is emitted.
     */
    private LineSpacing lineSpan = LineSpacing.EMPTY.copy();
    /**
     * Width of the run being built since the last commit, not yet added to xPos.
     */
    private float runWidth = 0.0F;
    /**
     * Spacing of the run being built, merged into lineSpan when the run is committed or split.
     */
    private LineSpacing wordSpan = LineSpacing.EMPTY.copy();
    /**
     * First character of the current line; used as the start of each emitted line.
     */
    private CharacterInfo segStart;
    /**
     * Set to the end of the last committed run's text, and to the line start when a line begins.
     */
    private CharacterInfo s2;
    /**
     * Where the line wraps back to on overflow; moved past each committed run's trailing blanks.
     */
    private CharacterInfo lastSpace;
    /**
     * Width of the line content used for the emitted line, without trailing blanks.
     */
    private float lineWidth;
    /**
     * Horizontal position after the last committed run, including its trailing blanks.
     */
    private float xPos;
    /**
     * x where the current tab segment began, the reference for addTabItem's shifts.
     */
    private float segStartPos;
    /**
     * Position of the current tab stop, reset to zero at each new line.
     */
    private float tabTempEnd;
    /**
     * Alignment kind of the current tab stop: 0 left, 1 centre, 2 right, 3 decimal.
     */
    private int tabStep = 0;
    private CharacterInfo tabTextStart;
    /**
     * End of the number after a decimal tab, or the paragraph end for other stops.
     */
    private CharacterInfo tabTextEnd;
    /**
     * x of the decimal point recorded when the cursor reaches tabTextEnd.
     */
    private float tabTempStart = 0.0F;
    /**
     * True while a decimal point has been found ahead and not yet reached.
     */
    private boolean tabEndDetected = false;
    private boolean latinLineBreak;
    private boolean hangingPunctuation;
    /**
     * Right limit for line content, after the margin, cell and chart adjustments in the
     * constructor.
     */
    private float textWidth;
    private final List<LineItem> lineItems;
    private final List<LineLayoutInfo> lineArray;
}
