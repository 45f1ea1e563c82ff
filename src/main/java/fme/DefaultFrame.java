/*
 * Base for the form pages, shown as internal frames without a title bar. It sets up printing of
 * the page content through a CHPrint handler and offers helpers that build labels, text fields and
 * checkboxes at fixed positions, always 18 pixels high. params holds the page parameters, which
 * subclasses read by overriding set_params.
 */
package fme;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.HashMap;

import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicInternalFrameUI;

@SuppressWarnings("rawtypes")
public class DefaultFrame extends JInternalFrame implements Printable {

    private static final long serialVersionUID = 1L;
    public String titulo;
    public JLabel jLabel_PAG;
    public CHPrint print_handler;
    public HashMap params = new HashMap();

    /**
     * Setting the north pane to null removes the frame's title bar.
     */
    public DefaultFrame() {
        ((BasicInternalFrameUI) getUI()).setNorthPane(null);
    }

    public void set_params(HashMap params) {
        this.params = params;
    }

    /**
     * Builds a new handler on each call, so print must only be used after print_page has set
     * print_handler.
     */
    public void print_page() {
        String caption = fmeFrame.Paginas.getCaption();
        print_handler = new CHPrint(this);
        print_handler.start();
        print_handler.dx_expand = print_handler.quadros(getContentPane(), false);
        // Scales to the header width plus the extra width, with 5% added. For example, (640 + 0) ×
        // 1.05 gives 672.
        print_handler.scaleToWidth((int) ((jLabel_PAG.getWidth() + print_handler.dx_expand) * 1.05));
        print_handler.margem_x = 10;
        print_handler.margem_y = 50;
        // The header and page footer are taken from the current page caption, and the promoter
        // footer from the stored name.
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = "Formulário PRODER";
        print_handler.footer_pag = _lib.get_pagina(caption);
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        print_handler.print_page();
    }

    public int print(Graphics g, PageFormat pf, int pageIndex) {
        return print_handler.print(g, pf, pageIndex);
    }

    // Componentes das páginas, com a letra do formulário
    JLabel lb(JPanel p, String t, int x, int y, int w, Font f) {
        // Unlike tf and cb, this helper also adds the component to the panel, so the caller must
        // add the others.
        JLabel l = new JLabel(t);
        l.setBounds(x, y, w, 18);
        l.setFont(f);
        p.add(l);
        return l;
    }

    JTextField tf(int x, int y, int w) {
        JTextField t = new JTextField();
        t.setBounds(x, y, w, 18);
        t.setBorder(fmeFrame.bordo_simples);
        t.setFont(fmeFrame.letra);
        return t;
    }

    JCheckBox cb(String s, int x, int y, int w) {
        JCheckBox c = new JCheckBox(s);
        c.setBounds(x, y, w, 18);
        c.setFont(fmeFrame.letra);
        return c;
    }

    /**
     * Returns the current size, so the size set with setSize is also the preferred size.
     */
    @Override
    public Dimension getPreferredSize() {
        return getSize();
    }
}
