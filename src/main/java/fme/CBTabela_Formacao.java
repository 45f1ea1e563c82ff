/*
 * Builds the training-actions table on the Formacao page with three columns, automatic numbering
 * in column 0 and ten starting rows. validar requires a designation and hours in every started
 * row.
 */
package fme;

class CBTabela_Formacao extends CBTabela {

    Frame_Formacao PAG = null;
    String pag = "Formacao";

    @Override
    public String getPagina() {
        return pag;
    }

    CBTabela_Formacao() {
        tag = "Formacao";
        PAG = (Frame_Formacao) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        started = true;

        cols = new CHTabColModel[3];
        // Setting ordCol to 0 makes numerar fill n_ordem, so action numbers follow row order.
        cols[ordCol = 0] = new CHTabColModel("n_ordem", "Nº da<br>Acção", true, false, true, null);
        cols[1] = new CHTabColModel("designacao", "Designação da Acção", true, true, true, null);
        cols[2] = new CHTabColModel("n_horas", "Nº de<br>horas", true, true, true, CFLib.VLD_INT);

        init_dados(10);
        init_handler(PAG.getJTable_Formacao());
        PAG.getJTable_Formacao().tab = this;
        PAG.getJTable_Formacao().addKeyListener(new TableKeyListener(this));

        // The column shares given to set_col_text add up to 1: 0.1 + 0.75 + 0.15.
        handler.width = PAG.getJScrollPane_Formacao().getWidth() - 21;
        handler.set_col_text(0, 0.1, "C");
        handler.set_col_text(1, 0.75, null);
        handler.set_col_text(2, 0.15, "R");
    }

    @Override
    void on_update(String colname, int nRow, String v, String x) {
        // Any cell change renumbers, so an action gets its number as soon as one of its cells is
        // filled and loses it once the row is emptied.
        numerar();
    }

    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        for (int i = 0; i < dados.size(); i++) {
            // Mask "-RR": designation and hours are required in every started row, while the
            // number is not.
            TabError[] e = isIncompletAll(i, "-RR");
            for (int ii = 0; e != null && ii < e.length; ii++)
                err_list.add_msg(new CHValid_Msg(e[ii]));
        }
        return err_list;
    }
}
