/*
 * Holds a record reader, a presentation and an interruption token, and hands them, together with
 * several shared maps, to the image contexts and resource loaders it builds. getCachedImage and
 * getCachedImageWithAq look up an ImageContext by PPImage and reuse it only when its type index
 * matches (1 or 0 respectively); otherwise they build a new one and pass this cache to it.
 * getCachedBytes does the same for PatternResourceLoader, keyed by a byte. Most remaining getters
 * read straight through to the record reader on each call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.RecordReader;
import com.aspose.slides.internal.encryption.ResultInfo;
import com.aspose.slides.internal.encryption.RenderContext;
import com.aspose.slides.internal.encryption.DocumentStream;

class PatternCache {
    private Presentation presentation;
    private RecordReader dataSource;
    private final InterruptionToken interruptionToken;
    private Dictionary<Integer, PathSegmentTable> entriesByIndex = new Dictionary<Integer, PathSegmentTable>();
    private SortedList<Integer, ImageContext> primaryImages = new SortedList<Integer, ImageContext>();
    private SortedList<Integer, ImageContext> secondaryImages = new SortedList<Integer, ImageContext>();
    private Dictionary<PPImage, ImageContext> imagesByPPImage = new Dictionary<PPImage, ImageContext>();
    private Dictionary<Byte, PatternResourceLoader> cachedBytesByKey = new Dictionary<Byte, PatternResourceLoader>();
    private RenderContext renderContext;
    public PatternCache(RecordReader dataSource, Presentation presentation, InterruptionToken interruptionToken)
    {
        this.dataSource = dataSource;
        this.presentation = presentation;
        this.interruptionToken = interruptionToken;
        // Each cache gets its own RenderContext, set to 255 before any image context or loader can
        // reach it through getRenderContext.
        renderContext = new RenderContext();
        renderContext.setValue((short)255);
    }

    final ImageContext getCachedImage(IPPImage image) {
        if (image == null) {
            return null;
        }
        PPImage myImage = (PPImage)image;

        // Only a stored context with type index 1 is reused here. A context stored for the same
        // image with index 0 (the kind getCachedImageWithAq uses) is not returned, so a new
        // index-1 context is built instead.
        if (imagesByPPImage.containsKey(myImage) && imagesByPPImage.get_Item(myImage).getTypeIndex() == 1) {
            return imagesByPPImage.get_Item(myImage);
        }

        return new ImageContext(myImage, 1, this);
    }

    final ImageContext getCachedImageWithAq(PatternRef patternRef, IPPImage image) {
        if (image == null || patternRef == null) {
            return null;
        }
        PPImage myImage = (PPImage)image;

        ImageContext imageContext;
        if (imagesByPPImage.containsKey(myImage) && imagesByPPImage.get_Item(myImage).getTypeIndex() == 0) {
            imageContext = imagesByPPImage.get_Item(myImage);
        }
        else {
            imageContext = new ImageContext(myImage, 0, this);
        }

        // writeRecord runs on both reused and new contexts, so every call records the pattern ref
        // again.
        imageContext.writeRecord(patternRef);

        return imageContext;
    }

    final PatternResourceLoader getCachedBytes(PatternRef patternRef, byte key) {
        // A null pattern ref returns null before the map is consulted. The byte key is boxed to
        // Byte for the lookup.
        if (patternRef == null) {
            return null;
        }

        PatternResourceLoader cachedBytes;
        if (cachedBytesByKey.containsKey(key)) {
            cachedBytes = cachedBytesByKey.get_Item(key);
        }
        else {
            cachedBytes = new PatternResourceLoader(key, this);
        }

        cachedBytes.writeRecord(patternRef);

        return cachedBytes;
    }

    final Presentation getPresentation()
    {
        return presentation;
    }

    final RecordReader getDataSource()
    {
        return dataSource;
    }

    final ResultInfo getInfoContainer()
    {
        // This and the following pass-throughs query dataSource on every call rather than holding
        // a copy of the result.
        return dataSource.getCurrentUser();
    }

    public final com.aspose.slides.Collections.Generic.List<byte[]> getDataBytes()
    {
        return dataSource.getXmlSignatures();
    }

    final byte[] getSummaryInformation() {
        return dataSource.getSummaryInformation();
    }

    final byte[] getDocumentSummaryInformation()
    {
        return dataSource.getDocumentSummaryInformation();
    }

    final DocumentStream getInterfaceInfo()
    {
        return dataSource.getDocumentStream();
    }

    final Dictionary<Integer, PathSegmentTable> getIndexedCache()
    {
        // These map getters return the fields themselves, so a change made through one caller is
        // seen by every other holder of this cache.
        return entriesByIndex;
    }

    final SortedList<Integer, ImageContext> getBlipContexts()
    {
        return primaryImages;
    }

    final SortedList<Integer, ImageContext> getPictureContexts()
    {
        return secondaryImages;
    }

    final Dictionary<PPImage, ImageContext> getImageContexts()
    {
        return imagesByPPImage;
    }

    final Dictionary<Byte, PatternResourceLoader> getCachedBytesMap()
    {
        return cachedBytesByKey;
    }

    final RenderContext getRenderContext()
    {
        return renderContext;
    }

    final InterruptionToken getInterruptionToken()
    {
        return interruptionToken;
    }
}
