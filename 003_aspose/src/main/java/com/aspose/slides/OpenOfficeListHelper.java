/*
 * Decides whether an OpenDocument text-box frame holds a run of one-item lists that can be
 * unwrapped, and then unwraps them. The two generator tests classify the producing application's
 * identifier string. isConvertibleListFrame combines them with two frame attributes and a shape
 * check on every child list, returning false at the first mismatch. extractListItems enforces a
 * similar shape but throws InvalidOperationException instead of returning false, and it returns
 * each list item's single child element.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.DrawShape;
import com.aspose.slides.internal.odf.MixedContentElement;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfList;
import com.aspose.slides.internal.odf.OdfListItem;
import com.aspose.slides.internal.odf.OdfTextContainer;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class OpenOfficeListHelper {
    /**
     * A null or empty generator counts as version 4, so isConvertibleListFrame rejects frames that
     * carry no generator; for example "OpenOffice/4.1" and "OpenOffice.org_project/4" both return
     * true.
     */
    public static boolean isOpenOfficeVersion4(String generator) {
        if (StringExtensions.isNullOrEmpty(generator)) {
            return true;
        }
        if (StringExtensions.startsWith(generator, "OpenOffice/4") || StringExtensions
                .startsWith(generator, "OpenOffice.org_project/4")) {
            return true;
        }
        return false;
    }

    /**
     * Only the 680m project prefix matches, so "OpenOffice.org_project/680m" returns true while
     * "OpenOffice/4.1" returns false.
     */
    public static boolean isOpenOfficeVersion680m(String generator) {
        if (StringExtensions.startsWith(generator, "OpenOffice.org_project/680m")) {
            return true;
        }
        return false;
    }

    public static boolean isConvertibleListFrame(DrawShape frameElementData, MixedContentElement textBoxElement,
            String generator) {
        if (frameElementData == null) {
            throw new ArgumentNullException("frameElementData");
        }

        if (textBoxElement == null) {
            throw new ArgumentNullException("textBoxElement");
        }

        // Both attribute tests are exact comparisons, so any other value of either attribute
        // rejects the frame.
        if (frameElementData.getUserTransformed() != 1) {
            return false;
        }

        if (frameElementData.getPresentationClass() != 2) {
            return false;
        }

        // The version-4 test runs before the 680m prefix test, so a null or empty generator is
        // rejected here before it reaches startsWith.
        if (OpenOfficeListHelper.isOpenOfficeVersion4(generator)) {
            return false;
        }

        if (!OpenOfficeListHelper.isOpenOfficeVersion680m(generator)) {
            return false;
        }

        // An empty text box is rejected here, so the final true below means at least one child
        // list passed every check.
        if (textBoxElement.getChildren().size() == 0) {
            return false;
        }

        Iterator<NamedElement> iterator = textBoxElement.getChildren().iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement textBoxElementData = iterator.next();

                // A single child that is not a list rejects the whole frame, even when every other
                // child would pass.
                if (!"list".equals(textBoxElementData.getName())) {
                    return false;
                }

                OdfList list = (OdfList) textBoxElementData.getContent();

                if (list.getListItems().length != 1) {
                    return false;
                }

                OdfListItem listItem = list.getListItems()[0];

                if (listItem.getChildren().size() != 1) {
                    return false;
                }

                // A paragraph whose first child is named "_TEXT" rejects the frame; a paragraph
                // with no children, or any other single child such as a nested list, passes.
                if ("p".equals(listItem.getChildren().get_Item(0).getName())) {
                    OdfTextContainer listItemContent = (OdfTextContainer) (listItem.getChildren().get_Item(0)).getContent();

                    if (listItemContent.getChildren().size() >= 1
                            && "_TEXT".equals(listItemContent.getChildren().get_Item(0).getName())) {
                        return false;
                    }
                }
            }

            return true;
        } finally {
            // Release the iterator when the collection handed out a disposable one.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Output keeps the input order and holds exactly one element per input list, which is why its
     * capacity is the input size. An empty input throws ArgumentException, and any list with a
     * different shape throws, so a partial result is never returned.
     */
    public static List<NamedElement> extractListItems(IGenericList<NamedElement> elementsList) {
        if (elementsList == null) {
            throw new ArgumentNullException("elementsList");
        }

        if (elementsList.size() == 0) {
            throw new ArgumentException("elementsList");
        }

        List<NamedElement> result = new List<NamedElement>(elementsList.size());

        Iterator<NamedElement> iterator = elementsList.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement textBoxElementData = iterator.next();

                if (!"list".equals(textBoxElementData.getName())) {
                    throw new InvalidOperationException();
                }

                OdfList list = (OdfList) textBoxElementData.getContent();

                if (list.getListItems().length != 1) {
                    throw new InvalidOperationException();
                }

                OdfListItem listItem = list.getListItems()[0];

                if (listItem.getChildren().size() != 1) {
                    throw new InvalidOperationException();
                }

                if (listItem.getChildren().size() != 1) {
                    throw new InvalidOperationException();
                }

                // Only a paragraph or a nested list is accepted as the item's sole child.
                if (!"p".equals(listItem.getChildren().get_Item(0).getName())
                        && !"list".equals(listItem.getChildren().get_Item(0).getName())) {
                    throw new InvalidOperationException();
                }

                // The outer list is not added to the result, so its style name is copied onto the
                // nested list, changing the input element itself.
                if ("list".equals(listItem.getChildren().get_Item(0).getName())) {
                    ((OdfList) listItem.getChildren().get_Item(0).getContent()).setStyleName(list.getStyleName());
                }

                result.addItem(listItem.getChildren().get_Item(0));
            }
        } finally {
            // Release the iterator when the collection handed out a disposable one.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }
}
