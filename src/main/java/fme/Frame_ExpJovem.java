/*
 * Builds the young-farmer holding page with three stacked tables for location, rural plots and
 * labour units, plus a mapping button tied to the location table. The constructor builds
 * everything through lazy getters and small local helpers for labels, scroll panes and tables. The
 * Geo button stays disabled until a non-empty row of the location table is selected, and the
 * table's listeners re-check this state. Clearing and validation go to the shared CBData.LocJovem,
 * PredJovem and MaoJovem objects in that order.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class Frame_ExpJovem extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JButton jButton_Geo = null;
	private JScrollPane jScrollPane_PromLocal = null;
	private JTable_Tip jTable_PromLocal = null;
	private JScrollPane jScrollPane_PredJovem = null;
	private JTable_Tip jTable_PredJovem = null;
	private JScrollPane jScrollPane_MaoDeObra = null;
	private JTable_Tip jTable_MaoDeObra = null;

	public Frame_ExpJovem() {
		initialize();
	}

	private void initialize() {
		// The height of 697 is the bottom of the last scroll pane (612 + 75 = 687) plus a 10-pixel
		// margin.
		setSize(670, 697);
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		titulo = jLabel_PAG.getText();
	}

	/**
	 * Local label helper: every label spans x 15 to 655 in the title font and goes straight onto
	 * jContentPane, so it works only after that panel has been created.
	 */
	private JLabel lb(String t, int y, int h) {
		JLabel l = new JLabel(t);
		l.setBounds(15, y, 640, h);
		l.setFont(fmeFrame.letra_titulo);
		jContentPane.add(l);
		return l;
	}

	private JScrollPane sp(JTable_Tip t, int y, int h) {
		JScrollPane s = new JScrollPane(t);
		s.setBounds(15, y, 640, h);
		s.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		s.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		s.setBorder(fmeFrame.bordo_gravado);
		return s;
	}

	/**
	 * Every table on this page shares the same constructor argument and an 18-pixel row height.
	 */
	private JTable_Tip tb() {
		JTable_Tip t = new JTable_Tip(36);
		t.setRowHeight(18);
		return t;
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jLabel_PAG = lb("   EXPLORAÇÃO DO JOVEM AGRICULTOR", 10, 30);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			lb("Localização da Exploração", 50, 18);
			jContentPane.add(getJButton_Geo());
			jContentPane.add(getJScrollPane_PromLocal());
			lb("Prédios Rústicos", 321, 18);
			jContentPane.add(getJScrollPane_PredJovem());
			lb("Mão-de-obra (UTA)", 590, 18);
			jContentPane.add(getJScrollPane_MaoDeObra());
		}
		return jContentPane;
	}

	public JButton getJButton_Geo() {
		if (jButton_Geo == null) {
			jButton_Geo = new JButton("Cartografia [GEO]");
			jButton_Geo.setBounds(505, 48, 150, 22);
			jButton_Geo.setFont(fmeFrame.letra);
			// Starts disabled, and only enable_PromLocal turns it on.
			jButton_Geo.setEnabled(false);
			jButton_Geo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// No null check is needed here, because enable_PromLocal enables the button
					// only while CBData.LocJovem is non-null.
					CBData.LocJovem.on_set_geo();
				}
			});
		}
		return jButton_Geo;
	}

	/**
	 * Enables the Geo button only when a row is selected, the data object exists and that row is
	 * not empty. With no selection getSelectedRow returns -1, so the button stays off and
	 * isRowEmpty is never called with a bad index.
	 */
	public void enable_PromLocal() {
		int row = getJTable_PromLocal().getSelectedRow();
		getJButton_Geo().setEnabled(row >= 0 && CBData.LocJovem != null && !CBData.LocJovem.isRowEmpty(row));
	}

	public JTable_Tip getJTable_PromLocal() {
		if (jTable_PromLocal == null) {
			jTable_PromLocal = tb();
			jTable_PromLocal.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					enable_PromLocal();
				}
			});
			// JTable fires "tableCellEditor" when an edit starts or ends. Re-checking at that
			// point lets the button turn on as soon as an edit fills a row that was empty before.
			jTable_PromLocal.addPropertyChangeListener("tableCellEditor", new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					enable_PromLocal();
				}
			});
		}
		return jTable_PromLocal;
	}

	public JScrollPane getJScrollPane_PromLocal() {
		if (jScrollPane_PromLocal == null) jScrollPane_PromLocal = sp(getJTable_PromLocal(), 74, 237);
		return jScrollPane_PromLocal;
	}

	public JTable_Tip getJTable_PredJovem() {
		if (jTable_PredJovem == null) jTable_PredJovem = tb();
		return jTable_PredJovem;
	}

	public JScrollPane getJScrollPane_PredJovem() {
		if (jScrollPane_PredJovem == null) jScrollPane_PredJovem = sp(getJTable_PredJovem(), 343, 237);
		return jScrollPane_PredJovem;
	}

	public JTable_Tip getJTable_MaoDeObra() {
		if (jTable_MaoDeObra == null) jTable_MaoDeObra = tb();
		return jTable_MaoDeObra;
	}

	public JScrollPane getJScrollPane_MaoDeObra() {
		if (jScrollPane_MaoDeObra == null) jScrollPane_MaoDeObra = sp(getJTable_MaoDeObra(), 612, 75);
		return jScrollPane_MaoDeObra;
	}

	public void clear_page() {
		if (CBData.LocJovem!=null) CBData.LocJovem.clear();
		if (CBData.PredJovem!=null) CBData.PredJovem.clear();
		if (CBData.MaoJovem!=null) CBData.MaoJovem.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("ExpJovem"));
		grp.add_grp(CBData.LocJovem.validar(null, "Localização da Exploração"));
		grp.add_grp(CBData.PredJovem.validar(null, "Prédios Rústicos"));
		grp.add_grp(CBData.MaoJovem.validar(null, "Mão-de-obra (UTA)"));
		return grp;
	}
}
