package fme;

// Quadro de linhas fixas, vindas de uma tabela de dados
class CHTabQuadro extends CHTabela {

    private static final long serialVersionUID = 1L;
    boolean[] row_editable;
    String[] row_autocalc;  // fórmula: chaves das linhas unidas por + e -

    void start_rows() {
        // Sized to the rows present now. Later rows and calls before start_rows count as editable,
        // limited only by the column.
        int n = tab.dados.size();
        row_editable = new boolean[n];
        row_autocalc = new String[n];
        java.util.Arrays.fill(row_editable, true);
    }

    @Override
    public boolean isCellEditable(int r, int c) {
        return super.isCellEditable(r, c) && (row_editable == null || r >= row_editable.length || row_editable[r]);
    }
}
