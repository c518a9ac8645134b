package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A connector rule (record type 0xF012) of a drawing's solver container: the rule identifier,
 * the shape identifiers of the shapes at the connector's start and end and of the connector
 * itself, and the connection sites used at the start and end; six 32-bit values.
 */
public class ConnectorRule extends Record {
    private long ruleId;
    private long startShapeId;
    private long endShapeId;
    private long connectorId;
    private int startSite;
    private int endSite;

    public ConnectorRule() {
        super(0xF012, (byte) 0x01);
    }

    public final void setRuleId(long value) {
        ruleId = value & 0xFFFFFFFFL;
    }

    /**
     * The shape identifier of the shape at the connector's start; 0 when none.
     */
    public final long getStartShapeId() {
        return startShapeId;
    }

    public final void setStartShapeId(long value) {
        startShapeId = value & 0xFFFFFFFFL;
    }

    /**
     * The shape identifier of the shape at the connector's end; 0 when none.
     */
    public final long getEndShapeId() {
        return endShapeId;
    }

    public final void setEndShapeId(long value) {
        endShapeId = value & 0xFFFFFFFFL;
    }

    /**
     * The shape identifier of the connector.
     */
    public final long getConnectorId() {
        return connectorId;
    }

    public final void setConnectorId(long value) {
        connectorId = value & 0xFFFFFFFFL;
    }

    /**
     * The connection site index on the start shape.
     */
    public final int getStartSite() {
        return startSite;
    }

    public final void setStartSite(int value) {
        startSite = value;
    }

    /**
     * The connection site index on the end shape.
     */
    public final int getEndSite() {
        return endSite;
    }

    public final void setEndSite(int value) {
        endSite = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        ruleId = reader.readUInt32();
        startShapeId = reader.readUInt32();
        endShapeId = reader.readUInt32();
        connectorId = reader.readUInt32();
        startSite = reader.readInt32();
        endSite = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(ruleId);
        writer.writeUInt32(startShapeId);
        writer.writeUInt32(endShapeId);
        writer.writeUInt32(connectorId);
        writer.writeInt32(startSite);
        writer.writeInt32(endSite);
    }

    @Override
    public int getContentSize() {
        return 24;
    }
}
