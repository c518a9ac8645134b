package com.aspose.slides.internal.loading;

import com.aspose.slides.internal.options.LoadOptions;

/**
 * Shared per-part callbacks for package loading.
 */
public final class LoadSettings {
    private LoadSettings() {
    }

    /**
     * The callback of a load that cannot be interrupted: there is nothing to check before a part
     * is read.
     */
    public static final LoadOptions DEFAULT = new LoadOptions() {
        @Override
        public void execute() {
        }

        @Override
        public String getDelegateId() {
            return "LoadSettings.DEFAULT";
        }
    };
}
