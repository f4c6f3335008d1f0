/*
 * Defines a palette of long colour values, made at class load from fixed numbers by m_2.c or
 * m_2.d. colorTone1 to colorTone7 are set inline. The rest are set in the static block, which runs
 * after those inline initialisers in source order. Some calls in that block keep no result.
 */
package app.theme;

import app.dispatch3.m_2;

public abstract class ThemeColors {
    /**
     * colorTone1 is the only field built with m_2.c. Every other field is built with m_2.d.
     */
    public static final long colorTone1 = m_2.c(871111975);
    public static final long colorTone2 = m_2.d(4293664039L);
    public static final long colorTone3 = m_2.d(4290514968L);
    public static final long colorTone4 = m_2.d(4279769371L);
    public static final long colorTone5 = m_2.d(4294199119L);
    public static final long colorTone6 = m_2.d(4294243830L);
    public static final long colorTone7 = m_2.d(4293783021L);
    /**
     * colorTone8 to colorTone20 are blank finals. Each must be assigned exactly once in the static
     * block, or compilation fails.
     */
    public static final long colorTone8;
    public static final long colorTone9;
    public static final long colorTone10;
    public static final long colorTone11;
    public static final long colorTone12;
    public static final long colorTone13;
    public static final long colorTone14;
    public static final long colorTone15;
    public static final long colorTone16;
    public static final long colorTone17;
    public static final long colorTone18;
    public static final long colorTone19;
    public static final long colorTone20;

    static {
        // Colours without a field are still built but not kept
        m_2.d(4292796643L);
        colorTone8 = m_2.d(4291349456L);
        colorTone9 = m_2.d(4289902269L);
        colorTone10 = m_2.d(4286810773L);
        m_2.d(4281151540L);
        colorTone11 = m_2.d(4280033057L);
        colorTone12 = m_2.d(4293322986L);
        colorTone13 = m_2.d(4280559145L);
        colorTone14 = m_2.d(3424921129L);
        colorTone15 = m_2.d(4278190080L);
        colorTone16 = m_2.d(4281191779L);
        m_2.d(4280591183L);
        // m_2.c takes int-sized arguments, while the m_2.d arguments here exceed Integer.MAX_VALUE
        // and need the L suffix.
        m_2.c(654292480);
        colorTone17 = m_2.d(4294948352L);
        m_2.d(4290213888L);
        m_2.c(654063405);
        colorTone18 = m_2.d(4294719277L);
        m_2.d(4290057769L);
        colorTone19 = m_2.d(2569283113L);
        colorTone20 = m_2.d(2569348396L);
    }
}
