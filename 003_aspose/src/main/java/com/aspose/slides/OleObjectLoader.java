/*
 * Parses an OLE header blob and, on success, copies its display name, prog id and payload onto an
 * OLE frame, plus a name taken from the file-name part of the display name. Null arguments throw,
 * an empty array returns false, and a failed parse leaves the frame unchanged. The parser hands
 * results back through one-element arrays used as out parameters.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.ole.OleStringReader;
import com.aspose.slides.ms.System.StringExtensions;

class OleObjectLoader {
    public static boolean loadOleObject(OleObjectFrame oleFrame, byte[] streamData, com.aspose.slides.internal.packaging2.ConversionTarget context) {
        if (oleFrame == null) {
            throw new ArgumentNullException("oleFrame");
        }

        if (streamData == null) {
            throw new ArgumentNullException("streamData");
        }

        if (streamData.length == 0) {
            return false;
        }

        String displayName = null, progId = null;
        byte[] data = null;
        String[] refDisplayName = new String[]{displayName};
        String[] refProgId = new String[]{progId};
        byte[][] refData = new byte[][]{data};
        boolean parsed = tryParseOleHeader(streamData, refDisplayName, refProgId, refData);
        displayName = refDisplayName[0];
        progId = refProgId[0];
        data = refData[0];
        if (parsed) {
            oleFrame.setDisplayName(displayName);
            oleFrame.setProgId(progId);
            oleFrame.getOleData().setData(data);
            oleFrame.getOleData().setName(decodeNameWithLogging(displayName, context));
            return true;
        }

        return false;
    }

    /**
     * The first int32 must equal the array length minus 4, e.g. 96 for a 100-byte array; then come
     * an int16, the prog id and display name strings, three skipped fields, an object header that
     * must validate, an int32 data length and the data.
     */
    private static boolean tryParseOleHeader(byte[] streamData, String[] displayName, String[] progId, byte[][] data) {
        MemoryStream compObjStream = new MemoryStream(streamData);
        try {
            BinaryReader reader = new BinaryReader(compObjStream);
            try {
                if (reader.readInt32() != (streamData.length - 4)) {
                    displayName[0] = null;
                    progId[0] = null;
                    data[0] = null;
                    return false;
                }

                reader.readInt16();

                progId[0] = OleStringReader.readString(reader);
                displayName[0] = OleStringReader.readString(reader);

                // fields that are read but not used
                reader.readInt32();
                reader.readInt32();
                reader.readInt16();

                // Only a FormatException from validation turns into false; any other exception
                // leaves the method.
                try {
                    ObjectHeaderReader.read(reader).validate();
                } catch (FormatException e) {
                    data[0] = null;
                    return false;
                }

                int dataLength = reader.readInt32();
                // A length of 0 or less fails. A length above the array size is cut to that size
                // before the read, and success also needs a non-empty display name.
                if (dataLength > 0) {
                    if (streamData.length < dataLength) {
                        dataLength = streamData.length;
                    }
                    data[0] = reader.readBytes(dataLength);
                    return !StringExtensions.isNullOrEmpty(displayName[0]);
                }

                data[0] = null;
                return false;
            } finally {
                // The reader is disposed first, then the stream, on every return path and on
                // exceptions.
                reader.dispose();
            }
        } finally {
            compObjStream.dispose();
        }
    }

    /**
     * Returns the file-name part of the value. If that throws ArgumentException, a warning with
     * code 1 goes to a ConversionContext or an OdpContext, is dropped for any other context, and
     * the empty string is returned.
     */
    private static String decodeNameWithLogging(String value, com.aspose.slides.internal.packaging2.ConversionTarget context) {
        try {
            return PathUtils.getFileName(value);
        } catch (ArgumentException e) {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(context, ConversionContext.class)) {
                ((ConversionContext) context).warn(e.toString(), 1);
            } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(context, OdpContext.class)) {
                ((OdpContext) context).addWarning(e.toString(), 1);
            }
        }

        return "";
    }
}
