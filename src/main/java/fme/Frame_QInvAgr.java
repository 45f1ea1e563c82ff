/*
 * Builds the agricultural-investment page: a fixed-layout panel with a bordered title, a section
 * label and a scrolling JTable_Tip with a 36-pixel header and 18-pixel rows. The table and the
 * scroll pane are created lazily by their getters. The first call happens while the content pane
 * is built, and after that the same instances are returned for the frame's life. Clearing and
 * validating act on the shared CBData.QInvAgr data rather than on the widgets. The validation
 * group is captioned with this page's entry in fmeFrame.Paginas.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_QInvAgr extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_QInvAgr = null;
	private JScrollPane jScrollPane_QInvAgr = null;
	private JTable_Tip jTable_QInvAgr = null;

	public Frame_QInvAgr() {
		initialize();
	}

	private void initialize() {
		// Height 391 is the scroll pane's top of 72, plus its height of 309, plus a 10-pixel
		// bottom margin.
		this.setSize(670, 391);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// This must follow setContentPane, because jLabel_PAG is only created inside
		// getJContentPane.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   QUADRO DE INVESTIMENTOS - COMPONENTE AGRÍCOLA");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_QInvAgr = new JLabel();
			jLabel_QInvAgr.setBounds(15, 50, 640, 18);
			jLabel_QInvAgr.setText("Investimentos da Componente Agrícola");
			jLabel_QInvAgr.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(jLabel_QInvAgr, null);
			jContentPane.add(getJScrollPane_QInvAgr(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_QInvAgr() {
		if (jScrollPane_QInvAgr == null) {
			jScrollPane_QInvAgr = new JScrollPane();
			jScrollPane_QInvAgr.setBounds(15, 72, 640, 309);
			jScrollPane_QInvAgr.setViewportView(getJTable_QInvAgr());
			jScrollPane_QInvAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInvAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_QInvAgr.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_QInvAgr;
	}

	public JTable_Tip getJTable_QInvAgr() {
		if (jTable_QInvAgr == null) {
			jTable_QInvAgr = new JTable_Tip(36);
			jTable_QInvAgr.setRowHeight(18);
		}
		return jTable_QInvAgr;
	}

	public void clear_page() {
		// Guarded, so clearing before the data exists does nothing.
		if (CBData.QInvAgr!=null) CBData.QInvAgr.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("QInvAgr"));
		grp.add_grp(CBData.QInvAgr.validar(null, jLabel_QInvAgr.getText()));
		return grp;
	}
}
