package com.aspose.slides.internal.dom3;

import com.aspose.slides.Collections.Generic.List;

// Класс XmlElement представляет XML-элемент в DOM документе
public abstract class XmlElement extends XmlNode {
    // Содержимое элемента
    protected com.aspose.slides.internal.text.StringAccumulator content;

    // Флаг, указывающий на самозакрывающийся тег
    private boolean selfClosing;

    // Список атрибутов элемента
    private AttributeList attributes;

    // Текущий атрибут, с которым идет работа
    private Attribute currentAttribute;

    // Интернированное имя элемента
    private com.aspose.slides.internal.dom2.InternedName selector;

    // Конструктор для XmlElement с указанием типа узла
    protected XmlElement(int type) {
        super(type);
        this.content = new com.aspose.slides.internal.text.StringAccumulator();
        this.attributes = new AttributeList();
    }

    // Получение всех данных из аккумулятора данных
    public final String getContent() {
        return content.toString();
    }

    // Установка новых данных в аккумулятор данных
    public final void setContent(String value) {
        // Clears first and then appends, so the new value replaces the old content instead of
        // extending it.
        content.remove(0, content.getLength()); // Очистка содержимого
        content.appendString(value);
    }

    // Проверка, является ли элемент самозакрывающимся
    public final boolean isSelfClosing() {
        return selfClosing;
    }

    // Установка флага самозакрывающегося тега
    public final void setSelfClosing(boolean selfClosing) {
        this.selfClosing = selfClosing;
    }

    // Получение списка атрибутов элемента
    public final AttributeList getAttributes() {
        return attributes;
    }

    // Получение селектора элемента (создаётся при первом обращении)
    public final com.aspose.slides.internal.dom2.InternedName getSelector() {
        // Interned once, from the content at the first call; later setContent or appendChar calls
        // do not change a selector that was already built.
        if (selector == null) {
            selector = com.aspose.slides.internal.dom2.InternedName.intern(getContent());
        }
        return selector;
    }

    // Добавление символа в аккумулятор данных как буквы нижнего регистра
    public final void appendChar(char c) {
        // Element names are folded to lowercase as they are read, e.g. "ClipPath" is stored as
        // "clippath"; SvgNameCase maps such lowercase SVG names back to their mixed-case spelling.
        if (!com.aspose.slides.ms.System.CharExtensions.isLower(c)) {
            c = com.aspose.slides.ms.System.CharExtensions.toLower(c); // Преобразование в нижний регистр
        }
        content.appendChar(c);
    }

    // Добавление имени атрибута
    public final void appendAttrName(char c) {
        // Requires startAttribute or addAttribute to have run first; with no current attribute
        // this throws NullPointerException.
        currentAttribute.appendName(c);
    }

    // Добавление значения атрибута
    public final void appendAttrValue(char c) {
        currentAttribute.appendValue(c);
    }

    /**
     * Appends a whole character run to the current attribute's value, with the same precondition
     * as the single-character form.
     */
    public final void appendAttrValue(char[] c) {
        currentAttribute.appendValue(c);
    }

    // Удаление дублирующихся атрибутов из списка атрибутов
    public final void removeDuplicateAttributes(com.aspose.slides.internal.dom.ErrorHandler ioNotifier) {
        // Names seen so far. The first occurrence wins and later ones are dropped, e.g. a=1, b=2,
        // a=3 leaves a=1, b=2 and makes one report.
        final List<String> attrNames = new List<>();

        // Используем обычный цикл для итерации по списку
        for (int i = 0; i < attributes.size(); i++) {
            Attribute attr = attributes.get_Item(i);
            String attrName = attr.getName();

            if (attrNames.containsItem(attrName)) {
                // With no notifier, duplicates are still removed, just without a report.
                if (ioNotifier != null) {
                    // Создаем информацию об ошибке для обработки дублирующихся атрибутов
                    com.aspose.slides.internal.dom.ParseError errorInfo = new com.aspose.slides.internal.dom.ParseError(
                            (byte) 2, com.aspose.slides.ms.System.StringExtensions.format("Duplicate attribute name '{0}'", attrName),
                            "", null, null, new com.aspose.slides.internal.dom.ErrorLocation(-1L, -1L, 0L, -1L, null, null)
                    );

                    ioNotifier.report(errorInfo); // уведомляем об ошибке
                }
                attributes.removeAt(i); // удаляем дублирующийся атрибут
                // Step back so the attribute shifted into slot i is checked too; without this, a,
                // a, a would keep one duplicate.
                i--; // корректируем индекс после удаления
            } else {
                attrNames.addItem(attr.getName()); // добавляем новое имя атрибута
            }
        }
    }

