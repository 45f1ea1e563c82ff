package fme;

/**
 * Table of the locations on the ProjAgr page. Its n_estab numbers are keys in the tables listed in
 * numerar. Unlike the ExpJovem locations, it keeps no geo data.
 */
class CBTabela_LocalAgr extends CBTabela
{
        @Override
        public String getPagina() { return pag; }

    Frame_ProjAgr PAG = null;
    String pag = "ProjAgr";

/**
 * Construtor
 */
CBTabela_LocalAgr()
{
  super();
  tag       = "Estabs";


  // If the page is missing, the constructor stops here. The object stays not started, with no
  // columns and no handler.
  PAG       = (Frame_ProjAgr)
                fmeFrame.Paginas.getPage(pag);
  if (PAG == null) return;
  started   = true;  // Este objecto foi "inicializado"

  // concelho and freguesia hold the ids behind the visible concelho_d and freguesia_d. Columns 7
  // to 15 are check boxes.
  cols = new CHTabColModel[ 16 ];
  cols[  ordCol=0] = new CHTabColModel( "n_estab"             , "Nº do<br>Local", true, false, true, null);
  cols[  1] = new CHTabColModel( "descricao"           , "Descrição do Produto", true, true, true, null);
  cols[  2] = new CHTabColModel( "concelho"            , null, true, false, false, null);
  cols[  3] = new CHTabColModel( "concelho_d"          , "Concelho", true, true, true, null);
  cols[  4] = new CHTabColModel( "freguesia"           , null, true, false, false, null);
  cols[  5] = new CHTabColModel( "freguesia_d"         , "Freguesia", 2, true, true, null);
  cols[  6] = new CHTabColModel( "area"                , "Área<br>(ha)", true, true, true, CFLib.VLD_VALOR);
  cols[  7] = new CHTabColModel( "regadio_colectivo"   , "Regadio<br>colectivo", true, true, true, null);
  cols[  8] = new CHTabColModel( "perimetro_emparcela" , "Perímetro<br>emparce\u00ad<br>lamento", true, true, true, null);
  cols[  9] = new CHTabColModel( "reserva_ecologica"   , "Reserva<br>ecológica", true, true, true, null);
  cols[ 10] = new CHTabColModel( "reserva_agricola"    , "Reserva<br>agrícola", true, true, true, null);
  cols[ 11] = new CHTabColModel( "area_protegida"      , "Área<br>protegida", true, true, true, null);
  cols[ 12] = new CHTabColModel( "zona_conservacao"    , "Zona de<br>conser\u00ad<br>vação", true, true, true, null);
  cols[ 13] = new CHTabColModel( "zona_proteccao"      , "Zona de<br>protecção", true, true, true, null);
  cols[ 14] = new CHTabColModel( "zona_vulneravel"     , "Zona<br>vulne\u00ad<br>rável", true, true, true, null);
  cols[ 15] = new CHTabColModel( "fauna_selvagem"      , "Fauna<br>selvagem", true, true, true, null);

  init_dados(10);

  init_handler(PAG.getJTable_PromLocal());
  PAG.getJTable_PromLocal().tab = this;
  PAG.getJTable_PromLocal().setName("LocalAgr");
  PAG.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));

  handler.width         = PAG.getJScrollPane_PromLocal().getWidth()-21;
  handler.set_col_text(             0, 0.070, "C");
  handler.set_col_text(             1, 0.300, null);
  handler.set_col_comboS(     3, 0.22, null, CTabelas.CConcelhos, 1, 150);
  handler.set_col_comboF(             5, 0.22, null, CTabelas.Freguesias, 1, 150);
  handler.set_col_text(              6, 0.125, "R");
  handler.set_col_check(              7, 0.097);
  handler.set_col_check(              8, 0.097);
  handler.set_col_check(              9, 0.097);
  handler.set_col_check(             10, 0.097);
  handler.set_col_check(             11, 0.097);
  handler.set_col_check(             12, 0.097);
  handler.set_col_check(             13, 0.097);
  handler.set_col_check(             14, 0.097);
  handler.set_col_check(             15, 0.097);
}

