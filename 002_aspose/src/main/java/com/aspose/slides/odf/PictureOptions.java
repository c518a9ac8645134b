package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The pictureOptions element of a chart series, data point or wall (how a picture fill is
 * stretched or stacked), kept as raw XML so that it is written back unchanged.
 */
public class PictureOptions extends ChartItem
{
    /**
     * Builds an element that holds no XML yet; it is written as an empty pictureOptions.
     */
    public PictureOptions()
    {
        super();
    }

    /**
     * Reads the pictureOptions element the reader is on and leaves the reader on the node after
     * it.
     */
    public PictureOptions(XmlReader reader)
    {
        super(reader);
    }
}
