package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

/**
    Provides memory-efficient (no copying is performed)
    reading from a <see cref="Stream"/>.
 */
public class StreamReader
     {
        private final  FontSource stream;
        /**
         * endPosition is exclusive. Reads never go past it.
         */
        private final  long endPosition;
        private  long position;
        private int bytesRead;

        private final byte[]  buffer;

        /**
            Creates new instance of the <see cref="StreamReader"/> class.
         <param name="stream">The stream that provides data.</param>
         <param name="startPosition">Stream position where
            the <see cref="StreamReader"/> must begin.</param>
         <param name="bytesCount">Total number of bytes
            to be read from the stream.</param>
         */
        public StreamReader( FontSource stream, long startPosition, long bytesCount)
        {
            if (stream == null)
            {
                throw new ArgumentNullException("stream");
            }
            // A count of zero is accepted. Only negative counts are rejected.
            if (bytesCount < 0)
            {
                throw new ArgumentOutOfRangeException("bytesCount", "Must be positive number.");
            }

            this.stream = stream;
            position = startPosition;

            // A zero count gives an empty buffer, so the first read reports result code 1, meaning
            // no more data.
            if (bytesCount == 0)
            {
                buffer = new byte[0];
            }
            else
            {
                /*
                 * This is very bad to create a huge
                 * array in memory!
                 */

                buffer = ByteArrays.allocate(bytesCount);
            }

            // For example, start 100 and count 50 give an endPosition of 150.
            endPosition = position + bytesCount;
        }

        /**
            Begins reading from stream.
         <returns>Data in byte array which represents entire data
            block. This array is reused during each call
            to <see cref="read()"/>.</returns>
         */
        public ReadResult read()
        {
             int arraySize;
            String error = null;
             int resultCode;

            bytesRead = 0;
            // Each read asks for at most the buffer length or the bytes left, whichever is
            // smaller. Because the buffer is sized to the whole count, the first read requests
            // everything remaining.
            arraySize = (int) MathHelper.minLong(ArrayBase.wrap(buffer).getLongLength(), endPosition - position);

            if (arraySize > 0)
            {
                // The reader seeks to its own tracked position before every read, so it does not
                // depend on where the stream was left.
                stream.seek(position, 0);
                int numRead = stream.read(buffer, 0, arraySize);
                // Result codes: 0 means data was read, 1 means the range is exhausted, and 2 means
                // the stream returned no bytes.
                if (numRead > 0)
                {
                    position += numRead;
                    bytesRead = numRead;
                    resultCode = 0;
                }
                else
                {
                    error = StringHelper.concat("Cannot read ", Int32Converter.toString(arraySize), " bytes from stream.");
                    resultCode = 2;
                }
            }
            else if (arraySize == 0)
            {
                error = "There is no more data to read.";
                resultCode = 1;
            }
            else
            {
                resultCode = 0;
            }
            final ReadResult tmp = new ReadResult();
            tmp.errorMessage=error;
            tmp.resultCode=resultCode;
            // The same array is returned on every call. Only the first bytesRead entries hold data
            // from this read.
            tmp.buffer=buffer;
            tmp.bytesRead=bytesRead;
            return tmp;
        }

}
