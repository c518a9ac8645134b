package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Xamarin solution writer object; holds the members its callers use.
 */
public interface IXamarinSolutionWriter {
    /**
     * The files of a new solution: keys are output paths, values the file contents.
     */
    Dictionary<String, byte[]> generate(XamlOptions xamlOptions);
}
