package fme;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

// Registo dos dados do formulário
class CBData {

    static final String pir = "PRODER";
    static final String medida = "1.1.1";
    static final String agrupamento = "1";
    static String exportado = "0", T_subst = "", T = "", vs_lida = "";

    static CBGrupo_Header Header;
    static CBGrupo_Total Totais;
    static CBRegisto_DadosGerais DadosGerais;
    static CBRegisto_Promotor Promotor;
    static CBRegisto_Agricultor Agricultor;
    static CBRegisto_AutoFin AutoFin;
    static CBRegisto_Contas Contas;
    static CBRegisto_Proj ProjInd, ProjAgr;
    static CBRegisto_Docs Doc1, Doc2, Doc3;
    static CBTabela_Financ Financ;
    static CBTabela_Formacao Formacao;
    static CBTabela_Formacao2 Formacao2;
    static CBTabela_LocJovem LocJovem;
    static CBTabela_PredJovem PredJovem;
    static CBTabela_MaoJovem MaoJovem;
    static CBTabela_LocalAgr LocalAgr;
    static CBTabela_QInv QInv;
    static CBTabela_QInvAgr QInvAgr;
    static CBTabela_VariaCust VariaCust;
    static CBTabela_VariaProv VariaProv;
    static CBTabela_RentAgr RentAgr;
    static CBTabela_VendasAgr VendasAgr, VendasGest, VendasJAgr, VendasJTur;
    // Quadros de páginas que este formulário não tem
    static CBTabela ConstrMF, CultPerm, EfectRep, AniJovem, AniJComp, QIJovem, ProdJAgr, ProdJTur, CustosJAgr, CustosJTur,
            ParcelAgr, Animais, AniComp, ProdAgr, CustosAgr, CustosGest, ComAgro;

    /**
     * Handlers in the order of start(). xmlPrint writes them in this order, and abrir gives each
     * leaf value to the first one whose page and tag match its path.
     */
    static Vector<XMLDataHandler> lista = new Vector<XMLDataHandler>();
    static String geo_dir = System.getProperty("user.home") + File.separator + "PRODER" + File.separator + "geo";

    // Depois de criadas as páginas (fmeFrame.Paginas)
    static void start() {
        // Order matters: LocalAgr must exist before QInvAgr, RentAgr before VendasAgr, and
        // Animais/AniJovem before the Vendas tables that receive them.
        Header = new CBGrupo_Header();
        Totais = new CBGrupo_Total();
        Totais.tag = "Totais";
        DadosGerais = new CBRegisto_DadosGerais();
        Promotor = new CBRegisto_Promotor();
        ConstrMF = new CBTabela(); CultPerm = new CBTabela(); EfectRep = new CBTabela(); AniJovem = new CBTabela();
        AniJComp = new CBTabela(); QIJovem = new CBTabela(); ProdJAgr = new CBTabela(); ProdJTur = new CBTabela();
        CustosJAgr = new CBTabela(); CustosJTur = new CBTabela(); ParcelAgr = new CBTabela(); Animais = new CBTabela();
        AniComp = new CBTabela(); ProdAgr = new CBTabela(); CustosAgr = new CBTabela(); CustosGest = new CBTabela();
        VendasGest = new CBTabela_VendasAgr("RentGest", "VendasGest", CTabelas.EstabAgr, Animais, null, false, false);
        VendasJAgr = new CBTabela_VendasAgr("RentJAgr", "VendasJAgr", CTabelas.EstJovem, AniJovem, null, false, true);
        VendasJTur = new CBTabela_VendasAgr("RentJTur", "VendasJTur", CTabelas.EstJovem, AniJovem, null, true, true);
        Doc1 = new CBRegisto_Docs("Docs1", "Doc1", CTabelas.Docs1);
        Doc2 = new CBRegisto_Docs("Docs2", "Doc2", CTabelas.Docs2);
        Doc3 = new CBRegisto_Docs("Docs3", "Doc3", CTabelas.Docs3);
        Agricultor = new CBRegisto_Agricultor();
        AutoFin = new CBRegisto_AutoFin();
        LocJovem = new CBTabela_LocJovem();
        PredJovem = new CBTabela_PredJovem();
        MaoJovem = new CBTabela_MaoJovem();
        ProjAgr = new CBRegisto_Proj("ProjAgr", "ProjAgr");
        LocalAgr = new CBTabela_LocalAgr();
        QInvAgr = new CBTabela_QInvAgr(LocalAgr);
        ProjInd = new CBRegisto_Proj("QInv", "ProjInd");
        QInv = new CBTabela_QInv();
        RentAgr = new CBTabela_RentAgr();
        VendasAgr = new CBTabela_VendasAgr("RentAgr1", "VendasAgr", CTabelas.EstabAgr, Animais, RentAgr, false, false);
        VariaProv = new CBTabela_VariaProv();
        VariaCust = new CBTabela_VariaCust();
        Formacao = new CBTabela_Formacao();
        Formacao2 = new CBTabela_Formacao2();
        Financ = new CBTabela_Financ("Financ", "Financ", CTabelas.Financ);
        Contas = new CBRegisto_Contas("Financ", "Contas");
        // Only these are saved and read. The placeholder CBTabela objects (ConstrMF, CultPerm,
        // ...) are not in the list, so they never reach the file.
        XMLDataHandler[] l = {Header, Totais, DadosGerais, Promotor, Agricultor, AutoFin, LocJovem, PredJovem, MaoJovem,
            ProjAgr, LocalAgr, QInvAgr, ProjInd, QInv, VendasAgr, VariaProv, VariaCust, Formacao, Formacao2, Financ, Contas,
            Doc1, Doc2, Doc3};
        // Cleared so that a second call to start does not leave every handler in the list twice.
        lista.clear();
        for (XMLDataHandler x : l) lista.add(x);
    }

