package com.aspose.slides.internal.geometry;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of triangulating a polygon set: one mesh per outer ring (together with its holes).
 */
public final class SourceVector {
    private final List<ByteSource> meshes = new ArrayList<ByteSource>();

    void add(ByteSource mesh) {
        meshes.add(mesh);
    }

    public int getMeshCount() {
        return meshes.size();
    }

    public ByteSource getMesh(int index) {
        return meshes.get(index);
    }
}
