/*
 * Holds the list of trainees for the training page, each with an action number, date, sex and
 * hours. The action combo is filled from the action numbers already entered in CBData.Formacao.
 * validar checks required cells and also checks against CBData.Formacao that every action is
 * assigned to someone and that the hour totals agree.
 */
package fme;

import java.util.Vector;

class CBTabela_Formacao2 extends CBTabela {

	Frame_Formacao PAG=null;
	String pag="Formacao";

	@Override
	public String getPagina() {
		return pag;
	}

	CBTabela_Formacao2()
	{
		tag="Formacao2";
		PAG=(Frame_Formacao)fmeFrame.Paginas.getPage(pag);
		if (PAG==null) return;
		started=true;

		cols=new CHTabColModel[6];

		// The trainee column also serves as the ordering column that numerar fills.
		ordCol=0;
		cols[0]=new CHTabColModel("formando","Formando",true,false,true,null);
		cols[1]=new CHTabColModel("n_accao_d","Nº da<br>Acção",true,true,true,null);
		cols[2]=new CHTabColModel("idade","Idade<br>(aaaa-mm-dd)",true,true,true,CFLib.VLD_DATA);
		cols[3]=new CHTabColModel("sexo",null,true,false,false,null);
		cols[4]=new CHTabColModel("sexo_d","Sexo(H/M)",true,true,true,null);
		cols[5]=new CHTabColModel("n_horas","Nº de<br>horas",true,true,true,CFLib.VLD_INT);

		// The table starts with 10 rows.
		init_dados(10);
		init_handler(PAG.getJTable_Formacao2());

		PAG.getJTable_Formacao2().tab=this;
		PAG.getJTable_Formacao2().addKeyListener(new TableKeyListener(this));


		// The 21 pixels subtracted are left for the scroll bar beside the table.
		handler.width=PAG.getJScrollPane_Formacao2().getWidth()-21;
		handler.set_col_text(0,0.2,"C");
		handler.set_col_comboF(1,0.2,null,CTabelas.N_accao,1,100);
		handler.set_col_text(2,0.2,"R");
		handler.set_col_comboS(4,0.2,null,CTabelas.sexo,1,100);
		handler.set_col_text(5,0.2,"R");
	}

	void _populate_n_accao(SteppedComboBox cboFiltered, int row){
		String n_accao=getColValue("n_accao_d", row);
		CTabela N_accao= new CTabela();
		Vector<String> accao = new Vector<String>();
		N_accao.dCol=0;
		N_accao.cCol=0;
		if(!CBData.Formacao.dados.isEmpty()){
			for(int i=0; i<CBData.Formacao.dados.size();i++){
				// Only non-empty action numbers are used, and each appears once even if several
				// Formacao rows share it.
				if(!CBData.Formacao.getColValue("n_ordem", i).equalsIgnoreCase("") &&!accao.contains(CBData.Formacao.getColValue("n_ordem", i))){
					N_accao.data_table.add((String[])CBData.Formacao.dados.elementAt(i));
					accao.add(CBData.Formacao.getColValue("n_ordem", i));
				}
			}
		}else{
			N_accao.data_table= new Vector<String[]>();
		}

		// The current value is passed in so it can stay selected in the combo.
		N_accao._populateComboBox(cboFiltered,n_accao);
	}

	@Override
	void on_update(String colname,int nRow,String v, String x)
	{
		if (colname.equals("sexo_d")) {
			// The displayed value is looked up in column 1 of CTabelas.sexo, and its code from
			// column 0 is stored in the hidden sexo column.
			String sexo = CTabelas.sexo.lookup(1, v, 0);
			setColValue("sexo", nRow, sexo);
		}
		numerar();
	}

	CHValid_Grp validar(CHValid_Grp err_list,String err_text)
	{
		if (err_list==null) err_list=new CHValid_Grp(this,err_text);
		double qinv=0.0;

		// Error CHECK - Empty table no error

		if (!isEmpty() || _lib.round(qinv)==0) {
			TabError[] e;
			// The mask has one character per column, with R at n_accao_d, idade, sexo_d and
			// n_horas.
			String mask="-RR-RR";
			for (int i=0;i<dados.size();i++) {
				e=isIncompletAll(i,mask);
				for (int ii=0;e!=null && ii<e.length;ii++)
					err_list.add_msg(new CHValid_Msg(e[ii]));
			}

		} else err_list.add_msg(new CHValid_Msg("lista","Lista vazia"));

		double accao_horas=0;
		double formando_horas=0;
		for (int i=0;i<CBData.Formacao.dados.size();i++) {
			accao_horas+=_lib.to_double(CBData.Formacao.getColValue("n_horas", i));
			// This message is added once for each Formacao action that has a number but is not
			// chosen by any trainee.
			if (!CBData.Formacao.getColValue("n_ordem",i).equalsIgnoreCase("") && !exists("n_accao_d",CBData.Formacao.getColValue("n_ordem",i))) err_list.add_msg(new CHValid_Msg("n_horas","Existem acções que não se encontram atribuidas a formandos"));
		}

		for (int i=0;i<dados.size();i++) {
			formando_horas+=_lib.to_double(getColValue("n_horas",i));
		}

		// The sums are compared exactly, so hours must balance between the two tables.
		if (accao_horas!=formando_horas){
			err_list.add_msg(new CHValid_Msg("n_horas","O nº total de horas das acções não coincide com o nº total de horas dos formandos"));
		}



		return err_list;
	}





}
