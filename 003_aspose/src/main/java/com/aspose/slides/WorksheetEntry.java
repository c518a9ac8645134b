/*
 * Holds one entry's name, value, type, flag byte and external marker, set only by the
 * constructors. The getters expose name as Id, value as Target and flags as TargetMode.
 */
package com.aspose.slides;

class WorksheetEntry
{
    private String name;
    private String value;
    private String type;
    private byte flags;
    private boolean external;

    WorksheetEntry(String name, String value, String type, byte flags)
    {
        this.name = name;
        this.value = value;
        this.type = type;
        this.flags = flags;
        // The four-argument form always marks the entry as not external.
        this.external = false;
    }

    WorksheetEntry(String name, String value, String type, byte flags, boolean external)
    {
        this.name = name;
        this.value = value;
        this.type = type;
        this.flags = flags;
        this.external = external;
    }

    final String getId() {
        return name;
    }

    final String getTarget() {
        return value;
    }

    final String getType() {
        return type;
    }

    final byte getTargetMode() {
        return flags;
    }

    final boolean isExternal() {
        return external;
    }
}
