/*
 * Gives a filtered view of a base CTabela. Each filter replaces data_table with the chosen subset
 * of the base rows, which share the base's row arrays. clear_filter restores every row, and
 * clear_combo leaves none. The static checks apply the same rules to single values.
 */
package fme;

import java.util.Vector;

class CTabelaF1 extends CTabela {
    CTabela base;

    CTabelaF1(CTabela base) {
        this.base = base;
        dCol = base.dCol;
        cCol = base.cCol;
        // Starts with all base rows, so an unfiltered instance behaves like its base.
        clear_filter();
    }

    void set_filter(int col, String value) {
        // Keeps the rows whose column col equals value exactly.
        data_table = new Vector<String[]>();
        for (String[] r : base.data_table)
            if (col < r.length && r[col].equals(value)) data_table.add(r);
    }

    // linhas ligadas ao sector pelas linhas de ligação {sector, código}
    void set_filter(CTabela link, String sector) {
        // Keeps each base row whose code in column 0 is paired with sector in a link row. The
        // break stops the same row being added twice.
        data_table = new Vector<String[]>();
        for (String[] r : base.data_table)
            for (String[] l : link.data_table)
                if (l[0].equals(sector) && l[1].equals(r[0])) { data_table.add(r); break; }
    }

    void clear_filter() {
        data_table = new Vector<String[]>(base.data_table);
    }

    void clear_combo() {
        data_table = new Vector<String[]>();
    }

    /**
     * Keeps the base rows whose column-0 sector passes isValidSector for this location.
     */
    void set_sector(String local, CBTabela ani, boolean agr, boolean tur) {
        data_table = new Vector<String[]>();
        for (String[] r : base.data_table)
            if (isValidSector(local, r[0], ani, agr, tur)) data_table.add(r);
    }

    /**
     * Empty or unknown values are rejected. For example, SectAgro gives "T" for "97", so the
     * result is simply tur. An "A" sector also needs a started ani table with a row matching both
     * the location and the sector.
     */
    static boolean isValidSector(String local, String sector, CBTabela ani, boolean agr, boolean tur) {
        if (local == null || sector == null || local.length() == 0 || sector.length() == 0) return false;
        String type = CTabelas.SectAgro.lookup(0, sector, 2);
        if (type.length() == 0) return false;
        if (type.equals("T")) return tur;
        if (!agr) return false;
        if (type.equals("A") && ani != null && ani.started) {
            for (int i = 0; i < ani.dados.size(); i++)
                if (ani.getColValue("n_estab", i).equals(local) && ani.getColValue("sector", i).equals(sector))
                    return true;
            return false;
        }
        return true;
    }

    static boolean isValidLink(String sector, String activ, CTabela link) {
        // An empty activity counts as valid. Otherwise the pair (sector, activ) must appear as a
        // link row.
        if (activ == null || activ.length() == 0) return true;
        for (String[] l : link.data_table)
            if (l[0].equals(sector) && l[1].equals(activ)) return true;
        return false;
    }
}
