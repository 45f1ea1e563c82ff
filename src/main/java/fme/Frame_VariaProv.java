/*
 * Builds the revenue-variation page, laid out like the cost-variation page: a bordered title, a
 * section label and a scrolling JTable_Tip with a 36-pixel header and 18-pixel rows, all created
 * lazily by their getters. setComponentSize resizes the scroll pane and the frame to show a chosen
 * number of rows. Clearing and validation act on the shared CBData.VariaProv data.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_VariaProv extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_VariaProv = null;
	private JScrollPane jScrollPane_VariaProv = null;
	private JTable_Tip jTable_VariaProv = null;

	public Frame_VariaProv() {
		initialize();
	}

	public void setComponentSize(int lines) {
		// Only the heights change: the scroll pane stays at y 72 and 640 wide, and the frame stays
		// 670 wide. For 5 lines, h = 36 + 90 + 4 + 17 = 147, giving a frame height of 72 + 147 +
		// 10 = 229.
		int h = 36 + lines * 18 + 4 + 17;
		getJScrollPane_VariaProv().setSize(640, h);
		setSize(670, 72 + h + 10);
	}

	private void initialize() {
		this.setSize(670, 319);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Depends on getJContentPane having created jLabel_PAG, so it must follow setContentPane.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   VARIAÇÃO DOS PROVEITOS");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_VariaProv = new JLabel();
			jLabel_VariaProv.setBounds(15, 50, 640, 18);
			jLabel_VariaProv.setText("Variação dos Proveitos");
			jLabel_VariaProv.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(jLabel_VariaProv, null);
			jContentPane.add(getJScrollPane_VariaProv(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_VariaProv() {
		if (jScrollPane_VariaProv == null) {
			jScrollPane_VariaProv = new JScrollPane();
			jScrollPane_VariaProv.setBounds(15, 72, 640, 237);
			jScrollPane_VariaProv.setViewportView(getJTable_VariaProv());
			jScrollPane_VariaProv.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_VariaProv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_VariaProv.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_VariaProv;
	}

	public JTable_Tip getJTable_VariaProv() {
		if (jTable_VariaProv == null) {
			jTable_VariaProv = new JTable_Tip(36);
			jTable_VariaProv.setRowHeight(18);
		}
		return jTable_VariaProv;
	}

	public void clear_page() {
		if (CBData.VariaProv!=null) CBData.VariaProv.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("VariaProv"));
		grp.add_grp(CBData.VariaProv.validar(null, jLabel_VariaProv.getText()));
		return grp;
	}
}
