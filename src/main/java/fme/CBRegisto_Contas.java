/*
 * Binds the funding-justification text area of a caller-chosen Frame_Financ page to a record whose
 * tag the caller also supplies. It registers itself on the page as CBData_Contas, and validar
 * rejects text longer than 32000 characters.
 */
package fme;

class CBRegisto_Contas extends CBRegisto {
    
    @Override
    public String getPagina() { return pag; }
    Frame_Financ PAG = null;
    String pag = null;
    
    CBRegisto_Contas(String pag,String tag) {
        super();
        
        this.pag = pag;
        this.tag = tag;
        PAG = (Frame_Financ) fmeFrame.Paginas.getPage(pag);
        if (PAG == null) return;
        PAG.CBData_Contas = this;
        started = true;
        
        Campos.add(new CHCampo_TextArea("txt_proj_financ",PAG.getJTextArea_Fundam(),this));        
                                                
    }
    
    CHValid_Grp validar(CHValid_Grp err_list,String err_text){
        
        if (err_list==null) err_list = new CHValid_Grp(this,err_text);
                        
        String erro="Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
        
        // Empty text skips the check, and exactly 32000 characters still passes.
        if (!getByName("txt_proj_financ").isEmpty())
            if (getByName("txt_proj_financ").v.length()>32000)
                err_list.add_msg(new CHValid_Msg("txt_proj_financ",erro));                
        
                    
        return err_list;
    }
    
}
