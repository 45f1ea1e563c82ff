/*
 * Builds the agricultural-sales page: a fixed-layout panel with a bordered title, a section label
 * and a scrolling JTable_Tip with a 90-pixel header and 18-pixel rows. The table and the scroll
 * pane are made lazily by their getters while the content pane is built. Unlike the other pages,
 * the data it clears and validates is the public CBData_VendasAgr field of this frame, which this
 * class never assigns itself. set_params also reads a livre flag from the page parameters.
 */
package fme;

import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_RentAgr1 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	public CBTabela_VendasAgr CBData_VendasAgr;
	public boolean livre;
	private JLabel jLabel_VendasAgr = null;
	private JScrollPane jScrollPane_VendasAgr = null;
	private JTable_Tip jTable_VendasAgr = null;

	public Frame_RentAgr1() {
		initialize();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void set_params(HashMap params) {
		// The base parameters are applied before livre is read, so the superclass sees the full
		// map first.
		super.set_params(params);
		// Only the exact string "true" sets the flag. A missing key gives false because
		// "true".equals(null) is false, and so do values such as "TRUE" or "yes".
		livre = "true".equals(params.get("livre"));
	}

	private void initialize() {
		// 373 is the scroll pane's top of 72, plus its height of 291, plus a 10-pixel margin.
		this.setSize(670, 373);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// This must come after setContentPane, since getJContentPane is what creates jLabel_PAG.
		titulo = jLabel_PAG.getText();
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   VENDAS - COMPONENTE AGRÍCOLA");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jLabel_VendasAgr = new JLabel();
			jLabel_VendasAgr.setBounds(15, 50, 640, 18);
			jLabel_VendasAgr.setText("Vendas da Componente Agrícola");
			jLabel_VendasAgr.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(jLabel_VendasAgr, null);
			jContentPane.add(getJScrollPane_VendasAgr(), null);
		}
		return jContentPane;
	}

	public JScrollPane getJScrollPane_VendasAgr() {
		if (jScrollPane_VendasAgr == null) {
			jScrollPane_VendasAgr = new JScrollPane();
			jScrollPane_VendasAgr.setBounds(15, 72, 640, 291);
			jScrollPane_VendasAgr.setViewportView(getJTable_VendasAgr());
			jScrollPane_VendasAgr.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_VendasAgr.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_VendasAgr.setBorder(fmeFrame.bordo_gravado);
		}
		return jScrollPane_VendasAgr;
	}

	public JTable_Tip getJTable_VendasAgr() {
		if (jTable_VendasAgr == null) {
			jTable_VendasAgr = new JTable_Tip(90);
			jTable_VendasAgr.setRowHeight(18);
		}
		return jTable_VendasAgr;
	}

	public void clear_page() {
		// Does nothing while the field is still null.
		if (CBData_VendasAgr!=null) CBData_VendasAgr.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("RentAgr1"));
		grp.add_grp(CBData_VendasAgr.validar(null, jLabel_VendasAgr.getText()));
		return grp;
	}
}
