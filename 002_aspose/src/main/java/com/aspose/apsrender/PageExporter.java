/*
 * Turns laid-out frames into text, image and font calls on a TextSink. exportPages gives each
 * frame its own ExportHandler. Each handler merges neighbouring glyph runs into words, drops
 * repeated overlapping text and flushes its buffer before images and at page end. The fonts,
 * images and fontFiles collections belong to the exporter, so image and font file numbering runs
 * across every frame it handles.
 */
package com.aspose.apsrender;

import com.aspose.geometry.ShapeComparer;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.render.fonts.TextMode;
import com.aspose.slides.render.layout.Annotation;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Handler;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;

public class PageExporter
{

    /**
     * Keyed by font name; the first measurer seen for a name is kept and later ones with that name
     * are ignored.
     */
    private Dictionary<String, TextMeasurer> fonts = new Dictionary<String, TextMeasurer>();
    /**
     * Position in this list gives the 1-based number in each "picN" image name.
     */
    List<IdKey> images = new List<IdKey>();
    /**
     * Position in this list gives the 1-based number in each "fontN.ttf" file name.
     */
    List<StyleKey> fontFiles = new List<StyleKey>();

    private TextSink output;

    public PageExporter(TextSink output)
    {
        this.output = output;
    }

    public void exportPages(List<Frame> frames)
    {
        RenderOptions options = new RenderOptions();
        options.setSplitPages(true);
        options.setCollapseSpaces(true);
        // Incremented before encoding, so the first frame gets index 1.
        int frameIndex = 0;
        for (Frame frame : frames)
        {
            ExportHandler handler = new ExportHandler(this);
            // splitPages is set to true just above, so with these options the first branch is the
            // one taken.
            if (options.isSplitPages())
            {
                Frame newFrame = new Frame(frame.getWidth(), frame.getHeight());
                ++frameIndex;
                newFrame.setContent(HuffmanEncoder.encode(frame, frameIndex, options,
                        2, true).getResult());
                newFrame.setHandler(handler);
            }
            else
            {
                frame.setHandler(handler);
            }
        }

    }

    /**
     * Holds the state of one open text run: the buffered text, its bounds, the font in use and any
     * annotation waiting on it. The state lives only as long as the frame's handler.
     */
    private static class ExportHandler extends Handler
    {


        private TextMeasurer currentFont = null;

        private TextMode currentMode = TextMode.DEFAULT;

        private Bounds lastPoint = Bounds.EMPTY.copy();
        private StringBuilder textBuffer = new StringBuilder();
        private Bounds startPoint = Bounds.EMPTY.copy();
        private boolean fontWritten = false;
        private boolean runOpen = false;
        private Annotation pendingRun = null;
        private PageExporter owner;

        public ExportHandler(PageExporter owner)
        {
            this.owner = owner;
        }

        @Override
        public void onImage(ImageElement image)
        {

            // The buffered text comes before the image, so it is written first to keep output
            // order.
            if (runOpen)
            {
                flushRun();
            }

            IdKey key = new IdKey(image.getSource().getId(), new ByteStream(image.getData()));
            int index = 0;
            boolean found = false;
            // Linear search; if nothing matches, index ends at size(), which is exactly where the
            // new key is added below.
            for (index = 0; index < owner.images.size(); ++index)
            {
                if (owner.images.get_Item(index).isEqualTo(key))
                {
                    found = true;
                    break;
                }
            }

            String format = "png";
            if (image.getFormat() == 4)
            {
                format = "jpg";
            }

            if (!found)
            {
                owner.images.addItem(key);
            }

            // Example: with two stored images and a match at position 1, the name is pic2; with no
            // match it is pic3, and the new key sits at position 2.
            String imageName = StringHelper.format("pic{0}.{1}", ++index, format);


            owner.output.drawText(image, imageName);
        }


        @Override
        public void onFrame(Frame frame)
        {
            owner.output.startLine(frame.getWidth(), frame.getHeight());

        }

        @Override
        public void onPageEnd(Frame frame)
        {
            if (runOpen)
            {
                flushRun();
            }

            // Only set once a font has been sent to the sink, so onLineStart runs only if a style
            // was opened on this page.
            if (fontWritten)
            {
                owner.output.onLineStart();

            }

            owner.output.endLayout();


        }

