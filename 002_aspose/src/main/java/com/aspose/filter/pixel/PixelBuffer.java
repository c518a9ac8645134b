package com.aspose.filter.pixel;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.convert.runtime.interop.MemoryCopy;

/**
 * Utility class for accessing the pixel data of a {@link ImageFormatInfo}.
 * The image to be processed must be supplied
 * in the constructor.  The pixel data can be accessed using the
 * {@link #getBuffer() getBuffer} and {@link #setBuffer(byte[]) setBuffer} methods.
 * When done, {@link #dispose() dispose} must be called
 * to release the {@link ImageFormatInfo}.
 *
 * @see #getBuffer()
 * @see #setBuffer(byte[])
 * @see #dispose()
 * 
 */
public class PixelBuffer
    implements IDisposable
{
    private Bitmap bitmap;
    private RasterData data;
    private FontDataSource map;
    private byte[] buffer;
    private int bufferLen;

    /**
     * This returns the stride of the locked data, used as bytes per row, not a row count.
     */
    public int getRowCount()
    {
        return data.getStride();
    }

    /**
     * Creates a pixel buffer.  The byte array holds a copy
     * of the locked pixel data of the image.
     *
     * @param bitmap     a bitmap image.
    */
    public PixelBuffer(Bitmap bitmap) {
        this.bitmap = bitmap;
        // lock the whole image
        data = this.bitmap.lockBits(new Rectangle2(0, 0, this.bitmap
                .getWidth(), this.bitmap.getHeight()), 3,
                2498570);
        map = data.getData();
        // Stride times height covers the whole locked area, including any bytes at row ends.
        bufferLen = getRowCount() * this.bitmap.getHeight();
        buffer = new byte[bufferLen];

        // The buffer is a copy. Changes reach the image only through toBitmap.
        MemoryCopy.copyFromNative(map, buffer, 0, bufferLen);
    }

    /**
     * Returns the pixel data for this buffer.
     * @return the pixel data.
     *
     * @see #setBuffer(byte[])
     * 
     */
    public byte[] getBuffer() { return buffer; }

    /**
     * Sets the pixel data for this buffer.
     *
     * @param buffer the pixel data to set.
     *
     * @see #getBuffer()
     * 
     */
    public void setBuffer(byte[] buffer) { this.buffer = buffer; }

    /**
     * Sets the processed data to the bitmap image and returns it.
     * This method must be called to copy the data into the image if
     * this is required.
     *
     * @return the processed image.
     * 
     */
    public Bitmap toBitmap()
    {
        // This must run before dispose, while map still refers to the locked data.
        MemoryCopy.copyToNative(buffer, 0, map, bufferLen);
        return bitmap;
    }

    /**
     * Disposes this instance.
     * Unlocks the bits of the underlying {@link ImageFormatInfo}.
     * 
     */
    @Override
    public void dispose()
    {
        // This unlocks the bits. getWidth, getHeight and toBitmap rely on the lock, so call them
        // before this.
        bitmap.unlockBits(data);
    }

    /**
     * Gets a value indicating the width in pixels.
     *
     * @return the value, in pixels, of the width of the Image.
     *
     * @see #getHeight()
     * 
     */
    public int getWidth() { return data.getWidth(); }

    /**
     * Gets a value indicating the height in pixels.
     *
     * @return the value, in pixels, of the height of the Image.
     *
     * @see #getWidth()
     * 
     */
    public int getHeight() { return data.getHeight(); }
}
