/*
 * The main application window: a list of page captions on the left and the selected page in a
 * scroll pane on the right. Its menus start, open and save a form, validate it, and print or clear
 * the current page. The static Paginas registry must be filled by init before the constructor
 * runs. It supplies page names, captions and pages, and holds the current page name, which mostra
 * sets and pagina reads. The fonts and borders here are shared by the page frames. File work goes
 * through CBData, and the last file is remembered so that Gravar can skip the chooser.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileNameExtensionFilter;

public class fmeFrame extends JFrame {

    private static final long serialVersionUID = 1L;
    public static Font letra = new Font("Dialog", Font.PLAIN, 10);
    public static Font letra_titulo = new Font("Dialog", Font.BOLD, 12);
    public static Border bordo_gravado = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
    public static Border bordo_vazio = BorderFactory.createEmptyBorder();
    public static Border bordo_simples = BorderFactory.createLineBorder(java.awt.Color.GRAY);
    /**
     * Set by init. The order of nomes is the list order, and actual names the page on screen.
     */
    static CHPaginas Paginas;

    private JList jList_Paginas = null;
    /**
     * The last file opened or saved. It is null at start and after Novo, which makes Gravar ask
     * for a name.
     */
    private File ficheiro = null;
    private JScrollPane jScrollPane_Pagina = null;

    public fmeFrame() {
        super("Formulário PRODER");
        String[] captions = new String[Paginas.nomes.size()];
        // Captions follow the order of Paginas.nomes, so a list index maps straight back to a page
        // name.
        for (int i = 0; i < captions.length; i++) captions[i] = Paginas.getCaption(Paginas.nomes.get(i));
        jList_Paginas = new JList(captions);
        jList_Paginas.setFont(letra);
        jList_Paginas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList_Paginas.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // mostra selects the same index again, which is no change, so no second event
                // loops back here.
                if (jList_Paginas.getSelectedIndex() >= 0) mostra(Paginas.nomes.get(jList_Paginas.getSelectedIndex()));
            }
        });
        jScrollPane_Pagina = new JScrollPane();
        // Scrolls by one 18-pixel table row per scroll unit.
        jScrollPane_Pagina.getVerticalScrollBar().setUnitIncrement(18);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(jList_Paginas), jScrollPane_Pagina);
        split.setDividerLocation(260);
        getContentPane().add(split, BorderLayout.CENTER);

        JMenuBar mb = new JMenuBar();
        JMenu f = new JMenu("Ficheiro");
        item(f, "Novo", new ActionListener() {
            public void actionPerformed(ActionEvent e) { CBData.novo(); ficheiro = null; setTitle("Formulário PRODER"); }
        });
        item(f, "Abrir...", new ActionListener() {
            public void actionPerformed(ActionEvent e) { abrir(); }
        });
        item(f, "Gravar", new ActionListener() {
            public void actionPerformed(ActionEvent e) { gravar(ficheiro); }
        });
        item(f, "Gravar como...", new ActionListener() {
            public void actionPerformed(ActionEvent e) { gravar(null); }
        });
        f.addSeparator();
        item(f, "Sair", new ActionListener() {
            public void actionPerformed(ActionEvent e) { System.exit(0); }
        });
        JMenu p = new JMenu("Página");
        item(p, "Validar", new ActionListener() {
            public void actionPerformed(ActionEvent e) { validar(); }
        });
        item(p, "Imprimir página", new ActionListener() {
            public void actionPerformed(ActionEvent e) { ((Pagina_Base) pagina()).print_page(); }
        });
        item(p, "Limpar página", new ActionListener() {
            public void actionPerformed(ActionEvent e) { ((Pagina_Base) pagina()).clear_page(); }
        });
        mb.add(f);
        mb.add(p);
        setJMenuBar(mb);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(new Dimension(980, 720));
        // Fires the selection listener, so the first page is shown at start-up.
        jList_Paginas.setSelectedIndex(0);
    }

    File escolhe(boolean gravar) {
        JFileChooser fc = new JFileChooser(ficheiro);
        fc.setFileFilter(new FileNameExtensionFilter("Formulário PRODER (*.xml)", "xml"));
        // Cancelling or closing either dialog returns null.
        if ((gravar ? fc.showSaveDialog(this) : fc.showOpenDialog(this)) != JFileChooser.APPROVE_OPTION) return null;
        File f = fc.getSelectedFile();
        // Only when saving, a name without a dot gets .xml added: "proj" becomes "proj.xml", while
        // "proj.v2" is kept as it is.
        return gravar && !f.getName().contains(".") ? new File(f.getPath() + ".xml") : f;
    }

    void gravar(File f) {
        // A null file, which comes from Gravar como or from Gravar with no current file, asks the
        // user for one; cancelling stops here.
        if (f == null && (f = escolhe(true)) == null) return;
        try {
            CBData.gravar(f);
            // The file is remembered only after CBData.gravar succeeds. If saving fails, the
            // previous file and title stay.
            ficheiro = f;
            setTitle("Formulário PRODER - " + f.getName());
        } catch (Exception e) {
            aviso("Não foi possível gravar o ficheiro: " + e.getMessage());
        }
    }

    void abrir() {
        File f = escolhe(false);
        if (f == null) return;
        try {
            CBData.abrir(f);
            ficheiro = f;
            setTitle("Formulário PRODER - " + f.getName());
        } catch (Exception e) {
            aviso("O ficheiro " + f.getName() + " não é um Formulário PRODER válido: " + e.getMessage());
        }
    }

    void validar() {
        final Vector<String> l = new Vector<String>(), pags = new Vector<String>();
        // Messages and page names come back as parallel lists, so the message at an index belongs
        // to the page at the same index.
        CBData.validar(l, pags);
        if (l.isEmpty()) {
            JOptionPane.showMessageDialog(this, "O formulário não tem erros.", "Validar", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final JList lista = new JList(l);
        lista.setFont(letra);
        lista.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && lista.getSelectedIndex() >= 0) mostra(pags.get(lista.getSelectedIndex()));
            }
        });
        // This JDialog constructor makes a non-modal dialog, so the pages stay usable while the
        // message list is open.
        JDialog d = new JDialog(this, "Validar - duplo clique numa mensagem abre a sua página");
        d.getContentPane().add(new JScrollPane(lista));
        d.setSize(760, 480);
        d.setLocationRelativeTo(this);
        d.setVisible(true);
    }

    static void item(JMenu m, String texto, ActionListener a) {
        JMenuItem i = new JMenuItem(texto);
        i.addActionListener(a);
        m.add(i);
    }

    DefaultFrame pagina() {
        // Reads the shared Paginas.actual, so it returns the page that mostra last showed.
        return Paginas.getPage(Paginas.actual);
    }

    void mostra(String nome) {
        // Sets the current name before calling pagina, which depends on it.
        Paginas.actual = nome;
        jList_Paginas.setSelectedIndex(Paginas.nomes.indexOf(nome));
        DefaultFrame pag = pagina();
        pag.setVisible(true);
        jScrollPane_Pagina.setViewportView(pag);
    }

    static void aviso(String msg) {
        // With no display available, the message goes to standard error instead of a dialog.
        if (GraphicsEnvironment.isHeadless()) System.err.println(msg);
        else JOptionPane.showMessageDialog(null, msg, "Formulário PRODER", JOptionPane.WARNING_MESSAGE);
    }

    // Cria as páginas e os dados do formulário, sem a janela
    static void init() {
        Paginas = new CHPaginas();
        CBData.start();
        CBData.DadosGerais.init();
    }

    public static void main(String[] args) {
        // Runs on the Swing event thread. init comes first because the constructor reads Paginas.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                init();
                new fmeFrame().setVisible(true);
            }
        });
    }
}
