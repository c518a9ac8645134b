/*
 * Identifies the media type of a byte buffer once, in the constructor, and keeps the result in
 * fields that the getters read. It first asks SignatureDetector to match the leading bytes against
 * its fixed table, and tries Mp4Detector only when that fails. Both helpers reset their output
 * slots to null, so an unmatched buffer leaves mimeType and extension null and isDetected false.
 */
package com.aspose.slides.internal.openxml;

public class MediaTypeDetector
{
    private final byte[] data;
    private String mimeType;
    private String extension;
    private boolean detected;

    public MediaTypeDetector(byte[] data)
    {
        this.data = data;

        {
            String mimeTypeArg0[] = { this.mimeType };
            String extensionArg1[] = { this.extension };
            boolean detectedByTable = tryDetectByTable(mimeTypeArg0, extensionArg1);
            this.mimeType = mimeTypeArg0[0];
            this.extension = extensionArg1[0];
            // A table hit wins, so the MP4 check runs only on a miss. SignatureDetector rejects
            // any buffer shorter than its longest signature, but a 10-byte buffer can still be
            // recognised by the MP4 fallback, which needs only 8 bytes.
            if (detectedByTable)
            {
                detected = true;
            }
            else
            {
                {
                    String mimeType = this.mimeType;
                    String extension = this.extension;

                    mimeTypeArg0 = new String[]{ mimeType };
                    extensionArg1 = new String[]{ extension };
                    detected = tryDetectMp4(mimeTypeArg0, extensionArg1);
                    mimeType = mimeTypeArg0[0];
                    extension = extensionArg1[0];
                    this.mimeType = mimeType;
                    this.extension = extension;
                }
            }
        }
    }

    private boolean tryDetectByTable(String mimeType[], String extension[])
    {
        mimeType[0] = null;
        extension[0] = null;

        SignatureDetector signatureDetector = new SignatureDetector(this.data);
        if(signatureDetector.isMatched())
        {
            mimeType[0] =  signatureDetector.getMimeType();
            extension[0] =  signatureDetector.getExtension();

            return true;
        }

        return false;
    }

    private boolean tryDetectMp4(String mimeType[], String extension[])
    {
        mimeType[0] = null;
        extension[0] = null;

        Mp4Detector mp4Detector = new Mp4Detector(this.data);

        if(mp4Detector.isDetected())
        {
            mimeType[0] =  mp4Detector.getMimeType();
            extension[0] =  mp4Detector.getExtension();

            return true;
        }
        return false;
    }

    public final boolean isDetected()
    {
        return this.detected;
    }

    public final String getMimeType()
    {
        return this.mimeType;
    }

    public final String getExtension()
    {
        return this.extension;
    }
}
