/*
 * Serves XHTML DTD and entity files from embedded resources. resolveEntity matches the requested
 * system id against the transitional DTD URL and three entity-set URLs and returns a ByteStream
 * over the matching DtdResources data. Any other id goes to the base resolver.
 */
package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

import com.aspose.xml.DtdResources;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.convert.xml.EntityResolverBase;

/**
 * Entity resolver used to provide an embedded DTDs to the
 * parser.
 */
public class XhtmlEntityResolver extends EntityResolverBase
{
    /**
     * System ids of the Latin-1, special and symbol entity sets served here.
     */
    private static final String LAT1_ENTITIES_URL = "http://www.w3.org/TR/xhtml1/DTD/xhtml-lat1.ent";
    private static final String SPECIAL_ENTITIES_URL = "http://www.w3.org/TR/xhtml1/DTD/xhtml-special.ent";
    private static final String SYMBOL_ENTITIES_URL = "http://www.w3.org/TR/xhtml1/DTD/xhtml-symbol.ent";

    @Override
    public Object resolveEntity(Uri systemId, String publicId, ParameterType type)
    {
        if (StringHelper.equalsWithComparison(systemId.toString(), HtmlRenderer.DTD_URL, (short) 5))
        {
            // The DTD is held as a string, so it is encoded with EncodingHolder's encoding; the
            // entity sets below are already bytes.
            return new ByteStream(EncodingHolder.getEncoding().getBytes(DtdResources.getTransitionalDtd()));
        }
        else if (StringHelper.equalsWithComparison(systemId.toString(), LAT1_ENTITIES_URL, (short) 5))
        {
            return new ByteStream(DtdResources.getLatin1Entities());
        }
        else if (StringHelper.equalsWithComparison(systemId.toString(), SPECIAL_ENTITIES_URL, (short) 5))
        {
            return new ByteStream(DtdResources.getSpecialEntities());
        }
        else if (StringHelper.equalsWithComparison(systemId.toString(), SYMBOL_ENTITIES_URL, (short) 5))
        {
            return new ByteStream(DtdResources.getSymbolEntities());
        }
        else
        {
            // Ids that match none of the four fall through to EntityResolverBase.
            return super.resolveEntity(systemId, publicId, type);
        }
    }
}
