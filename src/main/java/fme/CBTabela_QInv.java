/*
 * Backs the investment table of page QInv. The constructor declares fourteen columns and binds
 * them to the page's JTable, and on_update keeps each code column in step with its chosen
 * description. Each cell edit, accepted deletion or accepted copy ends by recalculating the
 * project totals through CBData. analisar sets a flag in Doc3 from the rows, and validar checks
 * required cells, dates against the project period, and eligible against invested amounts.
 */
package fme;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;

class CBTabela_QInv extends CBTabela {
	public String getPagina(){
		return pag;
	}

	/**
	 * Combo returned by set_col_comboD for the Local column, filled from CTabelas.EstabInd.
	 */
	JComboBox cboEstabs = null;
	Frame_QInv PAG = null;
	String pag = "QInv";
	
	CBTabela_QInv(){
		super();
		tag = "Inv";
		PAG = (Frame_QInv)fmeFrame.Paginas.getPage(pag);
		// When the page is not registered, the column and handler setup below is skipped and
		// started keeps its inherited value.
		if (PAG==null)
			return;
		started = true;
		
		cols = new CHTabColModel[14];
		ordCol = 0;
		cols[0] = new CHTabColModel("n_ordem"  , "Nº no<br>Dossier"      , true , false, true , null);
		cols[1] = new CHTabColModel("unidades" , "Nº de<br>Unidades"     , true , true , true , CFLib.VLD_INT);
		cols[2] = new CHTabColModel("descricao", "Designação"            , true , true , true , null);
		// unicap, classe and concelho have no header and pass false in the fifth argument, unlike
		// their _d partners; on_update writes them from the description columns.
		cols[3] = new CHTabColModel("unicap"   , null                    , true , true , false, null);
		cols[4] = new CHTabColModel("unicap_d" , "Unidade de<br>Capacidade", true, true, true  , null);
		cols[5] = new CHTabColModel("quantidade","Capacidade"            , true , true , true , CFLib.VLD_QUANT);
		cols[6] = new CHTabColModel("calendario","Aquisição<br>(aaaa-mm)" , true , true , true , CFLib.VLD_ANO_MES);
		cols[7] = new CHTabColModel("montante" , "Investimento"          , true , true , true , CFLib.VLD_VALOR_0);
		cols[8] = new CHTabColModel("elegivel" , "Elegível"              , true , true , true , CFLib.VLD_VALOR_0);
		cols[9] = new CHTabColModel("classe"   , null                    , true , true, false , null );
		cols[10]= new CHTabColModel("classe_d" , "Classificação"         , true , true, true  , null);
		cols[11]= new CHTabColModel("n_estab"  , "Local"                 , true , true, true  , null);
		cols[12]= new CHTabColModel("concelho" , null                    , true , true, false  , null);
		cols[13]= new CHTabColModel("concelho_d","Concelho"              , true , false, true  , null);

		init_dados(16);
		
		init_handler(PAG.getJTable_QInv());
		PAG.getJTable_QInv().tab = this;
		PAG.getJTable_QInv().addKeyListener(new TableKeyListener(this));
		handler.width = PAG.getJScrollPane_QInv().getWidth();
		// The second argument is a fraction of handler.width, which is taken just above from the
		// scroll pane width.
		handler.set_col_text    (0 ,    0.065, "C");// Nº de ordem
		handler.set_col_text    (1 ,    0.080, "R");// Nº de unidades
		handler.set_col_text    (2 ,    0.235, null);// Designação del activ.
		handler.set_col_comboS(4 ,    0.105, null, CTabelas.UniInd, 1, 100);// Unidade de actividade
		handler.set_col_text   (5 ,    0.115, "R");// capacidade
		handler.set_col_text   (6 ,    0.100, "C");// calendário da actividade
		handler.set_col_text    (7 ,    0.135, "R");// Custo total del activ.
		handler.set_col_text    (8 ,    0.135, "R");// Custo elegivel del activ.
		handler.set_col_comboS(10,    0.275,null, CTabelas.DespInd,1, 750);// Classificação despesa elegível
		cboEstabs = handler.set_col_comboD(11,   0.075, "C", CTabelas.EstabInd, 0, 200);// N estab.
		handler.set_col_text(13,   0.200, null);// Concelho
	}

	/**
	 * The Doc3 flag and the totals are recomputed only when the base class accepts the deletion; a
	 * refused deletion returns false with nothing recalculated.
	 */
	boolean on_del_row() {
		if (!super.on_del_row())
			return false;
		analisar();
		CBData.calc_dados_proj_ind();
		return true;
	}
	boolean on_copy_row() {
		if (!super.on_copy_row())
			return false;
		CBData.calc_dados_proj_ind();
		return true;
	}
	
