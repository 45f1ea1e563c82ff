/*
 * Builds a fixed-layout Swing page that collects data about a promoter, and prints and validates
 * that data. The content pane holds a title label and two panels placed at the same spot: one for
 * an individual farmer and one for the person responsible for a collective operation. The
 * `individual` flag selects which panel shows and which validation runs, and `refresh` applies
 * that choice. Each widget is created lazily by its getter, and the field stays null until that
 * getter has run. Printing is handed to a `CHPrint` instance kept in `print_handler`, and clearing
 * and validation go through the shared `CBData` objects.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

@SuppressWarnings({"rawtypes", "unchecked"}) //evitar warnings de raw type in collections
public class Frame_VariosAgro extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Singular = null;
	private JLabel jLabel_Singular = null;
	private JLabel jLabel_Genero = null;
	private JCheckBox jCheckBox_Sexo_M = null;
	private JCheckBox jCheckBox_Sexo_F = null;
	// Placed on no panel but added to the sex button group. Selecting it is how both visible
	// choices end up unselected, because a Swing `ButtonGroup` keeps its selected button when that
	// button is set to false. It is public so code outside this class can reset the pair.
	public JCheckBox jCheckBox_Sexo_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_Sexo = null;
	private JLabel jLabel_Nasceu = null;
	private JTextField jTextField_Nasceu = null;
	private JLabel jLabel_Rendiment = null;
	private JCheckBox jCheckBox_Rend_Mais = null;
	private JCheckBox jCheckBox_Rend_Menos = null;
	// Hidden third member of the income group, used the same way as the sex reset box to leave
	// both Sim and Não unselected.
	public JCheckBox jCheckBox_Rend_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_Rend = null;
	private JLabel jLabel_TempTrab = null;
	private JLabel jLabel_TempAntes = null;
	private JTextField jTextField_TempAntes = null;
	private JLabel jLabel_TempDepois = null;
	private JTextField jTextField_TempDepois = null;
	private JPanel jPanel_Colectivo = null;
	private JLabel jLabel_Colectivo = null;
	private JLabel jLabel_DifereSN = null;
	private JCheckBox jCheckBox_Difere_Sim = null;
	private JCheckBox jCheckBox_Difere_Nao = null;
	// Hidden third member of the "differs" group. Selecting it also deselects Sim, which fires
	// Sim's listener, so `refresh` hides the responsible-person details.
	public JCheckBox jCheckBox_Difere_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_Difere = null;
	private JPanel jPanel_Difere = null;
	private JLabel jLabel_RespNome = null;
	private JTextField jTextField_RespNome = null;
	private JLabel jLabel_RespFunc = null;
	private JTextField jTextField_RespFunc = null;
	private JLabel jLabel_RespMovel = null;
	private JTextField jTextField_RespMovel = null;
	private JLabel jLabel_RespEMail = null;
	private JTextField jTextField_RespEMail = null;
	private JPanel jPanel_Qualificacao = null;
	private JLabel jLabel_Qualificacao = null;
	private JLabel jLabel_FQual0 = null;
	private JLabel jLabel_FQual1 = null;
	private JLabel jLabel_FQual2 = null;
	private JLabel jLabel_FQual3 = null;
	private JLabel jLabel_FQualC = null;
	private JLabel jLabel_QText0 = null;
	private JLabel jLabel_QText1 = null;
	private JLabel jLabel_QText2 = null;
	private JLabel jLabel_QText3 = null;
	private JCheckBox jCheckBox_Qual1 = null;
	private JCheckBox jCheckBox_Qual2 = null;
	private JCheckBox jCheckBox_Qual3 = null;
	public JCheckBox jCheckBox_Qual_Clear = new JCheckBox();
	private JPanel jPanel_Contab = null;
	private JLabel jLabel_Contit = null;
	private JLabel jLabel_Contab = null;
	private JCheckBox jCheckBox_Contab_Sim = null;
	private JCheckBox jCheckBox_Contab_Nao = null;
	// Hidden third member of the accounting group, used to clear the Sim/Não pair.
	public JCheckBox jCheckBox_Contab_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_Contab = null;
	private JPanel jPanel_ComAgro = null;
	private JLabel jLabel_ComAgro = null;
	private JScrollPane jScrollPane_ComAgro = null;
	// Sales table shown inside `jScrollPane_ComAgro`. Its width beyond that pane's width drives
	// the horizontal expansion used when printing.
	private JTable_Tip jTable_ComAgro = null;	
	// Chooses between the two panels in `refresh` and between `validar_1` and `validar_2` in
	// `validar_pg`. Change it through `set_individual` so the visible panel follows.
	public boolean individual = false;
	private String qualif = null;
	private String text_1 = null;
	private String text_2 = null;
	private String text_3 = null; 
	// Size reported by `getPreferredSize`. It does not follow the 670x958 size given in
	// `initialize` or the panel heights that `refresh` computes.
	private int my_height = 470;
	private int my_width  = 670;
	private JLabel jLabel_estadoCivil = null;
	private SteppedComboBox jSteppedCombo_estadoCivil = null;
	
	/**
	 *  Frame de controlo de página de caracterização
	 */
	public Frame_VariosAgro() {
		// Builds the whole widget tree at once, so every field reached from `getJContentPane` is
		// non-null once the constructor returns.
		initialize();
		
	}

	@Override
	public void set_params(HashMap params) {			
		// After the base class stores the parameters, `refresh` re-applies panel visibility so the
		// page matches the current `individual` flag and the "differs" choice.
		super.set_params(params);
		refresh();		
	}
	
	public void set_individual(boolean val){
		// Setting the field alone would leave the wrong panel showing, so `refresh` follows at
		// once.
		individual = val;
		refresh();
	}
	
	private void refresh(){
		// Exactly one of the two identification panels is visible, and both sit at (15,50) after
		// `initialize`.
		jPanel_Singular.setVisible(individual);
		jPanel_Colectivo.setVisible(!individual);
		// Details for a different responsible person show only while Sim is selected. Não, the
		// hidden reset box and no selection all hide them.
		jPanel_Difere.setVisible(jCheckBox_Difere_Sim.isSelected());
		// The collective panel's height ends 6 pixels below the details panel, or 6 pixels below
		// its top when hidden. With the details panel at y=66 and height 56, the height is
		// 66+56+6=128 when shown and 72 when hidden.
		jPanel_Colectivo.setSize(640,
				jPanel_Difere.getY() + (jPanel_Difere.isVisible() ? jPanel_Difere.getHeight() + 6 : 6));

        // Needed because visibility and size changed while no layout manager is in use.
        revalidate();
    }

	@Override
    public Dimension getPreferredSize(){
    	// Fixed at 670x470 whatever the panels currently measure.
    	return  new Dimension(my_width,my_height);
    }
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The page is given a 958-pixel height while the content pane itself is sized 655x457.
		this.setSize(670, 958);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With no layout manager, every child keeps the bounds set in its getter, and nothing is
		// moved when a panel hides.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// `jLabel_PAG` is not declared in this class but is created in `getJContentPane`. This
		// line must therefore stay after the content pane is set up, or it would read a null
		// label.
		titulo = jLabel_PAG.getText();
		// Both panels are moved to the same location, replacing the y of 275 given to the
		// collective panel in its getter. Only one is visible at a time.
		jPanel_Singular.setLocation(15,50);
		jPanel_Colectivo.setLocation(15,50);
	}
	
	// The row count is not read. The call only re-runs `refresh` so the layout and visibility are
	// recalculated.
	public void setComAgroSize(int linhas){
		this.refresh();
			
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Runs only on the first call, so later calls return the same pane without adding the
		// children again.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(15, 10, 640, 30);
			jLabel_PAG.setText("   CARACTERIZAÇÃO DO PROMOTOR");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(fmeFrame.bordo_gravado);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			jContentPane.setSize(new Dimension(655, 457));
			// Only the title and the two identification panels are added here. The qualification,
			// accounting and sales panels have getters but are not placed on this pane.
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Singular(), null);
			jContentPane.add(getJPanel_Colectivo(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Singular	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Singular() {
		// Builds the individual-farmer panel with absolute coordinates. A row at y=34 holds
		// marital status, y=61 sex and birth date, y=87 income, and y=161 the working days before
		// and after the investment.
		if (jPanel_Singular == null) {
			jLabel_estadoCivil = new JLabel();
			jLabel_estadoCivil.setBounds(new Rectangle(19, 34, 63, 18));
			jLabel_estadoCivil.setText("Estado Cívil:");
			jLabel_estadoCivil.setFont(fmeFrame.letra);
			jLabel_Singular = new JLabel();
			jLabel_Singular.setText("Identificação do Agricultor Individual");
			jLabel_Singular.setBounds(12, 10, 614, 18);
			jLabel_Singular.setFont(fmeFrame.letra_titulo);
			
			jLabel_Genero = new JLabel();
			jLabel_Genero.setBounds(19, 61, 50, 18);
			jLabel_Genero.setText("Género:");
			jLabel_Genero.setFont(fmeFrame.letra);
			
			jLabel_Nasceu = new JLabel();
			jLabel_Nasceu.setBounds(329, 61, 180, 18);
			jLabel_Nasceu.setText("<html>Data de Nascimento (aaaa-mm-dd)</html>");
			jLabel_Nasceu.setFont(fmeFrame.letra);
			jLabel_Rendiment = new JLabel();
			jLabel_Rendiment.setBounds(19, 87, 300, 36);
			jLabel_Rendiment.setText("<html>Os rendimentos obtidos na explora\u00e7\u00e3o s\u00e3o superiores a 50% do total de rendimentos?</html>");
			jLabel_Rendiment.setFont(fmeFrame.letra);
			
			jLabel_TempTrab = new JLabel();
			jLabel_TempTrab.setBounds(11, 133, 488, 18);
			jLabel_TempTrab.setText("Tempo de Trabalho do Beneficiário na Actividade (em dias / ano)");
			jLabel_TempTrab.setFont(fmeFrame.letra_titulo);
			jLabel_TempAntes = new JLabel();
			jLabel_TempAntes.setBounds(19, 161, 120, 18);
			jLabel_TempAntes.setText("Antes do Investimento");
			jLabel_TempAntes.setFont(fmeFrame.letra);
			jLabel_TempDepois = new JLabel();
			jLabel_TempDepois.setBounds(245, 161, 120, 18);
			jLabel_TempDepois.setText("Depois do Investimento");
			jLabel_TempDepois.setFont(fmeFrame.letra);
			jPanel_Singular = new JPanel();
			jPanel_Singular.setLayout(null);
			// The location set here is later replaced by `initialize`. Width 640 is also what
			// `print_page` uses as the base printed width.
			jPanel_Singular.setBounds(15, 50, 640, 219);
			jPanel_Singular.setBorder(fmeFrame.bordo_gravado);
			jPanel_Singular.add(jLabel_Singular, null);
			jPanel_Singular.add(jLabel_Genero, null);
			jPanel_Singular.add(getJCheckBox_Sexo_M(), null);
			jPanel_Singular.add(getJCheckBox_Sexo_F(), null);
			// Called only after both sex check boxes exist. `getJButtonGroup_Sexo` reads the
			// fields directly, and `ButtonGroup.add` skips nulls, so an earlier call would build a
			// group without them for good.
			getJButtonGroup_Sexo();
			jPanel_Singular.add(jLabel_Nasceu, null);
			jPanel_Singular.add(getJTextField_Nasceu(), null);
			jPanel_Singular.add(jLabel_Rendiment, null);
			jPanel_Singular.add(getJCheckBox_Rend_Mais(), null);
			jPanel_Singular.add(getJCheckBox_Rend_Menos(), null);
			// Same ordering rule as the sex group: both income boxes must already exist when the
			// group is first built.
			getJButtonGroup_Rend();
			jPanel_Singular.add(jLabel_TempTrab, null);
			jPanel_Singular.add(jLabel_TempAntes, null);
			jPanel_Singular.add(getJTextField_TempAntes(), null);
			jPanel_Singular.add(jLabel_TempDepois, null);
			jPanel_Singular.add(getJTextField_TempDepois(), null);
			jPanel_Singular.add(jLabel_estadoCivil, null);
			jPanel_Singular.add(getJSteppedComboBox_estadoCivil(), null);
		}
		return jPanel_Singular;
	}

	/**
	 * This method initializes jCheckBox_Sexo_M	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Sexo_M() {
		if (jCheckBox_Sexo_M == null) {
			jCheckBox_Sexo_M = new JCheckBox();
			jCheckBox_Sexo_M.setBounds(69, 61, 75, 18);
			jCheckBox_Sexo_M.setText("Masculino");
			jCheckBox_Sexo_M.setFont(fmeFrame.letra);
		}
		return jCheckBox_Sexo_M;
	}

	/**
	 * This method initializes jCheckBox_Sexo_F	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Sexo_F() {
		if (jCheckBox_Sexo_F == null) {
			jCheckBox_Sexo_F = new JCheckBox();
			jCheckBox_Sexo_F.setBounds(145, 61, 75, 18);
			jCheckBox_Sexo_F.setText("Feminino");
			jCheckBox_Sexo_F.setFont(fmeFrame.letra);
		}
		return jCheckBox_Sexo_F;
	}

	/**
	 * This method initializes jButtonGroup_Sexo	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_Sexo() {
		if (jButtonGroup_Sexo == null) {
			jButtonGroup_Sexo = new ButtonGroup();
			jButtonGroup_Sexo.add(jCheckBox_Sexo_M);
			jButtonGroup_Sexo.add(jCheckBox_Sexo_F);
			jButtonGroup_Sexo.add(jCheckBox_Sexo_Clear);
		}
		return jButtonGroup_Sexo;
	}

	/**
	 * This method initializes jTextField_Nasceu	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_Nasceu() {
		if (jTextField_Nasceu == null) {
			jTextField_Nasceu = new JTextField();
			jTextField_Nasceu.setBounds(509, 61, 66, 18);
			jTextField_Nasceu.setBorder(fmeFrame.bordo_simples);
			jTextField_Nasceu.setFont(fmeFrame.letra);
		}
		return jTextField_Nasceu;
	}

	/**
	 * This method initializes jCheckBox_Rend_Mais	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Rend_Mais() {
		if (jCheckBox_Rend_Mais == null) {
			jCheckBox_Rend_Mais = new JCheckBox();
			jCheckBox_Rend_Mais.setBounds(325, 87, 60, 36);
			jCheckBox_Rend_Mais.setText("Sim");
			jCheckBox_Rend_Mais.setFont(fmeFrame.letra);
		}
		return jCheckBox_Rend_Mais;
	}

	/**
	 * This method initializes jCheckBox_Rend_Menos	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Rend_Menos() {
		if (jCheckBox_Rend_Menos == null) {
			jCheckBox_Rend_Menos = new JCheckBox();
			jCheckBox_Rend_Menos.setBounds(385, 87, 60, 36);
			jCheckBox_Rend_Menos.setText("Não");
			jCheckBox_Rend_Menos.setFont(fmeFrame.letra);
		}
		return jCheckBox_Rend_Menos;
	}

	/**
	 * This method initializes jButtonGroup_Rend	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_Rend() {
		if (jButtonGroup_Rend == null) {
			jButtonGroup_Rend = new ButtonGroup();
			jButtonGroup_Rend.add(jCheckBox_Rend_Mais);
			jButtonGroup_Rend.add(jCheckBox_Rend_Menos);
			jButtonGroup_Rend.add(jCheckBox_Rend_Clear);
		}
		return jButtonGroup_Rend;
	}

	/**
	 * This method initializes jTextField_TempAntes	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_TempAntes() {
		if (jTextField_TempAntes == null) {
			jTextField_TempAntes = new JTextField();
			jTextField_TempAntes.setBounds(139, 161, 44, 18);
			jTextField_TempAntes.setBorder(fmeFrame.bordo_simples);
			jTextField_TempAntes.setFont(fmeFrame.letra);
		}
		return jTextField_TempAntes;
	}

	/**
	 * This method initializes jTextField_TempDepois	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_TempDepois() {
		if (jTextField_TempDepois == null) {
			jTextField_TempDepois = new JTextField();
			jTextField_TempDepois.setBounds(367, 161, 44, 18);
			jTextField_TempDepois.setBorder(fmeFrame.bordo_simples);
			jTextField_TempDepois.setFont(fmeFrame.letra);
		}
		return jTextField_TempDepois;
	}

	/**
	 * This method initializes jPanel_Colectivo	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Colectivo() {
		// Builds the collective panel: a title, the yes/no question about whether the responsible
		// person differs, and the details panel beneath it. Its initial height of 128 equals what
		// `refresh` computes with the details shown.
		if (jPanel_Colectivo == null) {
			jLabel_Colectivo = new JLabel();
			jLabel_Colectivo.setText("Identificação do Responsável pela Exploração");
			jLabel_Colectivo.setBounds(12, 10, 612, 18);
			jLabel_Colectivo.setFont(fmeFrame.letra_titulo);
			jLabel_DifereSN = new JLabel();
			jLabel_DifereSN.setBounds(12, 36, 508, 18);
			jLabel_DifereSN.setText("Os dados do responsável pela exploração são diferentes dos indicados no responsável pela operação?");
			jLabel_DifereSN.setFont(fmeFrame.letra);
			jPanel_Colectivo = new JPanel();
			jPanel_Colectivo.setLayout(null);
			jPanel_Colectivo.setBounds(13, 275, 640, 128);
			jPanel_Colectivo.setBorder(fmeFrame.bordo_gravado);
			jPanel_Colectivo.add(jLabel_Colectivo, null);
			jPanel_Colectivo.add(jLabel_DifereSN, null);
			jPanel_Colectivo.add(getJCheckBox_Difere_Sim(), null);
			jPanel_Colectivo.add(getJCheckBox_Difere_Nao(), null);
			// Must run after both "differs" boxes are created, because the group is built once
			// from whatever the fields hold then.
			getJButtonGroup_Difere();
			jPanel_Colectivo.add(getJPanel_Difere(), null);
		}
		return jPanel_Colectivo;
	}

	/**
	 * This method initializes jCheckBox_Difere_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Difere_Sim() {
		if (jCheckBox_Difere_Sim == null) {
			jCheckBox_Difere_Sim = new JCheckBox();
			jCheckBox_Difere_Sim.setBounds(525, 36, 55, 18);
			jCheckBox_Difere_Sim.setText("Sim");
			jCheckBox_Difere_Sim.setFont(fmeFrame.letra);
			// Only Sim has a listener. Selecting Não deselects Sim through the button group, which
			// fires this listener too, so both choices lead to `refresh`.
			jCheckBox_Difere_Sim.addItemListener(new ItemListener() { 
				public void itemStateChanged(ItemEvent e) {    
					Frame_VariosAgro.this.refresh();
				}
			});		
		}
		return jCheckBox_Difere_Sim;
	}

	/**
	 * This method initializes jCheckBox_Difere_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Difere_Nao() {
		if (jCheckBox_Difere_Nao == null) {
			jCheckBox_Difere_Nao = new JCheckBox();
			jCheckBox_Difere_Nao.setBounds(580, 36, 55, 18);
			jCheckBox_Difere_Nao.setText("Não");
			jCheckBox_Difere_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Difere_Nao;
	}

	/**
	 * This method initializes jButtonGroup_Difere	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_Difere() {
		if (jButtonGroup_Difere == null) {
			jButtonGroup_Difere = new ButtonGroup();
			jButtonGroup_Difere.add(jCheckBox_Difere_Sim);
			jButtonGroup_Difere.add(jCheckBox_Difere_Nao);
			jButtonGroup_Difere.add(jCheckBox_Difere_Clear);
		}
		return jButtonGroup_Difere;
	}

	/**
	 * This method initializes jPanel_Difere	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Difere() {
		if (jPanel_Difere == null) {
			jLabel_RespNome = new JLabel();
			jLabel_RespNome.setBounds(9, 4, 56, 18);
			jLabel_RespNome.setText("Nome");
			jLabel_RespNome.setFont(fmeFrame.letra);
			jLabel_RespFunc = new JLabel();
			jLabel_RespFunc.setBounds(9, 30, 56, 18);
			jLabel_RespFunc.setText("Função");
			jLabel_RespFunc.setFont(fmeFrame.letra);
			jLabel_RespMovel = new JLabel();
			jLabel_RespMovel.setBounds(352, 4, 56, 18);
			jLabel_RespMovel.setText("Telemóvel");
			jLabel_RespMovel.setFont(fmeFrame.letra);
			jLabel_RespEMail = new JLabel();
			jLabel_RespEMail.setBounds(352, 30, 56, 18);
			jLabel_RespEMail.setText("E-mail");
			jLabel_RespEMail.setFont(fmeFrame.letra);
			jPanel_Difere = new JPanel();
			jPanel_Difere.setLayout(null);
			// The y of 66 and height of 56 are what `refresh` adds to size the collective panel.
			// Moving or resizing this panel changes that height.
			jPanel_Difere.setBounds(8, 66, 624, 56);
			jPanel_Difere.add(jLabel_RespNome);
			jPanel_Difere.add(getJTextField_RespNome());
			jPanel_Difere.add(jLabel_RespFunc);
			jPanel_Difere.add(getJTextField_RespFunc());
			jPanel_Difere.add(jLabel_RespMovel);
			jPanel_Difere.add(getJTextField_RespMovel());
			jPanel_Difere.add(jLabel_RespEMail);
			jPanel_Difere.add(getJTextField_RespEMail());
		}
		return jPanel_Difere;
	}

	/**
	 * This method initializes jTextField_RespNome	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespNome() {
		if (jTextField_RespNome == null) {
			jTextField_RespNome = new JTextField();
			jTextField_RespNome.setBounds(69, 4, 256, 18);
			jTextField_RespNome.setBorder(fmeFrame.bordo_simples);
			jTextField_RespNome.setFont(fmeFrame.letra);
		}
		return jTextField_RespNome;
	}

	/**
	 * This method initializes jTextField_RespFunc	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespFunc() {
		if (jTextField_RespFunc == null) {
			jTextField_RespFunc = new JTextField();
			jTextField_RespFunc.setBounds(69, 30, 256, 18);
			jTextField_RespFunc.setBorder(fmeFrame.bordo_simples);
			jTextField_RespFunc.setFont(fmeFrame.letra);
		}
		return jTextField_RespFunc;
	}

	/**
	 * This method initializes jTextField_RespMovel	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespMovel() {
		if (jTextField_RespMovel == null) {
			jTextField_RespMovel = new JTextField();
			jTextField_RespMovel.setBounds(412, 4, 200, 18);
			jTextField_RespMovel.setBorder(fmeFrame.bordo_simples);
			jTextField_RespMovel.setFont(fmeFrame.letra);
		}
		return jTextField_RespMovel;
	}

	/**
	 * This method initializes jTextField_RespEMail	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	public JTextField getJTextField_RespEMail() {
		if (jTextField_RespEMail == null) {
			jTextField_RespEMail = new JTextField();
			jTextField_RespEMail.setBounds(412, 30, 200, 18);
			jTextField_RespEMail.setBorder(fmeFrame.bordo_simples);
			jTextField_RespEMail.setFont(fmeFrame.letra);
		}
		return jTextField_RespEMail;
	}

	/**
	 * This method initializes jPanel_Qualificacao	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Qualificacao() {
		// Builds the qualification grid. Bordered labels draw the rows and a right-hand column at
		// x=577, and each option check box sits centred in that column beside its text. These
		// boxes use no `ButtonGroup`: options 1 and 2 may both be ticked, and option 3 excludes
		// both.
		if (jPanel_Qualificacao == null) {
			jLabel_Qualificacao = new JLabel();
			jLabel_Qualificacao.setText("Qualificação");
			jLabel_Qualificacao.setBounds(12, 10, 614, 18);
			jLabel_Qualificacao.setFont(fmeFrame.letra_titulo);
			jLabel_FQual0 = new JLabel();
			jLabel_FQual0.setBounds(12, 36, 614, 34);
			jLabel_FQual0.setBorder(fmeFrame.bordo_simples);
			jLabel_FQual1 = new JLabel();
			jLabel_FQual1.setBounds(12, 69, 614, 49);
			jLabel_FQual1.setBorder(fmeFrame.bordo_simples);
			jLabel_FQual2 = new JLabel();
			jLabel_FQual2.setBounds(12, 117, 614, 49);
			jLabel_FQual2.setBorder(fmeFrame.bordo_simples);
			jLabel_FQual3 = new JLabel();
			jLabel_FQual3.setBounds(12, 165, 614, 49);
			jLabel_FQual3.setBorder(fmeFrame.bordo_simples);
			jLabel_FQualC = new JLabel();
			jLabel_FQualC.setBounds(577, 69, 49, 145);
			jLabel_FQualC.setBorder(fmeFrame.bordo_simples);
			jLabel_QText0 = new JLabel();
			jLabel_QText0.setBounds(20, 44, 600, 18);
			jLabel_QText0.setText("<html>\u00A71:</html>");
			jLabel_QText0.setFont(fmeFrame.letra);
			jLabel_QText1 = new JLabel();
			jLabel_QText1.setBounds(20, 77, 550, 33);
			jLabel_QText1.setText("<html>\u00A71 curso superior, médio, técnico-profissional ou equivalente nos domínios da agricultura, silvicultura ou pecuária.</html>");
			jLabel_QText1.setFont(fmeFrame.letra);
			jLabel_QText2 = new JLabel();
			jLabel_QText2.setBounds(20, 125, 550, 33);
			jLabel_QText2.setText("<html>\u00A71 trabalho na agricultura, silvicultura ou pecuária como empresário agrícola, assalariado ou em regime de mão-de-obra familiar nos cinco anos anteriores ao pedido de apoio e por período não inferior a três anos.</html>");
			jLabel_QText2.setFont(fmeFrame.letra);
			jLabel_QText3 = new JLabel();
			jLabel_QText3.setBounds(20, 173, 550, 33);
			jLabel_QText3.setText("<html>Não \u00A71 nenhuma da formação referida ou experiência de trabalho na agricultura, conforme descrito anteriormente.</html>");
			jLabel_QText3.setFont(fmeFrame.letra);
			jPanel_Qualificacao = new JPanel();
			jPanel_Qualificacao.setLayout(null);
			jPanel_Qualificacao.setBounds(15, 366, 640, 228);
			jPanel_Qualificacao.setBorder(fmeFrame.bordo_gravado);
			jPanel_Qualificacao.add(jLabel_Qualificacao, null);
			jPanel_Qualificacao.add(jLabel_FQual0, null);
			jPanel_Qualificacao.add(jLabel_FQual1, null);
			jPanel_Qualificacao.add(jLabel_FQual2, null);
			jPanel_Qualificacao.add(jLabel_FQual3, null);
			jPanel_Qualificacao.add(jLabel_FQualC, null);
			jPanel_Qualificacao.add(jLabel_QText0, null);
			jPanel_Qualificacao.add(jLabel_QText1, null);
			jPanel_Qualificacao.add(jLabel_QText2, null);
			jPanel_Qualificacao.add(jLabel_QText3, null);
			// All three qualification boxes are created here before any can change state. That
			// matters because each listener reads the others' fields.
			jPanel_Qualificacao.add(getJCheckBox_Qual1(), null);
			jPanel_Qualificacao.add(getJCheckBox_Qual2(), null);
			jPanel_Qualificacao.add(getJCheckBox_Qual3(), null);
		}
		return jPanel_Qualificacao;
	}

	/**
	 * This method initializes jCheckBox_Qual1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Qual1() {
		if (jCheckBox_Qual1 == null) {
			jCheckBox_Qual1 = new JCheckBox();
			jCheckBox_Qual1.setBounds(582, 74, 39, 39);
			jCheckBox_Qual1.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Qual1.addItemListener(new ItemListener() { 
				public void itemStateChanged(ItemEvent e) {    
					// Example: with option 3 ticked, ticking option 1 unticks option 3, and option
					// 2 keeps its state.
					if (jCheckBox_Qual1.isSelected()){
						jCheckBox_Qual3.setSelected(false);
					}
					
				}
			});		
			
		}
		return jCheckBox_Qual1;
	}

	/**
	 * This method initializes jCheckBox_Qual2	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Qual2() {
		if (jCheckBox_Qual2 == null) {
			jCheckBox_Qual2 = new JCheckBox();
			jCheckBox_Qual2.setBounds(582, 122, 39, 39);
			jCheckBox_Qual2.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Qual2.addItemListener(new ItemListener() { 
				public void itemStateChanged(ItemEvent e) {    
					// Same rule as option 1: ticking option 2 unticks option 3 only, so options 1
					// and 2 can be on together.
					if (jCheckBox_Qual2.isSelected()){
						jCheckBox_Qual3.setSelected(false);
					}
					
				}
			});		
		}
		return jCheckBox_Qual2;
	}

	/**
	 * This method initializes jCheckBox_Qual3	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Qual3() {
		if (jCheckBox_Qual3 == null) {
			jCheckBox_Qual3 = new JCheckBox();
			jCheckBox_Qual3.setBounds(582, 170, 39, 39);
			jCheckBox_Qual3.setHorizontalAlignment(SwingConstants.CENTER);
			jCheckBox_Qual3.addItemListener(new ItemListener() { 
				public void itemStateChanged(ItemEvent e) {    
					// Ticking option 3 unticks both 1 and 2. Those changes fire their listeners,
					// but neither acts, because their boxes are now unselected.
					if (jCheckBox_Qual3.isSelected()){
						jCheckBox_Qual1.setSelected(false);
						jCheckBox_Qual2.setSelected(false);
					}
					
				}
			});		
		}
		return jCheckBox_Qual3;
	}

	/**
	 * This method initializes jPanel_Contab	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Contab() {
		// Builds the accounting panel: one long question and a Sim/Não pair tied by a button group
		// that also holds the hidden reset box.
		if (jPanel_Contab == null) {
			jLabel_Contit = new JLabel();
			jLabel_Contit.setText("Contabilidade");
			jLabel_Contit.setBounds(12, 10, 614, 18);
			jLabel_Contit.setFont(fmeFrame.letra_titulo);
			jLabel_Contab = new JLabel();
			jLabel_Contab.setText("<html>Nos últimos 2 anos tem tido contabilidade organizada para a exploração agrícola e compromete-se a, durante a duração do contrato, continuar com a mesma?</html>");
			jLabel_Contab.setBounds(20, 36, 460, 36);
			jLabel_Contab.setFont(fmeFrame.letra);
			jPanel_Contab = new JPanel();
			jPanel_Contab.setLayout(null);
			jPanel_Contab.setBounds(15, 604, 640, 84);
			jPanel_Contab.setBorder(fmeFrame.bordo_gravado);
			jPanel_Contab.add(jLabel_Contit, null);
			jPanel_Contab.add(jLabel_Contab, null);
			jPanel_Contab.add(getJCheckBox_Contab_Sim(), null);
			jPanel_Contab.add(getJCheckBox_Contab_Nao(), null);
			// Called after both accounting boxes exist so the group contains them.
			getJButtonGroup_Contab();
		}
		return jPanel_Contab;
	}

	/**
	 * This method initializes jCheckBox_Contab_Sim	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Contab_Sim() {
		if (jCheckBox_Contab_Sim == null) {
			jCheckBox_Contab_Sim = new JCheckBox();
			jCheckBox_Contab_Sim.setBounds(480, 36, 60, 36);
			jCheckBox_Contab_Sim.setText("Sim");
			jCheckBox_Contab_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_Contab_Sim;
	}

	/**
	 * This method initializes jCheckBox_Contab_Nao	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	public JCheckBox getJCheckBox_Contab_Nao() {
		if (jCheckBox_Contab_Nao == null) {
			jCheckBox_Contab_Nao = new JCheckBox();
			jCheckBox_Contab_Nao.setBounds(540, 36, 60, 36);
			jCheckBox_Contab_Nao.setText("Não");
			jCheckBox_Contab_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Contab_Nao;
	}

	/**
	 * This method initializes jButtonGroup_Contab	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_Contab() {
		if (jButtonGroup_Contab == null) {
			jButtonGroup_Contab = new ButtonGroup();
			jButtonGroup_Contab.add(jCheckBox_Contab_Sim);
			jButtonGroup_Contab.add(jCheckBox_Contab_Nao);
			jButtonGroup_Contab.add(jCheckBox_Contab_Clear);
		}
		return jButtonGroup_Contab;
	}

	/**
	 * This method initializes jPanel_ComAgro	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_ComAgro() {
		// Builds the panel holding the title and the scroll pane of the sales table.
		if (jPanel_ComAgro == null) {
			jLabel_ComAgro = new JLabel();
			jLabel_ComAgro.setText("Vendas ou Entregas nos últimos 3 anos");
			jLabel_ComAgro.setBounds(12, 10, 301, 18);
			jLabel_ComAgro.setFont(fmeFrame.letra_titulo);
			jPanel_ComAgro = new JPanel();
			jPanel_ComAgro.setLayout(null);
			jPanel_ComAgro.setBounds(15, 698, 640, 230);
			jPanel_ComAgro.setBorder(fmeFrame.bordo_gravado);
			jPanel_ComAgro.add(jLabel_ComAgro, null);
			jPanel_ComAgro.add(getJScrollPane_ComAgro(), null);
		}
		return jPanel_ComAgro;
	}

	/**
	 * This method initializes jScrollPane_ComAgro	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ComAgro() {
		// Both scroll bars are disabled, so rows or columns beyond the 610x180 viewport cannot be
		// scrolled to on screen. Any extra width is handled only at print time, through
		// `dx_expand`.
		if (jScrollPane_ComAgro == null) {
			jScrollPane_ComAgro = new JScrollPane();
			jScrollPane_ComAgro.setBounds(14, 36, 610, 180);
			jScrollPane_ComAgro.setViewportView(getJTable_ComAgro());
			jScrollPane_ComAgro.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ComAgro.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_ComAgro.setBorder(fmeFrame.bordo_gravado);
			
		}
		return jScrollPane_ComAgro;
	}
	
	/**
	 * This method initializes jTable_ComAgro	
	 * 	
	 * @return fme.JTable_Tip	
	 */
	public JTable_Tip getJTable_ComAgro() {
		if (jTable_ComAgro == null) {
			// With rows 18 pixels high, at most ten rows fit in the 180-pixel-high viewport, and
			// fewer once the border takes its space.
			jTable_ComAgro = new JTable_Tip(48);
			jTable_ComAgro.setRowHeight(18);
		}
		return jTable_ComAgro;
	}
	
	@Override
	public void print_page() {
		// The page caption is read once and used below for the printed header, the page number
		// text and the footer.
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		
		// Extra width for printing is how far the table is wider than its scroll pane, never below
		// zero. Example: a 700-pixel table in the 610-pixel pane gives 90.
		print_handler.dx_expand = Math.max(0,getJTable_ComAgro().getWidth()-getJScrollPane_ComAgro().getWidth());
		int w = jPanel_Singular.getWidth()+print_handler.dx_expand;
		// Scales the page to the singular panel's width plus that expansion, with 5% added. With a
		// 90-pixel expansion: 640+90=730, and 730*1.05=766.5, truncated to 766.
		print_handler.scaleToWidth((int)(w * 1.05));
		
		print_handler.margem_x = 10;		
		print_handler.margem_y = 50;
		
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer takes the promoter's name from the shared promoter record's `nome` field.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;				
		print_handler.print_page();
	}
	
	@Override
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Relies on `print_page` having created `print_handler` first. Each page request from the
		// printing system is passed straight through.
		return print_handler.print(g, pf, pageIndex);
	}	
	
	@Override
	public void clear_page() {				
		// Each shared data object is cleared only if it exists, so clearing before those objects
		// are loaded does nothing rather than failing.
		if (CBData.Agricultor!=null) CBData.Agricultor.clear();
		if (CBData.ComAgro!=null) CBData.ComAgro.clear();
		
	}
	
	@Override
	public CHValid_Grp validar_pg() {
		// The group is titled with the caption for this page's key. The panel title that is
		// visible in the current mode is passed to the matching check: `validar_1` for an
		// individual, `validar_2` otherwise.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("VariosAgro"));
		if (individual){
			grp.add_grp(CBData.Agricultor.validar_1(null, jLabel_Singular.getText()));
		} else {
			grp.add_grp(CBData.Agricultor.validar_2(null, jLabel_Colectivo.getText()));
		}
		return grp;
	}
	
	/**
	 * This method initializes jSteppedCombo_estadoCivil	
	 * 	
	 * @return fme.SteppedComboBox	
	 */
	public SteppedComboBox getJSteppedComboBox_estadoCivil() {
		// Only styling and position are set here. The combo's entries are not filled in by this
		// class.
		if (jSteppedCombo_estadoCivil == null) {
			jSteppedCombo_estadoCivil = new SteppedComboBox();
			jSteppedCombo_estadoCivil.setBorder(fmeFrame.bordo_simples);
			jSteppedCombo_estadoCivil.setBounds(new Rectangle(90, 34, 176, 16));
			jSteppedCombo_estadoCivil.setFont(fmeFrame.letra);
			jSteppedCombo_estadoCivil.setBackground(Color.WHITE);
		}
		return jSteppedCombo_estadoCivil;
		
	}
	
}  //  @jve:decl-index=0:visual-constraint="10,10"
