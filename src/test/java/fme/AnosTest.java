/*
 * Checks that the scope checkboxes, the candidature year and the project dates relabel and resize
 * the year columns of linked tables. It also checks that values entered in one table reach others,
 * such as Financ, Doc1 and VariaProv.
 */
package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class AnosTest extends Teste {

    static String titulo(CBTabela t, String col) {
        return t.cols[t.getColIndex(col)].title;
    }

    @Test
    public void ambitoMudaCabecalhosEColunaComp2() {
        assertEquals("2009", titulo(CBData.MaoJovem, "num_1"));
        CBData.Promotor.PAG.getJCheckBox_Ambito_J().doClick();
        // Ambito_J switches the year titles from calendar years to relative ones, with the first
        // year shown as 1ºAno.
        assertEquals("Situação<br>Inicial", titulo(CBData.MaoJovem, "num_p"));
        assertEquals("1ºAno", titulo(CBData.MaoJovem, "num_1"));
        CBData.Promotor.PAG.getJCheckBox_Ambito_A().doClick();
        CBData.Promotor.PAG.getJCheckBox_Ambito_E().doClick();
        // The auto column of VendasAgr shows after Ambito_E is clicked and is hidden after
        // Ambito_F.
        assertTrue(CBData.VendasAgr.cols[CBData.VendasAgr.getColIndex("auto")].visible);
        CBData.Promotor.PAG.getJCheckBox_Ambito_F().doClick();
        assertFalse(CBData.VendasAgr.cols[CBData.VendasAgr.getColIndex("auto")].visible);
    }

    @Test
    public void anoDeCandidaturaEDataDeFimMudamOsAnos() {
        escreve(CBData.DadosGerais, "ano_cand", "2011");
        assertEquals("2011", titulo(CBData.MaoJovem, "num_1"));
        assertEquals("2011", titulo(CBData.Financ, "val_0"));
        escreve(CBData.ProjAgr, "data_fim", "2013-12-31");
        // A candidature year of 2011 and an end date in 2013 give 3 years.
        assertEquals(3, CBData.VendasAgr.var);
        escreve(CBData.ProjInd, "data_inicio", "2012-01-01");
        escreve(CBData.ProjInd, "data_fim", "2013-06-30");
        assertEquals("2012", titulo(CBData.Financ, "val_0"));
        assertNull(titulo(CBData.Financ, "val_2"));
        assertEquals(3, CBData.VariaProv.var);
        // The vcol length of 5 is the 3 counted years plus two more columns.
        assertEquals(1 + 3 + 1, CBData.VariaProv.handler.vcol.length);
        edita(CBData.Financ, "val_1", 0, "700");
        escreve(CBData.ProjInd, "data_inicio", "2013-01-01");
        // val_1 was 2013. Moving the start to 2013 makes that year val_0, and the 700 follows it
        // there.
        assertEquals("700", CBData.Financ.getColValue("val_0", 0));
    }

    @Test
    public void anoDeCandidaturaNaoFicaVazio() {
        escreve(CBData.DadosGerais, "ano_cand", "2011");
        escreve(CBData.DadosGerais, "ano_cand", "");
        // An empty year is refused and 2011 is kept. Clearing the Promotor page restores 2009 and
        // leaves the name missing.
        assertEquals("2011", CBData.DadosGerais.getByName("ano_cand").v);
        ((Pagina_Base) fmeFrame.Paginas.getPage("Promotor")).clear_page();
        assertEquals("2009", CBData.DadosGerais.getByName("ano_cand").v);
        assertTrue(ValidarTest.validar().contains("Promotor|Erro: Nome ou Designação Social"));
    }

    @Test
    public void investimentosEntramNoPlanoPorAno() {
        CBTabela_QInvAgr q = CBData.QInvAgr;
        edita(q, "sem_iva", 0, "1000");
        edita(q, "calendario", 0, "2010-03");
        edita(q, "sem_iva", 1, "250");
        edita(q, "calendario", 1, "2011-07");
        edita(CBData.QInv, "montante", 0, "100");
        edita(CBData.QInv, "calendario", 0, "2011-01");
        CBTabela_Financ f = CBData.Financ;
        assertEquals("1000", f.getColValue("val_1", f.investimento));
        // val_1 is 2010 and val_2 is 2011, so the two 2011 entries add up to 250 + 100 = 350, and
        // the total is 1000 + 350 = 1350.
        assertEquals("350", f.getColValue("val_2", f.investimento));
        assertEquals("1350", f.getColValue("total", f.investimento));
    }

    @Test
    public void emprestimoBancarioAssinalaDocumento() {
        edita(CBData.Financ, "val_0", 1, "5000");
        // A value in row 1 of val_0 sets entry 1021 of Doc1 to "1", and emptying it resets that
        // entry to "".
        assertEquals("1", doc(CBData.Doc1, "1021"));
        edita(CBData.Financ, "val_0", 1, "");
        assertEquals("", doc(CBData.Doc1, "1021"));
    }

    @Test
    public void vendasVaoParaAVariacaoDosProveitos() {
        CBTabela_VendasAgr v = CBData.VendasAgr;
        edita(v, "quant_p", 0, "10");
        edita(v, "preco_p", 0, "20");
        edita(v, "quant_c", 0, "15");
        edita(v, "preco_c", 0, "20");
        // Sales go from 10 × 20 = 200 to 15 × 20 = 300, a change of 100 that shows in ano_1, in
        // ano_c and in the last row.
        assertEquals("100", CBData.VariaProv.getColValue("ano_1", 0));
        assertEquals("100", CBData.VariaProv.getColValue("ano_c", 0));
        assertEquals("100", CBData.VariaProv.getColValue("ano_c", CBData.VariaProv.dados.size() - 1));
    }
}
