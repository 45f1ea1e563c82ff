/*
 * Round-trips a form through CBData.gravar and CBData.abrir. It fills fields, checkboxes and table
 * cells with the Teste helpers, saves to a temporary XML file, resets with CBData.novo, then
 * checks that abrir restores the values into both the data and the widgets. The second test checks
 * that abrir throws SAXException, with the name already typed still in place, for a file that is
 * not XML and for one whose DOCTYPE declares an external entity.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class FicheiroTest extends Teste {

    @Test
    public void gravarNovoEAbrirDevolveOFormulario() throws Exception {
        escreve(CBData.Promotor, "nome", "Quinta do Vale & Filhos");
        CBData.Promotor.getByName("carac_jur").setStringValue("303");
        CBData.Agricultor.PAG.getJCheckBox_Difere_Sim().doClick();
        CBData.AutoFin.PAG.getJCheckBox_BI_Sim().doClick();
        edita(CBData.LocJovem, "descricao", 0, "Courela");
        edita(CBData.LocalAgr, "descricao", 0, "Herdade");
        edita(CBData.LocalAgr, "descricao", 1, "Pomar");
        edita(CBData.QInvAgr, "sem_iva", 0, "1000");
        edita(CBData.Financ, "val_0", 1, "500");
        edita(CBData.Formacao, "designacao", 0, "Poda");
        File f = File.createTempFile("proder", ".xml");
        CBData.gravar(f);
        Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), "UTF-8")
                .replace("<Totais>\n", "<Totais>\n<ano_ind>2010</ano_ind>\n").getBytes("UTF-8"));

        // Clearing before reopening ensures the later assertions see values read from the file,
        // not values left in memory.
        CBData.novo();
        assertEquals("", CBData.Promotor.getByName("nome").v);
        assertTrue(CBData.LocalAgr.isEmpty() && CBData.LocJovem.isEmpty());
        assertEquals("", doc(CBData.Doc1, "1052"));

        CBData.abrir(f);
        assertEquals("Quinta do Vale & Filhos", ((CHCampo_Text) CBData.Promotor.getByName("nome")).f.getText());
        assertEquals("Cooperativa", CBData.Promotor.PAG.getJSteppedComboBox_CaracJur().getSelectedItem());
        assertTrue(CBData.Agricultor.PAG.getJCheckBox_Difere_Sim().isSelected());
        assertEquals("1", doc(CBData.Doc1, "1052"));
        assertEquals("Courela", CBData.LocJovem.getColValue("descricao", 0));
        // Only row 0 was edited, so abrir must not create a filled second row.
        assertEquals("", CBData.LocJovem.getColValue("descricao", 1));
        assertEquals("Pomar", CBData.LocalAgr.getColValue("descricao", 1));
        // With no tax rate edited, montante derived from sem_iva stays at the typed 1000.
        assertEquals("1000", CBData.QInvAgr.getColValue("montante", 0));
        assertEquals("500", CBData.Financ.getColValue("total", CBData.Financ.financiamento));
        assertEquals("Poda", CBData.Formacao.getColValue("designacao", 0));
        assertEquals(2010, CBData.Totais.anoInd);
        CBData.gravar(f);
        // A second save must write the ano_ind that was read back into the same place.
        assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("<Totais>\n<ano_ind>2010</ano_ind>"));
        f.delete();
    }

    @Test
    public void ficheiroQueNaoEXmlERecusadoSemMudarOFormulario() throws Exception {
        escreve(CBData.Promotor, "nome", "Quinta do Vale");
        File f = File.createTempFile("proder", ".xml");
        Files.write(f.toPath(), "isto não é um formulário".getBytes("UTF-8"));
        try {
            CBData.abrir(f);
            fail();
        } catch (org.xml.sax.SAXException e) {
            assertEquals("Quinta do Vale", CBData.Promotor.getByName("nome").v);
        }
        // um ficheiro que declara entidades externas não lê outros ficheiros
        File outro = File.createTempFile("outro", ".txt");
        Files.write(outro.toPath(), "conteudo de outro ficheiro".getBytes("UTF-8"));
        // The entity points to outro by file: URI; the name must not change and abrir must fail
        // rather than load that text.
        Files.write(f.toPath(), ("<?xml version=\"1.0\"?>\n<!DOCTYPE Formulario [<!ENTITY x SYSTEM \"" + outro.toURI()
                + "\">]>\n<Formulario><Promotor><Promotor><nome>&x;</nome></Promotor></Promotor></Formulario>").getBytes("UTF-8"));
        try {
            CBData.abrir(f);
            fail();
        } catch (org.xml.sax.SAXException e) {
            assertEquals("Quinta do Vale", CBData.Promotor.getByName("nome").v);
        }
        outro.delete();
        f.delete();
    }
}
