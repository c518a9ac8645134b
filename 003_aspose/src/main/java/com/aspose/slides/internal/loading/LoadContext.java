package com.aspose.slides.internal.loading;

import com.aspose.slides.LoadOptions;

/**
 * What a part read after the presentation itself (such as a chart's embedded workbook) needs to
 * know about the load: the options the presentation was loaded with.
 */
public final class LoadContext {
    private final LoadOptions loadOptions;

    public LoadContext(LoadOptions loadOptions) {
        this.loadOptions = loadOptions;
    }

    public LoadOptions getLoadOptions() {
        return loadOptions;
    }
}
