package com.aspose.html.markup;

import com.aspose.xml.export.html.HtmlOptions;
import com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css.CssWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ao;

/**
 * HtmlBuilder variant that passes tag and attribute names through StringHelper.try__2 when writing them.
 * Everything else comes from HtmlBuilder.
 */
public class EncodedHtmlWriter extends HtmlBuilder
{
    public EncodedHtmlWriter(String version)
    {
        super(version);
    }

    public EncodedHtmlWriter(ao fontCache, CssWriter cssWriter, HtmlOptions options, String version)
    {
        super(fontCache, cssWriter, options, version);
    }

    @Override
    protected String encodeTagName(HtmlTag tag)
    {
        return StringHelper.try__2(tag.getName());
    }

    @Override
    protected String encodeAttributeName(BitState attr)
    {
        return StringHelper.try__2(attr.getName());
    }
}
