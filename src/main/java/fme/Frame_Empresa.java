/*
 * Builds the fixed-size financial-autonomy page: a bordered panel with a Sim/Não choice for an
 * interim balance sheet, a date field for that balance sheet that starts hidden, and four text
 * fields for the last accounts' year and amounts. The constructor creates the widget tree once
 * through lazily built getters, with all positions given in absolute coordinates because every
 * layout is null. The page itself holds no form data: clear_page and validar_pg pass those calls
 * on to the shared CBData.AutoFin object.
 */
package fme;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Frame_Empresa extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_AutoFin = null;
	private JCheckBox jCheckBox_BI_Sim = null;
	private JCheckBox jCheckBox_BI_Nao = null;
	/**
	 * Hidden extra member of the Sim/Não button group, created eagerly and never added to a panel.
	 * A ButtonGroup keeps one button selected once any is chosen, so selecting this invisible box
	 * is the way to leave both Sim and Não unticked.
	 */
	public JCheckBox jCheckBox_BI_Clear = new JCheckBox();
	private JLabel jLabel_DataBI = null;
	private JTextField jTextField_DataBI = null;
	private JTextField jTextField_AnoBal = null;
	private JTextField jTextField_Activo = null;
	private JTextField jTextField_CapProp = null;
	private JTextField jTextField_Sup = null;

	public Frame_Empresa() {
		initialize();
	}

	private void initialize() {
		setSize(670, 254);
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		// The title is read from jLabel_PAG, which exists only after getJContentPane has run on
		// the line above, so these two steps must stay in this order.
		titulo = jLabel_PAG.getText();
	}


	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jLabel_PAG = lb(jContentPane, "   AUTONOMIA FINANCEIRA", 15, 10, 640, fmeFrame.letra_titulo);
			jLabel_PAG.setSize(640, 30);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jContentPane.add(getJPanel_AutoFin());
		}
		return jContentPane;
	}

	private JPanel getJPanel_AutoFin() {
		if (jPanel_AutoFin == null) {
			jPanel_AutoFin = new JPanel();
			jPanel_AutoFin.setLayout(null);
			jPanel_AutoFin.setBounds(15, 50, 640, 194);
			jPanel_AutoFin.setBorder(fmeFrame.bordo_gravado);
			lb(jPanel_AutoFin, "Autonomia Financeira", 12, 10, 614, fmeFrame.letra_titulo);
			lb(jPanel_AutoFin, "Apresenta Balanço Intercalar certificado por um ROC?", 20, 36, 330, fmeFrame.letra);
			jPanel_AutoFin.add(getJCheckBox_BI_Sim());
			jPanel_AutoFin.add(getJCheckBox_BI_Nao());
			// Grouping makes the check boxes mutually exclusive, so ticking Não unticks Sim and
			// the reverse.
			ButtonGroup g = new ButtonGroup();
			g.add(jCheckBox_BI_Sim);
			g.add(jCheckBox_BI_Nao);
			g.add(jCheckBox_BI_Clear);
			jLabel_DataBI = lb(jPanel_AutoFin, "Data do Balanço Intercalar (aaaa-mm-dd)", 20, 62, 250, fmeFrame.letra);
			jPanel_AutoFin.add(getJTextField_DataBI());
			lb(jPanel_AutoFin, "Ano das últimas contas", 20, 88, 250, fmeFrame.letra);
			jPanel_AutoFin.add(getJTextField_AnoBal());
			lb(jPanel_AutoFin, "Activo líquido", 20, 114, 250, fmeFrame.letra);
			jPanel_AutoFin.add(getJTextField_Activo());
			lb(jPanel_AutoFin, "Capitais próprios", 20, 140, 250, fmeFrame.letra);
			jPanel_AutoFin.add(getJTextField_CapProp());
			lb(jPanel_AutoFin, "Suprimentos", 20, 166, 250, fmeFrame.letra);
			jPanel_AutoFin.add(getJTextField_Sup());
			// Called only after jLabel_DataBI has been assigned above, because set_intercalar
			// dereferences it. The date row therefore starts hidden until something calls
			// set_intercalar(true).
			set_intercalar(false);
		}
		return jPanel_AutoFin;
	}

	public JCheckBox getJCheckBox_BI_Sim() {
		if (jCheckBox_BI_Sim == null) jCheckBox_BI_Sim = cb("Sim", 360, 36, 55);
		return jCheckBox_BI_Sim;
	}

	public JCheckBox getJCheckBox_BI_Nao() {
		if (jCheckBox_BI_Nao == null) jCheckBox_BI_Nao = cb("Não", 420, 36, 55);
		return jCheckBox_BI_Nao;
	}

	public JTextField getJTextField_DataBI() {
		if (jTextField_DataBI == null) jTextField_DataBI = tf(280, 62, 70);
		return jTextField_DataBI;
	}

	public JTextField getJTextField_AnoBal() {
		if (jTextField_AnoBal == null) jTextField_AnoBal = tf(280, 88, 44);
		return jTextField_AnoBal;
	}

	public JTextField getJTextField_Activo() {
		if (jTextField_Activo == null) jTextField_Activo = tf(280, 114, 100);
		return jTextField_Activo;
	}

	public JTextField getJTextField_CapProp() {
		if (jTextField_CapProp == null) jTextField_CapProp = tf(280, 140, 100);
		return jTextField_CapProp;
	}

	public JTextField getJTextField_Sup() {
		if (jTextField_Sup == null) jTextField_Sup = tf(280, 166, 100);
		return jTextField_Sup;
	}

	/**
	 * Shows or hides the interim balance date label and its field together, so the label and its
	 * input never disagree.
	 */
	public void set_intercalar(boolean b) {
		jLabel_DataBI.setVisible(b);
		getJTextField_DataBI().setVisible(b);
	}

	public void clear_page() {
		// Guarded because the shared data object may not exist yet. validar_pg has no such guard
		// and needs CBData.AutoFin to be non-null.
		if (CBData.AutoFin!=null) CBData.AutoFin.clear();
	}

	public CHValid_Grp validar_pg() {
		// The group is titled with the page caption, and the section's own validation results are
		// nested under it as a sub-group.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Empresa"));
		grp.add_grp(CBData.AutoFin.validar(null, "Autonomia Financeira"));
		return grp;
	}
}
