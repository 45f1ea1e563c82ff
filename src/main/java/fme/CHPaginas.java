/*
 * Registers the form pages in the order they are added, each under a short name with its caption
 * and an instance of its frame class. getPage and getCaption look pages up by name, and actual
 * holds the current page name, starting at Promotor.
 */
package fme;

import java.util.HashMap;
import java.util.Vector;

// Registo das páginas do formulário
@SuppressWarnings({"rawtypes", "unchecked"})
class CHPaginas {

    // nomes keeps the order pages were added in, which the HashMaps do not preserve.
    Vector<String> nomes = new Vector<String>();
    HashMap<String, DefaultFrame> paginas = new HashMap<String, DefaultFrame>();
    HashMap<String, String> captions = new HashMap<String, String>();
    String actual = "Promotor";

    CHPaginas() {
        add("Promotor", "01 - Identificação do Promotor", new Frame_Promotor());
        add("VariosAgro", "02 - Caracterização do Promotor", new Frame_VariosAgro());
        add("Empresa", "03 - Autonomia Financeira", new Frame_Empresa());
        add("ExpJovem", "04 - Exploração do Jovem Agricultor", new Frame_ExpJovem());
        add("ProjAgr", "05 - Projecto Agrícola", new Frame_ProjAgr());
        add("QInvAgr", "06 - Investimentos - Componente Agrícola", new Frame_QInvAgr());
        add("QInv", "07 - Investimentos - Componente 2", new Frame_QInv());
        // Flags such as "livre", "enviar" and "manter" become parameters with the value "true" on
        // that page; pages without flags get an empty map.
        add("RentAgr1", "08 - Vendas - Componente Agrícola", new Frame_RentAgr1(), "livre");
        add("VariaProv", "09 - Variação dos Proveitos", new Frame_VariaProv());
        add("VariaCust", "10 - Variação dos Custos", new Frame_VariaCust());
        add("Formacao", "11 - Formação", new Frame_Formacao());
        add("Financ", "12 - Plano de Financiamento", new Frame_Financ());
        // Docs1 to Docs3 are separate Frame_Docs instances told apart by their name and flags.
        add("Docs1", "13 - Documentos do Promotor", new Frame_Docs(), "enviar");
        add("Docs2", "14 - Documentos da Localização", new Frame_Docs());
        add("Docs3", "15 - Documentos da Actividade", new Frame_Docs(), "manter");
    }

    // params: nomes dos parâmetros com valor "true"
    void add(String nome, String caption, DefaultFrame pag, String... params) {
        HashMap p = new HashMap();
        for (String s : params) p.put(s, "true");
        pag.set_params(p);
        pag.setName(nome);
        nomes.add(nome);
        paginas.put(nome, pag);
        captions.put(nome, caption);
    }

    // Returns null for an unknown name, which the CBRegisto and CBTabela subclass constructors
    // check before binding fields.
    DefaultFrame getPage(String nome) {
        return paginas.get(nome);
    }

    String getCaption() {
        return getCaption(actual);
    }

    String getCaption(String nome) {
        return captions.get(nome);
    }
}
