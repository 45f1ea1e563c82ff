package fme;

/**
 * Table of the locations ("Estabs") on the ExpJovem page. Its n_estab numbers are keys in the
 * tables listed in numerar, so renumbering here must reach all of them.
 */
class CBTabela_LocJovem extends CBTabela
{
        @Override
        public String getPagina() { return pag; }

    Frame_ExpJovem PAG = null;
    String pag = "ExpJovem" ;

/**
 * Construtor
 */
CBTabela_LocJovem()
{
  super();
  tag       = "Estabs";

  // If the page is missing, the constructor stops here. The object stays not started, with no
  // columns and no handler.
  PAG       = (Frame_ExpJovem)
                fmeFrame.Paginas.getPage(pag);
  if (PAG == null) return;
  started   = true;  // Este objecto foi "inicializado"

  // The hidden id columns concelho and freguesia are kept in step with their visible description
  // columns by on_update. geo is derived from geo_dir.
  cols = new CHTabColModel[ 9 ];
  cols[  ordCol=0] = new CHTabColModel( "n_estab"     , "Nº do<br>Local", true, false, true, null);
  cols[  1] = new CHTabColModel( "concelho"    , null, true, false, false, null);
  cols[  2] = new CHTabColModel( "concelho_d"  , "Concelho", true, true, true, null);
  cols[  3] = new CHTabColModel( "freguesia"   , null, true, false, false, null);
  cols[  4] = new CHTabColModel( "freguesia_d" , "Freguesia", 2, true, true, null);
  cols[  5] = new CHTabColModel( "descricao"   , "Designação", true, true, true, null);
  cols[  6] = new CHTabColModel( "geo"         , "GEO", true, false, true, null);
  cols[  7] = new CHTabColModel( "geo_dir"     , "Cartografia [GEO]", true, true, false, null);
  cols[  8] = new CHTabColModel( "area"        , "Área<br>(ha)", true, true, true, CFLib.VLD_VALOR);

  init_dados(10);

  init_handler(PAG.getJTable_PromLocal());
  PAG.getJTable_PromLocal().tab = this;
  PAG.getJTable_PromLocal().setName("LocJovem");
  PAG.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));

  handler.width         = PAG.getJScrollPane_PromLocal().getWidth()- 21;
  handler.set_col_text(             0, 0.070, "C");
  handler.set_col_comboS(     2, 0.234, null, CTabelas.CConcelhos, 1, 150);
  handler.set_col_comboF(             4, 0.234, null, CTabelas.Freguesias, 1, 150);
  handler.set_col_text(             5, 0.270, null);
  handler.set_col_check(              6, 0.070);
  handler.set_col_text(              8, 0.125, "R");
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

void on_set_geo()
{
  // Page controls are refreshed after each change to the rows or their geo data.
  CBData.on_set_geo(this);
  PAG.enable_PromLocal();
}

    @Override
public void clear()
{
  // Geo data is cleared while the rows still exist, before super.clear() empties them.
  CBData.clear_geo(this);
  super.clear();
  PAG.enable_PromLocal();
}

    @Override
boolean on_del_row()
{
  // geo_dir must be read before the row is removed. With no selection (-1), or a selection past
  // the last row, it is "".
  int n           = handler.j.getSelectedRow();
  int m           = handler.j.getRowCount();
  String geo_dir  = n < m && n!= -1 ?
                    getColValue("geo_dir", n) :
                    "";
  
  if (!super.on_del_row())
      return false;
  // The geo entry is deleted only when the row deletion succeeded.
  CBData.delete_geo(geo_dir);
  PAG.enable_PromLocal();
  return true;
}

    @Override
boolean on_ins_row()
{
  if (!super.on_ins_row())
      return false;
  PAG.enable_PromLocal();
  return true;
}

/**
 * Re-numera as linhas da tabela. Neste caso existem chaves noutras tabelas
 */
    @Override
