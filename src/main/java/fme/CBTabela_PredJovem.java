/*
 * Lists rustic parcels on the ExpJovem page, each row tied to a place chosen from
 * CTabelas.EstJovem. getArea totals the areas of one place, and validar requires all three columns
 * in every started row.
 */
package fme;

// Prédios Rústicos da exploração do jovem agricultor
class CBTabela_PredJovem extends CBTabela {

    Frame_ExpJovem PAG = null;
    String pag = "ExpJovem";

    @Override
    public String getPagina() {
        return pag;
    }

    CBTabela_PredJovem() {
        tag = "PredJovem";
        PAG = (Frame_ExpJovem) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        started = true;

        // No ordCol is set, so numerar leaves rows unnumbered and isRowEmpty looks at all three
        // columns.
        cols = new CHTabColModel[3];
        cols[0] = new CHTabColModel("n_estab", "Nº do<br>Local", true, true, true, null);
        cols[1] = new CHTabColModel("designacao", "Designação do Prédio", true, true, true, null);
        cols[2] = new CHTabColModel("area", "Área<br>(ha)", true, true, true, CFLib.VLD_VALOR);

        init_dados(10);
        init_handler(PAG.getJTable_PredJovem());
        PAG.getJTable_PredJovem().tab = this;
        PAG.getJTable_PredJovem().addKeyListener(new TableKeyListener(this));

        handler.width = PAG.getJScrollPane_PredJovem().getWidth() - 21;
        // The place combo is kept in cboEstabs.
        cboEstabs = handler.set_col_comboD(0, 0.1, "C", CTabelas.EstJovem, 0, 200);
        handler.set_col_text(1, 0.75, null);
        handler.set_col_text(2, 0.15, "R");
    }

    // Soma das áreas dos prédios do local
    double getArea(String n_estab) {
        // Sums area over every row whose place matches exactly and rounds once at the end: places
        // "1", "2", "1" with areas 1.5, 2 and 0.75 give round(2.25) for "1".
        double s = 0;
        for (int i = 0; i < dados.size(); i++)
            if (getColValue("n_estab", i).equals(n_estab)) s += _lib.to_double(getColValue("area", i));
        return _lib.round(s);
    }

    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        for (int i = 0; i < dados.size(); i++) {
            // Mask "RRR": place, designation and area are all required in a started row.
            TabError[] e = isIncompletAll(i, "RRR");
            for (int ii = 0; e != null && ii < e.length; ii++)
                err_list.add_msg(new CHValid_Msg(e[ii]));
        }
        return err_list;
    }
}
