package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The drawing group atom (record type 0xF006): the largest shape identifier, the cluster count
 * (one more than the number of clusters that follow), the saved shape and drawing counts and the
 * shape identifier clusters.
 */
public class DrawingGroupAtom extends Record {
    private long maxShapeId;
    private long clusterCount = 1;
    private long savedShapes;
    private long savedDrawings;
    private final List<IdCluster> clusters = new List<IdCluster>();

    public DrawingGroupAtom() {
        super(0xF006, (byte) 0);
    }

    public final void setClusterCount(long value) {
        clusterCount = value & 0xFFFFFFFFL;
    }

    public final List<IdCluster> getClusters() {
        return clusters;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        maxShapeId = reader.readUInt32();
        clusterCount = reader.readUInt32();
        savedShapes = reader.readUInt32();
        savedDrawings = reader.readUInt32();
        clusters.clear();
        int count = (getHeader().getLength() - 16) / 8;
        for (int i = 0; i < count; i++) {
            clusters.addItem(new IdCluster(reader.readUInt32(), reader.readUInt32()));
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(maxShapeId);
        writer.writeUInt32(clusterCount);
        writer.writeUInt32(savedShapes);
        writer.writeUInt32(savedDrawings);
        for (int i = 0; i < clusters.size(); i++) {
            writer.writeUInt32(clusters.get_Item(i).getDrawingId());
            writer.writeUInt32(clusters.get_Item(i).getUsedCount());
        }
    }

    @Override
    public int getContentSize() {
        return 16 + 8 * clusters.size();
    }

    /**
     * Sets the largest shape identifier in use plus one.
     */
    public final void setMaxShapeId(long value) {
        maxShapeId = value & 0xFFFFFFFFL;
    }

    /**
     * The number of shapes saved in the document.
     */
    public final long getSavedShapeCount() {
        return savedShapes;
    }

    public final void setSavedShapeCount(long value) {
        savedShapes = value & 0xFFFFFFFFL;
    }

    /**
     * The number of drawings saved in the document.
     */
    public final long getSavedDrawingCount() {
        return savedDrawings;
    }

    public final void setSavedDrawingCount(long value) {
        savedDrawings = value & 0xFFFFFFFFL;
    }
}
