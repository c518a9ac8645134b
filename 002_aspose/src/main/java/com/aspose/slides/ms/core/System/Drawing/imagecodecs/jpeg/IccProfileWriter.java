package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.exceptions.InvalidImageFormatException;

public class IccProfileWriter
{
    private static final int maxSegmentSize = 65535 - 20;

    private final ByteStream profileStream;

    public ByteStream getProfileStream()
    {
        return profileStream;
    }

    public IccProfileWriter()
    {
        profileStream = new ByteStream();
    }

    public static void writeIccSegments( FontSource input, FontSource output )
    {
        input.seek( 0, 0 );

        // each segment could contain up to ~65k of profile data
        long segmentCount = BinaryUtils.ceilDiv( ( int ) input.getLength(), maxSegmentSize );
        for ( int i = 1; i <= segmentCount; i++ )
        {
            // 0xFF is a special character, marks the start of segment data
            output.writeByte( ( byte ) 0xFF );
            // the APP2 marker code
            output.writeByte( ( byte ) 0xE2 );

            ByteStream segmentData = new ByteStream();
            try
            {
                byte buffer[] = new byte[ maxSegmentSize ];

                // Read from stream
                int read = input.read( buffer, 0, buffer.length );


                {
                    byte[] st = { ( byte ) 'I', ( byte ) 'C', ( byte ) 'C' ,
                        ( byte ) '_', ( byte ) 'P', ( byte ) 'R', ( byte ) 'O',  //'\0' terminates the string
                        ( byte ) 'F',  ( byte ) 'I', ( byte ) 'L', ( byte ) 'E', ( byte ) '\0'  };
                    segmentData.write( st, 0, st.length );
                }
                // sequence identification: which segment this is and how many are in the sequence
                segmentData.writeByte( ( byte ) i );            // the current segment index (1-n)
                segmentData.writeByte( ( byte ) segmentCount ); // the number of segments for this profile

                // data payload
                segmentData.write( buffer, 0, read );

                // 16-bit count plus segment data
                int length = ( ( int ) ( segmentData.getLength() ) ) + 2;
                output.writeByte( ( byte )( ( length >>  8) & 0xFF ) );
                output.writeByte( ( byte )( length & 0xFF ) );
                output.write( segmentData.toByteArray(), 0, ( int ) ( segmentData.getLength() ) );
            }
            finally
            {
                if ( segmentData != null )
                {
                    segmentData.dispose();
                }
            }
        }
    }

    public  void readIccProfile( ScanInputStream input ) 
    {
        // segment length
        int [] temp;
        temp = new int[] { 0 };
        input.readUInt16( temp );
        int segmentLength = temp[ 0 ];

        // subtract 2 bytes for length bytes
        segmentLength -= 2;

        // ICC_PROFILE<null> header
        byte[] mark = new byte[ 12 ];

        ByteStream tempStream = new ByteStream();

        // Read segment data
        while ( segmentLength > 0 )
        {
            byte[] tempBytes = new byte[ segmentLength ];
            if ( !input.hasData() )
            {
                throw new InvalidImageFormatException( "Cannot parse file.", new IndexOutOfRangeException( "Not enough data in stream." ) );
            }

            // read the segment
            int read = input.readBytes( tempBytes, segmentLength );
            tempStream.write( tempBytes, 0, read );

            segmentLength -= read;
        }

        tempStream.seek( 0, 0 );

        // read header
        tempStream.read( mark, 0, mark.length );

        String iccString = EncodingHolder.getAscii().getString(mark, 0, mark.length);
        if ( iccString.startsWith( "ICC_PROFILE" ) ) // Should be "ICC_PROFILE<null>"
        {
            // skip the sequence number and segment count bytes
            tempStream.readByte();
            tempStream.readByte();

            // append the remaining segment to the ICC profile byte buffer
            profileStream.write( tempStream.getBuffer(), ( int ) tempStream.getPosition(), ( int ) ( tempStream.getLength() - tempStream.getPosition() ) );
        }
    }
}
