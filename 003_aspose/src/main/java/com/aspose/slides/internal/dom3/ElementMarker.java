package com.aspose.slides.internal.dom3;

/**
 * Marker node of type 3, matching isMarkerNode. Unlike XmlElement.appendChar, the name is
 * accumulated without lowercasing, so it keeps the case it was given.
 */
public class ElementMarker extends XmlNode {
    // Поле для хранения имени элемента
    private com.aspose.slides.internal.text.StringAccumulator name;

    // Флаг, указывающий, является ли тег закрывающим
    private boolean endTag;

    // Конструктор по умолчанию, инициализирует имя как пустую строку
    public ElementMarker() {
        // Вызов конструктора родительского класса с типом 3, обозначающим маркер элемента
        super(3);
        // Инициализация аккумулятора строки
        name = new com.aspose.slides.internal.text.StringAccumulator();
    }

    // Конструктор с параметрами, принимающий строку начальной метки и флаг закрывающего тега
    public ElementMarker(String initialTag, boolean endTag) {
        // Вызов конструктора родительского класса с типом 3
        super(3);
        // Инициализация аккумулятора строки с начальным значением
        name = new com.aspose.slides.internal.text.StringAccumulator(initialTag);
        // Сохранение флага закрывающего тега
        this.endTag = endTag;
    }

    // Метод для добавления символа к имени
    public final void appendChar(char c) {
        // Добавляем символ в аккумулятор
        name.appendChar(c);
    }

    // Метод для добавления строки к имени
    public final void appendString(String string) {
        // Добавляем строку в аккумулятор
        name.appendString(string);
    }

    // Геттер для получения имени аккумулированной строки
    public final String getName() {
        // Возвращаем аккумулированную строку как строку
        return name.toString();
    }

    // Метод для проверки, представляет ли метка закрывающий тег
    public final boolean isEndTag() {
        // Возвращаем значение флага закрывающего тега
        return endTag;
    }

    // Метод для преобразования имени в строку
    @Override
    public String toString() {
        // Возвращаем имя, завернутое в угловые скобки
        if (isEndTag()) {
            return com.aspose.slides.ms.System.StringExtensions.concat("<", getName(), ">");
        }
        // Renders the name in angle brackets, e.g. a marker named "svg" gives "<svg>".
        return com.aspose.slides.ms.System.StringExtensions.concat("<", getName(), ">");
    }
}
