/*
 * Builds the agricultural-project page with a bordered panel holding start and end date fields,
 * and a scrolling location table below it. The widgets are made once by lazy getters, using the lb
 * and tf helpers with absolute positions. The page stores no data itself: clearing and validation
 * go to the shared CBData.ProjAgr and CBData.LocalAgr objects, in that order.
 */
package fme;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_ProjAgr extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Datas = null;
	private JTextField jTextField_DataInicio = null;
	private JTextField jTextField_DataFim = null;
	private JScrollPane jScrollPane_PromLocal = null;
	private JTable_Tip jTable_PromLocal = null;

	public Frame_ProjAgr() {
		initialize();
	}

	private void initialize() {
		// The height of 435 is the bottom of the location pane (170 + 255 = 425) plus a 10-pixel
		// margin.
		setSize(670, 435);
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jLabel_PAG = lb(jContentPane, "   PROJECTO AGRÍCOLA", 15, 10, 640, fmeFrame.letra_titulo);
			jLabel_PAG.setSize(640, 30);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jContentPane.add(getJPanel_Datas());
			lb(jContentPane, "Localização do Projecto", 15, 148, 640, fmeFrame.letra_titulo);
			jContentPane.add(getJScrollPane_PromLocal());
		}
		return jContentPane;
	}

	private JPanel getJPanel_Datas() {
		if (jPanel_Datas == null) {
			jPanel_Datas = new JPanel();
			jPanel_Datas.setLayout(null);
			// The dates panel runs from y 50 to 138, which leaves room for the "Localização do
			// Projecto" label at 148 and the table at 170.
			jPanel_Datas.setBounds(15, 50, 640, 88);
			jPanel_Datas.setBorder(fmeFrame.bordo_gravado);
			lb(jPanel_Datas, "Datas do Investimento", 12, 10, 614, fmeFrame.letra_titulo);
			lb(jPanel_Datas, "Data de início do investimento (aaaa-mm-dd)", 20, 36, 260, fmeFrame.letra);
			jPanel_Datas.add(getJTextField_DataInicio());
			lb(jPanel_Datas, "Data de fim do investimento (aaaa-mm-dd)", 20, 62, 260, fmeFrame.letra);
			jPanel_Datas.add(getJTextField_DataFim());
		}
		return jPanel_Datas;
	}

	public JTextField getJTextField_DataInicio() {
		if (jTextField_DataInicio == null) jTextField_DataInicio = tf(280, 36, 70);
		return jTextField_DataInicio;
	}

	public JTextField getJTextField_DataFim() {
		if (jTextField_DataFim == null) jTextField_DataFim = tf(280, 62, 70);
		return jTextField_DataFim;
	}

	public JTable_Tip getJTable_PromLocal() {
		if (jTable_PromLocal == null) {
			jTable_PromLocal = new JTable_Tip(54);
			jTable_PromLocal.setRowHeight(18);
		}
		return jTable_PromLocal;
	}

	public JScrollPane getJScrollPane_PromLocal() {
		if (jScrollPane_PromLocal == null) {
			jScrollPane_PromLocal = new JScrollPane(getJTable_PromLocal());
			jScrollPane_PromLocal.setBounds(15, 170, 640, 255);
			jScrollPane_PromLocal.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_PromLocal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_PromLocal.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_PromLocal;
	}

	public void clear_page() {
		// Both data objects are cleared even if only one exists. Validation, however, calls both
		// without null checks, so both must be present before validar_pg runs.
		if (CBData.ProjAgr!=null) CBData.ProjAgr.clear();
		if (CBData.LocalAgr!=null) CBData.LocalAgr.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ProjAgr"));
		// The section titles are fixed strings that repeat the on-screen texts, so a change to a
		// label must be copied here by hand.
		grp.add_grp(CBData.ProjAgr.validar(null, "Datas do Investimento"));
		grp.add_grp(CBData.LocalAgr.validar(null, "Localização do Projecto"));
		return grp;
	}
}
