package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * The drawing group atom (record type 0xF006) of the drawing group: the next shape identifier
 * to hand out, the number of identifier clusters plus one, the numbers of shapes and drawings
 * saved, and one cluster per drawing (the drawing it belongs to and the number of identifiers
 * used in it).
 */
public class DrawingContainer2 extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF006;

    private long nextId;
    private long count;
    private long lastId;
    private List<IdCluster> idClusters = new List<IdCluster>();

    public DrawingContainer2()
    {
        super(RECORD_TYPE, (byte) 0);
    }

    /**
     * Sets up the atom of an empty drawing group: shape identifiers start at 1024, no cluster is
     * in use and nothing has been saved.
     */
    public void initialize()
    {
        nextId = 1024;
        count = 0;
        lastId = 0;
        idClusters = new List<IdCluster>();
    }

    /**
     * The number of shapes saved in all drawings.
     */
    public long getCount()
    {
        return count;
    }

    public void setCount(long value)
    {
        count = value;
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        nextId = reader.readUInt32();
        long clusterCount = reader.readUInt32();
        count = reader.readUInt32();
        lastId = reader.readUInt32();
        long entries = Math.max(0, Math.min(clusterCount - 1, (getHeader().getLength() - 16) / 8));
        idClusters = new List<IdCluster>();
        for (long i = 0; i < entries; i++)
        {
            long drawingId = reader.readUInt32();
            long used = reader.readUInt32();
            idClusters.addItem(new IdCluster(drawingId, used));
        }
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeUInt32(nextId);
        writer.writeUInt32(idClusters.size() + 1);
        writer.writeUInt32(count);
        writer.writeUInt32(lastId);
        for (int i = 0; i < idClusters.size(); i++)
        {
            writer.writeUInt32(idClusters.get_Item(i).getDrawingId());
            writer.writeUInt32(idClusters.get_Item(i).getLastShapeId());
        }
    }

    @Override
    public int getRecordSize()
    {
        return 16 + idClusters.size() * 8;
    }
}
