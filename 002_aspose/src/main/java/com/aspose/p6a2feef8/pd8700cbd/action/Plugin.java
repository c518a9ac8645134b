package com.aspose.p6a2feef8.pd8700cbd.action;

import com.aspose.fop.render.RenderContext;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Аспект расширения.
 */
public abstract class Plugin {
    /**
     * Создать сессию.
     *
     * @param renderAdapter Контекст рендеринга.
     * @return Сессия.
     */
    public abstract Interpreter createSession(RenderContext renderAdapter);

    /**
     * Имена языков, поддерживаемых расширением.
     *
     * @return Имена языков, поддерживаемых расширением.
     */
    public abstract String[] getNames();

    /**
     * Возвращает значение, показывающее на доступность
     * использования данного расширения.
     *
     * @return Значение, показывающее на доступность
     * использования данного расширения.
     */
    public abstract boolean isEnabled();

    /**
     * Указывает, поддерживает ли аспект расширения заданный язык.
     *
     * @param lang Язык.
     * @return {@code true} - расширение поддерживает язык, {@code false} - не поддерживат.
     */
    public boolean supports(String lang) {
        // Names are compared one by one with StringHelper.equals, and the first match returns, so
        // duplicate names do no harm.
        for (String name : getNames()) {
            if (StringHelper.equals(name, lang)) {
                return true;
            }
        }
        // This is also reached when getNames() returns an empty array, so such a plugin supports
        // no language.
        return false;
    }
}
