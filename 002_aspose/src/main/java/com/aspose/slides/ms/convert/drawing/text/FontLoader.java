/*
 * Registers TrueType fonts with the inherited collection. It parses a file, a FontSource stream, a
 * FontDataSource or a raw byte array with java.awt.Font.createFont and passes each result to
 * addFont. The FontDataSource overloads and the whole-array overload check their argument and then
 * call loadFont(byte[], int), which reads only the first length bytes. Null arguments raise
 * ArgumentException before any reading starts, and a parse failure is rethrown as
 * FileNotFoundException2.
 */
package com.aspose.slides.ms.convert.drawing.text;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.FontDataSource;
import com.aspose.slides.ms.pbdb106a0.fileio.FileNotFoundException2;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;

import java.awt.Font;
import java.io.ByteArrayInputStream;

/// <summary>
/// Font collection filled with TrueType fonts loaded from files, streams or byte arrays.
/// </summary>

public final class FontLoader extends FontCollectionBase
{

    public void loadFont(String filename)
        throws FileNotFoundException2
    {
        // The file is opened before the try, so an error while opening comes out as FileStream
        // throws it and is not wrapped. The finally block closes the stream whether parsing
        // succeeds or fails.
        FileStream stream = new FileStream(filename, 3, 1);
        try
        {
            Font font = Font.createFont(java.awt.Font.TRUETYPE_FONT, stream.toInputStream());
            addFont(font);
        }
        catch (Exception fnfe)
        {
            // The error is rethrown with only the original message, so the cause is not kept.
            throw new FileNotFoundException2(fnfe.getMessage());
        }
        finally
        {
            if (stream != null)
                stream.close();
        }
    }

    public void loadFont(FontSource src)
    {
        if (src == null)
        {
            throw new ArgumentException("Value of parameter is incorrect");
        }

        Font font = null;
        try
        {
            font = Font.createFont(java.awt.Font.TRUETYPE_FONT, src.toInputStream());
            addFont(font);
        }
        catch (Exception e)
        {
            // Unlike the other overloads, this rethrow carries neither a message nor a cause.
            throw new FileNotFoundException2();
        }
    }

    public void loadFont(FontDataSource fdataSource, int length)
    {
        if (fdataSource == null)
        {
            throw new ArgumentException("Value of parameter is incorrect");
        }

        loadFont(fdataSource.getBytes(), length);
    }

    public void loadFont(FontDataSource fdataSource)
    {
        if (fdataSource == null)
        {
            throw new ArgumentException("Value of parameter is incorrect");
        }

        loadFont(fdataSource.getBytes());
    }

    public void loadFont(byte[] data)
    {
        if (data == null)
        {
            throw new ArgumentException("Value of parameter is incorrect");
        }

        // Passing data.length makes the whole array the font source.
        loadFont(data, data.length);
    }

    public void loadFont(byte[] data, int length)
    {
        if (data == null)
        {
            throw new ArgumentException("Value of parameter is incorrect");
        }

        // Only bytes 0 to length-1 are read. A length larger than the array is clipped to the
        // array by ByteArrayInputStream, and a negative one leaves nothing to read, so the parse
        // fails.
        ByteArrayInputStream is = new ByteArrayInputStream(data, 0, length);

        try
        {
            Font font = Font.createFont(java.awt.Font.TRUETYPE_FONT, is);
            addFont(font);
        }
        catch (Exception e)
        {
            throw new FileNotFoundException2("Unable to create java.awt.Font.TRUETYPE_FONT", e);
        }
    }

    @Override
    public void dispose()
    {
        // Releases only the reference to the collected fonts; the loader holds no other state.
        this.fonts = null;
    }
}
