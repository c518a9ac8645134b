/*
 * Holds per-document options: a name, an enabled flag, a vendor prefix mode and the page and
 * screen setup. The plain constructor leaves name null and enabled false.
 */
package com.aspose.css;

import com.aspose.css.prefix.VendorPrefixKeyword;

/**
 * New instances start with a fresh VendorPrefixKeyword and PageSetup.createDefault().
 * createDefault also sets mode to VendorPrefixKeyword.NONE, the default (no prefix).
 */
public final class DocumentContext {
    private String name;
    private boolean enabled;
    private VendorPrefixKeyword mode = new VendorPrefixKeyword();
    private PageSetup settings = PageSetup.createDefault();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public VendorPrefixKeyword getMode() {
        return mode;
    }

    public void setMode(VendorPrefixKeyword mode) {
        this.mode = mode;
    }

    public PageSetup getSettings() {
        return settings;
    }

    /**
     * settings has no setter, so createDefault assigns its own PageSetup directly; other code
     * changes page values through the object that getSettings returns.
     */
    public static DocumentContext createDefault() {
        DocumentContext context = new DocumentContext();
        context.setMode(VendorPrefixKeyword.NONE);
        context.settings = PageSetup.createDefault();

        return context;
    }
}
