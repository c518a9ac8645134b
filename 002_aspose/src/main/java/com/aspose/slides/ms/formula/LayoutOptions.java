/*
 * Mutable bag of output settings that can be reset to defaults, copied and merged. The constructor
 * calls reset, so a new instance holds that method's defaults. copy relies on Object.clone, which
 * copies fields shallowly, so a copy shares the same mode object. mergeFrom combines another
 * instance into this one for only three of the settings.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.convert.ConsoleMarker;
import com.aspose.slides.ms.convert.text.EncodingHolder;

public final class LayoutOptions implements Cloneable {
    private boolean enabled;

    private boolean strict;

    private int depth;

    /**
     * Set to EncodingHolder.getDefault() by reset; setMode stores any value, including null.
     */
    private com.aspose.slides.ms.convert.text.EncodingHolder mode;

    private boolean compact;

    private String indent;

    private String newLine;

    private boolean quoted;

    private int width;

    private boolean nested;

    /**
     * No setter exists here, so within this class it is only assigned by reset, which sets 3.
     */
    private int precision;

    // Not touched by reset(), only copied along with the rest on clone.
    private int flags;

    /**
     * Creates a new instance of the
     * {@link LayoutOptions} class.
     */
    public LayoutOptions() {
        reset();
    }

    public LayoutOptions copy() {
        return (LayoutOptions) cloneInternal();
    }

    /**
     * Merges the specified options into this one.
     *
     * @param options The options to merge.
     */
    void mergeFrom(LayoutOptions options) {
        // Boolean flags are combined with OR, so merging can turn strict or nested on but never
        // off.
        setStrict(isStrict() | (options.isStrict()));
        setNested(isNested() | (options.isNested()));
        // Depth is taken from the other options only when this one is 0; since reset sets 2, that
        // happens only after an explicit setDepth(0). The remaining fields are left as they are.
        if (getDepth() == 0) {
            setDepth(options.getDepth());
        }
    }

    /**
     * Resets the settings to their defaults.
     */
    public void reset() {
        this.enabled = true;
        this.strict = false;
        this.depth = 2;
        this.mode = com.aspose.slides.ms.convert.text.EncodingHolder.getDefault();
        this.compact = false;
        this.indent = "  ";
        this.newLine = ConsoleMarker.NEW_LINE;
        this.quoted = false;
        this.width = 2;
        this.nested = false;
        this.precision = 3;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public boolean isStrict() {
        return this.strict;
    }

    public void setStrict(boolean value) {
        this.strict = value;
    }

    public int getDepth() {
        return this.depth;
    }

    public void setDepth(int value) {
        this.depth = value;
    }

    public EncodingHolder getMode() {
        return this.mode;
    }

    public void setMode(EncodingHolder value) {
        this.mode = value;
    }

    public boolean isCompact() {
        return this.compact;
    }

    public void setCompact(boolean value) {
        this.compact = value;
    }

    public String getIndent() {
        return this.indent;
    }

    public void setIndent(String value) {
        this.indent = value;
    }

    public String getNewLine() {
        return this.newLine;
    }

    public void setNewLine(String value) {
        // Only newLine is guarded this way; setIndent and setMode store null as given.
        if (value == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        this.newLine = value;
    }

    public boolean isQuoted() {
        return this.quoted;
    }

    public void setQuoted(boolean value) {
        this.quoted = value;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public boolean isNested() {
        return this.nested;
    }

    public void setNested(boolean value) {
        this.nested = value;
    }

    public int getPrecision() {
        return this.precision;
    }

    int getFlags() {
        return this.flags;
    }

    void setFlags(int value) {
        this.flags = value;
    }

    /**
     * Creates a clone of this instance.
     *
     * @return A clone of this instance.
     */
    protected Object cloneInternal() {
        try {
            // The class implements Cloneable, so Object.clone succeeds, and the catch exists only
            // because the checked exception must be handled.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            //should never happen
            throw new IllegalStateException(e);
        }
    }
}
