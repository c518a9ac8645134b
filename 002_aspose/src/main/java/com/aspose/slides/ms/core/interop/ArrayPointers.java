package com.aspose.slides.ms.core.interop;

import com.aspose.slides.ms.convert.ObjectHandle;
import com.aspose.slides.ms.core.handles.HandleTable;

/**
 * Pins arrays as blocks of memory: gives an array a handle that a pointer can be made from, as
 * GCHandle.Alloc(array, GCHandleType.Pinned) does.
 */
public final class ArrayPointers {
    private ArrayPointers() {
    }

    public static ObjectHandle fromByteArray(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        return HandleTable.alloc(data);
    }
}