void numerar()
{
  // velho and novo run parallel by row. Empty rows get "" and the rest are numbered 1, 2, ... in
  // order, so rows holding "1", "", "3" with the middle one empty become "1", "", "2".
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
  CTabelas.EstJovem.refresh();

  // Seguir a ordem de apresentação no ecrã
  
  // TAB 0
  update_key(CBData.PredJovem , CBData.PredJovem.cboEstabs,    CTabelas.EstJovem, 0, "n_estab", null, velho, novo);
  // Each table whose n_estab refers to a row here is passed the old and new numbers. A table left
  // out of this list keeps stale keys after renumbering.
  update_key(CBData.ConstrMF, CBData.ConstrMF.cboEstabs, CTabelas.EstJovem, 0, "n_estab",null, velho, novo); 
  
  // TAB 1
  update_key(CBData.CultPerm ,  CBData.CultPerm.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.EfectRep , CBData.EfectRep.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.AniJovem , CBData.AniJovem.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.AniJComp , CBData.AniJComp.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.QIJovem , CBData.QIJovem.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  
  // TAB 2
  update_key(CBData.ProdJAgr , CBData.ProdJAgr.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.ProdJTur , CBData.ProdJTur.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.VendasJAgr , CBData.VendasJAgr.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.CustosJAgr , CBData.CustosJAgr.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.VendasJTur , CBData.VendasJTur.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  update_key(CBData.CustosJTur , CBData.CustosJTur.cboEstabs,  CTabelas.EstJovem, 0, "n_estab",null, velho, novo);
  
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
  // below it and their keys in other tables.
  String concelho;                         // Id. do concelho
  String freguesia;                        // Id. da freguesia
  String freguesia_d;                      // Designação da freguesia
  String geo;                              // Cartografia

  // A different concelho also blanks freguesia_d, so no parish from the previous county stays. If
  // the lookup returns the same id, the row is left untouched.
  if (colname.equals("concelho_d"))
  {
    // Actualiza o concelho quando a descri. é alterada
    if (!(concelho=CTabelas.Concelhos.lookup(1,
                                             v,0)).equals(
    getColValue("concelho",nRow)))
    {
      setColValue("concelho",nRow,concelho);
      updateValue("freguesia_d",nRow,"");
    }
  }

  if (colname.equals("freguesia"))
  {
    // Actualiza a designação da freguesia quando o "Key" muda
    freguesia_d=CTabelas.Freguesias.lookup(0,
                                                v, 1);
    setColValue("freguesia_d",nRow,freguesia_d);
  }

  if (colname.equals("freguesia_d"))
  {
    // Actualiza o "Key" da freguesia quando a descri. muda
    freguesia=CTabelas.FreguesiasF1.lookup(1,
                                              v,0);
    setColValue("freguesia",nRow,freguesia);
  }

  if (colname.equals("geo_dir"))
  {
    // geo is "1" whenever a cartography value is set and "" otherwise.
    geo = v.length() == 0 ? "" : "1";
    setColValue("geo", nRow, geo);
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
  int i,k,nEstabIdx;
  int areaIdx, geoDirIdx, geoIdx;

  if (err_list == null)
      err_list = new CHValid_Grp(this,err_txt);


  // An empty table yields only a "Lista vazia" message. In a non-empty table, empty rows are
  // skipped.
  if (!isEmpty())
  {
      nEstabIdx = getColIndex("n_estab");
      areaIdx = getColIndex("area");
      geoDirIdx = getColIndex("geo_dir");
      geoIdx  =    getColIndex("geo");
      for (i=0;i < dados.size();i++)
      {if (!isRowEmpty(i))
       {
           String[] row = (String[])dados.elementAt(i);
           // The mask has one character per column. The R at positions 2, 4, 5 and 8 makes
           // concelho_d, freguesia_d, descricao and area required.
           errors = isIncompletAll(i,"--R-RR--R");  // Não permite campos vazios
           for (k=0;errors != null && k < errors.length;k++)
               err_list.add_msg(new CHValid_Msg(errors[k]));
           // With no cartography entry, the area here must exactly equal (double !=) the area
           // PredJovem gives for the same n_estab. The error is placed on the geo column.
           if(row[geoDirIdx].length()==0 && row[nEstabIdx].length()>0 && row[areaIdx].length()>0)
              if(Double.parseDouble(row[areaIdx])!=CBData.PredJovem.getArea(row[nEstabIdx]))   
                    // O campo não está definido mas a área é diferente da área dos prédios rústicos
                    err_list.add_msg(new CHValid_Msg(new TabError(i,geoIdx,this),
                                                     "Linha %L incompleta: Cartografia [GEO] - "+
                                                     "Preenchimento necessário se a área dos parcelários no quadro Prédios Rústicos é diferente da área na Localização"));

         // check_geo runs for every non-empty row, whatever the area test gave.
         check_geo(err_list,row[geoDirIdx],i,geoIdx);
       }
      }// For linhas da tabela
  }
  else
    err_list.add_msg(new CHValid_Msg("local","Lista vazia"));


  return err_list;

}

}
