/*
 * Binds the farmer fields of the VariosAgro page to named Campos, pushes some answers into flags
 * in CBData.Doc1, and validates the record in two passes. The constructor wires each field to a
 * page widget. If the page is not registered, it returns before setting started. on_update reacts
 * to field changes, and on_xml supplies table-based output for estado_civil. validar_1 and
 * validar_2 each append messages to a passed-in or newly created error group.
 */
package fme;

import java.util.Calendar;

class CBRegisto_Agricultor extends CBRegisto {
    
    @Override
    public String getPagina() { return pag; }
    Frame_VariosAgro PAG = null;
    String pag = "VariosAgro";
    
    CBRegisto_Agricultor() {
        super();
        tag = "Agricultor";
        
        // Without the page there are no widgets to bind, so no fields are added and started is not
        // set.
        PAG = (Frame_VariosAgro) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        started = true;
        
        CHCampo_Combo civil = new CHCampo_Combo("estado_civil",CTabelas.Estado_civil, PAG.getJSteppedComboBox_estadoCivil());
        Campos.add(civil);
        
        // chk2 supplies the option values 1 and 0 for the two boxes added to each CHCampo_Opt
        // below, with the page's separate dummy box attached to each.
        String[] chk2 = {"1","0"};
        
        CHCampo_Opt sexo = new CHCampo_Opt("sexo",chk2, this);
        sexo.addComponent(PAG.getJCheckBox_Sexo_M());
        sexo.addComponent(PAG.getJCheckBox_Sexo_F());
        sexo.dummy = PAG.jCheckBox_Sexo_Clear;
        Campos.add(sexo);
        
        Campos.add(new CHCampo_Text("data_nasc",PAG.getJTextField_Nasceu(),CFLib.VLD_DATA,this));
        
        CHCampo_Opt rend = new CHCampo_Opt("rendimento",chk2, this);
        rend.addComponent(PAG.getJCheckBox_Rend_Mais());
        rend.addComponent(PAG.getJCheckBox_Rend_Menos());
        rend.dummy = PAG.jCheckBox_Rend_Clear;
        Campos.add(rend);
        
        Campos.add(new CHCampo_Text("tempo_antes",PAG.getJTextField_TempAntes(),CFLib.VLD_INT,this));
        Campos.add(new CHCampo_Text("tempo_depois",PAG.getJTextField_TempDepois(),CFLib.VLD_INT,this));
        
        CHCampo_Opt tr = new CHCampo_Opt("tem_resp",chk2, this);
        tr.addComponent(PAG.getJCheckBox_Difere_Sim());
        tr.addComponent(PAG.getJCheckBox_Difere_Nao());
        tr.dummy = PAG.jCheckBox_Difere_Clear;
        Campos.add(tr);        
        
        Campos.add(new CHCampo_Text("resp_nome",PAG.getJTextField_RespNome(),null,this));
        Campos.add(new CHCampo_Text("resp_funcao",PAG.getJTextField_RespFunc(),null,this));
        Campos.add(new CHCampo_Text("resp_telefone",PAG.getJTextField_RespMovel(),null,this));
        Campos.add(new CHCampo_Text("resp_email",PAG.getJTextField_RespEMail(),CFLib.VLD_EMAIL,this));
    }
    
    /**
     * Each of the first three tags copies a yes answer (v equal to 1) into its Doc1 entry as 1, or
     * clears the entry to empty. This happens only once Doc1.started is true.
     */
    @Override
    void on_update(String tag){
        if (tag.equals("curso_sup") && CBData.Doc1.started)
                CBData.Doc1.getByName("doc_1111").setStringValue((getByName(tag).v.equals("1"))?"1":"");
        if (tag.equals("form_prof") && CBData.Doc1.started)
                CBData.Doc1.getByName("doc_1112").setStringValue((getByName(tag).v.equals("1"))?"1":"");
        if (tag.equals("empr_agro") && CBData.Doc1.started)
                CBData.Doc1.getByName("doc_1113").setStringValue((getByName(tag).v.equals("1"))?"1":"");

        // tem_resp drives doc_1019 only when the promoter's carac_jur is 303, compared without
        // regard to case.
        if (tag.equals("tem_resp") && CBData.Promotor.getByName("carac_jur").v.equalsIgnoreCase("303") && CBData.Doc1.started)                
                CBData.Doc1.getByName("doc_1019").setStringValue(
                        (getByName("tem_resp").v.equalsIgnoreCase("1"))?"1":""
                        );
                        
        // This runs on every update, whatever the tag. If any of the four responsible-person
        // fields is filled both here and in CBData.Promotor, doc_1019 is first cleared and then
        // set to 1 if any pair differs, ignoring case. For example, equal names with different
        // phones gives 1, and four equal pairs gives empty.
        if ((!getByName("resp_nome").v.equalsIgnoreCase("") && !CBData.Promotor.getByName("resp_nome").v.equalsIgnoreCase("")) ||
                (!getByName("resp_funcao").v.equalsIgnoreCase("") && !CBData.Promotor.getByName("resp_funcao").v.equalsIgnoreCase("")) ||
                (!getByName("resp_telefone").v.equalsIgnoreCase("") && !CBData.Promotor.getByName("resp_telefone").v.equalsIgnoreCase("")) ||
                (!getByName("resp_email").v.equalsIgnoreCase("") && !CBData.Promotor.getByName("resp_email").v.equalsIgnoreCase("")))
        {
            CBData.Doc1.getByName("doc_1019").setStringValue("");
            
            if (!getByName("resp_nome").v.equalsIgnoreCase(CBData.Promotor.getByName("resp_nome").v))
                CBData.Doc1.getByName("doc_1019").setStringValue("1");
            if (!getByName("resp_funcao").v.equalsIgnoreCase(CBData.Promotor.getByName("resp_funcao").v))
                CBData.Doc1.getByName("doc_1019").setStringValue("1");
            if (!getByName("resp_telefone").v.equalsIgnoreCase(CBData.Promotor.getByName("resp_telefone").v))
                CBData.Doc1.getByName("doc_1019").setStringValue("1");
            if (!getByName("resp_email").v.equalsIgnoreCase(CBData.Promotor.getByName("resp_email").v))
                CBData.Doc1.getByName("doc_1019").setStringValue("1");
        }
        
    }
    
