/*
 * Maps key presses on a table to CBTabela row actions. The Ctrl key separates copy and move from
 * insert and delete.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Insert: inserir linha; Delete: apagar linha; Ctrl+D: copiar linha; Ctrl+Up: subir linha
class TableKeyListener extends KeyAdapter {

    CBTabela tab;

    TableKeyListener(CBTabela tab) {
        this.tab = tab;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        boolean ctrl = e.isControlDown();
        int k = e.getKeyCode();
        if (k == KeyEvent.VK_INSERT && !ctrl) tab.on_ins_row();
        else if (k == KeyEvent.VK_DELETE && !ctrl) tab.on_del_row();
        else if (k == KeyEvent.VK_D && ctrl) tab.on_copy_row();
        else if (k == KeyEvent.VK_UP && ctrl) tab.on_up_row();
        else return;
        // Only handled keys are consumed. Every other key returns earlier, so the default key
        // handling still sees it.
        e.consume();
    }
}
