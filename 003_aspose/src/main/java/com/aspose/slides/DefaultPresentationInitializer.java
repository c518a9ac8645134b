/*
 * Builds the contents of a new, empty presentation in place. It fills the document properties,
 * applies the office theme, and creates a master slide with eleven layouts. It then adds one first
 * slide, sets the slide and notes sizes, and writes the default text style: a language for the
 * base paragraph format plus nine paragraph levels. Finally it refreshes the layouts and the first
 * slide and links that slide to the layout kept from the master. Call order matters: the master
 * gets its layouts before it joins the masters collection and is refreshed after, and the first
 * slide gets its layout only as the last step.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class DefaultPresentationInitializer {
    static void initializeDefaults(Presentation pres) {
        // Document properties are reset to fixed values: empty title, author and last-saved-by,
        // and revision 1.
        pres.getDocumentProperties().setPresentationFormat("On-screen Show (4:3)");
        pres.getDocumentProperties().setSharedDoc(false);
        ((DocumentProperties) pres.getDocumentProperties()).setCreatedTimeInternal(com.aspose.slides.ms.System.DateTime.fromOADate(1.0).toJavaDate());
        pres.getDocumentProperties().setTitle("");
        pres.getDocumentProperties().setAuthor("");
        ((DocumentProperties) pres.getDocumentProperties()).setLastSavedTimeValue(com.aspose.slides.ms.System.DateTime.getNow().toJavaDate());
        pres.getDocumentProperties().setLastSavedBy("");
        ((DocumentProperties) pres.getDocumentProperties()).setLastPrintedDate(com.aspose.slides.ms.System.DateTime.MIN_VALUE.toJavaDate());
        // The application name string is normalized before it is stored.
        pres.getDocumentProperties().setNameOfApplication(StringExtensions.normalize("Aspose.Slides for Java"));
        pres.getDocumentProperties().setRevisionNumber(1);

        // The version text is split on '.', but the major and minor parts are then passed as the
        // literals 22 and 12. A third part is parsed only if the split yields more than two
        // pieces. Here "22.12" gives two pieces, so the third value is 0 and the format
        // "{0:00}.{1:00}{2:00}" yields "22.1200".
        String[] versionParts = StringExtensions.split("22.12", '.');
        ((DocumentProperties) pres.getDocumentProperties()).setApplicationVersion(StringExtensions.format("{0:00}.{1:00}{2:00}", 22, 12, versionParts.length > 2 ? IntegerParser.parse(versionParts[2]) : 0));

        // The master theme receives office theme defaults before the master slide is created from
        // the presentation.
        ThemeDefaults.applyOfficeTheme(pres.getMasterTheme());

        // The master is built but not yet added to pres.getMasters(); the layouts below are
        // attached to it first.
        MasterSlide msl = MasterSlideFactory.createMasterSlide(pres);

        // Eleven layouts are created on the master, in this order, from fixed byte type codes. Of
        // them, only the result for code 11 is kept.
        LayoutFactory.createLayout(msl, (byte) 0);
        LayoutFactory.createLayout(msl, (byte) 15);
        LayoutFactory.createLayout(msl, (byte) 31);
        LayoutFactory.createLayout(msl, (byte) 28);
        LayoutFactory.createLayout(msl, (byte) 32);
        LayoutFactory.createLayout(msl, (byte) 10);

        // Kept so the first slide can be linked to this layout at the very end.
        LayoutSlide titleLayout = LayoutFactory.createLayout(msl, (byte) 11);

        LayoutFactory.createLayout(msl, (byte) 33);
        LayoutFactory.createLayout(msl, (byte) 34);
        LayoutFactory.createLayout(msl, (byte) 24);
        LayoutFactory.createLayout(msl, (byte) 26);
        ((MasterSlideCollection) pres.getMasters()).add(msl);

        // The master is refreshed after it is in the collection.
        msl.refresh();

        // The first slide is built from the presentation and appended to its slides collection.
        Slide titleSlide = FirstSlideFactory.createFirstSlide(pres);
        ((SlideCollection) pres.getSlides()).addSlide(titleSlide);

        // The slide size is set to (0, 0), and the notes size to a ShapeContext of 540 by 720.
        pres.getSlideSize().setSize(0, 0);
        ((NotesSize) pres.getNotesSize()).setSize(new com.aspose.slides.internal.imaging3.ShapeContext(540.0F, 720.0F));

        int levelNumber;
        int levelIndex;
        IParagraphFormat pFormat;

        // Level -1 stands for the base default paragraph format outside the numbered levels. Only
        // its portion language is set, to "en-US".
        levelNumber = 0 - 1;
        pres.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat().setLanguageId("en-US");

        // Each level follows the same pattern: ensureLevel gets the 1-based number before getLevel
        // reads the 0-based index, so the level exists before it is read. Level 1 has no left
        // margin.
        levelNumber = 1;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(0.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);

        // Levels 1 to 9 differ only in their left margin, which grows by 36 points per level, so
        // level n gets 36 × (n − 1). Level 2 gets 36, and level 5 gets 144.
        levelNumber = 2;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(36.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);

        // Level 3 gets 2 × 36 = 72. The font height (18), kerning (12), theme font references,
        // 72-point tab size and line-break flags match level 1.
        levelNumber = 3;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(72.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);

        levelNumber = 4;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(108.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);

        levelNumber = 5;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(144.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);

        levelNumber = 6;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(180.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);

        levelNumber = 7;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(216.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);

        levelNumber = 8;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(252.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);

        // Level 9, the last one, gets 8 × 36 = 288.
        levelNumber = 9;
        levelIndex = levelNumber - 1;
        ((TextStyle) pres.getDefaultTextStyle()).ensureLevel(levelNumber);
        pFormat = pres.getDefaultTextStyle().getLevel(levelIndex);
        pFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
        pFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        pFormat.getDefaultPortionFormat().setFontHeight(18.0F);
        pFormat.getDefaultPortionFormat().setKerningMinimalSize(12.0F);
        pFormat.getDefaultPortionFormat().setLatinFont(new FontData("+mn-lt"));
        pFormat.getDefaultPortionFormat().setEastAsianFont(new FontData("+mn-ea"));
        pFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData("+mn-cs"));
        pFormat.setAlignment(0);
        pFormat.setMarginLeft(288.0F);
        pFormat.setDefaultTabSize(72.0F);
        pFormat.setRightToLeft((byte) 0);
        pFormat.setEastAsianLineBreak((byte) 1);
        pFormat.setLatinLineBreak((byte) 0);
        pFormat.setHangingPunctuation((byte) 1);


        // The extension holder is marked as loaded before the layouts and slide are refreshed.
        pres.getExtensionHolder().setLoaded(true);

        // Every layout slide in the presentation is refreshed. The finally block disposes the
        // iterator when it is disposable, even if a refresh throws.
        Iterator slides = pres.getLayoutSlides().iterator();
        try {
            while (slides.hasNext()) {
                LayoutSlide sld = (LayoutSlide) slides.next();
                sld.refresh();
            }
        } finally {
            if (ValueConverter.isDisposableIterator(slides, IDisposable.class))
                ((IDisposable) slides).dispose();
        }

        // The first slide is refreshed before setLayoutSlide links it to the layout kept from the
        // master.
        titleSlide.refresh();

        titleSlide.setLayoutSlide(titleLayout);
    }
}
