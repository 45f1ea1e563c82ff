/*
 * Exercises the form pages and the rules between data classes. These include validators that keep
 * the last good value, combos filtered by another column, location renumbering carried into the
 * tables that point at it, derived amounts and totals, and document flags set by answers on other
 * pages. Edits go through Teste.edita and escreve so the user's handlers run, and doc reads one
 * document flag. The last tests check that clearing a page or deleting a row recomputes what other
 * tables derive from it.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.table.TableCellEditor;

import org.junit.Test;

public class PaginasTest extends Teste {

    @Test
    public void todasAsPaginasComOsSeusDados() {
        // Fifteen pages are registered; each must have a non-blank title and a height over 100, so
        // it was actually built.
        assertEquals(15, fmeFrame.Paginas.nomes.size());
        for (String n : fmeFrame.Paginas.nomes) {
            DefaultFrame p = fmeFrame.Paginas.getPage(n);
            assertTrue(n, p.titulo.trim().length() > 0 && p.getHeight() > 100);
        }
        for (XMLDataHandler x : CBData.lista)
            assertTrue(x.tag, !(x instanceof CBRegisto) || ((CBRegisto) x).started);
        assertEquals("2009", CBData.DadosGerais.getByName("ano_cand").v);
    }

    @Test
    public void camposGuardamOValorERecusamOsErrados() {
        escreve(CBData.Agricultor, "data_nasc", "1980-02-03");
        // Month 13 is refused, and the earlier valid date remains in both the value and the text
        // field.
        escreve(CBData.Agricultor, "data_nasc", "2009-13-45");
        assertEquals("1980-02-03", CBData.Agricultor.getByName("data_nasc").v);
        assertEquals("1980-02-03", ((CHCampo_Text) CBData.Agricultor.getByName("data_nasc")).f.getText());
        escreve(CBData.Promotor, "resp_email", "sem.arroba");
        // An address without @ is refused; with no earlier value the field stays empty.
        assertEquals("", CBData.Promotor.getByName("resp_email").v);
        edita(CBData.QInv, "montante", 0, "abc");
        // Non-numeric text in a numeric cell is refused.
        assertEquals("", CBData.QInv.getColValue("montante", 0));
        CBData.Promotor.PAG.getJSteppedComboBox_CaracJur().setSelectedItem("Cooperativa");
        // Choosing by label stores the matching code.
        assertEquals("303", CBData.Promotor.getByName("carac_jur").v);
    }

    @Test
    public void concelhoFiltraFreguesiasELocaisRenumeram() {
        CBTabela_LocalAgr l = CBData.LocalAgr;
        edita(l, "concelho_d", 0, "Évora");
        SteppedComboBox c = new SteppedComboBox();
        l.populate(c, "freguesia_d", 0);
        // The freguesia list is filtered by the concelho of the same row.
        assertEquals(4, c.getItemCount());
        edita(l, "freguesia_d", 0, "Bacelo");
        // Choosing the freguesia label stores its code.
        assertEquals("070501", l.getColValue("freguesia", 0));
        edita(l, "concelho_d", 0, "Porto");
        // Changing concelho clears a freguesia chosen under the old one.
        assertEquals("", l.getColValue("freguesia_d", 0));
        edita(l, "descricao", 1, "Pomar");
        edita(l, "descricao", 2, "Vinha");
        // n_estab follows row position, so the third location gets 3.
        assertEquals("3", l.getColValue("n_estab", 2));
        edita(CBData.QInvAgr, "n_estab", 0, "3");
        // Clearing row 1 removes Pomar, Vinha moves to 2, and QInvAgr's reference to 3 follows it
        // to 2.
        edita(l, "descricao", 1, "");
        assertEquals("2", CBData.QInvAgr.getColValue("n_estab", 0));
        assertEquals(3, CBData.QInvAgr.cboEstabs.getItemCount());
        edita(CBData.VendasAgr, "n_estab", 0, "1");
        l.handler.j.setRowSelectionInterval(0, 0);
        // Deleting location 1 shifts QInvAgr's 2 down to 1 and clears VendasAgr's reference to the
        // deleted row.
        l.on_del_row();
        assertEquals("1", CBData.QInvAgr.getColValue("n_estab", 0));
        assertEquals("", CBData.VendasAgr.getColValue("n_estab", 0));
    }

    @Test
    public void sectorFiltraActividadesEPreencheUnidades() {
        CBTabela_VendasAgr v = CBData.VendasAgr;
        edita(CBData.LocalAgr, "descricao", 0, "Herdade");
        edita(v, "n_estab", 0, "1");
        edita(v, "sector_d", 0, "Bovinos de leite");
        SteppedComboBox c = new SteppedComboBox();
        v.populate(c, "activ_d", 0);
        int n = 1;
        // Expected size is the VendeLink rows linked to the chosen sector plus one more item.
        for (String[] l : CTabelas.VendeLink.data_table) if (l[0].equals("21")) n++;
        assertEquals(n, c.getItemCount());
        // The label for activity 906 is looked up in ActivAgro; choosing it stores 906 and fills
        // the unit.
        edita(v, "activ_d", 0, CTabelas.ActivAgro.lookup(0, "906", 1));
        assertEquals("906", v.getColValue("activ", 0));
        assertEquals("l", v.getColValue("uni_c", 0));
    }

    @Test
    public void listaDeSectoresSegueOLocalDaLinha() {
        CBTabela_VendasAgr v = CBData.VendasAgr;
        edita(CBData.LocalAgr, "descricao", 0, "Herdade");
        edita(v, "n_estab", 1, "1");
        int m = 0;
        while (v.handler.vcol[m] != v.getColIndex("sector_d")) m++;
        TableCellEditor e = v.handler.j.getColumnModel().getColumn(m).getCellEditor();
        // The sector editor depends on the row: row 0 has no location and offers one item, while
        // row 1, tied to location 1, offers the list built from SectAgro.
        assertEquals(1, ((JComboBox) e.getTableCellEditorComponent(v.handler.j, "", false, 0, m)).getItemCount());
        assertEquals(CTabelas.SectAgro.data_table.size() - 2 + 1, ((JComboBox) e.getTableCellEditorComponent(v.handler.j, "", false, 1, m)).getItemCount());
    }

    @Test
    public void rubricaDecideTipoEIvaCalculaMontante() {
        CBTabela_QInvAgr q = CBData.QInvAgr;
        SteppedComboBox c = new SteppedComboBox();
        edita(q, "rubinv_d", 0, "Electrificação");
        q.populate(c, "aplic_d", 0);
        assertEquals(1, c.getItemCount());
        edita(q, "rubinv_d", 0, "Estufas");
        q.populate(c, "aplic_d", 0);
        assertEquals(5, c.getItemCount());
        // Counts the visible columns before pro-rata is switched on.
        int semIva = q.handler.vcol.length;
        CBRegisto_Promotor p = CBData.Promotor;
        p.PAG.getJCheckBox_Iva_ProRata().doClick();
        escreve(p, "pro_rata", "50");
        // Pro-rata adds two visible columns.
        assertEquals(semIva + 2, q.handler.vcol.length);
        edita(q, "sem_iva", 0, "1000");
        edita(q, "taxa_iva", 0, "21%");
        // 1000 at 21% carries 210 of VAT; with pro-rata 50 half of it, 105, is added, giving 1105.
        assertEquals("1105", q.getColValue("montante", 0));
    }

    @Test
    public void quadrosDeLinhasFixasCalculamTotais() {
        CBTabela_Financ f = CBData.Financ;
        // Financ has one row per entry of CTabelas.Financ.
        assertEquals(CTabelas.Financ.data_table.size(), f.dados.size());
        // The financiamento row is computed, so its cells cannot be edited.
        assertFalse(f.handler.isCellEditable(f.financiamento, 0 + 1));
        edita(f, "val_0", 0, "300");
        edita(f, "val_1", 1, "700");
        // 300 + 700 = 1000 in the financiamento total, and row 0's share is 300 / 1000 = 30.
        assertEquals("1000", f.getColValue("total", f.financiamento));
        assertEquals("30", f.getColValue("perc", 0));
        edita(CBData.VariaCust, "ano_1", 0, "10");
        edita(CBData.VariaCust, "ano_1", 1, "5");
        // The last VariaCust row sums the column: 10 + 5 = 15.
        assertEquals("15", CBData.VariaCust.getColValue("ano_1", CBData.VariaCust.dados.size() - 1));
    }

    @Test
    public void cascatasChegamAosDocumentos() {
        edita(CBData.LocalAgr, "reserva_agricola", 0, "1");
        assertEquals("1", doc(CBData.Doc2, "4001"));
        JCheckBox sim = CBData.AutoFin.PAG.getJCheckBox_BI_Sim();
        sim.doClick();
        assertEquals("1", doc(CBData.Doc1, "1052"));
        // Ticking BI Sim also shows the BI date field.
        assertTrue(CBData.AutoFin.PAG.getJTextField_DataBI().isVisible());
        edita(CBData.QInvAgr, "rubinv_d", 0, "Instalações para animais");
        assertEquals("1", doc(CBData.Doc2, "2081"));
        edita(CBData.VendasAgr, "sector_d", 0, "Apicultura");
        assertEquals("1", doc(CBData.Doc3, "2491"));
        assertEquals("1", doc(CBData.Doc3, "3011"));
        edita(CBData.Formacao, "designacao", 0, "Poda");
        edita(CBData.Formacao, "designacao", 1, "Rega");
        SteppedComboBox c = new SteppedComboBox();
        CBData.Formacao2.populate(c, "n_accao_d", 0);
        // Both Formacao actions reach the Formacao2 action list.
        assertEquals(3, c.getItemCount());
    }

    @Test
    public void naturezaJuridicaMudaCaracterizacao() {
        Frame_VariosAgro v = CBData.Agricultor.PAG;
        CBData.Promotor.getByName("carac_jur").setStringValue("101");
        // The carac_jur code alone switches the page between individual and non-individual.
        assertTrue(v.individual);
        CBData.Promotor.getByName("carac_jur").setStringValue("201");
        assertFalse(v.individual);
    }

    @Test
    public void limparPaginaEsvazia() {
        escreve(CBData.Promotor, "nome", "Quinta do Vale");
        edita(CBData.LocJovem, "descricao", 0, "Courela");
        ((Pagina_Base) fmeFrame.Paginas.getPage("Promotor")).clear_page();
        ((Pagina_Base) fmeFrame.Paginas.getPage("ExpJovem")).clear_page();
        // clear_page must empty both the stored value and the text field.
        assertEquals("", CBData.Promotor.getByName("nome").v);
        assertEquals("", ((CHCampo_Text) CBData.Promotor.getByName("nome")).f.getText());
        assertTrue(CBData.LocJovem.isEmpty());
    }

    @Test
    public void limparPaginaRecalculaOQueOutrasCalculamDela() {
        CBTabela_Financ f = CBData.Financ;
        edita(CBData.QInvAgr, "sem_iva", 0, "1000");
        edita(CBData.QInvAgr, "calendario", 0, "2009-03");
        edita(f, "val_0", 1, "5000");
        ((Pagina_Base) fmeFrame.Paginas.getPage("Financ")).clear_page();
        // The investimento row is recomputed from QInvAgr after the clear, so the 1000 comes back
        // while the doc 1021 flag is empty.
        assertEquals("1000", f.getColValue("val_0", f.investimento));
        assertEquals("", doc(CBData.Doc1, "1021"));
        ((Pagina_Base) fmeFrame.Paginas.getPage("QInvAgr")).clear_page();
        // Clearing QInvAgr brings the investimento total down; to_double accepts an empty or zero
        // cell.
        assertEquals(0, _lib.to_double(f.getColValue("total", f.investimento)), 0);
    }

    @Test
    public void apagarLinhaRecalculaOQueOutrasCalculamDela() {
        CBTabela_VendasAgr v = CBData.VendasAgr;
        edita(v, "quant_c", 0, "15");
        edita(v, "preco_c", 0, "20");
        // 15 × 20 = 300 reaches VariaProv.
        assertEquals("300", CBData.VariaProv.getColValue("ano_c", 0));
        v.handler.j.setRowSelectionInterval(0, 0);
        assertTrue(v.on_del_row());
        // Deleting the sales row takes the 300 out of VariaProv.
        assertEquals(0, _lib.to_double(CBData.VariaProv.getColValue("ano_c", 0)), 0);
    }
}
