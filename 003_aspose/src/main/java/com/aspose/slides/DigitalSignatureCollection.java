package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The digital signatures of a presentation: those read with it and those to sign it with when
 * it is saved.
 */
public class DigitalSignatureCollection implements IDigitalSignatureCollection
{
    private final List<IDigitalSignature> signatures = new List<IDigitalSignature>();

    public int size()
    {
        return signatures.size();
    }

    public IGenericEnumerator<IDigitalSignature> iterator()
    {
        return signatures.iterator();
    }

    public void add(IDigitalSignature signature)
    {
        signatures.addItem(signature);
    }
}
