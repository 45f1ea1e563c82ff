/*
 * Keeps the investment start and end dates of the QInv or ProjAgr page and binds that page's two
 * date fields. Each change is reported to CBData, and validar checks that both dates are present
 * and in order.
 */
package fme;

import java.util.Date;

// Datas de início e fim do investimento (páginas QInv e ProjAgr)
class CBRegisto_Proj extends CBRegisto {

    @Override
    public String getPagina() { return pag; }
    String pag = null;

    CBRegisto_Proj(String pag, String tag) {
        super();
        this.pag = pag;
        this.tag = tag;
        DefaultFrame PAG = fmeFrame.Paginas.getPage(pag);
        // With no such page, no fields are added and started stays false.
        if (PAG == null) return;
        started = true;
        boolean ind = PAG instanceof Frame_QInv;
        Campos.add(new CHCampo_Text("data_inicio", ind ? ((Frame_QInv) PAG).getJTextField_DataInicio() : ((Frame_ProjAgr) PAG).getJTextField_DataInicio(), CFLib.VLD_DATA, this));
        Campos.add(new CHCampo_Text("data_fim", ind ? ((Frame_QInv) PAG).getJTextField_DataFim() : ((Frame_ProjAgr) PAG).getJTextField_DataFim(), CFLib.VLD_DATA, this));
    }

    @Override
    void on_update(String tag) {
        // Any page name other than "QInv" runs the agricultural project update.
        if (pag.equals("QInv")) CBData.on_update_proj_ind();
        else CBData.on_update_proj_agr();
    }

    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        if (getByName("data_inicio").isEmpty())
            err_list.add_msg(new CHValid_Msg("data_inicio", "Data de Início do Investimento - %o"));
        if (getByName("data_fim").isEmpty())
            err_list.add_msg(new CHValid_Msg("data_fim", "Data de Fim do Investimento - %o"));
        // parse_date gives null for empty or invalid text, so the order check runs only when both
        // dates parse; equal dates pass because before is strict.
        Date i = CFType_Data.parse_date(getByName("data_inicio").v), f = CFType_Data.parse_date(getByName("data_fim").v);
        if (i != null && f != null && f.before(i))
            err_list.add_msg(new CHValid_Msg("data_fim", "Data de Fim do Investimento anterior à Data de Início"));
        return err_list;
    }
}
