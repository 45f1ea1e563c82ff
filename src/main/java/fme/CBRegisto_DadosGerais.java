/*
 * Holds the candidature year and the data-use authorisation from the Promotor page. Changing the
 * year refreshes three dependent CBData sections, and validar requires both fields.
 */
package fme;

class CBRegisto_DadosGerais extends CBRegisto {
    
    @Override
    public String getPagina() { return pag; }
    Frame_Promotor PAG = null;
    String pag = "Promotor";
    
    CBRegisto_DadosGerais() {
        super();
        tag = "DadosGerais";
        PAG = (Frame_Promotor) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        started = true;

        Campos.add(new CHCampo_Text("ano_cand",PAG.getjTextField_AnoCand(),CFLib.VLD_ANO_CAND,this));
        
        // With the single option value 1 this box has one checked value, and validar reports it
        // when empty.
        CHCampo_Opt aut = new CHCampo_Opt("aut_dados",new String[]{"1"}, this);
        aut.addComponent(PAG.getJCheckBox_Aut());
        Campos.add(aut);
        
    }
    
    /**
     * Seeds ano_cand from CFLib.VLD_ANO_CAND.ano_inicial and calls on_update directly, so the
     * three dependent sections refresh as if the year had been typed in.
     */
    void init(){
        this.getByName("ano_cand").setStringValue(Integer.toString(CFLib.VLD_ANO_CAND.ano_inicial));
        on_update("ano_cand");
    }
    
    @Override
    void on_update(String tag){
        
        if (tag.equals("ano_cand")){
            CBData.on_update_pro_jovem();
            CBData.on_update_proj_ind();
            CBData.on_update_proj_agr();
        }
        
    }
    
    CHValid_Grp validar(CHValid_Grp err_list,String err_text){
        
        if (err_list==null) err_list = new CHValid_Grp(this,err_text);
                        
        if (getByName("ano_cand").isEmpty())
            err_list.add_msg(new CHValid_Msg("ano_cand",    "Ano de Candidatura - %o"));
        
        if (getByName("aut_dados").isEmpty())
            err_list.add_msg(new CHValid_Msg("aut_dados",   "Autorização de utilização de dados - %o"));
        
        return err_list;
    }
    
}
