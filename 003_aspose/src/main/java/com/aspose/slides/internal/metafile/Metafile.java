/*
 * Represents a loaded metafile whose parsed contents live in a MetafileState, with subclasses
 * supplying the format id and the header bounds. Opening tries a primary reader, then a secondary
 * reader, on the same stream, and throws ArgumentException if neither accepts it. Equality,
 * hashing and disposal all work through the state field. Two metafiles are equal when their types
 * match and their states are equal, and dispose sets the state to null. Rendering to a bitmap is
 * handed to ImageConverter.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.readers.PrimaryMetafileReader;
import com.aspose.slides.internal.readers.SecondaryMetafileReader;
import com.aspose.slides.internal.imaging.ImageConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.wrappers.WrapperBase;
import com.aspose.slides.ms.System.ObjectEquality;

public abstract class Metafile extends WrapperBase {

    private MetafileState state = new MetafileState();

    protected Metafile() {
    }

    public Metafile(int type, int windowsMetafileSize) {
    }

    /// <summary>
    /// Метод открытия метафайла
    /// </summary>
    /// <param name="stream">Метафайл</param>
    /// <returns>Прочитанный метафайл</returns>
    public static Metafile open(SeekableStream stream) {
        // The primary reader is asked first, so a stream that both readers accept is always read
        // by the primary one.
        PrimaryMetafileReader primaryReader = new PrimaryMetafileReader(stream);
        if (primaryReader.canRead()) {
            return primaryReader.read();
        }

        SecondaryMetafileReader secondaryReader = new SecondaryMetafileReader(stream);
        if (secondaryReader.canRead()) {
            return secondaryReader.read();
        }

        throw new ArgumentException("Unable to read Metafile.");
    }

    /// <summary>
    /// Внутреннее представление метафайла
    /// </summary>
    public final MetafileState getState() {
        return this.state;
    }

    /// <summary>
    /// Формат метафайла
    /// </summary>
    public abstract int getFormatId();

    /// <summary>
    /// Заголовок метафайла, содержат габариты
    /// </summary>
    public abstract Rectangle2 getHeader();

    protected final boolean stateEquals(Metafile other) {
        // Compares the two states by value through ObjectEquality rather than by reference; equals
        // calls this only after its type check passes.
        return ObjectEquality.areEqual((Object) this.state, other.state);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        } else if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }
        // Objects whose reported types differ are unequal even when their states match.
        if (ObjectEquality.getType(obj) != ObjectEquality.getType(this)) {
            return false;
        }
        return stateEquals((Metafile) obj);
    }

    @Override
    public int hashCode() {
        // A disposed metafile has a null state and hashes to 0.
        return this.state != null ? this.state.hashCode() : 0;
    }

    /// <summary>
    /// Преобразование метафайла в битмап
    /// </summary>
    /// <returns>Битмап по метафайлу</returns>
    @Override
    public Bitmap toBitmap() {
        return ImageConverter.convert(this).toBitmap();
    }

    @Override
    public void dispose() {
        // After this call getState returns null and hashCode returns 0.
        this.state = null;
    }
}
