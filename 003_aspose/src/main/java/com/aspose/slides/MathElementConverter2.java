/*
 * Converts between ODF MathContainer nodes and IMathElement trees. toElement passes each
 * NamedElement item through MathElementConverter.convertAndAdd and collapses the result to null,
 * to the single element, or to a MathBlock of several. toElementWithSize also reports the
 * container's argument size through a one-slot out array. In the other direction, appendArgument
 * spreads a block into its child elements, wraps each one into the container, and writes argument
 * properties only for a nonzero size.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.ByteValue;
import com.aspose.slides.internal.odf.MathArgPr;
import com.aspose.slides.internal.odf.MathContainer;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

class MathElementConverter2 {

    public static IMathElement toElement(MathContainer container, ResourceRegistry registry) {
        // A null container, a null item list and an empty list all return null before any
        // conversion.
        if (container == null || container.getItems() == null || container.getItems().size() == 0) return null;

        MathElementList parsed = new MathElementList(container.getItems().size());
        Iterator iterator = container.getItems().iterator();
        try {
            while (iterator.hasNext()) {
                MathElementConverter.convertAndAdd((NamedElement) iterator.next(), parsed, registry);
            }
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, so disposal also
            // happens if a conversion throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // An empty result after conversion also returns null, and exactly one element is returned
        // on its own rather than as a one-item block.
        if (parsed.getCount() == 0) return null;
        else if (parsed.getCount() == 1) return parsed.get_Item(0);
        else {
            return new MathBlock(parsed);
        }
    }

    /**
     * size[0] is set on every path: to argSz when the node has argument properties with a size,
     * otherwise to an empty Nullable. node must not be null, because getArgPr is read before
     * toElement's null check.
     */
    public static IMathElement toElementWithSize(MathContainer node, Nullable<Byte>[] size, ResourceRegistry registry) {
        if (node.getArgPr() != null && node.getArgPr().getArgSz() != null) {
            size[0] = new Nullable<Byte>(Byte.valueOf(node.getArgPr().getArgSz().getValue()));
        } else {
            size[0] = new Nullable<Byte>();
        }
        return toElement(node, registry);
    }

    /**
     * The element is wrapped as a fixed argument of size 0, so the resulting container never gets
     * argument properties.
     */
    public static MathContainer toContainer(IMathElement element, ChartLoadContext context) {
        return argumentToContainer(MathArgument.createFixed(element), context);
    }

    /**
     * A null argument returns null; otherwise a new container holds the argument's content.
     */
    public static MathContainer argumentToContainer(MathArgument arg, ChartLoadContext resources) {
        if (arg == null) return null;
        MathContainer container = new MathContainer();
        appendArgument(container, arg, resources);
        return container;
    }

    public static MathContainer appendElement(MathContainer container, IMathElement element, ChartLoadContext resources) {
        return appendArgument(container, MathArgument.createFixed(element), resources);
    }

    public static MathContainer appendArgument(MathContainer container, MathArgument mathArgument, ChartLoadContext resources) {
        // A null element leaves the container unchanged, including any argument properties it
        // already has.
        if (mathArgument.getElement() != null) {
            // A block is spread into the container child by child instead of being wrapped as one
            // element. The cast requires the element to extend MathElementBase.
            if (((MathElementBase) mathArgument.getElement()).isBlock()) {
                Iterator iterator = ValueConverter.castTo(mathArgument.getElement(), IGenericEnumerable.class).iterator();
                try {
                    while (iterator.hasNext()) {
                        container.addElement(MathElementConverter.wrapElement((IMathElement) iterator.next(), resources));
                    }
                } finally {
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
            } else {
                container.addElement(MathElementConverter.wrapElement(mathArgument.getElement(), resources));
            }

            byte argSz = mathArgument.getArgumentSize();
            // Size 0 is written as no argument properties at all. Any other size, for example -1,
            // becomes a MathArgPr whose ArgSz holds -1, which toElementWithSize reads back.
            if (argSz == 0) {
                container.setArgPr(null);
            } else {
                MathArgPr ppr = new MathArgPr();
                ByteValue argSzProp = new ByteValue();
                argSzProp.setValue(argSz);
                ppr.setArgSz(argSzProp);
                container.setArgPr(ppr);
            }
        }
        return container;
    }
}
