/*
 * Binds a text field that commits on Enter or focus loss, trimming the text and checking it
 * against the optional CFType.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class CHCampo_Text extends CHCampo {

    JTextField f;
    CFType vld;

    /**
     * Without an owner, changes are stored but trigger no on_update.
     */
    CHCampo_Text(String name, JTextField f, CFType vld) {
        this(name, f, vld, null);
    }

    CHCampo_Text(String name, JTextField f, CFType vld, CBRegisto owner) {
        super(name, owner);
        this.f = f;
        this.vld = vld;
        f.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) { commit(); }
        });
        f.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) { commit(); }
        });
    }

    void commit() {
        String s = f.getText().trim();
        // Rejected text is replaced by the last accepted value and a warning shows the bad input;
        // the stored value stays unchanged.
        if (vld != null && !vld.valid(s)) {
            f.setText(v);
            fmeFrame.aviso(vld.msg + ": " + s);
            return;
        }
        user_value(s);
    }

    @Override
    void show() {
        f.setText(v);
    }
}
