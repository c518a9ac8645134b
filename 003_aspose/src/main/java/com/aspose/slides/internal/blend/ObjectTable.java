package com.aspose.slides.internal.blend;

import com.aspose.slides.internal.objects.GraphicsObject;
import java.util.HashMap;

/**
 * The object table of a graphics context: the objects made by create records, by their key (the
 * low 32 bits of a selection key). A saved state keeps a copy, so restoring can tell whether a key
 * still names the object it named when saved.
 */
public class ObjectTable
{
    private final HashMap<Long, GraphicsObject> objects = new HashMap<Long, GraphicsObject>();

    /**
     * The object under the key, or null when the key holds none.
     */
    public final GraphicsObject get(long key)
    {
        return objects.get(key & 4294967295L);
    }

    /**
     * A copy of the table holding the same objects, kept by a saved state.
     */
    public final ObjectTable copy()
    {
        ObjectTable result = new ObjectTable();
        result.objects.putAll(objects);

        return result;
    }
}
