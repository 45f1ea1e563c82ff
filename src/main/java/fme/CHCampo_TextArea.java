/*
 * Binds a text area whose text is taken untrimmed and unvalidated when it loses focus; Enter does
 * not commit it.
 */
package fme;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo {

    JTextArea a;

    CHCampo_TextArea(String name, JTextArea a, CBRegisto owner) {
        super(name, owner);
        this.a = a;
        a.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) { user_value(CHCampo_TextArea.this.a.getText()); }
        });
    }

    @Override
    void show() {
        a.setText(v);
    }
}
