/*
 * Binds a combo box listing a CTabela's rows to a field whose value is the chosen row's code in
 * column cCol.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CHCampo_Combo extends CHCampo {

    CTabela t;
    SteppedComboBox c;
    boolean showing = false;

    CHCampo_Combo(String name, CTabela t, SteppedComboBox c) {
        super(name, null);
        this.t = t;
        this.c = c;
        show();
        c.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The showing flag ignores action events raised while show repopulates the box.
                if (showing) return;
                int i = CHCampo_Combo.this.c.getSelectedIndex();
                // Index 0 means no choice and clears the value; index i maps to data_table row
                // i-1.
                user_value(i < 1 ? "" : CHCampo_Combo.this.t.data_table.get(i - 1)[CHCampo_Combo.this.t.cCol]);
            }
        });
    }

    @Override
    void show() {
        showing = true;
        t._populateComboBox(c, v);
        showing = false;
    }
}