        @Override
        public void onGlyphRun(HtmlElement element)
        {

            int newFont = 0;

            if (!owner.fonts.containsKey(element.getFont().getFontName()))
            {
                owner.fonts.addItem(element.getFont().getFontName(), element.getFont());
            }

            StringBuilder text = new StringBuilder();
            int visibleCount = 0;
            for (int charIndex = 0; charIndex < element.getText().length(); ++charIndex)
            {
                char charAt = element.getText().charAt(charIndex);
                // Spaces, CR and LF are counted as invisible; a run made only of them is skipped
                // entirely.
                if ((charAt != ' ') && (charAt != '\r') && (charAt != '\n'))
                    ++visibleCount;
                text.append(charAt);
            }
            if (visibleCount == 0)
            {
                return;
            }
            float spaceWidth = element.getFont().getCharWidth(' ');
            // Some fonts report zero width for a space; half the width of 'A' is used instead,
            // because the join test below needs a nonzero tolerance.
            if ((double) spaceWidth == 0.0)
                spaceWidth = (float) ((double) element.getFont().getCharWidth('A') * 0.5);


            // A new font means a differing name, size or flags; the first run on a handler always
            // counts as new.
            if (currentFont == null || (!StringHelper.areEqual(currentFont.getFontName(), element.getFont().getFontName())
                    || (currentFont.getSize() != element.getFont().getSize()) || (currentFont.getFlags() != element.getFont().getFlags())))
            {
                newFont = 1;
                currentFont = element.getFont();
            }

            // When the run largely overlaps the previous one, check whether it repeats the buffered text
            int prefixMatch = 0;
            Bounds bounds = new Bounds(element.getPosition().getPoint(), element.getDimensions().getSize());
            Bounds merged = Bounds.intersect(bounds.copy(), lastPoint.copy()).copy();
            // Duplicate check applies only when the overlap covers more than half of this run's
            // area.
            if ((!merged.isEmpty()) && ((double) (merged.getWidth() * merged.getHeight()) >
                    0.5 * (bounds.getWidth() * bounds.getHeight())))
            {
                String runText = text.toString();
                String bufferText = textBuffer.toString();
                int runIndex = 0;
                int bufIndex = 0;
                while ((runIndex < runText.length()) && (bufIndex < textBuffer.getLength()))
                {
                    if (runText.charAt(runIndex) == ' ')
                    {
                        ++runIndex;
                    }
                    else if (bufferText.charAt(bufIndex) == ' ')
                    {
                        ++bufIndex;
                    }
                    else
                    {
                        if (runText.charAt(runIndex) != bufferText.charAt(bufIndex))
                            break;
                        ++runIndex;
                        ++bufIndex;
                    }
                }
                // Counts as a repeat only if both strings are used up, so they are equal once
                // spaces are ignored; a mere prefix gives 0.
                prefixMatch = (runIndex == runText.length()) && (bufIndex == bufferText.length()) ? 1 : 0;
            }


            // A run on the same line that starts close to the previous one's end extends it
            double gap = bounds.getLeft() - lastPoint.getRight();
            int joinable = 0;
            // Joining needs the previous and current boxes to overlap by more than half, as
            // computeIntersectionRatio measures it.
            if ((double) (ShapeComparer.computeIntersectionRatio(lastPoint.copy(), bounds.copy())) > 0.5)
            {
                joinable = 1;
            }

            // Example: spaceWidth 4 allows gaps from just above -4 up to just below 3, so a gap of
            // 2 joins and a gap of 3.5 does not.
            if ((joinable != 0) && (gap > (-(double) spaceWidth)) && (gap < 0.75 * (double) spaceWidth))
            {
                joinable = 1;

            }
            else
            {
                joinable = 0;
            }

            if (newFont != 0)
                joinable = 0;

            // An annotation on this run, or one still pending, stops both joining and duplicate
            // dropping, so flushRun can emit it with its own word.
            int extendedRun = joinable & ((element.getAnnotation() == null) && (pendingRun == null) ? 1 : 0);
            int attachedRun = prefixMatch & ((element.getAnnotation() == null) && (pendingRun == null) ? 1 : 0);

            if (extendedRun != 0)
            {
                // The joined run's bounds grow to cover both pieces; they become lastPoint below.
                Bounds.union(lastPoint.copy(), bounds.copy()).copyTo(bounds);

            }

            if (extendedRun == 0)
            {

                // A repeated run closes the current run without writing it; the buffer is cleared
                // below and refilled with the same text, so it goes out once.
                if (attachedRun != 0)
                    runOpen = false;
                else if (runOpen)
                {

                    flushRun();
                }

            }

            currentMode = element.getMode();

            if (newFont != 0)
            {
                if (fontWritten)
                {
                    // Closes the previous style before the new font is announced.
                    owner.output.onLineStart();


                }


                StyleKey styleKey = new StyleKey(currentFont.getFont().getSource().getData(),
                        currentFont.getFontName());
                int matchIndex = 0;
                int fontIndex = 0;
                for (fontIndex = 0; fontIndex < owner.fontFiles.size(); ++fontIndex)
                {
                    if (owner.fontFiles.get_Item(fontIndex).isEqualTo(styleKey))
                    {
                        matchIndex = 1;
                        break;
                    }
                }

                // Same numbering as images: a match at position k gives font{k+1}, and a new entry
                // gets size()+1.
                String fontFileName = StringHelper.format("font{0}.ttf", ++fontIndex);


                if (matchIndex == 0)

                    owner.fontFiles.addItem(styleKey);


                owner.output.setPendingRun(currentFont.getFont(), currentFont.getSize(),
                        currentFont.getFlags(), fontFileName);

                fontWritten = true;
            }

            if (!runOpen)
            {
                // Starts a fresh word; when the run was extended, the buffer is kept and the text
                // is appended to it.
                textBuffer.remove(0, textBuffer.getLength());
                Bounds.EMPTY.copyTo(startPoint);
            }

            textBuffer.append(text);
            runOpen = true;

            bounds.copyTo(lastPoint);
            bounds.copyTo(startPoint);


            // Set after flushing, so the annotation belongs to the run that now opens and is
            // written when that run is flushed.
            pendingRun = element.getAnnotation();

        }

        /**
         * Writes the buffered word at startPoint in the current mode. If an annotation is pending,
         * it writes the annotation text, writes the word again and calls onFlush, then clears the
         * annotation.
         */
        private void flushRun()
        {
            owner.output.addWord(startPoint.copy(), currentMode, textBuffer.toString());
            runOpen = false;

            if (pendingRun != null)
            {
                owner.output.onText(pendingRun.getText());
                owner.output.addWord(startPoint.copy(), currentMode, textBuffer.toString());
                owner.output.onFlush();
                pendingRun = null;
            }

        }


    }
}
