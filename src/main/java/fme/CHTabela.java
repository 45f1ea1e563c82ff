/*
 * Adapts a CBTabela to a JTable so that the model exposes only the visible columns. init builds
 * vcol, which maps each model column to its index in tab.cols. Every getter and setter passes
 * through that map, while the stored rows keep full tab.cols width. The set_col helpers then set
 * the width, alignment, renderer and editor of each column, and the combo variants choose when
 * their list is filled.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

// Liga uma CBTabela à sua JTable: só as colunas visíveis aparecem
class CHTabela extends AbstractTableModel {

    private static final long serialVersionUID = 1L;
    CBTabela tab;
    JTable_Tip j;
    int width;
    int[] vcol;  // coluna do modelo -> índice em tab.cols

    /**
     * Must run before the JTable uses the model, because getColumnCount and every cell access read
     * vcol. For example, visibility [true, false, true] gives vcol = {0, 2}, so model column 1
     * reads tab.cols[2].
     */
    void init(CBTabela tab, JTable_Tip j) {
        this.tab = tab;
        this.j = j;
        int n = 0;
        for (CHTabColModel c : tab.cols) if (c.visible) n++;
        vcol = new int[n];
        n = 0;
        for (int i = 0; i < tab.cols.length; i++) if (tab.cols[i].visible) vcol[n++] = i;
        // The model is attached last, once vcol is complete.
        j.setModel(this);
    }

    public int getRowCount() {
        return tab.dados.size();
    }

    public int getColumnCount() {
        return vcol.length;
    }

    @Override
    public String getColumnName(int c) {
        String t = tab.cols[vcol[c]].title;
        // A null title gives an empty header, and any other title is centred through HTML.
        return t == null ? "" : "<html><center>" + t + "</center></html>";
    }

    public Object getValueAt(int r, int c) {
        // Each row is a String[] indexed by position in tab.cols, so the model column is
        // translated through vcol.
        return ((String[]) tab.dados.elementAt(r))[vcol[c]];
    }

    @Override
    public boolean isCellEditable(int r, int c) {
        return tab.cols[vcol[c]].editable;
    }

    @Override
    public void setValueAt(Object o, int r, int c) {
        CHTabColModel m = tab.cols[vcol[c]];
        // A checkbox editor delivers a Boolean, which is stored as "1" or "". Null becomes "", and
        // any other value is trimmed text.
        String s = o instanceof Boolean ? ((Boolean) o ? "1" : "") : o == null ? "" : o.toString().trim();
        // A value that fails the column check raises a warning and is discarded, leaving the cell
        // as it was.
        if (m.vld != null && !m.vld.valid(s)) {
            fmeFrame.aviso(m.vld.msg + ": " + s);
            return;
        }
        // An unchanged value returns early, so updateValue only sees real changes.
        if (s.equals(getValueAt(r, c))) return;
        // The update goes through the column name rather than a row index, and the whole table is
        // then repainted.
        tab.updateValue(m.name, r, s);
        j.repaint();
    }

    TableColumn set_col(int col, double share, String align) {
        // col is an index in tab.cols, and the loop finds its position in the visible model
        // columns.
        int m = 0;
        while (vcol[m] != col) m++;
        TableColumn tc = j.getColumnModel().getColumn(m);
        // The width is a share of the table width, for example 0.25 × 600 = 150 pixels.
        tc.setPreferredWidth((int) (share * width));
        DefaultTableCellRenderer r = new DefaultTableCellRenderer();
        // "C" centres and "R" right-aligns the text; any other value, including null, aligns left.
        r.setHorizontalAlignment("C".equals(align) ? SwingConstants.CENTER : "R".equals(align) ? SwingConstants.RIGHT : SwingConstants.LEFT);
        tc.setCellRenderer(r);
        return tc;
    }

    void set_col_text(int col, double share, String align) {
        set_col(col, share, align);
    }

    void set_col_check(int col, double share) {
        TableColumn tc = set_col(col, share, "C");
        tc.setCellRenderer(new TableCellRenderer() {
            JCheckBox b = new JCheckBox();
            public Component getTableCellRendererComponent(JTable t, Object v, boolean s, boolean f, int r, int c) {
                b.setHorizontalAlignment(SwingConstants.CENTER);
                // Only the stored string "1" shows as checked.
                b.setSelected("1".equals(v));
                b.setBackground(s ? t.getSelectionBackground() : t.getBackground());
                return b;
            }
        });
        JCheckBox e = new JCheckBox();
        e.setHorizontalAlignment(SwingConstants.CENTER);
        tc.setCellEditor(new DefaultCellEditor(e) {
            private static final long serialVersionUID = 1L;
            @Override
            public Component getTableCellEditorComponent(JTable t, Object v, boolean s, int r, int c) {
                // The editor is handed a Boolean, so the checkbox opens in the right state, and
                // setValueAt later turns it back into "1" or "".
                return super.getTableCellEditorComponent(t, "1".equals(v), s, r, c);
            }
        });
    }

    /**
     * Index 0 is always a blank entry, followed by column dcol of every row of t in order.
     */
    static void fill(JComboBox cbo, CTabela t, int dcol) {
        cbo.removeAllItems();
        cbo.addItem("");
        for (String[] row : t.data_table) cbo.addItem(row[dcol]);
    }

    SteppedComboBox combo(int col, double share, String align, int popupWidth, final CTabela t, final int dcol, final int kind) {
        final SteppedComboBox cbo = new SteppedComboBox();
        cbo.setFont(fmeFrame.letra);
        if (popupWidth > 0) cbo.setPopupWidth(popupWidth);
        final String name = tab.cols[col].name;
        set_col(col, share, align).setCellEditor(new DefaultCellEditor(cbo) {
            private static final long serialVersionUID = 1L;
            @Override
            public Component getTableCellEditorComponent(JTable tb, Object v, boolean s, int r, int c) {
                if (kind < 2) tab.populate(cbo, name, r);  // a tabela filtra as listas que filtra; as outras ficam fixas
                // kind 2 rebuilds the lookup table before each edit, so the list follows changes
                // made elsewhere.
                if (kind == 2) { t.refresh(); fill(cbo, t, dcol); }
                return super.getTableCellEditorComponent(tb, v, s, r, c);
            }
        });
        // kind 0 fills the list once here, and the list is never refilled afterwards.
        if (kind == 0) fill(cbo, t, dcol);
        return cbo;
    }

    // lista fixa
    void set_col_comboS(int col, double share, String align, CTabela t, int dcol, int popupWidth) {
        combo(col, share, align, popupWidth, t, dcol, 0);
    }

    // lista preenchida por linha pela tabela
    void set_col_comboF(int col, double share, String align, CTabela t, int dcol, int popupWidth) {
        combo(col, share, align, popupWidth, t, dcol, 1);
    }

    // lista da tabela de consulta, actualizada a cada edição
    JComboBox set_col_comboD(int col, double share, String align, CTabela t, int dcol, int popupWidth) {
        return combo(col, share, align, popupWidth, t, dcol, 2);
    }
}
