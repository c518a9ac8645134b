/*
 * Holds three independent chart data settings: an enabled flag, a chart format kept as a
 * NamespaceScope and a text format kept as an Extension. Each setter stores its value as given,
 * with no validation, so null formats are kept.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NamespaceScope;
import com.aspose.slides.internal.odf.Extension;

class ChartDataSettings extends BaseElement {
    public final boolean isEnabled() {
        return m_enabled;
    }

    public final void setEnabled(boolean value) {
        m_enabled = value;
    }

    public final NamespaceScope getChartFormat() {
        return m_chartformat;
    }

    public final void setChartFormat(NamespaceScope value) {
        m_chartformat = value;
    }

    public final Extension getTextFormat() {
        return m_textformat;
    }

    public final void setTextFormat(Extension value) {
        m_textformat = value;
    }

    private boolean m_enabled;
    private NamespaceScope m_chartformat;
    private Extension m_textformat;
}
