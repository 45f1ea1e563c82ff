/*
 * Builds the training page as two stacked tables under title labels, one for training actions and
 * one for trainees. Each widget is created once inside a null-checked getter, and the constructor
 * triggers the whole build. The page holds no data itself: clear_page and validar_pg pass those
 * calls on to the shared CBData.Formacao and CBData.Formacao2 objects. The validation sections are
 * named from the label texts.
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_Formacao extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel jLabel_Formacao = null;
	private JScrollPane jScrollPane_Formacao = null;
	private JTable_Tip jTable_Formacao = null;
	private JLabel jLabel_Formacao2 = null;
	private JScrollPane jScrollPane_Formacao2 = null;
	private JTable_Tip jTable_Formacao2 = null;

	public Frame_Formacao() {
		initialize();
	}

	private void initialize() {
		// The height of 588 comes from the second pane: top at 341 plus 237 is 578, plus a
		// 10-pixel margin.
		this.setSize(670, 588);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			// Every label is created before the content panel is assembled, and jLabel_PAG has to
			// exist before initialize reads its text into titulo.
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   FORMAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_Formacao = new JLabel();
			jLabel_Formacao.setBounds(15, 50, 640, 18);
			jLabel_Formacao.setText("Acções de Formação");
			jLabel_Formacao.setFont(fmeFrame.letra_titulo);
			jLabel_Formacao2 = new JLabel();
			jLabel_Formacao2.setBounds(15, 319, 640, 18);
			jLabel_Formacao2.setText("Formandos");
			jLabel_Formacao2.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(jLabel_Formacao, null);
			jContentPane.add(getJScrollPane_Formacao(), null);
			jContentPane.add(jLabel_Formacao2, null);
			jContentPane.add(getJScrollPane_Formacao2(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_Formacao() {
		if (jScrollPane_Formacao == null) {
			jScrollPane_Formacao = new JScrollPane();
			jScrollPane_Formacao.setBounds(15, 72, 640, 237);
			jScrollPane_Formacao.setViewportView(getJTable_Formacao());
			jScrollPane_Formacao.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Formacao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Formacao.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_Formacao;
	}

	public JTable_Tip getJTable_Formacao() {
		if (jTable_Formacao == null) {
			jTable_Formacao = new JTable_Tip(36);
			jTable_Formacao.setRowHeight(18);
		}
		return jTable_Formacao;
	}

	public JScrollPane getJScrollPane_Formacao2() {
		if (jScrollPane_Formacao2 == null) {
			jScrollPane_Formacao2 = new JScrollPane();
			jScrollPane_Formacao2.setBounds(15, 341, 640, 237);
			jScrollPane_Formacao2.setViewportView(getJTable_Formacao2());
			jScrollPane_Formacao2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Formacao2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Formacao2.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_Formacao2;
	}

	public JTable_Tip getJTable_Formacao2() {
		if (jTable_Formacao2 == null) {
			jTable_Formacao2 = new JTable_Tip(36);
			jTable_Formacao2.setRowHeight(18);
		}
		return jTable_Formacao2;
	}

	public void clear_page() {
		// Each data object is null-checked on its own, so one can be cleared while the other is
		// missing.
		if (CBData.Formacao!=null) CBData.Formacao.clear();
		if (CBData.Formacao2!=null) CBData.Formacao2.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Formacao"));
		// Unlike clear_page, validation dereferences both data objects without a check, so both
		// must exist by the time this page is validated.
		grp.add_grp(CBData.Formacao.validar(null, jLabel_Formacao.getText()));
		grp.add_grp(CBData.Formacao2.validar(null, jLabel_Formacao2.getText()));
		return grp;
	}
}
