/*
 * Covers the cartography folders of LocJovem rows. CBData.set_geo copies the given files into a
 * per-row folder under CBData.geo_dir and marks the row's geo and geo_dir columns. Deleting a row
 * removes that folder, and validation warns for rows with area but no cartography. The @Before
 * points geo_dir at a fresh temporary directory, writes a dummy .shp file and fills two rows with
 * area 5, so every test starts with two warnings due.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

public class GeoTest extends Teste {

    File carta;

    @Before
    public void doisLocais() throws Exception {
        // geo_dir is static, so a new directory per test keeps tests from seeing each other's
        // folders.
        CBData.geo_dir = Files.createTempDirectory("geo").toString();
        carta = File.createTempFile("carta", ".shp");
        Files.write(carta.toPath(), "cartografia".getBytes());
        for (int i = 0; i < 2; i++) {
            edita(CBData.LocJovem, "descricao", i, "Courela " + i);
            edita(CBData.LocJovem, "area", i, "5");
        }
    }

    static int avisosGeo() {
        String v = ValidarTest.validar();
        // The -1 limit keeps trailing empty pieces, so pieces minus one is the number of
        // occurrences even when the text ends with the message; two warnings give three pieces and
        // 2.
        return v.split("Preenchimento necessário se a área", -1).length - 1;
    }

    @Test
    public void cartografiaCopiadaEApagadaComALinha() {
        assertEquals(2, avisosGeo());
        CBData.set_geo(CBData.LocJovem, 1, new File[] {carta});
        String dir = CBData.LocJovem.getColValue("geo_dir", 1);
        assertEquals("1", CBData.LocJovem.getColValue("geo", 1));
        assertTrue(new File(dir, carta.getName()).exists());
        assertTrue(dir.startsWith(CBData.geo_dir));
        assertEquals(1, avisosGeo());
        // on_del_row acts on the JTable selection, so the row must be selected first.
        CBData.LocJovem.handler.j.setRowSelectionInterval(1, 1);
        assertTrue(CBData.LocJovem.on_del_row());
        assertFalse(new File(dir).exists());
    }

    @Test
    public void copiaDoLocalNaoLevaAPastaDoOriginal() {
        CBData.set_geo(CBData.LocJovem, 0, new File[] {carta});
        String dir = CBData.LocJovem.getColValue("geo_dir", 0);
        CBData.LocJovem.handler.j.setRowSelectionInterval(0, 0);
        assertTrue(CBData.LocJovem.on_copy_row());
        CBData.LocJovem.handler.j.setRowSelectionInterval(1, 1);
        assertTrue(CBData.LocJovem.on_del_row());
        assertTrue(new File(dir, carta.getName()).exists());
        assertEquals("1", CBData.LocJovem.getColValue("geo", 0));
    }

    @Test
    public void pastaRemovidaDaAviso() {
        CBData.set_geo(CBData.LocJovem, 0, new File[] {carta});
        String dir = CBData.LocJovem.getColValue("geo_dir", 0);
        assertFalse(ValidarTest.validar().contains("Cartografia [GEO] - a pasta"));
        // The folder goes from disk while row 1 still names it, so validation must report the row
        // and the path.
        CBData.delete_geo(dir);
        assertTrue(ValidarTest.validar().contains("ExpJovem|Erro: Linha 1: Cartografia [GEO] - a pasta " + dir + " não existe ou está vazia"));
    }

    @Test
    public void pastaForaDaPastaGeoNaoEApagada() throws Exception {
        File fora = Files.createTempDirectory("fora").toFile(), f = File.createTempFile("proder", ".xml");
        Files.write(new File(fora, "dados.txt").toPath(), "dados".getBytes());
        // The opened file makes row 1's geo_dir a folder outside geo_dir.
        Files.write(f.toPath(), ("<Formulario><ExpJovem><Estabs><Linha_1><descricao>Courela</descricao><geo_dir>" + fora
                + "</geo_dir></Linha_1></Estabs></ExpJovem></Formulario>").getBytes("UTF-8"));
        CBData.abrir(f);
        // set_geo must create a new folder inside geo_dir instead of writing into the outside one.
        CBData.set_geo(CBData.LocJovem, 0, new File[] {carta});
        assertTrue(CBData.LocJovem.getColValue("geo_dir", 0).startsWith(CBData.geo_dir));
        // Forcing the outside path back checks that row deletion leaves folders outside geo_dir
        // and their files untouched.
        CBData.LocJovem.updateValue("geo_dir", 0, fora.getPath());
        CBData.LocJovem.handler.j.setRowSelectionInterval(0, 0);
        assertTrue(CBData.LocJovem.on_del_row());
        assertTrue(new File(fora, "dados.txt").exists());
        f.delete();
    }
}
