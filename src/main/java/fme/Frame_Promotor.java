/*
 * Builds the promoter identification page. The first panel holds the general data: the application
 * year and the authorisation check box. The second holds the promoter's name, legal form,
 * accounting start date, VAT regime, pro-rata percentage, the contact for the operation and four
 * scope check boxes. Every widget is built once by a null-checked getter, and the constructor
 * assembles the whole tree. The VAT boxes are mutually exclusive through a ButtonGroup, while the
 * scope boxes can be combined. Clearing and validation go to the shared CBData.DadosGerais and
 * CBData.Promotor objects.
 */
package fme;

import java.awt.Color;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Frame_Promotor extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_DadosGerais = null;
	private JTextField jTextField_AnoCand = null;
	private JCheckBox jCheckBox_Aut = null;
	private JPanel jPanel_Promotor = null;
	private JTextField jTextField_Nome = null;
	private SteppedComboBox jSteppedComboBox_CaracJur = null;
	private JTextField jTextField_DataIniCont = null;
	private JCheckBox jCheckBox_Iva_Normal = null;
	private JCheckBox jCheckBox_Iva_ProRata = null;
	private JCheckBox jCheckBox_Iva_Isento = null;
	/**
	 * Invisible fourth member of the VAT button group, created eagerly and never placed on a
	 * panel. Since a ButtonGroup cannot return to having nothing selected, selecting this box is
	 * how the three visible VAT options can all be shown unticked.
	 */
	public JCheckBox jCheckBox_Iva_Clear = new JCheckBox();
	private JTextField jTextField_ProRata = null;
	private JTextField jTextField_RespNome = null;
	private JTextField jTextField_RespFunc = null;
	private JTextField jTextField_RespTelef = null;
	private JTextField jTextField_RespEMail = null;
	private JCheckBox jCheckBox_Ambito_J = null;
	private JCheckBox jCheckBox_Ambito_A = null;
	private JCheckBox jCheckBox_Ambito_E = null;
	private JCheckBox jCheckBox_Ambito_F = null;

	public Frame_Promotor() {
		initialize();
	}

	private void initialize() {
		// The height of 458 is the bottom of the promoter panel (148 + 300 = 448) plus a 10-pixel
		// margin.
		setSize(670, 458);
		setContentPane(getJContentPane());
		setResizable(false);
		setBorder(null);
		// This must come after setContentPane(getJContentPane()), because jLabel_PAG is assigned
		// only while the content pane is being built.
		titulo = jLabel_PAG.getText();
	}


	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jLabel_PAG = lb(jContentPane, "   IDENTIFICAÇÃO DO PROMOTOR", 15, 10, 640, fmeFrame.letra_titulo);
			jLabel_PAG.setSize(640, 30);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jContentPane.add(getJPanel_DadosGerais());
			jContentPane.add(getJPanel_Promotor());
		}
		return jContentPane;
	}

	private JPanel getJPanel_DadosGerais() {
		if (jPanel_DadosGerais == null) {
			jPanel_DadosGerais = new JPanel();
			jPanel_DadosGerais.setLayout(null);
			jPanel_DadosGerais.setBounds(15, 50, 640, 88);
			jPanel_DadosGerais.setBorder(fmeFrame.bordo_gravado);
			lb(jPanel_DadosGerais, "Dados Gerais", 12, 10, 614, fmeFrame.letra_titulo);
			lb(jPanel_DadosGerais, "Ano de Candidatura", 20, 36, 130, fmeFrame.letra);
			jPanel_DadosGerais.add(getjTextField_AnoCand());
			// The authorisation box is a plain check box in no group, so it can be ticked and
			// unticked freely.
			jPanel_DadosGerais.add(getJCheckBox_Aut());
		}
		return jPanel_DadosGerais;
	}

	public JTextField getjTextField_AnoCand() {
		if (jTextField_AnoCand == null) jTextField_AnoCand = tf(150, 36, 44);
		return jTextField_AnoCand;
	}

	public JCheckBox getJCheckBox_Aut() {
		if (jCheckBox_Aut == null) jCheckBox_Aut = cb("Autorizo a utilização dos dados deste formulário para fins de gestão e avaliação", 16, 60, 610);
		return jCheckBox_Aut;
	}

	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			jPanel_Promotor.setBounds(15, 148, 640, 300);
			jPanel_Promotor.setBorder(fmeFrame.bordo_gravado);
			lb(jPanel_Promotor, "Promotor", 12, 10, 614, fmeFrame.letra_titulo);
			lb(jPanel_Promotor, "Nome", 20, 36, 110, fmeFrame.letra);
			jPanel_Promotor.add(getJTextField_Nome());
			lb(jPanel_Promotor, "Natureza jurídica", 20, 62, 110, fmeFrame.letra);
			jPanel_Promotor.add(getJSteppedComboBox_CaracJur());
			lb(jPanel_Promotor, "Data de início da contabilidade (aaaa-mm-dd)", 20, 88, 270, fmeFrame.letra);
			jPanel_Promotor.add(getJTextField_DataIniCont());
			lb(jPanel_Promotor, "Regime de IVA", 20, 114, 110, fmeFrame.letra);
			jPanel_Promotor.add(getJCheckBox_Iva_Normal());
			jPanel_Promotor.add(getJCheckBox_Iva_ProRata());
			jPanel_Promotor.add(getJCheckBox_Iva_Isento());
			// Only one VAT regime can be selected at a time. The fourth member is the hidden clear
			// box, not one of the visible options.
			ButtonGroup g = new ButtonGroup();
			g.add(jCheckBox_Iva_Normal);
			g.add(jCheckBox_Iva_ProRata);
			g.add(jCheckBox_Iva_Isento);
			g.add(jCheckBox_Iva_Clear);
			lb(jPanel_Promotor, "% pro rata", 400, 114, 70, fmeFrame.letra);
			// The pro-rata field sits to the right of the VAT options on the same row (y 114).
			// Nothing on this page links whether it is enabled to the Pro rata choice.
			jPanel_Promotor.add(getJTextField_ProRata());
			lb(jPanel_Promotor, "Responsável pela operação", 12, 144, 614, fmeFrame.letra_titulo);
			lb(jPanel_Promotor, "Nome", 20, 170, 56, fmeFrame.letra);
			jPanel_Promotor.add(getJTextField_RespNome());
			lb(jPanel_Promotor, "Função", 20, 196, 56, fmeFrame.letra);
			jPanel_Promotor.add(getJTextField_RespFunc());
			lb(jPanel_Promotor, "Telefone", 352, 170, 56, fmeFrame.letra);
			jPanel_Promotor.add(getJTextField_RespTelef());
			lb(jPanel_Promotor, "E-mail", 352, 196, 56, fmeFrame.letra);
			jPanel_Promotor.add(getJTextField_RespEMail());
			lb(jPanel_Promotor, "Âmbito da operação", 12, 226, 614, fmeFrame.letra_titulo);
			// These four scope boxes are left out of any ButtonGroup, so any combination of them,
			// including none, can be selected.
			jPanel_Promotor.add(getJCheckBox_Ambito_J());
			jPanel_Promotor.add(getJCheckBox_Ambito_A());
			jPanel_Promotor.add(getJCheckBox_Ambito_E());
			jPanel_Promotor.add(getJCheckBox_Ambito_F());
		}
		return jPanel_Promotor;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) jTextField_Nome = tf(130, 36, 496);
		return jTextField_Nome;
	}

	/**
	 * Built by hand instead of with tf, because it is a combo box. It is styled with the same
	 * border, font and 18-pixel height as the text fields, plus a white background. Its items are
	 * not filled in here.
	 */
	public SteppedComboBox getJSteppedComboBox_CaracJur() {
		if (jSteppedComboBox_CaracJur == null) {
			jSteppedComboBox_CaracJur = new SteppedComboBox();
			jSteppedComboBox_CaracJur.setBounds(130, 62, 496, 18);
			jSteppedComboBox_CaracJur.setBorder(fmeFrame.bordo_simples);
			jSteppedComboBox_CaracJur.setFont(fmeFrame.letra);
			jSteppedComboBox_CaracJur.setBackground(Color.WHITE);
		}
		return jSteppedComboBox_CaracJur;
	}

	public JTextField getJTextField_DataIniCont() {
		if (jTextField_DataIniCont == null) jTextField_DataIniCont = tf(290, 88, 70);
		return jTextField_DataIniCont;
	}

	public JCheckBox getJCheckBox_Iva_Normal() {
		if (jCheckBox_Iva_Normal == null) jCheckBox_Iva_Normal = cb("Normal", 130, 114, 80);
		return jCheckBox_Iva_Normal;
	}

	public JCheckBox getJCheckBox_Iva_ProRata() {
		if (jCheckBox_Iva_ProRata == null) jCheckBox_Iva_ProRata = cb("Pro rata", 210, 114, 80);
		return jCheckBox_Iva_ProRata;
	}

	public JCheckBox getJCheckBox_Iva_Isento() {
		if (jCheckBox_Iva_Isento == null) jCheckBox_Iva_Isento = cb("Isento", 290, 114, 80);
		return jCheckBox_Iva_Isento;
	}

	public JTextField getJTextField_ProRata() {
		if (jTextField_ProRata == null) jTextField_ProRata = tf(470, 114, 50);
		return jTextField_ProRata;
	}

	public JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) jTextField_RespNome = tf(76, 170, 256);
		return jTextField_RespNome;
	}

	public JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) jTextField_RespFunc = tf(76, 196, 256);
		return jTextField_RespFunc;
	}

	public JTextField getJTextField_RespTelef() {
		if (jTextField_RespTelef == null) jTextField_RespTelef = tf(412, 170, 214);
		return jTextField_RespTelef;
	}

	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail == null) jTextField_RespEMail = tf(412, 196, 214);
		return jTextField_RespEMail;
	}

	public JCheckBox getJCheckBox_Ambito_J() {
		if (jCheckBox_Ambito_J == null) jCheckBox_Ambito_J = cb("Jovem agricultor", 16, 252, 314);
		return jCheckBox_Ambito_J;
	}

	public JCheckBox getJCheckBox_Ambito_A() {
		if (jCheckBox_Ambito_A == null) jCheckBox_Ambito_A = cb("Componente agrícola", 330, 252, 296);
		return jCheckBox_Ambito_A;
	}

	public JCheckBox getJCheckBox_Ambito_E() {
		if (jCheckBox_Ambito_E == null) jCheckBox_Ambito_E = cb("Componente 2 (transformação e comercialização)", 16, 274, 314);
		return jCheckBox_Ambito_E;
	}

	public JCheckBox getJCheckBox_Ambito_F() {
		if (jCheckBox_Ambito_F == null) jCheckBox_Ambito_F = cb("Componente florestal", 330, 274, 296);
		return jCheckBox_Ambito_F;
	}

	public void clear_page() {
		if (CBData.DadosGerais!=null) CBData.DadosGerais.clear();
		// init runs after clear, so whatever init sets is not wiped out by the clear that comes
		// before it. Both steps are skipped if DadosGerais does not exist.
		if (CBData.DadosGerais!=null) CBData.DadosGerais.init();
		if (CBData.Promotor!=null) CBData.Promotor.clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Promotor"));
		// Validation reaches both data objects without a null check, so it needs them to exist.
		// Results are grouped under the page caption, first "Dados Gerais" and then "Promotor".
		grp.add_grp(CBData.DadosGerais.validar(null, "Dados Gerais"));
		grp.add_grp(CBData.Promotor.validar(null, "Promotor"));
		return grp;
	}
}
