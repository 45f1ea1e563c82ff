package fme;

/**
 * Single-row labour table with one column per year of the scope. num_p comes first and num_c is
 * the last year.
 */
class CBTabela_MaoJovem extends CBTabela
{
        @Override
        public String getPagina() { return pag; }

    Frame_ExpJovem PAG = null;
    String pag = "ExpJovem" ;

    int var = -1;  // Diferença entre o último e o primeiro ano do âmbito
/**
 * Construtor
 */
CBTabela_MaoJovem()
{
  super();
  tag     = "MaoDeObra";

  PAG       = (Frame_ExpJovem)
                fmeFrame.Paginas.getPage(pag);
  // started must already be true here, because on_update_limites returns at once otherwise.
  if (PAG == null) return;
  started    = true;  // Este objecto foi "inicializado"

  PAG.getJTable_MaoDeObra().tab = this;
  PAG.getJTable_MaoDeObra().addKeyListener(new TableKeyListener(this));


  // Colunas de acordo com os anos no âmbito
  int anoB = CFLib.VLD_ANO_CAND.ano_inicial ;
  // anoC is anoB + 19, so var is 19 and all 21 columns are visible.
  int anoC = anoB + 20 - 1 ;
  on_update_limites(anoB, anoC);

  init_dados(1);
}

/**
 * Actualiza as colunas de acordo com os limites do âmbito
 */
void on_update_limites(int anoB, int anoC)
{
  if (!started)
      return;
  
  // Anos no âmbito
  var = anoC - anoB;

  // Tipo de âmbito
  boolean ja = CBData.no_ambito("J");

  // There are always 21 columns: num_p, var+1 visible years and 19-var hidden ones. With var 3:
  // num_p, num_1..num_3, num_c, then hidden num_4..num_19. A var above 19 overruns the array.
  cols = new CHTabColModel[21];
  cols[0] = new CHTabColModel( "num_p"  , ja ? "Situação<br>Inicial" : "Pré<br>Operação", true, true, true, CFLib.VLD_NUM);
  int c = 1;
  int n = 1;
  int ano = anoB;
  for ( ; ano < anoC; ano++)
  {
    cols[c++] = new CHTabColModel( "num_"+n, ja ? (n + "ºAno") : Integer.toString(ano), true, true, true, CFLib.VLD_NUM);
    n++;
  }
  cols[c++] = new CHTabColModel( "num_c"  , ja ? (n + "ºAno") : Integer.toString(anoC), true, true, true, CFLib.VLD_NUM);
  ano++;
  // Restantes colunas, invisíveis
  for ( ; ano < anoB+20; ano++)
  {
      cols[c++] = new CHTabColModel( "num_"+n, null, false, true, false, null);
      n++;
  }


  init_handler(PAG.getJTable_MaoDeObra());

  handler.width  = PAG.getJScrollPane_MaoDeObra().getWidth()-1;

  // Percentagem de cada coluna
  double col_width = 0.1111;

  handler.set_col_text(0, col_width, "R");

  c = 1;
  for (ano = anoB; ano <= anoC; ano++)
  {
    handler.set_col_text(c++, col_width, "R");
  }

}

/**
  * Chamado após o utilizador terminar de editar as células
  */
    @Override
void on_update(String colname, int nRow, String v, String x)
{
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
  int j;                // Coluna da tabela onde o erro ocorreu
  String[] row;         // Linha da tabela

  if (err_list == null)
      err_list= new CHValid_Grp(this,err_txt);

  if (!isEmpty())
  {
    // Índices das colunas dos anos
    int[] mi = getVarIndex(var,"num_");

    // Only row 0 is checked. Entries 1 to var+1 of mi must be filled, and entry 0 is not checked.
    row = (String[])dados.elementAt(0);

    // TODOS preenchidos
    for (j=1; j<1+var+1; j++)
      if (row[mi[j]].length() == 0)
        err_list.add_msg(new CHValid_Msg(new TabError(0,mi[j],this)));
  }
  else
    err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));

  return err_list;
}
}
