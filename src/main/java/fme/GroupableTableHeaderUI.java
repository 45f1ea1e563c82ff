/*
 * Paints a table header with merged cells that span several columns and header bands, each band H
 * pixels tall. Callers register cells with add_col and set the band count with setH. paint then
 * draws every registered cell over the union of its columns. After that it draws the plain header
 * of each column that no registered cell touches, at full header height.
 */
package fme;

import java.awt.*;
import java.util.ArrayList;
import javax.swing.*;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.*;

class GroupableTableHeaderUI extends BasicTableHeaderUI {
    static final int H = 18;
    int rows = 1;
    private final ArrayList<int[]> cells = new ArrayList<int[]>();
    private final ArrayList<String> texts = new ArrayList<String>();

    void setH(int rows, JTable table) {
        this.rows = rows;
        JTableHeader h = table.getTableHeader();
        // A JTable_Tip keeps its own header height, which its header applies in getPreferredSize.
        // Other tables get a preferred size set directly.
        if (table instanceof JTable_Tip) ((JTable_Tip) table).headerHeight = rows * H;
        else if (h != null) h.setPreferredSize(new Dimension(table.getColumnModel().getTotalColumnWidth(), rows * H));
        if (h != null) { h.revalidate(); h.repaint(); }
    }

    void add_col(int col, int row, int ncols, int nrows, String text) {
        cells.add(new int[] { col, row, ncols, nrows });
        // HTML wrapping lets the label renderer centre the text and honour line breaks.
        texts.add("<html><center>" + text + "</center></html>");
    }

    public void paint(Graphics g, JComponent c) {
        TableColumnModel cm = header.getColumnModel();
        int n = cm.getColumnCount();
        boolean[] cov = new boolean[n];
        for (int i = 0; i < cells.size(); i++) {
            int[] a = cells.get(i);
            Rectangle r = null;
            // Columns outside the model are skipped, and a cell with no column left in range is
            // not drawn. For example, add_col(2, 1, 3, 1, t) covers columns 2 to 4 and is drawn at
            // y 18 with height 18.
            for (int k = Math.max(0, a[0]); k < Math.min(n, a[0] + a[2]); k++) {
                cov[k] = true;
                r = r == null ? header.getHeaderRect(k) : r.union(header.getHeaderRect(k));
            }
            if (r == null) continue;
            r.y = a[1] * H;
            r.height = a[3] * H;
            paintCell(g, r, texts.get(i), null, a[0]);
        }
        // A covered column never has its own header value painted, so every band of a merged
        // column needs its own add_col entry.
        for (int k = 0; k < n; k++) {
            if (cov[k]) continue;
            Rectangle r = header.getHeaderRect(k);
            r.y = 0;
            r.height = Math.max(rows * H, header.getHeight());
            TableColumn tc = cm.getColumn(k);
            paintCell(g, r, tc.getHeaderValue(), tc.getHeaderRenderer(), k);
        }
        // Drops the renderer components added while painting, so they are not kept as children of
        // the renderer pane.
        rendererPane.removeAll();
    }

    private void paintCell(Graphics g, Rectangle r, Object v, TableCellRenderer rd, int col) {
        if (rd == null) rd = header.getDefaultRenderer();
        Component comp = rd.getTableCellRendererComponent(header.getTable(), v, false, false, -1, col);
        if (comp instanceof JLabel) {
            ((JLabel) comp).setHorizontalAlignment(SwingConstants.CENTER);
            ((JLabel) comp).setVerticalAlignment(SwingConstants.CENTER);
        }
        rendererPane.paintComponent(g, comp, header, r.x, r.y, r.width, r.height, true);
    }

    public Dimension getPreferredSize(JComponent c) {
        return new Dimension(header.getColumnModel().getTotalColumnWidth(), rows * H);
    }
}
