/*
 * A JTable with fixed column widths and no column reordering, using the application font. Cell
 * edits are committed when focus is lost, the header height can be forced, and header tooltips
 * come from the column model of an attached CBTabela.
 */
package fme;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class JTable_Tip extends JTable {
    public CBTabela tab;
    int headerHeight;

    public JTable_Tip(int headerHeight) {
        this.headerHeight = headerHeight;
        setAutoResizeMode(AUTO_RESIZE_OFF);
        getTableHeader().setReorderingAllowed(false);
        setFont(fmeFrame.letra);
        getTableHeader().setFont(fmeFrame.letra);
        putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    }

    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            public Dimension getPreferredSize() {
                Dimension d = super.getPreferredSize();
                // A zero or negative value keeps the default header height.
                if (headerHeight > 0) d.height = headerHeight;
                return d;
            }

            public String getToolTipText(MouseEvent e) {
                int v = columnAtPoint(e.getPoint());
                // columnAtPoint gives a view index, which is turned into a model index before
                // colTip looks it up.
                return v < 0 ? null : colTip(getColumnModel().getColumn(v).getModelIndex());
            }
        };
    }

    String colTip(int m) {
        if (tab == null || tab.handler == null || tab.handler.vcol == null || tab.cols == null
                || m < 0 || m >= tab.handler.vcol.length) return null;
        int c = tab.handler.vcol[m];
        if (c < 0 || c >= tab.cols.length || tab.cols[c] == null) return null;
        CHTabColModel cm = tab.cols[c];
        if (cm.tooltip != null) return cm.tooltip;
        // Returns null when tab, handler.vcol or cols is missing or an index is out of range.
        // Otherwise it returns the tooltip, or else the title with any <br> form turned into a
        // space, so "Situação<br>Inicial" becomes "Situação Inicial".
        return cm.title == null ? null : cm.title.replaceAll("(?i)<br\\s*/?>", " ");
    }
}
