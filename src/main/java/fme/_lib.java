/*
 * Static helpers for XML text, two-decimal number formatting and splitting page captions.
 */
package fme;

import java.math.BigDecimal;

class _lib {

    static String xml_encode(String tag, String v) {
        // & is replaced first, so the entities added next are not escaped a second time.
        v = v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + tag + ">" + v + "</" + tag + ">\n";
    }

    static String to_number(double d) {
        // For example, 3.14159 rounds to 3.14 and prints "3.14", and 100 prints "100" rather than
        // "1E+2".
        return new BigDecimal(round(d)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    static String to_string(double d) {
        return d == 0 ? "" : to_number(d);
    }

    static double to_double(String s) {
        // Null or empty text reads as 0; any other non-numeric text makes parseDouble throw.
        return s == null || s.length() == 0 ? 0 : Double.parseDouble(s);
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    // caption "NN - Título da página"
    static String get_titulo(String caption) {
        // For example, "03 - Promotor" gives "Promotor" here, and get_pagina gives "03".
        return caption.substring(caption.indexOf(" - ") + 3);
    }

    static String get_pagina(String caption) {
        return caption.substring(0, caption.indexOf(" - "));
    }
}
