/*
 * Checks the messages of form validation. validar calls CBData.validar, which fills two parallel
 * vectors with each message and the page it opens, and joins them as "page|message" lines; GeoTest
 * uses the same text. Each test builds a wrong state, asserts the exact lines, then corrects the
 * inputs and asserts they are gone.
 */
package fme;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Vector;

import org.junit.Test;

public class ValidarTest extends Teste {

    // Mensagens de Página > Validar, cada uma com a página que abre
    static String validar() {
        Vector<String> l = new Vector<String>(), p = new Vector<String>();
        CBData.validar(l, p);
        String s = "";
        // p is indexed by l's positions, so both vectors must have the same length; trim drops the
        // message padding.
        for (int i = 0; i < l.size(); i++) s += p.get(i) + "|" + l.get(i).trim() + "\n";
        return s;
    }

    @Test
    public void formularioNovoListaOsObrigatoriosDeCadaPagina() {
        String v = validar();
        // Each page's heading lines are listed before its errors.
        assertTrue(v.contains("Promotor|01 - Identificação do Promotor\nPromotor|Dados Gerais\n"));
        assertTrue(v.contains("Promotor|Erro: Nome ou Designação Social - Preenchimento obrigatório"));
        assertTrue(v.contains("ProjAgr|Erro: Data de Início do Investimento - Preenchimento obrigatório"));
        assertTrue(v.contains("QInvAgr|Erro: Lista vazia"));
        assertTrue(v.contains("Docs3|15 - Documentos da Actividade\n"));
        // A new Formacao has nothing to report, so its page does not appear.
        assertFalse(v.contains("Formacao|"));
        escreve(CBData.Promotor, "nome", "Quinta do Vale");
        assertFalse(validar().contains("Nome ou Designação Social"));
    }

    @Test
    public void registosIdadeBalancoEDatas() {
        CBData.Promotor.getByName("carac_jur").setStringValue("101");
        // Born ten years before the current year, so the person is about 10, under 18; using the
        // clock keeps the case valid in any year.
        escreve(CBData.Agricultor, "data_nasc", (Calendar.getInstance().get(Calendar.YEAR) - 10) + "-01-01");
        CBData.AutoFin.PAG.getJCheckBox_BI_Sim().doClick();
        // A balance year of 2007 is more than one year before the 2009 candidature year.
        escreve(CBData.AutoFin, "data_bi", "2007-06-30");
        escreve(CBData.ProjAgr, "data_inicio", "2010-01-01");
        escreve(CBData.ProjAgr, "data_fim", "2009-12-31");
        String v = validar();
        assertTrue(v.contains("VariosAgro|Erro: A idade deve ser razoável, a partir de 18 anos"));
        assertTrue(v.contains("Empresa|Aviso: Ano do Balanço Intercalar deve ser o mesmo ou o anterior ao de Candidatura (2009)"));
        assertTrue(v.contains("ProjAgr|Erro: Data de Fim do Investimento anterior à Data de Início"));
        escreve(CBData.Agricultor, "data_nasc", "1980-01-01");
        escreve(CBData.AutoFin, "data_bi", "2009-06-30");
        escreve(CBData.ProjAgr, "data_fim", "2011-12-31");
        v = validar();
        assertFalse(v.contains("A idade") || v.contains("Balanço Intercalar deve") || v.contains("anterior à Data"));
    }

    @Test
    public void quadrosLivresElegivelPoligonoEHoras() {
        CBTabela_QInvAgr q = CBData.QInvAgr;
        edita(q, "design", 0, "Estufa");
        edita(q, "rubinv_d", 0, "Estufas");
        edita(q, "sem_iva", 0, "1000");
        // Eligible 1200 is greater than the 1000 invested.
        edita(q, "elegivel", 0, "1200");
        // Three digits where 13 are needed.
        edita(q, "poligono", 0, "123");
        edita(CBData.Formacao, "designacao", 0, "Poda");
        edita(CBData.Formacao, "n_horas", 0, "10");
        // Action 1 gets 5 hours against the 10 of Formacao, so the totals differ.
        edita(CBData.Formacao2, "n_accao_d", 0, "1");
        edita(CBData.Formacao2, "n_horas", 0, "5");
        String v = validar();
        assertTrue(v.contains("QInvAgr|Erro: Linha 1: o Elegível não pode ser superior ao Investimento"));
        assertTrue(v.contains("QInvAgr|Erro: Linha 1: Nº de polígono - Deve ter 13 dígitos"));
        assertTrue(v.contains("QInvAgr|Erro: Linha 1: Tipo de Investimento - Preenchimento obrigatório"));
        assertTrue(v.contains("Formacao|Erro: O nº total de horas das acções não coincide"));
        edita(q, "elegivel", 0, "800");
        edita(q, "poligono", 0, "1234567890123");
        edita(CBData.Formacao2, "n_horas", 0, "10");
        v = validar();
        assertFalse(v.contains("Elegível não") || v.contains("polígono") || v.contains("horas das acções"));
    }

    @Test
    public void quadroFixoFinanciamentoIgualAoInvestimento() {
        edita(CBData.Financ, "val_0", 0, "500");
        // Financing 500 against no investment.
        assertTrue(validar().contains("Financ|Erro: O Financiamento Total deve ser igual ao Investimento Total."));
        edita(CBData.QInvAgr, "sem_iva", 0, "500");
        // An investment of 500 in a scheduled month matches the 500 of financing.
        edita(CBData.QInvAgr, "calendario", 0, "2009-05");
        assertFalse(validar().contains("O Financiamento Total"));
    }

    @Test
    public void vendasLocalSectorEQuantidadeComPreco() {
        edita(CBData.LocalAgr, "descricao", 0, "Herdade");
        CBTabela_VendasAgr t = CBData.VendasAgr;
        edita(t, "n_estab", 0, "1");
        // A quantity without a price, and no sector.
        edita(t, "quant_p", 0, "10");
        String v = validar();
        assertTrue(v.contains("RentAgr1|Erro: Linha 1: Sector - Preenchimento obrigatório"));
        assertTrue(v.contains("RentAgr1|Erro: Linha 1: Preço - Quantidade e Preço indicam-se em conjunto"));
        edita(t, "sector_d", 0, "Turismo rural");
        // A sector that exists but is refused for this location.
        assertTrue(validar().contains("RentAgr1|Erro: Linha 1: Sector - Sector não permitido neste local"));
        edita(t, "sector_d", 0, "Cereais");
        edita(t, "activ_d", 0, "Trigo");
        edita(t, "preco_p", 0, "200");
        assertFalse(validar().contains("RentAgr1|Erro"));
    }
}
