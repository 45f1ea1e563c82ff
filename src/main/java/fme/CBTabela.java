/*
 * Holds a grid of string rows, each a String[] of cols.length cells, shown in a Swing table
 * through a CHTabela handler. It adds row numbering, row commands, validation helpers and XML
 * input and output. A subclass sets cols, then calls init_dados and init_handler; refresh reaches
 * the screen only once a handler exists. Changes made through updateValue run the on_update hook,
 * while setColValue and direct writes into row() do not. With a CHTabQuadro handler, rows are
 * fixed and found by their key in keyCol; otherwise rows are free, addressed by position and
 * edited by the row commands.
 */
package fme;

import java.io.File;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JComboBox;

@SuppressWarnings({"rawtypes", "unchecked"})
class CBTabela extends XMLDataHandler {

    boolean started = false;
    CHTabColModel[] cols;
    Vector dados = new Vector();
    CHTabela handler = null;
    GroupableTableHeaderUI ui = null;
    int ordCol = -1, keyCol = -1, df_nlines = 0;
    JComboBox cboEstabs = null;
    int cur = -1;  // linha do quadro em leitura do ficheiro

    String[] empty_row() {
        String[] r = new String[cols.length];
        Arrays.fill(r, "");
        return r;
    }

    void init_dados(int n) {
        df_nlines = n;
        dados = new Vector();
        for (int i = 0; i < n; i++) dados.add(empty_row());
        refresh();
    }

    void init_handler(JTable_Tip t) {
        init_handler(new CHTabela(), t);
    }

    void init_handler(CHTabela h, JTable_Tip t) {
        handler = h;
        h.init(this, t);
    }

    void refresh() {
        if (handler != null) handler.fireTableDataChanged();
    }

    String[] row(int i) {
        return (String[]) dados.elementAt(i);
    }

    int getColIndex(String name) {
        for (int i = 0; i < cols.length; i++)
            if (cols[i].name.equals(name)) return i;
        return -1;
    }

    String getColValue(String name, int row) {
        int c = getColIndex(name);
        return c < 0 ? "" : row(row)[c];
    }

    void setColValue(String name, int row, String v) {
        int c = getColIndex(name);
        if (c >= 0) row(row)[c] = v;
    }

    // The old value is read first so on_update receives both values; the hook runs even when v
    // equals the old value.
    void updateValue(String name, int row, String v) {
        String old = getColValue(name, row);
        setColValue(name, row, v);
        on_update(name, row, v, old);
    }

    void on_update(String colname, int row, String v, String old) {
    }

    // listas preenchidas por linha (colunas set_col_comboF)
    void populate(SteppedComboBox c, String colname, int row) {
        // Names match by prefix, so "sector_d" is filled like "sector". The fillers below do
        // nothing until a subclass overrides them.
        if (colname.startsWith("freguesia")) _filter_populate_freguesias(c, row);
        if (colname.startsWith("aplic")) _filter_populate_aplic(c, row);
        if (colname.startsWith("sector")) _filter_populate_sectores(c, row);
        if (colname.startsWith("activ")) _filter_populate_actividades(c, row);
        if (colname.startsWith("n_accao")) _populate_n_accao(c, row);
    }

    void _filter_populate_freguesias(SteppedComboBox c, int row) {}
    void _filter_populate_aplic(SteppedComboBox c, int row) {}
    void _filter_populate_sectores(SteppedComboBox c, int row) {}
    void _filter_populate_actividades(SteppedComboBox c, int row) {}
    void _populate_n_accao(SteppedComboBox c, int row) {}

    // Non-empty rows get 1, 2, 3 in order and empty rows get "": filled, empty, filled gives "1",
    // "", "2". Does nothing without an order column.
    void numerar() {
        if (ordCol < 0) return;
        int n = 0;
        for (int i = 0; i < dados.size(); i++)
            row(i)[ordCol] = isRowEmpty(i) ? "" : Integer.toString(++n);
    }

    // The order column is skipped, so a row holding only its number counts as empty.
    boolean isRowEmpty(int i) {
        String[] r = row(i);
        for (int c = 0; c < r.length; c++)
            if (c != ordCol && r[c].length() > 0) return false;
        return true;
    }

    boolean isEmpty() {
        for (int i = 0; i < dados.size(); i++)
            if (!isRowEmpty(i)) return false;
        return true;
    }

    // Colunas obrigatórias (R na máscara) vazias numa linha começada
    TabError[] isIncompletAll(int row, String mask) {
        // null means an untouched row and an empty array means a complete one. Mask char c governs
        // column c, so "-RR" requires columns 1 and 2.
        if (isRowEmpty(row)) return null;
        Vector<TabError> e = new Vector<TabError>();
        for (int c = 0; c < mask.length() && c < cols.length; c++)
            if (mask.charAt(c) == 'R' && row(row)[c].length() == 0) e.add(new TabError(row, c, this));
        return e.toArray(new TabError[0]);
    }

