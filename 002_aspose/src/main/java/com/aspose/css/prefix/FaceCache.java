/*
 * Keeps a map of counter style faces with lowercase keys, loading missing faces through the
 * Accumulator and letting rules overwrite or add entries. getFace and register share the map. Each
 * face stored here gets this cache as its source, which FaceInfo.resolveDescriptor later uses to
 * look up another face.
 */
package com.aspose.css.prefix;

public class FaceCache implements FontFaceSource
{
    private com.aspose.slides.Collections.Generic.Dictionary<String, FaceInfo> faces = new com.aspose.slides.Collections.Generic.Dictionary<String, FaceInfo>();
    private Accumulator loader;
    
    public FaceCache(Accumulator loader)
    {
        this.loader = loader;
    }
    
    @Override
    public FaceInfo getFace(String name)
    {
        // A null or empty name falls back to the decimal face.
        if (com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(name))
        {
            name = "decimal";
        }
        name = com.aspose.slides.ms.convert.StringHelper.toLower(name);
        if (this.faces.containsKey(name))
        {
            return this.faces.get_Item(name);
        }
        // On a miss the loader builds the face, which is then stored under its own name rather
        // than the requested key. If that name is already cached, the cached face is returned and
        // the newly loaded one is dropped.
        FaceInfo info = loader.load(name);
        if (this.faces.containsKey(info.getName()))
        {
            return this.faces.get_Item(info.getName());
        }
        else
        {
            info.setCache(this);
            this.faces.addItem(info.getName(), info);
            return info;
        }
    }
    
    public void register(com.aspose.pf4dd765c.css.CounterStyleRule rule)
    {
        String name = com.aspose.slides.ms.convert.StringHelper.toLower(rule.getMediaType());
        // An existing face is updated in place and keeps its weight, sizes and code points, while
        // its names list is cleared before the rule's glyphs are added.
        if (this.faces.containsKey(name))
        {
            FaceInfo info = this.faces.get_Item(name);
            info.setStyle(com.aspose.css.converters.HandlerRegistry.getHandler(FaceInfo.FaceStyle.class).parse(rule.getFeatureName()));
            info.setSubfamily(rule.getOnlyKeyword());
            info.setFamily(rule.getNotKeyword());
            info.setFullName(rule.getAndKeyword());
            info.getNames().clear();
            info.getNames().addRange(rule.getGlyphs());
        }
        else
        {
            // A new face keeps the rule's name as given, but the map key is the lowercased form.
            FaceInfo info = new FaceInfo(rule.getMediaType());
            info.setStyle(com.aspose.css.converters.HandlerRegistry.getHandler(FaceInfo.FaceStyle.class).parse(rule.getFeatureName()));
            info.setSubfamily(rule.getOnlyKeyword());
            info.setFamily(rule.getNotKeyword());
            info.setFullName(rule.getAndKeyword());
            info.getNames().addRange(rule.getGlyphs());
            info.setCache(this);
            this.faces.addItem(name, info);
        }
    }
}
