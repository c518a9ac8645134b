/*
 * Collects the resources one owner's content uses (fonts, patterns, XObjects and images) in sorted
 * lists keyed by name or hash. The getOrCreate methods reuse an existing entry when the key
 * matches. writeAllResources writes a named sub-dictionary of references for each non-empty
 * category, and writeResourceDictionaries writes the objects themselves. Images are also cached in
 * a document-wide table, so the same image is written once and referenced from every registry that
 * uses it.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.font2.FontBase;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imagecodec.ImageXObject;
import com.aspose.slides.internal.imageprocessing.ImageInfo;
import com.aspose.slides.internal.imageprocessing.Matrix;
import com.aspose.slides.internal.pdfcontent.PdfPattern;
import com.aspose.slides.internal.pdfcontent.ResourceTracker;
import com.aspose.slides.internal.pdfcontent.XObjectContent;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.internal.util.SortedStringList;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class ResourceRegistry {
    private final PdfDocumentContext document;
    private final SortedList<String, FontBase> fontEntries = new SortedStringList<>();
    private final SortedList<String, PdfPattern> patternEntries = new SortedStringList<>();
    private final SortedList<String, XObjectContent> xObjectEntries = new SortedStringList<>();
    /**
     * Keyed by the integer image key from Matrix.computeKey and filled only by getOrCreateFont.
     */
    private final SortedList<Integer, ImageXObject> extGStateEntries = new SortedList<>();
    private final ResourceTracker resourceTracker = new ResourceTracker();
    /**
     * Static table shared by all instances: maps the category numbers 1 to 4 to a dictionary name
     * and prefix.
     */
    private static final Dictionary<Integer, ResourceType> resourceTypes = new Dictionary<>();

    public ResourceRegistry(PdfDocumentContext document) {
        this.document = document;
    }

    public final int countResources(int type) {
        // A full copy of the category is built just to count it; an unknown type throws.
        return this.getResources(type).size();
    }

    public final FontBase getOrCreateGraphicsState(TextMeasurer textMeasurer, boolean stroke, int flags) {
        // The mode is 0 or 1 for transparent fonts (inverted or not), 2 for stroked text and 3
        // otherwise, so one font yields up to four entries.
        int mode;
        if (textMeasurer.getFont().isTransparent()) {
            if (textMeasurer.getFont().isInverted()) {
                mode = 0;
            } else {
                mode = 1;
            }
        } else if (stroke) {
            mode = 2;
        } else {
            mode = 3;
        }

        // For example, name "Body", measurer flags 4 and mode 3 give the key "Body-4-3". The flags
        // parameter is not part of the key, so a later call that differs only in it returns the
        // cached entry.
        String key = formatStateKey(textMeasurer.getFontName(), textMeasurer.getFlags(), mode);
        FontBase[] found = {null};
        boolean isNew = !this.fontEntries.tryGetValue(key, found);
        FontBase fontBase = found[0];
        if (isNew) {
            fontBase = FontBase.createFont(this.document, textMeasurer.getFlags(), textMeasurer.getFont(), mode, flags);
            this.fontEntries.set_Item(key, fontBase);
        }

        return fontBase;
    }

    private static String formatStateKey(String name, int flags, int mode) {
        return StringExtensions.format("{0}-{1}-{2}", name, flags, mode);
    }

    public final PdfPattern getOrCreatePattern(ShapeSource source, Brush shape) {
        PdfPattern pattern;
        // Trackable sources are reused per source and shape pair. An untrackable source gets a new
        // pattern on every call, each added under its own name.
        if (ResourceTracker.isTrackable(source)) {
            if (!this.resourceTracker.contains(source, shape)) {
                pattern = PdfPattern.create(source, this.document);
                this.patternEntries.set_Item(pattern.getName(), pattern);
                this.resourceTracker.track(source, pattern, shape);
            } else {
                pattern = this.resourceTracker.get(source, shape);
            }
        } else {
            pattern = PdfPattern.create(source, this.document);
            this.patternEntries.set_Item(pattern.getName(), pattern);
        }

        return pattern;
    }

    public final void clearTracking() {
        // Only the tracker is cleared; patterns already in patternEntries stay and are still
        // written, while later calls create new ones.
        this.resourceTracker.clear();
    }

    public final XObjectContent createXObject() {
        XObjectContent xObject = new XObjectContent(this.document);
        // Each call makes a new object; it is stored by its name, so an equal name would replace
        // the earlier entry.
        this.xObjectEntries.set_Item(xObject.getName(), xObject);
        return xObject;
    }

    public final ImageXObject getOrCreateFont(byte[] imageData, Matrix transform, ImageInfo imageInfo) {
        // Inputs that give equal keys share one ImageXObject, both document-wide and in this
        // registry.
        int hashCode = Matrix.computeKey(imageData, transform, imageInfo);
        // Images are shared across the document; look them up in the document-wide cache first
        ImageXObject[] found = {null};
        boolean isNew = !this.document.getImageResources().images.tryGetValue(hashCode, found);
        ImageXObject functionInfo = found[0];
        if (isNew) {
            functionInfo = new ImageXObject(this.document, imageData, transform, imageInfo);
            this.document.getImageResources().images.set_Item(hashCode, functionInfo);
        }

        // The image is recorded locally even when it came from the document cache, so this
        // registry still writes a reference to it.
        this.extGStateEntries.set_Item(hashCode, functionInfo);
        return functionInfo;
    }

    public final void writeAllResources(XrefWriter appendableWriter) {
        // Empty categories are skipped, so only categories with entries appear in the output.
        this.writeResourceType(1, appendableWriter);
        this.writeResourceType(2, appendableWriter);
        this.writeResourceType(3, appendableWriter);
        this.writeResourceType(4, appendableWriter);
    }

    public final void writeResourceDictionaries(XrefWriter appendableWriter) {
        // Writes the objects themselves, not references, in font, pattern, XObject, image order.
        writeEntries(this.fontEntries.getValues(), appendableWriter);
        writeEntries(this.patternEntries.getValues(), appendableWriter);
        writeEntries(this.xObjectEntries.getValues(), appendableWriter);
        writeEntries(this.extGStateEntries.getValues(), appendableWriter);
    }

    private void writeResourceType(int type, XrefWriter appendableWriter) {
        IGenericList<PdfObject> resouces = this.getResources(type);
        if (resouces.size() != 0) {
            // Writes the category name from getTypeName, then a dictionary mapping each resource's
            // name to its object reference.
            appendableWriter.writeFormat("/{0}", new Object[]{getTypeName(type)});
            appendableWriter.beginDictionary();
            Iterator iterator = resouces.iterator();

            try {
                while (iterator.hasNext()) {
                    PdfObject resource = (PdfObject) iterator.next();
                    appendableWriter.writeReference(StringExtensions.format("/{0}", new Object[]{resource.getName()}), resource.getReference());
                }
            } finally {
                // The iterator is disposed only when it implements IDisposable, even if writing
                // throws.
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }

            }

            appendableWriter.endDictionary();
        }
    }

    private static <TValue extends PdfObject> void writeEntries(IGenericList<TValue> list, XrefWriter appendableWriter) {
        if (list.size() != 0) {
            Iterator iterator = list.iterator();

            try {
                while (iterator.hasNext()) {
                    PdfObject pdfObject = (PdfObject) iterator.next();
                    pdfObject.writeTo(appendableWriter);
                }
            } finally {
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }

            }
        }

    }

    public static String getTypeName(int type) {
        // Looks up the static table filled in the static block.
        return resourceTypes.get_Item(type).name;
    }

    public static String getTypePrefix(int type) {
        return resourceTypes.get_Item(type).prefix;
    }

    private <TValue extends PdfObject> IGenericList<PdfObject> copyList(IGenericList<TValue> list) {
        // Copies into a new list typed as PdfObject, so callers get a snapshot that shares the
        // same objects.
        IGenericList<PdfObject> resouces = new List<>(list.size());
        Iterator iterator = list.iterator();

        try {
            while (iterator.hasNext()) {
                PdfObject value = (PdfObject) iterator.next();
                resouces.addItem(value);
            }
        } finally {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }

        }

        return resouces;
    }

    private IGenericList<PdfObject> getResources(int type) {
        // Each type number selects the list that getResources copies; writeResourceType pairs that
        // copy with the name from getTypeName for the same number.
        switch (type) {
            case 1:
                return this.copyList(this.fontEntries.getValues());
            case 2:
                return this.copyList(this.patternEntries.getValues());
            case 3:
                return this.copyList(this.xObjectEntries.getValues());
            case 4:
                return this.copyList(this.extGStateEntries.getValues());
            default:
                throw new InvalidOperationException("Unknown resource type.");
        }
    }

    static {
        // Registered once at class load; both getTypeName and getTypePrefix read these entries.
        resourceTypes.addItem(1, new ResourceType("Font", "F"));
        resourceTypes.addItem(2, new ResourceType("Pattern", "P"));
        resourceTypes.addItem(3, new ResourceType("ExtGState", "GS"));
        resourceTypes.addItem(4, new ResourceType("XObject", "X"));
    }
}
