/*
 * Shows the documents page, with a header, a bordered panel holding the document list area, a
 * notes label, and two commitment checkboxes. The components are created lazily by their getters.
 * set_params decides which checkboxes are shown. setComponentSize stacks everything below the list
 * and resizes the panel and frame, and it keeps the last list height and note count so that a
 * parameter change can lay out again.
 */
package fme;

import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

@SuppressWarnings("rawtypes")
public class Frame_Docs extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	public CBRegisto_Docs CBData_Docs;
	public boolean enviar, manter;
	private JPanel jContentPane = null;
	private JPanel jPanel_Docs = null;
	public JLabel jLabel_ColunaFrame = null;
	private JLabel jLabel_Assinale = null;
	public JLabel jLabel_Notas = null;
	private JCheckBox jCheckBox_Enviar = null;
	public JCheckBox jCheckBox_Enviar_Clear = new JCheckBox();
	private JCheckBox jCheckBox_Manter = null;
	public JCheckBox jCheckBox_Manter_Clear = new JCheckBox();
	private int lines_h = 0;
	private int notes_n = 0;

	public Frame_Docs() {
		initialize();
	}

	private void initialize() {
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		// Must follow setContentPane, because jLabel_PAG is created inside getJContentPane.
		titulo = jLabel_PAG.getText();
		// Lays out an empty list at first. enviar and manter are still false, so neither checkbox
		// takes any space.
		setComponentSize(0, 0);
	}

	@Override
	public void set_params(HashMap params) {
		super.set_params(params);
		// Only the exact string "true" enables a checkbox. A missing key gives false.
		enviar = "true".equals(params.get("enviar"));
		manter = "true".equals(params.get("manter"));
		getJCheckBox_Enviar().setVisible(enviar);
		getJCheckBox_Manter().setVisible(manter);
		// Lays out again with the stored sizes, so the shown checkboxes get their space.
		setComponentSize(lines_h, notes_n);
	}

	public void setComponentSize(int height, int notes) {
		lines_h = height;
		notes_n = notes;
		// Layout starts 20 pixels below the top of the column header and 6 pixels past the list.
		int y = jLabel_ColunaFrame.getY() + 20 + height + 6;
		// Each note line takes 14 pixels. For example, with the header at 10, a list height of 100
		// and 2 notes, this places the label at 136 with a height of 28.
		jLabel_Notas.setBounds(12, y, 616, notes * 14);
		y += notes * 14 + 4;
		getJCheckBox_Enviar().setLocation(8, y);
		// A hidden checkbox is still moved, but it adds no height.
		if (enviar) y += 22;
		getJCheckBox_Manter().setLocation(8, y);
		if (manter) y += 22;
		getJPanel_Docs().setSize(640, y + 6);
		// The frame adds 50 pixels for the panel's offset. Continuing the example with only enviar
		// shown, y = 190, so the panel is 196 high and the frame 256.
		setSize(670, 50 + y + 6 + 10);
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   DOCUMENTOS");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.add(jLabel_PAG);
			jContentPane.add(getJPanel_Docs());
		}
		return jContentPane;
	}

	/**
	 * Must be called before getJCheckBox_Enviar and getJCheckBox_Manter place their checkboxes,
	 * since it adds them to this panel.
	 */
	public JPanel getJPanel_Docs() {
		if (jPanel_Docs == null) {
			jLabel_ColunaFrame = new JLabel("Documentos", SwingConstants.CENTER);
			jLabel_ColunaFrame.setBounds(12, 10, 568, 21);
			jLabel_ColunaFrame.setFont(fmeFrame.letra);
			jLabel_ColunaFrame.setBorder(fmeFrame.bordo_simples);
			jLabel_Assinale = new JLabel("Assinale", SwingConstants.CENTER);
			jLabel_Assinale.setBounds(579, 10, 49, 21);
			jLabel_Assinale.setFont(fmeFrame.letra.deriveFont(fmeFrame.letra.getSize2D() - 2));
			jLabel_Assinale.setBorder(fmeFrame.bordo_simples);
			jLabel_Notas = new JLabel();
			jLabel_Notas.setVerticalAlignment(SwingConstants.TOP);
			jLabel_Notas.setFont(fmeFrame.letra);
			jPanel_Docs = new JPanel();
			jPanel_Docs.setLayout(null);
			jPanel_Docs.setBounds(15, 50, 640, 100);
			jPanel_Docs.setBorder(fmeFrame.bordo_gravado);
			jPanel_Docs.add(jLabel_ColunaFrame);
			jPanel_Docs.add(jLabel_Assinale);
			jPanel_Docs.add(jLabel_Notas);
			jPanel_Docs.add(getJCheckBox_Enviar());
			jPanel_Docs.add(getJCheckBox_Manter());
		}
		return jPanel_Docs;
	}

	public JCheckBox getJCheckBox_Enviar() {
		if (jCheckBox_Enviar == null) {
			jCheckBox_Enviar = new JCheckBox("Comprometo-me a apresentar os documentos assinalados quando solicitados");
			jCheckBox_Enviar.setBounds(8, 0, 620, 18);
			jCheckBox_Enviar.setFont(fmeFrame.letra);
			// Hidden until set_params enables it.
			jCheckBox_Enviar.setVisible(false);
		}
		return jCheckBox_Enviar;
	}

	public JCheckBox getJCheckBox_Manter() {
		if (jCheckBox_Manter == null) {
			jCheckBox_Manter = new JCheckBox("Comprometo-me a organizar um dossier com os documentos assinalados");
			jCheckBox_Manter.setBounds(8, 0, 620, 18);
			jCheckBox_Manter.setFont(fmeFrame.letra);
			jCheckBox_Manter.setVisible(false);
		}
		return jCheckBox_Manter;
	}

	public void clear_page() {
		// Does nothing when no data register is attached.
		if (CBData_Docs!=null) CBData_Docs.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(getName()));
		// Without a data register the group stays empty, and CHValid_Grp.linhas then shows no
		// lines for it.
		if (CBData_Docs!=null) grp.add_grp(CBData_Docs.validar(null,"Documentos"));
		return grp;
	}
}