/**
 * Preenche a comboBox com as freguesias do concelho indicado na linha da tabela
 * @param cboFiltered   SteppedComboBox a preencher
 * @param row          Linha da tabela de onde se obtêm o concelho e a freguesia
 */
void _filter_populate_freguesias(SteppedComboBox cboFiltered, int row)
{
  String freguesia          = getColValue("freguesia",row);
  String  concelho          = getColValue("concelho",row);

  // FreguesiasF1 is shared by every row. With no concelho it is cleared. Otherwise it is filtered
  // on its column 2 by this row's concelho id, so it must be reset for each row before populating.
  if (concelho.length() == 0)
      CTabelas.FreguesiasF1.clear_combo();
  else
    CTabelas.FreguesiasF1.set_filter(2,concelho);
  CTabelas.FreguesiasF1._populateComboBox(cboFiltered,freguesia);
}

    @Override
public void clear()
{
  super.clear();
}

    @Override
boolean on_del_row()
{
  if (!super.on_del_row())
      return false;
  return true;
}

    @Override
boolean on_ins_row()
{
  if (!super.on_ins_row())
      return false;
  return true;
}

/**
 * Re-numera as linhas da tabela. Neste caso existem chaves noutras tabelas
 */
    @Override
void numerar()
{
  // Empty rows get "" and the rest are numbered 1, 2, ... in order. Rows holding "1", "", "3" with
  // the middle one empty become "1", "", "2".
  String[] velho = new String[dados.size()];
  String[] novo = new String[dados.size()];
  int n = 0;
  for (int i = 0;i < dados.size();i++)
  {
    velho[i] = ((String[])dados.elementAt(i))[ordCol];
    novo[i] = isRowEmpty(i) ? "" : Integer.toString(++n);
    ((String[])dados.elementAt(i))[ordCol] = novo[i];
  }


  // Número de estabelecimentos alterado!
  CTabelas.EstabAgr.refresh();

  // Seguir a ordem de apresentação no ecrã
  
  // TAB 0
  update_key(CBData.ParcelAgr,  CBData.ParcelAgr.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
  // Each table whose n_estab refers to a row here is passed the old and new numbers. A table left
  // out of this list keeps stale keys after renumbering.
  update_key(CBData.Animais,  CBData.Animais.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
  update_key(CBData.AniComp,  CBData.AniComp.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
  update_key(CBData.QInvAgr,  CBData.QInvAgr.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
  
  // TAB 1
  update_key(CBData.ProdAgr,  CBData.ProdAgr.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
  update_key(CBData.VendasAgr,  CBData.VendasAgr.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
  update_key(CBData.CustosAgr,  CBData.CustosAgr.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
  update_key(CBData.VendasGest,  CBData.VendasGest.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
  update_key(CBData.CustosGest,  CBData.CustosGest.cboEstabs,  CTabelas.EstabAgr, 0, "n_estab",null, velho, novo);
 
  
  // Repaint so the new numbers in the first column show at once.
  handler.j.repaint();
}

/**
  * Chamado após o utilizador terminar de editar as células
  */
    @Override
void on_update(String colname, int nRow, String v, String x)
{
  // Every edit ends with numerar(), so filling or emptying a row shifts the numbers of the rows
  // below it.
  String concelho;                         // Id. do concelho
  String freguesia;                        // Id. da freguesia
  String freguesia_d;                      // Designação da freguesia

  // Actualiza quadros Doc2
  if (colname.equalsIgnoreCase("reserva_agricola")) {
      // The Doc2 field is "1" while any row, not only nRow, has this flag at "1". Unticking one
      // row keeps it while another still has it. The next five flags map the same way to doc_4002
      // to doc_4006. regadio_colectivo, perimetro_emparcela and fauna_selvagem have no Doc2 field.
      CBData.Doc2.getByName("doc_4001").setStringValue(exists("reserva_agricola","1") ? "1" : "" );
  }
  
  if (colname.equalsIgnoreCase("reserva_ecologica")) { 
      CBData.Doc2.getByName("doc_4002").setStringValue(exists("reserva_ecologica","1") ? "1" : "" );
  }

  if (colname.equalsIgnoreCase("area_protegida")) {
      CBData.Doc2.getByName("doc_4003").setStringValue(exists("area_protegida","1") ? "1" : "" );
  }

  if (colname.equalsIgnoreCase("zona_conservacao")) { 
      CBData.Doc2.getByName("doc_4004").setStringValue(exists("zona_conservacao","1") ? "1" : "" );
  }
  
  if (colname.equalsIgnoreCase("zona_proteccao")) {
      CBData.Doc2.getByName("doc_4005").setStringValue(exists("zona_proteccao","1") ? "1" : "" );
  }
  
  if (colname.equalsIgnoreCase("zona_vulneravel")) {
      CBData.Doc2.getByName("doc_4006").setStringValue(exists("zona_vulneravel","1") ? "1" : "" );
      
  }
 
  // A different county clears both the parish id and its description, so no parish from the old
  // county remains.
  if (colname.equals("concelho_d"))
  {
    // Actualiza o concelho quando a descri. é alterada
    if (!(concelho=CTabelas.Concelhos.lookup(1,
                                             v,0)).equals(
    getColValue("concelho",nRow)))
    {
      setColValue("concelho",nRow,concelho);
      setColValue("freguesia_d",nRow,"");
      setColValue("freguesia",nRow,"");
    }
  }

  if (colname.equals("freguesia"))
  {
    // Actualiza a designação da freguesia quando o "Key" muda
    freguesia_d=CTabelas.Freguesias.lookup(0,
                                                v, 1);
    setColValue("freguesia_d",nRow,freguesia_d);
  }

  // Unlike the key lookup above, which uses the full Freguesias table, the description is looked
  // up in the filtered FreguesiasF1 list.
  if (colname.equals("freguesia_d"))
  {
    // Actualiza o "Key" da freguesia quando a descri. muda
    freguesia=CTabelas.FreguesiasF1.lookup(1,
                                              v,0);
    setColValue("freguesia",nRow,freguesia);
  }

  
  // Numera as linhas, se necessário
  numerar();
}
  
/** Obter a área do estabelecimento
 @param n_estab número do estabelecimento
 */
  double getArea(String n_estab)
{
  // Returns the area of the first row with this n_estab. It returns 0.0 when no row matches or the
  // area is empty. parseDouble throws NumberFormatException on a non-numeric area.
  int nEstabIdx         = getColIndex("n_estab");
  int areaIdx           = getColIndex("area");
  String[] row;
  for (int i=0; i<dados.size(); i++)
  {
    row = (String[])dados.elementAt(i);
    if (row[nEstabIdx].equals(n_estab))
    {
        if(row[areaIdx].length()>0)
            return Double.parseDouble(row[areaIdx]);
        break;
    }
  }
  return 0.0;
}

/**
  * Validar os campos preenchidos nesta tabela
  *
  * @param err_list Lista onde serão acrescentados os erros encontrados
  * @param err_txt  Texto associado a todos os erros/avisos encontrados
  * @return CHValid_Grp com os erros encontrados, criada se a lista inicial for null
  */
CHValid_Grp validar(CHValid_Grp err_list,String err_txt)
{

  TabError[] errors;
  int i,k;

  if (err_list == null)
      err_list = new CHValid_Grp(this,err_txt);


  // An empty table yields only a "Lista vazia" message.
  if (!isEmpty())
  {
      // The R at positions 1, 3 and 5 makes descricao, concelho_d and freguesia_d required. Area
      // is not required here.
      String mask = "-R-R-R---";
      // Every row is checked against the mask. There is no isRowEmpty test in this loop.
      for (i=0;i < dados.size();i++)
      { 
             errors = isIncompletAll(i,mask);  // Não permite campos vazios
           for (k=0;errors != null && k < errors.length;k++)
               err_list.add_msg(new CHValid_Msg(errors[k]));

      }// For linhas da tabela
  }
  else
    err_list.add_msg(new CHValid_Msg("local","Lista vazia"));


  return err_list;

}

}
