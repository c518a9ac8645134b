/*
 * Loads a presentation package from a seekable stream and turns its recognised parts into a
 * TextSlotBuilder tree. load buffers the whole stream, opens it as a zip archive and requires an
 * entry under ppt/slides. The parts then pass through fixed stages: collectParts keeps entries
 * that SlidePartMatcher recognises, and assignParts reads each part's text into its label. Next,
 * applyStyles records layout, master, diagram data and notes targets in the context maps,
 * filterPlaceholders drops unreferenced layout parts, and processItems hands each remaining part
 * to the converter. Each stage reads what the previous one stored, so their order in assembleTree
 * must be kept.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.openxml.NativeLicenseBridge;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.ms.convert.PredicateTask;
import com.aspose.slides.ms.System.StringExtensions;

class PresentationLoader {
    private final SeekableStream stream;
    /**
     * Mode 1 initialises PreprocessSettings before parts are collected and is passed on as a flag
     * when parts are stored; the mode is also forwarded to buildText.
     */
    private int mode;
    /**
     * Built in the constructor with this loader, it writes each part's content into the tree.
     */
    private final GraphicContentWriter converter;
    private final Object presentation;

    public PresentationLoader(SeekableStream stream, int mode, Object presentation) {
        if (stream == null) throw new ArgumentNullException("stream", "Stream is null.");
        // Only null and zero-length streams are rejected here; a stream already positioned at its
        // end passes this check but gives readAll no bytes.
        if (stream.getLength() == 0) throw new ArgumentException("The stream is empty.", "stream");
        this.stream = stream;
        this.mode = mode;
        this.presentation = presentation;
        this.converter = new GraphicContentWriter(this);
    }

    public final PresentationText load() {
        byte[] buffer = readAll(stream);
        ZipArchive archive = ZipArchive.fromBytes(buffer);
        try {
            // The package must contain at least one slide part.
            int idx = com.aspose.slides.internal.openxml.ValueHelper.indexOfMatch(
                archive.getEntryNames().toArray(new String[0]),
                new PredicateTask<Object>() { public boolean test(Object s) { return StringExtensions.startsWith((String) s, "ppt/slides"); } });
            // indexOfMatch returns -1 when no entry name starts with ppt/slides, so the package is
            // rejected before any part is read.
            if (idx == -1) throw new NotImplementedException();
            return buildPresentation(archive, buffer, mode);
        } finally {
            if (archive != null) archive.dispose();
        }
    }

    /**
     * Decides, each time it is called, whether parts go through writePart (true) or storePart
     * (false). loadStoredData fills raw and returns a stored state. ProcessState is refreshed only
     * when its state is 1, and a refresh that throws IllegalStateException counts as state 0. The
     * method returns true only when the library reports itself unlicensed or the current
     * NativeLicenseBridge object is not a License, the stored state is neither 1 nor 2, and the
     * process state is not 1.
     */
    final boolean requiresConversion() {
        String[] licenseNames = new String[1];
        int[] licenseState = new int[] { 0 };
        String[][] buffer = new String[][] { null };
        byte[][] raw = new byte[][] { null };
        licenseState[0] = Presentation.loadStoredData((ContextToken) presentation, raw);
        byte[] token = raw[0];
        buffer[0] = com.aspose.slides.internal.openxml.License.getVersionInfo();
        if (licenseState[0] == 1 && token != null && token.length > 0) {
            buffer[0] = StringExtensions.split(Presentation.decodeText(token),
                new String[] { "\r\n", "\n", "\r", "\n\r" }, 0);
        }
        Integer ver;
        Integer state;
        state = 0;
        ProcessState.getInstance();
        if (ProcessState.getState() == 1) {
            try {
                ProcessState.getInstance().refresh();
                ProcessState.getInstance();
                state = ProcessState.getState();
            } catch (IllegalStateException e) {
                state = 0;
                com.aspose.slides.internal.openxml.ValueHelper.swallow(e);
            }
        }
        ver = state;
        boolean hasCurrent;
        boolean isLicense;
        hasCurrent = NativeLicenseBridge.getCurrent() != null ? true : false;
        isLicense = hasCurrent && (NativeLicenseBridge.getCurrent() instanceof com.aspose.slides.internal.openxml.License) ? true : false;
        boolean result;
        if ((com.aspose.slides.internal.openxml.License.isUnlicensed() || !isLicense) && licenseState[0] != 2 && ver != 1)
            result = false;
        else
            result = true;
        licenseNames[0] = StringExtensions.join(" ", buffer[0]);
        // Example: if the library is unlicensed, the stored state is 0 and the process state is 0,
        // result is false and true is returned. The same case with stored state 1 returns false.
        return result || licenseState[0] == 1 ? false : true;
    }

    private PresentationText buildPresentation(ZipArchive archive, byte[] buffer, int mode) {
        TextSlotBuilder tree = buildSlideTree(archive, buffer, mode);
        return tree.buildText(mode);
    }

    private TextSlotBuilder buildSlideTree(ZipArchive archive, byte[] buffer, int mode) {
        if (mode == 1) PreprocessSettings.initialize();
        List<ValueDescriptor>[] p;
        // The one-element array serves as an out parameter for collectParts.
        p = new List[] { null };
        collectParts(archive, p);
        List<ValueDescriptor> parts = p[0];
        // The range supplies, through getItem(i), the memory stream for part i. It is disposed
        // only after the whole tree is assembled, by which point every part's text has been copied
        // into its label.
        ResourceRange streams = new ResourceRange(archive, 0, parts.size());
        try {
            return assembleTree(streams, parts, mode);
        } finally {
            if (streams != null) streams.dispose();
        }
    }

    private TextSlotBuilder assembleTree(ResourceRange streams, List<ValueDescriptor> parts, int mode) {
        // The slide count is taken from the unfiltered list.
        int slideCount = countSlides(parts);
        TextSlotBuilder tree = new TextSlotBuilder(this, slideCount);
        // assignParts must run first, because applyStyles and processItems build their contexts
        // from each entry's label, which is only set here.
        assignParts(streams, parts);
        applyStyles(parts, tree.getContext());
        ArrangeOptions options = tree.getContext();
        // Filtering reads the relation map that applyStyles has just filled, so it cannot move
        // earlier.
        List<ValueDescriptor> filtered = filterPlaceholders(options, parts);
        processItems(filtered, mode, tree);
        return tree;
    }

    private int countSlides(List<ValueDescriptor> parts) {
        int count = 0;
        for (ValueDescriptor entry : parts) {
            // Example: entries with byte values 1, 1 and 3 give a count of 2.
            if (entry.getByteValue() == 1) count++;
        }
        return count;
    }

    // Keeps slide layouts only when they are referenced from a relation.
    private List<ValueDescriptor> filterPlaceholders(ArrangeOptions options, List<ValueDescriptor> parts) {
        List<ValueDescriptor> filtered = new List<ValueDescriptor>(parts.size());
        List<Integer> used = new List<Integer>();
        // The distinct keys of every RelationInfo in the relation map form the set of referenced
        // layout numbers; parts that are not layout relations always pass through.
        for (KeyValuePair kvp : options.getRelationMap()) {
            if (!used.containsItem(((RelationInfo) kvp.getValue()).getKey()))
                used.addItem(((RelationInfo) kvp.getValue()).getKey());
        }
        for (ValueDescriptor entry : parts) {
            if (SlidePartMatcher.isSlideLayoutRelation(entry.getName())) {
                if (used.containsItem(SlidePartMatcher.parseSlideLayoutNumber(entry.getName())))
                    filtered.addItem(entry);
            } else {
                filtered.addItem(entry);
            }
        }
        return filtered;
    }

    private void processItems(List<ValueDescriptor> items, int mode, TextSlotBuilder tree) {
        for (int i = 0; i < items.size(); i++) {
            ValueDescriptor entry = items.get_Item(i);
            processPart(entry, tree, mode);
        }
    }

    private void assignParts(ResourceRange streams, List<ValueDescriptor> parts) {
        for (int i = 0; i < parts.size(); i++) {
            ValueDescriptor entry = parts.get_Item(i);
            // Part i is written into the i-th stream of the range, so the list and the range must
            // keep the same order and size.
            assignPart(streams, entry, streams.getItem(i));
        }
    }

    private void assignPart(ResourceRange streams, ValueDescriptor entry, MemoryStream pptx) {
        entry.setLabel(exportPart(streams.getContainer(), entry.getName(), pptx, streams.getSubItems()));
    }

    private void processPart(ValueDescriptor entry, TextSlotBuilder tree, int mode) {
        // Entries for which isBooleanKind holds have already served applyStyles and produce no
        // content here.
        if (entry.isBooleanKind()) return;
        byte enumVal = entry.getByteValue();
        ContentContext context = new ContentContext(entry.getNumber(), tree.getContext(), entry.getLabel());
        dispatchPart(enumVal, tree, mode, context);
    }

    private void applyStyles(List<ValueDescriptor> parts, ArrangeOptions options) {
        for (int i = 0; i < parts.size(); i++) {
            ValueDescriptor entry = parts.get_Item(i);
            // Only isBooleanKind entries are scanned for relation targets.
            if (entry.isBooleanKind())
            applyStyle(new ContentContext(entry.getNumber(), options, entry.getLabel()));
        }
    }

    private void applyStyle(ContentContext context) {
        int[] layoutNumber = new int[] { 0 };
        // The four path tests are independent. Each match stores a RelationInfo under the context
        // key, with its own code (0, 2, 3 or 4), in a separate map, and set_Item replaces any
        // earlier value for the same key.
        boolean isLayoutValid = RelationReader.isSlideLayoutPath(context.getText(), layoutNumber);
        int targetNumber = layoutNumber[0];
        if (isLayoutValid) {
            context.getTarget().getSectionMap().set_Item(
                context.getKey(), new RelationInfo(targetNumber, (byte) 0));
        }
        int[] masterNumber = new int[] { 0 };
        boolean isMasterValid = RelationReader.isSlideMasterPath(context.getText(), masterNumber);
        int targetNumber2 = masterNumber[0];
        if (isMasterValid) {
            context.getTarget().getRelationMap().set_Item(
                context.getKey(), new RelationInfo(targetNumber2, (byte) 2));
        }
        int[] handoutNumber = new int[] { 0 };
        boolean isHandoutValid = RelationReader.isDiagramDataPath(context.getText(), handoutNumber);
        int targetNumber3 = handoutNumber[0];
        if (isHandoutValid) {
            context.getTarget().getIndexMap().set_Item(
                context.getKey(), new RelationInfo(targetNumber3, (byte) 3));
        }
        int[] notesNumber = new int[] { 0 };
        boolean isNotesValid = RelationReader.isNotesSlidePath(context.getText(), notesNumber);
        int targetNumber4 = notesNumber[0];
        if (isNotesValid) {
            context.getTarget().getRunMap().set_Item(
                context.getKey(), new RelationInfo(targetNumber4, (byte) 4));
        }
    }

    private void collectParts(ZipArchive archive, List<ValueDescriptor>[] parts) {
        parts[0] = new List<ValueDescriptor>();
        // Each entry is first tested against fixed name prefixes, and a skipped entry is never
        // read. The rest are parsed as a slide relation, then as a chart part; an entry matching
        // neither is dropped.
        for (int i = 0; i < archive.getEntryCount(); i++) {
            ZipEntry entry = archive.getEntryAt(i);
            // Parts that are not processed on their own are skipped.
            if (StringExtensions.startsWith(entry.getName(), "[trash]")) continue;
            if (StringExtensions.startsWith(entry.getName(), "customXml")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/handoutMasters")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/theme")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/notesMasters")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/media")) continue;
            if (StringExtensions.startsWith(entry.getName(), "_rels")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/_rels")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/presentation.xml")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/tableStyles.xml")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/viewProps.xml")) continue;
            if (StringExtensions.startsWith(entry.getName(), "[Content_Types].xml ")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/embeddings")) continue;
            if (StringExtensions.startsWith(entry.getName(), "docProps/app.xml")) continue;
            if (StringExtensions.startsWith(entry.getName(), "docProps/core.xml")) continue;
            if (StringExtensions.startsWith(entry.getName(), "ppt/charts")) continue;
            int[] pnum = new int[] { 0 };
            boolean[] defaultSlides = new boolean[] { false };
            boolean isSlideRelOk = SlidePartMatcher.tryParseSlideRelation(entry.getName(), pnum, defaultSlides);
            int slideNum = pnum[0];
            boolean defaultSlide = defaultSlides[0];
            if (isSlideRelOk) {
                parts[0].addItem(new ValueDescriptor(entry.getName(), slideNum, defaultSlide));
            } else {
                // pnum is set back to the value left by the first parse before the chart parse
                // reuses it as its out parameter.
                pnum[0] = slideNum;
                byte[] chartTypes = new byte[] { 0 };
                boolean isChartPartOk = SlidePartMatcher.tryParseChartPart(entry.getName(), pnum, chartTypes);
                int chartNum = pnum[0];
                byte chartType = chartTypes[0];
                if (isChartPartOk) {
                    parts[0].addItem(new ValueDescriptor(entry.getName(), chartNum, chartType));
                }
            }
        }
    }

    private void dispatchPart(byte typeNum, TextSlotBuilder tree, int mode, ContentContext context) {
        // The choice is made again for every part, so each part repeats the stored-data load and
        // the possible ProcessState refresh.
        boolean useConvert = requiresConversion();
        if (useConvert)
            writePart(typeNum, tree, context);
        else
            storePart(typeNum, tree, mode, context);
    }

    private void storePart(byte typeNum, TextSlotBuilder tree, int mode, ContentContext context) {
        converter.writeContent(typeNum, context.getText(), tree, context, mode == 1);
    }

    private void writePart(byte typeNum, TextSlotBuilder tree, ContentContext context) {
        StringAccumulator builder = converter.getContentFor(typeNum, context.getText());
        // getContentFor can return null, in which case this part writes nothing.
        if (builder != null) {
            DrawingNode source = new DrawingNode(builder);
            converter.writeNode(typeNum, source, tree, context);
        }
    }

    private String exportPart(ZipArchive archive, String name, MemoryStream pptx, List<CharReader> streams) {
        CharReader res = extractPart(archive, pptx, name);
        streams.addItem(res);
        // The reader is added to the range's sub-item list before its whole text is returned as
        // the part's label.
        return res.readToEnd();
    }

    private CharReader extractPart(ZipArchive archive, SeekableStream pptx, String name) {
        ZipEntry entry = archive.getEntry(name);
        entry.writeTo(pptx);
        // Rewinding is needed because writing leaves the position at the end, where the reader
        // would find no text.
        pptx.seek(0L, 0);
        return new CharReader(pptx);
    }

    private byte[] readAll(SeekableStream stream) {
        final int BUFFER_SIZE = 0x4000;
        byte[] buffer = new byte[BUFFER_SIZE];
        MemoryStream memory = new MemoryStream();
        try {
            int count = 0;
            // Reads from the stream's current position, in 16 KB chunks, until read returns 0 or
            // less; no rewind is done first.
            while ((count = stream.read(buffer, 0, buffer.length)) > 0) {
                memory.write(buffer, 0, count);
            }
            return memory.toArray();
        } finally {
            if (memory != null) memory.dispose();
        }
    }
}
