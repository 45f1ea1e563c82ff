/*
 * Holds a code table as rows of strings. It answers lookups by column and fills combo boxes, using
 * dCol for the shown text and cCol for the code. refresh does nothing here; subclasses that
 * rebuild data_table override it.
 */
package fme;

import java.util.Vector;

class CTabela {
    Vector<String[]> data_table = new Vector<String[]>();
    int dCol = 1, cCol = 0;

    CTabela() {}

    CTabela(String[][] rows) {
        for (String[] r : rows) data_table.add(r);
    }

    /**
     * Returns the retCol value of the first row whose keyCol equals key. It returns "" when there
     * is no match, when key is null, or when the column is missing.
     */
    String lookup(int keyCol, String key, int retCol) {
        if (key == null) return "";
        for (String[] r : data_table)
            if (keyCol < r.length && key.equals(r[keyCol]))
                return retCol < r.length && r[retCol] != null ? r[retCol] : "";
        return "";
    }

    /**
     * The blank first item shifts every row by one, so row i sits at index i + 1. An unmatched or
     * null code selects the blank.
     */
    @SuppressWarnings("unchecked")
    void _populateComboBox(SteppedComboBox c, String selectedCode) {
        c.removeAllItems();
        c.addItem("");
        int sel = 0;
        for (int i = 0; i < data_table.size(); i++) {
            String[] r = data_table.elementAt(i);
            c.addItem(r[dCol]);
            // Only the first matching row is selected.
            if (sel == 0 && selectedCode != null && selectedCode.equals(r[cCol])) sel = i + 1;
        }
        c.setSelectedIndex(sel);
    }

    void refresh() {}

    // linhas de um quadro de localização com o n_estab (coluna 0) preenchido
    void estabs(CBTabela loc) {
        // The table is emptied first, so a missing or unstarted location table leaves an empty
        // list.
        data_table = new Vector<String[]>();
        if (loc == null || !loc.started || loc.dados == null) return;
        for (int i = 0; i < loc.dados.size(); i++) {
            // A copy of each kept row array is stored, rather than the array the location table
            // holds.
            String[] r = (String[]) loc.dados.elementAt(i);
            if (r != null && r.length > 0 && r[0] != null && r[0].length() > 0)
                data_table.add(r.clone());
        }
    }
}
