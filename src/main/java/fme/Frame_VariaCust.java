/*
 * Builds the cost-variation page: a fixed-layout panel with a bordered title, a section label and
 * a scrolling JTable_Tip with a 36-pixel header and 18-pixel rows, all made lazily by their
 * getters. setComponentSize lets callers fit the scroll pane and the frame to a given number of
 * table rows. Clearing and validation work on the shared CBData.VariaCust data.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_VariaCust extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_VariaCust = null;
	private JScrollPane jScrollPane_VariaCust = null;
	private JTable_Tip jTable_VariaCust = null;

	public Frame_VariaCust() {
		initialize();
	}

	public void setComponentSize(int lines) {
		// 36 is the header height passed to JTable_Tip and 18 is the row height. For 10 lines, h =
		// 36 + 180 + 4 + 17 = 237 and the frame becomes 72 + 237 + 10 = 319, the same sizes that
		// initialize starts with.
		int h = 36 + lines * 18 + 4 + 17;
		getJScrollPane_VariaCust().setSize(640, h);
		setSize(670, 72 + h + 10);
	}

	private void initialize() {
		this.setSize(670, 319);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Read after setContentPane, since the title label only exists once getJContentPane has
		// run.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   VARIAÇÃO DOS CUSTOS");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_VariaCust = new JLabel();
			jLabel_VariaCust.setBounds(15, 50, 640, 18);
			jLabel_VariaCust.setText("Variação dos Custos");
			jLabel_VariaCust.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(jLabel_VariaCust, null);
			jContentPane.add(getJScrollPane_VariaCust(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_VariaCust() {
		if (jScrollPane_VariaCust == null) {
			jScrollPane_VariaCust = new JScrollPane();
			jScrollPane_VariaCust.setBounds(15, 72, 640, 237);
			jScrollPane_VariaCust.setViewportView(getJTable_VariaCust());
			jScrollPane_VariaCust.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_VariaCust.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_VariaCust.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_VariaCust;
	}

	public JTable_Tip getJTable_VariaCust() {
		if (jTable_VariaCust == null) {
			jTable_VariaCust = new JTable_Tip(36);
			jTable_VariaCust.setRowHeight(18);
		}
		return jTable_VariaCust;
	}

	public void clear_page() {
		// Null-guarded, so clearing before the data is created has no effect.
		if (CBData.VariaCust!=null) CBData.VariaCust.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("VariaCust"));
		grp.add_grp(CBData.VariaCust.validar(null, jLabel_VariaCust.getText()));
		return grp;
	}
}
