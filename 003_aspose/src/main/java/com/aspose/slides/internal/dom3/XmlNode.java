package com.aspose.slides.internal.dom3;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

/**
 * Базовый класс для всех элементов XML, таких как
 * текстовый узел или элемент. Он содержит
 * поле типа и может быть преобразован в соответствующий
 * тип с помощью методов asXXX(). Свойство `type`
 * возвращает фактический тип узла.
 */

public abstract class XmlNode {
    // Поле, представляющее тип узла
    public final int type;

    // Конструктор для инициализации узла с заданным типом
    public XmlNode(int type) {
        // Fixed at construction and final, so a node never changes kind. XmlText passes 2 and
        // ElementMarker passes 3; XmlElement takes its type from its subclass.
        this.type = type;
    }

    // Метод для получения типа узла
    public final int getType() {
        return type;
    }

    // Метод для проверки, является ли узел текстовым
    public final boolean isTextNode() {
        return type == 2; // Тип 2 соответствует текстовому узлу
    }

    // Метод для проверки, является ли узел меткой
    public final boolean isMarkerNode() {
        return type == 3; // Тип 3 соответствует элементному маркеру
    }

    // Метод для проверки, является ли узел типом 4
    public final boolean isTypeFour() {
        return type == 4; // Проверяем, является ли тип узла равным 4
    }

    // Метод для проверки, является ли узел типом 0
    public final boolean isTypeZero() {
        return type == 0; // Проверяем, является ли тип узла равным 0
    }

    // Метод для проверки, является ли узел типом 1
    public final boolean isTypeOne() {
        return type == 1; // Проверяем, является ли тип узла равным 1
    }

    // Метод для проверки, является ли узел типом 5
    public final boolean isTypeFive() {
        return type == 5; // Проверяем, является ли тип узла равным 5
    }

    // Метод для приведения узла к типу XmlElement
    public final XmlElement asXmlElement() {
        // These casts do not check the type field and throw ClassCastException when the node is of
        // another class; test the type first.
        return (XmlElement)this;
    }

    // Метод для приведения узла к типу SpecialNode
    public final SpecialNode asSpecialNode() {
        return (SpecialNode)this;
    }

    // Метод для приведения узла к типу CollectionNode
    public final CollectionNode asCollectionNode() {
        return (CollectionNode)this;
    }

    // Метод для приведения узла к типу ElementMarker
    public final ElementMarker asElementMarker() {
        return (ElementMarker)this;
    }

    // Метод для приведения узла к типу XmlText
    public final XmlText asXmlText() {
        return (XmlText)this;
    }

    // Метод для представления узла в виде строки
    @Override
    public String toString() {
        // Yields the XmlNodeType name for the numeric type; XmlText and ElementMarker override
        // this to print their text or tag.
        return com.aspose.slides.ms.convert.EnumHelper.getName(XmlNodeType.class, type);
    }
}
