/*
 * Validates yyyy-mm-dd dates; parse_date also turns field text into a Date for other code.
 */
package fme;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class CFType_Data extends CFType {

    CFType_Data() {
        super("\\d{4}-\\d{2}-\\d{2}", "Data inválida: use aaaa-mm-dd");
    }

    @Override
    boolean check(String s) {
        return parse_date(s) != null;
    }

    static Date parse_date(String s) {
        if (s == null || s.length() == 0) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // Non-lenient parsing makes an out-of-range day or month return null instead of rolling
        // over into the next month.
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
