package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * The images of a presentation. Each picture, picture fill and bullet image refers to an image
 * held here; adding data equal to that of an image already held returns that image, so equal
 * pictures share one stored image.
 */
public class ImageCollection implements IGenericEnumerable<IPPImage>, ParentComponent
{
    private final Presentation presentation;
    private final List<IPPImage> images = new List<IPPImage>();
    private IPPImage defaultImage;
    private final List<String> namesOnly = new List<String>();

    ImageCollection(Presentation presentation)
    {
        this.presentation = presentation;
    }

    /**
     * The number of images held.
     */
    public int size()
    {
        return images.size();
    }

    /**
     * The image at the given index, from 0.
     */
    public IPPImage get_Item(int index)
    {
        return images.get_Item(index);
    }

    /**
     * Adds an image from its encoded data (PNG, JPEG, EMF ...). When an image with the very same
     * bytes is held already, that image is returned and nothing is added.
     */
    public IPPImage addImage(byte[] data)
    {
        if (data == null)
            throw new ArgumentNullException("data");

        int hash = java.util.Arrays.hashCode(data);
        for (IPPImage item : images)
        {
            byte[] held = ((PPImage)item).getRawData();
            if (held.length == data.length && java.util.Arrays.hashCode(held) == hash && java.util.Arrays.equals(held, data))
                return item;
        }

        PPImage image = new PPImage(data);
        image.setPresentation(presentation);
        images.addItem(image);
        return image;
    }

    /**
     * Adds an SVG image: the image holds the SVG drawn as a PNG raster of its own size (the SVG
     * data itself when it holds no svg element) and keeps the SVG image itself
     * (PPImage.getSvgImage). Equal data gives the image held already, as addImage(byte[]) does.
     */
    public IPPImage addImage(ISvgImage svgImage)
    {
        return addImage(svgImage, 1f);
    }

    /**
     * Adds an SVG image as addImage(ISvgImage) does; the scale is the resolution factor for
     * drawing it as a raster (2 gives twice the SVG's width and height in pixels).
     */
    public IPPImage addImage(ISvgImage svgImage, float scale)
    {
        if (svgImage == null)
            throw new ArgumentNullException("svgImage");

        IPPImage image = addImage(rasterize(svgImage, scale));
        ((PPImage) image).setSvgImage(svgImage);
        return image;
    }

    /**
     * An image of this presentation for drawing an SVG image, made as addImage(ISvgImage, 2)
     * makes one (twice the SVG's size, so that slides drawn above 96 dpi stay sharp) but not
     * added to the collection.
     */
    IPPImage getImageForSvg(ISvgImage svgImage)
    {
        if (svgImage == null)
            throw new ArgumentNullException("svgImage");
        PPImage image = new PPImage(rasterize(svgImage, 2f));
        image.setPresentation(presentation);
        image.setSvgImage(svgImage);
        return image;
    }

    /**
     * The SVG image drawn as PNG data at the scale; its SVG data when it holds no svg element.
     * External references resolve through the image's resolver.
     */
    private static byte[] rasterize(ISvgImage svgImage, float scale)
    {
        SvgImage svg = svgImage instanceof SvgImage ? (SvgImage) svgImage : new SvgImage(svgImage.getSvgData());
        Bitmap bitmap = com.aspose.slides.internal.rendering.RenderContext.renderToBitmap(svg.getSvgContent(),
                svg.getRenderOptions(), scale);
        if (bitmap == null)
            return svgImage.getSvgData();
        MemoryStream stream = new MemoryStream();
        try
        {
            bitmap.save(stream, ImageFormat.getPng());
            return stream.toArray();
        }
        finally
        {
            stream.dispose();
        }
    }

    /**
     * Adds a bitmap, stored as PNG data.
     */
    public IPPImage addImage(Bitmap bitmap)
    {
        if (bitmap == null)
            throw new ArgumentNullException("bitmap");
        MemoryStream stream = new MemoryStream();
        try
        {
            bitmap.save(stream, ImageFormat.getPng());
            return addImage(stream.toArray());
        }
        finally
        {
            stream.dispose();
        }
    }

    /**
     * Adds the image whose data the stream holds, read from the start of the stream when it can
     * seek and from its current position when it cannot.
     */
    public IPPImage addImageFromStream(SeekableStream stream)
    {
        if (stream == null)
            throw new ArgumentNullException("stream");
        if (stream.canSeek())
            stream.seek(0L, 0);
        MemoryStream buffer = new MemoryStream();
        try
        {
            byte[] chunk = new byte[4096];
            int count;
            while ((count = stream.read(chunk, 0, chunk.length)) > 0)
                buffer.write(chunk, 0, count);
            return addImage(buffer.toArray());
        }
        finally
        {
            buffer.dispose();
        }
    }

