package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.Amount;
import com.aspose.slides.internal.odf.BiLevelEffect;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.TintEffect;

/**
 * Reads and writes the image transforms of a picture as the effect children of its blip
 * (alphaModFix, biLevel, grayscl, lum and tint). Effect kinds without a built image transform
 * operation of their own are left out.
 */
final class ImageTransformWriter
{
    private ImageTransformWriter()
    {
    }

    /**
     * Appends an image transform for each blip effect it knows, in the order of the effects. The
     * operations belong to the picture that holds the collection.
     */
    static void read(IImageTransformOperationCollection transforms, List<NamedElement> effects, ResourceRegistry resources)
    {
        ImageTransformOperationWrapper target = (ImageTransformOperationWrapper) transforms;
        ParentComponent parent = target.getParent_Immediate();
        for (int i = 0; i < effects.size(); i++)
        {
            NamedElement effect = effects.get_Item(i);
            String name = effect.getName();
            if ("alphaModFix".equals(name))
            {
                target.addOperation(new AlphaModulateFixed(((Amount) effect.getElement()).getAmount(), parent));
            }
            else if ("biLevel".equals(name))
            {
                target.addOperation(new BiLevel(((BiLevelEffect) effect.getElement()).getThreshold(), parent));
            }
            else if ("grayscl".equals(name))
            {
                target.addOperation(new GrayScale(parent));
            }
            else if ("lum".equals(name))
            {
                com.aspose.slides.internal.odf.Luminance lum = effect.getElement();
                target.addOperation(new Luminance(lum.getBrightness(), lum.getContrast(), parent));
            }
            else if ("tint".equals(name))
            {
                TintEffect tint = effect.getElement();
                target.addOperation(new Tint(tint.getHue(), tint.getAmount(), parent));
            }
        }
    }

    /**
     * Writes each image transform it knows as a blip effect made by the factory, in the order of
     * the collection.
     */
    static void write(IImageTransformOperationCollection transforms, NamedElement.XmlElementFactory factory, ChartLoadContext context)
    {
        for (int i = 0; i < transforms.size(); i++)
        {
            IImageTransformOperation operation = transforms.get_Item(i);
            if (operation instanceof AlphaModulateFixed)
            {
                ((Amount) factory.createElement("alphaModFix").getElement()).setAmount(((AlphaModulateFixed) operation).getAmount());
            }
            else if (operation instanceof BiLevel)
            {
                ((BiLevelEffect) factory.createElement("biLevel").getElement()).setThreshold(((BiLevel) operation).getRawThreshold());
            }
            else if (operation instanceof GrayScale)
            {
                factory.createElement("grayscl");
            }
            else if (operation instanceof Luminance)
            {
                Luminance lum = (Luminance) operation;
                com.aspose.slides.internal.odf.Luminance element = factory.createElement("lum").getElement();
                element.setBrightness(lum.getBrightness());
                element.setContrast(lum.getContrast());
            }
            else if (operation instanceof Tint)
            {
                Tint tint = (Tint) operation;
                TintEffect element = factory.createElement("tint").getElement();
                element.setHue(tint.getRawHue());
                element.setAmount(tint.getRawAmount());
            }
        }
    }
}