    /**
     * Only estado_civil gets output through the Estado_civil table; every other tag yields an
     * empty string.
     */
    @Override
    String on_xml(String tag){
        if (tag.equals("estado_civil")) 
            return on_xml_d(tag,CTabelas.Estado_civil);
        return "";
    }
    
    /**
     * Appends first-pass checks to err_list, creating a group labelled err_text when it is null,
     * and returns the group so further passes can add to it.
     */
    CHValid_Grp validar_1(CHValid_Grp err_list,String err_text){
        
        if (err_list==null) err_list = new CHValid_Grp(this,err_text);
        
        // PAG.individual chooses between the two message texts for these first two checks.
        if (getByName("estado_civil").isEmpty())
            err_list.add_msg(new CHValid_Msg("estadocivil",      (PAG.individual?"Estado civíl do Agricultor - %o":"Género do Responsável - %o")));
        
        if (getByName("sexo").isEmpty())
            err_list.add_msg(new CHValid_Msg("sexo",             (PAG.individual?"Género do Agricultor - %o":"Género do Responsável - %o")));
        
        if (getByName("data_nasc").isEmpty())
            err_list.add_msg(new CHValid_Msg("data_nasc",          "Data de Nascimento - %o"));
        else{
            // Age is the difference in years, minus one if this year's birthday is still ahead.
            // For example, a difference of 18 with the birthday later in the year gives 17 and an
            // error. Ages 18 to 108 inclusive pass.
            Calendar hoje = Calendar.getInstance();
            Calendar nasceu = Calendar.getInstance();
            nasceu.setTime(CFType_Data.parse_date(getByName("data_nasc").v));
            int idade = hoje.get(Calendar.YEAR) - nasceu.get(Calendar.YEAR);
            nasceu.add(Calendar.YEAR, idade);	    
            if (hoje.before(nasceu)) idade--;
            if (idade < 18 || idade > 108)
                err_list.add_msg(new CHValid_Msg("data_nasc","A idade deve ser razoável, a partir de 18 anos"));
            
        }

        if (getByName("rendimento").isEmpty())
            err_list.add_msg(new CHValid_Msg("rendimento",         "Rendimentos obtidos na exploração - %o"));
        
        // tempo_antes is optional but capped at 365 when given. tempo_depois is required and has
        // the same cap.
        if (! getByName("tempo_antes").isEmpty())
            if (getByName("tempo_antes").valueAsDouble() > 365)
                err_list.add_msg(new CHValid_Msg("tempo_antes",    "Antes do Investimento - Obviamente exagerado"));
        
        if (getByName("tempo_depois").isEmpty())
            err_list.add_msg(new CHValid_Msg("tempo_depois",       "Depois do Investimento - %o"));
        else
            if (getByName("tempo_depois").valueAsDouble() > 365)
                err_list.add_msg(new CHValid_Msg("tempo_depois",   "Depois do Investimento - Obviamente exagerado"));
        
        
        return err_list;
    }
    
    /**
     * The name and function are required only when tem_resp is 1. Telephone and email are never
     * required here, and tem_resp 0 needs nothing further.
     */
    CHValid_Grp validar_2(CHValid_Grp err_list,String err_text) {
        
        if (err_list==null) err_list = new CHValid_Grp(this,err_text);
        
        if (getByName("tem_resp").isEmpty())
            err_list.add_msg(new CHValid_Msg("tem_resp",            "Responsável pela Exploração diferente - %o"));
        else {
            if (getByName("tem_resp").v.equals("1")) {
                
                if (getByName("resp_nome").isEmpty())
                    err_list.add_msg(new CHValid_Msg("resp_nome", "Nome do Responsável pela Exploração - %o"));

                if (getByName("resp_funcao").isEmpty())
                    err_list.add_msg(new CHValid_Msg("resp_funcao","Função do Responsável pela Exploração - %o"));

            }
        }
        
        return err_list;
    }
    
}
