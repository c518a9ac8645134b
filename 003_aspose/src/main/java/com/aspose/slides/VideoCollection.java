package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
 * The embedded videos of a presentation. Adding data equal to that of a video already held
 * returns that video, so equal videos share one stored copy. The content type and extension of a
 * video added without them are found from the data's signature.
 */
public class VideoCollection implements IGenericEnumerable<IVideo>, ParentComponent
{
    /**
     * Content type and extension per signature below, two entries each, in the same order.
     */
    private static final String[] types = { "video/avi", "avi", "video/x-ms-wmv", "wmv",
            "video/quicktime", "mov", "video/mp4", "mp4", "video/mpeg", "mpg", "video/mpeg", "mpg" };

    /**
     * Header signatures; -1 matches any byte.
     */
    private static final int[][] signatures = {
            /* "RIFF", file size, "AVI " */
            { 0x52, 0x49, 0x46, 0x46, -1, -1, -1, -1, 0x41, 0x56, 0x49, 0x20 },
            /* ASF header GUID */
            { 0x30, 0x26, 0xB2, 0x75, 0x8E, 0x66, 0xCF, 0x11, 0xA6, 0xD9, 0x00, 0xAA, 0x00, 0x62, 0xCE, 0x6C },
            /* box size, "ftypqt" */
            { -1, -1, -1, -1, 0x66, 0x74, 0x79, 0x70, 0x71, 0x74 },
            /* box size, "ftyp" (MPEG-4 family) */
            { -1, -1, -1, -1, 0x66, 0x74, 0x79, 0x70 },
            /* MPEG program stream pack header */
            { 0x00, 0x00, 0x01, 0xBA },
            /* MPEG video sequence header */
            { 0x00, 0x00, 0x01, 0xB3 } };

    private final Presentation presentation;
    private final List<IVideo> videos = new List<IVideo>();

    VideoCollection(Presentation presentation)
    {
        this.presentation = presentation;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return presentation;
    }

    /**
     * The number of videos held.
     */
    public int size()
    {
        return videos.size();
    }

    /**
     * The video at the given index, from 0.
     */
    public IVideo get_Item(int index)
    {
        return videos.get_Item(index);
    }

    @Override
    public IGenericEnumerator<IVideo> iterator()
    {
        return videos.iterator();
    }

    /**
     * Adds a video from its data; the type is found from the data.
     */
    public IVideo addVideo(byte[] data)
    {
        return addVideoData(data, null, null);
    }

    /**
     * Adds a video read from the stream's current position to its end.
     */
    Video addVideoStream(FontSource stream, String contentType, String extension)
    {
        if (stream == null)
            throw new ArgumentNullException("stream");
        ByteStream result = new ByteStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = stream.read(buffer, 0, buffer.length)) > 0)
            result.write(buffer, 0, count);
        return addVideoData(result.toArray(), contentType, extension);
    }

    /**
     * Adds a video with the given content type and extension; a null or empty one is found from
     * the data. When a video with the very same data is held already, that video is returned and
     * the given type is ignored.
     */
    Video addVideoData(byte[] data, String contentType, String extension)
    {
        if (data == null)
            throw new ArgumentNullException("data");

        int hash = java.util.Arrays.hashCode(data);
        for (IVideo item : videos)
        {
            Video held = (Video)item;
            if (held.getHash() == hash && java.util.Arrays.equals(held.getData(), data))
                return held;
        }

        int type = detectType(data);
        if (contentType == null || contentType.isEmpty())
            contentType = type >= 0 ? types[type * 2] : "video/unknown";
        if (extension == null || extension.isEmpty())
            extension = type >= 0 ? types[type * 2 + 1] : "video";

        Video video = new Video(data, contentType, extension, this);
        videos.addItem(video);
        return video;
    }

    /**
     * The index of the first signature the data starts with, or -1.
     */
    private static int detectType(byte[] data)
    {
        for (int i = 0; i < signatures.length; i++)
        {
            int[] signature = signatures[i];
            if (data.length < signature.length)
                continue;
            boolean match = true;
            for (int j = 0; j < signature.length && match; j++)
                match = signature[j] < 0 || (data[j] & 0xFF) == signature[j];
            if (match)
                return i;
        }
        return -1;
    }
}
