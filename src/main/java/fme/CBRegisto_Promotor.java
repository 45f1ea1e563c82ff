/*
 * Binds the promoter identification page's fields into one record and passes their changes on to
 * other pages. Changing the legal nature sets individual mode on VariosAgro. Changing the IVA
 * regime or pro-rata updates the QInvAgr columns. A change to any of the four scope boxes re-runs
 * the young-farmer and agricultural project updates. validar requires only name, legal nature and
 * IVA regime.
 */
package fme;

class CBRegisto_Promotor extends CBRegisto {

    @Override
    public String getPagina() { return pag; }
    Frame_Promotor PAG = null;
    String pag = "Promotor";

    CBRegisto_Promotor() {
        super();
        tag = "Promotor";
        PAG = (Frame_Promotor) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        started = true;

        Campos.add(new CHCampo_Text("nome", PAG.getJTextField_Nome(), null, this));
        CHCampo_Combo cj = new CHCampo_Combo("carac_jur", CTabelas.CaracJur, PAG.getJSteppedComboBox_CaracJur());
        // CHCampo_Combo's constructor takes no owner, so it is set here for the combo's changes to
        // reach on_update.
        cj.owner = this;
        Campos.add(cj);
        Campos.add(new CHCampo_Text("data_ini_cont", PAG.getJTextField_DataIniCont(), CFLib.VLD_DATA, this));

        // Box order gives the value: the first box stores "1", the second "2" and the third "3".
        CHCampo_Opt iva = new CHCampo_Opt("regime_iva", new String[] {"1", "2", "3"}, this);
        iva.addComponent(PAG.getJCheckBox_Iva_Normal());
        iva.addComponent(PAG.getJCheckBox_Iva_ProRata());
        iva.addComponent(PAG.getJCheckBox_Iva_Isento());
        iva.dummy = PAG.jCheckBox_Iva_Clear;
        Campos.add(iva);
        Campos.add(new CHCampo_Text("pro_rata", PAG.getJTextField_ProRata(), CFLib.VLD_VALOR_0, this));

        Campos.add(new CHCampo_Text("resp_nome", PAG.getJTextField_RespNome(), null, this));
        Campos.add(new CHCampo_Text("resp_funcao", PAG.getJTextField_RespFunc(), null, this));
        Campos.add(new CHCampo_Text("resp_telefone", PAG.getJTextField_RespTelef(), null, this));
        Campos.add(new CHCampo_Text("resp_email", PAG.getJTextField_RespEMail(), CFLib.VLD_EMAIL, this));

        // Âmbito da operação: J jovem agricultor, A componente agrícola, E componente 2, F florestal
        String[] chk = {"1"};
        // Each scope box is a field of its own with the single value "1": checked stores "1" and
        // unchecked stores "".
        CHCampo_Opt j = new CHCampo_Opt("ambito_J", chk, this);
        j.addComponent(PAG.getJCheckBox_Ambito_J());
        CHCampo_Opt a = new CHCampo_Opt("ambito_A", chk, this);
        a.addComponent(PAG.getJCheckBox_Ambito_A());
        CHCampo_Opt e = new CHCampo_Opt("ambito_E", chk, this);
        e.addComponent(PAG.getJCheckBox_Ambito_E());
        CHCampo_Opt f = new CHCampo_Opt("ambito_F", chk, this);
        f.addComponent(PAG.getJCheckBox_Ambito_F());
        Campos.add(j);
        Campos.add(a);
        Campos.add(e);
        Campos.add(f);
    }

    @Override
    void on_update(String tag) {
        String v = getByName(tag).v;
        // VariosAgro is in individual mode when column 2 of the legal-nature row keyed by v is
        // "S".
        if (tag.equals("carac_jur"))
            ((Frame_VariosAgro) fmeFrame.Paginas.getPage("VariosAgro")).set_individual(CTabelas.CaracJur.lookup(0, v, 2).equals("S"));
        if (tag.equals("regime_iva") || tag.equals("pro_rata")) {
            String r = getByName("regime_iva").v;
            // The flag depends only on the regime: true for "2" or "3", false for "1" or none. A
            // pro-rata change re-sends the same flag.
            CBData.QInvAgr.on_update_colunas(r.equals("2") || r.equals("3"));
        }
        if (tag.startsWith("ambito_")) {
            CBData.on_update_pro_jovem();
            CBData.on_update_proj_agr();
        }
    }

    @Override
    String on_xml(String tag) {
        if (tag.equals("carac_jur"))
            return on_xml_d(tag, CTabelas.CaracJur);
        return "";
    }

    CHValid_Grp validar(CHValid_Grp err_list, String err_text) {
        if (err_list == null) err_list = new CHValid_Grp(this, err_text);
        if (getByName("nome").isEmpty())
            err_list.add_msg(new CHValid_Msg("nome", "Nome ou Designação Social - %o"));
        if (getByName("carac_jur").isEmpty())
            err_list.add_msg(new CHValid_Msg("carac_jur", "Natureza Jurídica - %o"));
        if (getByName("regime_iva").isEmpty())
            err_list.add_msg(new CHValid_Msg("regime_iva", "Regime de IVA - %o"));
        return err_list;
    }
}