    // Начало нового атрибута
    public final void startAttribute() {
        // The new attribute becomes the target of appendAttrName and appendAttrValue until the
        // next startAttribute or addAttribute.
        currentAttribute = new Attribute(); // Создаем новый атрибут
        attributes.addItem(currentAttribute); // Добавляем в список атрибутов
    }

    // Добавление атрибута по имени и значению
    public final void addAttribute(String name, String value) {
        if (attributes == null) {
            attributes = new AttributeList(); // Инициализируем, если null
        }
        // Names given here are stored as passed, without the lowercase folding that appendName
        // applies.
        currentAttribute = new Attribute(name, value); // Создаем новый атрибут
        attributes.addItem(currentAttribute); // Добавляем в список атрибутов
    }

    // Проверка на совпадение с выборочным именем
    public final boolean matchesSelector(com.aspose.slides.internal.dom2.InternedName selectorName) {
        // Compares against the interned content name; see getSelector for when that name is fixed.
        return getSelector().equalsTo(selectorName);
    }

    // Класс атрибута элемента
    public static class Attribute {
        private com.aspose.slides.internal.text.StringAccumulator name;   // Имя атрибута
        private com.aspose.slides.internal.text.StringAccumulator value;  // Значение атрибута

        // Конструктор по умолчанию
        public Attribute() {
            name = new com.aspose.slides.internal.text.StringAccumulator();
            value = new com.aspose.slides.internal.text.StringAccumulator();
        }

        // Конструктор с параметрами
        public Attribute(String name, String value) {
            this();
            this.name.appendString(name);
            this.value.appendString(value);
        }

        // Добавление символа к имени атрибута
        public final void appendName(char c) {
            // Attribute names are lowercased like element names; values keep their case.
            if (!com.aspose.slides.ms.System.CharExtensions.isLower(c)) {
                c = com.aspose.slides.ms.System.CharExtensions.toLower(c); // Преобразование в нижний регистр
            }
            name.appendChar(c);
        }

        // Добавление символа к значению атрибута
        public final void appendValue(char c) {
            if (value == null) {
                value = new com.aspose.slides.internal.text.StringAccumulator();
            }
            value.appendChar(c);
        }

        public final void appendValue(char[] c) {
            if (value == null) {
                value = new com.aspose.slides.internal.text.StringAccumulator();
            }
            value.append(c);
        }

        // Получение имени атрибута
        public final String getName() {
            return name.toString();
        }

        // Установка имени атрибута
        public final void setName(String value) {
            name.remove(0, name.getLength());
            name.appendString(value);
        }

        // Получение значения атрибута
        public final String getValue() {
            return value == null ? null : value.toString();
        }
    }

    // Класс для списка атрибутов
    public static class AttributeList extends List<Attribute> {

        // Проверка наличия атрибута с заданным именем
        public final boolean hasAttribute(String name) {
            // The first match wins, so later attributes with the same name are ignored unless
            // removeDuplicateAttributes has run.
            for (Attribute attribute : this) {
                if (com.aspose.slides.ms.System.StringExtensions.areEqual(attribute.getName(), name)) {
                    return true;
                }
            }
            return false;
        }

        // Проверка наличия любого атрибута из списка
        public final boolean hasAnyAttribute(String... names) {
            for (Attribute attribute : this) {
                if (com.aspose.css.util.StringMatchers.equalsAny(attribute.getName(), names)) {
                    return true;
                }
            }
            return false;
        }

        // Получение значения атрибута по имени
        public final String getAttributeValue(String name) {
            // Returns the value of the first attribute with that name, or null when none matches.
            for (Attribute attribute : this) {
                if (com.aspose.slides.ms.System.StringExtensions.areEqual(attribute.getName(), name)) {
                    return attribute.getValue();
                }
            }
            return null;
        }
    }
}
