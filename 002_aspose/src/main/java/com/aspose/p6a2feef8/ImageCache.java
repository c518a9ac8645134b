/*
 * Loads images by name through a LoadContext and keeps them in a dictionary keyed by the
 * upper-cased name, so lookups ignore case. A located resource is decoded into a Bitmap. If none
 * is found, an embedded PNG is used instead. Each entry keeps its bitmap in its attributes.
 * dispose releases every cached bitmap and sets the dictionary to null.
 */
package com.aspose.p6a2feef8;

import com.aspose.fop.render.ResolutionProvider;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.ValueConverter;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;

public class ImageCache implements IDisposable
{

    /**
     * Maps upper-cased names to loaded entries; dispose sets it to null.
     */
    Dictionary<String, ImageEntry> entries;

    public ImageCache(ResolutionProvider options)
    {
        this.entries = new Dictionary<String, ImageEntry>();
    }

    public ImageEntry loadImage(String originalName, LoadContext context)
    {
        String fuName = StringHelper.toUpperInvariant(originalName);

        if (entries.containsKey(fuName))
            return TypeConverter.castAs(entries.get_Item(fuName), ImageEntry.class);

        // On a cache miss, the context receives the original name, not the upper-cased key.
        FontSource imageSource = context.locateResource(originalName);
        try
        {
            Bitmap info = null;
            ImageEntry entry = null;

            if (imageSource != null)
            {
                info = new Bitmap(imageSource);
                entry = new ImageEntry(originalName, "image/png");
            }
            else
            {
                // if the image cannot be located, fall back to an embedded png
                String imageData =
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNgYAAAAAMAASsJTYQAAAAASUVORK5CYII=";
                // The fallback entry is named with a data URI that embeds the fallback bytes, not
                // with the requested name.
                String finalName =
                    StringHelper.concat("data:image/png;base64,", imageData);
                byte[] data = ValueConverter.base64Decode(imageData);
                ByteStream mem = new ByteStream(data);

                try
                {
                    {
                        info = new Bitmap(mem);

                    }
                }
                finally
                {
                    if (mem != null)
                        mem.dispose();
                }

                entry = new ImageEntry(finalName, "image/png");
            }
            // Pixel size comes from the bitmap, its horizontal and vertical resolutions become the
            // two mpt values, and the context's resolution becomes the dpi argument.
            entry.setMetrics(new ImageMetrics(info.getWidth(), info.getHeight(),
                info.getHorizontalResolution(), info.getVerticalResolution(), context.getResolution()));

            entry.getAttributes().set_Item(ImageEntry.IMAGE_TYPE_KEY, info);
            entries.addItem(fuName, entry);

            return entry;
        }
        catch (RuntimeException e)
        {
            // A runtime failure while decoding or measuring yields null and adds nothing to the
            // cache, so a later call for the same name tries again.
            return null;
        }
    }

    public ImageBase getEntryImage(ImageEntry entry, LoadContext context)
    {
        // Returns the bitmap stored under IMAGE_TYPE_KEY; the context is not consulted.
        return entry.getImage();
    }

    @Override
    public void dispose()
    {
        if (entries != null)
        {
            for (KeyValuePair<String, ImageEntry> pair : entries)
            {
                ImageEntry entry = TypeConverter.castAs(pair.getValue(), ImageEntry.class);
                if (entry != null)
                {
                    ImageBase img = entry.getImage();
                    img.dispose();
                }
            }
            entries.clear();
            entries = null;
        }
    }

}
