package com.aspose.slides;

/**
 * Warning info object; holds the members its callers use.
 */
public interface IWarningInfo {
    String getDescription();

    int getWarningType();

    void sendWarning(IWarningCallback warningCallback);
}
