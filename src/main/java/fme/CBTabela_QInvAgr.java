/*
 * Backs the agricultural investment table of page QInvAgr, whose columns depend on whether VAT is
 * eligible. on_update_colunas rebuilds the seventeen columns and their renderers for the iva flag,
 * then, once CBData.QInvAgr is set, refreshes each row's montante and the project totals.
 * on_update keeps code and description columns and the two VAT columns in step, refresh_row
 * derives montante from sem_iva and the VAT rate, and analisar raises flags in Doc2 and Doc3 from
 * the investment headings. validar builds its required-column mask row by row from iva and the
 * heading.
 */
package fme;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JComboBox;

class CBTabela_QInvAgr extends CBTabela {
	public String getPagina(){
		return pag;
	}

	JComboBox cboEstabs = null;
	Frame_QInvAgr PAG = null;
	CBTabela geo = null;
	String pag = "QInvAgr";
	/**
	 * Current VAT mode, assigned by on_update_colunas and read by refresh_row and validar.
	 */
	boolean iva = false;
	
	CBTabela_QInvAgr(CBTabela geo){
		super();
		tag = "QInvAgr";
		PAG = (Frame_QInvAgr)fmeFrame.Paginas.getPage(pag);
		this.geo = geo;
		// Without the page, the constructor stops before started is set, so later calls to
		// on_update_colunas also return at once.
		if (PAG == null)
			return;
		started = true;
		PAG.getJTable_QInvAgr().tab = this;
		PAG.getJTable_QInvAgr().setName(tag);
		PAG.getJTable_QInvAgr().addKeyListener(new TableKeyListener(this));
		// Columns are first built with iva false, so taxa_iva and montante get false in their
		// fifth argument and no renderer.
		on_update_colunas(iva);
		init_dados(14);
	}
	
