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
}
