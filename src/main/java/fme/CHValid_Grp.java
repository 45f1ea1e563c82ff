/*
 * Builds a tree of validation messages, where each group holds its own messages plus nested
 * groups. linhas flattens the tree into indented display lines. A parallel vector records the page
 * of each line, so both vectors always grow by the same count.
 */
package fme;

import java.util.Vector;

class CHValid_Grp {

    String titulo;
    XMLDataHandler owner = null;
    Vector<CHValid_Msg> msgs = new Vector<CHValid_Msg>();
    Vector<CHValid_Grp> grps = new Vector<CHValid_Grp>();

    CHValid_Grp(String titulo) {
        this.titulo = titulo;
    }

    CHValid_Grp(XMLDataHandler owner, String titulo) {
        this(titulo);
        this.owner = owner;
    }

    void add_msg(CHValid_Msg m) {
        msgs.add(m);
    }

    void add_grp(CHValid_Grp g) {
        grps.add(g);
    }

    // Linhas das mensagens agrupadas pelos títulos (grupos sem mensagens não aparecem); pags: a página de cada linha
    void linhas(Vector<String> l, Vector<String> pags, String pag, String margem) {
        Vector<String> sl = new Vector<String>(), sp = new Vector<String>();
        for (CHValid_Msg m : msgs) {
            // Type 'W' is shown as a warning, and every other type is shown as an error.
            sl.add(margem + "    " + (m.type == 'W' ? "Aviso: " : "Erro: ") + m.getText());
            sp.add(pag);
        }
        // Subgroups are indented four more spaces. Their lines are collected first, so the title
        // is written only when something lies beneath it.
        for (CHValid_Grp g : grps) g.linhas(sl, sp, pag, margem + "    ");
        // For example, a group with one message and one empty subgroup yields two lines: the
        // title, then the message indented by four spaces.
        if (sl.isEmpty()) return;
        l.add(margem + titulo);
        pags.add(pag);
        l.addAll(sl);
        pags.addAll(sp);
    }
}
