/*
 * Builds the financing-plan page: a table for the plan, a note label below it, and a word-wrapped
 * text area for the reasoning behind the plan. Its data objects are the public fields
 * CBData_Financ and CBData_Contas, which are set from outside rather than taken from CBData.
 * setComponentSize moves the note, the reasoning label and the text area, and resizes the frame,
 * to fit a given number of table rows and note lines. The default bounds here match
 * setComponentSize(10, 2).
 */
package fme;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class Frame_Financ extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	public CBRegisto_Contas CBData_Contas;
	public CBTabela_Financ CBData_Financ;
	private JPanel jContentPane = null;
	private JLabel jLabel_Financ = null;
	private JScrollPane jScrollPane_Financ = null;
	private JTable_Tip jTable_Financ = null;
	public JLabel jLabel_nota = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;

	public Frame_Financ() {
		initialize();
	}

	private void initialize() {
		this.setSize(670, 483);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		titulo = jLabel_PAG.getText();
	}

	/**
	 * Places each part below the table. The table area is 72 + 18 + lines·18 + 4 + 17 pixels down,
	 * and the note gets 14 pixels per line. Example with lines = 6 and notes = 2: y = 219, giving
	 * a table pane 147 high and the note at 223, 28 high. y then becomes 259, so the reasoning
	 * label sits at 259, its pane at 281, and the frame is 411 high. The 120 matches the fixed
	 * height of the reasoning pane.
	 */
	public void setComponentSize(int lines, int notes) {
		int y = 72 + 18 + lines * 18 + 4 + 17;
		getJScrollPane_Financ().setSize(640, y - 72);
		jLabel_nota.setBounds(15, y + 4, 640, notes * 14);
		y += 4 + notes * 14 + 8;
		jLabel_Fundam.setLocation(15, y);
		getJScrollPane_Fundam().setLocation(15, y + 22);
		setSize(670, y + 22 + 120 + 10);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   PLANO DE FINANCIAMENTO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_Financ = new JLabel();
			jLabel_Financ.setBounds(15, 50, 640, 18);
			jLabel_Financ.setText("Plano de Financiamento");
			jLabel_Financ.setFont(fmeFrame.letra_titulo);
			jLabel_nota = new JLabel();
			jLabel_nota.setBounds(15, 295, 640, 28);
			// Top alignment keeps multi-line note text starting at the top edge of the label when
			// the label is taller than its text.
			jLabel_nota.setVerticalAlignment(SwingConstants.TOP);
			jLabel_nota.setFont(fmeFrame.letra);
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(15, 331, 640, 18);
			jLabel_Fundam.setText("Fundamentação do plano de financiamento");
			jLabel_Fundam.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(jLabel_Financ, null);
			jContentPane.add(getJScrollPane_Financ(), null);
			jContentPane.add(jLabel_nota, null);
			jContentPane.add(jLabel_Fundam, null);
			jContentPane.add(getJScrollPane_Fundam(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_Financ() {
		if (jScrollPane_Financ == null) {
			jScrollPane_Financ = new JScrollPane();
			jScrollPane_Financ.setBounds(15, 72, 640, 219);
			jScrollPane_Financ.setViewportView(getJTable_Financ());
			jScrollPane_Financ.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Financ.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Financ.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_Financ;
	}

	public JTable_Tip getJTable_Financ() {
		if (jTable_Financ == null) {
			jTable_Financ = new JTable_Tip(18);
			jTable_Financ.setRowHeight(18);
		}
		return jTable_Financ;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(15, 353, 640, 120);
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
			jScrollPane_Fundam.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			// Wrapping at word boundaries, together with the NEVER horizontal scroll policy below,
			// makes long text flow down instead of sideways.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setFont(fmeFrame.letra);
		}
		return jTextArea_Fundam;
	}

	public void clear_page() {
		if (CBData_Financ!=null) CBData_Financ.clear();
		if (CBData_Contas!=null) CBData_Contas.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Financ"));
		// The section titles come from the on-screen label texts, so renaming a label also renames
		// the matching validation section. Both data fields must be set before validar_pg is
		// called, because, unlike clear_page, it does not check them for null.
		grp.add_grp(CBData_Financ.validar(null, jLabel_Financ.getText()));
		grp.add_grp(CBData_Contas.validar(null, jLabel_Fundam.getText()));
		return grp;
	}
}
