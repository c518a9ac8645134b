/*
 * Root SVG element that normalizes its attributes each time it is visited, before handing itself
 * to the visitor. accept makes sure an xmlns attribute exists and holds the SVG namespace URI. It
 * also removes attributes whose first character fails the name-start test. getHeight and getWidth
 * return the raw attribute strings.
 */
package com.aspose.svg.model.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;
import com.aspose.css.mediaquery.CssErrors;
import com.aspose.slides.ms.convert.StringHelper;

public class SvgRootElement extends HtmlElement {
    public SvgRootElement(QualifiedName n, DocumentImpl d)
    {
        super(n, d);
    }
    @Override
    public void accept(StyleVisitor visitor)
    {
        boolean addedXmlns=false;
        // Records whether xmlns was added here, so that case can be handled after the visit.
        if (!hasAttribute("xmlns")){
            addedXmlns=true;
            setAttribute("xmlns", "http://www.w3.org/2000/svg");
        }

        // drop attributes whose names do not start with an accepted character
        for (int i = 0, len = getAttributes2().size(); i < len; i++){
            AttributeNode att = getAttributes2().getItem(i);
            if (!CssErrors.isNameStart(att.getName().charAt(0))){
                getAttributes2().removeNamedItemNode(att);
                // A removal shifts later attributes down one place, so both the index and the
                // bound step back to recheck the attribute that moved into slot i.
                i--;
                len--;
            }
        }

        AttributeNode xmlnsAtNode = getAttributes2().getNamedItem("xmlns");
        // An empty value, or any value that does not match the SVG namespace URI, is overwritten
        // with that URI before the visit.
        if (StringHelper.isNullOrEmpty(xmlnsAtNode.getValue()) || !StringHelper.equalsWith("http://www.w3.org/2000/svg", xmlnsAtNode.getValue(), (short) 5)){
            xmlnsAtNode.setValue("http://www.w3.org/2000/svg");
        }

        visitor.visitSvgRootElement(this);
        if (addedXmlns){
            indexOfAttribute("xmlns");
        }
    }
    public String getHeight()
    {
        return getAttribute("height");
    }
    public String getWidth()
    {
        return getAttribute("width");
    }
}
