/*
 * Immutable record of one font problem: a message, a version string such as the "6.3" that
 * FontEmbeddingChecker passes, and whether the problem is fatal.
 */
package com.aspose.opentype;

class FontIssue {
    private String message;
    private String version;
    private boolean fatal;

    public FontIssue(String message, String version, boolean fatal) {

        this.message = message;
        this.version = version;
        this.fatal = fatal;
    }

    public String getMessage() {
        return message;
    }

    public String getVersion() {
        return version;
    }

    public boolean isFatal() {
        return fatal;
    }
}
