package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Represents a JFIF file header
 */
public final class JfifHeader
{
    // Identifies JFIF header
    static final byte identifier[] = {(byte) 0x4a, (byte) 0x46, (byte) 0x49, (byte) 0x46, (byte) 0x0 };
    
    private short version;
    private byte densityUnits;
    private short xDensity;
    private short yDensity;
    private RasterImage thumbnail;

    public JfifHeader()
    {        
        this.version = 0x0102;
        this.thumbnail = null;
    }

    public byte getDensityUnits()
    {
        return this.densityUnits;
    }

    public void setDensityUnits(byte value )
    {
        this.densityUnits = value;
    }

    /**
     * Gets the JFIF thumbnail image data, or null if no thumbnail is specified.
     * Thumbnails cannot be over 255x255 pixels in size
     */
    public RasterImage getThumbnail()
    {
        return this.thumbnail;
    }

    /**
     * Sets the JFIF thumbnail image data, or null if no thumbnail is specified.
     * Thumbnails cannot be over 255x255 pixels in size
     */
    public void setThumbnail(RasterImage value )
    {
        RasterImage img = value ;
        if ( img != null )
        {
            if ( img.getHeight() > 255 || img.getWidth() > 255 )
                throw new NotSupportedException( "Thumbnail width or height cannot be over 255 pixels." );

            // reserve 16 bytes for JFIF header
            if ( img.getWidth() * img.getHeight() * 3 + 16 > TypeConverter.toUInt16( 65535, 8 ) )
                throw new NotSupportedException( "Thumbnail data cannot be over 21839 pixels. Please, consider smaller thumbnail image." );
        }
        this.thumbnail = value;
    }

    public short getVersion()
    {
        return this.version;
    }

    public void setVersion(short value )
    {
        this.version = value;
    }

    public short getXDensity()
    {
        return this.xDensity;
    }

    public void setXDensity(short value )
    {
        this.xDensity = value;
    }

    public short getYDensity()
    {
        return this.yDensity;
    }

    public void setYDensity(short value )
    {
        this.yDensity = value;
    }

    /**
     * Reads the JFIF header from the stream
     * @param source The byte source
     * @return The jfif header
     */
    
    public static JfifHeader readJfif(ScanInputStream source)
    {
        JfifHeader header = null;

        int [] temp;
        temp = new int[] { 0 };
        source.readUInt16( temp );
        int length = temp[ 0 ];

        byte [] id = new byte [ 5 ];
        // Read the identifier
        source.readBytes( id, 5 );
        if ( StringHelper.matches( EncodingHolder.getUtf8().getString(id, 0, id.length), "JFIF" ) )
        {
            header = new JfifHeader();

            // Read the version fields.
            int version = 0, xDensity = 0, yDensity = 0 , thumbWidth = 0, thumbHeight = 0;
            temp = new int[] { 0 };
            source.readUInt16( temp );
            version = temp[ 0 ];
            temp = new int[] { 0 };
            source.readByte( temp );
            header.densityUnits = ( byte ) temp[ 0 ];
            temp = new int[] { 0 };
            source.readUInt16( temp );
            xDensity = temp[ 0 ];
            temp = new int[] { 0 };
            source.readUInt16( temp );
            yDensity = temp[ 0 ];

            header.xDensity = TypeConverter.toShort( xDensity, 9 );
            header.yDensity = TypeConverter.toShort( yDensity, 9 );

            temp = new int[] { 0 };
            source.readByte( temp );
            thumbWidth = temp[ 0 ];
            temp = new int[] { 0 };
            source.readByte( temp );
            thumbHeight = temp[ 0 ];

            // Read the thumbnail.
            if ( thumbHeight != 0 && thumbWidth != 0 )
            {
                int[] pixels;
                pixels = new int[ thumbHeight * thumbWidth ];
                for ( int i = 0, n = pixels.length; i < n; i++ )
                {
                    int r = 0, g = 0, b = 0;
                    temp = new int[] { 0 };
                    source.readByte( temp );
                    r = temp[ 0 ];
                    temp = new int[] { 0 };
                    source.readByte( temp );
                    g = temp[ 0 ];
                    temp = new int[] { 0 };
                    source.readByte( temp );
                    b = temp[ 0 ];

                    pixels[ i ] = ( r << 16 ) + ( g << 8 ) + b;
                }

                // Save the thumbnail
                header.thumbnail = new JpegImage( thumbWidth, thumbHeight );

                // Set the 24-bit pixels to the thumbnail
                header.thumbnail.setPixelsRect( new Rectangle2( 0, 0, thumbWidth, thumbHeight ), pixels );
            }

            header.version = TypeConverter.toShort( version, 9 );
        }

        return header;
    }

    /**
     * Writes the header to the stream
     * @param header The JFIF header
     * @param output The JPEG output stream
     */
    public static void writeJfif(JfifHeader header, JpegOutputStream output)
    {
        if ( header.thumbnail != null)
        {
            if ( header.thumbnail.getHeight() > 255 || header.thumbnail.getWidth() > 255 )
                throw new NotSupportedException( "Thumbnail width or height cannot be over 255 pixels." );

            // reserve 16 bytes for JFIF header
            if ( header.thumbnail.getWidth() * header.thumbnail.getHeight() * 3 + 16 > TypeConverter.toUInt16( 65535, 8 ) )
                throw new NotSupportedException( "Thumbnail data cannot be over 21839 bytes long. Please, consider smaller thumbnail image." );
        }

        // Write the JFIF header
        // Write the APP0 marker
        output.writeByte( ( byte ) 0xff );
        output.writeByte( ( byte ) 0xe0 );

        output.writeUInt16( TypeConverter.toUInt16( 16 + ( header.thumbnail != null ? header.thumbnail.getWidth() * header.thumbnail.getHeight() * 3 : 0 ), 9 ) );

        // Writes the JFIF header
        output.writeByte( ( byte ) 'J' );
        output.writeByte( ( byte ) 'F' );
        output.writeByte( ( byte ) 'I' );
        output.writeByte( ( byte ) 'F' );

        output.writeByte( ( byte ) 0x00 );
        // Write the version as a short
        output.writeByte( ( byte ) 0x01 );
        output.writeByte( ( byte ) 0x01 );
        output.writeByte( header.densityUnits );
        output.writeUInt16( TypeConverter.toUInt16( header.xDensity, 7 ) );
        output.writeUInt16( TypeConverter.toUInt16( header.yDensity, 7 ) );

        // Write the thumbnail, if there is one
        if ( header.thumbnail != null )
        {
            // Write the width and height
            output.writeByte( TypeConverter.toByte( header.thumbnail.getWidth(), 9 ) );
            output.writeByte( TypeConverter.toByte( header.thumbnail.getHeight(), 9 ) );

            // Get the 24-bit pixels from the thumbnail
            int[] pixels = header.getThumbnail().getPixelsRect( new Rectangle2( 0, 0, header.thumbnail.getWidth(), header.thumbnail.getHeight() ) );
            for ( int i = 0; i < pixels.length; i++ )
            {
                int pixel = pixels[ i ];
                output.writeByte( TypeConverter.toByte( ( pixel >> 16 ) & 0xff, 9 ) );
                output.writeByte( TypeConverter.toByte( ( pixel >> 8 ) & 0xff, 9 ) );
                output.writeByte( TypeConverter.toByte( pixel & 0xff, 9 ) );
            }
        }
        else
        {
            // Write 0x0 for the thumbnail width and height
            output.writeByte( ( byte ) 0x0 );
            output.writeByte( ( byte ) 0x0 );
        }
    }
}
