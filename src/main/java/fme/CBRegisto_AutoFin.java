/*
 * Binds the balance-sheet fields of the Empresa page and checks their years against the
 * candidature year held in CBData.DadosGerais. Changing the balance year or the interim-balance
 * option triggers CBData.on_update_proj_ind. The option also switches the page's interim mode and
 * the Doc1 flag doc_1052. validar parses ano_cand first, then checks the interim balance and
 * finally the last-accounts year.
 */
package fme;

import java.util.Date;

class CBRegisto_AutoFin extends CBRegisto {
    
    @Override
    public String getPagina() { return pag; }
    Frame_Empresa PAG = null;
    String pag = "Empresa";
    
    CBRegisto_AutoFin() {
        super();
        
        tag = "AutoFin";
        PAG = (Frame_Empresa) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        started = true;
        
        CHCampo_Opt opt_BI_ = new CHCampo_Opt("bal_intercalar",this);
        opt_BI_.setOptions("1","0");
        opt_BI_.addComponent(PAG.getJCheckBox_BI_Sim());
        opt_BI_.addComponent(PAG.getJCheckBox_BI_Nao());
        opt_BI_.dummy = PAG.jCheckBox_BI_Clear;
        Campos.add(opt_BI_);
        
        Campos.add(new CHCampo_Text("data_bi",PAG.getJTextField_DataBI(),CFLib.VLD_DATA,this));

        Campos.add(new CHCampo_Text("balanco",PAG.getJTextField_AnoBal(),CFLib.VLD_ANO,this));
        
        Campos.add(new CHCampo_Text("act_liq",PAG.getJTextField_Activo(),CFLib.VLD_VALOR_S));
        Campos.add(new CHCampo_Text("cap_prop",PAG.getJTextField_CapProp(),CFLib.VLD_VALOR_S));
        Campos.add(new CHCampo_Text("suprim",PAG.getJTextField_Sup(),CFLib.VLD_VALOR_S));
        
    }
    
    @Override
    void on_update(String tag) {

        if (tag.equals("balanco") || tag.equals("bal_intercalar")) {
            // This runs for both tags before the interim-only step, so project data is refreshed
            // even when only balanco changed.
            CBData.on_update_proj_ind();            
            if (tag.equals("bal_intercalar")) {
                PAG.set_intercalar(getByName(tag).v.equals("1"));
                if (CBData.Doc1.started)
                    CBData.Doc1.getByName("doc_1052").setStringValue((getByName(tag).v.equals("1"))?"1":"");
            }
        }
        
    }
    
    CHValid_Grp validar(CHValid_Grp err_list,String err_text) {
        
        if (err_list==null) err_list = new CHValid_Grp(this,err_text);
        
        // ano_cand is parsed without an emptiness check, so an empty candidature year throws
        // NumberFormatException before any message is added.
        int ano_cand = Integer.parseInt(CBData.DadosGerais.getByName("ano_cand").v);
        
        if (getByName("bal_intercalar").isEmpty())
            err_list.add_msg(new CHValid_Msg("bal_intercalar",  "Balanço Intercalar certificado por um ROC - %o"));
        else if (getByName("bal_intercalar").v.equals("1")) {
         
            if (getByName("data_bi").isEmpty())
                err_list.add_msg(new CHValid_Msg("data_bi",     "Data do Balanço Intercalar - %o"));
            else {
                // The year comes from the first four characters of the stored date. With ano_cand
                // Y, only Y or Y-1 avoids the warning.
                int ano_bali = Integer.parseInt(getByName("data_bi").v.substring(0,4));
                if (ano_bali != ano_cand && ano_bali != ano_cand-1)
                    err_list.add_msg(new CHValid_Msg("data_bi",'W',
                            "Ano do Balanço Intercalar deve ser o mesmo ou o anterior ao de Candidatura ("+ ano_cand +")"));
                
                if (!CBData.Promotor.getByName("data_ini_cont").isEmpty()){
                    String data_ini_cont = CBData.Promotor.getByName("data_ini_cont").v;
                    
                    Date data_bali = CFType_Data.parse_date(getByName("data_bi").v);
                    Date data_cont = CFType_Data.parse_date(data_ini_cont);
                    // Warns when the interim date is earlier than the promoter's accounting start
                    // date. The check is skipped when that start date is empty.
                    if (data_bali.before(data_cont))
                        err_list.add_msg(new CHValid_Msg("data_bi",'W',
                            "Data do Balanço Intercalar não deve ser anterior ao início da contabilidade ("+ data_ini_cont +")"));
                }
                    // Compared only when balanco is filled: an interim year earlier than the
                    // last-accounts year gets a warning.
                    if (!getByName("balanco").isEmpty()) {
                        int balanco = Integer.parseInt(getByName("balanco").v);
                        if (ano_bali < balanco)
                         err_list.add_msg(new CHValid_Msg("data_bi",'W',
                            "Ano do Balanço Intercalar não deve ser anterior ao ano das últimas contas"));                    
                    }
            }
            
        }
        
        // With ano_cand Y, an empty balanco is reported only when accounting started in Y-2 or
        // earlier. A start in Y-1 or later, or no start date at all, reports nothing.
        if (getByName("balanco").isEmpty()) {
            if (!CBData.Promotor.getByName("data_ini_cont").isEmpty()) {
                String data_ini_cont = CBData.Promotor.getByName("data_ini_cont").v;
                int ano_cont = Integer.parseInt(data_ini_cont.substring(0, 4));
                if (ano_cont < ano_cand-1)
                    err_list.add_msg(new CHValid_Msg("balanco",   "Ano das Últimas Contas - %o"));
            }
        } else {
            int balanco = Integer.parseInt(getByName("balanco").v);
            CHCampo data_inicio = CBData.ProjInd.getByName("data_inicio");
            // -1 stands for an empty project start date and never matches the start year tested
            // below.
            int ano_inicio = data_inicio.isEmpty() ? -1 : Integer.parseInt(data_inicio.v.substring(0, 4));
            
            // Only the single start-year and candidature-year pair in this condition forces one
            // allowed balanco. Otherwise, with ano_cand Y, balanco must be Y-1 or Y-2.
            if (ano_inicio == 2007 && ano_cand == 2008) { // excepção a respeitar caso de candidatura de projectos em 2008
                if (balanco != 2007)
                    err_list.add_msg(new CHValid_Msg("balanco",   "Ano das Últimas Contas só pode ser 2007"));
            } else if (balanco != ano_cand-1 && balanco != ano_cand-2)
                err_list.add_msg(new CHValid_Msg("balanco",   "Ano das Últimas Contas só pode ser um dos dois anteriores ao de Candidatura ("+ ano_cand +")"));
        }
        
        return err_list;
    }
    
}