    /**
     * Adds the image a picture links to, read from its link path (a file path or a file URI).
     * When a resource loading callback is given it is asked first: it may skip the resource
     * (action 1), supply the bytes itself (action 2) or change the uri to read (action 0).
     * Returns null when no image data can be had.
     */
    public IPPImage addFromLink(String linkPath, IResourceLoadingCallback callback)
    {
        if (linkPath == null || linkPath.length() == 0)
            return null;
        String uri = linkPath;
        if (callback != null)
        {
            DefaultResourceLoadingArgs args = new DefaultResourceLoadingArgs(linkPath);
            int action = callback.resourceLoading(args);
            if (action == 1)
                return null;
            if (action == 2)
                return args.getData() == null || args.getData().length == 0 ? null : addImage(args.getData());
            uri = args.getUri();
        }
        byte[] data = readLinkedFile(uri);
        return data == null || data.length == 0 ? null : addImage(data);
    }

    /**
     * The SVG image a picture links to, read from its link path (a file path or a file URI), or
     * null when it cannot be read.
     */
    ISvgImage loadSvgImage(String linkPath)
    {
        byte[] data = readLinkedFile(linkPath);
        return data == null || data.length == 0 ? null : new SvgImage(data);
    }

    /**
     * The bytes of a linked file, or null when it cannot be read.
     */
    private static byte[] readLinkedFile(String uri)
    {
        if (uri == null || uri.length() == 0)
            return null;
        try
        {
            java.nio.file.Path path = uri.regionMatches(true, 0, "file:", 0, 5)
                    ? java.nio.file.Paths.get(new java.net.URI(uri))
                    : java.nio.file.Paths.get(uri);
            return java.nio.file.Files.readAllBytes(path);
        }
        catch (java.io.IOException | java.net.URISyntaxException | RuntimeException e)
        {
            return null;
        }
    }

    /**
     * The stand-in image that empty picture fills and frames show: one transparent pixel, made on
     * first use and kept outside the list, so it never counts as a presentation image.
     */
    public IPPImage getDefaultImage()
    {
        if (defaultImage == null)
        {
            MemoryStream stream = new MemoryStream();
            try
            {
                new Bitmap(1, 1, 2498570).save(stream, ImageFormat.getPng());
                PPImage image = new PPImage(stream.toArray());
                image.setPresentation(presentation);
                defaultImage = image;
            }
            finally
            {
                stream.dispose();
            }
        }
        return defaultImage;
    }

    /**
     * The image whose content has the given id (ImageDataHolder.getId); null when none has.
     */
    PPImage findById(com.aspose.slides.ms.System.Guid id)
    {
        for (int i = 0; i < images.size(); i++)
        {
            IPPImage image = images.get_Item(i);
            if (image instanceof PPImage && ((PPImage) image).getImageData().getId().getValue().equals(id))
                return (PPImage) image;
        }
        return null;
    }

    /**
     * Holds an image part by its name only, without its data (a kind that is not imported, such
     * as PDF or PICT); a name held already is not added again.
     */
    void registerImageName(String name)
    {
        if (name != null && !namesOnly.containsItem(name))
            namesOnly.addItem(name);
    }

    /**
     * Holds an image part whose data could not be loaded by its name only, as registerImageName.
     */
    void registerBrokenImage(String name)
    {
        registerImageName(name);
    }

    /**
     * The image that stands for a part held by name: the one found in the cache under that name,
     * else for a name held only by name the stand-in image (getDefaultImage), which is then
     * cached under the name; null for a name the collection does not hold.
     */
    IPPImage findImageByName(String name, com.aspose.slides.Collections.Generic.Dictionary<String, IPPImage> cache)
    {
        IPPImage[] found = { null };
        if (name == null)
            return null;
        if (cache.tryGetValue(name, found))
            return found[0];
        if (!namesOnly.containsItem(name))
            return null;
        IPPImage image = getDefaultImage();
        cache.addItem(name, image);
        return image;
    }

    /**
     * Takes the image out of the collection; an image not held is ignored.
     */
    public void removeImage(IPPImage image)
    {
        for (int i = 0; i < images.size(); i++)
        {
            if (images.get_Item(i) == image)
            {
                images.removeAt(i);
                return;
            }
        }
    }

    public IGenericEnumerator<IPPImage> iterator()
    {
        return images.iterator();
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return presentation;
    }
}
