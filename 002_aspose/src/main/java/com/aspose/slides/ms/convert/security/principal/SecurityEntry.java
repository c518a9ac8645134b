/*
 * Holds a mutable record of a type, an enabled flag and four string keys. Its static finders scan
 * the class-wide ENTRIES table in array order and return the first entry whose chosen key matches,
 * or null when none does.
 */
package com.aspose.slides.ms.convert.security.principal;

import com.aspose.slides.ms.convert.StringHelper;

class SecurityEntry {

    private SecurityEntryType type;
    private boolean enabled;
    private String name;
    private String description;
    private String code;
    private String label;

    /**
     * Shared table read by every finder. Its array order decides which entry is returned when
     * several entries share a key.
     */
    private static final SecurityEntry[] ENTRIES = new SecurityEntry[]{};

    public SecurityEntryType getType() {
        return type;
    }

    public void setType(SecurityEntryType type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Types are compared by reference with ==, so only an entry holding that exact
     * SecurityEntryType instance matches. A null argument matches an entry whose type was never
     * set.
     */
    public static SecurityEntry findByType(SecurityEntryType type) {
        for (SecurityEntry entry : ENTRIES) {
            if (entry.getType() == type) {
                return entry;
            }
        }
        return null;
    }

    public static SecurityEntry findByName(String name) {
        for (SecurityEntry entry : ENTRIES) {
            // Equality is delegated to StringHelper.equals, so case and null handling follow that
            // helper. The three string finders differ only in which getter they read.
            if (StringHelper.equals(entry.getName(), name)) {
                return entry;
            }
        }
        return null;
    }

    public static SecurityEntry findByCode(String code) {
        for (SecurityEntry entry : ENTRIES) {
            if (StringHelper.equals(entry.getCode(), code)) {
                return entry;
            }
        }
        return null;
    }

    public static SecurityEntry findByLabel(String label) {
        for (SecurityEntry entry : ENTRIES) {
            if (StringHelper.equals(entry.getLabel(), label)) {
                return entry;
            }
        }
        return null;
    }

}
