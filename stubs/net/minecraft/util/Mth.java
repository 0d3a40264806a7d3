// Stand-in for the game: math helpers (table sine over 65536 steps).
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180);
    private static final float[] SIN = new float[65536];
    static { for (int i = 0; i < SIN.length; i++) SIN[i] = (float) Math.sin(i * Math.PI * 2 / 65536); }

    public static float m_14031_(float f) { return SIN[(int) (f * 10430.378F) & 65535]; }
    public static float m_14089_(float f) { return SIN[(int) (f * 10430.378F + 16384.0F) & 65535]; }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static int m_14107_(double d) { return (int) Math.floor(d); }
    public static int m_14167_(float f) { return (int) Math.ceil(f); }
    /**
     * This is the exact Math.atan2, unlike vanilla's table-based approximation, so results can
     * differ slightly.
     */
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
}
