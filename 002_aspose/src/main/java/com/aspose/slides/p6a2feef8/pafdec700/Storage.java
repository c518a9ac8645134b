/*
 * Represents a storage as a name-sorted list whose values are either byte streams or nested
 * Storage objects, plus a locale Guid. Streams and storages are added under a name. getStream and
 * getStorage wrap the lookup methods and throw ImageOutputException when the lookup yields null.
 */
package com.aspose.slides.p6a2feef8.pafdec700;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class Storage extends SortedList {
    private Guid locale = Guid.EMPTY.copy();

    public Storage() {
        this(Guid.EMPTY.copy());
    }
    public Storage(Guid locale) {
        super(new NameComparer());
        locale.copyTo(this.locale);
    }

    public void addStream(String name, ByteStream stream) {
        super.addItem(name, stream);
    }

    public void addStorage(String name, Storage stream) {
        super.addItem(name, stream);
    }

    public ByteStream tryGetStream(String name) {
        ByteStream stream = TypeConverter.tryCast(super.get_Item(name), ByteStream.class);
        // Every lookup that finds a stream rewinds it to position 0. Callers start at the
        // beginning, but a stream shared between callers has its position reset each time.
        if (stream != null)
            stream.setPosition(0);

        return stream;
    }

    public ByteStream getStream(String name) {
        ByteStream stream = tryGetStream(name);
        if (stream == null)
            throw new ImageOutputException(StringHelper.format("Cannot find stream '{0}' in the storage.", name));

        return stream;
    }

    public Storage findStorage(String name) {
        return (Storage) super.get_Item(name);
    }

    public Storage getStorage(String name) {
        Storage stream = this.findStorage(name);
        if (stream == null)
            throw new ImageOutputException(StringHelper.format("Cannot find storage '{0}'.", name));

        return stream;
    }

    public Guid getLocale() {
        return this.locale;
    }

    public void setLocale(Guid value) {
        // Writes into the existing locale object instead of replacing the field, and getLocale
        // returns that same object.
        value.copyTo(this.locale);
    }

}
