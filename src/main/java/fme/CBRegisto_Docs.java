/*
 * Builds a document-list page: a DocList drawn into the page panel from a caller-supplied table,
 * plus optional enviar and manter boxes. Each box is added only when the page's matching flag is
 * set. refresh lays the list out below the column label, shows its notes as HTML and resizes the
 * page. validar requires each box the page enables.
 */
package fme;

class CBRegisto_Docs extends CBRegisto {
    
    @Override
    public String getPagina() { return pag; }
    
    DocList mostra = null;    
    Frame_Docs PAG = null;
    String pag = null;
    
    CBRegisto_Docs(String pag,String tag,CTabela tab) {
        super();
        
        this.pag = pag;
        this.tag = tag;
        PAG = (Frame_Docs) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        PAG.CBData_Docs = this;
        started = true;
        
        // mostra must exist before the refresh call just below, because refresh dereferences it.
        mostra = new DocList(this,tab,PAG.getJPanel_Docs(),PAG.jLabel_ColunaFrame.getY(),12,616,49);
        
        this.refresh();
        
        String[] chk = {"1"};
        
        // validar tests the same page flags, so getByName is only asked for boxes that were
        // actually added.
        if (PAG.enviar) {
            CHCampo_Opt enviar = new CHCampo_Opt("enviar",chk, this);
            enviar.addComponent(PAG.getJCheckBox_Enviar());
            enviar.dummy = PAG.jCheckBox_Enviar_Clear;
            Campos.add(enviar);
        }
        
        if (PAG.manter) {
            CHCampo_Opt manter = new CHCampo_Opt("manter",chk, this);
            manter.addComponent(PAG.getJCheckBox_Manter());
            manter.dummy = PAG.jCheckBox_Manter_Clear;
            Campos.add(manter);
        }
        
    }
    
    /**
     * Height and note count are read from the DocList after its own refresh, so the page is sized
     * for the current list.
     */
    void refresh() {        
        mostra.refresh(PAG.jLabel_ColunaFrame.getY());
        PAG.jLabel_Notas.setText("<html>"+ mostra.notas +"</html>");
        PAG.setComponentSize(mostra.height,mostra.n_notas);
    }
    
    CHValid_Grp validar(CHValid_Grp err_list,String err_text) {
        
        if (err_list==null) err_list = new CHValid_Grp(this,err_text);
        
        if (PAG.enviar && getByName("enviar").isEmpty())            
            err_list.add_msg(new CHValid_Msg("enviar",        "Compromisso de apresentação dos documentos - %o"));
        
        if (PAG.manter && getByName("manter").isEmpty())            
            err_list.add_msg(new CHValid_Msg("manter",        "Compromisso de organização do dossier - %o"));        
        
        return err_list;
    }
    
}
