/*
 * Prints pages through DefaultFrame.print into an in-memory image and checks for drawn pixels
 * where header, body and footer belong. folha paints one sheet of a PageFormat on a white image
 * and passes back the Printable status. direita finds the rightmost pixel darker than a threshold
 * within a band of rows, and desenhado uses it to mean anything drawn. Each test sets
 * Paginas.actual and calls print_page before printing, which fills print_handler.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import org.junit.Test;

public class ImprimirTest extends Teste {

    static BufferedImage folha(DefaultFrame p, PageFormat pf, int n, int[] res) {
        // Sized from the paper in points, truncated to whole pixels.
        BufferedImage img = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        // White background first, so any pixel below the threshold comes from printing.
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        // The status goes out through res because the method returns the image.
        res[0] = p.print(g, pf, n);
        return img;
    }

    static boolean desenhado(BufferedImage img, int y0, int y1) {
        // With 0xFF a pixel counts when any channel is below 255, so any non-white pixel.
        return direita(img, y0, y1, 0xFF) >= 0;
    }

    // O ponto mais à direita entre y0 e y1 com uma cor abaixo do tom dado (-1 sem nenhum); 0xFF: não branco
    static int direita(BufferedImage img, int y0, int y1, int tom) {
        // Scanning columns from the right edge makes the first hit the rightmost drawn column.
        for (int x = img.getWidth() - 1; x >= 0; x--)
            for (int y = y0; y < y1; y++) {
                int c = img.getRGB(x, y);
                // Takes red, green and blue from the packed ARGB and counts the pixel if any
                // channel is darker; grey 0xC8C8C8 has channels of 200, so it passes with tom 0xFF
                // but not with tom 200.
                if ((c >> 16 & 0xFF) < tom || (c >> 8 & 0xFF) < tom || (c & 0xFF) < tom) return x;
            }
        return -1;
    }

    @Test
    public void paginaImpressaComCabecalhoERodape() {
        escreve(CBData.Promotor, "nome", "Quinta do Vale");
        fmeFrame.Paginas.actual = "VariosAgro";
        DefaultFrame p = fmeFrame.Paginas.getPage("VariosAgro");
        p.getContentPane().setSize(700, 1400);  // esticada pela janela
        p.print_page();
        assertEquals("Caracterização do Promotor", p.print_handler.header);
        assertEquals("Quinta do Vale", p.print_handler.footer_promotor);
        PageFormat pf = new PageFormat();
        int[] r = new int[1];
        BufferedImage img = folha(p, pf, 0, r);
        assertEquals(Printable.PAGE_EXISTS, r[0]);
        // The first 20 points of the imageable area must hold the header.
        int y = (int) pf.getImageableY();
        assertTrue(desenhado(img, y, y + 20));
        assertTrue(desenhado(img, y + 60, y + 200));
        int fim = (int) (pf.getImageableY() + pf.getImageableHeight());
        // The last 12 points of the imageable area must hold the footer.
        assertTrue(desenhado(img, fim - 12, fim));
        // Only sheet 0 exists for this page.
        folha(p, pf, 1, r);
        assertEquals(Printable.NO_SUCH_PAGE, r[0]);
    }

    @Test
    public void paginaAltaContinuaNaFolhaSeguinte() {
        fmeFrame.Paginas.actual = "Formacao";
        DefaultFrame p = fmeFrame.Paginas.getPage("Formacao");
        p.print_page();
        PageFormat pf = new PageFormat();
        // Landscape shortens the imageable height, so this page needs a second sheet; sheet 1
        // exists and sheet 2 does not.
        pf.setOrientation(PageFormat.LANDSCAPE);
        int[] r = new int[1];
        BufferedImage img = folha(p, pf, 1, r);
        assertEquals(Printable.PAGE_EXISTS, r[0]);
        // The second sheet's content must sit below its header band.
        assertTrue(desenhado(img, (int) pf.getImageableY() + 60, (int) pf.getImageableY() + 100));
        folha(p, pf, 2, r);
        assertEquals(Printable.NO_SUCH_PAGE, r[0]);
    }

    @Test
    public void quadroImpressoAteAUltimaColunaEDepoisReposto() {
        fmeFrame.Paginas.actual = "ExpJovem";
        Frame_ExpJovem p = (Frame_ExpJovem) fmeFrame.Paginas.getPage("ExpJovem");
        p.print_page();
        PageFormat pf = new PageFormat();
        int[] r = new int[1];
        BufferedImage img = folha(p, pf, 0, r);
        int y = (int) pf.getImageableY() + 50, fim = (int) (pf.getImageableY() + pf.getImageableHeight());
        while (direita(img, y, y + 1, 200) < 0) y++;  // o cimo do título da página, sem o fundo cinzento
        // The body must reach at least 100 points further right than the title, so the table
        // prints all its columns and not just the visible part.
        assertTrue(direita(img, y, y + 1, 200) + 100 < direita(img, y, fim - 30, 200));  // os anos além do título
        // After printing, the scroll pane must be back at 640 wide with its horizontal bar
        // showing.
        assertEquals(640, p.getJScrollPane_MaoDeObra().getWidth());
        assertTrue(p.getJScrollPane_MaoDeObra().getHorizontalScrollBar().isVisible());
    }
}
