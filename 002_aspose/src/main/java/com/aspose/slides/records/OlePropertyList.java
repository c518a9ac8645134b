/*
 * Keeps its children as pairs, each a TimeStampRecord followed by the TextStyleListAtom it keys,
 * and finds, replaces or appends pairs by time and instance. Instances are masked with 0xFFF0
 * before every lookup, so the low four bits never affect a match.
 */
package com.aspose.slides.records;

public class OlePropertyList extends ContainerRecord {
    public static final int ENTRY_TYPE = 4014;

    public OlePropertyList() {
        this.getHeader().setRecordType(ENTRY_TYPE);
    }

    public TextStyleListAtom find(long time, short instance) {
        instance = (short) (instance & 0xFFF0);
        for (int i = 0; i < this.getChildren().size(); i++) {
            Object child = this.getChildren().get_Item(i);
            TimeStampRecord rec = child instanceof TimeStampRecord ? (TimeStampRecord) child : null;
            if (rec != null) {
                // A stamp matches on both time and the masked instance compared with its header's
                // packInstanceVersion. A matching stamp in the last slot has no atom after it and
                // yields null.
                if (rec.getTime() == time && rec.getHeader().packInstanceVersion() == instance
                        && i < this.getChildren().size() - 1) {
                    Object next = this.getChildren().get_Item(i + 1);
                    return next instanceof TextStyleListAtom ? (TextStyleListAtom) next : null;
                }
                // Skip the atom that follows each time stamp record.
                i++;
            }
        }
        return null;
    }

    public void remove(long time, short instance) {
        instance = (short) (instance & 0xFFF0);
        for (int i = 0; i < this.getChildren().size(); i++) {
            Object child = this.getChildren().get_Item(i);
            TimeStampRecord rec = child instanceof TimeStampRecord ? (TimeStampRecord) child : null;
            if (rec != null) {
                if (rec.getTime() == time && rec.getHeader().packInstanceVersion() == instance) {
                    // The atom at i + 1 is removed before the stamp so that index i still points
                    // at the stamp.
                    if (i + 1 < this.getChildren().size()) {
                        this.getChildren().removeAt(i + 1);
                    }
                    this.getChildren().removeAt(i);
                    return;
                }
                // Skip the atom that follows each time stamp record.
                i++;
            }
        }
    }

    public TextStyleListAtom getOrAdd(long time, short instance, int integralVersion) {
        instance = (short) (instance & 0xFFF0);
        TextStyleListAtom atom = find(time, instance);
        if (atom != null) {
            return atom;
        }
        atom = new TextStyleListAtom();
        add(time, instance, integralVersion, atom);
        return atom;
    }

    public void add(long time, short instance, int integralVersion, TextStyleListAtom atom) {
        // An existing pair for the same key is removed first, so a repeated add replaces the
        // earlier pair instead of duplicating it.
        if (find(time, instance) != null) {
            remove(time, instance);
        }
        TimeStampRecord ts = new TimeStampRecord();

        // The masked bits go to the header instance and the low four bits to its version; for
        // example, 0x0123 gives instance 0x12 and version 3. Through getOrAdd the low bits are
        // already cleared, so the version is 0.
        ts.getHeader().setInstance((short) ((instance & 0xFFF0) >> 4));
        ts.getHeader().setVersion((byte) (instance & 0x000F));
        ts.setTime(time);
        ts.setDate(integralVersion);
        this.getChildren().addItem(ts);
        this.getChildren().addItem(atom);
    }
}
