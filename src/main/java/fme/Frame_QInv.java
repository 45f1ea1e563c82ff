/*
 * Builds the page for the Componente 2 investment table: a dates panel with start and end fields,
 * and a scrolling investment table below it. Unlike the sibling pages, it builds its labels and
 * text fields directly, with explicit bounds, borders and fonts, instead of through shared
 * helpers. Clearing and validation go to the shared CBData.ProjInd and CBData.QInv objects. The
 * validation section titles are read from the label texts.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_QInv extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Datas = null;
	private JLabel jLabel_Datas = null;
	private JLabel jLabel_DataInicio = null;
	private JTextField jTextField_DataInicio = null;
	private JLabel jLabel_DataFim = null;
	private JTextField jTextField_DataFim = null;
	private JLabel jLabel_QInv = null;
	private JScrollPane jScrollPane_QInv = null;
	private JTable_Tip jTable_QInv = null;

	public Frame_QInv() {
		initialize();
	}

	private void initialize() {
		// The height of 525 is the bottom of the table pane (170 + 345 = 515) plus a 10-pixel
		// margin.
		this.setSize(670, 525);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// The labels are created first and the content panel last, and jLabel_PAG must exist
			// before initialize copies its text into titulo.
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   QUADRO DE INVESTIMENTOS - COMPONENTE 2");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_QInv = new JLabel();
			jLabel_QInv.setBounds(15, 148, 640, 18);
			jLabel_QInv.setText("Investimentos da Componente 2");
			jLabel_QInv.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Datas(), null);
			jContentPane.add(jLabel_QInv, null);
			jContentPane.add(getJScrollPane_QInv(), null);
		}
		return jContentPane;
	}

	/**
	 * This getter also creates jLabel_Datas, which validar_pg reads later. The panel must
	 * therefore be built before validation, and the constructor takes care of that.
	 */
	private JPanel getJPanel_Datas() {
		if (jPanel_Datas == null) {
			jLabel_Datas = new JLabel();
			jLabel_Datas.setBounds(12, 8, 614, 18);
			jLabel_Datas.setText("Datas do Investimento");
			jLabel_Datas.setFont(fmeFrame.letra_titulo);
			jLabel_DataInicio = new JLabel();
			jLabel_DataInicio.setBounds(12, 34, 260, 18);
			jLabel_DataInicio.setText("Data de início do investimento (aaaa-mm-dd)");
			jLabel_DataInicio.setFont(fmeFrame.letra);
			jLabel_DataFim = new JLabel();
			jLabel_DataFim.setBounds(12, 58, 260, 18);
			jLabel_DataFim.setText("Data de fim do investimento (aaaa-mm-dd)");
			jLabel_DataFim.setFont(fmeFrame.letra);
			jPanel_Datas = new JPanel();
			jPanel_Datas.setLayout(null);
			jPanel_Datas.setBounds(15, 50, 640, 88);
			jPanel_Datas.setBorder(fmeFrame.bordo_gravado);
			jPanel_Datas.add(jLabel_Datas, null);
			jPanel_Datas.add(jLabel_DataInicio, null);
			jPanel_Datas.add(getJTextField_DataInicio(), null);
			jPanel_Datas.add(jLabel_DataFim, null);
			jPanel_Datas.add(getJTextField_DataFim(), null);
		}
		return jPanel_Datas;
	}

	public JTextField getJTextField_DataInicio() {
		if (jTextField_DataInicio == null) {
			jTextField_DataInicio = new JTextField();
			// The fields sit at y 34 and 58 on the same rows as their labels, so moving a label
			// means moving its field too.
			jTextField_DataInicio.setBounds(280, 34, 70, 18);
			jTextField_DataInicio.setBorder(fmeFrame.bordo_simples);
			jTextField_DataInicio.setFont(fmeFrame.letra);
		}
		return jTextField_DataInicio;
	}

	public JTextField getJTextField_DataFim() {
		if (jTextField_DataFim == null) {
			jTextField_DataFim = new JTextField();
			jTextField_DataFim.setBounds(280, 58, 70, 18);
			jTextField_DataFim.setBorder(fmeFrame.bordo_simples);
			jTextField_DataFim.setFont(fmeFrame.letra);
		}
		return jTextField_DataFim;
	}

	public JScrollPane getJScrollPane_QInv() {
		if (jScrollPane_QInv == null) {
			jScrollPane_QInv = new JScrollPane();
			jScrollPane_QInv.setBounds(15, 170, 640, 345);
			jScrollPane_QInv.setViewportView(getJTable_QInv());
			jScrollPane_QInv.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInv.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_QInv;
	}

	public JTable_Tip getJTable_QInv() {
		if (jTable_QInv == null) {
			jTable_QInv = new JTable_Tip(36);
			jTable_QInv.setRowHeight(18);
		}
		return jTable_QInv;
	}

	public void clear_page() {
		if (CBData.ProjInd!=null) CBData.ProjInd.clear();
		if (CBData.QInv!=null) CBData.QInv.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("QInv"));
		// ProjInd is validated under the dates panel title and QInv under the table title. Both
		// data objects must be non-null here, although clear_page checks them for null.
		grp.add_grp(CBData.ProjInd.validar(null, jLabel_Datas.getText()));
		grp.add_grp(CBData.QInv.validar(null, jLabel_QInv.getText()));
		return grp;
	}
}
