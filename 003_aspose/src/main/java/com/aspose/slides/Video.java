package com.aspose.slides;

/**
 * An embedded video of a presentation: its data with content type and file extension, held by
 * the presentation's video collection. Video frames refer to it; equal data is held once.
 */
public class Video implements IVideo, ParentComponent
{
    private final VideoCollection collection;
    private final byte[] data;
    private final String contentType;
    private final String extension;
    private int hash;
    private boolean hashed;

    Video(byte[] data, String contentType, String extension, VideoCollection collection)
    {
        this.collection = collection;
        this.data = data;
        this.contentType = contentType;
        this.extension = extension;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return collection;
    }

    /**
     * The MIME type of the video, e.g. "video/mp4".
     */
    @Override
    public String getContentType()
    {
        return contentType;
    }

    /**
     * The file extension of the video without the dot, e.g. "mp4".
     */
    final String getExtension()
    {
        return extension;
    }

    /**
     * A copy of the video data.
     */
    @Override
    public byte[] getBinaryData()
    {
        // A copy, so that callers cannot change the stored bytes behind the cached hash.
        return data.clone();
    }

    /**
     * The stored data itself, not a copy.
     */
    final byte[] getData()
    {
        return data;
    }

    /**
     * A hash of the data, computed once.
     */
    final int getHash()
    {
        if (!hashed)
        {
            hash = java.util.Arrays.hashCode(data);
            hashed = true;
        }
        return hash;
    }
}