    boolean exists(String colname, String value) {
        for (int i = 0; i < dados.size(); i++)
            if (getColValue(colname, i).equals(value)) return true;
        return false;
    }

    // Linhas de um quadro calculadas pela sua fórmula (ex.: "10+20-30")
    void autocalc() {
        if (!(handler instanceof CHTabQuadro)) return;
        String[] f = ((CHTabQuadro) handler).row_autocalc;
        for (int i = 0; i < f.length; i++) {
            if (f[i] == null) continue;
            for (int c = 0; c < cols.length; c++) {
                if (cols[c].disable_row_calc || c == keyCol) continue;
                double s = 0;
                // The lookahead split keeps each sign with its term: "10+20-30" gives "10", "+20"
                // and "-30". Rows keyed 10 and 20 are added and rows keyed 30 are subtracted, and
                // every row matching a key counts.
                for (String k : f[i].split("(?=[+-])")) {
                    String key = k.substring(k.startsWith("+") || k.startsWith("-") ? 1 : 0);
                    for (int j = 0; j < dados.size(); j++)
                        if (row(j)[keyCol].equals(key)) s += (k.startsWith("-") ? -1 : 1) * _lib.to_double(row(j)[c]);
                }
                row(i)[c] = _lib.to_string(_lib.round(s));
            }
        }
    }

    // Returns var+2 indices: prefix+"p", then prefix+"1" to prefix+var, then prefix+"c". For
    // example, var 2 with prefix "v" looks up vp, v1, v2 and vc; missing names give -1.
    int[] getVarIndex(int var, String prefix) {
        int[] ix = new int[var + 2];
        ix[0] = getColIndex(prefix + "p");
        for (int k = 1; k <= var; k++) ix[k] = getColIndex(prefix + k);
        ix[var + 1] = getColIndex(prefix + "c");
        return ix;
    }

    // Substitui as chaves antigas pelas novas na coluna colname de tab e actualiza a sua lista
    void update_key(CBTabela tab, JComboBox cbo, CTabela lookup, int col, String colname, String x, String[] velho, String[] novo) {
        if (tab == null || !tab.started) return;
        int c = tab.getColIndex(colname);
        for (int i = 0; i < tab.dados.size(); i++) {
            String v = tab.row(i)[c];
            // Empty cells are left alone. A cell equal to velho[k] becomes novo[k], so both arrays
            // must line up, and only the first match per cell applies.
            for (int k = 0; k < velho.length && v.length() > 0; k++)
                if (v.equals(velho[k])) {
                    tab.row(i)[c] = novo[k];
                    break;
                }
        }
        if (cbo != null) CHTabela.fill(cbo, lookup, col);
        tab.refresh();
    }

    void check_geo(CHValid_Grp err, String dir, int row, int geoIdx) {
        if (dir.length() == 0) return;
        // File.list gives null when the path is not a directory, so a missing or empty folder adds
        // one message on the geo column.
        String[] l = new File(dir).list();
        if (l == null || l.length == 0)
            err.add_msg(new CHValid_Msg(new TabError(row, geoIdx, this), "Linha %L: Cartografia [GEO] - a pasta " + dir + " não existe ou está vazia"));
    }

    void chkValorAgr(CHValid_Grp err, boolean pre, boolean cruz, int var, CBTabela ani, boolean agr, boolean tur) {
        if (isEmpty()) {
            err.add_msg(new CHValid_Msg("lista", "Lista vazia"));
            return;
        }
        for (int i = 0; i < dados.size(); i++) {
            if (isRowEmpty(i)) continue;
            for (String c : new String[] {"n_estab", "sector_d", "activ_d"})
                if (getColValue(c, i).length() == 0) err.add_msg(new CHValid_Msg(new TabError(i, getColIndex(c), this)));
            String sector = getColValue("sector", i);
            if (sector.length() > 0 && !CTabelaF1.isValidSector(getColValue("n_estab", i), sector, ani, agr, tur))
                err.add_msg(new CHValid_Msg(new TabError(i, getColIndex("sector_d"), this), "Linha %L: %T - Sector não permitido neste local"));
            if (pre) chkPar(err, i, "quant_p", "preco_p");
            if (cruz) chkPar(err, i, "quant_c", "preco_c");
        }
    }

    // The message points at the missing half: a quantity without a price flags the price column,
    // and a price without a quantity flags the quantity column.
    private void chkPar(CHValid_Grp err, int i, String q, String p) {
        boolean sq = getColValue(q, i).length() > 0, sp = getColValue(p, i).length() > 0;
        if (sq != sp)
            err.add_msg(new CHValid_Msg(new TabError(i, getColIndex(sq ? p : q), this), "Linha %L: %T - Quantidade e Preço indicam-se em conjunto"));
    }