	/**
	 * Each call replaces cols and re-initialises the handler from scratch, then recomputes
	 * montante for every row under the new mode.
	 */
	void on_update_colunas(boolean iva){
		if (!started)
			return;
		this.iva = iva;
		cols = new CHTabColModel[17];
		ordCol = 0;
		cols[0] = new CHTabColModel("n_ordem"  , "Nº no<br>Dossier"      , true , false, true , null);
		cols[1] = new CHTabColModel("design"   , "Designação"            , true , true , true , null);
		cols[2] = new CHTabColModel("rubinv"   , null                    , true , false, false, null);
		cols[3] = new CHTabColModel("rubinv_d" , "Rubrica de<br>Investimento", true, true, true  , null);
		cols[4] = new CHTabColModel("aplic"    , null                    , true , false, false, null);
		cols[5] = new CHTabColModel("aplic_d"  , "Tipo de<br>Investimento", true, true, true  , null);
		// The sem_iva header reads "sem IVA" or "Total" by mode; taxa_iva and montante take 2 in
		// the third argument and iva in the fifth, so they follow the mode.
		cols[6] = new CHTabColModel("sem_iva"  , iva?"Investimento<br>sem IVA":"Investimento<br>Total"     , true, true, true  , CFLib.VLD_VALOR_0);
		cols[7] = new CHTabColModel("escalao"  , null                    , true , true, false , null );
		cols[8] = new CHTabColModel("taxa_iva" , "Taxa<br>IVA"           , 2, true, iva, null);
		cols[9] = new CHTabColModel("montante" , "Investimento<br>com IVA elegível", 2 , false, iva, CFLib.VLD_VALOR_0);
		cols[10]= new CHTabColModel("elegivel" , "Investimento<br>Elegível", true,  true, true ,  CFLib.VLD_VALOR_0);
		cols[11]= new CHTabColModel("n_estab"  , "Nº do<br>Local"        , true , true , true , null);
		cols[12]= new CHTabColModel("poligono" , "Nº de<br>polígono"     , true , true , true , null);
		cols[13]= new CHTabColModel("unidade"  , null                    , true , true , false, null);
		cols[14]= new CHTabColModel("unidade_d", "Unidade"               , true , true , true , null);
		cols[15]= new CHTabColModel("quantidade","Quant."                 , true , true , true , CFLib.VLD_VALOR);
		cols[16]= new CHTabColModel("calendario","Realização<br>(aaaa-mm)" , true , true , true , CFLib.VLD_ANO_MES);

		init_handler(PAG.getJTable_QInvAgr());
		// Width is the scroll pane width less 21 pixels, and each column's second argument is a
		// fraction of it.
		handler.width = PAG.getJScrollPane_QInvAgr().getWidth() - 21;
		handler.set_col_text    (0 ,    0.075, "C");// Nº de ordem
		handler.set_col_text    (1 ,    0.250, null);// Designação da despesa
		handler.set_col_comboS  (3 ,    0.280, null, CTabelas.DespAgr, 1, 680);// Despesa
		handler.set_col_comboF  (5 ,    0.280, null, CTabelas.TipoInv, 1, 300);// Tipo de investimento
		handler.set_col_text    (6 ,    0.150, "R");// Investimento sem IVA
		// The VAT rate combo and the VAT-inclusive column get renderers only in VAT mode.
		if (iva)
			handler.set_col_comboS  (8 ,  0.075, "C", CTabelas.Iva, 1, 0);// Taxa de IVA
		if (iva)
			handler.set_col_text    (9 ,    0.150, "R");// Investimento com IVA Elegível
		handler.set_col_text    (10 ,    0.150, "R");// Investimento Elegível
		cboEstabs = handler.set_col_comboD (11, 0.075, "C", CTabelas.EstabAgr, 0, 200);// N estab.
		handler.set_col_text (12, 0.208, "R");// Nº de Poligono
		handler.set_col_comboS  (14,    0.140, null, CTabelas.UniExp, 1, 120);// Unidade
		handler.set_col_text    (15,    0.120, "R");// Quant.
		handler.set_col_text    (16,    0.100, "C");// Realização
		// Row refresh and total recalculation run only once CBData.QInvAgr is set.
		if (CBData.QInvAgr == null)
			return;
		for (int i=0;i<dados.size();i++){
			refresh_row(i);
		}
		CBData.calc_dados_proj_agr();
	}
	/**
	 * Without VAT, montante copies sem_iva. With VAT, an empty escalao or empty sem_iva gives an
	 * empty montante; otherwise montante = sem_iva × (1 + rate × (1 − pro rata)). For example,
	 * sem_iva 1000, rate 0.23 and regime_iva 2 with pro_rata 40 give 1000 × (1 + 0.23 × 0.6) =
	 * 1138; any other regime uses rata 0, giving 1230.
	 */
	void refresh_row(int nRow){
		String montante = getColValue("sem_iva", nRow);
		if (iva){
			String escalao = getColValue("escalao", nRow);
			if (escalao.length() == 0)
				montante = "";
			else if (montante.length() != 0){
				// The rate used here comes from column 2 of Iva for the escalao code, while
				// on_update puts column 1 into taxa_iva.
				String taxa_iva = CTabelas.Iva.lookup(0, escalao, 2);
				double valor = Double.parseDouble(montante);
				double taxa  = Double.parseDouble(taxa_iva);
				double rata = 0.0;
				// Com regime de pro rata só é elegível a parte não dedutível do IVA
				if (CBData.Promotor.getByName("regime_iva").v.equals("2"))
					rata = CBData.Promotor.getByName("pro_rata").valueAsDouble() / 100.0;
				montante = _lib.to_number(valor * ( 1 + taxa * ( 1- rata ) ) );
			}
		}
		setColValue("montante", nRow, montante);
	}
	/**
	 * Unless the row's heading has "M" in column 2 of DespAgr, TipoInvF1 is cleared with
	 * clear_combo; otherwise its filter is removed. The combo is then populated given the row's
	 * current aplic.
	 */
	void _filter_populate_aplic(SteppedComboBox cboFiltered, int row){
		String rubinv = getColValue("rubinv", row);
		String aplic  = getColValue("aplic", row);
		if (rubinv.length() == 0 || !CTabelas.DespAgr.lookup(0, rubinv, 2).equals("M"))
			CTabelas.TipoInvF1.clear_combo();
		else
			CTabelas.TipoInvF1.clear_filter();
		CTabelas.TipoInvF1._populateComboBox(cboFiltered, aplic);
	}
	public void clear(){
		super.clear();
	}
	/**
	 * Flags and project totals are recomputed only when the base class accepted the deletion;
	 * insert and move-up just pass the base result through.
	 */
	boolean on_del_row(){
		if (!super.on_del_row())
			return false;
		analisar();
		CBData.calc_dados_proj_agr();
		return true;
	}
	boolean on_ins_row(){
		if (!super.on_ins_row())
			return false;
		return true;
	}
	boolean on_up_row(){
		if (!super.on_up_row())
			return false;
		return true;
	}
	boolean on_copy_row() {
		if (!super.on_copy_row())
			return false;
		CBData.calc_dados_proj_agr();
		return true;
	}
	/**
	 * Turns the rubinv codes of all rows into four flags, each "1" if any row matches and empty
	 * otherwise: 95 sets electri; 100 to 119, 120 and 130 to 159 set barragens; 250 to 329 set
	 * construcoes, and 310 also sets inst_anim. A single row with code 310 sets construcoes and
	 * inst_anim and leaves the others empty.
	 */
	void analisar(){
		String construcoes = "";
		String inst_anim   = "";
		String barragens = "";
		String electri     = "";
		int c = getColIndex("rubinv"); 

		for (int i=0;i<dados.size();i++){
			String row[] = (String[])dados.elementAt(i);
			if(row[c].length()>0) {
				int cod = Integer.parseInt(row[c]);
				if (cod == 95)
					electri = "1";
				if (cod >= 100 && cod < 120)
					barragens = "1";
				if (cod == 120)
					barragens = "1";
				if (cod >= 130 && cod < 160)
					barragens = "1";
				if (cod >= 250 && cod < 330){
					if (cod == 310){
						inst_anim = "1";
					}
					construcoes = "1";
				}
			}
		}
		// Each document is written only once its page has started; Doc2 gets inst_anim and Doc3
		// the other three flags.
		if (CBData.Doc2.started)
			CBData.Doc2.getByName("doc_2081").setStringValue(inst_anim);
		if (CBData.Doc3.started){
			CBData.Doc3.getByName("doc_2103").setStringValue(electri);
			CBData.Doc3.getByName("doc_2095").setStringValue(construcoes);
			CBData.Doc3.getByName("doc_2135").setStringValue(barragens);
		}
	}
	void on_update(String colname, int nRow, String v, String x){
		// A new heading clears the investment type through updateValue, since the offered types
		// depend on the heading; reselecting the same heading keeps it.
		if (colname.equals("rubinv_d")){
			String rubinv = CTabelas.DespAgr.lookup(1, v, 0);
			if (!rubinv.equals(getColValue("rubinv", nRow))){
				setColValue("rubinv", nRow, rubinv);
				updateValue("aplic_d", nRow, "");
			}
		}
		if (colname.equals("aplic_d")){
			String aplic = CTabelas.TipoInv.lookup(1, v, 0);
			setColValue("aplic", nRow, aplic);
		}
		if (colname.equals("sem_iva"))
			refresh_row(nRow);
		// escalao and taxa_iva mirror each other through columns 0 and 1 of Iva, and a change to
		// either recomputes montante.
		if (colname.equals("escalao")){
			String taxa_iva = CTabelas.Iva.lookup(0, v, 1);
			setColValue("taxa_iva", nRow, taxa_iva);
			refresh_row(nRow);
		}
		if (colname.equals("taxa_iva")){
			String escalao = CTabelas.Iva.lookup(1, v, 0);
			setColValue("escalao", nRow, escalao);
			refresh_row(nRow);
		}
		if (colname.equals("unidade_d")) {
			String unidade = CTabelas.UniExp.lookup(1, v, 0); // Procura na tabela o código correspondente à descrição escolhida
			setColValue("unidade",nRow, unidade); // SetValor da celula unidade correspondente a linha actual
		}
		if (colname.equals("geo_dir"))
			setColValue("geo", nRow, v.length() == 0? "" : "1");
		// After any change, rows are renumbered, flags redone and project totals recalculated.
		numerar();
		analisar();
	
		CBData.calc_dados_proj_agr();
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
			int r = this.getColIndex("rubinv");
			int p = this.getColIndex("poligono");
			int c = this.getColIndex("calendario");
			int v = this.getColIndex("elegivel");
			int m = this.getColIndex("montante");
			Date data_inicio = CFType_Data.parse_date(CBData.ProjAgr.getByName("data_inicio").v);
			Date data_fim = CFType_Data.parse_date(CBData.ProjAgr.getByName("data_fim").v);
			for (int i=0;i<dados.size();i++){
				if(!isRowEmpty(i)){
					String row[] = (String[])dados.elementAt(i);
					// Máscara de preenchimento por coluna (R = obrigatória)
					StringBuffer mask = new StringBuffer("-R-R-RR-");
					// Mask positions match column indexes. The base covers columns 0 to 7, with
					// design, rubinv_d, aplic_d and sem_iva required. aplic_d becomes 'N' when the
					// filled heading lacks "M" in column 2 of DespAgr, the same test that leaves
					// its combo cleared.
					if(row[r].length() > 0)
						if (!CTabelas.DespAgr.lookup(0, row[r], 2).equals("M"))
							mask.setCharAt(getColIndex("aplic_d"), 'N');
					// Columns 8 and 9 are required only in VAT mode; elegivel and n_estab are
					// always required.
					if (iva){
						mask.append("RR");
					}else{
						mask.append("--");
					}
					mask.append("RR");
					// Column 12 is marked required only when the heading has "S" in column 3 of
					// DespAgr and the polygon is empty, so only a missing polygon is reported. The
					// last four positions leave unidade optional and require unidade_d, quantidade
					// and calendario.
					if(CTabelas.DespAgr.lookup(0, row[r], 3).equals("S") && row[p].length() == 0)
						mask.append('R');
					else
						mask.append("-");
					mask.append("-RRR");
					TabError e2[] = isIncompletAll(i, mask.toString());
					for (int ii=0;e2 != null && ii<e2.length; ii++)
						err_list.add_msg(new CHValid_Msg(e2[ii]));	
					// A complete aaaa-mm passes if any day of that month lies between the ProjAgr
					// start and end dates; a null bound is skipped.
					if (row[c].length() == 7){
						Date dt_qi = CFType_Data.parse_date(row[c] + "-01");
						cal.setTime(dt_qi);
						cal.add(Calendar.MONTH, 1);
						cal.add(Calendar.DAY_OF_MONTH, -1);
						Date dt_qf = cal.getTime();
						if(data_inicio != null && dt_qf.before(data_inicio))
							err_list.add_msg(new CHValid_Msg(new TabError(i, c, this), "Linha %L: Ano-mês de Realização anterior à Data de Início do Investimento"));
						if(data_fim != null && dt_qi.after(data_fim))
							err_list.add_msg(new CHValid_Msg(new TabError(i, c, this), "Linha %L: Ano-mês de Realização posterior à Data de Fim do Investimento"));						
					}
					// A filled polygon must be 13 digits, optionally followed by a dash and 3
					// digits, for example 1234567890123 or 1234567890123-001.
					if(row[p].length() > 0 && !row[p].matches("\\d{13}") && !row[p].matches("\\d{13}-\\d{3}"))
						err_list.add_msg(new CHValid_Msg(new TabError(i, p, this), "Linha %L: %T - Deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos"));
					double eleg = _lib.to_double(row[v]);
					double inv  = _lib.to_double(row[m]);
					// Rounded eligible must not exceed rounded montante, which in VAT mode already
					// includes the eligible VAT.
					if (_lib.round(eleg) > _lib.round(inv))
						err_list.add_msg(new CHValid_Msg(new TabError(i, v, this), "Linha %L: o Elegível não pode ser superior ao Investimento"));
				}
			}
		}
		return err_list;
	}
}
