/*
 * Wraps a PDF stream as an image XObject and chooses which image class decodes it. Both
 * constructors wrap the stream in a FontStream and write Type XObject into its dictionary, so
 * building a loader changes the source dictionary. createLoader accepts only PdfFilteredStream
 * objects and branches on Subtype. For Brush's subtype it picks a class from the stream's filter
 * list. For PlainImage's subtype it picks MaskedImage or PlainImage from the Group dictionary. Any
 * other object or subtype gives null.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;
import com.aspose.slides.ms.System.StringExtensions;

/// <summary>
/// Represents an image resource that is defined in the
/// document.
public abstract class ImageLoader implements CosWrapper {

    /**
     * Wraps the raw stream first, because getSettings reads the dictionary through the wrapper and
     * needs source to be assigned.
     */
    public ImageLoader(PdfFilteredStream source) {
        this.source = new FontStream(source);
        getSettings().setItem(PdfName.Type, PdfName.XObject);
    }

    public ImageLoader(FontStream source) {
        this.source = source;
        getSettings().setItem(PdfName.Type, PdfName.XObject);
    }

    /// <summary>
    /// Gets the PDF object that is associated with
    /// this resource.
    @Override
    public final CosObject getCosObject() {
        return source.getCosObject();
    }

    /// <summary>
    /// Gets the dictionary of settings.
    public final PdfFilteredStream getSettings() {
        return source.getDictionary();
    }

    /// <summary>
    /// Gets the data stream.
    public final FontStream getSource() {
        return source;
    }

    /// <summary>
    /// Initializes image resource for specified resource.
    /// </summary>
    /// <param name="source">The PDF object that represents the resource.</param>
    /// <param name="owner">The object that refers to the resource.</param>
    /// <returns>The loaded image resource.</returns>
    public static ImageLoader create(CosObject source, PageResources owner) {
        // Non-strict form: a stream that has no Subtype entry is not matched by the first branch.
        return createLoader(source, false, owner);
    }

    public static ImageLoader createLoader(CosObject source, boolean strict, PageResources owner) {
        Brush result = null;
        if (ValueConverter.isInstanceOf(source, PdfFilteredStream.class)) {
            PdfFilteredStream p = ValueConverter.castTo(source, PdfFilteredStream.class);
            String subtype = p.getString(PdfName.Subtype);
            // When strict is true, a stream with no Subtype is also decoded as an image.
            if (StringExtensions.stringEquals(Brush.getSubtype(), subtype) || subtype == null && strict) {
                FontStream str = new FontStream(p);
                List<PdfName> filters = str.getFilters();
                // Filters are tested in a fixed order, so DCT wins over CCITT and JPX when a list
                // holds several. A null or unmatched list falls through to RasterImage, which also
                // receives owner.
                if (filters != null && ((filters.containsItem(PdfName.DctDecode)))) {
                    result = new JpegImage(str);
                } else if (filters != null && filters.containsItem(PdfName.CcittFaxDecode)) {
                    result = new TiffImage(str);
                } else if (filters != null && filters.containsItem(PdfName.JpxDecode)) {
                    result = new JpxFilter(str);
                } else {
                    result = new RasterImage(str, owner);
                }
            } else if (StringExtensions.stringEquals(PlainImage.getSubtype(), subtype)) {
                CosDictionary grp = p.getDictionary(PdfName.Group);
                // A Group dictionary whose Style entry is Transparency selects MaskedImage, which
                // gets no owner.
                if (grp != null && PdfName.Transparency.equals(grp.getObject(PdfName.Style))) {
                    return new MaskedImage(p, null);
                }
                return new PlainImage(p);
            }
        }
        // Still null when source is not a filtered stream or its Subtype matched neither branch.
        return result;
    }

    private final FontStream source;
}
