/*
 * Drives a grid where each row picks a local, sector, activity and certification, then gives
 * quantity, price and unit both before the operation and for the cruise year. The constructor
 * binds the grid to its Frame_RentAgr1 page and, through on_update_limites, defines 14 columns
 * under a two-level grouped header; init_dados then starts it with 10 rows. The sector and
 * activity combos are filtered by the row's own local and sector. On every edit on_update keeps
 * codes, descriptions and units in step and renumbers when the page is free. It then runs analisar
 * and analisar2, which scan all rows to set flag fields in CBData.Doc3, and notifies the linked
 * CBTabela_RentAgr.
 */
package fme;

import javax.swing.JComboBox;

class CBTabela_VendasAgr extends CBTabela
    {
    @Override
    public String getPagina(){ return pag; }
    /**
     * Linked table told of every edit through on_update_vendas; when null the notification is
     * skipped.
     */
    CBTabela_RentAgr tab=null;
    /**
     * Combo for the local column, returned by set_col_comboD and built from loc.
     */
    JComboBox cboEstabs=null;
    Frame_RentAgr1 PAG=null;
    /**
     * Passed to the sector filter and check as the pair !tur, tur, and to chkValorAgr in validar.
     */
    boolean tur=false;
    boolean ja=false;
    /**
     * Handed to the sector filter, the sector check and chkValorAgr.
     */
    CBTabela ani=null;
    CTabela loc=null;
    String pag=null;
    /**
     * anoC-anoB, 19 for the span the constructor passes; given to chkValorAgr.
     */
    int var=-1;
    
    CBTabela_VendasAgr(String pag,String tag,CTabela loc,CBTabela ani,CBTabela_RentAgr tab,boolean tur, boolean ja)
        {
        this.pag=pag;
        this.tag=tag;
        this.ani=ani;
        this.loc=loc;
        this.tab=tab;
        this.tur=tur;
        this.ja=ja;
        
        PAG=(Frame_RentAgr1)fmeFrame.Paginas.getPage(pag);
        if(PAG==null) return;
        PAG.CBData_VendasAgr=this;
        started=true;

        PAG.getJTable_VendasAgr().tab=this;
        PAG.getJTable_VendasAgr().setName(tag);
        PAG.getJTable_VendasAgr().addKeyListener(new TableKeyListener(this));

        int anoB=CFLib.VLD_ANO_CAND.ano_inicial;
        int anoC=anoB+20-1;

        on_update_limites(anoB,anoC);
        init_dados(10); 
        }
        

    void on_update_limites(int anoB, int anoC)
        {
        if(started==false) return;
        var=anoC-anoB;
        // True only when scopes A and E both apply and F does not. It decides whether Comp2 gets a
        // checkbox and whether the sector and activity combos shrink.
        boolean auto=CBData.no_ambito("A")&&CBData.no_ambito("E")&&!CBData.no_ambito("F");
        cols=new CHTabColModel[14];

        ordCol=0;
        cols[0]=new CHTabColModel("n_ordem",null,true,true,false,null);
        cols[1]=new CHTabColModel("n_estab","Nº do<br>Local",true,true,true,null);
        cols[2]=new CHTabColModel("sector",null,true,false,false,null);
        cols[3]=new CHTabColModel("sector_d","Sector",true,true,true,null);          
        cols[4]=new CHTabColModel("activ",null,true,false,false,null);
        cols[5]=new CHTabColModel("activ_d","Actividade",true,true,true,null);          
        cols[6]=new CHTabColModel("qual","Certificação",true,true,true,CFLib.VLD_QUAL);          
        cols[7]=new CHTabColModel("auto","Comp2",3,true,auto,null,"Produto consumido na componente 2 desta operação");          

        // Index order is quantity, price, unit: 8 to 10 before the operation and 11 to 13 for the
        // cruise year, even though price is created first.
        cols[9]=new CHTabColModel("preco_p","Preço",true,true,true, CFLib.VLD_VALOR_0);
        cols[8]=new CHTabColModel("quant_p","Quantidade",true,true,true, CFLib.VLD_VALOR_0);
        cols[10]=new CHTabColModel("uni_p","Unidade",true,false,true,null);          

        cols[12]=new CHTabColModel("preco_c","Preço",true,true,true, CFLib.VLD_VALOR_0);
        cols[11]=new CHTabColModel("quant_c","Quantidade",true,true,true, CFLib.VLD_VALOR_0);
        cols[13]=new CHTabColModel("uni_c","Unidade",true,false,true,null);          

        init_handler(PAG.getJTable_VendasAgr());       
        
        handler.width=PAG.getJScrollPane_VendasAgr().getWidth()-21;
        ui=new GroupableTableHeaderUI();
        ui.setH(5,PAG.getJTable_VendasAgr());                



        cboEstabs=handler.set_col_comboD(1, 0.075, "C", loc,0,200);
        // With auto, the sector combo loses 0.030 and the activity combo 0.040, which frees
        // exactly the 0.070 given to the Comp2 checkbox.
        handler.set_col_comboS(3, auto?0.180:0.210, null, CTabelas.SectAgro,1,230);
        handler.set_col_comboF(5, auto?0.215:0.255, null, CTabelas.ActivAgro,1,270);
        handler.set_col_text(6, 0.105, null);
        handler.set_col_text(10, 0.100, "C");
        handler.set_col_text(13, 0.100, "C");
        if(auto)
            handler.set_col_check(7, 0.070);          
        
        handler.set_col_text(8, 0.12, "R"); 
        handler.set_col_text(9, 0.12, "R"); 
        handler.set_col_text(11, 0.12, "R"); 
        handler.set_col_text(12, 0.12, "R"); 

        // Header positions count only displayed columns. The code columns n_ordem, sector and
        // activ are skipped, so n_estab is 0 and qual is 3.
        ui.add_col(0,0,1,5,"Nºdo<br>Local");
        ui.add_col(1,0,1,5,"Sector");     
        ui.add_col(2,0,1,5,"Actividade");     
        ui.add_col(3,0,1,5,"Certificação");     

        int a=auto?1:0; // a coluna Comp2, quando visível, tem o seu próprio título
        // The group title sits above the three columns whose subtitles follow at header row 2; the
        // same pattern is used for Ano Cruzeiro.
        ui.add_col(4+a,0,3,2,"Pré-Operação");     
        ui.add_col(4+a,2,1,3,"Quantidade");     
        ui.add_col(5+a,2,1,3,"Preço");     
        ui.add_col(6+a,2,1,3,"Unidade");     
        
        ui.add_col(7+a,0,3,2,"Ano Cruzeiro");     
        ui.add_col(7+a,2,1,3,"Quantidade");     
        ui.add_col(8+a,2,1,3,"Preço");     
        ui.add_col(9+a,2,1,3,"Unidade");     
        
        PAG.getJTable_VendasAgr().getTableHeader().setUI(ui);        
        }              

    void _filter_populate_sectores(SteppedComboBox cboFiltered,int row)
        {
        // With no local chosen, the filtered sector list is cleared. Otherwise it is limited by
        // the local, ani and the tur pair, and the row's current sector is passed along when the
        // combo is filled.
        String local=getColValue("n_estab",row);
        String sector=getColValue("sector",row);       

        if(local.length()==0)
            {
            CTabelas.SectAgroF1.clear_combo();
            }
        else
            CTabelas.SectAgroF1.set_sector(local,ani,!tur,tur);

        CTabelas.SectAgroF1._populateComboBox(cboFiltered,sector);
        }

    void _filter_populate_actividades(SteppedComboBox cboFiltered,int row)
        {
        // Activities are filtered by the row's sector through the VendeLink table, or cleared when
        // the row has no sector.
        String sector=getColValue("sector",row);
        String activ=getColValue("activ",row);

        if(sector.length()==0)
            {
            CTabelas.ActivAgroF1.clear_combo();
            }
        else
            CTabelas.ActivAgroF1.set_filter(CTabelas.VendeLink,sector);

        CTabelas.ActivAgroF1._populateComboBox(cboFiltered,activ);
        }


    @Override
    void on_update(String colname, int nRow, String v, String x)
        {
        if(colname.equals("n_estab"))
            {
            // A new local blanks the sector description only when the row's current sector is no
            // longer valid for it.
            if(!CTabelaF1.isValidSector(v,getColValue("sector",nRow),ani,!tur,tur))
                updateValue("sector_d",nRow,"");
            }
        if(colname.equals("sector_d"))
            {
            // The description (column 1) is mapped to its code (column 0). Only a real code change
            // stores it and blanks the activity, and only when that activity is not linked to the
            // new sector.
            String sector=CTabelas.SectAgro.lookup(1,v,0);
            if(!sector.equals(getColValue("sector",nRow)))
                {
                setColValue("sector",nRow,sector);
                if(!CTabelaF1.isValidLink(sector, getColValue("activ",nRow), CTabelas.VendeLink))
                    updateValue("activ_d",nRow,"");
                }
            }

        if(colname.equals("activ_d"))
            {
            String activ=CTabelas.ActivAgro.lookup(1,v,0);

            if(!activ.equals(getColValue("activ",nRow)))
                {
                setColValue("activ",nRow,activ);
                // Both unit columns get column 2 of the matching activity entry, and only when the
                // activity code changes.
                setColValue("uni_p",nRow,CTabelas.ActivAgro.lookup(1,v,2));
                setColValue("uni_c",nRow,CTabelas.ActivAgro.lookup(1,v,2));
                }
            }

        // Renumbering, both scans and the notice to tab run after every edit, whatever column
        // changed.
        if(PAG.livre) numerar();
        analisar();
        analisar2();
        if(tab!=null) tab.on_update_vendas(this);
        }


    void analisar2()
        {
        // Each flag starts as "" and turns "1" when any row matches, so a flag goes back to ""
        // once no row qualifies.
        String licensa="";
        String suinos="";
        String equinos="";
        String varios="";
        String apicult="";
        String aves="";

        int r=getColIndex("sector");

        for(int i=0;i<dados.size();i++)
            {
            String[] row=(String[])dados.elementAt(i);
            // so pelo sector
            if((_lib.to_double(row[r])>=21&&_lib.to_double(row[r])<=61)||
               (_lib.to_double(row[r])>=94&&_lib.to_double(row[r])<=98)||
               (_lib.to_double(row[r])>=87&&_lib.to_double(row[r])<=88)||
               (_lib.to_double(row[r])==64))
                {
                // Sector codes are compared as numbers here. For example, "60" is in 21–61, so it
                // sets aves, and it also falls in 58–61, so it sets suinos too.
                aves="1";
                if((_lib.to_double(row[r])>=58&&_lib.to_double(row[r])<=61)||
                   (_lib.to_double(row[r])==98))
                    suinos="1";
                }


            // licensa comes from column 2 of the SectAgro entry for the row's sector code.
            if(CTabelas.SectAgro.lookup(0,row[r],2).equals("A")) licensa="1";
            if(row[r].equals("70")) equinos="1";            
            if(row[r].equals("74")||row[r].equals("76")||row[r].equals("84")||row[r].equals("66")||row[r].equals("75")||row[r].equals("68")) varios="1";
            if(row[r].equals("62")) {apicult="1";aves="1";}
            if(row[r].equals("74")||row[r].equals("71")||row[r].equals("73")||row[r].equals("89")||row[r].equals("91")||row[r].equals("69")||row[r].equals("86")||row[r].equals("93")||(_lib.to_double(row[r])>=79&&_lib.to_double(row[r])<=83)||row[r].equals("92")) aves="1";
            }

        // The flags are written only when Doc3 has started; otherwise the scan results are
        // dropped.
        if(CBData.Doc3.started)
            {
            CBData.Doc3.getByName("doc_2081").setStringValue(licensa);
            CBData.Doc3.getByName("doc_2332").setStringValue(suinos);
            CBData.Doc3.getByName("doc_2373").setStringValue(equinos);
            CBData.Doc3.getByName("doc_2491").setStringValue(apicult);
            CBData.Doc3.getByName("doc_2411").setStringValue(varios);
            CBData.Doc3.getByName("doc_3011").setStringValue(aves);
            }

        }           
    
    void analisar()
        {
        String qual_mpb="";
        String qual_igp="";
        String qual_dop="";
        String qual_etg="";
        String qual_prodi="";
        String qual_outras="";
        String viveir="";
        String vinha="";

        int s=getColIndex("sector");
        int a=getColIndex("activ");
        int q=getColIndex("qual");
        
        for(int i=0;i<dados.size();i++)
            {
            String[] row=(String[])dados.elementAt(i);

            // viveir needs a sector and activity pair, while vinha needs only sector 11.
            if(row[s].equals("05")&&row[a].equals("079")) viveir="1";
            if(row[s].equals("12")&&(row[a].equals("163")||row[a].equals("164"))) viveir="1";
            if(row[s].equals("11")) vinha="1";

            // Wrapping the list in commas makes tokens match whole. For example, "IGP,DOP" becomes
            // ",IGP,DOP,", which hits ",IGP," and ",DOP,", while "MPBX" misses ",MPB,".
            String qual=","+row[q]+",";
            if(qual.indexOf(",MPB,")!=-1) qual_mpb="1";
            if(qual.indexOf(",IGP,")!=-1) qual_igp="1";
            if(qual.indexOf(",DOP,")!=-1) qual_dop="1";
            if(qual.indexOf(",ETG,")!=-1) qual_etg="1";
            if(qual.indexOf(",PRODI,")!=-1) qual_prodi="1";
            if(qual.indexOf(",GLOBALGAP,")!=-1||qual.indexOf(",EUREPGAP,")!=-1||qual.indexOf(",HACCP,")!=-1||qual.indexOf(",OUTRA,")!=-1) qual_outras="1";
            }

        if(CBData.Doc3.started)
            {
            CBData.Doc3.getByName("doc_3212").setStringValue(qual_mpb);
            CBData.Doc3.getByName("doc_3232").setStringValue(qual_igp);
            CBData.Doc3.getByName("doc_3252").setStringValue(qual_dop);
            CBData.Doc3.getByName("doc_3272").setStringValue(qual_etg);
            CBData.Doc3.getByName("doc_3192").setStringValue(qual_prodi);
            CBData.Doc3.getByName("doc_3292").setStringValue(qual_outras);
            CBData.Doc3.getByName("doc_2271").setStringValue(vinha);
            CBData.Doc3.getByName("doc_2531").setStringValue(viveir);
            }
        }


    CHValid_Grp validar(CHValid_Grp err_list, String err_text)
        {
        if(err_list==null) err_list=new CHValid_Grp(this,err_text);
        // err_list is created first when null, so chkValorAgr always receives a group.
        chkValorAgr(err_list,!tur,true,var,ani,!tur,tur);
        return err_list;
        }         

    }
