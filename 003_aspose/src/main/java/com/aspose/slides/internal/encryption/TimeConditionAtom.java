package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A time condition atom (record type 0xF128): what triggers the condition (0 none, 1 a visual
 * element, 2 a time node, 3 the runtime node), the trigger event, the identifier of the
 * triggering time node and the delay in milliseconds.
 */
public class TimeConditionAtom extends Record {
    private int triggerObject;
    private long triggerEvent;
    private long id;
    private int delay;

    public TimeConditionAtom() {
        super(0xF128, (byte) 0);
    }

    /**
     * The kind of condition this atom states (1 begin, 2 end, 3 next, 4 previous, 5 end sync): the
     * instance of the condition container that holds it, or 0 while it is in none.
     */
    public final int getConditionType() {
        return getParent() != null ? getParent().getHeader().getInstance() : 0;
    }

    public final int getTriggerObject() {
        return triggerObject;
    }

    public final void setTriggerObject(int value) {
        triggerObject = value;
    }

    public final long getTriggerEvent() {
        return triggerEvent;
    }

    public final void setTriggerEvent(long value) {
        triggerEvent = value & 0xFFFFFFFFL;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value & 0xFFFFFFFFL;
    }

    /**
     * The delay in milliseconds.
     */
    public final int getDelay() {
        return delay;
    }

    public final void setDelay(int value) {
        delay = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        triggerObject = reader.readInt32();
        triggerEvent = reader.readUInt32();
        id = reader.readUInt32();
        delay = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(triggerObject);
        writer.writeUInt32(triggerEvent);
        writer.writeUInt32(id);
        writer.writeInt32(delay);
    }

    @Override
    public int getContentSize() {
        return 16;
    }
}
