/*
 * Builds a ProductCatalog once, at class load, from a fixed list of namespace URIs and exposes it
 * as registry, alongside two char-array constants. Static fields are set in source order:
 * powerPointNamespace first, then registry in the static block, then xmlNamespaceDeclaration.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

/// 
/// Registry of known namespaces and shared namespace constants.
/// 
public class ElementReader
{
    /// 
    /// The namespaces registry.
    /// 
    public static final ProductCatalog registry;
    
    public static final char powerPointNamespace[] = StringExtensions.toCharArray("http://schemas.microsoft.com/office/powerpoint/2010/main");
    
    static
    {
        List<Product> namespaces = new List<Product>();

        namespaces.addItem(new Product("http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
        namespaces.addItem(new Product("http://schemas.openxmlformats.org/presentationml/2006/main"));
        namespaces.addItem(new Product("http://schemas.openxmlformats.org/drawingml/2006/main"));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/drawing/2007/8/2/chart"));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/powerpoint/2016/slidezoom"));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/2006/activeX"));
        // Only this entry passes an extra array of local names to Product; every other namespace
        // uses the single-argument constructor. Its URI is the same one held in
        // powerPointNamespace.
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/powerpoint/2010/main", new String[] { "transition", "contentPart" }));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/powerpoint/2012/main"));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/powerpoint/2015/09/main"));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/drawing/2015/9/8/chartex"));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/drawing/2015/10/21/chartex"));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/drawing/2016/5/10/chartex"));
        namespaces.addItem(new Product("http://schemas.microsoft.com/office/drawing/2010/main"));
	
        registry = new ProductCatalog(namespaces);
    }

    /**
     * Formats a declaration of the xml prefix with xml:space set to preserve. The text begins with
     * a space and is stored as chars rather than as a String.
     */
    static final char[] xmlNamespaceDeclaration = StringExtensions.toCharArray(StringExtensions.format(" xmlns:xml=\"{0}\" xml:space=\"preserve\"", "http://www.w3.org/XML/1998/namespace"));
}