    // Como quem esvazia à mão cada valor: o que outros quadros calculam deste volta a ser calculado
    public void clear() {
        boolean[] ed = handler instanceof CHTabQuadro ? ((CHTabQuadro) handler).row_editable : null;
        for (int i = 0; i < dados.size(); i++)
            for (int c = 0; c < cols.length; c++)
                if (cols[c].editable && (ed == null || ed[i]) && row(i)[c].length() > 0) updateValue(cols[c].name, i, "");
        // A free table is then cut back to df_nlines empty rows by reset; a quadro keeps its rows.
        if (handler instanceof CHTabQuadro) refresh();
        else reset();
    }

    // Esvazia os dados, sem mais efeitos (novo formulário)
    void reset() {
        // A quadro keeps columns 0 and 1 and empties the rest directly, so on_update is not run.
        if (handler instanceof CHTabQuadro)
            for (int i = 0; i < dados.size(); i++)
                for (int c = 2; c < cols.length; c++) row(i)[c] = "";
        else if (cols != null)
            init_dados(df_nlines);
        if (cols != null) numerar();
        refresh();
    }

    // Operações sobre a linha seleccionada
    int selected(boolean quadroOk) {
        // Quadros refuse row commands unless quadroOk is set. An open cell edit is cancelled so
        // its pending text is dropped before rows move.
        if (handler == null || (!quadroOk && handler instanceof CHTabQuadro)) return -1;
        if (handler.j.isEditing()) handler.j.getCellEditor().cancelCellEditing();
        return handler.j.getSelectedRow();
    }

    boolean done() {
        numerar();
        refresh();
        return true;
    }

    boolean on_ins_row() {
        int n = selected(false);
        if (n < 0) return false;
        dados.insertElementAt(empty_row(), n);
        return done();
    }

    boolean on_del_row() {
        int n = selected(false);
        if (n < 0) return false;
        for (int c = 0; c < cols.length; c++) if (c != ordCol && row(n)[c].length() > 0) updateValue(cols[c].name, n, "");
        numerar();  // esvaziada antes, como à mão: os quadros que usavam o seu número ficam sem ele
        dados.removeElementAt(n);
        // Keeps at least df_nlines rows by appending an empty one at the end.
        if (dados.size() < df_nlines) dados.add(empty_row());
        return done();
    }

    boolean on_up_row() {
        int n = selected(false);
        if (n < 1) return false;
        dados.insertElementAt(dados.remove(n), n - 1);
        return done();
    }

    boolean on_copy_row() {
        int n = selected(false);
        if (n < 0 || isRowEmpty(n)) return false;
        // The clone goes just below the original; a shallow array copy is enough because String is
        // immutable.
        dados.insertElementAt(row(n).clone(), n + 1);
        setColValue("geo", n + 1, "");  // a cópia não leva a pasta de cartografia do local
        setColValue("geo_dir", n + 1, "");
        return done();
    }

    @Override
    public String xmlPrint() {
        String xml = "";
        for (int i = 0; i < dados.size(); i++) {
            if (isRowEmpty(i)) continue;
            // n is the 1-based position, so gaps keep their numbers: with rows 0 and 2 filled, the
            // output is Linha_1 and Linha_3. Only columns with a non-zero xml flag and a value are
            // written.
            xml += "<Linha_" + (i + 1) + ">\n";
            for (int c = 0; c < cols.length; c++)
                if (cols[c].xml != 0 && row(i)[c].length() > 0) xml += _lib.xml_encode(cols[c].name, row(i)[c]);
            xml += "</Linha_" + (i + 1) + ">\n";
        }
        return xml;
    }

    // path termina em /Linha_n; num quadro as linhas encontram-se pela chave keyCol
    @Override
    public void xmlValue(String path, String tag, String v) {
        int c = getColIndex(tag);
        if (c < 0) return;
        if (handler instanceof CHTabQuadro) {
            // The key tag picks the row, the last matching one if keys repeat. Other tags then go
            // to that row and are dropped while no row matched, so the key must come first in each
            // line.
            if (c == keyCol) {
                cur = -1;
                for (int i = 0; i < dados.size(); i++)
                    if (row(i)[keyCol].equals(v)) cur = i;
            } else if (cur >= 0) row(cur)[c] = v;
            return;
        }
        // The number after the last '_' in path is the 1-based row: ".../Linha_3" writes row 2,
        // adding empty rows until that row exists.
        int i = Integer.parseInt(path.substring(path.lastIndexOf('_') + 1)) - 1;
        while (dados.size() <= i) dados.add(empty_row());
        row(i)[c] = v;
    }
}