	/**
	 * Sets Doc3 field doc_3183 to "1" when at least one row has classe 130 and a positive eligible
	 * amount, and to an empty string otherwise, so a deletion can also clear the flag.
	 */
	void analisar(){
		String quer_iso = "";
		int c = getColIndex("classe"); // Guarda a coluna classe
		int v = getColIndex("elegivel"); // Guarda a coluna elegivel
		for (int i=0;i<dados.size();i++){
			String row[] = (String[])dados.elementAt(i);
			// Empty cells are skipped before parsing, so only a row with both values filled can
			// raise the flag.
			if(row[c].length()>0 && row[v].length()>0)
				if((row[c].equals("130")) && (Double.parseDouble(row[v]) > 0))
					quer_iso = "1";
		}
		if (CBData.Doc3.started) // Só atualiza o documento se a página tiver sido iniciada
			CBData.Doc3.getByName("doc_3183").setStringValue(quer_iso);
	}

	/*
	 * Atualiza as colunas dependentes após a alteração de uma célula da linha.
	 */
	void on_update(String colname, int nRow, String v, String x){
		if (colname.equals("unicap_d")) {
			String unicap = CTabelas.UniInd.lookup(1, v, 0); // Procura na tabela o código correspondente à descrição escolhida
			setColValue("unicap",nRow,unicap); // SetValor da celula unicap correspondente a linha actual
		}
		// As with the unit, the expense description found in column 1 of DespInd is mapped back to
		// its code in column 0.
		if (colname.equals("classe_d")){
			String classe = CTabelas.DespInd.lookup(1, v, 0);
			setColValue("classe", nRow, classe);
		}	
		// The municipality comes from column 2 of EstabInd for the chosen location and is written
		// with updateValue, unlike the other code columns, which use setColValue.
		if (colname.equals("n_estab")){
			String concelho = CTabelas.EstabInd.lookup(0, v, 2);
			updateValue("concelho", nRow, concelho);
		}
		// Fills the Concelho description from the Concelhos table whenever a concelho code
		// arrives.
		if (colname.equals("concelho")){
			String concelho_d = CTabelas.Concelhos.lookup(0, v, 1);
			setColValue("concelho_d" , nRow, concelho_d);
		}
		// Renumbering, the Doc3 flag and the project totals are refreshed after every cell change,
		// whatever the column.
		numerar();
		analisar();
		CBData.calc_dados_proj_ind();
	}
	CHValid_Grp validar(CHValid_Grp err_list, String err_text){
		if (err_list == null){
			err_list = new CHValid_Grp(this, err_text);
		}
		// An empty table yields only the "Lista vazia" message; no row checks run.
		if (isEmpty()){
			err_list.add_msg(new CHValid_Msg("quadro", "Lista vazia"));
			return err_list;
		}else{
			Calendar cal = Calendar.getInstance();
			int u = this.getColIndex("unicap");
			int q = this.getColIndex("quantidade");
			int c = this.getColIndex("calendario");
			int e = this.getColIndex("elegivel");
			int m = this.getColIndex("montante");
			Date data_inicio = CFType_Data.parse_date(CBData.ProjInd.getByName("data_inicio").v);
			Date data_fim = CFType_Data.parse_date(CBData.ProjInd.getByName("data_fim").v);
			for (int i=0;i<dados.size();i++){
				if(!isRowEmpty(i)){
					String row[] = (String[])dados.elementAt(i);
					// Máscara de preenchimento por coluna (R = obrigatória)
					StringBuffer mask = new StringBuffer("-RR-RRRRR-RR--");
					// Mask positions match column indexes: 1, 2, 4 to 8, 10 and 11 are required,
					// while the code columns and the Concelho description are not. When the unit's
					// column 2 in UniInd is "N", capacity becomes optional too.
					if (CTabelas.UniInd.lookup(0, row[u], 2).equals("N"))
						mask.setCharAt(q, '-');
					TabError e2[] = isIncompletAll(i, mask.toString());
					for (int ii=0;e2 != null && ii<e2.length; ii++)
						err_list.add_msg(new CHValid_Msg(e2[ii]));
					// Only a complete aaaa-mm value is checked, and the month passes if any of its
					// days lies in the project period. For February of a leap year, dt_qi is day
					// 1, and adding one month then subtracting a day gives dt_qf as the 29th.
					if (row[c].length() == 7){
						Date dt_qi = CFType_Data.parse_date(row[c] + "-01");
						cal.setTime(dt_qi);
						cal.add(Calendar.MONTH, 1);
						cal.add(Calendar.DAY_OF_MONTH, -1);
						Date dt_qf = cal.getTime();
						// When a project date is null, that bound is not checked.
						if(data_inicio != null && dt_qf.before(data_inicio))
							err_list.add_msg(new CHValid_Msg(new TabError(i, c, this), "Linha %L: Ano-mês de de Realização anterior à Data de Início do Investimento"));
						if(data_fim != null && dt_qi.after(data_fim))
							err_list.add_msg(new CHValid_Msg(new TabError(i, c, this), "Linha %L: Ano-mês de Realização posterior à Data de Fim do Investimento"));						
					}
					double eleg = _lib.to_double(row[e]);
					double inv  = _lib.to_double(row[m]);
					// Both amounts are rounded by _lib.round before comparing, so differences
					// below its rounding step raise no error.
					if (_lib.round(eleg) > _lib.round(inv))
						err_list.add_msg(new CHValid_Msg(new TabError(i, e, this), "Linha %L: o Elegível não pode ser superior ao Investimento"));
				}
			}
		}
		return err_list;
	}
	
}
