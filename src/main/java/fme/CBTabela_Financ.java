/*
 * Shows a financing plan grid with one row per entry of the supplied CTabela and one value column
 * per year of the application period, plus row totals and percentages. The constructor registers
 * the grid with its Frame_Financ page, builds columns through on_update_limites, and copies codes,
 * descriptions, editability, formulas and notes from the source rows. Rows coded "90" and "91"
 * mark financing and investment. Each edit to a year cell recomputes totals and the percentage of
 * each row against the financing total. validar requires the financing and investment totals to
 * match.
 */
package fme;

class CBTabela_Financ extends CBTabela {

	Frame_Financ PAG=null;
	CTabela tab=null;
	String pag=null;
	/**
	 * Row indexes of the financing and investment rows, found by code in the constructor; -1 means
	 * not found.
	 */
	int financiamento=-1,investimento=-1,elegivel=-1,ano_inicio, ano_fim;


	@Override
	public String getPagina() {
		return pag;
	}

	CBTabela_Financ(String pag,String tag,CTabela tab)
	{
		this.tag=tag;
		this.pag=pag;
		this.tab=tab;
		// Without a registered page nothing is wired up and started stays false, so
		// on_update_limites does nothing later.
		PAG=(Frame_Financ)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;

		PAG.CBData_Financ=this;
		started=true;

		PAG.getJTable_Financ().tab=this;
		PAG.getJTable_Financ().addKeyListener(new TableKeyListener(this));

		int anoI=CFLib.VLD_ANO_CAND.ano_inicial;
		// The default period is six years, so every year column starts visible.
		int anoF=anoI+6-1;

		on_update_limites(anoI,anoF);
		init_dados(tab.data_table.size());
		((CHTabQuadro)handler).start_rows();
		keyCol=0;

	

		String[] row;
		String nota="",s="";
		int n=0;
		for (int i=0;i<df_nlines;i++) {
			row=tab.data_table.elementAt(i);

			// Each row is [code, description, "S" if editable, formula or "*", note or "*"].
			if (row[0].equals("90")) financiamento=i;
			else if (row[0].equals("91")) investimento=i;

			((String[])dados.elementAt(i))[0]=row[0];
			((String[])dados.elementAt(i))[1]=row[1];

			if (!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i]=false;
			if (!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i]=row[3];

			if (!row[4].equals("*")) {
				// Notes are joined with <br> into one HTML label, and n counts them so the page
				// can size itself.
				nota+=s+row[4];
				s="<br>";
				n++;
			}
		}
		PAG.jLabel_nota.setText("<html>"+nota+"</html>");
		PAG.setComponentSize(df_nlines,n);
	}


	void on_update_limites(int anoI,int anoF)
	{
		if (!started) return;
		ano_inicio=anoI;
		ano_fim=anoF;

		//ROOT
		cols=new CHTabColModel[11];
		cols[0]=new CHTabColModel("conta",null,true,false,false,null);
		cols[1]=new CHTabColModel("conta_d","Rubricas",false,false,true,null);

		// VALORES
			int c=2,n=0;
			int ano=anoI;
			for (;ano<=anoF;ano++) {
				cols[c++]=new CHTabColModel("val_"+n,Integer.toString(ano),true,true,true,CFLib.VLD_VALOR_S);
				n++;
			}
			//anos a 0
			for (;ano<anoI+6;ano++) {
				cols[c++]=new CHTabColModel("val_"+n,null,false,true,false,null);
				n++;
			}
	
		//TOTAIS
		cols[c++]=new CHTabColModel("total","Total",false,false,true,CFLib.VLD_VALOR_S);
		cols[c++]=new CHTabColModel("perc","%",false,false,true,CFLib.VLD_VALOR_S);

		// ORD
		cols[ordCol=c++]= new CHTabColModel("n_ordem",null,true,false,false,null);
		init_handler(new CHTabQuadro(), PAG.getJTable_Financ());
		handler.width=PAG.getJScrollPane_Financ().getWidth();

		handler.set_col_text(1,0.298,null);

		// A four-year span (anoF-anoI==3) uses narrower 0.125 columns.
		double width=(anoF-anoI==3)?0.125:0.14;

		c=2;
		for (ano=anoI;ano<=anoF;ano++) handler.set_col_text(c++,width,"R");
		for (;ano<anoI+6;ano++) c++;
		handler.set_col_text(c++,width,"R");
		handler.set_col_text(c++,0.075,"R");

		cols[0].disable_row_calc=true;
		cols[1].disable_row_calc=true;
		// Index 8 is the first column after the six value columns, so total, perc and n_ordem are
		// excluded from row calculations.
		c=8;
		cols[c++].disable_row_calc=true;
		cols[c++].disable_row_calc=true;
		cols[c++].disable_row_calc=true;

		if (df_nlines==0) return;
		((CHTabQuadro)handler).start_rows();
		String[] row;
		for (int i=0;i<df_nlines;i++) {
			row=tab.data_table.elementAt(i);
			if (!row[2].equals("S")) ((CHTabQuadro)handler).row_editable[i]=false;
			if (!row[3].equals("*")) ((CHTabQuadro)handler).row_autocalc[i]=row[3];
		}

	}

	@Override
	void on_update(String colname, int nRow, String v,String x)
	{
		if (colname.startsWith("val_")) {
			double[] total=new double[dados.size()];
			autocalc();
			for (int i=0;i<dados.size();i++) {
				double s=0;
				// Only the visible years are summed, so values left in hidden columns do not
				// count.
				for (int j=2,a=ano_inicio;a<=ano_fim;j++,a++)
					s+=_lib.to_double(((String[])dados.elementAt(i))[j]);
				total[i]=_lib.round(s);
				((String[])dados.elementAt(i))[getColIndex("total")]=_lib.to_string(total[i]);
			}

			if (financiamento==-1) return;

			for (int i=0;i<dados.size();i++) {
				// For example, a row total of 50 against a financing total of 200 gives 25. The
				// investment row, and the financing total when it is zero, get a blank.
				if (total[financiamento]!=0 && i!=investimento && i!=elegivel) {
					double perc=_lib.round(total[i]/total[financiamento]*100);
					((String[])dados.elementAt(i))[getColIndex("perc")]=_lib.to_string(perc);
				}
				else ((String[])dados.elementAt(i))[getColIndex("perc")]="";
			}
			CBData.set_findoc();
		}
		numerar();
	}

	CHValid_Grp validar(CHValid_Grp err_list, String err_text)
	{
		if (err_list==null) err_list=new CHValid_Grp(this,err_text);

		double ft = _lib.to_double(getColValue("total",financiamento)), it = _lib.to_double(getColValue("total",investimento));
		// The totals are rounded before comparing, to avoid floating-point mismatches.
		if (_lib.round(ft) !=  _lib.round(it)) {
			err_list.add_msg(new CHValid_Msg("total", "O Financiamento Total deve ser igual ao Investimento Total."));
		}


		return err_list;
	}


}
