/*
 * Sets up and runs the "Custos" grid from the VariaCust page, with one row per entry of
 * CTabelas.VariaCust.data_table. The constructor stops early and leaves started false when the
 * page is missing. Otherwise on_update_limites builds the year columns and a fresh handler, and
 * the constructor then copies each row's code and description. Row flags are taken from the same
 * table: an edit lock unless column 2 is "S", and an autocalc entry unless column 3 is "*". Each
 * edit reruns autocalc and numerar, and on_update_rentab can overwrite one row's year values from
 * an array.
 */
package fme;

class CBTabela_VariaCust extends CBTabela
    {
    @Override
    public String getPagina(){ return pag; }
    Frame_VariaCust PAG=null;
    String pag="VariaCust";
    /**
     * Number of visible yearly columns before ano_c, set to anoC-anoB by on_update_limites; it is
     * 19 for the span the constructor passes, and stays -1 if the page is missing.
     */
    int var=-1;

    CBTabela_VariaCust()
        {
        tag="Custos";
        PAG=(Frame_VariaCust)fmeFrame.Paginas.getPage(pag);
        if(PAG==null) return;
        started=true;
        PAG.getJTable_VariaCust().tab=this;
        PAG.getJTable_VariaCust().addKeyListener(new TableKeyListener(this));
        
        int anoB=CFLib.VLD_ANO_CAND.ano_inicial;
        // anoC is 19 years after anoB, so anoB to anoC inclusive covers 20 years.
        int anoC=anoB+20-1;

        on_update_limites(anoB,anoC);
        init_dados(CTabelas.VariaCust.data_table.size()); 
        ((CHTabQuadro)handler).start_rows();
        keyCol=0;
        for(int i=0;i<df_nlines;i++)
            {
            String[] row=CTabelas.VariaCust.data_table.elementAt(i);
            ((String[])dados.elementAt(i))[0]=row[0];
            ((String[])dados.elementAt(i))[1]=row[1];
            if(!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i]=false;
            if(!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i]=row[3];
            }
        
        PAG.setComponentSize(df_nlines);
        }
        
    void on_update_limites(int anoB, int anoC)
        {
        if(started==false) return;
        var=anoC-anoB;
        
        // The array always holds 23 entries: 2 + var year columns + ano_c + (19-var) hidden years
        // + n_ordem; with var 19 the hidden loop adds none.
        cols=new CHTabColModel[23]; 
        cols[0]=new CHTabColModel("rubrica",null,true,false,false,null);
        cols[1]=new CHTabColModel("rubrica_d","Rubricas",false,false,true,null); 
        int n,c;
        int ano;

        for(n=1,c=2,ano=anoB;ano<anoC;ano++,n++)
            cols[c++]=new CHTabColModel("ano_"+n,"Ano +"+n,true,true,true,CFLib.VLD_VALOR_S); 

        cols[c++]=new CHTabColModel("ano_c","Ano<br>Cruzeiro",true,true,true,CFLib.VLD_VALOR_S);            
        
        for(ano++;ano<anoB+20;n++,ano++)
            cols[c++]=new CHTabColModel("ano_"+n,null,false,true,false,null);

        ordCol=c;
        cols[c++]=new CHTabColModel("n_ordem",null,true,false,false,null);
        
        init_handler(new CHTabQuadro(),PAG.getJTable_VariaCust());
        handler.width=PAG.getJScrollPane_VariaCust().getWidth();
      
        handler.set_col_text(1,0.395,null);
        for(c=2,ano=anoB;ano<=anoC;c++,ano++)
            handler.set_col_text(c,0.12,"R"); 

        cols[0].disable_row_calc=true;
        cols[1].disable_row_calc=true;
        cols[c++].disable_row_calc=true;  // n_ordem
        
        // The handler was just replaced, so the row edit and autocalc flags are reapplied from
        // data_table.
        if(df_nlines==0) return;
        ((CHTabQuadro)handler).start_rows();
        for(int i=0;i<df_nlines;i++)
            {
            String[] row=CTabelas.VariaCust.data_table.elementAt(i);
            if(!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i]=false;
            if(!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i]=row[3];
            }
        }

    @Override
    void on_update(String colname, int nRow, String v, String x)
        {
        autocalc();
        numerar();
        }

    void on_update_rentab(String rub, double[] val)
        {
        int r=getColIndex("rubrica");
        for(int i=0;i<dados.size();i++)
            {
            String row[]=(String[])dados.elementAt(i);
            if(!row[r].equals(rub)) continue;
            // For j from 1 to var+1 it writes columns 2 to var+2. With var 19, columns 2 to 21 get
            // val[1]-val[0] through val[20]-val[0], so val needs at least var+2 entries. Only the
            // first matching row changes.
            for(int j=1;j<1+var+1;j++)
                ((String[])dados.elementAt(i))[j+1]=_lib.to_string(val[j]-val[0]);
            autocalc(); return;
            }
        }

    CHValid_Grp validar(CHValid_Grp err_list, String err_text)
        {
        // Adds no checks; it only makes sure a group exists to return.
        if(err_list==null) err_list=new CHValid_Grp(this,err_text);
        return err_list;
        } 
    }
