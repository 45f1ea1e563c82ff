/*
 * Holds one validation message for a field, with type 'E' by default. When built from a TabError,
 * the text is a template with row and column placeholders that getText fills in.
 */
package fme;

class CHValid_Msg {

    String field, text;
    char type = 'E';
    TabError e = null;

    CHValid_Msg(String field, String text) {
        this.field = field;
        this.text = text;
    }

    CHValid_Msg(String field, char type, String text) {
        this(field, text);
        this.type = type;
    }

    CHValid_Msg(TabError e) {
        this(e, "Linha %L: %T - %o");
    }

    CHValid_Msg(TabError e, String text) {
        this(e.tab.cols[e.col].name, text);
        this.e = e;
    }

    // Texto com %o, %L e %T por extenso
    String getText() {
        String s = text.replace("%o", "Preenchimento obrigatório");
        if (e == null) return s;
        String t = e.tab.cols[e.col].title;
        return s.replace("%L", Integer.toString(e.row + 1))
                .replace("%T", t == null ? e.tab.cols[e.col].name : t.replace("<br>", " ").replace("\u00ad", ""));
    }
}
