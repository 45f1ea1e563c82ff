/*
 * Prints a frame's content pane across as many sheets as its content height needs, scaling it so
 * that scaleW pixels fill the printable width. Each sheet gets an optional bold header and a ruled
 * three-part footer. When dx_expand is above zero, quadros widens scroll panes whose tables
 * overflow and saves the old bounds in antes, which repor restores after each sheet. start clears
 * every setting, so margins, texts and scale are set after construction.
 */
package fme;

import java.awt.*;
import java.awt.geom.*;
import java.awt.print.*;
import java.util.LinkedHashMap;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;

class CHPrint implements Printable {
    DefaultFrame page;
    int dx_expand, margem_x, margem_y;
    String header, footer_medida, footer_pag, footer_promotor;
    int scaleW;
    private final LinkedHashMap<Component, Rectangle> antes = new LinkedHashMap<Component, Rectangle>();

    CHPrint(DefaultFrame page) {
        this.page = page;
        start();
    }

    void start() {
        dx_expand = margem_x = margem_y = scaleW = 0;
        header = footer_medida = footer_pag = footer_promotor = null;
    }

    void scaleToWidth(int w) {
        scaleW = w;
    }

    void print_page() {
        if (GraphicsEnvironment.isHeadless()) return;
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(page);
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                JOptionPane.showMessageDialog(page, "Erro na impress\u00e3o: " + e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    /**
     * Lays out a component tree that was never shown, so sizes exist before anything is measured.
     */
    private static void lay(Component c) {
        if (!(c instanceof Container)) return;
        ((Container) c).doLayout();
        for (Component k : ((Container) c).getComponents()) lay(k);
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {
        Component c = page.getContentPane();
        if (c.getWidth() <= 0 || c.getHeight() <= 0) lay(page);
        int ph = 0;  // a altura do conteúdo da página, não a que a janela lhe deu
        for (Component k : ((Container) c).getComponents()) if (k.isVisible()) ph = Math.max(ph, k.getY() + k.getHeight());
        double ix = pf.getImageableX(), iy = pf.getImageableY(), iw = pf.getImageableWidth(), ih = pf.getImageableHeight();
        double s = scaleW > 0 ? iw / scaleW : 1;
        Font fh = new Font("SansSerif", Font.BOLD, 11), ff = new Font("SansSerif", Font.PLAIN, 8);
        FontMetrics mh = g.getFontMetrics(fh), mf = g.getFontMetrics(ff);
        boolean hasH = header != null && header.length() > 0;
        // The top band is the larger of margem_y and the header height plus 4; the footer band is
        // the small font's height plus 6.
        double top = Math.max(margem_y, hasH ? mh.getHeight() + 4 : 0), foot = mf.getHeight() + 6;
        // uhp is the content height one sheet covers in pixels: 600 usable points at scale 0.5
        // cover 1200, so content 2000 high prints sheets 0 and 1, and index 2 returns
        // NO_SUCH_PAGE.
        double uh = Math.max(1, ih - top - foot), uhp = uh / s;
        if (pageIndex > 0 && pageIndex * uhp >= ph) return NO_SUCH_PAGE;

        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(Color.BLACK);
        if (hasH) {
            g2.setFont(fh);
            g2.drawString(header, (float) (ix + margem_x), (float) (iy + mh.getAscent()));
        }
        g2.setFont(ff);
        g2.draw(new Line2D.Double(ix, iy + ih - foot + 2, ix + iw, iy + ih - foot + 2));
        float fy = (float) (iy + ih - mf.getDescent());
        String mid = "P\u00e1g. " + nz(footer_pag) + " - " + (pageIndex + 1), r = nz(footer_promotor);
        g2.drawString(nz(footer_medida), (float) ix, fy);
        g2.drawString(mid, (float) (ix + (iw - mf.stringWidth(mid)) / 2), fy);
        g2.drawString(r, (float) (ix + iw - mf.stringWidth(r)), fy);
        g2.dispose();

        Graphics2D c2 = (Graphics2D) g.create();
        c2.translate(ix + margem_x, iy + top);
        // On the last sheet the clip ends where the content does.
        c2.clip(new Rectangle2D.Double(0, 0, iw - margem_x, Math.min(uh, ph * s - pageIndex * uh)));
        c2.scale(s, s);
        // Translating after scaling shifts the content by uhp per sheet in unscaled pixels.
        c2.translate(0, -pageIndex * uhp);
        if (dx_expand > 0) quadros(c, true);
        c.printAll(c2);
        // Widened bounds are undone after each sheet; the next sheet saves and widens them again.
        repor();
        c2.dispose();
        return PAGE_EXISTS;
    }

    // A largura das tabelas que fica fora do seu quadro; com alarga, o quadro e os painéis que o têm
    // ficam da largura da tabela até repor()
    int quadros(Component c, boolean alarga) {
        int dx = 0;
        if (c instanceof JScrollPane && ((JScrollPane) c).getViewport().getView() instanceof JTable) {
            JViewport v = ((JScrollPane) c).getViewport();
            if (v.getWidth() <= 0) lay(c);
            // dx is how much wider the table is than its viewport: a table 900 wide in a viewport
            // 700 wide gives 200.
            dx = v.getView().getWidth() - v.getWidth();
            if (!alarga || dx <= 0) return Math.max(0, dx);
            antes.put(v, new Rectangle(v.getViewPosition()));
            // Widens every component from the scroll pane up to and including the content pane to
            // its saved width plus dx, never shrinking one. A parent shared by several tables
            // keeps its first saved bounds.
            for (Component k = c; k != page.getContentPane().getParent(); k = k.getParent()) {
                if (!antes.containsKey(k)) antes.put(k, k.getBounds());
                k.setSize(Math.max(k.getWidth(), antes.get(k).width + dx), k.getHeight());
            }
            lay(c);
        } else if (c instanceof Container)
            for (Component k : ((Container) c).getComponents()) if (k.isVisible()) dx = Math.max(dx, quadros(k, alarga));
        return dx;
    }

    private void repor() {
        // Sizes are restored before viewports; each viewport's parent is laid out again before its
        // scroll position is put back.
        for (Component k : antes.keySet()) if (!(k instanceof JViewport)) k.setBounds(antes.get(k));
        for (Component k : antes.keySet())
            if (k instanceof JViewport) {
                lay(k.getParent());
                ((JViewport) k).setViewPosition(antes.get(k).getLocation());
            }
        antes.clear();
    }
}