    // ---- Gravar, abrir e novo formulário

    // Cada objecto dentro do elemento da sua página (as duas tabelas "Estabs" ficam separadas)
    static String xmlPrint() {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Formulario>\n";
        for (XMLDataHandler x : lista) {
            // A handler with no page is written directly under Formulario. The others are wrapped
            // in their page element, e.g. <QInv><ProjInd>...</ProjInd></QInv>.
            String p = x.getPagina(), s = "<" + x.tag + ">\n" + x.xmlPrint() + "</" + x.tag + ">\n";
            xml += p == null ? s : "<" + p + ">\n" + s + "</" + p + ">\n";
        }
        return xml + "</Formulario>\n";
    }

    static void gravar(File f) throws IOException {
        // UTF-8 bytes, matching the encoding named in the XML declaration.
        Files.write(f.toPath(), xmlPrint().getBytes("UTF-8"));
    }

    // O ficheiro é lido todo antes de o formulário no ecrã mudar: um ficheiro inválido não o altera
    static void abrir(File f) throws Exception {
        final Vector<String[]> folhas = new Vector<String[]>();
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // If the parser does not support this feature, setFeature throws and abrir fails before
        // anything is read.
        spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);  // sem entidades externas
        spf.newSAXParser().parse(f, new DefaultHandler() {
            String path = "";
            StringBuilder texto = new StringBuilder();
            boolean folha = false;

            @Override
            public void startElement(String uri, String ln, String qName, Attributes a) {
                // path is the chain of open elements, e.g.
                // "/Formulario/Formacao/Formacao/Linha_3/n_horas".
                path += "/" + qName;
                // Only leaves are kept. folha stays true only when no child element starts between
                // this start and the matching end. Resetting it at each end keeps the parent's end
                // from being recorded.
                texto.setLength(0);
                folha = true;
            }

            @Override
            public void characters(char[] ch, int start, int length) {
                texto.append(ch, start, length);
            }

            @Override
            public void endElement(String uri, String ln, String qName) {
                // A leaf is stored with its parent's path, e.g. (".../Formacao/Linha_3",
                // "n_horas", "12"). CBTabela.xmlValue reads the line number from that path.
                path = path.substring(0, path.lastIndexOf('/'));
                if (folha) folhas.add(new String[] {path, qName, texto.toString()});
                folha = false;
            }
        });
        // Clears the form only after the whole file has parsed, then fills it from the collected
        // leaves.
        novo();
        for (String[] l : folhas)
            for (XMLDataHandler x : lista) {
                // Both sides end in "/" so whole names are compared: "/QInv/QInv/" does not match
                // a path under "/QInv/QInvAgr/". The first handler that matches takes the value.
                String p = x.getPagina();
                if ((l[0] + "/").contains((p == null ? "" : "/" + p) + "/" + x.tag + "/")) {
                    x.xmlValue(l[0], l[1], l[2]);
                    break;
                }
            }
        // After all values are in, the lookup lists, the year limits and the sums are recalculated
        // once from what was read.
        CTabelas.EstJovem.refresh();
        CTabelas.EstabAgr.refresh();
        on_update_proj_ind();
        for (XMLDataHandler x : lista)
            if (x instanceof CBTabela) ((CBTabela) x).refresh();
    }

    static void novo() {
        for (XMLDataHandler x : lista) {
            if (x instanceof CBRegisto) ((CBRegisto) x).clear();
            if (x instanceof CBTabela) ((CBTabela) x).reset();
        }
        exportado = "0";
        T_subst = "";
        T = "";
        // indexOf runs with the old Totais before the assignment. The new object takes the same
        // place in lista, so the field and the list keep pointing at the same object.
        lista.set(lista.indexOf(Totais), Totais = new CBGrupo_Total());
        Totais.tag = "Totais";
        // Runs after the clear loop above, so the values it sets are not erased.
        DadosGerais.init();
    }

    // Valida todas as páginas: as mensagens em l, a página de cada uma em pags
    static void validar(Vector<String> l, Vector<String> pags) {
        for (String nome : fmeFrame.Paginas.nomes)
            ((Pagina_Base) fmeFrame.Paginas.getPage(nome)).validar_pg().linhas(l, pags, nome, "");
    }

    static boolean no_ambito(String letra) {
        // False while Promotor is not yet created or has no such field. Only the value "1" counts
        // as checked.
        CHCampo c = Promotor == null ? null : Promotor.getByName("ambito_" + letra);
        return c != null && c.v.equals("1");
    }

    // ---- Anos dos quadros

    // Ano de uma data do registo; -1 sem data
    static int ano(CBRegisto proj, String campo) {
        // -1 when the register has no page or no date is parsed.
        Date d = proj.started ? CFType_Data.parse_date(proj.getByName(campo).v) : null;
        if (d == null) return -1;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.YEAR);
    }

    static int ano_cand() {
        CHCampo c = DadosGerais.getByName("ano_cand");
        // An empty year falls back to ano_inicial. A non-numeric value throws
        // NumberFormatException.
        return c == null || c.isEmpty() ? CFLib.VLD_ANO_CAND.ano_inicial : Integer.parseInt(c.v);
    }

    // Ano cruzeiro: o seguinte ao fim do investimento; sem data de fim, o quadro mantém os seus 20 anos
    static int ano_cruzeiro(CBRegisto proj, int anoB) {
        int f = ano(proj, "data_fim");
        // Kept between anoB+1 and anoB+19. With anoB 2020: end in 2023 gives 2024, end in 2050
        // gives 2039, end in 2015 gives 2021.
        return f == -1 ? anoB + 19 : Math.min(Math.max(f + 1, anoB + 1), anoB + 19);
    }

    // O plano do jovem agricultor não tem data de fim: mantém os seus 20 anos
    static void on_update_pro_jovem() {
        MaoJovem.on_update_limites(ano_cand(), ano_cand() + 19);
    }

    static void on_update_proj_agr() {
        int a = ano_cand();
        VendasAgr.on_update_limites(a, ano_cruzeiro(ProjAgr, a));
    }

    static void on_update_proj_ind() {
        // Balance year 2021 gives b = 2022. With no balance year and ano_cand 2023, b = 2023.
        CHCampo bal = AutoFin.started ? AutoFin.getByName("balanco") : null;
        // o primeiro ano dos quadros ("Ano +1") é o seguinte ao do pré-projecto
        int b = (bal == null || bal.isEmpty() ? ano_cand() - 1 : Integer.parseInt(bal.v)) + 1;
        VariaCust.on_update_limites(b, ano_cruzeiro(ProjInd, b));
        VariaProv.on_update_limites(b, ano_cruzeiro(ProjInd, b));
        if (!Financ.started) return;
        int i = ano(ProjInd, "data_inicio");
        if (i == -1) i = ano_cand();
        int f = ano(ProjInd, "data_fim");
        // The financing table has six year columns, so the end is kept between i and i+5. E.g. i
        // 2022 with end 2030 gives 2027.
        f = f == -1 ? i + 5 : Math.min(Math.max(f, i), i + 5);
        // os valores seguem os seus anos
        int d = i - Financ.ano_inicio;
        // Row columns 2..7 hold the six years starting at ano_inicio. With d = 2, column k takes
        // old column k+2, the last two become empty and the first two years are dropped. Skipped
        // when d = 0.
        for (int r = 0; r < Financ.dados.size() && d != 0; r++) {
            String[] row = Financ.row(r), v = new String[6];
            for (int k = 0; k < 6; k++) v[k] = k + d >= 0 && k + d < 6 ? row[2 + k + d] : "";
            System.arraycopy(v, 0, row, 2, 6);
        }
        Financ.on_update_limites(i, f);
        calc_dados_proj_ind();
    }

    // ---- Somas entre páginas

    static double montante(CBTabela t, int ano) {
        double s = 0;
        // Matches calendario values that start with the year, e.g. "2024-" for 2024. A null table
        // adds 0.
        for (int i = 0; t != null && i < t.dados.size(); i++)
            if (t.getColValue("calendario", i).startsWith(ano + "-")) s += _lib.to_double(t.getColValue("montante", i));
        return s;
    }

    // Investimento total do plano de financiamento, por ano, dos quadros de investimento
    static void calc_dados_proj_ind() {
        // investimento < 0 means the table has no investment row.
        if (Financ == null || Financ.investimento < 0) return;
        String[] row = Financ.row(Financ.investimento);
        // Each of the six year columns is the rounded sum of QInv and QInvAgr for that year.
        for (int k = 0; k < 6; k++)
            row[2 + k] = _lib.to_string(_lib.round(montante(QInv, Financ.ano_inicio + k) + montante(QInvAgr, Financ.ano_inicio + k)));
        Financ.on_update("val_0", Financ.investimento, row[2], "");
        Financ.refresh();
    }

    static void calc_dados_proj_agr() {
        calc_dados_proj_ind();
    }

    static void set_findoc() {
        if (Doc1 == null || !Doc1.started) return;
        for (int i = 0; i < Financ.dados.size(); i++) {
            // Financ row i pairs with row i of the CTabelas.Financ list, whose column 5 names a
            // Doc1 field. "*" marks rows with no document.
            String doc = CTabelas.Financ.data_table.get(i)[5];
            // The document is marked "1" while the row total is not zero, and emptied otherwise.
            if (!doc.equals("*"))
                Doc1.getByName("doc_" + doc).setStringValue(_lib.to_double(Financ.getColValue("total", i)) != 0 ? "1" : "");
        }
    }

    // ---- Cartografia [GEO]

    static void on_set_geo(CBTabela tab) {
        int row = tab.handler.j.getSelectedRow();
        // Does nothing when no row is selected or the selected row is empty.
        if (row < 0 || tab.isRowEmpty(row)) return;
        JFileChooser fc = new JFileChooser();
        fc.setMultiSelectionEnabled(true);
        fc.setDialogTitle("Cartografia [GEO] do Local " + tab.getColValue("n_estab", row));
        if (fc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) set_geo(tab, row, fc.getSelectedFiles());
    }

    static void set_geo(CBTabela tab, int row, File[] files) {
        try {
            new File(geo_dir).mkdirs();
            // Each selection gets a new, uniquely named folder under geo_dir. The old folder is
            // deleted only after every copy succeeds, so on an IOException the row keeps its
            // previous folder.
            File d = Files.createTempDirectory(new File(geo_dir).toPath(), "local_").toFile();
            for (File f : files) Files.copy(f.toPath(), new File(d, f.getName()).toPath());
            delete_geo(tab.getColValue("geo_dir", row));
            tab.updateValue("geo_dir", row, d.getPath());
            tab.refresh();
        } catch (IOException e) {
            fmeFrame.aviso("Não foi possível copiar a cartografia: " + e.getMessage());
        }
    }

    // Só as pastas dos locais, dentro de geo_dir: um ficheiro aberto pode indicar outra pasta qualquer
    static void delete_geo(String dir) {
        if (dir.length() == 0) return;
        // Only a direct child of geo_dir is removed: geo_dir/local_123 passes, but geo_dir itself
        // or geo_dir/a/b does not.
        if (!new File(geo_dir).toPath().toAbsolutePath().normalize().equals(new File(dir).toPath().toAbsolutePath().normalize().getParent())) return;
        File[] l = new File(dir).listFiles();
        for (int i = 0; l != null && i < l.length; i++) l[i].delete();
        new File(dir).delete();
    }

    static void clear_geo(CBTabela tab) {
        for (int i = 0; i < tab.dados.size(); i++) delete_geo(tab.getColValue("geo_dir", i));
    }
}
