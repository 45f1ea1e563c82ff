/*
 * Records a table together with a row and column position in it.
 */
package fme;

class TabError {

    int row, col;
    CBTabela tab;

    TabError(int row, int col, CBTabela tab) {
        this.row = row;
        this.col = col;
        this.tab = tab;
    }
}
