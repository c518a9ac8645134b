package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Defines font embedding optimization in the generated HTML document.
 */
public final class EmbeddingOptimization extends EnumBase
{
    private EmbeddingOptimization()
    {
    }

    /**
     * Do not perform font embedding optimization.
     */
    public static final int NONE = 0;

    /**
     * Optimize embedding for Internet Explorer browsers.
     */
    public static final int OPTIMIZE_FOR_IE = 1;

    /**
     * Optimize embedding for non-IE browsers.
     */
    public static final int OPTIMIZE_FOR_NON_IE = 2;

    /**
     * A plain enum, so exactly one value applies, unlike the combinable FontFormat bits. The
     * registered names differ from the constant names.
     */
    static
    {
        register(new PlainEnumInfo(EmbeddingOptimization.class, Integer.class)
        {{
            addConstant("NoEmbeddingOptimization", NONE);
            addConstant("OptimizeForIEBrowsers", OPTIMIZE_FOR_IE);
            addConstant("OptimizeForNonIEBrowsers", OPTIMIZE_FOR_NON_IE);
        }});
    }
}
