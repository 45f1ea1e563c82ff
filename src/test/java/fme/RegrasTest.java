/*
 * Checks the keyboard row commands of tables, the field validators in CFLib, and the document
 * flags raised by quality certification, sales sectors and investment classes. tecla selects a row
 * and hands a synthetic KEY_PRESSED event straight to the table's key listeners, without focus or
 * the event queue.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Test;

public class RegrasTest extends Teste {

    static void tecla(CBTabela t, int linha, int mods, int code) {
        t.handler.j.setRowSelectionInterval(linha, linha);
        KeyEvent e = new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, 0, mods, code, KeyEvent.CHAR_UNDEFINED);
        // Only KeyListeners on the JTable are called, not the key bindings in its input maps.
        for (KeyListener l : t.handler.j.getKeyListeners()) l.keyPressed(e);
    }

    @Test
    public void teclasInseremCopiamSobemEApagamLinhas() {
        CBTabela_Formacao f = CBData.Formacao;
        edita(f, "designacao", 0, "Poda");
        edita(f, "designacao", 1, "Rega");
        // Insert opens an empty row 1, pushing Rega to row 2, and n_ordem is renumbered.
        tecla(f, 1, 0, KeyEvent.VK_INSERT);
        assertEquals("", f.getColValue("designacao", 1));
        assertEquals("2", f.getColValue("n_ordem", 2));
        // Ctrl+D duplicates row 2, Rega, into row 3 with the next number.
        tecla(f, 2, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_D);
        assertEquals("Rega", f.getColValue("designacao", 3));
        assertEquals("3", f.getColValue("n_ordem", 3));
        // Ctrl+Up moves row 2 one place up.
        tecla(f, 2, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_UP);
        assertEquals("Rega", f.getColValue("designacao", 1));
        tecla(f, 0, 0, KeyEvent.VK_DELETE);
        assertEquals("Rega", f.getColValue("designacao", 0));
        assertEquals(11, f.dados.size());
        CBTabela_Financ q = CBData.Financ;
        int n = q.dados.size();
        // Financ rows are fixed: delete and insert leave the count and the first row's conta as
        // they were.
        tecla(q, 0, 0, KeyEvent.VK_DELETE);
        tecla(q, 0, 0, KeyEvent.VK_INSERT);
        assertEquals(n, q.dados.size());
        assertEquals("10", q.getColValue("conta", 0));
    }

    @Test
    public void validadoresDosCampos() {
        // Each pair is one valid and one invalid value, in the same order as the validators below.
        String[][] casos = {{"2009-02-28", "2009-02-29"}, {"2009-12", "2009-13"}, {"2009", "2008"}, {"0.5", "0"},
            {"0", "-1"}, {"-12.5", "1.234"}, {"MPB,DOP", "MPB,ABC"}, {"a@b.pt", "a@b"}, {"12", "1.5"}};
        CFType[] v = {CFLib.VLD_DATA, CFLib.VLD_ANO_MES, CFLib.VLD_ANO_CAND, CFLib.VLD_VALOR, CFLib.VLD_VALOR_0,
            CFLib.VLD_VALOR_S, CFLib.VLD_QUAL, CFLib.VLD_EMAIL, CFLib.VLD_INT};
        for (int i = 0; i < v.length; i++) {
            assertTrue(casos[i][0], v[i].valid(casos[i][0]));
            // An empty value passes every validator except VLD_ANO_CAND.
            assertEquals(v[i] != CFLib.VLD_ANO_CAND, v[i].valid(""));
            assertFalse(casos[i][1], v[i].valid(casos[i][1]));
        }
    }

    @Test
    public void certificacaoEVendasAssinalamDocumentos() {
        CBTabela_VendasAgr t = CBData.VendasAgr;
        edita(t, "qual", 0, "MPB,GLOBALGAP");
        edita(t, "sector_d", 1, "Vinha");
        assertEquals("1", doc(CBData.Doc3, "3212"));
        assertEquals("1", doc(CBData.Doc3, "3292"));
        // Only some of the listed quality codes raise a flag; 3252 stays empty.
        assertEquals("", doc(CBData.Doc3, "3252"));
        assertEquals("1", doc(CBData.Doc3, "2271"));
        edita(t, "sector_d", 1, "");
        // Clearing the sector clears its flag again.
        assertEquals("", doc(CBData.Doc3, "2271"));
        edita(CBData.QInv, "classe_d", 0, "Certificação de sistemas de qualidade");
        edita(CBData.QInv, "elegivel", 0, "100");
        // The class needs an eligible amount as well to raise the flag.
        assertEquals("1", doc(CBData.Doc3, "3183"));
    }
}
